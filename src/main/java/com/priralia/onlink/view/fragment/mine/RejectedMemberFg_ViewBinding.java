/*
 * Binds the rejected-member fragment's list and refresh layout into its fields, and unbind clears
 * both fields. A missing ID or a wrong view class throws IllegalStateException during
 * construction. Unbind works once, because it first clears target and fails if target is already
 * null.
 */
package com.priralia.onlink.view.fragment.mine;

import com.priralia.onlink.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RejectedMemberFg_ViewBinding implements Unbinder {
  public RejectedMemberFg target;

  public RejectedMemberFg_ViewBinding(RejectedMemberFg target, View source) {
    this.target = target;

    target.rejected_rcy = Utils.findRequiredViewAsType(source, R.id.rejected_rcy, "field 'rejected_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_2_2_2_2, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RejectedMemberFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rejected_rcy = null;
    target.refresh = null;
  }
}
