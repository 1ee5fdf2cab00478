/*
 * Connects CombustGasAc to its inflated layout. The constructor looks up each bound view by id,
 * stores it in the activity's field, and attaches click listeners that forward three views to
 * Onclick. unbind reverses this: it clears the fields and removes those listeners, and it may run
 * only once.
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

public class CombustGasAc_ViewBinding implements Unbinder {
  public CombustGasAc target;

  public View controlSetView;

  public View backView;

  public View detailView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent from the layout or has
   * the wrong type. A layout change must therefore keep every id listed here.
   */
  public CombustGasAc_ViewBinding(final CombustGasAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // control_set is both a bound field and a click source, so one lookup serves both. The view is
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    controlSetView = view;
    // The debounced listener drops a fast repeat tap, so Onclick does not open the settings screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.combust_bg = Utils.findRequiredViewAsType(source, R.id.combust_bg, "field 'combust_bg'", ImageView.class);
    target.find_tv = Utils.findRequiredViewAsType(source, R.id.find_tv, "field 'find_tv'", TextView.class);
    target.combust_gas_rcy = Utils.findRequiredViewAsType(source, R.id.combust_gas_rcy, "field 'combust_gas_rcy'", RecyclerView.class);
    target.combust_refresh = Utils.findRequiredViewAsType(source, R.id.combust_refresh, "field 'combust_refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    // back_iv and detail_re have no field in the activity. The views are kept here only so unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_re, "method 'Onclick'");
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
    CombustGasAc target = this.target;
    // A second unbind throws instead of acting on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbind.
    target.title_place = null;
    target.control_set = null;
    target.combust_bg = null;
    target.find_tv = null;
    target.combust_gas_rcy = null;
    target.combust_refresh = null;
    target.date_tv = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;

    controlSetView.setOnClickListener(null);
    controlSetView = null;
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
