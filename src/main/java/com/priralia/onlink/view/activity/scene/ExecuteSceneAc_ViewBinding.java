/*
 * Binds ExecuteSceneAc's refresh layout, list and title views from the given root view. Clicks on
 * right_tv and back_iv go to its OnClick through ButterKnife debounced listeners. unbind nulls
 * those fields and detaches both listeners.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExecuteSceneAc_ViewBinding implements Unbinder {
  public ExecuteSceneAc target;

  public View backView;

  public View rightView;

  public ExecuteSceneAc_ViewBinding(final ExecuteSceneAc target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id or the view has another type.
    target.scene_refresh = Utils.findRequiredViewAsType(source, R.id.scene_refresh, "field 'scene_refresh'", SmartRefreshLayout.class);
    target.scene_rcy = Utils.findRequiredViewAsType(source, R.id.scene_rcy, "field 'scene_rcy'", RecyclerView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    // rightView and backView are kept only so unbind can remove their listeners.
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExecuteSceneAc target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scene_refresh = null;
    target.scene_rcy = null;
    target.center_tv = null;
    target.right_tv = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
