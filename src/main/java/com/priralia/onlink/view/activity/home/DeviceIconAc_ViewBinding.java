/*
 * Connects DeviceIconAc to its inflated views. The constructor looks up the grid, the refresh
 * layout and the title by id, stores them in the activity's fields, and sends back-view clicks to
 * OnClick through a debouncing listener. unbind clears those fields and the listener once.
 */
package com.priralia.onlink.view.activity.home;

import com.priralia.onlink.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @Name: DeviceIconAc_ViewBinding
 * @Description: 设备图标
 */
public class DeviceIconAc_ViewBinding implements Unbinder {

  public DeviceIconAc target;
  public View backView;

  public DeviceIconAc_ViewBinding(final DeviceIconAc target, View source) {
    this.target = target;
    View view;
    // Each lookup fails, with a message naming the field, if the id is missing or the view has a
    // different type.
    target.device_icon_rcy = Utils.findRequiredViewAsType(source, R.id.device_icon_rcy, "field 'device_icon_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    // Kept only so that unbind can remove the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceIconAc target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.device_icon_rcy = null;
    target.refresh = null;
    target.center_tv = null;

    // Detaching the listener stops later back clicks from reaching the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
