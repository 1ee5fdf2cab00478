/*
 * Connects a ChooseGatewayAc to its layout. The title, the gateway RecyclerView and the
 * SmartRefreshLayout are looked up as required views and written into the activity's fields, and
 * taps on the back view go to OnClick through a debouncing listener. unbind() clears the three
 * fields and that listener, and throws if it is called a second time.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ChooseGatewayAc's views and routes its taps to OnClick; unbind() releases them once.
 */
public class ChooseGatewayAc_ViewBinding implements Unbinder {
    public ChooseGatewayAc target;

    public View backView;

    public ChooseGatewayAc_ViewBinding(final ChooseGatewayAc target, View source) {
        this.target = target;

        View view;
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        target.gateway_rcy = Utils.findRequiredViewAsType(source, R.id.gateway_rcy, "field 'gateway_rcy'", RecyclerView.class);
        // The view with this id must really be a SmartRefreshLayout; otherwise the typed lookup
        // throws instead of returning a wrong type.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseGatewayAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind stops at the guard above
        // instead of touching released views.
        this.target = null;

        target.center_tv = null;
        target.gateway_rcy = null;
        target.refresh = null;

        // Removing the listener also drops the anonymous listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
