/*
 * Connects ThirdPartyAc to its inflated layout. The constructor fills the three label fields and
 * routes the WeChat, QQ and back buttons to one OnClick. unbind reverses all of this.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class ThirdPartyAc_ViewBinding implements Unbinder {
    public ThirdPartyAc target;

    /**
     * The button views are kept only so unbind can detach their listeners.
     */
    public View wxBindView;
    public View qqBindView;
    public View backView;

    public ThirdPartyAc_ViewBinding(final ThirdPartyAc target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if a view is missing or of the wrong type,
        // instead of leaving a null field.
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.q_tv, "field 'center_tv'", TextView.class);
        target.wx_bind_state = Utils.findRequiredViewAsType(source, R.id.wx_bind_state, "field 'wx_bind_state'", TextView.class);
        target.qq_bind_state = Utils.findRequiredViewAsType(source, R.id.qq_bind_state, "field 'qq_bind_state'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wx_bind_btn, "method 'OnClick'");
        wxBindView = view;
        // The debouncing listener collapses rapid repeated taps, so a quick double tap does not
        // open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_bind_btn, "method 'OnClick'");
        qqBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ThirdPartyAc target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.center_tv = null;
        target.wx_bind_state = null;
        target.qq_bind_state = null;

        // Listeners are removed before the references are dropped, so the buttons no longer point
        // back to the activity.
        wxBindView.setOnClickListener(null);
        wxBindView = null;
        qqBindView.setOnClickListener(null);
        qqBindView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
