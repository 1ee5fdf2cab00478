/*
 * Connects HomeMemberAc's layout to its fields. The constructor finds the title views, the tab
 * layout and the pager in source, and sends clicks on the add-member and back buttons to
 * HomeMemberAc.Onclick. The two clickable views are stored so that unbind can detach their
 * listeners. unbind clears target first, so a second call throws.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.tablayout.TabLayout;

public class HomeMemberAc_ViewBinding implements Unbinder {
    public HomeMemberAc target;

    public View titleRightView;
    public View backView;

    public HomeMemberAc_ViewBinding(final HomeMemberAc target, View source) {
        this.target = target;

        View view;
        target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
        // title_right_tv is both a field and a click source, so it is looked up once, cast for the
        // field, and kept as titleRightView.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'Onclick'");
        target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
        titleRightView = view;
        // Repeated clicks in quick succession are filtered before reaching Onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.member_tab = Utils.findRequiredViewAsType(source, R.id.member_tab, "field 'member_tab'", TabLayout.class);
        target.member_vp = Utils.findRequiredViewAsType(source, R.id.member_vp, "field 'member_vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'Onclick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeMemberAc target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_center_tv = null;
        target.title_right_tv = null;
        target.member_tab = null;
        target.member_vp = null;

        // Detaching the listeners drops their references to the activity.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
