/*
 * Connects the activity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, stores it in the activity's field, and attaches
 * debounced click listeners on the control_set, back and record views that all forward to Onclick.
 * unbind reverses this by nulling the activity's view fields and detaching those three listeners.
 * The target field doubles as the bound state, so a second unbind call throws instead of running
 * twice.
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

public class AirBoxAc_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as already cleared.
     */
    public AirBoxAc target;

    /**
     * The three clickable views are kept here only so unbind can detach their listeners.
     */
    public View controlSetView;
    public View backView;
    public View recordView;

    public AirBoxAc_ViewBinding(AirBoxAc target, View source) {
        this.target = target;

        View view;
        // The required-view helpers throw if the id is missing from the layout or the view is of
        // another type, so a layout mismatch fails at bind time rather than on first use.
        target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
        // control_set is both a field and a click target, so it is found once, cast into the
        // field, and then given a listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
        target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
        controlSetView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a double tap does not open the settings screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        target.log_rcy = Utils.findRequiredViewAsType(source, R.id.log_rcy, "field 'log_rcy'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
        target.voltageState_tv = Utils.findRequiredViewAsType(source, R.id.voltageState_tv, "field 'voltageState_tv'", TextView.class);
        target.voltage_tv = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'voltage_tv'", TextView.class);
        target.electricity_tv = Utils.findRequiredViewAsType(source, R.id.electricity_tv, "field 'electricity_tv'", TextView.class);
        target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
        target.formaldehyde_tv = Utils.findRequiredViewAsType(source, R.id.formaldehyde_tv, "field 'formaldehyde_tv'", TextView.class);
        target.temperature_tv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperature_tv'", TextView.class);
        target.co2_tv = Utils.findRequiredViewAsType(source, R.id.co2_tv, "field 'co2_tv'", TextView.class);
        target.co2_two_tv = Utils.findRequiredViewAsType(source, R.id.co2_two_tv, "field 'co2_two_tv'", TextView.class);
        target.voc_tv = Utils.findRequiredViewAsType(source, R.id.voc_tv, "field 'voc_tv'", TextView.class);
        target.pm10_tv = Utils.findRequiredViewAsType(source, R.id.pm10_tv, "field 'pm10_tv'", TextView.class);
        target.pm25_tv = Utils.findRequiredViewAsType(source, R.id.pm25_tv, "field 'pm25_tv'", TextView.class);
        target.pm1_tv = Utils.findRequiredViewAsType(source, R.id.pm1_tv, "field 'pm1_tv'", TextView.class);
        target.humidity_tv = Utils.findRequiredViewAsType(source, R.id.humidity_tv, "field 'humidity_tv'", TextView.class);
        // back and record have no field in the activity, only the click method, so the view is
        // kept just for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.record, "method 'Onclick'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
    }

    @Override
    public void unbind() {
        AirBoxAc target = this.target;
        // The target is copied to a local and the field nulled before clearing, so a repeated call
        // hits this check and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_place = null;
        target.control_set = null;
        target.log_rcy = null;
        target.refresh = null;
        target.date_tv = null;
        target.voltageState_tv = null;
        target.voltage_tv = null;
        target.electricity_tv = null;
        target.state_rl = null;
        target.formaldehyde_tv = null;
        target.temperature_tv = null;
        target.co2_tv = null;
        target.co2_two_tv = null;
        target.voc_tv = null;
        target.pm10_tv = null;
        target.pm25_tv = null;
        target.pm1_tv = null;
        target.humidity_tv = null;

        // Detaching the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it after unbind.
        controlSetView.setOnClickListener(null);
        controlSetView = null;
        backView.setOnClickListener(null);
        backView = null;
        recordView.setOnClickListener(null);
        recordView = null;
    }
}
