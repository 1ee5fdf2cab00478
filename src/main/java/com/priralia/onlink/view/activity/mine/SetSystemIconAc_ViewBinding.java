/*
 * Binds SetSystemIconAc's views and its two click targets when constructed, and releases them
 * again in unbind.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SetSystemIconAc_ViewBinding implements Unbinder {
  public SetSystemIconAc target;

  public View backView;

  /**
   * Held, like backView, so that unbind can detach the listener.
   */
  public View rightView;

  public SetSystemIconAc_ViewBinding(final SetSystemIconAc target, View source) {
    this.target = target;

    View view;
    target.icon_refresh = Utils.findRequiredViewAsType(source, R.id.icon_refresh, "field 'icon_refresh'", SmartRefreshLayout.class);
    target.icon_rcy = Utils.findRequiredViewAsType(source, R.id.icon_rcy, "field 'icon_rcy'", RecyclerView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // right_tv is both a bound field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightView = view;
    // Both listeners are debounced and route to the same OnClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_img, "method 'OnClick'");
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
    SetSystemIconAc target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_refresh = null;
    target.icon_rcy = null;
    target.center_tv = null;
    target.right_tv = null;

    // The listeners are removed before the references are dropped.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
