/*
 * Lets the user scan for background-music devices, give each a floor and room, and bind the
 * checked ones to the current house. Scan results arrive through the "musicDevice" event and fill
 * musicAdapter. The search button sends a probe while nothing is checked and becomes a confirm
 * button once any row is checked. Confirm copies the checked rows into selectedDevices, opens the
 * pairing dialog, starts a one-second timer and sends one addMusic request per device. Success
 * comes back through the "addDevice" event, while request errors and the five-second timeout in
 * refreshHandler mark failure; the timer stops once no device is still pending.
 */
package com.priralia.onlink.view.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.AddDeviceConnectBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.FloorRoomBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.json.AddMusicJson;
import com.priralia.onlink.bean.music.MusicDeviceBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.net.udp.MusicDeviceScanner;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 添加背景音乐页面
 */
public class AddMusicAc extends BaseAc {


    @BindView(R.id.right_tv)
    public TextView right_tv;

    @BindView(R.id.center_tv)
    public TextView center_tv;

    @BindView(R.id.music_rcy)
    public RecyclerView music_rcy;

    @BindView(R.id.search_btn)
    public TextView search_btn;

    public SmartHomeViewModel viewModel;

    /**
     * Holds the shared scanner instance set in initView; the search button calls sendProbe on it.
     */
    public MusicDeviceScanner deviceManager;

    /**
     * True while no row is checked; the checkbox listener recomputes it after every toggle, and
     * updateSearchButton and OnClick read it to choose between probing and binding.
     */
    public boolean canSearch = true;

    /**
     * Holds the scanned devices shown in the main list; its rows are the same objects later put in
     * selectedDevices.
     */
    public FooterLoadAdapter<MusicDeviceBean> musicAdapter;
    /**
     * Replaced by a new adapter on each showSelectDialog call, so timer ticks and addDevice events
     * redraw only the latest pairing dialog.
     */
    public FooterLoadAdapter<MusicDeviceBean> dialogAdapter;

    /**
     * Parallel lists: entry i of roomGroups is the room list of floor i in floorList, the shape
     * the picker's linkage data takes. Both are rebuilt on each successful house-structure load.
     */
    public List<List<FloorRoomBean>> roomGroups = new ArrayList<>();
    public List<FloorRoomBean> floorList = new ArrayList<>();

    /**
     * Floor and room picked in the edit dialog, shared by every edit dialog and copied into a row
     * only when Complete is tapped.
     */
    public String floorId, floorName, roomId, roomName;

    /**
     * Devices in the current bind attempt; each request callback keeps its own device, so the
     * list may be refilled while requests are pending.
     */
    public List<MusicDeviceBean> selectedDevices = new ArrayList<>();
    /**
     * At most one timer runs, because OnClick creates one only when this is null and the handler
     * cancels and nulls it once nothing is pending.
     */
    public Timer timer;

