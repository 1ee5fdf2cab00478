/*
 * Connects DoorLockAc's annotated view fields and its click handler to the views of the inflated
 * layout. The constructor finds each required view by id, casts it when a typed field needs it,
 * and routes clicks from four views through debouncing listeners to target.Onclick. It keeps those
 * four views so that unbind can detach their listeners. unbind clears the target's fields and
 * listeners, and a second call throws.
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

public class DoorLockAc_ViewBinding implements Unbinder {
  public DoorLockAc target;

  /**
   * Clickable views kept only so that unbind can remove their listeners; the back and record views
   * have no field on the activity.
   */
  public View controlSetView;

  public View switchDoorView;

  public View backView;

  public View recordView;

  public DoorLockAc_ViewBinding(final DoorLockAc target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is absent from
    // the layout, so a missing view fails at bind time rather than later.
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    controlSetView = view;
    // The debouncing listener drops extra taps until it re-arms, so a quick double tap does not
    // start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.door_lock_rcy = Utils.findRequiredViewAsType(source, R.id.door_lock_rcy, "field 'door_lock_rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.switch_door, "field 'switch_door' and method 'Onclick'");
    target.switch_door = Utils.castView(view, R.id.switch_door, "field 'switch_door'", ImageView.class);
    switchDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.door_lock_refresh = Utils.findRequiredViewAsType(source, R.id.door_lock_refresh, "field 'door_lock_refresh'", SmartRefreshLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    // The back and record views only need a click listener, so they are found without a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "method 'Onclick'");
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
    DoorLockAc target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails at this check instead
    // of acting on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.door_lock_rcy = null;
    target.switch_door = null;
    target.door_lock_refresh = null;
    target.date_tv = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    controlSetView.setOnClickListener(null);
    controlSetView = null;
    switchDoorView.setOnClickListener(null);
    switchDoorView = null;
    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
