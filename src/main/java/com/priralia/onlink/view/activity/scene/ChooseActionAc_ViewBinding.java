/*
 * Binds ChooseActionAc to its layout. It stores the title TextView in center_tv and sends clicks
 * on the back, execute-scene, send-reminder and choose-device views through debounced listeners to
 * the activity's OnClick(View). The four clicked views are kept here so that unbind(), which may
 * run only once, can detach their listeners.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class ChooseActionAc_ViewBinding implements Unbinder {
    public ChooseActionAc target;

    public View viewBackView;

    public View viewExecuteSceneView;

    public View viewSendRemindView;

    public View viewChooseDeviceView;

    @UiThread
    public ChooseActionAc_ViewBinding(final ChooseActionAc target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field or method if the id is missing
        // from source, so a layout lacking any of these ids fails at bind time.
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_view, "method 'OnClick'");
        viewBackView = view;
        // Debounced, so a quick double tap cannot start the same picker twice. All four listeners
        // share one OnClick that branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.execute_scene_view, "method 'OnClick'");
        viewExecuteSceneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_remind_view, "method 'OnClick'");
        viewSendRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_device_view, "method 'OnClick'");
        viewChooseDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseActionAc target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind() fail at the check above instead of on the
        // cleared fields. Detaching the listeners afterwards drops the views' references to the
        // activity.
        this.target = null;

        target.center_tv = null;

        viewBackView.setOnClickListener(null);
        viewBackView = null;
        viewExecuteSceneView.setOnClickListener(null);
        viewExecuteSceneView = null;
        viewSendRemindView.setOnClickListener(null);
        viewSendRemindView = null;
        viewChooseDeviceView.setOnClickListener(null);
        viewChooseDeviceView = null;
    }
}
