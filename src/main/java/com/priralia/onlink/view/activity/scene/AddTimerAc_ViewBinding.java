/*
 * Binds AddTimerAc to its layout. The constructor finds each view by resource id in the given
 * source view and stores the typed ones in the activity's fields. It gives every tappable view a
 * debounced click listener that forwards to the activity's single OnClick(View). Each listened-to
 * view is also kept in a field of this binder so unbind() can later detach its listener. The
 * constructor must run on the UI thread after the layout is inflated, and unbind() may be called
 * only once, because a second call throws IllegalStateException.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class AddTimerAc_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, and that null is also how a later unbind()
     * call knows the bindings are already cleared.
     */
    public AddTimerAc target;

    /**
     * Every view that gets a click listener is held in one of these fields. Those from iv_back on
     * have no activity field at all, so without these fields unbind() could not reach them to
     * remove their listeners.
     */
    public View viewRightTv;

    public View viewTimerBg;

    public View viewTimerName;

    public View viewAddActionTv;

    public View viewAddConditionTv;

    public View viewAddConditionIv;

    public View viewBackView;

    public View viewAddDelayTv;

    public View viewTimeRl;

    public View viewRepeatRl;

    public View viewDeleteTimerTv;

    public View viewSunTimerTv;

    @UiThread
    public AddTimerAc_ViewBinding(final AddTimerAc target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
        // or method when the id is absent from source, so a layout missing any of these ids fails
        // here rather than later with a null pointer.
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        // Views that are both a field and a click target are looked up once as a plain View and
        // then cast. The description names both uses, so a failed lookup or a wrong view type
        // reports each of them.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
        target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
        viewRightTv = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run again after the last accepted click, so a double tap does not open two
        // screens. Every listener here calls the same OnClick, which must tell views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.timer_bg, "field 'timer_bg' and method 'OnClick'");
        target.timer_bg = Utils.castView(view, R.id.timer_bg, "field 'timer_bg'", ImageView.class);
        viewTimerBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.timer_name, "field 'timer_name' and method 'OnClick'");
        target.timer_name = Utils.castView(view, R.id.timer_name, "field 'timer_name'", TextView.class);
        viewTimerName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // timer_icon_iv, timer_action_rcy, time_tv and repeat_tv are bound without a listener, so
        // taps on them do nothing unless the activity adds its own handling.
        target.timer_icon_iv = Utils.findRequiredViewAsType(source, R.id.timer_icon_iv, "field 'timer_icon_iv'", ImageView.class);
        target.timer_action_rcy = Utils.findRequiredViewAsType(source, R.id.timer_action_rcy, "field 'timer_action_rcy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_action_tv, "field 'add_action_tv' and method 'OnClick'");
        target.add_action_tv = Utils.castView(view, R.id.add_action_tv, "field 'add_action_tv'", TextView.class);
        viewAddActionTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.repeat_tv = Utils.findRequiredViewAsType(source, R.id.repeat_tv, "field 'repeat_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_condition_tv, "field 'add_condition_tv' and method 'OnClick'");
        target.add_condition_tv = Utils.castView(view, R.id.add_condition_tv, "field 'add_condition_tv'", TextView.class);
        viewAddConditionTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_condition_iv, "field 'add_condition_iv' and method 'OnClick'");
        target.add_condition_iv = Utils.castView(view, R.id.add_condition_iv, "field 'add_condition_iv'", ImageView.class);
        viewAddConditionIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // From here on the views are click targets only, with no activity field. They are found by
        // id but never cast, so any View subclass in the layout works.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        viewBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_action_iv, "method 'OnClick'");
        viewAddDelayTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.condition_rl, "method 'OnClick'");
        viewTimeRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_scene_iv, "method 'OnClick'");
        viewRepeatRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_name_iv, "method 'OnClick'");
        viewDeleteTimerTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.timer_bg1, "method 'OnClick'");
        viewSunTimerTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Clears every binding the constructor made, so that neither the views nor the anonymous
     * listeners keep the activity reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddTimerAc target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else, so a repeated call fails at the check above instead of on
        // fields that are already cleared.
        this.target = null;

        target.center_tv = null;
        target.right_tv = null;
        target.timer_bg = null;
        target.timer_name = null;
        target.timer_icon_iv = null;
        target.timer_action_rcy = null;
        target.add_action_tv = null;
        target.time_tv = null;
        target.repeat_tv = null;
        target.add_condition_tv = null;
        target.add_condition_iv = null;

        // The stored views are needed here because the activity's fields were just nulled and
        // several of these views never had a field. Removing each listener drops that view's
        // reference to the activity through the captured target.
        viewRightTv.setOnClickListener(null);
        viewRightTv = null;
        viewTimerBg.setOnClickListener(null);
        viewTimerBg = null;
        viewTimerName.setOnClickListener(null);
        viewTimerName = null;
        viewAddActionTv.setOnClickListener(null);
        viewAddActionTv = null;
        viewAddConditionTv.setOnClickListener(null);
        viewAddConditionTv = null;
        viewAddConditionIv.setOnClickListener(null);
        viewAddConditionIv = null;
        viewBackView.setOnClickListener(null);
        viewBackView = null;
        viewAddDelayTv.setOnClickListener(null);
        viewAddDelayTv = null;
        viewTimeRl.setOnClickListener(null);
        viewTimeRl = null;
        viewRepeatRl.setOnClickListener(null);
        viewRepeatRl = null;
        viewDeleteTimerTv.setOnClickListener(null);
        viewDeleteTimerTv = null;
        viewSunTimerTv.setOnClickListener(null);
        viewSunTimerTv = null;
    }
}
