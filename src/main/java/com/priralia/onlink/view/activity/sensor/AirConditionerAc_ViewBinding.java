/*
 * Connects AirConditionerAc to its layout. The constructor stores fifteen views on the activity,
 * among them the labels, the mode and wind-speed radio groups, and the panel. It also attaches
 * debounced listeners to fifteen tappable views, and all of them call the activity's OnClick with
 * the tapped view. Three views, add, reduce and timing, are in both sets. unbind nulls the
 * activity fields, then detaches every listener, and throws if called again.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;

/**
 * Binds the annotated views and click handlers of
 * AirConditionerAc; unbind removes the listeners again.
 */
public class AirConditionerAc_ViewBinding implements Unbinder {
  public AirConditionerAc target;

  /**
   * These fields exist only so unbind can reach each tapped view; twelve of them have no matching
   * field on the activity.
   */
  public View addView;
  public View reduceView;
  public View timingView;
  public View closeView;
  public View settingView;
  public View powerView;
  public View coolView;
  public View dehumidifyView;
  public View sendAirView;
  public View hotView;
  public View autoView;
  public View windSpeedAutoView;
  public View windSpeedHighView;
  public View windSpeedLowView;
  public View windSpeedMiddleView;

  public AirConditionerAc_ViewBinding(final AirConditionerAc target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // switch_iv and the other views found with findRequiredViewAsType get no listener here, so
    // unbind only nulls them.
    target.switch_iv = Utils.findRequiredViewAsType(source, R.id.switch_iv, "field 'switch_iv'", ImageView.class);
    // add is found once and used twice: cast to TextView for the activity field and kept as a View
    // for the listener; reduce and timing follow the same pattern.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'OnClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    // The debounced listener drops any further tap on a debounced view until the main thread has
    // run its posted re-enable, so a quick double tap on add reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // air_degree sits between the add and reduce lookups, but the order has no effect beyond which
    // missing id is reported first.
    target.air_degree = Utils.findRequiredViewAsType(source, R.id.air_degree, "field 'air_degree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reduce, "field 'reduce' and method 'OnClick'");
    target.reduce = Utils.castView(view, R.id.reduce, "field 'reduce'", TextView.class);
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timing, "field 'timing' and method 'OnClick'");
    target.timing = Utils.castView(view, R.id.timing, "field 'timing'", TextView.class);
    timingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.temperature_rl = Utils.findRequiredViewAsType(source, R.id.temperature_rl, "field 'temperature_rl'", RelativeLayout.class);
    target.mode_tv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'mode_tv'", TextView.class);
    // mode_group and windSpeed_group get no listener in this binding; the mode and wind-speed
    // choices reach the activity only as clicks through OnClick.
    target.mode_group = Utils.findRequiredViewAsType(source, R.id.mode_group, "field 'mode_group'", RadioGroup.class);
    target.windSpeed_tv = Utils.findRequiredViewAsType(source, R.id.windSpeed_tv, "field 'windSpeed_tv'", TextView.class);
    target.windSpeed_group = Utils.findRequiredViewAsType(source, R.id.windSpeed_group, "field 'windSpeed_group'", RadioGroup.class);
    target.room_temperature_tv = Utils.findRequiredViewAsType(source, R.id.room_temperature_tv, "field 'room_temperature_tv'", TextView.class);
    target.icon_tips = Utils.findRequiredViewAsType(source, R.id.icon_tips, "field 'icon_tips'", ImageView.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", LinearLayout.class);
    // close, setting and power are tap targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'OnClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.power, "method 'OnClick'");
    powerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // cool, dehumidify, sendAir, hot and auto all call the same OnClick, so the tapped view passed
    // in is what separates them.
    view = Utils.findRequiredView(source, R.id.cool, "method 'OnClick'");
    coolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dehumidify, "method 'OnClick'");
    dehumidifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendAir, "method 'OnClick'");
    sendAirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot, "method 'OnClick'");
    hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto, "method 'OnClick'");
    autoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four wind-speed views follow the same pattern, each forwarding itself to OnClick.
    view = Utils.findRequiredView(source, R.id.windSpeedAuto, "method 'OnClick'");
    windSpeedAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.windSpeedHigh, "method 'OnClick'");
    windSpeedHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.windSpeedLow, "method 'OnClick'");
    windSpeedLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.windSpeedMiddle, "method 'OnClick'");
    windSpeedMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AirConditionerAc target = this.target;
    // Clearing target before the rest means a second unbind stops at this check instead of
    // dereferencing views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fifteen activity fields are nulled here; the click-only views are released through
    // the binding's own fields below.
    target.title = null;
    target.switch_iv = null;
    target.add = null;
    target.air_degree = null;
    target.reduce = null;
    target.timing = null;
    target.unit = null;
    target.temperature_rl = null;
    target.mode_tv = null;
    target.mode_group = null;
    target.windSpeed_tv = null;
    target.windSpeed_group = null;
    target.room_temperature_tv = null;
    target.icon_tips = null;
    target.panel = null;

    // Each listener captured the constructor's target, so detaching it stops taps reaching OnClick
    // after unbind; nulling the field drops the binding's reference.
    addView.setOnClickListener(null);
    addView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    powerView.setOnClickListener(null);
    powerView = null;
    coolView.setOnClickListener(null);
    coolView = null;
    dehumidifyView.setOnClickListener(null);
    dehumidifyView = null;
    sendAirView.setOnClickListener(null);
    sendAirView = null;
    hotView.setOnClickListener(null);
    hotView = null;
    autoView.setOnClickListener(null);
    autoView = null;
    windSpeedAutoView.setOnClickListener(null);
    windSpeedAutoView = null;
    windSpeedHighView.setOnClickListener(null);
    windSpeedHighView = null;
    windSpeedLowView.setOnClickListener(null);
    windSpeedLowView = null;
    windSpeedMiddleView.setOnClickListener(null);
    windSpeedMiddleView = null;
  }
}
