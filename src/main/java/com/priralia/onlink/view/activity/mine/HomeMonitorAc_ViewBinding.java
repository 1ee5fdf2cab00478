/*
 * Connects HomeMonitorAc's layout to its fields and back button. The constructor finds the title
 * and list views in source and sends back-button clicks to HomeMonitorAc.OnClick. The back view is
 * kept so that unbind can remove its listener. unbind clears target first, so calling it twice
 * throws.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class HomeMonitorAc_ViewBinding implements Unbinder {
    public HomeMonitorAc target;

    public View backView;

    public HomeMonitorAc_ViewBinding(final HomeMonitorAc target, View source) {
        this.target = target;

        View view;
        target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
        target.monitor_rcy = Utils.findRequiredViewAsType(source, R.id.monitor_rcy, "field 'monitor_rcy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
        backView = view;
        // Repeated clicks in quick succession are filtered before reaching OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeMonitorAc target = this.target;
        // A null target means the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_center_tv = null;
        target.monitor_rcy = null;

        // Removing the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
