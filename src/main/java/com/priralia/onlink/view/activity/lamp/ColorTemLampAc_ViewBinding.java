/*
 * Wires ColorTemLampAc to its layout. Nine view fields are filled, and clicks on switch_rl,
 * timing, back_click and entry_set all go to OnClick, which has to tell them apart by view id.
 * switch_rl and timing are both fields and click targets, so each is found once, cast to its type
 * and kept for unbind. unbind clears all nine fields and the four listeners.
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

/**
 * Binds the annotated views and click handlers of
 * ColorTemLampAc; unbind removes the listeners again.
 */
public class ColorTemLampAc_ViewBinding implements Unbinder {
  public ColorTemLampAc target;

  public View switchRlView;
  public View timingView;
  public View backClickView;
  public View entrySetView;

  public ColorTemLampAc_ViewBinding(final ColorTemLampAc target, View source) {
    this.target = target;

    View view;
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // The field icon_tips is filled from the view with id icon_bg; renaming either side must keep
    // this pairing.
    target.icon_tips = Utils.findRequiredViewAsType(source, R.id.icon_bg, "field 'icon_tips'", ImageView.class);
    target.close_ll = Utils.findRequiredViewAsType(source, R.id.close_ll, "field 'close_ll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_rl, "field 'switch_rl' and method 'OnClick'");
    // castView fails if the switch_rl view is not a RelativeLayout, so the type in the layout and
    // the type of the field must match.
    target.switch_rl = Utils.castView(view, R.id.switch_rl, "field 'switch_rl'", RelativeLayout.class);
    switchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.scene_ll = Utils.findRequiredViewAsType(source, R.id.scene_ll, "field 'scene_ll'", LinearLayout.class);
    target.switch_iv = Utils.findRequiredViewAsType(source, R.id.switch_iv, "field 'switch_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.timing, "field 'timing' and method 'OnClick'");
    target.timing = Utils.castView(view, R.id.timing, "field 'timing'", TextView.class);
    timingView = view;
    // Debounced like the other click targets: a tap that arrives before the previous one has been
    // handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tabLayout uses the app's own TabLayout widget, so the layout must use that class for
    // tl_tabs.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_click, "method 'OnClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_set, "method 'OnClick'");
    entrySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ColorTemLampAc target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.icon_tips = null;
    target.close_ll = null;
    target.switch_rl = null;
    target.scene_ll = null;
    target.switch_iv = null;
    target.timing = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Each listener is removed from the view kept at bind time, so no click can reach the activity
    // after unbind.
    switchRlView.setOnClickListener(null);
    switchRlView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    entrySetView.setOnClickListener(null);
    entrySetView = null;
  }
}
