/*
 * Binds ExpiredMemberFg's list and its refresh layout by id, throwing if either is missing or of
 * another type, and clears both on unbind; a second unbind throws IllegalStateException.
 */
package com.priralia.onlink.view.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExpiredMemberFg_ViewBinding implements Unbinder {
  public ExpiredMemberFg target;

  public ExpiredMemberFg_ViewBinding(ExpiredMemberFg target, View source) {
    this.target = target;

    target.expired_rcy = Utils.findRequiredViewAsType(source, R.id.expired_rcy, "field 'expired_rcy'", RecyclerView.class);
    // The layout id refresh_2_2 is assigned to the field named refresh.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_2_2, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpiredMemberFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expired_rcy = null;
    target.refresh = null;
  }
}
