/*
 * Binds the room-manage activity's layout views into its fields and routes clicks on three views
 * to a single `OnClick` handler. The constructor looks up each view by id in `source`, stores it
 * in the target, and attaches a `DebouncingOnClickListener` to `right_tv`, `add_floor` and
 * `back_iv`. `unbind` must run at most once: it clears the target's view fields and detaches those
 * three listeners, and a second call throws `IllegalStateException`.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RoomManageAc_ViewBinding implements Unbinder {
  public RoomManageAc target;

  /**
   * The three View fields hold the clickable views only so that `unbind` can remove their
   * listeners after the target reference is gone.
   */
  public View rightTvView;

  public View addFloorView;

  public View backView;

  public RoomManageAc_ViewBinding(final RoomManageAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'title_center_tv'", TextView.class);
    target.floor_rcy = Utils.findRequiredViewAsType(source, R.id.floor_rcy, "field 'floor_rcy'", RecyclerView.class);
    // `findRequiredView` followed by `castView` is used because this one view is both a typed
    // field and a click source, so the untyped reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.floor_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.delete_rl = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'delete_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_floor, "field 'add_floor' and method 'OnClick'");
    target.add_floor = Utils.castView(view, R.id.add_floor, "field 'add_floor'", TextView.class);
    addFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.manage_ll = Utils.findRequiredViewAsType(source, R.id.manage_ll, "field 'manage_ll'", LinearLayout.class);
    // `back_iv` gets only a click listener and no target field, so only `backView` keeps a
    // reference to it.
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
    // The target is copied to a local and the field is nulled first, so the guard below catches a
    // repeated call.
    RoomManageAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.floor_rcy = null;
    target.right_tv = null;
    target.refresh = null;
    target.delete_rl = null;
    target.add_floor = null;
    target.manage_ll = null;

    // Detaching the listeners stops later taps from calling `OnClick` on an activity whose view
    // fields are now null.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    addFloorView.setOnClickListener(null);
    addFloorView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
