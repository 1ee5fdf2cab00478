/*
 * Lets the user pick one device from a paged list, filtered by floor and room, and hands it back
 * to the calling screen. initView reads a previously chosen device from the "chooseBean" extra and
 * builds the adapter, and initData loads page 1 and wires pull-to-refresh and load-more. The
 * floor/room picker dialog writes into the pending* fields while its wheels move, and copies them
 * into floorId/roomId only when confirmed; confirming also resets paging and reloads. The right
 * title button puts the first checked device into the result intent under "deviceBean" and
 * finishes with result code 100.
 */
package com.priralia.onlink.view.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.FloorRoomBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.SceneSwitchBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

public class SceneSwitchBindDeviceAc extends BaseAc {

    @BindView(R.id.bind_rcy)
    public RecyclerView bind_rcy;

    /**
     * Filter sent with every device query. These start null and change only when the picker
     * dialog's confirm button is pressed.
     */
    public String floorId;
    public String roomId;
    public String floorName;
    public String roomName;

    /**
     * Picker state, overwritten on every wheel change and copied to the applied fields only on
     * confirm, so cancelling leaves the current filter as it was.
     */
    public String pendingFloorId;
    public String pendingRoomId;
    public String pendingFloorName;
    public String pendingRoomName;

    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> deviceAdapter;

    @BindView(R.id.position_name)
    public TextView position_name;
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    //下拉刷新
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    /**
     * Next page for load-more. Page 1 always comes from loadDevices, so this starts at 2 and goes
     * back to 2 after a refresh or a new filter; it grows only after a code-200 load-more.
     */
    public int pageNum = 2;

    /**
     * Device passed in by the caller, or null if the extra is absent; used only to preselect the
     * item with the same id after each first-page load.
     */
    public SceneSwitchBean chosenBean;

    /**
     * Picker linkage data: floorRoomList feeds the first wheel, and floorRoomGroups holds, index
     * for index, the second-wheel list for each first-wheel entry.
     */
    public List<FloorRoomBean> floorRoomList = new ArrayList<>();
    public List<List<FloorRoomBean>> floorRoomGroups = new ArrayList<>();

