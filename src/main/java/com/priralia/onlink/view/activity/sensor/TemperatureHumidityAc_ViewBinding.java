/*
 * Connects TemperatureHumidityAc's annotated view fields and its click handler to a view tree, and
 * undoes that on unbind. The constructor looks up each required id in source, assigns it to the
 * matching field on target, and sends clicks on back_iv, record_tv and control_set to
 * target.Onclick through DebouncingOnClickListener. The three clickable views are kept in fields
 * so unbind can remove their listeners. unbind can only run once, because a second call finds
 * target already null and throws.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TemperatureHumidityAc_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  public TemperatureHumidityAc target;

  /**
   * This field and the next two hold the clickable views so unbind can remove their listeners.
   */
  public View view2131296415;

  public View view2131296627;

  public View view2131296572;

  public TemperatureHumidityAc_ViewBinding(final TemperatureHumidityAc target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view has a different type.
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    target.temperature_rcy = Utils.findRequiredViewAsType(source, R.id.temperature_rcy, "field 'temperature_rcy'", RecyclerView.class);
    target.temperature_refresh = Utils.findRequiredViewAsType(source, R.id.temperature_refresh, "field 'temperature_refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.temperature_tv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperature_tv'", TextView.class);
    target.target_temperature_tv = Utils.findRequiredViewAsType(source, R.id.target_temperature_tv, "field 'target_temperature_tv'", TextView.class);
    target.humidity_tv = Utils.findRequiredViewAsType(source, R.id.humidity_tv, "field 'humidity_tv'", TextView.class);
    target.humidity_ll = Utils.findRequiredViewAsType(source, R.id.humidity_ll, "field 'humidity_ll'", LinearLayout.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
    view2131296415 = view;
    // Taps that come in quick succession are dropped, so a double tap does not call Onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_tv, "method 'Onclick'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_set, "method 'Onclick'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemperatureHumidityAc target = this.target;
    // Calling unbind a second time is an error rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views after unbinding.
    target.title_place = null;
    target.temperature_rcy = null;
    target.temperature_refresh = null;
    target.date_tv = null;
    target.temperature_tv = null;
    target.target_temperature_tv = null;
    target.humidity_tv = null;
    target.humidity_ll = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;

    // Removes the click listeners, since they hold a reference to target.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
