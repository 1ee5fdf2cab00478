/*
 * Connects WebViewAc to its layout. The constructor sets parent and center_tv and sends back taps
 * to OnClink through a debouncing listener.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class WebViewAc_ViewBinding implements Unbinder {
    public WebViewAc target;

    /**
     * Kept so unbind can detach the back listener.
     */
    public View backView;

    public WebViewAc_ViewBinding(final WebViewAc target, View source) {
        this.target = target;

        View view;
        // Both fields must exist with the given types, or binding fails here.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.q_tv, "field 'center_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'OnClink'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClink(v);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewAc target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.center_tv = null;

        // Detaching the listener drops the view's reference to this activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
