/*
 * Connects RegisterFg's four annotated fields to views in the inflated layout and sends clicks on
 * code_view, submit and login_tv to RegisterFg.OnClick. code_view is both a field and clickable,
 * while submit and login_tv only take clicks. unbind nulls the fields and detaches the listeners,
 * and throws if called a second time.
 */
package com.priralia.onlink.view.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.CountdownView;

public class RegisterFg_ViewBinding implements Unbinder {
  public RegisterFg target;

  public View view2131296539;

  public View view2131297643;

  public View view2131297316;

  public RegisterFg_ViewBinding(final RegisterFg target, View source) {
    this.target = target;

    View view;
    // One untyped lookup serves both the CountdownView cast and the saved reference used to detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.code_view, "field 'code_view' and method 'OnClick'");
    target.code_view = Utils.castView(view, R.id.code_view, "field 'code_view'", CountdownView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.captcha_edit = Utils.findRequiredViewAsType(source, R.id.captcha_edit, "field 'captcha_edit'", EditText.class);
    target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
    // submit and login_tv have no field in RegisterFg, so their saved references are the only
    // handles to them.
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'OnClick'");
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFg target = this.target;
    // target is nulled right after this check, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_view = null;
    target.phone_edit = null;
    target.captcha_edit = null;
    target.password_edit = null;

    // Detaching the listeners releases the anonymous classes that capture the fragment.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
  }
}
