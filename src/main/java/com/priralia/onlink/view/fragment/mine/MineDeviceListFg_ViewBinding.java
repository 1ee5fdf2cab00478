/*
 * Two fields of a MineDeviceListFg are filled from the view tree rooted at source, and search_ll
 * gets a debounced listener forwarding to OnClick. searchLlView keeps the only reference to that
 * view, so unbind can detach the listener.
 */
package com.priralia.onlink.view.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MineDeviceListFg to its fields and routes its clicks to OnClick; unbind() may
 * run only once.
 */
public class MineDeviceListFg_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  public MineDeviceListFg target;

  public View searchLlView;

  public MineDeviceListFg_ViewBinding(final MineDeviceListFg target, View source) {
    this.target = target;

    View view;
    target.device_rcy = Utils.findRequiredViewAsType(source, R.id.device_rcy, "field 'device_rcy'", RecyclerView.class);
    // The field refresh takes the view with id device_refresh; field name and id differ.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.device_refresh, "field 'refresh'", SmartRefreshLayout.class);
    // search_ll has no field in the fragment; it is bound for its click only.
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'OnClick'");
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineDeviceListFg target = this.target;
    // A second call throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.device_rcy = null;
    target.refresh = null;

    // The listener is removed before the reference is dropped, or it would stay attached to the
    // view.
    searchLlView.setOnClickListener(null);
    searchLlView = null;
  }
}
