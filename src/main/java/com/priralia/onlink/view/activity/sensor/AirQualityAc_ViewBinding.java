/*
 * Connects an AirQualityAc instance to its inflated layout. The constructor looks up each required
 * view by id under the source view, casts it and stores it in the matching public field of the
 * activity. It also routes clicks on control_set, back and detail to the activity's Onclick. The
 * three clickable views are kept in fields here so unbind can later detach their listeners, and
 * unbind also sets every bound activity field to null.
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

public class AirQualityAc_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here means the bindings are already
   * gone.
   */
  public AirQualityAc target;

  public View controlSetView;

  public View backView;

  public View detailView;

  /**
   * Every lookup is required, so a layout missing any of these ids makes the constructor fail
   * instead of leaving a null field on the activity.
   */
  public AirQualityAc_ViewBinding(final AirQualityAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // control_set is looked up once and used twice: it is cast into the activity field and given
    // the click handler, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    controlSetView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so one tap
    // reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.voc_tv = Utils.findRequiredViewAsType(source, R.id.voc_tv, "field 'voc_tv'", TextView.class);
    target.pm25_tv = Utils.findRequiredViewAsType(source, R.id.pm25_tv, "field 'pm25_tv'", TextView.class);
    target.co2_tv = Utils.findRequiredViewAsType(source, R.id.co2_tv, "field 'co2_tv'", TextView.class);
    target.temperature_tv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperature_tv'", TextView.class);
    target.humidity_tv = Utils.findRequiredViewAsType(source, R.id.humidity_tv, "field 'humidity_tv'", TextView.class);
    target.air_quality_rcy = Utils.findRequiredViewAsType(source, R.id.air_quality_rcy, "field 'air_quality_rcy'", RecyclerView.class);
    target.air_quality_refresh = Utils.findRequiredViewAsType(source, R.id.air_quality_refresh, "field 'air_quality_refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    // back and detail get only a click handler, because the activity has no field for them.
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
    AirQualityAc target = this.target;
    // Reading and clearing target before anything else makes a second unbind throw rather than
    // touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.voc_tv = null;
    target.pm25_tv = null;
    target.co2_tv = null;
    target.temperature_tv = null;
    target.humidity_tv = null;
    target.air_quality_rcy = null;
    target.air_quality_refresh = null;
    target.date_tv = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the activity as
    // target.
    controlSetView.setOnClickListener(null);
    controlSetView = null;
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
