/*
 * Connects AddDeviceAc to its layout for ButterKnife. The constructor fills the title and code
 * fields and routes clicks on back, add gateway, add sub-device and add music to OnClick, which
 * switches on the view id. The clicked views are kept so that unbind, run from BaseAc.onDestroy,
 * can detach their listeners and drop every reference to the activity.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;

/**
 * Binds the annotated views and click handlers of
 * AddDeviceAc; unbind removes the listeners again.
 */
public class AddDeviceAc_ViewBinding implements Unbinder {
  public AddDeviceAc target;

  public View backIvView;
  public View addGatewayView;
  public View addSubDeviceView;
  public View addMusicView;

  public AddDeviceAc_ViewBinding(final AddDeviceAc target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail at bind time when the layout lacks the id,
    // so every id used here must exist in activity_add_device.
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    target.gateway_code_et = Utils.findRequiredViewAsType(source, R.id.gateway_code_et, "field 'gateway_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_gateway, "method 'OnClick'");
    addGatewayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sub_device, "method 'OnClick'");
    addSubDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_music, "method 'OnClick'");
    addMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceAc target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.gateway_code_et = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    addGatewayView.setOnClickListener(null);
    addGatewayView = null;
    addSubDeviceView.setOnClickListener(null);
    addSubDeviceView = null;
    addMusicView.setOnClickListener(null);
    addMusicView = null;
  }
}
