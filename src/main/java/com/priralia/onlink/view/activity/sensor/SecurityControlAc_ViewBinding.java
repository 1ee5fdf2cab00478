/*
 * Connects SecurityControlAc to its inflated layout. The constructor looks up each required view
 * in the source view, casts it and stores it in the activity's public fields, then attaches click
 * listeners that all call the activity's Onclick. It keeps the clickable views so that unbind can
 * detach their listeners and null every field it set. unbind may run only once.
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

public class SecurityControlAc_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind; a second unbind detects this.
     */
    public SecurityControlAc target;

    /**
     * Clickable views are kept so that unbind can remove their listeners.
     */
    public View viewControlSet;

    public View viewTitleLeft;

    public View viewRecord;

    public View viewSet;

    public SecurityControlAc_ViewBinding(final SecurityControlAc target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception when the id is missing from the source view or
        // the view has another type.
        target.title_place = Utils.findRequiredViewAsType(source, R.id.title_text_place, "field 'title_place'", TextView.class);
        // control_set is both a field and a click target, so it is found once and used for both.
        view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
        target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
        viewControlSet = view;
        // The debouncing listener collapses rapid repeated taps into one call of Onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        target.security_rcy = Utils.findRequiredViewAsType(source, R.id.security_rcy, "field 'security_rcy'", RecyclerView.class);
        target.security_bg = Utils.findRequiredViewAsType(source, R.id.security_bg, "field 'security_bg'", ImageView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.security_refresh = Utils.findRequiredViewAsType(source, R.id.security_refresh, "field 'security_refresh'", SmartRefreshLayout.class);
        target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
        target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
        target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
        target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
        target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
        // title_left, record and set get no field, only a listener routed to Onclick.
        view = Utils.findRequiredView(source, R.id.title_left, "method 'Onclick'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.record, "method 'Onclick'");
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set, "method 'Onclick'");
        viewSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SecurityControlAc target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_place = null;
        target.control_set = null;
        target.security_rcy = null;
        target.security_bg = null;
        target.state = null;
        target.security_refresh = null;
        target.date_tv = null;
        target.voltageState_tv = null;
        target.voltage_tv = null;
        target.electricity_tv = null;
        target.state_rl = null;

        // Removing the listeners stops these views from holding references back to the activity.
        viewControlSet.setOnClickListener(null);
        viewControlSet = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
        viewSet.setOnClickListener(null);
        viewSet = null;
    }
}