    public SmartHomeViewModel deviceViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.scene_switch_bind_device_ac;
    }

    @Override
    public ViewModel initViewModel() {
        deviceViewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return deviceViewModel;
    }

    @OnClick({R.id.back, R.id.right_tv, R.id.position_picker})
    public void OnClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.position_picker:
                showFloorRoomPicker();
                break;
            case R.id.right_tv:
                // With an empty list nothing can be returned, so the screen shows a toast and
                // stays open.
                if (deviceAdapter.getItems().size() == 0) {
                    CustomToast.showText(context, getString(R.string.checkDevice));
                    return;
                }

                Intent intent = new Intent();
                // Takes the first checked position in list order; if none is checked, the intent
                // carries no "deviceBean" extra.
                for (int i = 0; i < deviceAdapter.getCheckedStates().size(); i++) {
                    if (deviceAdapter.getCheckedStates().get(i)) {
                        intent.putExtra("deviceBean", (Parcelable) deviceAdapter.getItems().get(i));
                        break;
                    }
                }

                setResult(100, intent);
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // Initial load passes false, so no refresh indicator is finished and pageNum keeps its
        // starting value of 2.
        loadDevices(false);
        refresh.setOnRefreshListener(refreshLayout -> loadDevices(true));
        refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshHandler) {
                // Requests pageNum with a page size of 10 under the current filter, and appends
                // the result instead of replacing the list.
                deviceViewModel.loadDevicesByFloorAndRoom(new Callback<BaseDataBean<HomeDeviceBean>>() {
                    @Override
                    public void onError(Throwable ex) {
                        refresh.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(BaseDataBean<HomeDeviceBean> data) {

                        // The no-more-data flag is only applied for a code-200 response.
                        if (data.getCode() == 200) {
                            // On the last page the footer is told there is no more data, which
                            // stops further load-more calls until resetNoMoreData.
                            if (data.getData().isLast()) {
                                refresh.setNoMoreData(true);
                            }
                            pageNum++;
                            refresh.finishLoadMore(true);
                            deviceAdapter.addAll(data.getData().getRecords());
                        } else {
                            // A non-200 code ends load-more as failed and leaves pageNum
                            // unchanged, so the next pull asks for the same page again.
                            refresh.finishLoadMore(false);
                        }
                    }
                }, houseId, floorId, roomId, 10, pageNum);
            }
        });
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.one_key_selected));
        right_tv.setText(getString(R.string.determine));

        right_tv.setVisibility(View.VISIBLE);

        Intent intent = getIntent();

        chosenBean = intent.getParcelableExtra("chooseBean");

        deviceAdapter = new FooterLoadAdapter<HomeDeviceBean.RecordsBean>(this, R.layout.device_select_ac_item) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean> data) {
                String deviceName;
                HomeDeviceBean.RecordsBean deviceBean = data.get(position);
                TextView device_name = holder.getView(R.id.device_name);
                CheckBox device_check = holder.getView(R.id.device_check);

                deviceName = deviceBean.getName();
                device_name.setText(deviceName);

                // The checkbox mirrors the adapter's checked state for this position; a tap calls
                // selectOnly and then forces the box checked, so tapping a checked box does not
                // uncheck it.
                device_check.setChecked(isChecked(position));
                device_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectOnly(position);
                        device_check.setChecked(true);
                    }
                });
            }
        };

        bind_rcy.setLayoutManager(new LinearLayoutManager(this));
        // Shown by the adapter in place of rows when the list is empty.
        deviceAdapter.setEmptyLayoutRes(R.layout.abnormal_data_layout);
        bind_rcy.setAdapter(deviceAdapter);

        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    /**
     * Always fetches page 1 with size 10 and replaces the adapter items. isRefresh only decides
     * whether the refresh indicator is finished and paging is reset; errors on a non-refresh load
     * are ignored.
     */
    public final void loadDevices(boolean isRefresh) {

        deviceViewModel.loadDevicesByFloorAndRoom(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onError(Throwable ex) {
                if (isRefresh) {
                    refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> data) {

                // Runs before the code check, so even a refresh that returns a non-200 code resets
                // paging and the no-more-data flag.
                if (isRefresh) {
                    pageNum = 2;
                    refresh.resetNoMoreData();
                    refresh.finishRefresh(true);
                }

                if (data.getCode() == 200) {

                    deviceAdapter.setItems(data.getData().getRecords());

                    // Item 0 is selected first as a fallback, then the selection moves to the item
                    // whose id equals chosenBean's id. For example, ids [a, b, c] with chosen id b
                    // end with index 1 selected; a chosen device not on page 1 leaves index 0
                    // selected.
                    if (chosenBean != null) {

                        deviceAdapter.selectOnly(0);

                        for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                            if (deviceAdapter.getItems().get(i).getId().equals(chosenBean.getId())) {
                                deviceAdapter.selectOnly(i);
                                break;
                            }
                        }
                    } else {
                        deviceAdapter.selectOnly(0);
                    }
                }
            }
        }, houseId, floorId, roomId, 10, 1);
    }

    /**
     * Builds a new bottom-sheet dialog on each call. The linkage lists are cleared first, so
     * reopening the picker does not add duplicate entries.
     */
    public final void showFloorRoomPicker() {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.shortcutkey_position_dialog, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView cancle_action = inflate.findViewById(R.id.cancle_action);
        TextView sure_action = inflate.findViewById(R.id.sure_action);
        tv_title.setText(R.string.position_select);

        floorRoomList.clear();
        floorRoomGroups.clear();

        OptionsPickerView pkvMultiOptions = inflate.findViewById(R.id.pkv_multi_options);

        // Three rows are visible per wheel.
        pkvMultiOptions.setVisibleItems(3);
        //设置选中项矩形框的颜色。
        pkvMultiOptions.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        //设置非选中项的文本颜色
        pkvMultiOptions.setNormalItemTextColor(Color.parseColor("#808080"));
        //设置当数据变化时，自动设置第一个位置项为选中项
        pkvMultiOptions.setResetSelectedPosition(true);
        //设置是否绘制选中项矩形框。
        pkvMultiOptions.setDrawSelectedRect(true);
        pkvMultiOptions.setTextSize(16.0F, true);
        pkvMultiOptions.setLineSpacing(20.0F, true);
        //添加圆角属性；
        pkvMultiOptions.setDividerCap(Paint.Cap.ROUND);

        // Wheel data arrives asynchronously and is filled only in onSuccess. On error the wheels
        // stay empty and the pending fields keep their earlier values.
        deviceViewModel.loadHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> data) {

                if (data.getCode() == 200) {

                    // First-wheel entry 0 is "all divisions", and its group (put at index 0 at the
                    // end) lists a placeholder plus every floor. Each floor that has rooms then
                    // adds a first-wheel entry whose group is a placeholder plus its rooms.
                    // Example: F1 with rooms R1, R2 and F2 with none give wheel one [all, F1] and
                    // groups [[placeholder, F1, F2], [placeholder, R1, R2]], so F2 is reachable
                    // only through entry 0.
                    floorRoomList.add(0, new FloorRoomBean(getString(R.string.allDivisions), null, null));
                    List<FloorRoomBean> floors = new ArrayList<>();
                    floors.add(0, new FloorRoomBean(getString(R.string.HomeDivision), null, null));

                    for (HomeHouseListBean.HouseFloorsBean houseFloorsBean : data.getData().getHouseFloors()) {

                        floors.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), null));

                        if (houseFloorsBean.getHouseRooms() != null && houseFloorsBean.getHouseRooms().size() > 0) {

                            List<FloorRoomBean> roomBeans = new ArrayList<>();
                            roomBeans.add(0, new FloorRoomBean(getString(R.string.HomeDivision), null, null));

                            for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean houseFloorsBean1 : houseFloorsBean.getHouseRooms()) {
                                roomBeans.add(new FloorRoomBean(houseFloorsBean1.getName(), houseFloorsBean1.getId(), null));
                            }
                            floorRoomList.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), roomBeans));
                            floorRoomGroups.add(roomBeans);
                        }
                    }

                    // Inserted at the front after the loop so that group 0 lines up with the "all
                    // divisions" entry at index 0 of floorRoomList.
                    floorRoomGroups.add(0, floors);
                }

                // Runs even for a non-200 code, in which case both wheels receive empty lists.
                pkvMultiOptions.setLinkageData(floorRoomList, floorRoomGroups);
                pkvMultiOptions.setOpt1SelectedPosition(0);
                pkvMultiOptions.setOpt2SelectedPosition(0);

                // Seeds the pending fields with the default both-wheels-at-0 choice: the floor id
                // of the group-0 placeholder (built with a null id), the "all divisions" name, and
                // no room. Confirming without moving the wheels therefore applies that default.
                if (pkvMultiOptions.getOpt1SelectedData() != null && pkvMultiOptions.getOpt2SelectedData() != null &&
                        pkvMultiOptions.getOpt1SelectedPosition() == 0 && pkvMultiOptions.getOpt2SelectedPosition() == 0) {
                    pendingFloorId = ((FloorRoomBean) pkvMultiOptions.getOpt2SelectedData()).getId();
                    pendingFloorName = ((FloorRoomBean) pkvMultiOptions.getOpt1SelectedData()).getName();
                    pendingRoomId = null;
                    pendingRoomName = null;
                }
            }
        }, houseId, false, true);

        pkvMultiOptions.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<FloorRoomBean>() {
            @Override
            public void onOptionsSelected(int options1, FloorRoomBean item1, int item2, FloorRoomBean item21, int opt3, FloorRoomBean item23) {

                // Ignores selections until both wheels have data.
                if (item1 == null || item21 == null) {
                    return;
                }

                // With the first wheel on "all divisions", the second wheel lists floors, so it
                // sets only the floor. Index 0 there is the placeholder, which keeps the first
                // wheel's name as the label, while any other index takes the floor's own name.
                if (options1 == 0) {

                    if (item2 == 0) {
                        pendingFloorId = item21.getId();
                        pendingFloorName = item1.getName();
                        pendingRoomId = null;
                        pendingRoomName = null;
                    } else {
                        pendingFloorId = item21.getId();
                        pendingFloorName = item21.getName();
                        pendingRoomId = null;
                        pendingRoomName = null;
                    }

                } else {

                    // The first wheel is a floor and the second one of its rooms. Index 0 of a
                    // room list is the placeholder, which gives a null room id but a non-empty
                    // room name.
                    pendingFloorId = item1.getId();
                    pendingFloorName = item1.getName();
                    pendingRoomId = item21.getId();
                    pendingRoomName = item21.getName();
                }
            }
        });

        // Cancel closes the sheet without touching the applied filter.
        cancle_action.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        // Applies the pending choice. The label shows the room name when it is non-empty and
        // otherwise the floor name; then paging is reset and page 1 is reloaded with the new
        // filter.
        sure_action.setOnClickListener(v -> {
            floorId = pendingFloorId;
            roomId = pendingRoomId;
            floorName = pendingFloorName;
            roomName = pendingRoomName;

            if (StringUtils.isNotEmpty(roomName)) {
                position_name.setText(roomName);
            } else {
                position_name.setText(floorName);
            }

            // Needed because loadDevices(false) does not reset paging itself.
            pageNum = 2;
            refresh.resetNoMoreData();
            loadDevices(false);

            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置窗口的对齐方式
        window.setGravity(Gravity.BOTTOM);
        // Makes the sheet span the full screen width at the bottom, with its height following its
        // content.
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性添加给窗体
        window.setAttributes(lp);
        // Touches outside the sheet do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        //显示对话框
        dialog.show();
    }
}
