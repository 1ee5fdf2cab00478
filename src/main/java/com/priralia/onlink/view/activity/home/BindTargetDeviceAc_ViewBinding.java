/*
 * Connects BindTargetDeviceAc to its inflated layout. The constructor looks up each required view
 * by id and stores the five widget fields on the activity. It gives the check_all, back, add_time,
 * select_all and device_position_lay views click listeners that all call the activity's Onclick,
 * which switches on the view id. The clicked views are kept in fields so unbind can detach their
 * listeners, clear the activity's widget fields and drop the target.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BindTargetDeviceAc_ViewBinding implements Unbinder {
  public BindTargetDeviceAc target;

  public View checkAllView;

  public View backView;

  public View addTimeView;

  public View selectAllView;

  public View devicePositionLayView;

  public BindTargetDeviceAc_ViewBinding(final BindTargetDeviceAc target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the layout; the quoted text names the field in
    // that error.
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    target.device_position = Utils.findRequiredViewAsType(source, R.id.device_position, "field 'device_position'", TextView.class);
    target.bind_rcy = Utils.findRequiredViewAsType(source, R.id.bind_rcy, "field 'bind_rcy'", RecyclerView.class);
    target.bind_refresh = Utils.findRequiredViewAsType(source, R.id.bind_refresh, "field 'bind_refresh'", SmartRefreshLayout.class);
    // check_all is both a field and a click target, so one lookup serves both: findRequiredView
    // fetches the view and castView checks its type.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'check_all' and method 'Onclick'");
    target.check_all = Utils.castView(view, R.id.check_all, "field 'check_all'", CheckBox.class);
    checkAllView = view;
    // A debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_time, "method 'Onclick'");
    addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "method 'Onclick'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_position_lay, "method 'Onclick'");
    devicePositionLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindTargetDeviceAc target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.device_position = null;
    target.bind_rcy = null;
    target.bind_refresh = null;
    target.check_all = null;

    // Removing the listeners stops the views from holding inner classes that reference the
    // activity.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    addTimeView.setOnClickListener(null);
    addTimeView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    devicePositionLayView.setOnClickListener(null);
    devicePositionLayView = null;
  }
}
