/*
 * Binds the AddFamilyAc layout to the activity. The constructor fills the activity's four view
 * fields and sends clicks on ib_back and ea_view to its Onclick, keeping both views so unbind can
 * detach them. It needs an inflated source view, and unbind may be called only once.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class AddFamilyAc_ViewBinding implements Unbinder {
    public AddFamilyAc target;

    public View view2131296374;

    public View view2131296415;

    public AddFamilyAc_ViewBinding(final AddFamilyAc target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type makes the lookup throw with the quoted field in its
        // message.
        target.role_tv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'role_tv'", TextView.class);
        target.relation_tv = Utils.findRequiredViewAsType(source, R.id.relation_tv, "field 'relation_tv'", TextView.class);
        target.expire_time_tv = Utils.findRequiredViewAsType(source, R.id.expire_time_tv, "field 'expire_time_tv'", TextView.class);
        target.authority_rcy = Utils.findRequiredViewAsType(source, R.id.authority_rcy, "field 'authority_rcy'", RecyclerView.class);
        // ib_back and ea_view are only click targets, so they are kept here and not in the
        // activity.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'Onclick'");
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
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
        AddFamilyAc target = this.target;
        // target marks whether the binding is live, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.role_tv = null;
        target.relation_tv = null;
        target.expire_time_tv = null;
        target.authority_rcy = null;

        // The listeners capture the activity, so removing them stops the views from keeping it
        // alive.
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
    }
}
