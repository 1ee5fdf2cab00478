/*
 * ButterKnife binding for DeviceSetAc. The constructor finds the activity's annotated views in the
 * source view, assigns them to its fields and attaches click listeners that forward to Onclick;
 * unbind reverses this. The binding keeps its own reference to each clickable view, so unbind can
 * still remove the listeners after the activity's fields are nulled.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeviceSetAc_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  public DeviceSetAc target;

  public View targetDeviceRl;

  public View ivBack;

  public View deviceNameRl;

  public View deviceIconRl;

  public View devicePositionRl;

  public View parentDeviceRl;

  public View gatewayRl;

  public View deviceDelete;

  public View deviceConfig;

  /**
   * Each findRequired call throws if the id is missing from source, and the quoted string names
   * the field or method in that error. The AsType and castView calls also check the view's class.
   */
  public DeviceSetAc_ViewBinding(final DeviceSetAc target, View source) {
    this.target = target;

    View view;
    target.device_refresh = Utils.findRequiredViewAsType(source, R.id.device_refresh, "field 'device_refresh'", SmartRefreshLayout.class);
    target.device_name = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'device_name'", TextView.class);
    target.device_icon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'device_icon'", ImageView.class);
    target.device_position = Utils.findRequiredViewAsType(source, R.id.device_position, "field 'device_position'", TextView.class);
    target.device_parent = Utils.findRequiredViewAsType(source, R.id.device_parent, "field 'device_parent'", TextView.class);
    target.gateway_name = Utils.findRequiredViewAsType(source, R.id.gateway_name, "field 'gateway_name'", TextView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // target_device_rl is both a bound field and a click target, so the view is found once, cast
    // for the field and kept here for the listener.
    view = Utils.findRequiredView(source, R.id.target_device_rl, "field 'target_device_rl' and method 'Onclick'");
    target.target_device_rl = Utils.castView(view, R.id.target_device_rl, "field 'target_device_rl'", RelativeLayout.class);
    targetDeviceRl = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, then passes the clicked view to Onclick, whose switch tells the rows apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // The remaining rows are click targets only; the activity has no field for them, so only the
    // view and its listener are kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Onclick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_name_rl, "method 'Onclick'");
    deviceNameRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_icon_rl, "method 'Onclick'");
    deviceIconRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_position_rl, "method 'Onclick'");
    devicePositionRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_device_rl, "method 'Onclick'");
    parentDeviceRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gateway_rl, "method 'Onclick'");
    gatewayRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_delete, "method 'Onclick'");
    deviceDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config, "method 'Onclick'");
    deviceConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceSetAc target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. The listeners are then removed through this object's
    // own references, which the nulling does not affect.
    target.device_refresh = null;
    target.device_name = null;
    target.device_icon = null;
    target.device_position = null;
    target.device_parent = null;
    target.gateway_name = null;
    target.center_tv = null;
    target.target_device_rl = null;

    targetDeviceRl.setOnClickListener(null);
    targetDeviceRl = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    deviceNameRl.setOnClickListener(null);
    deviceNameRl = null;
    deviceIconRl.setOnClickListener(null);
    deviceIconRl = null;
    devicePositionRl.setOnClickListener(null);
    devicePositionRl = null;
    parentDeviceRl.setOnClickListener(null);
    parentDeviceRl = null;
    gatewayRl.setOnClickListener(null);
    gatewayRl = null;
    deviceDelete.setOnClickListener(null);
    deviceDelete = null;
    deviceConfig.setOnClickListener(null);
    deviceConfig = null;
  }
}
