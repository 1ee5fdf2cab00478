/*
 * Writes DeviceListFg's list and refresh layout, found by id in the inflated view, into its
 * fields; a missing id or a view of another type makes the constructor throw, and unbind() nulls
 * both fields.
 */
package com.priralia.onlink.view.fragment.scene;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds DeviceListFg's views; unbind() releases them once.
 */
public class DeviceListFg_ViewBinding implements Unbinder {
    public DeviceListFg target;

    public DeviceListFg_ViewBinding(final DeviceListFg target, View source) {
        this.target = target;

        target.device_rcy = Utils.findRequiredViewAsType(source, R.id.device_rcy, "field 'device_rcy'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DeviceListFg target = this.target;
        // A second unbind() finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.device_rcy = null;
        target.refresh = null;
    }
}
