/*
 * Connects AddGatewayAc to its inflated layout. The constructor looks up each bound view by ID,
 * stores it in the activity's fields, and gives five views a debouncing click listener that
 * forwards to the activity's Onclick. unbind reverses this once: it nulls the activity's view
 * fields, removes the listeners and drops its own references. A second call throws
 * IllegalStateException.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddGatewayAc_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public AddGatewayAc target;

    /**
     * These click views are kept only so unbind can remove their listeners.
     */
    public View backImgView;
    public View deviceNameRlView;
    public View deviceIcView;
    public View devicePositionRlView;
    public View okTvView;

    @UiThread
    public AddGatewayAc_ViewBinding(final AddGatewayAc target, View source) {
        this.target = target;

        View view;
        // The quoted string names the field in the error raised when a required view is missing or
        // has the wrong type.
        target.device_refresh = Utils.findRequiredViewAsType(source, R.id.device_refresh, "field 'device_refresh'", SmartRefreshLayout.class);
        target.device_name = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'device_name'", TextView.class);
        target.device_icon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'device_icon'", ImageView.class);
        target.device_position = Utils.findRequiredViewAsType(source, R.id.device_position, "field 'device_position'", TextView.class);
        target.device_parent = Utils.findRequiredViewAsType(source, R.id.device_parent, "field 'device_parent'", TextView.class);
        target.gateway_name = Utils.findRequiredViewAsType(source, R.id.gateway_name, "field 'gateway_name'", TextView.class);
       
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        target.target_device_rl = Utils.findRequiredViewAsType(source, R.id.target_device_rl, "field 'target_device_rl'", RelativeLayout.class);
        // One local variable is reused for each click target, and each view's reference is saved
        // before the next lookup.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'Onclick'");
        backImgView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap does not run Onclick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.device_name_rl, "method 'Onclick'");
        deviceNameRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.device_ic, "method 'Onclick'");
        deviceIcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.device_position_rl, "method 'Onclick'");
        devicePositionRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_tv, "method 'Onclick'");
        okTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its view fields can
        // still be reset below.
        AddGatewayAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.device_refresh = null;
        target.device_name = null;
        target.device_icon = null;
        target.device_position = null;
        target.device_parent = null;
        target.gateway_name = null;
       
        target.center_tv = null;
        target.target_device_rl = null;

        // Listeners are removed as well as references, so the views no longer call back into a
        // finished activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        deviceNameRlView.setOnClickListener(null);
        deviceNameRlView = null;
        deviceIcView.setOnClickListener(null);
        deviceIcView = null;
        devicePositionRlView.setOnClickListener(null);
        devicePositionRlView = null;
        okTvView.setOnClickListener(null);
        okTvView = null;
    }
}
