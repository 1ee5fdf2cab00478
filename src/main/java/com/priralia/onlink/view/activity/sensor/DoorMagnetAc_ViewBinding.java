/*
 * Fills DoorMagnetAc's view fields from the source layout by id and sends clicks on control_set,
 * back_iv and detail_tv to its Onclick through debouncing listeners. It keeps those three views so
 * that unbind can detach their listeners. unbind also nulls every bound field on the activity, and
 * it may run only once.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DoorMagnetAc_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; once it is null the binding counts as
     * released.
     */
    public DoorMagnetAc target;

    /**
     * These three views are kept only so unbind can remove the click listeners set on them.
     */
    public View controlSetView;
    public View backView;
    public View detailView;

    public DoorMagnetAc_ViewBinding(final DoorMagnetAc target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its variants throw when the id is absent from source or the view
        // has the wrong type; the quoted text names the member in that error message.
        target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
        // control_set is both a field and a click source, so the view is looked up once and reused
        // for the cast and the listener.
        view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
        target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
        controlSetView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // Onclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        target.door_magnet_rcy = Utils.findRequiredViewAsType(source, R.id.door_magnet_rcy, "field 'door_magnet_rcy'", RecyclerView.class);
        target.door_magnet_bg = Utils.findRequiredViewAsType(source, R.id.door_magnet_bg, "field 'door_magnet_bg'", ImageView.class);
        target.door_refresh = Utils.findRequiredViewAsType(source, R.id.door_refresh, "field 'door_refresh'", SmartRefreshLayout.class);
        target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
        target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
        target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
        target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
        target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
        // back_iv and detail_tv have click handlers but no fields, so their views are stored here
        // rather than on target.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_tv, "method 'Onclick'");
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DoorMagnetAc target = this.target;
        // A second unbind throws instead of doing nothing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_place = null;
        target.control_set = null;
        target.door_magnet_rcy = null;
        target.door_magnet_bg = null;
        target.door_refresh = null;
        target.date_tv = null;
        target.voltageState_tv = null;
        target.voltage_tv = null;
        target.electricity_tv = null;
        target.state_rl = null;

        // Removing the listeners stops the anonymous classes, which capture target, from keeping
        // the activity reachable through these views.
        controlSetView.setOnClickListener(null);
        controlSetView = null;
        backView.setOnClickListener(null);
        backView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
