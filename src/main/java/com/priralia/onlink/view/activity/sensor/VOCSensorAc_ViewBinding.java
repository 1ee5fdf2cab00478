/*
 * Connects the views of VOCSensorAc's layout to its fields and click handler, and undoes that on
 * unbind. The constructor looks up each required view by id in source, casts it to the field's
 * type and stores it in the activity. The close, detail and control_set views also get a
 * debouncing listener that forwards the click to Onclick. The three clickable views are kept in
 * fields so that unbind can detach their listeners after clearing every bound field of the target.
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

public class VOCSensorAc_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the bindings as already cleared.
   */
  public VOCSensorAc target;

  public View controlSetView;

  public View closeView;

  public View detailView;

  public VOCSensorAc_ViewBinding(VOCSensorAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // control_set is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    controlSetView = view;
    // The debouncing listener filters out rapid repeat taps before calling Onclick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.voc_bg = Utils.findRequiredViewAsType(source, R.id.voc_bg, "field 'voc_bg'", ImageView.class);
    target.voc_num_tv = Utils.findRequiredViewAsType(source, R.id.voc_num_tv, "field 'voc_num_tv'", TextView.class);
    target.voc_unit = Utils.findRequiredViewAsType(source, R.id.voc_unit, "field 'voc_unit'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.voc_rcy = Utils.findRequiredViewAsType(source, R.id.voc_rcy, "field 'voc_rcy'", RecyclerView.class);
    target.voc_refresh = Utils.findRequiredViewAsType(source, R.id.voc_refresh, "field 'voc_refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    // close and detail have no fields in the activity; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'Onclick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'Onclick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VOCSensorAc target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.voc_bg = null;
    target.voc_num_tv = null;
    target.voc_unit = null;
    target.state_tv = null;
    target.voc_rcy = null;
    target.voc_refresh = null;
    target.date_tv = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    controlSetView.setOnClickListener(null);
    controlSetView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
