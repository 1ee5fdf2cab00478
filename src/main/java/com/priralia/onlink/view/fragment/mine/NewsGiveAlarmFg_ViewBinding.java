/*
 * Connects NewsGiveAlarmFg's list and refresh-layout fields to the views with ids give_alarm_rcy
 * and alarm_refresh under source, and fails at construction if either view is missing or of the
 * wrong type. unbind nulls both fields and the target, and a second call throws.
 */
package com.priralia.onlink.view.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsGiveAlarmFg_ViewBinding implements Unbinder {
  public NewsGiveAlarmFg target;

  public NewsGiveAlarmFg_ViewBinding(NewsGiveAlarmFg target, View source) {
    this.target = target;

    target.give_alarm_rcy = Utils.findRequiredViewAsType(source, R.id.give_alarm_rcy, "field 'give_alarm_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.alarm_refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsGiveAlarmFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.give_alarm_rcy = null;
    target.refresh = null;
  }
}
