/*
 * Connects FunctionDetailStringAc's layout views to its fields and sends taps on the back and
 * right_text views to its OnClick method. The constructor does all lookups at once and throws if a
 * required view is missing or has the wrong type. unbind clears the fields and listeners, and it
 * may run only once.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class FunctionDetailStringAc_ViewBinding implements Unbinder {
  public FunctionDetailStringAc target;

  public View rightView;
  public View backView;

  public FunctionDetailStringAc_ViewBinding(final FunctionDetailStringAc target, View source) {
    this.target = target;

    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_tv'", TextView.class);
    View view;
    // One lookup serves both the right_tv field and its click handler.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_text, "field 'right_tv'", TextView.class);
    rightView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap cannot set the result
    // and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content_edit = Utils.findRequiredViewAsType(source, R.id.content_edt, "field 'content_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionDetailStringAc target = this.target;
    // target is nulled right after this check, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.right_tv = null;
    target.content_edit = null;

    // Removing the listeners drops their references to the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
