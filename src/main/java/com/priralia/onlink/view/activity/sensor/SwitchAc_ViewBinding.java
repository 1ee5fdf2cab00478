/*
 * Wires SwitchAc to its layout with ButterKnife. The constructor looks up required views in the
 * source view, stores them in the target's fields, and sends clicks on the switch icon, timing
 * text, back and settings views to target.OnClick through debouncing listeners. unbind clears
 * those fields and listeners and drops the target, so calling it a second time throws.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class SwitchAc_ViewBinding implements Unbinder {
  public SwitchAc target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the target's
   * fields are cleared.
   */
  public View viewSwitchIv;

  public View viewTiming;

  public View viewBack;

  public View viewSettings;

  public SwitchAc_ViewBinding(final SwitchAc target, View source) {
    this.target = target;

    View view;
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // Each required lookup fails with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.switch_iv, "field 'switch_iv' and method 'OnClick'");
    target.switch_iv = Utils.castView(view, R.id.switch_iv, "field 'switch_iv'", ImageView.class);
    viewSwitchIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timing, "field 'timing' and method 'OnClick'");
    target.timing = Utils.castView(view, R.id.timing, "field 'timing'", TextView.class);
    viewTiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.onoff_tv = Utils.findRequiredViewAsType(source, R.id.onoff_tv, "field 'onoff_tv'", TextView.class);
    target.switch_ll = Utils.findRequiredViewAsType(source, R.id.switch_ll, "field 'switch_ll'", LinearLayout.class);
    target.icon_tips = Utils.findRequiredViewAsType(source, R.id.icon_tips, "field 'icon_tips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'OnClick'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchAc target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.switch_iv = null;
    target.timing = null;
    target.onoff_tv = null;
    target.switch_ll = null;
    target.icon_tips = null;

    viewSwitchIv.setOnClickListener(null);
    viewSwitchIv = null;
    viewTiming.setOnClickListener(null);
    viewTiming = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
  }
}
