/*
 * Wires a DeviceSortAc layout's views into its fields and sends clicks on the right-hand text and
 * the back icon to its OnClick method; unbind undoes all of it. The constructor looks up each view
 * by id in the given source view. Utils.findRequiredView throws if an id is absent, and the quoted
 * description names the field or method that needed it.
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

public class DeviceSortAc_ViewBinding implements Unbinder {
  public DeviceSortAc target;

  /**
   * Kept so unbind can detach the click listener; the same view is also stored in target.right_tv.
   */
  public View rightTvView;

  public View backView;

  public DeviceSortAc_ViewBinding(final DeviceSortAc target, View source) {
    this.target = target;

    View view;
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The layout id sort_refresh feeds the target field named refresh.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.sort_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.sort_rcy = Utils.findRequiredViewAsType(source, R.id.sort_rcy, "field 'sort_rcy'", RecyclerView.class);
    target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
    // back_iv has no field on the target; only its listener is bound, so backView is the only
    // reference kept to it.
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
    DeviceSortAc target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.right_tv = null;
    target.refresh = null;
    target.sort_rcy = null;
    target.area_tv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
