/*
 * Connects HomeListAc's layout to its fields and click handler. The constructor finds each
 * required view in source, assigns it to the activity, and routes clicks on the new-home and back
 * buttons to HomeListAc.OnClick. The two clickable views are kept so that unbind can detach their
 * listeners. unbind works once; a second call throws because target is already cleared.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class HomeListAc_ViewBinding implements Unbinder {
    public HomeListAc target;

    public View titleRightView;
    public View backView;

    public HomeListAc_ViewBinding(final HomeListAc target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from source or the view is of
        // another type; the quoted text names the field in that failure.
        target.manage_rcy = Utils.findRequiredViewAsType(source, R.id.manage_rcy, "field 'manage_rcy'", RecyclerView.class);
        target.join_rcy = Utils.findRequiredViewAsType(source, R.id.join_rcy, "field 'join_rcy'", RecyclerView.class);
        target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
        // title_right_tv is both a field and a click source, so it is found once, cast for the
        // field, and kept as titleRightView for unbind.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'OnClick'");
        target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
        titleRightView = view;
        // DebouncingOnClickListener filters out clicks that arrive in quick succession before
        // forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.manage_ll = Utils.findRequiredViewAsType(source, R.id.manage_ll, "field 'manage_ll'", LinearLayout.class);
        target.join_ll = Utils.findRequiredViewAsType(source, R.id.join_ll, "field 'join_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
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
        HomeListAc target = this.target;
        // Clearing target before anything else makes any later call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.manage_rcy = null;
        target.join_rcy = null;
        target.title_center_tv = null;
        target.title_right_tv = null;
        target.manage_ll = null;
        target.join_ll = null;

        // Removing the listeners drops their references to the activity.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
