/*
 * Wires MainAc's four tab layouts in ButterKnife style: the constructor looks up each required
 * view in source, casts it to RelativeLayout, stores it in the matching field on target, and
 * attaches a debouncing click listener that calls target.OnClick with the clicked view. It also
 * keeps its own reference to each view, so unbind can later remove the listeners and clear both
 * sets of references.
 */
package com.priralia.onlink.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class MainAc_ViewBinding implements Unbinder {
  public MainAc target;

  public View homeView;
  public View sceneView;
  public View timelineView;
  public View mineView;

  public MainAc_ViewBinding(MainAc target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing tab fails at
    // bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rl_home' and method 'OnClick'");
    target.rl_home = Utils.castView(view, R.id.rl_home, "field 'rl_home'", RelativeLayout.class);
    homeView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled, so a quick double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scene, "field 'rl_scene' and method 'OnClick'");
    target.rl_scene = Utils.castView(view, R.id.rl_scene, "field 'rl_scene'", RelativeLayout.class);
    sceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_timeline, "field 'rl_timeline' and method 'OnClick'");
    target.rl_timeline = Utils.castView(view, R.id.rl_timeline, "field 'rl_timeline'", RelativeLayout.class);
    timelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rl_mine' and method 'OnClick'");
    target.rl_mine = Utils.castView(view, R.id.rl_mine, "field 'rl_mine'", RelativeLayout.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainAc target = this.target;
    // Clearing target first makes unbind single-use: a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_home = null;
    target.rl_scene = null;
    target.rl_timeline = null;
    target.rl_mine = null;

    homeView.setOnClickListener(null);
    homeView = null;
    sceneView.setOnClickListener(null);
    sceneView = null;
    timelineView.setOnClickListener(null);
    timelineView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
