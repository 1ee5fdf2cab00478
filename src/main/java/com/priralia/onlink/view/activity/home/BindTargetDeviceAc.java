/*
 * Lists the house's devices in a three-column grid and lets the user tick several of them, choose
 * an hours/minutes/seconds time and send both in a bind request for the device id that came in the
 * intent. Floor, room and device ids arrive as intent extras. loadDevices fetches page 1 for the
 * current floor/room filter, and the refresh layout's load-more listener appends later pages using
 * pageIndex. The floor/room dialog rewrites floorId, floorName, roomId and roomName as its wheels
 * move, puts them back on cancel and reloads on confirm. The time dialog turns its wheels into
 * milliseconds and passes every selected record id to bindDevices, which returns a result and
 * finishes on success.
 */
package com.priralia.onlink.view.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.FloorRoomBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.json.BindDeviceJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定目标设备界面
 */
public class BindTargetDeviceAc extends BaseAc {

    @BindView(R.id.bind_refresh)
    public SmartRefreshLayout bind_refresh;

    @BindView(R.id.bind_rcy)
    public RecyclerView bind_rcy;

    @BindView(R.id.device_position)
    public TextView device_position;

    @BindView(R.id.check_all)
    public CheckBox check_all;

    @BindView(R.id.center_tv)
    public TextView center_tv;

    /**
     * Current floor/room filter sent with every device request. It is seeded from the intent
     * extras and then overwritten by the floor/room picker.
     */
    public String floorId;
    public String roomId;
    public String floorName;
    public String roomName;

    /**
     * Read from the intent and sent with the bind request in bindDevices.
     */
    public String deviceId;
    /**
     * Replaced in initView by the intent's list. Rows whose record id is in it are shown without a
     * checkbox and are disabled.
     */
    public List<String> deviceIdList = new ArrayList<>();
    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> deviceAdapter;

    /**
     * Assigned in initViewModel; every request on this screen goes through it.
     */
    public SmartHomeViewModel viewModel;

    /**
     * Time chosen in the time dialog, in milliseconds. It is reset to 0 each time that dialog
     * opens, so confirming an untouched picker sends 0.
     */
    public int selectedTimeMillis = 0;

    /**
     * Starts at 2 because the first load always requests page 1. Each successful load-more moves
     * it up by one, and every successful page-1 reload puts it back to 2.
     */
    public int pageIndex = 2;//下一次加载更多时请求的页码

    @Override
    public int getLayoutId() {
        return R.layout.ac_bind_target_device;
    }

