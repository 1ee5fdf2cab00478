/*
 * Connects a Co2SensorAc to its inflated layout. The constructor finds each required view by id
 * under source, casts it and stores it in the matching activity field. It also sends clicks on
 * control_set, back and detail through a DebouncingOnClickListener to the activity's Onclick.
 * unbind reverses this once, nulling every bound field and removing the three click listeners, and
 * calling it a second time throws.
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

public class Co2SensorAc_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeat call.
   */
  public Co2SensorAc target;

  /**
   * The raw clickable views are kept only so unbind can remove their listeners; back and detail
   * have no field on the activity.
   */
  public View controlSetView;

  public View backView;

  public View detailView;

  /**
   * A layout lacking any listed id makes the constructor fail at once rather than leave a null
   * field, so these ids must exist in the layout the activity inflates.
   */
  public Co2SensorAc_ViewBinding(final Co2SensorAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // control_set is found once, then cast into the field and also given the click handler.
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    controlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.co2_bg = Utils.findRequiredViewAsType(source, R.id.co2_bg, "field 'co2_bg'", ImageView.class);
    target.co2_rcy = Utils.findRequiredViewAsType(source, R.id.co2_rcy, "field 'co2_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    target.co2_tv = Utils.findRequiredViewAsType(source, R.id.co2_tv, "field 'co2_tv'", TextView.class);
    target.unit_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unit_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'Onclick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Co2SensorAc target = this.target;
    // The check and the clearing come first, so a second call throws instead of running over views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.co2_bg = null;
    target.co2_rcy = null;
    target.refresh = null;
    target.date_tv = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;
    target.co2_tv = null;
    target.unit_tv = null;

    // Detaching the listeners removes the anonymous handlers, each of which holds the activity as
    // target.
    controlSetView.setOnClickListener(null);
    controlSetView = null;
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
