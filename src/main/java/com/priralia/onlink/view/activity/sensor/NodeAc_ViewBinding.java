/*
 * Sets NodeAc's view fields from the layout and attaches click forwarding when constructed, and
 * reverses both in unbind. Views held as fields are looked up and cast to their declared types,
 * while the three clickable views get a listener that passes the clicked view to target.Onclick,
 * which tells them apart by id. unbind clears target first, then nulls each NodeAc field and
 * detaches the listeners, so each binding can be released only once.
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

/**
 * Binds the views of NodeAc and routes the back, look_detail and control_set clicks to its
 * Onclick; the three clicked views are kept so unbind can detach their listeners.
 */
public class NodeAc_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public NodeAc target;

  public View controlSetView;

  public View backView;

  public View recordView;

  /**
   * Each findRequired lookup throws IllegalStateException when the id is missing from source, so
   * the layout must hold every id bound here; the description string only feeds that error
   * message.
   */
  public NodeAc_ViewBinding(final NodeAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // control_set is fetched once as a plain View so that one instance fills the field after the
    // cast and also receives the listener.
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    controlSetView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // runs Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.node_bg = Utils.findRequiredViewAsType(source, R.id.node_bg, "field 'node_bg'", ImageView.class);
    target.log_rcy = Utils.findRequiredViewAsType(source, R.id.log_rcy, "field 'log_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    // back and look_detail are bound only for clicks and get no field on NodeAc, yet each must still
    // exist in the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_detail, "method 'Onclick'");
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
    NodeAc target = this.target;
    // A second call fails here before it reaches the click views, which the first call already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.node_bg = null;
    target.log_rcy = null;
    target.refresh = null;
    target.date_tv = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;

    // The anonymous listeners capture target, so detaching them stops these views from holding
    // NodeAc after unbind.
    controlSetView.setOnClickListener(null);
    controlSetView = null;
    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
