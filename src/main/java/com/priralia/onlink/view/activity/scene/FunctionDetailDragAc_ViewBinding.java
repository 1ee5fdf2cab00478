/*
 * Connects FunctionDetailDragAc's views to its fields and sends clicks from the done, three
 * comparison, back, minus and plus views to its single OnClick, which tells them apart by view id.
 * unbind reverses all of it.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class FunctionDetailDragAc_ViewBinding implements Unbinder {
  public FunctionDetailDragAc target;

  /**
   * Each view that gets a click listener is kept in its own field so unbind can remove that
   * listener later. Views bound only as fields, such as min_tv and max_tv, are not kept.
   */
  public View rightView;

  public View lessThanView;

  public View equalToView;

  public View greaterThanView;

  public View backView;

  public View subView;

  public View addView;

  public FunctionDetailDragAc_ViewBinding(final FunctionDetailDragAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch fails as soon as binding runs.
    target.numerical_value = Utils.findRequiredViewAsType(source, R.id.numerical_value, "field 'numerical_value'", TextView.class);
    target.type_seekBar = Utils.findRequiredViewAsType(source, R.id.type_seekBar, "field 'type_seekBar'", SeekBar.class);
    // The layout id center_tv goes into the title_center_tv field; right_tv below likewise goes
    // into title_right_tv.
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'title_center_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'title_right_tv' and method 'OnClick'");
    target.title_right_tv = Utils.castView(view, R.id.right_tv, "field 'title_right_tv'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself after the
    // previous one, so near-simultaneous taps on a view reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.less_than_tv, "field 'less_than_tv' and method 'OnClick'");
    target.less_than_tv = Utils.castView(view, R.id.less_than_tv, "field 'less_than_tv'", TextView.class);
    lessThanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equal_to_tv, "field 'equal_to_tv' and method 'OnClick'");
    target.equal_to_tv = Utils.castView(view, R.id.equal_to_tv, "field 'equal_to_tv'", TextView.class);
    equalToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.greater_than_tv, "field 'greater_than_tv' and method 'OnClick'");
    target.greater_than_tv = Utils.castView(view, R.id.greater_than_tv, "field 'greater_than_tv'", TextView.class);
    greaterThanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.min_tv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'min_tv'", TextView.class);
    target.max_tv = Utils.findRequiredViewAsType(source, R.id.max_tv, "field 'max_tv'", TextView.class);
    // back_iv, tv_sub and tv_add have no fields in the activity. They are looked up only to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'OnClick'");
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'OnClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionDetailDragAc target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine view fields in the activity are set to null, so it no longer holds the views.
    target.numerical_value = null;
    target.type_seekBar = null;
    target.title_center_tv = null;
    target.title_right_tv = null;
    target.less_than_tv = null;
    target.equal_to_tv = null;
    target.greater_than_tv = null;
    target.min_tv = null;
    target.max_tv = null;

    // All seven kept views lose their click listeners before they are dropped, so a later click no
    // longer calls into the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    lessThanView.setOnClickListener(null);
    lessThanView = null;
    equalToView.setOnClickListener(null);
    equalToView = null;
    greaterThanView.setOnClickListener(null);
    greaterThanView = null;
    backView.setOnClickListener(null);
    backView = null;
    subView.setOnClickListener(null);
    subView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
