/*
 * Binds the room-sort activity's views into its fields and routes taps on `right_tv` and `back_iv`
 * to its `OnClick`, using `DebouncingOnClickListener`. The constructor fills five fields,
 * `room_sort_rcy`, `center_tv`, `right_tv`, `refresh` and `position_tv`, and keeps the two clicked
 * views. `unbind` clears those fields and listeners, and throws on a second call.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RoomSortAc_ViewBinding implements Unbinder {
  public RoomSortAc target;

  /**
   * These fields hold the clicked views only so that `unbind` can detach their listeners after the
   * target is cleared.
   */
  public View rightTvView;

  public View backView;

  public RoomSortAc_ViewBinding(final RoomSortAc target, View source) {
    this.target = target;

    View view;
    target.room_sort_rcy = Utils.findRequiredViewAsType(source, R.id.room_sort_rcy, "field 'room_sort_rcy'", SwipeRecyclerView.class);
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
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.position_tv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'position_tv'", TextView.class);
    // `back_iv` is bound only for its click and has no field in the activity.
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
    RoomSortAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else is cleared, so a repeated `unbind` is caught by
    // the check above.
    this.target = null;

    target.room_sort_rcy = null;
    target.center_tv = null;
    target.right_tv = null;
    target.refresh = null;
    target.position_tv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
