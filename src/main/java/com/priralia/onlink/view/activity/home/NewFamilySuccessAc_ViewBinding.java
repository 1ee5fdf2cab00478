/*
 * Attaches a debouncing click listener to btn_in that forwards to the activity's OnClick. It keeps
 * the view so unbind can remove that listener later. unbind throws IllegalStateException if the
 * bindings were already cleared; otherwise it drops the target, detaches the listener and releases
 * the view.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class NewFamilySuccessAc_ViewBinding implements Unbinder {
  public NewFamilySuccessAc target;

  public View viewBtnIn;

  public NewFamilySuccessAc_ViewBinding(final NewFamilySuccessAc target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_in, "method 'OnClick'");
    viewBtnIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnIn.setOnClickListener(null);
    viewBtnIn = null;
  }
}