    @Override
    public void initView() {
        deviceId = getIntent().getStringExtra("deviceId");

        floorId = getIntent().getStringExtra("floorId");
        floorName = getIntent().getStringExtra("floorName");
        roomId = getIntent().getStringExtra("roomId");
        roomName = getIntent().getStringExtra("roomName");
        deviceIdList = getIntent().getStringArrayListExtra("deviceIdList");

        // The position label starts as floorName|roomName taken straight from the extras.
        device_position.setText(floorName+"|"+roomName);

        center_tv.setText(R.string.bind_device_just_title);

        deviceIdList = getIntent().getStringArrayListExtra("deviceIdList");
        (deviceAdapter = new FooterLoadAdapter<HomeDeviceBean.RecordsBean>(this, R.layout.item_bind_device_lay) {
            @Override
            public void bindItems(final ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean> itemModels) {
                // The selected flag lives on the record, not on the view, so it survives row
                // recycling and is restored by setChecked below.
                final HomeDeviceBean.RecordsBean record = itemModels.get(position);
                ImageView device_logo = holder.getView(R.id.device_logo);
                TextView dev_name = holder.getView(R.id.dev_name);
                TextView position_tv = holder.getView(R.id.position_tv);
                TextView time_tv = holder.getView(R.id.time_tv);
                CheckBox checkbox = holder.getView(R.id.checkbox);
                com.bumptech.glide.Glide.with(BindTargetDeviceAc.this.context)
                        .load(record.getIcon())
                        .into(device_logo);
                dev_name.setText(record.getName());
                position_tv.setText(record.getHouseFloorName());

                // Both branches set every property because a recycled row may still carry the
                // other state. A disabled row does not perform its click, so already-listed
                // devices cannot be toggled by tapping.
                if(deviceIdList.contains(record.getId())){
                    checkbox.setEnabled(false);
                    checkbox.setVisibility(View.GONE);
                    holder.itemView.setEnabled(false);
                }else{
                    checkbox.setEnabled(true);
                    checkbox.setVisibility(View.VISIBLE);
                    holder.itemView.setEnabled(true);
                }
                // Set after the enabled and visibility state so a recycled checkbox shows this
                // record's flag rather than the previous record's.
                checkbox.setChecked(record.isSelect());

                // The checkbox flips its own checked state when clicked, so only the record flag
                // needs changing here and no redraw is needed.
                checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        record.setSelect(!record.isSelect());
                    }
                });

                // A tap elsewhere on the row does not touch the checkbox, so the list is redrawn
                // after flipping the flag to show the new state.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        record.setSelect(!record.isSelect());
                        notifyDataSetChanged();
                    }
                });


            }
        }).setEmptyLayoutRes(R.layout.view_empty);
        bind_rcy.setLayoutManager(new GridLayoutManager(this, 3));
        bind_rcy.setAdapter(deviceAdapter);

        bind_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(BindTargetDeviceAc.this));
        bind_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(BindTargetDeviceAc.this));

        bind_refresh.setEnableRefresh(true);
        bind_refresh.setEnableLoadMore(true);
        // Pull-to-refresh reloads page 1 with types set to true, so the header is finished in the
        // callback.
        bind_refresh.setOnRefreshListener(refreshLayout -> loadDevices(true));
        bind_refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                //加载更多
                viewModel.loadFilteredDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<HomeDeviceBean> response) {
                        if (response.getCode() == 200) {
                            pageIndex ++;
                            // Once the server marks a page as the last one, the footer stops
                            // offering load-more until loadDevices calls resetNoMoreData.
                            if (response.getData().isLast()) {
                                //没有更多了
                                bind_refresh.setNoMoreData(true);
                            }

                            // Appended rather than replaced so earlier pages stay in the grid.
                            deviceAdapter.addAll(response.getData().getRecords());

                            bind_refresh.finishLoadMore(true);
                        } else {
                            // Non-200 codes and errors leave pageIndex unchanged, so the next
                            // load-more asks for the same page again.
                            bind_refresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        bind_refresh.finishLoadMore(false);
                    }
                }, houseId, floorId, roomId, null, 0, 1, 15, pageIndex);
            }
        });

    }

    @Override
    public void initData() {
        // First load: types is false because no refresh header is showing.
        loadDevices(false);
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @OnClick({
            R.id.back, R.id.add_time, R.id.select_all,R.id.check_all, R.id.device_position_lay
    })
    public void Onclick(View view){

        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.add_time:
                showTimePicker();
                break;
            case R.id.select_all:
                // select_all is not the CheckBox itself, so the box is flipped by hand first. The
                // loop then copies its new state onto every loaded record.
                if (check_all.isChecked()) {
                    check_all.setChecked(false);
                } else {
                    check_all.setChecked(true);
                }

                for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                    deviceAdapter.getItems().get(i).setSelect(check_all.isChecked());
                }
                deviceAdapter.notifyDataSetChanged();

                break;
            case R.id.check_all:
                // Tapping the CheckBox has already flipped it, so its current state is copied onto
                // every loaded record without toggling it again.
                for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                    deviceAdapter.getItems().get(i).setSelect(check_all.isChecked());
                }
                deviceAdapter.notifyDataSetChanged();
                break;
            case R.id.device_position_lay:
                showFloorRoomPicker();
                break;
        }

    }

    /**
     * Linkage data for the picker, rebuilt each time the dialog opens. floorRoomList feeds the
     * first wheel, and floorRoomGroups holds, at the same index, the list shown in the second
     * wheel.
     */
    public List<List<FloorRoomBean>> floorRoomGroups = new ArrayList<>();
    public List<FloorRoomBean> floorRoomList = new ArrayList<>();

    public final void showFloorRoomPicker() {
        final Dialog dialog = new Dialog(context, R.style.dialog_transparent);
        final View v = LayoutInflater.from(context).inflate(R.layout.view_floor_room_picker, null, false);


        /*将布局设置给Dialog*/
        dialog.setContentView(v);
        TextView title_tv = v.findViewById(R.id.title_tv);
        TextView cancel = v.findViewById(R.id.cancel);
        TextView sure = v.findViewById(R.id.sure);
        title_tv.setText(R.string.alert_message_title);

        // The lists are cleared so each opening starts from fresh data. The current filter is
        // saved so cancelling can restore it.
        floorRoomList.clear();
        floorRoomGroups.clear();
        final String oldFloorId = floorId;
        final String oldFloorName = floorName;
        final String oldRoomId = roomId;
        final String oldRoomName = roomName;
        final OptionsPickerView picker = v.findViewById(R.id.pickerview);



        picker.setVisibleItems(5);
        int resetDividerColor = Color.parseColor("#EFEEEF");
        picker.setSelectedRectColor(resetDividerColor);

        int resetTextColor = Color.parseColor("#808080");

        picker.setNormalItemTextColor(resetTextColor);
        picker.setResetSelectedPosition(true);

        picker.setDrawSelectedRect(true);



        picker.setTextSize(16, true);

        picker.setLineSpacing(20, true);

        picker.setDividerCap(Paint.Cap.ROUND);

        // Builds both wheels from the house structure returned for houseId.
        viewModel.loadHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> response) {
                if(response.getCode() == 200){
                    // First-wheel entry 0 is an 'all' label with a null id. Its second-wheel list,
                    // floorList, is inserted at index 0 below and holds a label followed by every
                    // floor.
                    floorRoomList.add(0, new FloorRoomBean(getString(R.string.room_all), null, null));
                    List<FloorRoomBean> floorList = new ArrayList<>();
                    floorList.add(0, new FloorRoomBean(getString(R.string.floor_all), null, null));
                    for (HomeHouseListBean.HouseFloorsBean houseFloorsBean : response.getData().getHouseFloors()) {

                        floorList.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), null));
                        List<FloorRoomBean> rooms = new ArrayList<>();
                        rooms.add(0, new FloorRoomBean(getString(R.string.floor_all), null, null));
                        // Only floors that have rooms get a first-wheel entry and a room list,
                        // which keeps the two lists aligned index for index. Example: floors A
                        // with rooms r1 and r2, and B with none, give first wheel [label, A] and
                        // groups [[label, A, B], [label, r1, r2]], so B is reachable only through
                        // entry 0.
                        if (houseFloorsBean.getHouseRooms() != null && houseFloorsBean.getHouseRooms().size() > 0) {
                            for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean houseRoomsBean : houseFloorsBean.getHouseRooms()) {
                                rooms.add(new FloorRoomBean(houseRoomsBean.getName(), houseRoomsBean.getId(), null));

                            }

                            floorRoomList.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), rooms));
                            floorRoomGroups.add(rooms);
                        }


                    }
                    floorRoomGroups.add(0, floorList);


                }

                // Also runs for non-200 codes, when the lists are still empty from the clear
                // above.
                picker.setLinkageData(floorRoomList, floorRoomGroups);

                picker.setOpt1SelectedPosition(0);
                picker.setOpt2SelectedPosition(0);


                // The empty branch leaves the fields alone. The filter is preset only when the
                // dialog is already showing and both wheels rest on entry 0, and it uses the same
                // values as the listener's 0/0 case below.
                if(!dialog.isShowing() || picker.getOpt1SelectedData() == null || picker.getOpt2SelectedData() == null ||
                        picker.getOpt1SelectedPosition() != 0 || picker.getOpt2SelectedPosition() !=0){


                }else{
                    floorId = ((FloorRoomBean)picker.getOpt2SelectedData()).getId();
                    floorName = ((FloorRoomBean)picker.getOpt1SelectedData()).getName();
                    roomId = null;
                    roomName = null;
                }


            }

            @Override
            public void onError(Throwable error) {

            }
        }, houseId,false, true);



        picker.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<FloorRoomBean>() {
            @Override
            public void onOptionsSelected(int opt1Position, FloorRoomBean opt1, int opt2Position, FloorRoomBean opt2, int opt3Position, FloorRoomBean opt3) {
                // Three cases. Both positions 0 take the leading labels, giving a null floor id
                // and no room. First position 0 with a floor in the second wheel filters by that
                // floor alone. Any other first entry is a floor, and the second wheel supplies its
                // room; its leading label gives a null room id.
                if(opt1 != null && opt2 != null){
                    if(opt1Position == 0){
                        if(opt2Position == 0){
                            floorId = opt2.getId();
                            floorName = opt1.getName();
                            roomId = null;
                            roomName = null;
                        }else{
                            floorId = opt2.getId();
                            floorName = opt2.getName();
                            roomId = null;
                            roomName = null;

                        }
                    }else{
                        floorId = opt1.getId();
                        floorName = opt1.getName();
                        roomId = opt2.getId();
                        roomName = opt2.getName();

                    }

                }
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() is used instead of dismiss() so the cancel listener below restores the
                // filter saved on open.
                dialog.cancel();
                setBackgroundAlpha(1.0f);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm keeps whatever the wheels wrote and reloads page 1 with it. dismiss()
                // does not fire the cancel listener, so nothing is restored.
                loadDevices(false);
                dialog.dismiss();
                setBackgroundAlpha(1.0f);

                // The room is shown only when it has a name other than the literal compared here;
                // otherwise only the floor name is shown.
                if (StringUtils.isNotEmpty(roomName) && !roomName.equals("所有")) {
                    device_position.setText(floorName + "|" + roomName);
                } else {
                    device_position.setText(floorName);
                }

            }
        });
        // The dialog is anchored to the bottom at full width, and touching outside it does not
        // close it.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        // Also runs when the back key cancels the dialog. Any close other than confirm therefore
        // puts back the saved floor and room.
        dialog.setOnCancelListener(d -> {
            floorId = oldFloorId;
            floorName = oldFloorName;
            roomId = oldRoomId;
            roomName = oldRoomName;
        });
        dialog.show();
    }
    /**
     * 时间滚轮
     */
    public final void showTimePicker() {
        final Dialog dialog = new Dialog(context, R.style.dialog_transparent);
        final View v = LayoutInflater.from(context).inflate(R.layout.view_floor_room_picker, null, false);


        /*将布局设置给Dialog*/
        dialog.setContentView(v);
        TextView title_tv = v.findViewById(R.id.title_tv);
        TextView cancel = v.findViewById(R.id.cancel);
        TextView sure = v.findViewById(R.id.sure);
        // Labels are zero-padded to two digits with a unit suffix. The listener reads positions,
        // not labels, so the text is for display only.
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if(i < 10){
                hours.add("0" + i + "时");
            }else{
                hours.add(i + "时");
            }

        }

        List<String> minuses = new ArrayList<>();
        List<String> seconds = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if(i < 10){
                minuses.add("0" + i + "分");
            }else{
                minuses.add(i + "分");
            }
            if(i < 10){
                seconds.add("0" + i + "秒");
            }else{
                seconds.add(i + "秒");
            }

        }

        final OptionsPickerView picker = v.findViewById(R.id.pickerview);
        picker.setData(hours, minuses, seconds);

        picker.setVisibleItems(5);
        int resetDividerColor = Color.parseColor("#EFEEEF");
        picker.setSelectedRectColor(resetDividerColor);

        int resetTextColor = Color.parseColor("#808080");

        picker.setNormalItemTextColor(resetTextColor);
        picker.setResetSelectedPosition(true);

        picker.setDrawSelectedRect(true);

        picker.setTextSize(16, true);

        picker.setLineSpacing(20, true);

        picker.setDividerCap(Paint.Cap.ROUND);
        title_tv.setText(R.string.set_device_brng_time);

        selectedTimeMillis = 0;


        picker.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int opt1Position, String opt1, int opt2Position, String opt2, int opt3Position, String opt3) {

                // Positions equal hours, minutes and seconds because each list starts at 0.
                // Example: positions 1, 2 and 3 give (3600 + 120 + 3) * 1000 = 3723000 ms. The
                // largest value, 23:59:59, is 86399000 and fits in an int.
                selectedTimeMillis = (opt1Position * 60 * 60 + opt2Position * 60 + opt3Position) * 1000;

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without confirming sends nothing.
                dialog.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //选中的话筛选数据
                List<String> selectedList = new ArrayList<>();
                for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                    if(deviceAdapter.getItems().get(i).isSelect()){
                        selectedList.add(deviceAdapter.getItems().get(i).getId());
                    }
                }

                // The dialog closes as soon as the request starts, before its result arrives.
                bindDevices(new BindDeviceJson(selectedTimeMillis,selectedList));

                dialog.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void bindDevices(final BindDeviceJson json){

        // On code 200 the caller gets result code 100 with bindSuccess set to true, and this
        // screen finishes. Other codes and errors leave the screen open.
        viewModel.bindDevice(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> response) {
                if(response.getCode() == 200){
                    Intent mIntent = new Intent();
                    mIntent.putExtra("bindSuccess", true);
                    // 设置结果，并进行传送
                    setResult(100, mIntent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }, houseId, deviceId, json);
    }

    /**
     * 加载设备列表
     * @param types 是否为下拉刷新
     */
    public final void loadDevices(final boolean types){

        // Always requests page 1 and replaces the adapter's items. It serves the first load,
        // pull-to-refresh and the floor/room confirm.
        viewModel.loadFilteredDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> response) {
                // Pull-to-refresh only: the refresh header is finished.
                if(types){
                    bind_refresh.finishRefresh(true);
                }
                if(response.getCode() == 200){
                    // The page counter is reset and the no-more-data flag is cleared so load-more
                    // works again for the list now shown.
                    pageIndex = 2;
                    bind_refresh.resetNoMoreData();

                    deviceAdapter.setItems(response.getData().getRecords());

                }
            }

            @Override
            public void onError(Throwable error) {
                // Only the pull-to-refresh path has a header to close. On failure the list and
                // pageIndex stay as they were.
                if(types){
                    bind_refresh.finishRefresh(false);
                }

            }
        }, houseId, floorId, roomId, null, 0, 1, 15, 1);
    }
}
