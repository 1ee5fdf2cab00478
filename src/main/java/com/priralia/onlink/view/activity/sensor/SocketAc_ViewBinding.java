/*
 * Five fields of a SocketAc are filled from the view tree rooted at source, and four views
 * (switch_iv, timing, back, settings) get click listeners that all forward to the one OnClick
 * method of the target, which has to tell them apart by view id. Each clicked view is also kept in
 * a field here, because back and settings have no field in the activity and unbind needs a
 * reference to detach every listener. The constructor must run before unbind.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;

/**
 * Binds the annotated views and click handlers of
 * SocketAc; unbind removes the listeners again.
 */
public class SocketAc_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the null check there is how a second unbind is detected.
   */
  public SocketAc target;

  /**
   * Views that carry a listener, held only so unbind can remove it.
   */
  public View switchIvView;
  public View timingView;
  public View backView;
  public View settingsView;

  public SocketAc_ViewBinding(final SocketAc target, View source) {
    this.target = target;

    View view;
    // Throws if source has no such id or the view is of another type; the quoted text names the
    // field in that error.
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.switch_iv, "field 'switch_iv' and method 'OnClick'");
    target.switch_iv = Utils.castView(view, R.id.switch_iv, "field 'switch_iv'", ImageView.class);
    switchIvView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timing, "field 'timing' and method 'OnClick'");
    target.timing = Utils.castView(view, R.id.timing, "field 'timing'", TextView.class);
    timingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.onoff_tv = Utils.findRequiredViewAsType(source, R.id.onoff_tv, "field 'onoff_tv'", TextView.class);
    target.switch_ll = Utils.findRequiredViewAsType(source, R.id.switch_ll, "field 'switch_ll'", LinearLayout.class);
    // Method-only binding: the activity gets no field for back, and this class holds the only
    // reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'OnClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocketAc target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    target.center_tv = null;
    target.switch_iv = null;
    target.timing = null;
    target.onoff_tv = null;
    target.switch_ll = null;

    // Removing the listener stops the view from keeping the anonymous class, and through it the
    // activity, reachable.
    switchIvView.setOnClickListener(null);
    switchIvView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    backView.setOnClickListener(null);
    backView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
