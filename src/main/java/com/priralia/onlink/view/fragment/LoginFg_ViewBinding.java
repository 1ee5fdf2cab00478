/*
 * Connects LoginFg's nine annotated fields to views in the inflated layout and routes clicks on
 * six views to LoginFg.OnClick, which switches on the view id. Views that are both a field and
 * clickable are fetched once, cast for the field, and kept raw in a numbered field. find_password
 * and register_tv only take clicks. unbind nulls the fragment's fields and detaches every
 * listener. It throws if called a second time.
 */
package com.priralia.onlink.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.CountdownView;
import com.priralia.onlink.widget.edittext.PasswordEditText;
import com.priralia.onlink.widget.edittext.RegexEditText;

public class LoginFg_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks bindings already released.
   */
  public LoginFg target;

  /**
   * One numbered field per click-bound view, kept only so unbind can detach its listener.
   */
  public View view2131296313;

  public View view2131297758;

  public View view2131296539;

  public View view2131296985;

  public View view2131296795;

  public View view2131297644;

  public LoginFg_ViewBinding(final LoginFg target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the given class; for example,
    // phone_edit must be a RegexEditText.
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", RegexEditText.class);
    target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", PasswordEditText.class);
    target.captcha_edit = Utils.findRequiredViewAsType(source, R.id.captcha_edit, "field 'captcha_edit'", EditText.class);
    target.password_ll = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'password_ll'", LinearLayout.class);
    target.verification_code_ll = Utils.findRequiredViewAsType(source, R.id.verification_code_ll, "field 'verification_code_ll'", LinearLayout.class);
    // account_login is both a field and clickable, so one untyped lookup serves the cast and the
    // saved listener reference.
    view = Utils.findRequiredView(source, R.id.account_login, "field 'account_login' and method 'OnClick'");
    target.account_login = Utils.castView(view, R.id.account_login, "field 'account_login'", TextView.class);
    view2131296313 = view;
    // Every listener forwards to the same OnClick, which picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code_login, "field 'verification_code_login' and method 'OnClick'");
    target.verification_code_login = Utils.castView(view, R.id.verification_code_login, "field 'verification_code_login'", TextView.class);
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_view, "field 'code_view' and method 'OnClick'");
    target.code_view = Utils.castView(view, R.id.code_view, "field 'code_view'", CountdownView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'OnClick'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // find_password and register_tv have no field in LoginFg, so this saved reference is the only
    // handle to them.
    view = Utils.findRequiredView(source, R.id.find_password, "method 'OnClick'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'OnClick'");
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFg target = this.target;
    // Because target is nulled just after this check, a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to a layout it no
    // longer uses.
    target.phone_edit = null;
    target.password_edit = null;
    target.captcha_edit = null;
    target.password_ll = null;
    target.verification_code_ll = null;
    target.account_login = null;
    target.verification_code_login = null;
    target.code_view = null;
    target.login_btn = null;

    // Detaching the listeners releases the anonymous classes that capture the fragment.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
  }
}
