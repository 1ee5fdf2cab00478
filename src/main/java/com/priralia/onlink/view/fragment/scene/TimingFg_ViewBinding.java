/*
 * Fills TimingFg's timer_rcy and timer_refresh fields by looking up the required views by id and
 * type under the given root. unbind sets them back to null so the fragment no longer holds the
 * views.
 */
package com.priralia.onlink.view.fragment.scene;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TimingFg_ViewBinding implements Unbinder {
  public TimingFg target;

  public TimingFg_ViewBinding(TimingFg target, View source) {
    this.target = target;

    target.timer_rcy = Utils.findRequiredViewAsType(source, R.id.timer_rcy, "field 'timer_rcy'", RecyclerView.class);
    target.timer_refresh = Utils.findRequiredViewAsType(source, R.id.timer_refresh, "field 'timer_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TimingFg target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timer_rcy = null;
    target.timer_refresh = null;
  }
}
