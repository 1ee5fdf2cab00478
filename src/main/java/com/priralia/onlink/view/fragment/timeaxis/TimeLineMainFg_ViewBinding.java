/*
 * Fills TimeLineMainFg's time_line_tab and time_line_vp fields by looking up the required views by
 * id and type under the given root. unbind sets them back to null so the fragment no longer holds
 * the views.
 */
package com.priralia.onlink.view.fragment.timeaxis;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.google.android.material.tabs.TabLayout;

public class TimeLineMainFg_ViewBinding implements Unbinder {
  public TimeLineMainFg target;

  public TimeLineMainFg_ViewBinding(TimeLineMainFg target, View source) {
    this.target = target;

    target.time_line_tab = Utils.findRequiredViewAsType(source, R.id.time_line_tab, "field 'time_line_tab'", TabLayout.class);
    target.time_line_vp = Utils.findRequiredViewAsType(source, R.id.time_line_vp, "field 'time_line_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TimeLineMainFg target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_line_tab = null;
    target.time_line_vp = null;
  }
}
