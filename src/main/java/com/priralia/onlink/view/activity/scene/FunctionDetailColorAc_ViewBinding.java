/*
 * Connects FunctionDetailColorAc's views to its fields, routes clicks on the done and back views
 * to its OnClick, and undoes both in unbind.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.ColorPickerView;

public class FunctionDetailColorAc_ViewBinding implements Unbinder {
  public FunctionDetailColorAc target;

  public View rightView;

  public View backView;

  public FunctionDetailColorAc_ViewBinding(final FunctionDetailColorAc target, View source) {
    this.target = target;

    View view;
    target.pickerH = Utils.findRequiredViewAsType(source, R.id.pickerH, "field 'pickerH'", ColorPickerView.class);
    target.pickerS = Utils.findRequiredViewAsType(source, R.id.pickerS, "field 'pickerS'", ColorPickerView.class);
    target.pickerV = Utils.findRequiredViewAsType(source, R.id.pickerV, "field 'pickerV'", ColorPickerView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // The done view is looked up once and serves both as the right_tv field and as a click source.
    // findRequiredView throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself after the
    // previous one, so two near-simultaneous taps on done call OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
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
    FunctionDetailColorAc target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerH = null;
    target.pickerS = null;
    target.pickerV = null;
    target.center_tv = null;
    target.right_tv = null;

    // Listeners are removed and the kept views are dropped, so clicks no longer reach the
    // activity.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
