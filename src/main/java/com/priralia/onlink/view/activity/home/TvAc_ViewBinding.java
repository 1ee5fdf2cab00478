/*
 * Looks up the views of a TvAc layout by resource id, stores them in the activity's fields, and
 * routes clicks on icon_bg, back_iv and edit_tv to the activity's single OnClick handler through
 * debouncing listeners. The constructor does all binding in one pass. unbind reverses it by
 * nulling each activity field it set and detaching the three listeners. The target reference also
 * serves as the bound flag, so unbind may run only once per binder.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Keeps the bound activity and the three clickable views so that unbind can reach exactly what the
 * constructor touched.
 */
public class TvAc_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to reject a second call.
   */
  public TvAc target;

  /**
   * Held only for unbind. icon_bg is also stored on the activity, but unbind nulls that field
   * before removing the listener, so this reference is the one used to detach it.
   */
  public View iconBgView;

  public View backButtonView;

  public View settingsButtonView;

  /**
   * Each findRequired call throws if the id is absent from source, and the description string
   * names the field or method in the error. A throw stops the rest of the binding, so fields
   * assigned before it stay set on the activity.
   */
  public TvAc_ViewBinding(final TvAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the class, so a layout with a non-TextView under
    // title_place fails here rather than at a later use.
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // The five pad views are taken as plain View, so any widget type is accepted for them.
    target.mCenterView = Utils.findRequiredView(source, R.id.mCenterView, "field 'mCenterView'");
    target.mBottomView = Utils.findRequiredView(source, R.id.mBottomView, "field 'mBottomView'");
    target.mLeftView = Utils.findRequiredView(source, R.id.mLeftView, "field 'mLeftView'");
    target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
    target.mRightView = Utils.findRequiredView(source, R.id.mRightView, "field 'mRightView'");
    target.switch_tv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switch_tv'", TextView.class);
    target.mute_tv = Utils.findRequiredViewAsType(source, R.id.mute_tv, "field 'mute_tv'", TextView.class);
    target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);
    target.menu_tv = Utils.findRequiredViewAsType(source, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    target.volume_add_tv = Utils.findRequiredViewAsType(source, R.id.volume_add_tv, "field 'volume_add_tv'", TextView.class);
    target.channel_add_tv = Utils.findRequiredViewAsType(source, R.id.channel_add_tv, "field 'channel_add_tv'", TextView.class);
    target.volume_reduce_tv = Utils.findRequiredViewAsType(source, R.id.volume_reduce_tv, "field 'volume_reduce_tv'", TextView.class);
    target.channel_reduce_tv = Utils.findRequiredViewAsType(source, R.id.channel_reduce_tv, "field 'channel_reduce_tv'", TextView.class);
    target.num_1_tv = Utils.findRequiredViewAsType(source, R.id.num_1_tv, "field 'num_1_tv'", TextView.class);
    target.num_2_tv = Utils.findRequiredViewAsType(source, R.id.num_2_tv, "field 'num_2_tv'", TextView.class);
    target.num_3_tv = Utils.findRequiredViewAsType(source, R.id.num_3_tv, "field 'num_3_tv'", TextView.class);
    target.num_4_tv = Utils.findRequiredViewAsType(source, R.id.num_4_tv, "field 'num_4_tv'", TextView.class);
    target.num_5_tv = Utils.findRequiredViewAsType(source, R.id.num_5_tv, "field 'num_5_tv'", TextView.class);
    target.num_6_tv = Utils.findRequiredViewAsType(source, R.id.num_6_tv, "field 'num_6_tv'", TextView.class);
    target.num_7_tv = Utils.findRequiredViewAsType(source, R.id.num_7_tv, "field 'num_7_tv'", TextView.class);
    target.num_8_tv = Utils.findRequiredViewAsType(source, R.id.num_8_tv, "field 'num_8_tv'", TextView.class);
    target.num_9_tv = Utils.findRequiredViewAsType(source, R.id.num_9_tv, "field 'num_9_tv'", TextView.class);
    target.num_0_tv = Utils.findRequiredViewAsType(source, R.id.num_0_tv, "field 'num_0_tv'", TextView.class);
    target.center_iv = Utils.findRequiredViewAsType(source, R.id.center_iv, "field 'center_iv'", ImageView.class);
    target.right_iv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.top_iv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'top_iv'", ImageView.class);
    target.bottom_iv = Utils.findRequiredViewAsType(source, R.id.bottom_iv, "field 'bottom_iv'", ImageView.class);
    // icon_bg is both a field and a click target, so the view is found once with a description
    // covering both uses and then cast separately; the cast fails if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.icon_bg, "field 'icon_bg' and method 'OnClick'");
    target.icon_bg = Utils.castView(view, R.id.icon_bg, "field 'icon_bg'", ImageView.class);
    iconBgView = view;
    // The listener passes the clicked view itself, so OnClick must tell icon_bg, back_iv and
    // edit_tv apart by id. Rapid repeat taps are filtered by the debouncing base class before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", SmartRefreshLayout.class);
    // back_iv and edit_tv are not stored on the activity; the binder keeps them only so their
    // listeners can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "method 'OnClick'");
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before anything else, so a second unbind fails
    // fast with the exception instead of walking already-null fields.
    TvAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected even if the activity outlives its
    // layout; activity code that touches them after unbind sees null.
    target.title_place = null;
    target.mCenterView = null;
    target.mBottomView = null;
    target.mLeftView = null;
    target.mTopView = null;
    target.mRightView = null;
    target.switch_tv = null;
    target.mute_tv = null;
    target.back_tv = null;
    target.menu_tv = null;
    target.volume_add_tv = null;
    target.channel_add_tv = null;
    target.volume_reduce_tv = null;
    target.channel_reduce_tv = null;
    target.num_1_tv = null;
    target.num_2_tv = null;
    target.num_3_tv = null;
    target.num_4_tv = null;
    target.num_5_tv = null;
    target.num_6_tv = null;
    target.num_7_tv = null;
    target.num_8_tv = null;
    target.num_9_tv = null;
    target.num_0_tv = null;
    target.center_iv = null;
    target.right_iv = null;
    target.left_iv = null;
    target.top_iv = null;
    target.bottom_iv = null;
    target.icon_bg = null;
    target.tv_refresh = null;

    // Removing the listeners drops the anonymous listeners, and the target they captured, from the
    // views; the binder's own references are then cleared so it keeps no view alive.
    iconBgView.setOnClickListener(null);
    iconBgView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
  }
}
