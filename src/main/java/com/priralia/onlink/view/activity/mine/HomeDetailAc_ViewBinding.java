/*
 * Connects HomeDetailAc to its layout. The constructor looks up each required view in source by
 * id, casts it to the declared field type and stores it on target, and gives twelve of the views a
 * click listener that forwards to target.OnClick. Those clickable views are also kept in this
 * object's own fields so that unbind can remove their listeners. unbind works once: it clears
 * target's fifteen view fields and every listener, and a second call throws.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeDetailAc_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  public HomeDetailAc target;

  public View titleRightTvView;

  public View detailBgView;

  public View homeNameView;

  public View homeNameIvView;

  public View chooseBgView;

  public View homeAddressView;

  public View homeMemberView;

  public View roomManageView;

  public View deviceManageView;

  public View makeOverView;

  public View deleteBtnView;

  /**
   * The activity keeps no field for back_ll, so this is the only reference to it, kept so its
   * listener can be removed.
   */
  public View backView;

  public HomeDetailAc_ViewBinding(final HomeDetailAc target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an IllegalStateException quoting the
    // description string, so a layout change fails here at bind time instead of later in the
    // activity.
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    // One lookup serves both the target field and the click listener, and the same view is kept in
    // titleRightTvView.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'OnClick'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    titleRightTvView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks from any such listener until
    // the main thread runs the reset it posts after the first, so a double tap cannot open a
    // screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Like every clickable view here, detail_bg routes to the same OnClick, which tells the views
    // apart by getId.
    view = Utils.findRequiredView(source, R.id.detail_bg, "field 'detail_bg' and method 'OnClick'");
    target.detail_bg = Utils.castView(view, R.id.detail_bg, "field 'detail_bg'", ImageView.class);
    detailBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", TextView.class);
    target.people_num = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'people_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_name, "field 'home_name' and method 'OnClick'");
    target.home_name = Utils.castView(view, R.id.home_name, "field 'home_name'", TextView.class);
    homeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_name_iv, "field 'home_name_iv' and method 'OnClick'");
    target.home_name_iv = Utils.castView(view, R.id.home_name_iv, "field 'home_name_iv'", ImageView.class);
    homeNameIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_bg, "field 'choose_bg' and method 'OnClick'");
    target.choose_bg = Utils.castView(view, R.id.choose_bg, "field 'choose_bg'", ImageView.class);
    chooseBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_address_ll, "field 'home_address_ll' and method 'OnClick'");
    target.home_address_ll = Utils.castView(view, R.id.home_address_ll, "field 'home_address_ll'", LinearLayout.class);
    homeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_member_rl, "field 'home_member_rl' and method 'OnClick'");
    target.home_member_rl = Utils.castView(view, R.id.home_member_rl, "field 'home_member_rl'", RelativeLayout.class);
    homeMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_manage_rl, "field 'room_manage_rl' and method 'OnClick'");
    target.room_manage_rl = Utils.castView(view, R.id.room_manage_rl, "field 'room_manage_rl'", RelativeLayout.class);
    roomManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_manage_rl, "field 'device_manage_rl' and method 'OnClick'");
    target.device_manage_rl = Utils.castView(view, R.id.device_manage_rl, "field 'device_manage_rl'", RelativeLayout.class);
    deviceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_over_rl, "field 'make_over_rl' and method 'OnClick'");
    target.make_over_rl = Utils.castView(view, R.id.make_over_rl, "field 'make_over_rl'", RelativeLayout.class);
    makeOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'delete_btn' and method 'OnClick'");
    target.delete_btn = Utils.castView(view, R.id.delete_btn, "field 'delete_btn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // back_ll is looked up only for its click listener and is not stored on target.
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'OnClick'");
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
    HomeDetailAc target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are nulled so the activity holds no references to the released
    // layout.
    target.title_center_tv = null;
    target.title_right_tv = null;
    target.refresh = null;
    target.detail_bg = null;
    target.detail_address = null;
    target.people_num = null;
    target.home_name = null;
    target.home_name_iv = null;
    target.choose_bg = null;
    target.home_address_ll = null;
    target.home_member_rl = null;
    target.room_manage_rl = null;
    target.device_manage_rl = null;
    target.make_over_rl = null;
    target.delete_btn = null;

    // Listeners are removed as well, because each anonymous listener holds target and would
    // otherwise keep the activity reachable from the views.
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    detailBgView.setOnClickListener(null);
    detailBgView = null;
    homeNameView.setOnClickListener(null);
    homeNameView = null;
    homeNameIvView.setOnClickListener(null);
    homeNameIvView = null;
    chooseBgView.setOnClickListener(null);
    chooseBgView = null;
    homeAddressView.setOnClickListener(null);
    homeAddressView = null;
    homeMemberView.setOnClickListener(null);
    homeMemberView = null;
    roomManageView.setOnClickListener(null);
    roomManageView = null;
    deviceManageView.setOnClickListener(null);
    deviceManageView = null;
    makeOverView.setOnClickListener(null);
    makeOverView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
