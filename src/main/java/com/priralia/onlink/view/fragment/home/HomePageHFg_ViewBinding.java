/*
 * Fills HomePageHFg's five view fields from an inflated layout. Each lookup fails if the id is
 * missing or the view has the wrong type. unbind clears the fields again.
 */
package com.priralia.onlink.view.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomePageHFg_ViewBinding implements Unbinder {
  public HomePageHFg target;

  public HomePageHFg_ViewBinding(HomePageHFg target, View source) {
    this.target = target;

    target.scene_rcy = Utils.findRequiredViewAsType(source, R.id.scene_rcy, "field 'scene_rcy'", RecyclerView.class);
    target.device_rcy = Utils.findRequiredViewAsType(source, R.id.device_rcy, "field 'device_rcy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
    target.main_line = Utils.findRequiredView(source, R.id.main_line, "field 'main_line'");
  }

  @Override
  public void unbind() {
    HomePageHFg target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why HomePageHFg checks scene_rcy and refreshLayout for null in late
    // callbacks.
    target.scene_rcy = null;
    target.device_rcy = null;
    target.refreshLayout = null;
    target.parent_layout = null;
    target.main_line = null;
  }
}
