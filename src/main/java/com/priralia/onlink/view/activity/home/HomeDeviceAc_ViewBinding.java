/*
 * Connects HomeDeviceAc's view fields to its inflated layout and routes back-arrow clicks to
 * Onclick. The constructor looks up each required view by id and casts it, failing if the layout
 * lacks one. unbind reverses this by clearing the fields and the listener. Bindings are single
 * use: a second unbind throws IllegalStateException.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeDeviceAc_ViewBinding implements Unbinder {
    public HomeDeviceAc target;

    public View backView;

    public HomeDeviceAc_ViewBinding(final HomeDeviceAc target, View source) {
        this.target = target;

        View view;
        target.scene_rcy = Utils.findRequiredViewAsType(source, R.id.scene_rcy, "field 'scene_rcy'", RecyclerView.class);
        target.device_rcy = Utils.findRequiredViewAsType(source, R.id.device_rcy, "field 'device_rcy'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.place_name = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'place_name'", TextView.class);
        target.temperature_tv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperature_tv'", TextView.class);
        target.humidity_tv = Utils.findRequiredViewAsType(source, R.id.humidity_tv, "field 'humidity_tv'", TextView.class);
        target.device_scene_ll = Utils.findRequiredViewAsType(source, R.id.device_scene_ll, "field 'device_scene_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
        backView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
        // reaches Onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeDeviceAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so the check above catches a repeated call before anything else
        // is touched.
        this.target = null;

        target.scene_rcy = null;
        target.device_rcy = null;
        target.refreshLayout = null;
        target.place_name = null;
        target.temperature_tv = null;
        target.humidity_tv = null;
        target.device_scene_ll = null;

        // backView is kept only so its listener can be removed here.
        backView.setOnClickListener(null);
        backView = null;
    }
}