    @SuppressLint("HandlerLeak")
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                // Example: a device whose request succeeded at 10000 ms is marked failed (2) on
                // the first tick at or after 15000 ms unless the addDevice event set it to 1
                // first. Devices with no requestTime, whose request has not answered yet, are
                // never timed out here.
                long currentTime = System.currentTimeMillis();
                //超过5秒未响应视为绑定失败
                for (int i = 0; i < selectedDevices.size(); i++) {
                    if (selectedDevices.get(i).getBindState() == 0 && selectedDevices.get(i).getRequestTime() != null) {
                        long requestTime = selectedDevices.get(i).getRequestTime();
                        if (currentTime - requestTime >= 5 * 1000) {
                            selectedDevices.get(i).setBindState(2);
                        }
                    }
                }
                // dialogAdapter holds the same bean objects as selectedDevices, so this redraw
                // shows the new states.
                dialogAdapter.notifyDataSetChanged();
                //全部结束后停止计时
                boolean flag = true;
                for (int i = 0; i < selectedDevices.size(); i++) {
                    if (selectedDevices.get(i).getBindState() == 0) {
                        flag = false;
                    }
                }
                if (flag) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            }
        }
    };

    @OnClick({R.id.right_tv, R.id.back_iv, R.id.search_btn})
    public void OnClick(View view) {
        // The search button has two roles, chosen by canSearch.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                ActivityNavigator.start(context, MusicConfigAc.class);
                break;
            case R.id.search_btn:
                if (canSearch) {
                    // With nothing checked this only broadcasts a probe; found devices arrive
                    // later as musicDevice events.
                    deviceManager.sendProbe();
                    CustomToast.showText(context, getString(R.string.searching_device));
                } else {
                    // Confirm path: rebuild the bind list from the checked rows, resetting each to
                    // pending with no request time so an earlier attempt's result or timeout does
                    // not carry over.
                    selectedDevices.clear();
                    //添加到指定房间(绑定)
                    for (MusicDeviceBean dataBean : musicAdapter.getItems()) {
                        if (dataBean.isSelect()) {
                            // One checked row without a floor or room stops the whole confirm. The
                            // toast names that device, and no dialog is shown and no request sent,
                            // though rows checked before it are already in selectedDevices.
                            if (StringUtils.isEmpty(dataBean.getFloorId()) || StringUtils.isEmpty(dataBean.getRoomId())) {
                                CustomToast.showText(context, String.format(getString(R.string.configure_the_name_of_each_music), dataBean.getName()));
                                return;
                            }
                            dataBean.setBindState(0);
                            dataBean.setRequestTime(null);
                            selectedDevices.add(dataBean);
                        }
                    }
                    showSelectDialog(selectedDevices);
                    // Ticks start at once (delay 0) and repeat every 1000 ms; a timer still
                    // running from an earlier attempt is reused.
                    if (timer == null) {
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                refreshHandler.sendEmptyMessage(0);
                            }
                        }, 0, 1000);
                    }
                    for (int i = 0; i < selectedDevices.size(); i++) {
                        AddMusicJson json = new AddMusicJson();
                        json.setBusKey(selectedDevices.get(i).getBusKey());
                        json.setChannel(selectedDevices.get(i).getChannel());
                        json.setCode(selectedDevices.get(i).getId());
                        json.setHouseFloorId(selectedDevices.get(i).getFloorId());
                        json.setHouseRoomId(selectedDevices.get(i).getRoomId());
                        json.setName(selectedDevices.get(i).getName());
                        // The device for the callback, taken when the request is sent.
                        MusicDeviceBean device = selectedDevices.get(i);
                        viewModel.addMusic(new Callback<BaseDataBean<String>>() {

                            @Override
                            public void onError(Throwable error) {
                                // A failed request marks the device failed at once; the timeout
                                // check then skips it because it is no longer 0.
                                device.setBindState(2);
                            }

                            @Override
                            public void onSuccess(BaseDataBean<String> data) {
                                // Success only starts the five-second window; the bind counts as
                                // done only when the addDevice event sets state 1.
                                device.setRequestTime(System.currentTimeMillis());
                            }
                        }, houseId, json);
                    }
                }
                break;
        }
    }

    /**
     * The label follows canSearch: "search again" while nothing is checked, "confirm" once
     * something is.
     */
    public final void updateSearchButton() {
        if (canSearch) {
            search_btn.setText(getString(R.string.search_the_device_again));
        } else {
            search_btn.setText(getString(R.string.confirm));
        }
    }

    /**
     * Shows pairing progress for the given list: state 0 hides the icon, 1 shows the success image
     * and any other value shows the failure image. It stores its new adapter in dialogAdapter,
     * which the handler and the addDevice event refresh.
     */
    public void showSelectDialog(List<MusicDeviceBean> list) {
        Dialog selectDialog = new Dialog(this, R.style.NoTitleDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_scene, null);
        selectDialog.setContentView(view);
        TextView title = view.findViewById(R.id.title_tv);
        TextView right_tv = view.findViewById(R.id.right_tv_2);
        right_tv.setText(getString(R.string.complete));
        title.setText(getString(R.string.pairing));
        LinearLayout right_lt = view.findViewById(R.id.right_lt);
        RecyclerView device_rcy = view.findViewById(R.id.device_rcy);
        dialogAdapter = new FooterLoadAdapter<MusicDeviceBean>(context, R.layout.item_pairing) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<MusicDeviceBean> list) {
                MusicDeviceBean room = list.get(position);
                TextView name = holder.getView(R.id.device_name_tv);
                TextView room_tv = holder.getView(R.id.room_tv_2);
                ImageView state_iv = holder.getView(R.id.state_iv);
                name.setText(room.getName());
                room_tv.setText(room.getFloorName() + "/" + room.getRoomName());
                if (room.getBindState() == 0) {//进行中
                    state_iv.setVisibility(View.INVISIBLE);
                } else if (room.getBindState() == 1) {//成功
                    state_iv.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.aircondition_open)
                            .into(state_iv);
                } else {//失败
                    state_iv.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.drawable_add_music_ac_ae)
                            .into(state_iv);
                }
            }
        };
        device_rcy.setLayoutManager(new LinearLayoutManager(context));
        device_rcy.setAdapter(dialogAdapter);

        // The caller passes the live selectedDevices, so state changes made elsewhere appear on
        // the next notifyDataSetChanged.
        dialogAdapter.setItems(list);
        right_lt.setOnClickListener((v) -> {
            selectDialog.dismiss();
            setBackgroundAlpha(1f);
        });
        Window window = selectDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Only the Complete area closes the dialog; outside taps are ignored while pairing runs.
        selectDialog.setCanceledOnTouchOutside(false);
        selectDialog.show();
    }

    /**
     * Bottom sheet for choosing the floor and room of the row at position. The name field is
     * filled but disabled, so Complete writes back the same name.
     */
    public void showEditDialog(int position) {
        Dialog editDialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_device_bottom, null);
        editDialog.setContentView(view);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView complete_tv = view.findViewById(R.id.complete_tv);
        EditText device_name_et = view.findViewById(R.id.device_name_et);
        device_name_et.setEnabled(false);
        TextView room_tv = view.findViewById(R.id.room_tv);
        device_name_et.setText(musicAdapter.getItems().get(position).getName());
        // Room label: the prompt when no floor is set, "floor/room" when both are set, and the
        // floor alone when only the floor is set.
        if (StringUtils.isEmpty(musicAdapter.getItems().get(position).getFloorName())){
            room_tv.setText(getString(R.string.please_select_room));
        }else if (StringUtils.isNotEmpty(musicAdapter.getItems().get(position).getRoomName())){
            room_tv.setText(musicAdapter.getItems().get(position).getFloorName()+"/"+musicAdapter.getItems().get(position).getRoomName());
        }else {
            room_tv.setText(musicAdapter.getItems().get(position).getFloorName());
        }
        OptionsPickerView<FloorRoomBean> opvRoom = view.findViewById(R.id.ppv_room);
        opvRoom.setVisibleItems(4);
        opvRoom.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        opvRoom.setNormalItemTextColor(Color.parseColor("#808080"));
        opvRoom.setResetSelectedPosition(true);
        opvRoom.setDrawSelectedRect(true);
        opvRoom.setTextSize(14f, true);
        opvRoom.setLineSpacing(20f, true);
        opvRoom.setDividerCap(Paint.Cap.ROUND);

        // The picker gets its data only inside this callback, after the house structure loads; the
        // error path leaves it untouched.
        viewModel.loadHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> data) {
                // On a non-200 code or no floors the lists keep their earlier contents, and the
                // picker is still given them.
                if (data.getCode() == 200) {
                    if (data.getData().getHouseFloors() != null && data.getData().getHouseFloors().size() > 0) {
                        floorList.clear();
                        roomGroups.clear();
                        for (HomeHouseListBean.HouseFloorsBean floorBean : data.getData().getHouseFloors()) {
                            if (floorBean.getHouseRooms() != null && floorBean.getHouseRooms().size() > 0) {
                                List<FloorRoomBean> roomList = new ArrayList<>();
                                for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean roomsBean : floorBean.getHouseRooms()) {
                                    roomList.add(new FloorRoomBean(roomsBean.getName(), roomsBean.getId(), null));
                                }
                                floorList.add(new FloorRoomBean(floorBean.getName(), floorBean.getId(), roomList));
                                roomGroups.add(roomList);
                            } else {
                                // A floor with no rooms gets one placeholder room with an empty
                                // name and null id, so both lists stay the same length. Picking it
                                // leaves roomId empty, which disables Complete.
                                List<FloorRoomBean> roomBean = new ArrayList<>();
                                roomBean.add(new FloorRoomBean("", null, null));
                                floorList.add(new FloorRoomBean(floorBean.getName(), floorBean.getId(), roomBean));
                                roomGroups.add(roomBean);
                            }
                        }
                    }
                }
                opvRoom.setLinkageData(floorList, roomGroups);
                // Preselects the first floor and room and copies them into the fields, so Complete
                // without scrolling assigns those. Example: floors [Floor1: Living, Bed] give
                // floorName "Floor1" and roomName "Living".
                opvRoom.setOpt1SelectedPosition(0);
                opvRoom.setOpt2SelectedPosition(0);
                if (opvRoom.getOpt1SelectedData() != null && opvRoom.getOpt2SelectedData() != null) {
                    if (opvRoom.getOpt1SelectedPosition() == 0 && opvRoom.getOpt2SelectedPosition() == 0) {
                        floorId = opvRoom.getOpt1SelectedData().getId();
                        floorName = opvRoom.getOpt1SelectedData().getName();
                        roomId = opvRoom.getOpt2SelectedData().getId();
                        roomName = opvRoom.getOpt2SelectedData().getName();
                    }
                }
            }
        }, houseId, false, true);
        opvRoom.setOnOptionsSelectedListener((index1, item1, index2, item2, index3, item3) -> {
            if (item1 != null && item2 != null) {
                floorId = item1.getId();
                floorName = item1.getName();
                roomId = item2.getId();
                roomName = item2.getName();
                // An empty roomId means the placeholder room of a room-less floor was picked, so
                // Complete is greyed out and disabled.
                if (StringUtils.isEmpty(roomId)) {
                    complete_tv.setTextColor(getColor(R.color.color_999999));
                    complete_tv.setEnabled(false);
                } else {
                    complete_tv.setTextColor(getColor(R.color.baseColor));
                    complete_tv.setEnabled(true);
                }
                room_tv.setText(floorName + "/" + roomName);
            }
        });
        cancel_tv.setOnClickListener((v) -> {
            editDialog.dismiss();
            setBackgroundAlpha(1f);
        });
        // Writes the shared floor and room fields into the row. If the picker was never moved,
        // these are the preset first floor and room, or values left by an earlier dialog if the
        // load has not finished.
        complete_tv.setOnClickListener((v) -> {
            musicAdapter.getItems().get(position).setFloorId(floorId);
            musicAdapter.getItems().get(position).setFloorName(floorName);
            musicAdapter.getItems().get(position).setRoomId(roomId);
            musicAdapter.getItems().get(position).setRoomName(roomName);
            musicAdapter.getItems().get(position).setName(device_name_et.getText().toString());
            musicAdapter.notifyDataSetChanged();
            editDialog.dismiss();
            setBackgroundAlpha(1f);
        });
        Window window = editDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_music;
    }

    @Override
    public void initData() {
        // Each scanned-device event appends its bean as a new row.
        LiveEventBus.get("musicDevice", MusicDeviceBean.class).observe(this, d -> musicAdapter.addItem(d));
        // The payload is JSON whose "device" field holds another JSON string, which Gson maps to
        // AddDeviceConnectBean. Each row whose id equals its code is marked bound (1), and since
        // those rows are the beans in selectedDevices, the dialog redraw shows the success icon.
        LiveEventBus.get("addDevice", String.class).observe(this, d -> {
            try {
                JSONObject jsonObject = new JSONObject(d);
                String id = jsonObject.optString("id");
                String device = jsonObject.optString("device");
                Gson gson = new Gson();
                AddDeviceConnectBean connectBean = gson.fromJson(device, AddDeviceConnectBean.class);
                for (int i = 0; i < musicAdapter.getItems().size(); i++) {
                    if (connectBean.getCode().equals(musicAdapter.getItems().get(i).getId())) {
                        musicAdapter.getItems().get(i).setBindState(1);
                    }
                }
                dialogAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                // Malformed outer JSON is only logged, and no row changes.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void initView() {
        right_tv.setText(getString(R.string.configuration));
        right_tv.setVisibility(View.GONE);
        center_tv.setText(getString(R.string.background_music));
        // Calls clearDiscovered on the shared scanner before keeping its reference, then sets the
        // button label for the initial canSearch value of true.
        MusicDeviceScanner.getInstance().clearDiscovered();
        deviceManager = MusicDeviceScanner.getInstance();
        updateSearchButton();
        musicAdapter = new FooterLoadAdapter<MusicDeviceBean>(this, R.layout.item_add_music) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<MusicDeviceBean> list) {
                MusicDeviceBean bean = list.get(position);
                TextView device_name_tv = holder.getView(R.id.device_name_tv);
                TextView device_uid_tv = holder.getView(R.id.device_uid_tv);
                TextView device_edit_tv = holder.getView(R.id.device_edit_tv);
                CheckBox checkBox = holder.getView(R.id.checkbox);
                checkBox.setChecked(bean.isSelect());
                device_uid_tv.setTextColor(getColor(R.color.color_999999));
                device_name_tv.setText(bean.getName());
                // The second line shows only the id until a floor or room name is set, then
                // "id(floor/room)".
                if (StringUtils.isEmpty(bean.getFloorName()) && StringUtils.isEmpty(bean.getRoomName())) {
                    device_uid_tv.setText(bean.getId());
                } else {
                    device_uid_tv.setText(bean.getId() + "(" + bean.getFloorName() + "/" + bean.getRoomName() + ")");
                }
                // Toggles the selection and recounts all rows. For example, with two rows checked,
                // unchecking one leaves a count of 1, so the button stays confirm; unchecking the
                // last gives 0 and brings back search.
                checkBox.setOnClickListener((v) -> {
                    bean.setSelect(!bean.isSelect());
                    notifyDataSetChanged();
                    int count = 0;
                    for (MusicDeviceBean d : musicAdapter.getItems()) {
                        if (d.isSelect()) {
                            count++;
                        }
                    }
                    if (count > 0) {
                        canSearch = false;
                    } else {
                        canSearch = true;
                    }
                    updateSearchButton();
                });

                // position is captured when the row is bound and passed to showEditDialog, which
                // indexes musicAdapter's items with it.
                holder.getView(R.id.view_10e).setOnClickListener((v) -> {
                            showEditDialog(position);
                        }
                );
            }
        };
        music_rcy.setLayoutManager(new LinearLayoutManager(this));
        music_rcy.setAdapter(musicAdapter);
    }

    @Override
    public ViewModel initViewModel() {
        // Activity-scoped view model, kept for the addMusic and loadHouseStructure calls.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }
}
