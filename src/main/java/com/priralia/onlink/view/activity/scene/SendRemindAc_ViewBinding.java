/*
 * Wires SendRemindAc to its layout: the constructor finds the reminder list and title views and
 * stores them on the activity. It then gives the back and right-hand title views debounced
 * listeners that both call the activity's OnClick. The binding keeps those two tapped views itself
 * so unbind can detach their listeners after nulling the activity's fields.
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
 * Binds SendRemindAc's views and routes its taps to OnClick; unbind() releases them once.
 */
public class SendRemindAc_ViewBinding implements Unbinder {
    public SendRemindAc target;

    public View backView;

    public View rightTvView;

    public SendRemindAc_ViewBinding(final SendRemindAc target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the inflated layout, and the quoted
        // field or method string goes into the message.
        target.remind_rcy = Utils.findRequiredViewAsType(source, R.id.remind_rcy, "field 'remind_rcy'", RecyclerView.class);
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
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
        SendRemindAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remind_rcy = null;
        target.center_tv = null;
        target.right_tv = null;

        // The listeners call the constructor's captured target, not this.target, so they must be
        // detached here or taps would still reach OnClick after unbind.
        backView.setOnClickListener(null);
        backView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
