/*
 * Connects WaterImmersionAc's fields to views in the given layout and sends clicks on the back,
 * record and settings views to its Onclick method. The constructor looks up each view by id and
 * fails if a required one is missing. It keeps the three clickable views so unbind can detach
 * their listeners. unbind clears every field and listener, and it may be called only once.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WaterImmersionAc_ViewBinding implements Unbinder {
  public WaterImmersionAc target;

  /**
   * Back view, held only so unbind can remove its click listener.
   */
  public View view2131296415;

  /**
   * Settings view, held so unbind can remove its click listener.
   */
  public View view2131296572;

  /**
   * Record view, held so unbind can remove its click listener.
   */
  public View view2131296627;

  public WaterImmersionAc_ViewBinding(final WaterImmersionAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // control_set is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    view2131296572 = view;
    // The debouncing listener drops rapid repeat taps before calling Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.water_rcy = Utils.findRequiredViewAsType(source, R.id.water_rcy, "field 'water_rcy'", RecyclerView.class);
    target.water_bg = Utils.findRequiredViewAsType(source, R.id.water_bg, "field 'water_bg'", ImageView.class);
    target.find_tv = Utils.findRequiredViewAsType(source, R.id.find_tv, "field 'find_tv'", TextView.class);
    target.water_refresh = Utils.findRequiredViewAsType(source, R.id.water_refresh, "field 'water_refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    // ac_back and detail_record have no fields here; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ac_back, "method 'Onclick'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_record, "method 'Onclick'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaterImmersionAc target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.water_rcy = null;
    target.water_bg = null;
    target.find_tv = null;
    target.water_refresh = null;
    target.date_tv = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;

    // Clearing the listeners stops these views from keeping the activity reachable through
    // Onclick.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
