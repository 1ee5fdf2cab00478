/*
 * Binds the views of InfraredTreasureAc from its layout and routes clicks on the back and add
 * buttons to Onclick through debounced listeners. The constructor fills the activity's fields from
 * source and fails if a required view is missing. unbind clears those fields and both listeners,
 * and may run only once.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InfraredTreasureAc_ViewBinding implements Unbinder {
  public InfraredTreasureAc target;

  public View viewBackLeft;

  public View viewAddIv;

  /**
   * Each required lookup names its field or method, so a missing view in source produces a
   * readable error.
   */
  public InfraredTreasureAc_ViewBinding(final InfraredTreasureAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    target.control_set = Utils.findRequiredViewAsType(source, R.id.control_set, "field 'control_set'", ImageView.class);
    target.infrared_rcy = Utils.findRequiredViewAsType(source, R.id.infrared_rcy, "field 'infrared_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.device_ll = Utils.findRequiredViewAsType(source, R.id.device_ll, "field 'device_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_left, "method 'Onclick'");
    viewBackLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "method 'Onclick'");
    viewAddIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InfraredTreasureAc target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.infrared_rcy = null;
    target.refresh = null;
    target.device_ll = null;

    // Removing the listeners drops their reference to target along with the stored views.
    viewBackLeft.setOnClickListener(null);
    viewBackLeft = null;
    viewAddIv.setOnClickListener(null);
    viewAddIv = null;
  }
}
