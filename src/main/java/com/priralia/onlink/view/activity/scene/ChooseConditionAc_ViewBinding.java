/*
 * Binds ChooseConditionAc to its layout. The title TextView and the type RecyclerView go into the
 * activity's fields, and the back view gets a debounced listener that calls OnClick(View).
 * unbind() clears these and may run only once, throwing IllegalStateException on a second call.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class ChooseConditionAc_ViewBinding implements Unbinder {
    public ChooseConditionAc target;

    public View viewBackView;

    @UiThread
    public ChooseConditionAc_ViewBinding(final ChooseConditionAc target, View source) {
        this.target = target;

        View view;
        // The field name differs from the id. The lookup uses R.id.center_tv, and a missing id
        // throws an error naming the field.
        target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'title_center_tv'", TextView.class);
        target.choose_type_rcy = Utils.findRequiredViewAsType(source, R.id.choose_type_rcy, "field 'choose_type_rcy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_view, "method 'OnClick'");
        viewBackView = view;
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
        ChooseConditionAc target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat call hits the check above. Removing the listener
        // drops the back view's reference to the activity.
        this.target = null;

        target.title_center_tv = null;
        target.choose_type_rcy = null;

        viewBackView.setOnClickListener(null);
        viewBackView = null;
    }
}
