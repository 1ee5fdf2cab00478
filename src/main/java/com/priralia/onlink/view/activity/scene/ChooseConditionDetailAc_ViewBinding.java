/*
 * Binds ChooseConditionDetailAc to its layout. The RecyclerView, the title TextView and the
 * right-hand TextView go into the activity's fields. The right-hand text and the back view get
 * debounced listeners that both call the activity's OnClick(View). The two clicked views are kept
 * here for unbind(), which may run only once.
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

public class ChooseConditionDetailAc_ViewBinding implements Unbinder {
    public ChooseConditionDetailAc target;

    public View viewRightTv;

    public View viewBackView;

    @UiThread
    public ChooseConditionDetailAc_ViewBinding(final ChooseConditionDetailAc target, View source) {
        this.target = target;

        View view;
        target.choose_type_detail_rcy = Utils.findRequiredViewAsType(source, R.id.choose_type_detail_rcy, "field 'choose_type_detail_rcy'", RecyclerView.class);
        target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'title_center_tv'", TextView.class);
        // right_tv is both the title_right_tv field and a click target, so it is found once as a
        // View and then cast to TextView. A missing id or a wrong type throws
        // IllegalStateException naming the field.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'title_right_tv' and method 'OnClick'");
        target.title_right_tv = Utils.castView(view, R.id.right_tv, "field 'title_right_tv'", TextView.class);
        viewRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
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
        ChooseConditionDetailAc target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null first so that a second unbind() throws at the check. The listeners are
        // removed last, through the stored views, which also drops their references to the
        // activity.
        this.target = null;

        target.choose_type_detail_rcy = null;
        target.title_center_tv = null;
        target.title_right_tv = null;

        viewRightTv.setOnClickListener(null);
        viewRightTv = null;
        viewBackView.setOnClickListener(null);
        viewBackView = null;
    }
}
