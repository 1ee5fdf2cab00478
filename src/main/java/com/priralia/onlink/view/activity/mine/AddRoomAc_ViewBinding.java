/*
 * Wires AddRoomAc to its layout. The constructor looks up each view by id and stores the ones the
 * activity uses in its public fields. It also attaches to each clickable view a listener that
 * forwards to target.OnClick, so every click lands in one switch keyed by view id. Clickable views
 * are also kept in this object's own fields, which unbind later uses to detach the listeners. The
 * constructor needs a source view whose layout contains every bound id, and unbind may run only
 * once.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class AddRoomAc_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  public AddRoomAc target;

  /**
   * Each View field here keeps a clickable view so that unbind can remove its listener. Click-only
   * views such as close are kept only here and have no field in the activity.
   */
  public View rightTvView;

  public View editRoomNameTvView;

  public View roomBgView;

  public View editNameIvView;

  public View chooseBgView;

  public View deleteBtnView;

  public View closeView;

  public View addRoomNameLlView;

  public View editRoomIconLlView;

  public View addRoomIconLlView;

  public View addPicView;

  public View transferView;

  public View sortView;

  public View floorView;

  public AddRoomAc_ViewBinding(final AddRoomAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent from the layout or the
    // view has another type. The quoted text names the field in the message, so the layout must
    // hold every bound id.
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field and then
    // given a listener, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener drops clicks that come too close after a previous one, then calls
    // doClick, which passes the view to the shared OnClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_room_name_tv, "field 'edit_room_name_tv' and method 'OnClick'");
    target.edit_room_name_tv = Utils.castView(view, R.id.edit_room_name_tv, "field 'edit_room_name_tv'", TextView.class);
    editRoomNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_bg, "field 'room_bg' and method 'OnClick'");
    target.room_bg = Utils.castView(view, R.id.room_bg, "field 'room_bg'", ImageView.class);
    roomBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views with no click role are bound by a single typed lookup and get no listener.
    target.edit_room_icon_iv = Utils.findRequiredViewAsType(source, R.id.edit_room_icon_iv, "field 'edit_room_icon_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_name_iv, "field 'edit_name_iv' and method 'OnClick'");
    target.edit_name_iv = Utils.castView(view, R.id.edit_name_iv, "field 'edit_name_iv'", ImageView.class);
    editNameIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_bg, "field 'choose_bg' and method 'OnClick'");
    target.choose_bg = Utils.castView(view, R.id.choose_bg, "field 'choose_bg'", ImageView.class);
    chooseBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edit_floor_name_tv = Utils.findRequiredViewAsType(source, R.id.edit_floor_name_tv, "field 'edit_floor_name_tv'", TextView.class);
    target.add_floor_name_tv = Utils.findRequiredViewAsType(source, R.id.add_floor_name_tv, "field 'add_floor_name_tv'", TextView.class);
    target.add_room_name_tv = Utils.findRequiredViewAsType(source, R.id.add_room_name_tv, "field 'add_room_name_tv'", TextView.class);
    target.add_room_icon_iv = Utils.findRequiredViewAsType(source, R.id.add_room_icon_iv, "field 'add_room_icon_iv'", ImageView.class);
    target.edit_ll = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'edit_ll'", LinearLayout.class);
    target.add_ll = Utils.findRequiredViewAsType(source, R.id.add_ll, "field 'add_ll'", LinearLayout.class);
    // delete_btn always gets a listener, even though initView may set it GONE; a GONE view
    // receives no clicks.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'delete_btn' and method 'OnClick'");
    target.delete_btn = Utils.castView(view, R.id.delete_btn, "field 'delete_btn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on the views are click targets only. They are looked up for the listener and kept
    // in this object, but assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_room_name_ll, "method 'OnClick'");
    addRoomNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_room_icon_ll, "method 'OnClick'");
    editRoomIconLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_room_icon_ll, "method 'OnClick'");
    addRoomIconLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pic, "method 'OnClick'");
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer, "method 'OnClick'");
    transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort, "method 'OnClick'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floor, "method 'OnClick'");
    floorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRoomAc target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the views are no longer held after unbinding. Code
    // touching them afterwards sees null.
    target.center_tv = null;
    target.right_tv = null;
    target.edit_room_name_tv = null;
    target.room_bg = null;
    target.edit_room_icon_iv = null;
    target.edit_name_iv = null;
    target.choose_bg = null;
    target.edit_floor_name_tv = null;
    target.add_floor_name_tv = null;
    target.add_room_name_tv = null;
    target.add_room_icon_iv = null;
    target.edit_ll = null;
    target.add_ll = null;
    target.delete_btn = null;

    // Each listener is detached before its reference is dropped, because each listener holds the
    // activity through target.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    editRoomNameTvView.setOnClickListener(null);
    editRoomNameTvView = null;
    roomBgView.setOnClickListener(null);
    roomBgView = null;
    editNameIvView.setOnClickListener(null);
    editNameIvView = null;
    chooseBgView.setOnClickListener(null);
    chooseBgView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    addRoomNameLlView.setOnClickListener(null);
    addRoomNameLlView = null;
    editRoomIconLlView.setOnClickListener(null);
    editRoomIconLlView = null;
    addRoomIconLlView.setOnClickListener(null);
    addRoomIconLlView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    transferView.setOnClickListener(null);
    transferView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    floorView.setOnClickListener(null);
    floorView = null;
  }
}
