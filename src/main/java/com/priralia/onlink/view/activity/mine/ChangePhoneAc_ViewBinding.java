/*
 * Fills the title, current-phone text, code field and countdown of a ChangePhoneAc from its view
 * tree and sends taps on code_view, the back icon and next_btn to its single OnClick. code_view is
 * both a field and a click source, so it is looked up once and then cast. unbind() nulls target
 * before anything else, so a second call throws, and it clears all three listeners.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.CountdownView;

/**
 * Binds the views of ChangePhoneAc to its fields and routes its clicks to OnClick; unbind() may
 * run only once.
 */
public class ChangePhoneAc_ViewBinding implements Unbinder {
  public ChangePhoneAc target;

  public View codeViewView;

  public View backIvView;

  public View nextBtnView;

  public ChangePhoneAc_ViewBinding(final ChangePhoneAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.captcha_edit = Utils.findRequiredViewAsType(source, R.id.captcha_edit, "field 'captcha_edit'", EditText.class);
    // The description names both uses, so a missing view reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.code_view, "field 'code_view' and method 'OnClick'");
    // castView throws if the view under code_view is not a CountdownView, naming the field in the
    // message.
    target.code_view = Utils.castView(view, R.id.code_view, "field 'code_view'", CountdownView.class);
    codeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'OnClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.phone_tv = null;
    target.captcha_edit = null;
    target.code_view = null;

    // Clearing the listeners drops their captured reference to the activity.
    codeViewView.setOnClickListener(null);
    codeViewView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
