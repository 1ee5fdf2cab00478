/*
 * Runs once per ChooseDeviceAc layout. The constructor needs both R.id.center_tv and R.id.back
 * under source, because Butterknife's required lookups throw when an id is missing. unbind() nulls
 * target before clearing anything else, so a later call fails at the guard.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;

/**
 * Binds ChooseDeviceAc's views and routes its taps to OnClick; unbind() releases them once.
 */
public class ChooseDeviceAc_ViewBinding implements Unbinder {
    public ChooseDeviceAc target;

    public View backView;

    public ChooseDeviceAc_ViewBinding(final ChooseDeviceAc target, View source) {
        this.target = target;

        View view;
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        // Only the back button is kept, in backView, so that unbind() can detach its listener; no
        // activity field holds it.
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
        ChooseDeviceAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.center_tv = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
