/*
 * Wires the views of AcoustoOpticAc's layout to its @BindView fields and sends clicks on four
 * views to its Onclick method. The constructor finds each view in source by id, casts it to the
 * field's type and stores it in the activity. The clickable views are also kept here so that
 * unbind can detach their listeners. unbind clears the activity's fields and these references, and
 * it can run only once.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AcoustoOpticAc_ViewBinding implements Unbinder {
  public AcoustoOpticAc target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  public View controlSetView;

  public View acoustoSwitchView;

  public View backView;

  public View titleRightView;

  public AcoustoOpticAc_ViewBinding(final AcoustoOpticAc target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found in source, and the quoted text names the field or
    // method that needed it. A view of the wrong type fails in the cast instead.
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    controlSetView = view;
    // All four listeners call the same Onclick, which tells the views apart by id.
    // DebouncingOnClickListener is ButterKnife's debounced click listener, and doClick is where
    // the click is delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.switch_tv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switch_tv'", TextView.class);
    target.acousto_rcy = Utils.findRequiredViewAsType(source, R.id.acousto_rcy, "field 'acousto_rcy'", RecyclerView.class);
    target.acousto_bg = Utils.findRequiredViewAsType(source, R.id.acousto_bg, "field 'acousto_bg'", ImageView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.acousto_refresh = Utils.findRequiredViewAsType(source, R.id.acousto_refresh, "field 'acousto_refresh'", SmartRefreshLayout.class);
    target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
    target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
    target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.acousto_switch, "field 'acousto_switch' and method 'Onclick'");
    target.acousto_switch = Utils.castView(view, R.id.acousto_switch, "field 'acousto_switch'", Switch.class);
    acoustoSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    // iv_back and title_right have no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'Onclick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AcoustoOpticAc target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.switch_tv = null;
    target.acousto_rcy = null;
    target.acousto_bg = null;
    target.date_tv = null;
    target.acousto_refresh = null;
    target.voltageState_tv = null;
    target.voltage_tv = null;
    target.electricity_tv = null;
    target.state_rl = null;
    target.acousto_switch = null;

    // Removing the listeners stops these views from calling into the activity once it is unbound.
    controlSetView.setOnClickListener(null);
    controlSetView = null;
    acoustoSwitchView.setOnClickListener(null);
    acoustoSwitchView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
