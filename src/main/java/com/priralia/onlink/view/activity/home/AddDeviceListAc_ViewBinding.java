/*
 * Binds the AddDeviceListAc layout to the activity. The constructor fills its four view fields and
 * sends clicks on next_btn and ea_view to Onclick, keeping those two views so unbind can remove
 * their listeners. Construction needs an inflated source view, and unbind may run only once.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddDeviceListAc_ViewBinding implements Unbinder {
    public AddDeviceListAc target;

    public View view2131297096;

    public View view2131296415;

    public AddDeviceListAc_ViewBinding(final AddDeviceListAc target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, if the id is missing from source
        // or the view has another type.
        target.device_rcy = Utils.findRequiredViewAsType(source, R.id.device_rcy, "field 'device_rcy'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // next_btn is both a field and a click target, so one lookup serves both the cast field
        // and the stored view.
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'Onclick'");
        target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
        view2131297096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        // ea_view has no field in the activity and is kept here only so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.ea_view, "method 'Onclick'");
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddDeviceListAc target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.device_rcy = null;
        target.refresh = null;
        target.next_btn = null;
        target.center_tv = null;

        // The listeners capture the activity, so removing them keeps the views from holding it
        // after unbind.
        view2131297096.setOnClickListener(null);
        view2131297096 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
    }
}
