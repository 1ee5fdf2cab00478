/*
 * Lets the user view and edit one gateway device: it loads the detail for the deviceId passed in
 * the intent, shows name, icon, location, parent and gateway, and lets the user rename it, pick a
 * new icon on another screen, or choose a floor and room. The loaded detail, the picker and its
 * cancel button all write the same floorId, roomId, floorName and roomName fields. The OK and back
 * buttons close the screen only once floorId and roomId are both non-empty. Every request goes
 * through the SmartHomeViewModel together with houseId and deviceId.
 */
package com.priralia.onlink.view.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.FloorRoomBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.json.DeviceInformationJson;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.home.callback.GatewayNameCallback;
import app.home.callback.GatewayPositionCallback;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing a gateway device's name, icon and location.
 */

public class AddGatewayAc extends BaseAc {
    /**
     * Assigned in initViewModel; every load and update request on this screen goes through it.
     */
    public SmartHomeViewModel viewModel;
    @BindView(R.id.device_refresh)
    public SmartRefreshLayout device_refresh;
    @BindView(R.id.device_name)
    public TextView device_name;
    @BindView(R.id.device_icon)
    public ImageView device_icon;
    @BindView(R.id.device_position)
    public TextView device_position;
    @BindView(R.id.device_parent)
    public TextView device_parent;
    @BindView(R.id.gateway_name)
    public TextView gateway_name;
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.target_device_rl)
    public RelativeLayout target_device_rl;

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_gateway;
    }

    /**
     * Read from the "deviceId" intent extra in initView and passed with every device request; it
     * stays null if the extra is absent.
     */
    public String deviceId;
    /**
     * Second picker column: one room list per floor, index-aligned with floorRooms. Both lists are
     * cleared and rebuilt each time the house structure loads successfully.
     */
    public List<List<FloorRoomBean>> floorRoomGroups = new ArrayList<>();
    public List<FloorRoomBean> floorRooms = new ArrayList<>();
    /**
     * Current location choice. It is set from the loaded detail and from the picker, cleared by
     * the picker's cancel button, and checked before the screen may close.
     */
    public String floorId;
    public String roomId;
    public String floorName;
    public String roomName;
    /**
     * Set once an OnOff property is found; nothing in this class sets it back to false.
     */
    public boolean hasOnOff = false;

    /**
     * The generated binding class attaches this handler to these five views.
     */
    @OnClick({R.id.back_img, R.id.device_name_rl, R.id.device_ic, R.id.device_position_rl, R.id.ok_tv})
    public void Onclick(View v) {
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.back_img:
            case R.id.ok_tv:
                // Back and OK both stay on the screen with a toast until a floor and room are
                // known; for example, a device whose detail has a floor ID but no room ID cannot
                // leave yet.
                if (StringUtils.isEmpty(floorId) || StringUtils.isEmpty(roomId)) {
                    CustomToast.showText(context, getString(R.string.please_select_position));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("isFinish", true);
                    // The caller receives result code 100 with an isFinish extra of true.
                    setResult(100, intent);
                    finish();
                }
                break;
            case R.id.device_name_rl:
                showNameDialog(this);
                break;
            case R.id.device_ic:
                // The icon screen is started for a result, and its answer arrives in
                // onActivityResult.
                b.putString("iconType", "DeviceIcon");
                ActivityNavigator.startForResult(this, DeviceIconAc.class, b);
                break;
            case R.id.device_position_rl:
                showPositionPicker();
                break;
        }
    }


    @Override
    public ViewModel initViewModel() {
        // Scoped to this activity through ViewModelHelper, and also kept in viewModel for later
        // calls.
        return viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
    }

    @Override
    public void initView() {
        center_tv.setText(R.string.dev_setting);
        deviceId = getIntent().getStringExtra("deviceId");
        device_refresh.setRefreshHeader(new ClassicsHeader(this));
        device_refresh.setEnableRefresh(true);
        device_refresh.setEnableLoadMore(false);
        // Pull-to-refresh reloads with isRefresh true, so a failed request also ends the refresh
        // indicator.
        device_refresh.setOnRefreshListener(refreshLayout -> loadDeviceDetail(true));
    }

    @Override
    public void initData() {
        loadDeviceDetail(false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled; the two icon URLs come from its extras.
        if (resultCode == 100) {
            String iconUrl = data.getStringExtra("iconUrl");
            String iconSelectedUrl = data.getStringExtra("iconUrlSelected");
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(iconUrl).centerCrop()).into(device_icon);
            // Only the two icon URLs are filled in; floor, room and the other fields stay null.
            DeviceInformationJson deviceIconJson = new DeviceInformationJson(null, null, iconUrl, iconSelectedUrl, null, null);
            // The new icon is already shown locally before this update is sent, and no callback is
            // passed, so its outcome is not reported on this screen.
            viewModel.updateDeviceInfoSilently(houseId, deviceId, deviceIconJson);
        }

    }

    /**
     * Loads the device detail; a pull-to-refresh failure ends the refresh as failed.
     */
    public final void loadDeviceDetail(boolean isRefresh) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onError(Throwable e) {
                // An error ends the refresh only for pull-to-refresh; the initial load fails
                // without any visible sign.
                if (isRefresh) device_refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> data) {
                // Any code other than 200 counts as a failure, and the detail is shown only for
                // 200.
                if (data.getCode() == 200) {
                    showDeviceDetail(data.getData());
                    device_refresh.finishRefresh(true);
                } else {
                    device_refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId);
    }

    public final void showDeviceDetail(DeviceDetailBean bean) {
        device_name.setText(bean.getName());
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(bean.getIcon()).centerCrop()).into(device_icon);
        if (StringUtils.isNotEmpty(bean.getHouseFloorName())) {
            device_position.setText(bean.getHouseFloorName());
        }
        // A room name overwrites the floor-only text with "floor/room", for example "1F/Kitchen".
        // If neither name is set, the previous text stays.
        if (StringUtils.isNotEmpty(bean.getHouseRoomName())) {
            device_position.setText(bean.getHouseFloorName() + "/" + bean.getHouseRoomName());
        }
        device_parent.setText(bean.getParentName());
        gateway_name.setText(bean.getGatewayName());
        // The location is copied from the detail even when empty, so OK stays blocked for a device
        // without a floor or room.
        floorId = bean.getHouseFloorId();
        roomId = bean.getHouseRoomId();
        floorName = bean.getHouseFloorName();
        roomName = bean.getHouseRoomName();

        // Look for an OnOff property
        if (bean.getProperties() != null) {
            for (DeviceDetailBean.PropertiesBean code : bean.getProperties()) {
                if (code.getCode().equals("OnOff")) {
                    hasOnOff = true;
                    break;
                }
            }
        }

        // Without an OnOff property the target device row is hidden
        if (hasOnOff) {
            target_device_rl.setVisibility(View.VISIBLE);
            target_device_rl.setEnabled(true);
        } else {
            target_device_rl.setVisibility(View.GONE);
            target_device_rl.setEnabled(false);
        }
        
    }

    /**
     * Shows the floor/room picker for the device location.
     */
    public final void showPositionPicker() {

        // A bottom-sheet dialog with a two-column linked floor/room picker.
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_picker, null);
        dialog.setContentView(view);
        TextView dialog_name = view.findViewById(R.id.picker_title_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        OptionsPickerView picker = view.findViewById(R.id.options_picker_view);
        picker.setVisibleItems(5);
        picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        picker.setNormalItemTextColor(Color.parseColor("#808080"));
        picker.setResetSelectedPosition(true);
        picker.setDrawSelectedRect(true);
        picker.setTextSize(16, true);
        picker.setLineSpacing(20, true);
        picker.setDividerCap(Paint.Cap.ROUND);

        // The structure is fetched each time the picker opens. The dialog is shown below without
        // waiting, so the wheels fill in when this callback runs.
        viewModel.loadHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> data) {
                if (data.getCode() == 200) {
                    // The lists are rebuilt only for code 200 with a non-empty floor list;
                    // otherwise they keep whatever an earlier load left.
                    if (data.getData().getHouseFloors() != null && data.getData().getHouseFloors().size() > 0) {
                        floorRooms.clear();
                        floorRoomGroups.clear();
                        for (HomeHouseListBean.HouseFloorsBean floorsBean : data.getData().getHouseFloors()) {
                            if (floorsBean.getHouseRooms() != null && floorsBean.getHouseRooms().size() > 0) {
                                List<FloorRoomBean> group = new ArrayList<>();
                                for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean houseRoomsBean : floorsBean.getHouseRooms()) {
                                    FloorRoomBean roomBean = new FloorRoomBean(houseRoomsBean.getName(), houseRoomsBean.getId(), null);
                                    group.add(roomBean);
                                }
                                floorRooms.add(new FloorRoomBean(floorsBean.getName(), floorsBean.getId(), group));
                                floorRoomGroups.add(group);
                            } else {
                                // A floor without rooms gets one placeholder room with an empty
                                // name and a null ID, so its second wheel is never empty.
                                List<FloorRoomBean> group = new ArrayList<>();
                                FloorRoomBean roomBean = new FloorRoomBean("", null, null);
                                group.add(roomBean);
                                floorRooms.add(new FloorRoomBean(floorsBean.getName(), floorsBean.getId(), group));
                                floorRoomGroups.add(group);
                            }
                        }
                    }
                }
                // This runs even after a failed response, so the picker then shows the previous
                // lists or empty ones.
                picker.setLinkageData(floorRooms, floorRoomGroups);
                if (floorRooms.size() > 0)
                    picker.setOpt1SelectedPosition(0);
                if (floorRoomGroups.size() > 0)
                    picker.setOpt2SelectedPosition(0);

                // Takes the first floor and its first room as the current choice, which replaces
                // the location loaded from the detail as soon as the picker data arrives.
                if (picker.getOpt1SelectedData() != null && picker.getOpt2SelectedData() != null && picker.getOpt1SelectedPosition() == 0 && picker.getOpt2SelectedPosition() == 0) {
                    floorId = ((FloorRoomBean) picker.getOpt1SelectedData()).getId();
                    floorName = ((FloorRoomBean) picker.getOpt1SelectedData()).getName();
                    roomId = ((FloorRoomBean) picker.getOpt2SelectedData()).getId();
                    roomName = ((FloorRoomBean) picker.getOpt2SelectedData()).getName();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseId, false, true);
        // Each wheel change copies the chosen floor and room into the shared fields. Confirm is
        // enabled only for a real room; the placeholder room's null ID greys it out.
        picker.setOnOptionsSelectedListener((com.zyyoona7.picker.listener.OnOptionsSelectedListener<FloorRoomBean>) (opt1Posotion, opt1Data, opt2Posotion, opt2Data, opt3Position, opt3Data) -> {
            if (opt1Data == null || opt2Data == null) return;
            floorId = opt1Data.getId();
            floorName = opt1Data.getName();
            roomId = opt2Data.getId();
            roomName = opt2Data.getName();
            if (StringUtils.isEmpty(roomId)) {
                confirm_tv.setTextColor(getColor(R.color.color_ffcccccc));
                confirm_tv.setEnabled(false);
            } else {
                confirm_tv.setTextColor(getColor(R.color.colorPrimary));
                confirm_tv.setEnabled(true);
            }
        });
        dialog_name.setText(R.string.location);
        // Cancel clears the whole location choice, so OK will not close the screen until a
        // location is picked again.
        cancel_tv.setOnClickListener(v -> {
            floorId = null;
            floorName = null;
            roomId = null;
            roomName = null;
            dialog.dismiss();
            setBackgroundAlpha(1.0F);
        });
        confirm_tv.setOnClickListener(v -> {
            // Only floorId and roomId are sent. The dialog is handed to GatewayPositionCallback
            // and is not dismissed here.
            DeviceInformationJson deviceInformationJson = new DeviceInformationJson(floorId, roomId, null, null, null, null);
            viewModel.updateDeviceInfo(new GatewayPositionCallback(this, dialog), houseId, deviceId, deviceInformationJson);

        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet pinned to the
        // bottom.
        lp.width = -1;
        lp.height = -2;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Shows the dialog for renaming the device.
     */
    public void showNameDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_name, null);
        dialog.setContentView(view);
        TextView dialog_name = view.findViewById(R.id.dialog_name);
        EditText dialog_edit = view.findViewById(R.id.dialog_edit);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);

        // The edit field is prefilled with the name currently shown.
        dialog_edit.setText(device_name.getText());
        dialog_name.setText(R.string.device_name);
        dialog_edit.setHint(R.string.enter_name);
        confirm_tv.setText(R.string.confirms);
        confirm_tv.setTextColor(getColor(R.color.colorPrimary));
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0F);
        });
        confirm_tv.setOnClickListener(v -> {
            // A blank name sends nothing, but the dialog closes either way.
            if (StringUtils.isNotEmpty(dialog_edit.getText().toString())) {
                ExecuteDeviceServiceJson executeDeviceServiceJson = new ExecuteDeviceServiceJson();
                // A rename is sent as a device service call with code "UpdateName" and a single
                // "name" argument; GatewayNameCallback receives the edit field.
                executeDeviceServiceJson.setCode("UpdateName");
                List<ExecuteDeviceServiceJson.ArgsBean> propertiesList = new ArrayList<>();
                ExecuteDeviceServiceJson.ArgsBean setName = new ExecuteDeviceServiceJson.ArgsBean("name", dialog_edit.getText().toString());
                propertiesList.add(setName);
                executeDeviceServiceJson.setArgs(propertiesList);
                viewModel.executeDeviceService(new GatewayNameCallback(this, dialog_edit), houseId, deviceId, executeDeviceServiceJson);

            }
            dialog.dismiss();
            setBackgroundAlpha(1.0F);
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog wraps its content in both directions and is centred.
        lp.width = -2;
        lp.height = -2;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Returns the field as it is, which is null after the picker's cancel button or before any
     * location is known.
     */
    public static String getFloorName(AddGatewayAc ac) {
        return ac.floorName;
    }

    public static String getRoomName(AddGatewayAc ac) {
        return ac.roomName;
    }
}
