/*
 * Wires HomeFg to its inflated layout by id. The constructor fills eight view fields on the
 * fragment and puts a debouncing click listener on six views, all forwarding to the fragment's
 * single OnClick method. home_title and floor_choose are both stored on the fragment and
 * clickable. The binding keeps its own reference to each clickable view, so unbind can detach the
 * listeners after clearing the fragment's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.priralia.onlink.view.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class HomeFg_ViewBinding implements Unbinder {
  public HomeFg target;

  /**
   * These six View fields are read only by unbind; menuView holds home_search and titleArrowView
   * holds home_title_layout.
   */
  public View homeTitleView;

  public View floorChooseView;

  public View changeHorizontalView;

  public View changeVerticalView;

  public View menuView;

  public View titleArrowView;

  public HomeFg_ViewBinding(final HomeFg target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.home_tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'home_tabLayout'", TabLayout.class);
    target.home_viewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'home_viewpager'", ViewPager.class);
    target.change_horizontal = Utils.findRequiredViewAsType(source, R.id.change_horizontal, "field 'change_horizontal'", ImageView.class);
    target.change_vertical = Utils.findRequiredViewAsType(source, R.id.change_vertical, "field 'change_vertical'", ImageView.class);
    target.home_more = Utils.findRequiredViewAsType(source, R.id.home_more, "field 'home_more'", ImageView.class);
    // Looking up an untyped view and then casting it keeps a plain View for the listener and the
    // stored reference, while the fragment receives a TextView.
    view = Utils.findRequiredView(source, R.id.home_title, "field 'home_title' and method 'OnClick'");
    target.home_title = Utils.castView(view, R.id.home_title, "field 'home_title'", TextView.class);
    homeTitleView = view;
    // Every listener passes the clicked view to the same OnClick, so that method must tell the six
    // sources apart by the view it gets; the debouncing base class filters rapid repeat taps
    // before doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floor_choose, "field 'floor_choose' and method 'OnClick'");
    target.floor_choose = Utils.castView(view, R.id.floor_choose, "field 'floor_choose'", TextView.class);
    floorChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view and the three after it are clickable only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.change_h_layout, "method 'OnClick'");
    changeHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_v_layout, "method 'OnClick'");
    changeVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search, "method 'OnClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_layout, "method 'OnClick'");
    titleArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first; the listeners stay reachable afterwards through the
    // binding's own references below.
    target.banner = null;
    target.home_tabLayout = null;
    target.home_viewpager = null;
    target.change_horizontal = null;
    target.change_vertical = null;
    target.home_more = null;
    target.home_title = null;
    target.floor_choose = null;

    // Detaching each listener removes the views' reference to the fragment, which they would
    // otherwise keep after unbind.
    homeTitleView.setOnClickListener(null);
    homeTitleView = null;
    floorChooseView.setOnClickListener(null);
    floorChooseView = null;
    changeHorizontalView.setOnClickListener(null);
    changeHorizontalView = null;
    changeVerticalView.setOnClickListener(null);
    changeVerticalView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    titleArrowView.setOnClickListener(null);
    titleArrowView = null;
  }
}
