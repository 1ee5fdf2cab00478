/*
 * Lets the user reorder one floor's rooms by dragging and remove rooms through a swipe menu, then
 * submits the changes from the finish button. `initView` keeps the starting room order in
 * `houseRooms` and fills `roomAdapter`, whose list changes as the user edits. On finish, `OnClick`
 * compares the two lists: it sends a single sort request for rooms whose position changed and one
 * delete request for each room that is missing. It also opens a result dialog whose adapters fill
 * in as the callbacks arrive. The dialog is built by `showSortDialog` before any request is sent,
 * so both result adapters exist when a callback fires.
 */
package com.priralia.onlink.view.activity.mine;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.json.RoomSortJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.HouseRoomAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.DimenUtil;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 户型排序页面
 */
public class RoomSortAc extends BaseAc {

    @BindView(R.id.room_sort_rcy)
    public SwipeRecyclerView room_sort_rcy;
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    /**
     * Read from the intent in `initView`; its id goes into every sort entry, and its room list
     * seeds both `houseRooms` and the adapter.
     */
    public HomeHouseListBean.HouseFloorsBean floorBean;
    public FooterLoadAdapter<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean> roomSelectAdapter;
    /**
     * `resultAdapter` and `roomSelectAdapter` are recreated on every `showSortDialog` call, so
     * callbacks always update the dialog opened most recently.
     */
    public FooterLoadAdapter<Boolean> resultAdapter;
    public HouseRoomAdapter roomAdapter;
    /**
     * This is a separate `ArrayList`, so dragging in `roomAdapter` never changes its order; it
     * stays the reference for the starting positions and sort numbers.
     */
    public List<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean> houseRooms = new ArrayList<>();
    /**
     * Rebuilt on each finish tap; it holds the rooms whose delete requests go out, or a single
     * "-1" placeholder when nothing changed.
     */
    public List<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean> deleteList = new ArrayList<>();
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.position_tv)
    public TextView position_tv;
    public HouseViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.ac_room_sort_al;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back_iv, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                List<RoomSortJson> list = new ArrayList<>();
                // Cleared first so a second tap on finish doesn't resend deletes left over from
                // the previous tap.
                deleteList.clear();
                boolean dialog = false;
                // The dialog opens before any request starts; its lists start empty and fill in as
                // the callbacks below add items.
                showSortDialog();

                List<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean> roomList = roomAdapter.getData();
                if (roomList != null && roomAdapter.getData().size() > 0) {
                    List<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean> roomBeans = new ArrayList<>(roomAdapter.getData());
                    // `Collectors.toMap` without a merge function throws `IllegalStateException`
                    // if two rooms share an id.
                    Map<String, HomeHouseListBean.HouseFloorsBean.HouseRoomsBean> roomMap = roomBeans.stream().collect(Collectors.toMap(HomeHouseListBean.HouseFloorsBean.HouseRoomsBean::getId, roomsBean -> roomsBean));

                    // Every original room missing from the adapter goes to deleteList, and a null
                    // placeholder is added at its original index. For example, with rooms A,B,C
                    // and B deleted, the copy becomes A,null,C, so the indexes line up again
                    // with houseRooms.
                    for (int i = 0; i < houseRooms.size(); i++) {
                        if (!roomMap.containsKey(houseRooms.get(i).getId())) {
                            deleteList.add(houseRooms.get(i));
                            // These placeholders go into the copy only, so the data shown
                            // by roomAdapter contains no nulls.
                            roomBeans.add(i, null);
                        }
                    }

                    for (int i = 0; i < roomBeans.size(); i++) {
                        // A slot is skipped when it holds a null placeholder for a deleted room or
                        // the same room as before; any other slot marks that a sort request is
                        // needed.
                        if (roomBeans.get(i) == null || Objects.equals(roomBeans.get(i).getId(), houseRooms.get(i).getId())) {
                            continue;
                        }else{
                            dialog = true;
                        }

                        // Each moved room takes the sort number of the slot it now fills. For
                        // A,B,C with sort numbers 1,2,3 dragged to C,A,B, the entries are (C,1),
                        // (A,2), (B,3). For A,B,C with B deleted and the rest shown as C,A, the
                        // copy becomes C,null,A and the entries are (C,1) and (A,3).
                        list.add(new RoomSortJson(floorBean.getId(), roomBeans.get(i).getId(), houseRooms.get(i).getSortNo()));

                    }

                    // The sort request goes out only if at least one position changed. Its result
                    // is shown as a single true or false item in `resultAdapter`.
                    if (dialog) {
                        viewModel.sortRooms(new Callback<BaseDataBean<String>>() {
                            @Override
                            public void onError(Throwable throwable) {
                                if (resultAdapter != null) {
                                    List<Boolean> bodyList = new ArrayList<>();
                                    bodyList.add(false);
                                    resultAdapter.setItems(bodyList);
                                }
                            }

                            @Override
                            public void onSuccess(BaseDataBean<String> baseDataBean) {
                                List<Boolean> slaveList = new ArrayList<>();
                                // A response code of 200 counts as success; any other code, like
                                // the error path, shows the fail icon.
                                if (baseDataBean.getCode() == 200) {
                                    slaveList.add(true);
                                } else {
                                    slaveList.add(false);
                                }
                                resultAdapter.setItems(slaveList);
                            }
                        }, houseId, list);
                    }

                } else {
                    // When the adapter is empty, every starting room counts as deleted.
                    if (houseRooms.size() > 0) {
                        for (int i = 0; i < houseRooms.size(); i++) {
                            deleteList.add(houseRooms.get(i));
                        }
                    }
                }

                if (deleteList.size() > 0) {
                    for (int i = 0; i < deleteList.size(); i++) {
                        // `i` is copied to an effectively final local so each anonymous callback
                        // can update its own room in `deleteList`.
                        int position = i;
                        viewModel.deleteRoom(new Callback<BaseDataBean<String>>() {
                            @Override
                            public void onError(Throwable throwable) {
                                // The room's select flag holds that room's delete result, which
                                // the dialog shows as a success or fail icon.
                                deleteList.get(position).setSelect(false);
                                if (roomSelectAdapter != null) {
                                    roomSelectAdapter.setItems(deleteList);
                                    roomSelectAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onSuccess(BaseDataBean<String> baseDataBean) {
                                // Each callback resubmits the whole `deleteList`, so rooms whose
                                // requests haven't returned yet show with their current flag until
                                // their own callback runs.
                                if (baseDataBean.getCode() == 200) {
                                    deleteList.get(position).setSelect(true);
                                } else {
                                    deleteList.get(position).setSelect(false);
                                }
                                if (roomSelectAdapter != null) {
                                    roomSelectAdapter.setItems(deleteList);
                                    roomSelectAdapter.notifyDataSetChanged();
                                }

                            }
                        }, houseId, deleteList.get(i).getId());
                    }
                }

                // With no moves and no deletes, no request is sent. The dialog instead shows a
                // single "-1" placeholder, which `bindItems` draws without an icon and without the
                // cancel button.
                if (!dialog && deleteList.size() == 0) {
                    HomeHouseListBean.HouseFloorsBean.HouseRoomsBean roomsBean = new HomeHouseListBean.HouseFloorsBean.HouseRoomsBean();
                    roomsBean.setName(getString(R.string.empty_room));
                    roomsBean.setId("-1");
                    deleteList.add(roomsBean);
                    roomSelectAdapter.setItems(deleteList);
                } else {
                    // The structure-refresh event is posted as soon as the requests are started,
                    // before any result has come back.
                    LiveEventBus.get("RefreshStructure").postAcrossProcess(true);
                }
                break;
        }
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.room_sort));
        right_tv.setText(R.string.finish);
        right_tv.setTextColor(getColor(R.color.text_caec));
        // Finish stays grey and disabled until a drag starts or a room is removed from the swipe
        // menu.
        right_tv.setEnabled(false);
        right_tv.setVisibility(View.VISIBLE);
        floorBean = getIntent().getParcelableExtra("floorBean");
        // `floorBean` must be non-null here; a missing "floorBean" extra would fail on this line.
        position_tv.setText(getString(R.string.floor) + ":" + floorBean.getName());
        room_sort_rcy.setLayoutManager(new LinearLayoutManager(this));
        room_sort_rcy.setItemViewSwipeEnabled(false);
        room_sort_rcy.setSwipeMenuCreator(swipeMenuCreator);
        room_sort_rcy.setOnItemMenuClickListener(swipeMenuItemClickListener);
        // The rooms are copied one by one into `houseRooms`, so later drags in the adapter don't
        // reorder it.
        for (int i = 0; i < floorBean.getHouseRooms().size(); i++) {
            houseRooms.add(floorBean.getHouseRooms().get(i));
        }
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        // Pull-to-refresh and load-more are both off; the cancel button in the dialog is the only
        // caller of `autoRefresh`.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);


        OnItemDragListener onItemDraListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;

                // Starting a drag fades the row background from light grey to white over 300 ms,
                // and ending the drag fades it back.
                int colorFrom = Color.rgb(245, 245, 245);
                int colorTo = Color.WHITE;

                //兼容低版本
                if (Build.VERSION.SDK_INT >= 21) {
                    ValueAnimator va = ValueAnimator.ofArgb(colorFrom, colorTo);
                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    va.setDuration(300);
                    va.start();
                }
                // Any drag counts as an edit and enables finish, even if the row is dropped back
                // at its starting position.
                right_tv.setTextColor(getColor(R.color.text_black_c1));
                right_tv.setEnabled(true);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder srcViewHolder, int from, RecyclerView.ViewHolder targetViewHolder, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;

                int colorFrom = Color.WHITE;
                int colorTo = Color.rgb(245, 245, 245);
                //兼容低版本
                if (Build.VERSION.SDK_INT >= 21) {
                    ValueAnimator va = ValueAnimator.ofArgb(colorFrom, colorTo);
                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());

                        }
                    });
                    va.setDuration(300);
                    va.start();
                }
            }
        };

        roomAdapter = new HouseRoomAdapter();
        roomAdapter.getDraggableModule().setDragEnabled(true);
        roomAdapter.getDraggableModule().setOnItemDragListener(onItemDraListener);
        // Tapping a row's delete view only opens its swipe menu; the room is removed only when the
        // menu item itself is tapped.
        roomAdapter.addChildClickViewIds(R.id.delete_tv);
        roomAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.delete_tv) {
                    room_sort_rcy.smoothOpenRightMenu(position);
                }
            }
        });
        roomAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(48);
        room_sort_rcy.setAdapter(roomAdapter);
        // The adapter is filled after the drag and click setup, so the rows it shows are already
        // draggable.
        roomAdapter.setList(floorBean.getHouseRooms());

    }

    @Override
    public ViewModel initViewModel() {
        // The view model is scoped to this activity and stored in a field, which `OnClick` uses
        // for the sort and delete requests.
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    /**
     * Every row gets one right-side menu item, 60 dp wide and as tall as the row, with white text
     * on the red selector background.
     */
    public SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = DimenUtil.dp2px(context, 60f);
        SwipeMenuItem deleteItem = new SwipeMenuItem(context).setBackground(R.color.selector_main_red);
        deleteItem.setText("删除");
        deleteItem.setTextColor(Color.WHITE);
        deleteItem.setWidth(width);
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    };

    public OnItemMenuClickListener swipeMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            // The menu is closed first. Only a direction of -1 removes the row from the adapter,
            // and the removal also enables finish.
            if (menuBridge.getDirection() == -1) {
                roomAdapter.removeAt(position);
                right_tv.setTextColor(getColor(R.color.text_black_c1));
                right_tv.setEnabled(true);
            }
        }
    };

    public void showSortDialog() {
        // Two lists are built here: `body_rcy` shows the sort result, and `upload_bottom_ll` shows
        // each deleted room or the "-1" placeholder.
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_al, null);
        dialog.setContentView(view);
        TextView upload_cancel_tv = view.findViewById(R.id.upload_cancel_tv);
        TextView title_tv = view.findViewById(R.id.title_tv);
        RecyclerView body_rcy = view.findViewById(R.id.body_rcy);
        TextView empty_left = view.findViewById(R.id.empty_left);
        TextView upload_confirm_tv = view.findViewById(R.id.upload_confirm_tv);
        RecyclerView upload_bottom_ll = view.findViewById(R.id.upload_bottom_ll);
        resultAdapter = new FooterLoadAdapter<Boolean>(this, R.layout.item_image_text_al) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<Boolean> list) {
                TextView mac_tv = holder.getView(R.id.mac_tv);
                ImageView checkbox = holder.getView(R.id.checkbox);
                // Every result row shows the same room-sort label at 16 sp; only the icon depends
                // on the Boolean.
                mac_tv.setText(getString(R.string.room_sort));
                mac_tv.setTextSize(16);
                if (list.get(position)) {
                    Glide.with(context).load(R.drawable.success_icon).into(checkbox);
                } else {
                    Glide.with(context).load(R.drawable.fail_icon).into(checkbox);
                }
            }
        };
        body_rcy.setLayoutManager(new LinearLayoutManager(this));
        body_rcy.setAdapter(resultAdapter);
        title_tv.setText(getString(R.string.drag_hint));

        empty_left.setText(getString(R.string.cancel));
        (roomSelectAdapter = new FooterLoadAdapter<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean>(this, R.layout.item_image_text_al) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean> list) {
                HomeHouseListBean.HouseFloorsBean.HouseRoomsBean roomsBean = list.get(position);
                TextView mac_tv = holder.getView(R.id.mac_tv);
                ImageView checkbox = holder.getView(R.id.checkbox);
                TextView name_tv = holder.getView(R.id.name_tv);
                name_tv.setVisibility(View.GONE);
                mac_tv.setText(roomsBean.getName());
                // `empty_left` is the cancel button, so binding the placeholder row hides it and
                // leaves only confirm; any other room shows it again.
                if (roomsBean.getId().equals("-1")) {
                    empty_left.setVisibility(View.GONE);
                    checkbox.setVisibility(View.GONE);
                } else {
                    empty_left.setVisibility(View.VISIBLE);
                    checkbox.setVisibility(View.VISIBLE);
                }

                if (roomsBean.isSelect()) {
                    Glide.with(context).load(R.drawable.success_icon).into(checkbox);
                } else {
                    Glide.with(context).load(R.drawable.fail_icon).into(checkbox);
                }
            }
        }).setEmptyLayoutRes(R.layout.layout_empty);
        upload_bottom_ll.setLayoutManager(new LinearLayoutManager(this));
        upload_bottom_ll.setAdapter(roomSelectAdapter);
        // Cancel calls refresh.autoRefresh(), closes the dialog and restores the window alpha.
        upload_cancel_tv.setOnClickListener(view1 -> {
            refresh.autoRefresh();
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // Confirm posts the sort-refresh event across processes, then finishes the activity and
        // closes the dialog.
        upload_confirm_tv.setOnClickListener(view1 -> {
            LiveEventBus.get("refreshSortFlag").postAcrossProcess(true);
            finish();
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        Window window = dialog.getWindow();
        // The dialog is centred, fills the screen width and is as tall as its content.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Neither tapping outside nor the back key closes the dialog, so the user must pick cancel
        // or confirm.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Throws `NullPointerException` when `bean` is null and does nothing otherwise.
     */
    public static void requireBean(HomeHouseListBean.HouseFloorsBean.HouseRoomsBean bean) {
        Objects.requireNonNull(bean);
    }
}
