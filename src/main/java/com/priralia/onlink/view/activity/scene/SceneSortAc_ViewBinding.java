/*
 * Binds SceneSortAc's views and click handlers from its inflated layout, and undoes the binding on
 * unbind. The constructor looks up four required views, casts them to the field types, and routes
 * clicks on right_tv and back to target.OnClick through debouncing listeners. unbind clears those
 * fields and listeners and throws if the bindings were already cleared.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SceneSortAc_ViewBinding implements Unbinder {
  public SceneSortAc target;

  public View rightTvView;

  public View backView;

  @UiThread
  public SceneSortAc_ViewBinding(final SceneSortAc target, View source) {
    this.target = target;

    View view;
    target.scene_sort_rcy = Utils.findRequiredViewAsType(source, R.id.scene_sort_rcy, "field 'scene_sort_rcy'", SwipeRecyclerView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // right_tv is looked up once and used both as the field and as the click source; keeping it in
    // rightTvView lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // on the button sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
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
    SceneSortAc target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scene_sort_rcy = null;
    target.center_tv = null;
    target.right_tv = null;
    target.refresh = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
