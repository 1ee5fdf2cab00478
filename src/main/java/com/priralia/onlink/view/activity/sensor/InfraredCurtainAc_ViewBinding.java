/*
 * Connects InfraredCurtainAc's view fields to views found in a source hierarchy and routes clicks
 * on three of them to target.Onclick. The constructor finds each required view, casts it to its
 * field's type and stores it on the target. The three clicked views are kept in fields so unbind
 * can detach their listeners. unbind reverses all of this once, and a second call throws.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InfraredCurtainAc_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which uses null as the already-unbound marker.
     */
    public InfraredCurtainAc target;

    /**
     * These hold the three clicked views. They are set only in the constructor, so unbind can
     * remove their listeners later.
     */
    public View view2131296415;
    public View view2131296572;
    public View view2131296627;

    public InfraredCurtainAc_ViewBinding(InfraredCurtainAc target, View source) {
        this.target = target;

        View view;
        target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
        // control_set is both a field and a click target, so it is found once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
        target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
        view2131296572 = view;
        // The debouncing listener drops rapid repeat clicks. Each of the three listeners passes
        // the clicked view to Onclick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
        target.infrared_curtain_bg = Utils.findRequiredViewAsType(source, R.id.infrared_curtain_bg, "field 'infrared_curtain_bg'", ImageView.class);
        target.infrared_curtain_in_bg = Utils.findRequiredViewAsType(source, R.id.infrared_curtain_in_bg, "field 'infrared_curtain_in_bg'", ImageView.class);
        target.infrared_curtain_out_bg = Utils.findRequiredViewAsType(source, R.id.infrared_curtain_out_bg, "field 'infrared_curtain_out_bg'", ImageView.class);
        target.log_rcy = Utils.findRequiredViewAsType(source, R.id.log_rcy, "field 'log_rcy'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
        target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
        target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
        target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
        target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
        target.curtain_btn_one = Utils.findRequiredViewAsType(source, R.id.curtain_btn_one, "field 'curtain_btn_one'", Button.class);
        target.curtain_btn_two = Utils.findRequiredViewAsType(source, R.id.curtain_btn_two, "field 'curtain_btn_two'", Button.class);
        // back and record have no field on the target, only a click listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.record, "method 'Onclick'");
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InfraredCurtainAc target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the target no longer holds the views.
        target.title_place = null;
        target.control_set = null;
        target.infrared_curtain_bg = null;
        target.infrared_curtain_in_bg = null;
        target.infrared_curtain_out_bg = null;
        target.log_rcy = null;
        target.refresh = null;
        target.date_tv = null;
        target.voltageState_tv = null;
        target.voltage_tv = null;
        target.electricity_tv = null;
        target.state_rl = null;
        target.curtain_btn_one = null;
        target.curtain_btn_two = null;

        // Removes each listener before dropping the view, so the views no longer reference the
        // target.
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
    }
}
