/*
 * The constructor looks up each required view in the inflated layout, casts the views that the
 * activity keeps as fields, and attaches listeners that pass every click to ControlLampAc.OnClick.
 * back and setIn_btn only get listeners. The four clickable views are also kept here, so unbind
 * can detach their listeners after the activity's fields are cleared.
 */
package com.priralia.onlink.view.activity.lamp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;

/**
 * Binds the annotated views and click handlers of
 * ControlLampAc; unbind removes the listeners again.
 */
public class ControlLampAc_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null also marks the binding as already released.
   */
  public ControlLampAc target;

  public View switchRlView;
  public View timingView;
  public View backView;
  public View setInBtnView;

  public ControlLampAc_ViewBinding(final ControlLampAc target, View source) {
    this.target = target;

    View view;
    // If the layout lacks the view, the lookup throws an error whose message contains the
    // description text.
    view = Utils.findRequiredView(source, R.id.switch_rl, "field 'switch_rl' and method 'OnClick'");
    target.switch_rl = Utils.castView(view, R.id.switch_rl, "field 'switch_rl'", RelativeLayout.class);
    switchRlView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.switch_iv = Utils.findRequiredViewAsType(source, R.id.switch_iv, "field 'switch_iv'", ImageView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timing, "field 'timing' and method 'OnClick'");
    target.timing = Utils.castView(view, R.id.timing, "field 'timing'", TextView.class);
    timingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back has no field in the activity; only its click is routed.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setIn_btn, "method 'OnClick'");
    setInBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ControlLampAc target = this.target;
    // A second unbind throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_rl = null;
    target.switch_iv = null;
    target.center_tv = null;
    target.timing = null;

    switchRlView.setOnClickListener(null);
    switchRlView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    backView.setOnClickListener(null);
    backView = null;
    setInBtnView.setOnClickListener(null);
    setInBtnView = null;
  }
}
