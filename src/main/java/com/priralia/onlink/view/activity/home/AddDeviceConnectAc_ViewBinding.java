/*
 * Binds the AddDeviceConnectAc layout to the activity. The constructor looks up each view in
 * source, stores six of them in the activity's fields, and sends clicks on five views to the
 * activity's single Onclick method, which tells them apart by view id. The view fields keep the
 * clicked views so unbind can later detach their listeners. The constructor needs an already
 * inflated source view, and unbind may be called only once, because a second call throws.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class AddDeviceConnectAc_ViewBinding implements Unbinder {
    /**
     * Set back to null by unbind, so it also serves as the flag that the bindings were already
     * cleared.
     */
    public AddDeviceConnectAc target;

    public View view2131296350;

    public View view2131296386;

    public View view2131296390;

    public View view2131296415;

    public View view2131296435;

    public AddDeviceConnectAc_ViewBinding(final AddDeviceConnectAc target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is absent from
        // source or the view has another type, so a layout edit that drops one of these ids fails
        // at bind time rather than later.
        target.device_message_rcy = Utils.findRequiredViewAsType(source, R.id.device_message_rcy, "field 'device_message_rcy'", RecyclerView.class);
        target.again_scan = Utils.findRequiredViewAsType(source, R.id.again_scan, "field 'again_scan'", TextView.class);
        // add_device is both a field and a click target, so the view is looked up once, then cast
        // for the field and kept in a view field for unbind.
        view = Utils.findRequiredView(source, R.id.add_device, "field 'add_device' and method 'Onclick'");
        target.add_device = Utils.castView(view, R.id.add_device, "field 'add_device'", TextView.class);
        view2131296350 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled on the main thread, so a quick double tap reaches Onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_check, "field 'all_check' and method 'Onclick'");
        target.all_check = Utils.castView(view, R.id.all_check, "field 'all_check'", CheckBox.class);
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.gifIv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gifIv'", ImageView.class);
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        // all_check_rl, back_iv and xzfz are only click targets, so the activity has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.all_check_rl, "method 'Onclick'");
        view2131296390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xzfz, "method 'Onclick'");
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddDeviceConnectAc target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.device_message_rcy = null;
        target.again_scan = null;
        target.add_device = null;
        target.all_check = null;
        target.gifIv = null;
        target.center_tv = null;

        // The anonymous listeners capture the activity, so removing them cuts the link from each
        // view back to it.
        view2131296350.setOnClickListener(null);
        view2131296350 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
        view2131296390.setOnClickListener(null);
        view2131296390 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
    }
}
