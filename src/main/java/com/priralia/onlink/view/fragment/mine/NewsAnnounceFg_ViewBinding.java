/*
 * Connects NewsAnnounceFg's list and refresh-layout fields to the views with ids announce_rcy and
 * announce_refresh under source, and fails at construction if either view is absent or of the
 * wrong type. unbind nulls both fields and the target, so a binder can be unbound only once.
 */
package com.priralia.onlink.view.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsAnnounceFg_ViewBinding implements Unbinder {
  public NewsAnnounceFg target;

  public NewsAnnounceFg_ViewBinding(NewsAnnounceFg target, View source) {
    this.target = target;

    target.announce_rcy = Utils.findRequiredViewAsType(source, R.id.announce_rcy, "field 'announce_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.announce_refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsAnnounceFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announce_rcy = null;
    target.refresh = null;
  }
}
