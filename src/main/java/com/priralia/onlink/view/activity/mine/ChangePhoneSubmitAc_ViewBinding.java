/*
 * Binds the phone-change submit screen's views into a ChangePhoneSubmitAc and routes clicks on the
 * code view, back icon and submit button to its single OnClick method. The constructor fills the
 * target's view fields and attaches the listeners. unbind() later clears those fields and
 * listeners, and it can run only once per binding.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.CountdownView;

public class ChangePhoneSubmitAc_ViewBinding implements Unbinder {
  /**
   * Held so that unbind() can null out the target's view fields; it is set to null in unbind() as
   * a marker that the bindings are cleared.
   */
  public ChangePhoneSubmitAc target;

  public View backView;

  public View codeView;

  public View submitView;

  @UiThread
  public ChangePhoneSubmitAc_ViewBinding(final ChangePhoneSubmitAc target, View source) {
    this.target = target;

    View view;
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.captcha_edit = Utils.findRequiredViewAsType(source, R.id.captcha_edit, "field 'captcha_edit'", EditText.class);
    // The code view is looked up once and then used twice: it is cast into the target's code_view
    // field, and it also gets a click listener.
    view = Utils.findRequiredView(source, R.id.code_view, "field 'code_view' and method 'OnClick'");
    target.code_view = Utils.castView(view, R.id.code_view, "field 'code_view'", CountdownView.class);
    codeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.privacy_policy_ll = Utils.findRequiredViewAsType(source, R.id.privacy_policy_ll, "field 'privacy_policy_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneSubmitAc target = this.target;
    // Calling unbind() a second time fails at this point, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_edit = null;
    target.captcha_edit = null;
    target.code_view = null;
    target.checkBox = null;
    target.privacy_policy_ll = null;

    // The listeners are removed from the kept view references so the views no longer hold
    // anonymous classes that point back at the target.
    codeView.setOnClickListener(null);
    codeView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
