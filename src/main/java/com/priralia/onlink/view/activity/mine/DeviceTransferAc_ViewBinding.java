/*
 * Binds a DeviceTransferAc layout's views to its fields and sends clicks on five views to its
 * single OnClick method, which switches on the view id. The constructor finds each view by id in
 * source and fails at once if one is missing. Each view that gets a listener is also stored here,
 * so unbind can detach it. unbind nulls the target's fields and listeners, and it may run only
 * once.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeviceTransferAc_ViewBinding implements Unbinder {
  public DeviceTransferAc target;

  /**
   * all_check is both a field and a click source; the same view is kept here for unbind.
   */
  public View allCheckView;

  public View backView;

  public View selectAllView;

  public View submitView;

  public View chooseTargetView;

  public DeviceTransferAc_ViewBinding(final DeviceTransferAc target, View source) {
    this.target = target;

    View view;
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    target.position_name = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'position_name'", TextView.class);
    target.device_rcy = Utils.findRequiredViewAsType(source, R.id.device_rcy, "field 'device_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.all_check, "field 'all_check' and method 'OnClick'");
    target.all_check = Utils.castView(view, R.id.all_check, "field 'all_check'", CheckBox.class);
    allCheckView = view;
    // Each listener is a ButterKnife debouncing listener that forwards the view to target.OnClick,
    // where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
    // back, select_all, submit and choose_target have no field on the target and are held only
    // through these references.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "method 'OnClick'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_target, "method 'OnClick'");
    chooseTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceTransferAc target = this.target;
    // Guards against a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.position_name = null;
    target.device_rcy = null;
    target.refresh = null;
    target.all_check = null;
    target.area_tv = null;

    // Clearing each listener drops the anonymous listener's hold on the target activity before the
    // reference itself is dropped.
    allCheckView.setOnClickListener(null);
    allCheckView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    chooseTargetView.setOnClickListener(null);
    chooseTargetView = null;
  }
}
