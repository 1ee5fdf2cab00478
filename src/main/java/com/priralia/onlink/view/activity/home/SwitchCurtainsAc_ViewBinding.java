/*
 * Wires SwitchCurtainsAc to its layout. It fills curtains_view, progress_tv, title and timing, and
 * sends clicks on timing, back, open, stop, close and settings to Onclick. timing is both a field
 * and a click target, so it is found once and cast to TextView. The long-press on timing is not
 * set here: initView adds it after this binding has run, because BaseAc binds before calling
 * initView.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;
import com.priralia.onlink.widget.CurtainsView;

/**
 * Binds the annotated views and click handlers of SwitchCurtainsAc, and holds the clicked views so unbind can
 * remove their listeners.
 */
public class SwitchCurtainsAc_ViewBinding implements Unbinder {
  public SwitchCurtainsAc target;

  public View timingView;
  public View backView;
  public View openView;
  public View stopView;
  public View closeView;
  public View settingsView;

  public SwitchCurtainsAc_ViewBinding(final SwitchCurtainsAc target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if activity_switch_curtains has no view with that id or of
    // that type; curtains_view must be a CurtainsView.
    target.curtains_view = Utils.findRequiredViewAsType(source, R.id.curtains_view, "field 'curtains_view'", CurtainsView.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timing, "field 'timing' and method 'Onclick'");
    target.timing = Utils.castView(view, R.id.timing, "field 'timing'", TextView.class);
    timingView = view;
    // Debounced, so a fast double tap, for example on open, sends a single State command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "method 'Onclick'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "method 'Onclick'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'Onclick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'Onclick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchCurtainsAc target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed activity's views be collected; code that runs after
    // BaseAc.onDestroy must not touch them.
    target.curtains_view = null;
    target.progress_tv = null;
    target.title = null;
    target.timing = null;

    // Listeners are cleared one by one, which is why each clicked view was kept in its own field.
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
