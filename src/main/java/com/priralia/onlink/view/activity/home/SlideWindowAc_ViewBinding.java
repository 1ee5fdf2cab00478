/*
 * Binds SlideWindowAc's views: four fields are looked up by id and checked against their type, and
 * six views, including timing, which is also a field, get click listeners that forward to Onclick.
 * unbind reverses this by clearing the fields and listeners, and it can succeed only once.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.SlideWindowView;

public class SlideWindowAc_ViewBinding implements Unbinder {
  public SlideWindowAc target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  public View timingView;

  public View backView;

  public View openView;

  public View stopView;

  public View closeView;

  public View settingsView;

  public SlideWindowAc_ViewBinding(final SlideWindowAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.slide_view = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'slide_view'", SlideWindowView.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timing, "field 'timing' and method 'Onclick'");
    target.timing = Utils.castView(view, R.id.timing, "field 'timing'", TextView.class);
    timingView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps call Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    // Back, open, stop, close and settings are bound only for clicks and are not stored in fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "method 'Onclick'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "method 'Onclick'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'Onclick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'Onclick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SlideWindowAc target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound view fields are null, so any later use of them fails.
    target.slide_view = null;
    target.progress_tv = null;
    target.title = null;
    target.timing = null;

    timingView.setOnClickListener(null);
    timingView = null;
    backView.setOnClickListener(null);
    backView = null;
    openView.setOnClickListener(null);
    openView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
