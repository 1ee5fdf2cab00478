/*
 * Connects LightSensorAc's annotated fields to views found in the inflated layout, and routes taps
 * on control_set, nav_back and logic_record to its Onclick method. The constructor fills every
 * field and keeps the three clickable views, so that unbind can later detach their listeners.
 * unbind then nulls the target's fields, and it can succeed only once.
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

public class LightSensorAc_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  public LightSensorAc target;

  public View viewControlSet;

  public View viewNavBack;

  public View viewLogicRecord;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain every one of these ids. control_set is both a field and a click
   * source, so it is looked up once and the view is reused.
   */
  public LightSensorAc_ViewBinding(final LightSensorAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    viewControlSet = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap reaches Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.light_rcy = Utils.findRequiredViewAsType(source, R.id.light_rcy, "field 'light_rcy'", RecyclerView.class);
    target.light_refresh = Utils.findRequiredViewAsType(source, R.id.light_refresh, "field 'light_refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.value_tv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'value_tv'", TextView.class);
    target.unit_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unit_tv'", TextView.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    // nav_back and logic_record have no fields. Only their view references are kept, so that
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'Onclick'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logic_record, "method 'Onclick'");
    viewLogicRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LightSensorAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.light_rcy = null;
    target.light_refresh = null;
    target.date_tv = null;
    target.value_tv = null;
    target.unit_tv = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;

    viewControlSet.setOnClickListener(null);
    viewControlSet = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewLogicRecord.setOnClickListener(null);
    viewLogicRecord = null;
  }
}
