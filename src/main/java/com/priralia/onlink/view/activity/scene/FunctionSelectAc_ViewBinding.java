/*
 * Connects FunctionSelectAc's recycler view, title and right text view to its fields, and sends
 * taps on the right and back views to its OnClick method. It uses the ids center_tv and right_tv,
 * not center_title and right_text. unbind undoes the bindings and, as in the other binders, throws
 * if called a second time.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class FunctionSelectAc_ViewBinding implements Unbinder {
  public FunctionSelectAc target;

  public View rightView;
  public View backView;

  public FunctionSelectAc_ViewBinding(final FunctionSelectAc target, View source) {
    this.target = target;

    // Throws at bind time with a message naming the field if the view is absent or not a
    // RecyclerView.
    target.function_rcy = Utils.findRequiredViewAsType(source, R.id.function_rcy, "field 'function_rcy'", RecyclerView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    View view;
    // right_tv is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back view has no field; it is kept only so unbind can detach its listener.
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
    FunctionSelectAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeat call fails at the check above instead of
    // running twice.
    this.target = null;

    target.function_rcy = null;
    target.center_tv = null;
    target.right_tv = null;

    // Detaching listeners here keeps the views from holding the activity after unbind.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
