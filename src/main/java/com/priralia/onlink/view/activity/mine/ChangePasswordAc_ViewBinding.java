/*
 * Fills the title, old-password row and three password fields of a ChangePasswordAc from its view
 * tree and sends taps on the back icon and the submit button to the one OnClick, which tells them
 * apart by view id. Both clickable views are kept in fields only so unbind() can detach them.
 * unbind() nulls target first, so a second call finds it null and throws.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

/**
 * Binds the views of ChangePasswordAc to its fields and routes its clicks to OnClick; unbind() may
 * run only once.
 */
public class ChangePasswordAc_ViewBinding implements Unbinder {
  public ChangePasswordAc target;

  public View backIvView;

  public View submitBtnView;

  public ChangePasswordAc_ViewBinding(final ChangePasswordAc target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // without one of these ids fails when binding, not on first use.
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    target.old_pwd_ll = Utils.findRequiredViewAsType(source, R.id.old_pwd_ll, "field 'old_pwd_ll'", LinearLayout.class);
    target.old_password_edit = Utils.findRequiredViewAsType(source, R.id.old_password_edit, "field 'old_password_edit'", EditText.class);
    target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
    target.again_password_edit = Utils.findRequiredViewAsType(source, R.id.again_password_edit, "field 'again_password_edit'", EditText.class);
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
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.old_pwd_ll = null;
    target.old_password_edit = null;
    target.password_edit = null;
    target.again_password_edit = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
