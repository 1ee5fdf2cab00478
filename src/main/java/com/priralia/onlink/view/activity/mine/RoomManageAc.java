/*
 * Lists a house's floors in a pull-to-refresh list, each floor row holding its own nested list of
 * rooms, and keeps that list in step with the server. initView picks the house id and builds the
 * adapters. initData loads the floors once, then reloads them on a pull, on the sort event, after
 * a child screen answers 100, and after a floor rename succeeds; the last two also post
 * "RefreshStructure" across processes. The editMode flag is state shared by the toolbar and both
 * adapters: toggling it runs showEditMode, which rebinds every row so each floor and room shows or
 * hides its delete button.
 */
package com.priralia.onlink.view.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.adapter.roomadapter.RoomItem;
import com.priralia.onlink.bean.AddFloorBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.json.AddFloorJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.ui.mine.callback.DismissDialogCallback;
import app.ui.mine.callback.RoomDeleteCallback;
import app.viewmodel.HouseViewModel;

import java.util.List;

/**
 * 房间管理: the floors of a house with their rooms. A room opens AddRoomAc to edit it; each floor
 * can be renamed, deleted, sorted (RoomSortAc) or given a new room; add_floor opens AddFloorAc.
 * right_tv switches the delete buttons on and off.
 */
public class RoomManageAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView title_center_tv;
    @BindView(R.id.floor_rcy)
    public RecyclerView floor_rcy;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.floor_refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.delete_rl)
    public RelativeLayout delete_rl;
    @BindView(R.id.add_floor)
    public TextView add_floor;
    @BindView(R.id.manage_ll)
    public LinearLayout manage_ll;

    /**
     * Assigned in initViewModel; every server call in this class goes through it.
     */
    public HouseViewModel viewModel;
    /**
     * Null when the activity starts without the extra; the RoomItem bundles then carry a null
     * accountRole.
     */
    public HomeDetailBean homeDetail;
    /**
     * Outer list adapter, one row per floor; loadFloors replaces its items.
     */
    public FooterLoadAdapter<HomeHouseListBean.HouseFloorsBean> floorAdapter;
    /**
     * In edit mode every floor and room shows its delete button, and the add-floor bar is hidden.
     */
    public boolean editMode = false;

    @OnClick({R.id.back_iv, R.id.right_tv, R.id.add_floor})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                // Each tap flips the mode, so taps alternate between edit and complete.
                editMode = !editMode;
                showEditMode();
                break;
            case R.id.add_floor:
                Bundle bundle = new Bundle();
                bundle.putString("typeKey", "room");
                // The result comes back to onActivityResult, which checks only resultCode, so
                // request code 101 is never compared there.
                ActivityNavigator.startForResult(this, AddFloorAc.class, bundle, 101);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_manage;
    }

    @Override
    public void initView() {
        homeDetail = getIntent().getParcelableExtra("homeDetailBean");
        // The house shown by HomeDetailAc may differ from the session's current house.
        if (homeDetail != null && StringUtils.isNotEmpty(homeDetail.getHouseId())) {
            houseId = homeDetail.getHouseId();
        }
        title_center_tv.setText(R.string.room_manage);
        right_tv.setVisibility(View.VISIBLE);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
        // bindItems runs for each floor row and builds a fresh room adapter every time, so a
        // rebind through notifyDataSetChanged carries the current editMode into both levels.
        floorAdapter = new FooterLoadAdapter<HomeHouseListBean.HouseFloorsBean>(this, R.layout.item_floor_manage) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeHouseListBean.HouseFloorsBean> items) {
                HomeHouseListBean.HouseFloorsBean floor = items.get(position);
                TextView floor_name_tv = holder.getView(R.id.floor_name_tv);
                ImageView edit_floor_iv = holder.getView(R.id.edit_floor_iv);
                ImageView delete_floor_iv = holder.getView(R.id.delete_floor_iv);
                TextView add_room_tv = holder.getView(R.id.add_room_tv);
                TextView room_sort_tv = holder.getView(R.id.room_sort_tv);
                RecyclerView room_rcy = holder.getView(R.id.room_rcy);
                floor_name_tv.setText(floor.getName());
                delete_floor_iv.setVisibility(editMode ? View.VISIBLE : View.GONE);
                // Listeners are set again on every bind, so a recycled row acts on the floor it
                // now shows.
                edit_floor_iv.setOnClickListener(v -> showFloorNameDialog(floor));
                delete_floor_iv.setOnClickListener(v -> showDeleteFloorDialog(floor));
                add_room_tv.setOnClickListener(v -> {
                    // A checked RoomItem tells AddRoomAc to add a room; the floor name and id
                    // travel in its icon and roomType fields.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("roomBean", new RoomItem(null, null, null, floor.getId(), floor.getName(), null, true, true));
                    bundle.putString("accountRole", homeDetail == null ? null : homeDetail.getAccountRole());
                    ActivityNavigator.startForResult(RoomManageAc.this, AddRoomAc.class, bundle);
                });
                room_sort_tv.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("floorBean", floor);
                    // RoomSortAc is not started for a result; it reports back through the
                    // refreshSortFlag event observed in initData.
                    ActivityNavigator.startWithBundle(RoomManageAc.this, RoomSortAc.class, bundle);
                });
                FooterLoadAdapter<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean> roomAdapter =
                        new FooterLoadAdapter<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean>(RoomManageAc.this, R.layout.item_room_manage) {
                            @Override
                            public void bindItems(ItemViewHolder roomHolder, int roomPosition, List<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean> rooms) {
                                HomeHouseListBean.HouseFloorsBean.HouseRoomsBean room = rooms.get(roomPosition);
                                ImageView room_icon_iv = roomHolder.getView(R.id.room_icon_iv);
                                TextView room_name_tv = roomHolder.getView(R.id.room_name_tv);
                                ImageView delete_room_iv = roomHolder.getView(R.id.delete_room_iv);
                                ImageLoader.load(context, room.getIcon(), room_icon_iv);
                                room_name_tv.setText(room.getName());
                                delete_room_iv.setVisibility(editMode ? View.VISIBLE : View.GONE);
                                // A new DeleteRoomListener is made per bind and holds this room,
                                // so a recycled row deletes the room it currently shows.
                                delete_room_iv.setOnClickListener(new DeleteRoomListener(RoomManageAc.this, room));
                                roomHolder.itemView.setOnClickListener(v -> {
                                    // An unchecked RoomItem opens AddRoomAc on this room: its icon
                                    // goes in roomCode and its picture in iconSelected.
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("roomBean", new RoomItem(room.getId(), room.getName(), room.getIcon(),
                                            floor.getId(), floor.getName(), room.getPic(), false, true));
                                    bundle.putString("accountRole", homeDetail == null ? null : homeDetail.getAccountRole());
                                    ActivityNavigator.startForResult(RoomManageAc.this, AddRoomAc.class, bundle);
                                });
                            }
                        };
                room_rcy.setLayoutManager(new LinearLayoutManager(RoomManageAc.this));
                room_rcy.setAdapter(roomAdapter);
                // Rooms come from the floor bean, so they change only when loadFloors replaces the
                // whole floor list.
                roomAdapter.setItems(floor.getHouseRooms());
            }
        };
        floor_rcy.setLayoutManager(new LinearLayoutManager(this));
        floor_rcy.setAdapter(floorAdapter);
        // Called once here so the button text and bars match editMode false before any data
        // arrives; floorAdapter is already assigned above, which matters because showEditMode
        // notifies it.
        showEditMode();
    }

    @Override
    public void initData() {
        // The first load passes false, so it never tries to finish a refresh that was not started;
        // pull-to-refresh loads pass true.
        loadFloors(false);
        refresh.setOnRefreshListener(refreshLayout -> loadFloors(true));
        // RoomSortAc posts this after its changes were saved.
        LiveEventBus.get("refreshSortFlag", Boolean.class).observe(this, aBoolean -> refresh.autoRefresh());
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddRoomAc and AddFloorAc answer 100 after a change.
        if (resultCode == 100) {
            refresh.autoRefresh();
            // Screens that listen for "RefreshStructure" reload too, since the floor structure has
            // changed.
            postRefreshStructureStatic(this);
        }
    }

    /**
     * Loads the house structure; isRefresh ends the pull-to-refresh.
     */
    public final void loadFloors(boolean isRefresh) {
        viewModel.getHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> data) {
                // The refresh is finished before the code is checked, so the spinner stops
                // whatever the server answered.
                if (isRefresh) {
                    refresh.finishRefresh(true);
                }
                // Only a 200 with data replaces the list; any other answer keeps the floors
                // already shown.
                if (data.getCode() == 200 && data.getData() != null) {
                    floorAdapter.setItems(data.getData().getHouseFloors());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    // On failure the refresh ends with false and the old list stays on screen.
                    refresh.finishRefresh(false);
                }
            }
        }, houseId);
    }

    public final void showEditMode() {
        // Example: with editMode true, right_tv reads complete, delete_rl shows, manage_ll hides,
        // and every floor and room rebinds with its delete button visible.
        right_tv.setText(editMode ? R.string.complete : R.string.edit);
        delete_rl.setVisibility(editMode ? View.VISIBLE : View.GONE);
        manage_ll.setVisibility(editMode ? View.GONE : View.VISIBLE);
        floorAdapter.notifyDataSetChanged();
    }

    /**
     * 修改楼层名称
     */
    public void showFloorNameDialog(HomeHouseListBean.HouseFloorsBean floor) {
        // A new dialog is built on every call, so its EditText always starts from the floor's
        // current name.
        final Dialog dialog = new Dialog(this, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.sysset_view_dialog_rename, null);
        dialog.setContentView(view);
        TextView title = view.findViewById(R.id.living_room_title);
        EditText floorName = view.findViewById(R.id.et_child_room);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        TextView ok = view.findViewById(R.id.ok_tv);
        title.setText(R.string.edit_floor);
        floorName.setHint(R.string.please_input_floor_name);
        floorName.setText(floor.getName());
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            // Every close path of this dialog sets the background alpha back to 1.0.
            setBackgroundAlpha(1.0f);
        });
        ok.setOnClickListener(v -> {
            // An empty name shows a toast and returns before the request, so the dialog stays open
            // for another try.
            if (StringUtils.isEmpty(floorName.getText().toString())) {
                CustomToast.showText(context, getString(R.string.please_input_floor_name));
                return;
            }
            // The dialog closes right after the request is sent, without waiting for an answer; on
            // an error nothing is shown and the list is not reloaded.
            viewModel.updateFloor(new Callback<BaseDataBean<AddFloorBean>>() {
                @Override
                public void onSuccess(BaseDataBean<AddFloorBean> data) {
                    if (data.getCode() == 200) {
                        refresh.autoRefresh();
                        postRefreshStructureStatic(RoomManageAc.this);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }, houseId, floor.getId(), new AddFloorJson(floorName.getText().toString(), null));
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        showCentered(dialog);
    }

    /**
     * 删除楼层: the dialog stays open until the server accepts the delete (DismissDialogCallback).
     */
    public void showDeleteFloorDialog(HomeHouseListBean.HouseFloorsBean floor) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.sysset_view_dialog_general, null);
        dialog.setContentView(view);
        TextView title = view.findViewById(R.id.dialog_title);
        TextView content = view.findViewById(R.id.dialog_hint);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        TextView ok = view.findViewById(R.id.ok_tv);
        title.setText(R.string.delete_floor);
        content.setText(String.format(getString(R.string.whether_delete_floor), floor.getName()));
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // Each tap on ok sends the delete for this floor's id in the house chosen in initView.
        ok.setOnClickListener(v -> viewModel.deleteFloor(new DismissDialogCallback(this, dialog), houseId, floor.getId()));
        showCentered(dialog);
    }

    /**
     * Sizes the dialog window to its content, centers it, and turns off closing on an outside tap,
     * so the dialog's own buttons are the way to close it by touch.
     */
    public final void showCentered(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The event is posted across processes, so observers in other processes of the app receive it
     * as well.
     */
    public static void postRefreshStructureStatic(RoomManageAc ac) {
        LiveEventBus.get("RefreshStructure").postAcrossProcess(true);
    }

    public static Context contextForNewRoom(RoomManageAc ac) {
        return ac.context;
    }

    /**
     * Asks before deleting a room; RoomDeleteCallback refreshes the list through outer.
     */
    public static class DeleteRoomListener implements View.OnClickListener, OnConfirmListener {
        /**
         * A reference to the activity lets this static class reach the view model, house id,
         * context and strings of the activity.
         */
        public final RoomManageAc outer;
        public final HomeHouseListBean.HouseFloorsBean.HouseRoomsBean room;

        public DeleteRoomListener(RoomManageAc outer, HomeHouseListBean.HouseFloorsBean.HouseRoomsBean room) {
            this.outer = outer;
            this.room = room;
        }

        @Override
        public void onClick(View v) {
            // The confirm popup closes on back, on an outside tap, or after either button; this
            // listener is passed in as the confirm action.
            XPopup.Builder builder = new XPopup.Builder(outer.context);
            builder.dismissOnBackPressed(true);
            builder.dismissOnTouchOutside(true);
            builder.autoDismiss(true);
            builder.asConfirm(outer.getString(R.string.delete_room), String.format(outer.getString(R.string.whether_delete_room), room.getName()),
                    outer.getString(R.string.cancel), outer.getString(R.string.confirm), this, null, false).show();
        }

        @Override
        public void onConfirm() {
            // outer.houseId is read when the user confirms, so the delete goes to the house chosen
            // in initView.
            outer.viewModel.deleteRoom(new RoomDeleteCallback(this), outer.houseId, room.getId());
        }
    }
}
