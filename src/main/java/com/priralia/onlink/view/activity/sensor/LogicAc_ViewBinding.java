/*
 * Wires the LogicAc screen's views to its fields and its click handler, and later undoes that
 * wiring. The constructor looks up title_place and logic_tv as plain fields, control_set and
 * initialization_btn as fields that also take clicks, and nav_back and obtain_btn as click-only
 * views. Every click goes through a debouncing listener to target.Onclick. The four clickable
 * views are kept here so that unbind, which may run once after construction, can detach their
 * listeners and clear the target's fields.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class LogicAc_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public LogicAc target;

  public View viewBack;

  public View viewControlSet;

  public View viewInitializationBtn;

  /**
   * Holds the obtain_btn view despite its name, so unbind can clear that button's listener.
   */
  public View viewTvRightSecond;

  public LogicAc_ViewBinding(final LogicAc target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw IllegalStateException when the id is absent from source, so
    // the layout must contain every id bound here.
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    viewControlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.logic_tv = Utils.findRequiredViewAsType(source, R.id.logic_tv, "field 'logic_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.initialization_btn, "field 'initialization_btn' and method 'Onclick'");
    target.initialization_btn = Utils.castView(view, R.id.initialization_btn, "field 'initialization_btn'", Button.class);
    viewInitializationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // nav_back and obtain_btn only carry clicks and are not stored on the target.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'Onclick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.obtain_btn, "method 'Onclick'");
    viewTvRightSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogicAc target = this.target;
    // Reading and nulling target first makes a repeated unbind throw before it touches any view a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.logic_tv = null;
    target.initialization_btn = null;

    // Removing the listeners drops the anonymous classes' hold on target, so these views no longer
    // keep the activity reachable.
    viewControlSet.setOnClickListener(null);
    viewControlSet = null;
    viewInitializationBtn.setOnClickListener(null);
    viewInitializationBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvRightSecond.setOnClickListener(null);
    viewTvRightSecond = null;
  }
}
