/*
 * Connects RgbLampAc to its inflated layout. The constructor looks up each required view in
 * source, casts it into the activity's public fields, and wires switch_rl, timing, back and
 * settings to the activity's OnClick through debouncing click listeners. Those four clickable
 * views are also kept here, so unbind can detach their listeners and clear every bound field,
 * after which this binding cannot be used again.
 */
package com.priralia.onlink.view.activity.lamp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.tablayout.TabLayout;

public class RgbLampAc_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public RgbLampAc target;

    public View switchRlView;

    public View timingView;

    public View backView;

    public View settingsView;

    public RgbLampAc_ViewBinding(final RgbLampAc target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if the layout lacks the id or the view has the
        // wrong type, so a layout change surfaces at bind time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.scene_ll = Utils.findRequiredViewAsType(source, R.id.scene_ll, "field 'scene_ll'", LinearLayout.class);
        target.close_ll = Utils.findRequiredViewAsType(source, R.id.close_ll, "field 'close_ll'", RelativeLayout.class);
        // One lookup serves both the field and the click listener, and the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.switch_rl, "field 'switch_rl' and method 'OnClick'");
        target.switch_rl = Utils.castView(view, R.id.switch_rl, "field 'switch_rl'", RelativeLayout.class);
        switchRlView = view;
        // The debouncing listener drops rapid repeat clicks before they reach OnClick, so one tap
        // sends one switch request.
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
        timingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.icon_tips = Utils.findRequiredViewAsType(source, R.id.icon_tips, "field 'icon_tips'", ImageView.class);
        // Back and settings have no activity field; they are kept only so unbind can remove their
        // listeners.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settings, "method 'OnClick'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RgbLampAc target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the click callbacks.
        switchRlView.setOnClickListener(null);
        switchRlView = null;
        timingView.setOnClickListener(null);
        timingView = null;
        backView.setOnClickListener(null);
        backView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
    }
}
