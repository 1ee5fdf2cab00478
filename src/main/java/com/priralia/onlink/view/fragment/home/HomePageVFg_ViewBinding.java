/*
 * Binds HomePageVFg's two annotated views from an inflated root and clears them on unbind.
 * Utils.findRequiredViewAsType throws if a view is missing or of the wrong type; unbind nulls the
 * target first, so a second call throws IllegalStateException.
 */
package com.priralia.onlink.view.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomePageVFg_ViewBinding implements Unbinder {
  public HomePageVFg target;

  public HomePageVFg_ViewBinding(HomePageVFg target, View source) {
    this.target = target;

    target.content_rcy = Utils.findRequiredViewAsType(source, R.id.content_rcy, "field 'content_rcy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomePageVFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_rcy = null;
    target.refreshLayout = null;
  }
}
