/*
 * Connects FindPasswordAc to its inflated layout. The constructor looks up the countdown view and
 * four EditTexts under source and assigns them to the activity's fields. It gives the code view,
 * back area and submit button debouncing click listeners that all forward to the activity's
 * OnClick. unbind reverses this once, clearing the fields and removing the listeners.
 */
package com.priralia.onlink.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.CountdownView;

public class FindPasswordAc_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear its fields; set to null by unbind, which is how a second call is
   * detected.
   */
  public FindPasswordAc target;

  /**
   * The clicked views are held only so their listeners can be removed in unbind.
   */
  public View codeView;

  public View backView;

  public View submitView;

  public FindPasswordAc_ViewBinding(final FindPasswordAc target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.code_view, "field 'code_view' and method 'OnClick'");
    // This view is both a bound field and a click source, so it is cast into the field and also
    // given a listener.
    target.code_view = Utils.castView(view, R.id.code_view, "field 'code_view'", CountdownView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each of these lookups fails if the id is missing or the view is not an EditText.
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.captcha_edit = Utils.findRequiredViewAsType(source, R.id.captcha_edit, "field 'captcha_edit'", EditText.class);
    target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
    target.again_password_edit = Utils.findRequiredViewAsType(source, R.id.again_password_edit, "field 'again_password_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordAc target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_view = null;
    target.phone_edit = null;
    target.captcha_edit = null;
    target.password_edit = null;
    target.again_password_edit = null;

    // Removing the listeners keeps later taps from reaching an activity whose view fields are now
    // null.
    codeView.setOnClickListener(null);
    codeView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
