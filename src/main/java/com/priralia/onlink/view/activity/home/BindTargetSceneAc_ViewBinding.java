/*
 * Connects BindTargetSceneAc's annotated fields to views in the given layout and routes clicks on
 * back, right_tv and location_rl to its OnClick through debouncing listeners. unbind reverses this
 * and may run only once.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BindTargetSceneAc_ViewBinding implements Unbinder {
  private BindTargetSceneAc target;

  private View backView;

  private View rightTvView;

  private View locationView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than leaving a
   * null field.
   */
  @UiThread
  public BindTargetSceneAc_ViewBinding(final BindTargetSceneAc target, View source) {
    this.target = target;

    View view;
    target.bind_rcy = Utils.findRequiredViewAsType(source, R.id.bind_rcy, "field 'bind_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.position_name = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'position_name'", TextView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // right_tv is both a bound field and a click source, so the view is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_rl, "method 'OnClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTargetSceneAc target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bind_rcy = null;
    target.refresh = null;
    target.position_name = null;
    target.center_tv = null;
    target.right_tv = null;

    // Listeners are removed before the view references are dropped, so the activity is no longer
    // reachable from these views.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
