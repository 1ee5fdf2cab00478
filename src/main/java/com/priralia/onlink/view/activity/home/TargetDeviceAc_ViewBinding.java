/*
 * Connects TargetDeviceAc's annotated fields and click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required view in source, assigns the typed
 * fields on the target, and for each of the six clickable ids installs a debouncing listener that
 * forwards to target.Onclick. Each clickable view is also kept in its own field so unbind can
 * detach its listener later. unbind may run only once: a second call throws because target is
 * already null.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TargetDeviceAc_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    public TargetDeviceAc target;

    /**
     * Kept only so unbind can remove the listener from right_tv; the fields below do the same for
     * check_all, back_iv, check_all_rl, delete_tv and bind_tv, in that order.
     */
    public View view2131297336;

    public View view2131296496;

    public View view2131296415;

    public View view2131296497;

    public View view2131296612;

    public View view2131296359;

    public TargetDeviceAc_ViewBinding(final TargetDeviceAc target, View source) {
        this.target = target;

        View view;
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        // right_tv is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and reused for the listener; the description text names both uses for the
        // error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'Onclick'");
        target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
        view2131297336 = view;
        // The debouncing listener drops a repeat tap that comes before the first is handled, so a
        // fast double tap does not, for example, send two unbind requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.device_num = Utils.findRequiredViewAsType(source, R.id.device_num, "field 'device_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_all, "field 'check_all' and method 'Onclick'");
        target.check_all = Utils.castView(view, R.id.check_all, "field 'check_all'", CheckBox.class);
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.all_select_rl = Utils.findRequiredViewAsType(source, R.id.all_select_rl, "field 'all_select_rl'", RelativeLayout.class);
        target.target_rcy = Utils.findRequiredViewAsType(source, R.id.target_rcy, "field 'target_rcy'", RecyclerView.class);
        target.target_refresh = Utils.findRequiredViewAsType(source, R.id.target_refresh, "field 'target_refresh'", SmartRefreshLayout.class);
        // back_iv, check_all_rl, delete_tv and bind_tv have only a method binding, so no target
        // field is assigned; only the view reference is kept.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_all_rl, "method 'Onclick'");
        view2131296497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_tv, "method 'Onclick'");
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_tv, "method 'Onclick'");
        view2131296359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the target's view fields so the activity stops holding views, then detaches every
        // listener, since each one still references target.
        TargetDeviceAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.center_tv = null;
        target.right_tv = null;
        target.device_num = null;
        target.check_all = null;
        target.all_select_rl = null;
        target.target_rcy = null;
        target.target_refresh = null;

        view2131297336.setOnClickListener(null);
        view2131297336 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
    }
}
