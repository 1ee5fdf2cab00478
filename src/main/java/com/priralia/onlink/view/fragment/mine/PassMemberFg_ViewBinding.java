/*
 * Binds the list and the refresh layout of PassMemberFg from an inflated view and clears them
 * again. The constructor looks up both required views by id. unbind nulls those views and its own
 * target, so a second unbind throws.
 */
package com.priralia.onlink.view.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PassMemberFg_ViewBinding implements Unbinder {
    public PassMemberFg target;

    public PassMemberFg_ViewBinding(PassMemberFg target, View source) {
        this.target = target;

        target.pass_rcy = Utils.findRequiredViewAsType(source, R.id.pass_rcy, "field 'pass_rcy'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PassMemberFg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later unbind call fail at the check above.
        this.target = null;

        target.pass_rcy = null;
        target.refresh = null;
    }
}
