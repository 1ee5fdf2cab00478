/*
 * Binds SmartSortAc's views. The constructor looks up each view by id in source, stores it in the
 * activity's fields, and routes clicks on right_tv and back to the activity's single OnClick.
 * unbind clears those fields and listeners, and can run only once for each binding.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SmartSortAc_ViewBinding implements Unbinder {
  public SmartSortAc target;

  public View viewRightTv;

  public View viewBack;

  public SmartSortAc_ViewBinding(final SmartSortAc target, View source) {
    this.target = target;

    View view;
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    viewRightTv = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start the save
    // flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.smart_sort_rcy = Utils.findRequiredViewAsType(source, R.id.smart_sort_rcy, "field 'smart_sort_rcy'", SwipeRecyclerView.class);
    // back has no activity field; the view is kept only so unbind can remove its listener.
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
    SmartSortAc target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.right_tv = null;
    target.refresh = null;
    target.smart_sort_rcy = null;

    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
