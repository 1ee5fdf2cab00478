/*
 * Butter Knife binding for ParentDeviceAc. The constructor finds the RecyclerView, refresh layout,
 * title and background views by id and stores them in the activity's fields, failing if any is
 * missing or of the wrong type. It routes clicks on back to OnClick through a debouncing listener
 * and keeps that view so unbind can detach it. unbind throws on a second call; otherwise it clears
 * the target, the four view fields and the listener.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ParentDeviceAc_ViewBinding implements Unbinder {
  public ParentDeviceAc target;

  public View viewBack;

  public ParentDeviceAc_ViewBinding(final ParentDeviceAc target, View source) {
    this.target = target;

    View view;
    target.parent_rcy = Utils.findRequiredViewAsType(source, R.id.parent_rcy, "field 'parent_rcy'", RecyclerView.class);
    target.parent_refresh = Utils.findRequiredViewAsType(source, R.id.parent_refresh, "field 'parent_refresh'", SmartRefreshLayout.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    target.device_bg = Utils.findRequiredViewAsType(source, R.id.device_bg, "field 'device_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the activity's view fields can still
    // be nulled afterwards.
    ParentDeviceAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_rcy = null;
    target.parent_refresh = null;
    target.center_tv = null;
    target.device_bg = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
