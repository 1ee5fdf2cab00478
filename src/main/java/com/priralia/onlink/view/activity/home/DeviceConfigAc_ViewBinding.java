/*
 * Connects DeviceConfigAc to its inflated views. The constructor looks up the list and title views
 * by id, stores them in the activity's fields, and sends clicks on the back view to OnClick
 * through a debouncing listener. unbind undoes this: it clears those fields and the back listener,
 * and a second call throws IllegalStateException.
 */
package com.priralia.onlink.view.activity.home;

import com.priralia.onlink.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * @Name: DeviceConfigAc_ViewBinding
 * @Description: 设备参数
 */
public class DeviceConfigAc_ViewBinding implements Unbinder {

  public DeviceConfigAc target;
  public View backView;

  public DeviceConfigAc_ViewBinding(final DeviceConfigAc target, View source) {
    this.target = target;
    View view;
    // Fails if the view is missing or of the wrong type; the error message names the field.
    target.config_rcy = Utils.findRequiredViewAsType(source, R.id.config_rcy, "field 'config_rcy'", RecyclerView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    // Kept so that unbind can detach the click listener.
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
    DeviceConfigAc target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.config_rcy = null;
    target.center_tv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
