/*
 * Connects LoginOrRegisterAc to its layout. The constructor assigns the pager, privacy checkbox
 * and privacy row to the activity's fields. It gives the WeChat, QQ, user-protocol and
 * privacy-policy buttons debouncing listeners that all forward to the activity's OnClick, which
 * tells them apart by id. unbind clears those fields and listeners once and throws if called
 * again.
 */
package com.priralia.onlink.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.NoSlidingViewPager;

public class LoginOrRegisterAc_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public LoginOrRegisterAc target;

  public View wechatLoginView;

  /**
   * Holds the QQ button, despite the general name.
   */
  public View loginView;

  public View userProtocolView;

  public View privacyPolicyView;

  public LoginOrRegisterAc_ViewBinding(final LoginOrRegisterAc target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.login_pager = Utils.findRequiredViewAsType(source, R.id.login_pager, "field 'login_pager'", NoSlidingViewPager.class);
    target.confirm_checkbox = Utils.findRequiredViewAsType(source, R.id.confirm_checkbox, "field 'confirm_checkbox'", CheckBox.class);
    target.privacy_policy_ll = Utils.findRequiredViewAsType(source, R.id.privacy_policy_ll, "field 'privacy_policy_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wechat_login_btn, "method 'OnClick'");
    wechatLoginView = view;
    // A debouncing listener keeps a quick double tap from reaching OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login_btn, "method 'OnClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol_btn, "method 'OnClick'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_btn, "method 'OnClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginOrRegisterAc target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_pager = null;
    target.confirm_checkbox = null;
    target.privacy_policy_ll = null;

    // Listeners are removed so taps after unbind cannot reach the activity, whose view fields are
    // now null.
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
