/*
 * The constructor resolves the four views of AddFloorAc and casts them to their field types.
 * right_tv is both a field and a clickable view, while back_iv is only clickable. Both clicks go
 * through debouncing listeners to OnClick. unbind clears the fields, then detaches the listeners
 * through the stored views.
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
 * Binds the views of AddFloorAc to its fields and routes its clicks to OnClick; unbind() may run
 * only once.
 */
public class AddFloorAc_ViewBinding implements Unbinder {
  public AddFloorAc target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View rightTvView;

  public View backIvView;

  public AddFloorAc_ViewBinding(final AddFloorAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    // Looks up and casts right_tv in two steps, because the same view also gets a listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.floor_name_edit = Utils.findRequiredViewAsType(source, R.id.floor_name_edit, "field 'floor_name_edit'", EditText.class);
    target.floor_num_edit = Utils.findRequiredViewAsType(source, R.id.floor_num_edit, "field 'floor_num_edit'", EditText.class);
    // back_iv has no field; only its click is routed.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFloorAc target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.right_tv = null;
    target.floor_name_edit = null;
    target.floor_num_edit = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
