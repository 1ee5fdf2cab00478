/*
 * The constructor binds title_center_tv and home_name_edit as fields of AddHomeAc and gives
 * back_iv and submit_btn debouncing listeners that call OnClick. The two clickable views are kept
 * here so unbind can detach them after clearing the fields.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

/**
 * Binds the views of AddHomeAc to its fields and routes its clicks to OnClick; unbind() may run
 * only once.
 */
public class AddHomeAc_ViewBinding implements Unbinder {
  public AddHomeAc target;

  public View backIvView;

  public View submitBtnView;

  public AddHomeAc_ViewBinding(final AddHomeAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    target.home_name_edit = Utils.findRequiredViewAsType(source, R.id.home_name_edit, "field 'home_name_edit'", EditText.class);
    // back_iv and submit_btn have no fields in the activity; only their clicks are routed.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'OnClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHomeAc target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.home_name_edit = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
