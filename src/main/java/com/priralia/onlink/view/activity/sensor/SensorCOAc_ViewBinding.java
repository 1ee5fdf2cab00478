/*
 * Wires SensorCOAc's view fields and its Onclick handler to views found under a given root view,
 * and undoes that wiring on unbind. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it on the target. control_set, back_rl and record_bt get debounced
 * listeners that forward to Onclick. Those three views are kept in fields so that unbind can
 * remove their listeners. unbind works once; a second call throws.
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
import com.priralia.onlink.widget.DialView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SensorCOAc_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  public SensorCOAc target;

  public View controlSetView;

  public View backView;

  public View recordView;

  public SensorCOAc_ViewBinding(final SensorCOAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // control_set is both a field and a click source, so it is found once as a plain View, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    controlSetView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes too soon after the last
    // one, then passes the clicked view on to Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.sensor_view = Utils.findRequiredViewAsType(source, R.id.sensor_view, "field 'sensor_view'", DialView.class);
    target.co_rcy = Utils.findRequiredViewAsType(source, R.id.co_rcy, "field 'co_rcy'", RecyclerView.class);
    target.co_refresh = Utils.findRequiredViewAsType(source, R.id.co_refresh, "field 'co_refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    // back_rl and record_bt have no field on the target. Only their listener is bound, and the
    // view is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_bt, "method 'Onclick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SensorCOAc target = this.target;
    // Clearing target first makes any second unbind call fail here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.sensor_view = null;
    target.co_rcy = null;
    target.co_refresh = null;
    target.date_tv = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    controlSetView.setOnClickListener(null);
    controlSetView = null;
    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
