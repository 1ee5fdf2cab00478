/*
 * Looks up the views of TimerSortAc by id, stores them in its public fields, and sends clicks on
 * right_tv and back_ll to its OnClick method through DebouncingOnClickListener, which drops rapid
 * repeat clicks. If a required view is missing, the constructor throws. unbind clears all of this
 * and can run only once.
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

public class TimerSortAc_ViewBinding implements Unbinder {
  public TimerSortAc target;

  public View rightTvView;

  public View backView;

  public TimerSortAc_ViewBinding(final TimerSortAc target, View source) {
    this.target = target;

    View view;
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // right_tv is both a field and a click source, so the raw view is kept in rightTvView for
    // unbind to clear its listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.timer_sort_rcy = Utils.findRequiredViewAsType(source, R.id.timer_sort_rcy, "field 'timer_sort_rcy'", SwipeRecyclerView.class);
    // back_ll has no field; only its click listener is kept, through backView.
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimerSortAc target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.right_tv = null;
    target.refresh = null;
    target.timer_sort_rcy = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
