/*
 * Binds the device-management screen's title, fault-log text, tab strip and pager into a
 * DeviceManageAc and sends clicks on the fault-log text and the back icon to its OnClick. unbind()
 * clears the fields and listeners and throws if called twice.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.tablayout.TabLayout;

public class DeviceManageAc_ViewBinding implements Unbinder {
  public DeviceManageAc target;

  public View backView;

  public View rightView;

  @UiThread
  public DeviceManageAc_ViewBinding(final DeviceManageAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'title_center_tv'", TextView.class);
    // The fault-log text is stored as right_tv and is also clickable, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.device_tabLayout = Utils.findRequiredViewAsType(source, R.id.device_tabLayout, "field 'device_tabLayout'", TabLayout.class);
    target.device_vp = Utils.findRequiredViewAsType(source, R.id.device_vp, "field 'device_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backView = view;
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
    DeviceManageAc target = this.target;
    // A null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.right_tv = null;
    target.device_tabLayout = null;
    target.device_vp = null;

    // Listeners are detached before the view references are dropped, so the views stop referring
    // to the target.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
