/*
 * Connects NewsNoticeFg's list and refresh-layout fields to the views with ids notice_rcy and
 * notice_refresh under source, and fails at construction if either view is missing or of the wrong
 * type. unbind nulls both fields and the target, and a second call throws.
 */
package com.priralia.onlink.view.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsNoticeFg_ViewBinding implements Unbinder {
  public NewsNoticeFg target;

  public NewsNoticeFg_ViewBinding(NewsNoticeFg target, View source) {
    this.target = target;

    target.notice_rcy = Utils.findRequiredViewAsType(source, R.id.notice_rcy, "field 'notice_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.notice_refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsNoticeFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_rcy = null;
    target.refresh = null;
  }
}
