/*
 * Binds DimmingAc's layout to its fields and wires four views to its OnClick method. The
 * constructor finds each required view in source, casts it to the field's type and stores it on
 * target. switch_rl, timing, back and setIn_btn also get debounced click listeners, and these four
 * views are kept in the numbered fields so unbind can detach them. unbind clears every view field
 * on target, removes the listeners, and throws if it is called a second time.
 */
package com.priralia.onlink.view.activity.lamp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.tablayout.TabLayout;

public class DimmingAc_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    public DimmingAc target;

    public View view2131297549;
    public View view2131297626;
    public View view2131296415;
    public View view2131296572;

    @UiThread
    public DimmingAc_ViewBinding(final DimmingAc target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.scene_ll = Utils.findRequiredViewAsType(source, R.id.scene_ll, "field 'scene_ll'", LinearLayout.class);
        target.close_ll = Utils.findRequiredViewAsType(source, R.id.close_ll, "field 'close_ll'", RelativeLayout.class);
        // Found once as a plain View, so the same reference serves the field, the click listener
        // and the later unbind.
        view = Utils.findRequiredView(source, R.id.switch_rl, "field 'switch_rl' and method 'OnClick'");
        target.switch_rl = Utils.castView(view, R.id.switch_rl, "field 'switch_rl'", RelativeLayout.class);
        view2131297549 = view;
        // DebouncingOnClickListener drops a click that follows another too closely before
        // forwarding it to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.switch_iv = Utils.findRequiredViewAsType(source, R.id.switch_iv, "field 'switch_iv'", ImageView.class);
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.timing, "field 'timing' and method 'OnClick'");
        target.timing = Utils.castView(view, R.id.timing, "field 'timing'", TextView.class);
        view2131297626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.icon_tips = Utils.findRequiredViewAsType(source, R.id.icon_tips, "field 'icon_tips'", ImageView.class);
        // back and setIn_btn have no field on the activity; only the reference needed to remove
        // the listener is kept.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setIn_btn, "method 'OnClick'");
        view2131296572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DimmingAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above fails on any later call.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.scene_ll = null;
        target.close_ll = null;
        target.switch_rl = null;
        target.switch_iv = null;
        target.center_tv = null;
        target.timing = null;
        target.icon_tips = null;

        // Removing the listeners stops these views from holding the activity through the captured
        // target.
        view2131297549.setOnClickListener(null);
        view2131297549 = null;
        view2131297626.setOnClickListener(null);
        view2131297626 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
    }
}
