/*
 * Connects SmartFunctionAc to its layout: the constructor stores the title, function list and
 * right-hand text on the activity. It gives the left icon and the right-hand text debounced
 * listeners that call the activity's OnClick. unbind nulls those activity fields and detaches both
 * listeners, and it throws if called a second time.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;

/**
 * Binds SmartFunctionAc's views and routes its taps to OnClick; unbind() releases them once.
 */
public class SmartFunctionAc_ViewBinding implements Unbinder {
    public SmartFunctionAc target;

    public View leftIvView;

    public View rightTvView;

    public SmartFunctionAc_ViewBinding(final SmartFunctionAc target, View source) {
        this.target = target;

        View view;
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        // The binding only stores function_rcy; it sets no adapter or layout manager on it.
        target.function_rcy = Utils.findRequiredViewAsType(source, R.id.function_rcy, "field 'function_rcy'", RecyclerView.class);
        // left_iv is only a tap target with no activity field, so leftIvView is the binding's one
        // handle for detaching its listener.
        view = Utils.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
        leftIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
        target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SmartFunctionAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.center_tv = null;
        target.right_tv = null;
        target.function_rcy = null;

        // Detaching matters because each listener holds the constructor's target and would
        // otherwise keep calling OnClick after unbind.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
