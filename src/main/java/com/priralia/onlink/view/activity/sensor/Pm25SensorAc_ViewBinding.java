/*
 * Connects Pm25SensorAc's annotated fields and click handler to its layout when constructed, and
 * reverses that in unbind. The constructor looks up each view by id, casting those kept as fields,
 * and gives control_set, back and record a debouncing listener that forwards the clicked view to
 * target.Onclick. back and record get no field on Pm25SensorAc, but their ids must still exist in
 * the layout. unbind clears target first, then nulls every field and detaches the three listeners.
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

public class Pm25SensorAc_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public Pm25SensorAc target;

  /**
   * The three views that have click listeners, kept only so that unbind can detach those
   * listeners.
   */
  public View controlSetView;

  public View backView;

  public View recordView;

  /**
   * A missing id makes the findRequired lookups throw IllegalStateException naming the field or
   * method, so ac_pm25_sensor must hold every id bound here.
   */
  public Pm25SensorAc_ViewBinding(final Pm25SensorAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    controlSetView = view;
    // Debouncing drops a click that comes too soon after another, so a quick double tap opens the
    // settings screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.pm10_tv = Utils.findRequiredViewAsType(source, R.id.pm10_tv, "field 'pm10_tv'", TextView.class);
    target.pm25_tv = Utils.findRequiredViewAsType(source, R.id.pm25_tv, "field 'pm25_tv'", TextView.class);
    target.pm1_tv = Utils.findRequiredViewAsType(source, R.id.pm1_tv, "field 'pm1_tv'", TextView.class);
    target.pm25_rcy = Utils.findRequiredViewAsType(source, R.id.pm25_rcy, "field 'pm25_rcy'", RecyclerView.class);
    target.pm25_refresh = Utils.findRequiredViewAsType(source, R.id.pm25_refresh, "field 'pm25_refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "method 'Onclick'");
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
    Pm25SensorAc target = this.target;
    // A repeated unbind stops here instead of calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.pm10_tv = null;
    target.pm25_tv = null;
    target.pm1_tv = null;
    target.pm25_rcy = null;
    target.pm25_refresh = null;
    target.date_tv = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;

    // The listeners capture target, so detaching them stops these views from keeping the activity
    // reachable after unbind.
    controlSetView.setOnClickListener(null);
    controlSetView = null;
    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
