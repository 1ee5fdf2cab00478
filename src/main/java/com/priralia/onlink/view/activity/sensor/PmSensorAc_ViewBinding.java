/*
 * Connects the activity's fields to views in its layout by id, and routes taps on control_set,
 * back and detail_record to the activity's Onclick method. The constructor sets up every field and
 * listener at once. unbind undoes all of it and can run only once per binding.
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

public class PmSensorAc_ViewBinding implements Unbinder {
  public PmSensorAc target;

  /**
   * These clickable views are kept so that unbind can remove their listeners.
   */
  public View backView;

  public View detailRecordView;

  public View controlSetView;

  public PmSensorAc_ViewBinding(final PmSensorAc target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has the wrong type; the
    // quoted text names the field in that error.
    target.title_place = Utils.findRequiredViewAsType(source, R.id.time_place, "field 'title_place'", TextView.class);
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    controlSetView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap is handled only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.pm_rcy = Utils.findRequiredViewAsType(source, R.id.pm_rcy, "field 'pm_rcy'", RecyclerView.class);
    target.pm_refresh = Utils.findRequiredViewAsType(source, R.id.pm_refresh, "field 'pm_refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.pm10_tv = Utils.findRequiredViewAsType(source, R.id.pm10_tv, "field 'pm10_tv'", TextView.class);
    target.pm1_0_tv = Utils.findRequiredViewAsType(source, R.id.pm1_0_tv, "field 'pm1_0_tv'", TextView.class);
    target.pm2_5_tv = Utils.findRequiredViewAsType(source, R.id.pm2_5_tv, "field 'pm2_5_tv'", TextView.class);
    target.temperature_tv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperature_tv'", TextView.class);
    target.humidity_tv = Utils.findRequiredViewAsType(source, R.id.humidity_tv, "field 'humidity_tv'", TextView.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    // back and detail_record have no field in the activity, so their views are kept only here, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_record, "method 'Onclick'");
    detailRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PmSensorAc target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.title_place = null;
    target.control_set = null;
    target.pm_rcy = null;
    target.pm_refresh = null;
    target.date_tv = null;
    target.pm10_tv = null;
    target.pm1_0_tv = null;
    target.pm2_5_tv = null;
    target.temperature_tv = null;
    target.humidity_tv = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;

    // Removing the listeners stops later taps from reaching the unbound activity.
    controlSetView.setOnClickListener(null);
    controlSetView = null;
    backView.setOnClickListener(null);
    backView = null;
    detailRecordView.setOnClickListener(null);
    detailRecordView = null;
  }
}
