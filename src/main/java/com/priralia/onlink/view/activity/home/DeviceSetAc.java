/*
 * Shows and edits the settings of one device. Its id comes from the launching intent. loadDetail
 * fetches the device detail through SmartHomeViewModel, and bindDetail fills the rows and copies
 * the floor, room, gateway and parent values into fields. Later clicks, the location dialog and
 * the static getters read those fields. Onclick sends each row to another activity with a Bundle,
 * to the rename or location dialog, or to a delete confirmation, and changes go back through
 * view-model calls that carry callback objects. Pulling down the refresh layout repeats the detail
 * load.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import app.home.callback.DeviceNameCallback;
import app.home.callback.DevicePositionCallback;
import app.home.callback.DeviceSetCallback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check for concatenated text in setText is suppressed for the whole class; bindDetail
 * builds the floor/room label that way.
 */
@SuppressLint("SetTextI18n")
public class DeviceSetAc extends BaseAc {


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

    public SmartHomeViewModel viewModel;
    /**
     * deviceId is read once in initView. floorId and roomId start as null and are set by
     * bindDetail, then set again when a new position is confirmed in the picker.
     */
    public String deviceId, floorId, roomId;//设备ID，第一层ID，第二层ID
    public String floorName, roomName;//第一层名称，第二层名称
    public String gatewayName, gatewayCode, parentName, parentCode;//网关名称，网关Code,父设备名称,父设备Code
    /**
     * Room lists, one per floor, in the same order as floorList. Entry i is the same list object
     * stored as the children of floorList entry i, and this pairing by index is what the picker's
     * linked second wheel relies on.
     */
    public List<List<FloorRoomBean>> floorRoomGroups = new ArrayList<>();
    public List<FloorRoomBean> floorList = new ArrayList<>();
    /**
     * bindDetail sets this to true when any property has the code OnOff; nothing in this class
     * sets it back to false.
     */
    public boolean hasOnOffProperty = false;//判断是否含有OnOff属性
    /**
     * Filled from the detail response and passed unchanged to ParentDeviceAc.
     */
    public int parentNodeType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_set;
    }

    @Override
    public void initData() {
        // The first load passes false, so a failed request does not touch the refresh header.
        // loadDetail reads viewModel and deviceId, so both must already be assigned when this
        // runs.
        loadDetail(false);
    }

    @Override
    public void initView() {
        center_tv.setText(R.string.device_set);
        // Every request in this class sends this id.
        deviceId = getIntent().getStringExtra("deviceId");
        device_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        device_refresh.setEnableRefresh(true);
        device_refresh.setEnableLoadMore(false);
        // A pull-down passes true, so an error also closes the refresh header as failed.
        device_refresh.setOnRefreshListener(refreshlayout -> loadDetail(true));
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled; any other code leaves the icon unchanged.
        if (resultCode == 100) {
            String iconUrlSelected = data.getStringExtra("iconUrlSelected");
            String iconUrl = data.getStringExtra("iconUrl");
            // The new icon is shown at once from the returned URL. The server update that follows
            // carries only the two icon URLs, with every other field null, and passes no callback.
            com.bumptech.glide.Glide.with(context).load(iconUrl)
                    .centerCrop()
                    .into(device_icon);
            DeviceInformationJson deviceInformationJson = new DeviceInformationJson(null, null, iconUrl, iconUrlSelected, null, null);
            viewModel.updateDeviceInfoSilently(houseId, deviceId, deviceInformationJson);
        }
    }

    @OnClick({R.id.iv_back, R.id.device_name_rl, R.id.device_icon_rl, R.id.device_position_rl, R.id.target_device_rl, R.id.parent_device_rl, R.id.gateway_rl, R.id.device_delete, R.id.device_config})
    public void Onclick(View v) {
        // A new Bundle is made for each click and is filled only by the branches that open another
        // activity.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.device_name_rl://重命名设备
                showRenameDialog(DeviceSetAc.this);
                break;
            case R.id.device_icon_rl://图标设定
                bundle.putString("iconType", "DeviceIcon");
                ActivityNavigator.startForResult(DeviceSetAc.this, DeviceIconAc.class, bundle);
                break;
            case R.id.device_position_rl://位置设定
                showFloorRoomPicker();
                break;
            // The target-device screen receives the current location, which is either the last
            // loaded detail or the last confirmed position.
            case R.id.target_device_rl:
                bundle.putString("deviceId", deviceId);
                bundle.putString("floorId", floorId);
                bundle.putString("roomId", roomId);
                bundle.putString("floorName", floorName);
                bundle.putString("roomName", roomName);
                ActivityNavigator.startWithBundle(DeviceSetAc.this, TargetDeviceAc.class, bundle);

                break;
            case R.id.parent_device_rl://父设备
                // The Bundle is filled before the check. When StringUtils reports the parent code
                // empty, only a toast is shown and the method returns without opening
                // ParentDeviceAc.
                bundle.putString("parentName", parentName);
                bundle.putString("parentCode", parentCode);
                bundle.putInt("parentNodeType", parentNodeType);
                if (StringUtils.isEmpty(parentCode)) {
                    CustomToast.showTextResId(context, R.string.toast_cannot_edit_without_parent_device);
                    return;
                }
                ActivityNavigator.startWithBundle(DeviceSetAc.this, ParentDeviceAc.class, bundle);
                break;
            case R.id.gateway_rl://网关
                bundle.putString("gatewayName", gatewayName);
                bundle.putString("gatewayCode", gatewayCode);
                // Same rule as the parent row: with no gateway code, a toast is shown and
                // GatewayAc is not opened.
                if (StringUtils.isEmpty(gatewayCode)) {
                    CustomToast.showTextResId(context, R.string.toast_cannot_edit_without_gateway);
                    return;
                }
                ActivityNavigator.startWithBundle(DeviceSetAc.this, GatewayAc.class, bundle);

                break;
            case R.id.device_delete://删除设备
                // Deleting needs confirmation. The popup closes on back or on an outside tap, and
                // only the confirm button sends the service code Delete, whose result goes to
                // DeviceSetCallback.
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
                builder.dismissOnBackPressed(Boolean.TRUE);
                builder.dismissOnTouchOutside(Boolean.TRUE);
                builder.autoDismiss(true);
                builder.asConfirm(getString(R.string.dialog_warning_title), getString(R.string.dialog_delete_device_notice), getString(R.string.action_cancel), getString(R.string.action_confirm), () -> {
                    ExecuteDeviceServiceJson executeDeviceServiceJson = new ExecuteDeviceServiceJson();
                    executeDeviceServiceJson.setCode("Delete");
                    viewModel.executeDeviceService(new DeviceSetCallback(DeviceSetAc.this), houseId, deviceId, executeDeviceServiceJson);
                }, null, false).show();

                break;
            case R.id.device_config:
                bundle.putString("deviceId", deviceId);
                ActivityNavigator.startWithBundle(DeviceSetAc.this, DeviceConfigAc.class, bundle);
                break;

        }
    }

    /**
     * On a response code of 200 the detail is bound and the refresh header finishes as successful;
     * any other code finishes it as failed. onError finishes the header only when fromUser is
     * true.
     */
    public final void loadDetail(boolean fromUser) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onError(Throwable e) {
                if (fromUser) {
                    device_refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> bean) {
                if (bean.getCode() == 200) {
                    bindDetail(bean.getData());
                    device_refresh.finishRefresh(true);

                } else {
                    device_refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId);
    }

    /**
     * Copies the detail into the views and into the fields that Onclick, the position picker and
     * the static getters read later.
     */
    public final void bindDetail(DeviceDetailBean data) {
        device_name.setText(data.getName());
        com.bumptech.glide.Glide.with(this)
                .load(data.getIcon())
                .centerCrop()
                .into(device_icon);
        // The floor is written first and overwritten when a room exists. For example, floor "1F"
        // with room "Kitchen" shows "1F/Kitchen", and floor "1F" alone shows "1F". With both
        // empty, the label keeps its previous text.
        if (StringUtils.isNotEmpty(data.getHouseFloorName())) {
            device_position.setText(data.getHouseFloorName());
        }
        if (StringUtils.isNotEmpty(data.getHouseRoomName())) {
            device_position.setText(data.getHouseFloorName() + "/" + data.getHouseRoomName());
        }
        device_parent.setText(data.getParentName());
        gateway_name.setText(data.getGatewayName());
        floorId = data.getHouseFloorId();
        roomId = data.getHouseRoomId();
        floorName = data.getHouseFloorName();
        roomName = data.getHouseRoomName();
        gatewayName = data.getGatewayName();
        parentName = data.getParentName();
        gatewayCode = data.getGatewayCode();
        parentCode = data.getParentCode();
        parentNodeType = data.getParentNodeType();
        // The loop stops at the first property whose code is OnOff. With a null property list, the
        // flag keeps its earlier value.
        if (data.getProperties() != null)
            for (DeviceDetailBean.PropertiesBean propertiesBean : data.getProperties()) {
                if (propertiesBean.getCode().equals("OnOff")) {
                    hasOnOffProperty = true;
                    break;
                }
            }
        // The target-device row is shown and clickable only while the flag is true; GONE also
        // removes it from the layout.
        if (hasOnOffProperty) {
            target_device_rl.setVisibility(View.VISIBLE);
            target_device_rl.setEnabled(true);
        } else {
            target_device_rl.setVisibility(View.GONE);
            target_device_rl.setEnabled(false);
        }
    }


    //    <---------------------修改位置对话框 begin-------------------------------------->
    public final void showFloorRoomPicker() {
        // Opens a bottom dialog with a linked floor/room picker. The house structure loads
        // asynchronously, so the dialog appears first and the wheels fill when the response
        // arrives.
        Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.bd_dialog_location_selection, null);
        dialog.setContentView(view);
        TextView tv_title = view.findViewById(R.id.house_selection_title);
        TextView tv_cancel = view.findViewById(R.id.btn_cancel);
        TextView tv_confirm = view.findViewById(R.id.btn_ok);
        OptionsPickerView<FloorRoomBean> picker = view.findViewById(R.id.location_picker_view);
        picker.setVisibleItems(5);
        picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        picker.setNormalItemTextColor(Color.parseColor("#808080"));
        picker.setResetSelectedPosition(true);
        picker.setDrawSelectedRect(true);
        picker.setTextSize(16, true);
        picker.setLineSpacing(20, true);
        picker.setDividerCap(Paint.Cap.ROUND);
        // An array is used instead of locals so the lambdas below can update it. It starts as the
        // current position, but the load callback replaces it with the first floor and room once
        // the picker reports selected data.
        String[] picked = {floorId, floorName, roomId, roomName};//当前选择的第一层ID、名称，第二层ID、名称
        viewModel.loadHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> bean) {
                // The lists are rebuilt only when the code is 200 and at least one floor exists.
                // Otherwise the picker gets whatever floorList and floorRoomGroups held from an
                // earlier call.
                if (bean.getCode() == 200) {
                    if (bean.getData().getHouseFloors() != null) {
                        if (bean.getData().getHouseFloors().size() > 0) {
                            floorList.clear();
                            floorRoomGroups.clear();
                            for (HomeHouseListBean.HouseFloorsBean houseFloorsBean : bean.getData().getHouseFloors()) {
                                if (houseFloorsBean.getHouseRooms() != null && houseFloorsBean.getHouseRooms().size() > 0) {
                                    List<FloorRoomBean> roomBeans = new ArrayList<>();
                                    for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean houseRoomsBean : houseFloorsBean.getHouseRooms()) {
                                        roomBeans.add(new FloorRoomBean(houseRoomsBean.getName(), houseRoomsBean.getId(), null));
                                    }
                                    floorList.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), roomBeans));
                                    floorRoomGroups.add(roomBeans);
                                } else {
                                    // A floor with no rooms gets one placeholder room, with an
                                    // empty name and a null id. This keeps its second wheel from
                                    // being empty and keeps the indices of the two lists aligned.
                                    List<FloorRoomBean> roomBeans = new ArrayList<>();
                                    roomBeans.add(new FloorRoomBean("", null, null));
                                    floorList.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), roomBeans));
                                    floorRoomGroups.add(roomBeans);
                                }
                            }
                        }
                    }
                }
                picker.setLinkageData(floorList, floorRoomGroups);
                // Both wheels reset to position 0, and picked takes the first floor and its first
                // room, so the values that confirm would send match the visible selection. For
                // example, with floors [1F: Kitchen, Bath] and [2F: none], picked becomes the id
                // and name of 1F and of Kitchen.
                picker.setOpt1SelectedPosition(0);
                picker.setOpt2SelectedPosition(0);
                if (null != picker.getOpt1SelectedData() && null != picker.getOpt2SelectedData()
                        && picker.getOpt1SelectedPosition() == 0 && picker.getOpt2SelectedPosition() == 0) {
                    picked[0] = picker.getOpt1SelectedData().getId();
                    picked[1] = picker.getOpt1SelectedData().getName();
                    picked[2] = picker.getOpt2SelectedData().getId();
                    picked[3] = picker.getOpt2SelectedData().getName();
                }
            }

            // A failed load is ignored; setLinkageData is never called, so this new picker has no
            // data.
            @Override
            public void onError(Throwable e) {

            }
        }, houseId, false, true);

        //选择器状态变更监听
        picker.setOnOptionsSelectedListener((optPosition, optData, opt2Position, opt2Data, opt3Position, opt3Data) -> {
            // Every selection change records the picked floor and room; the activity-level
            // fields change only on confirm.
            if (optData != null && opt2Data != null) {
                picked[0] = optData.getId();
                picked[1] = optData.getName();
                picked[2] = opt2Data.getId();
                picked[3] = opt2Data.getName();
                // An empty room id marks the placeholder of a floor with no rooms, so confirm is
                // recoloured and disabled; choosing any real room enables it again.
                if (StringUtils.isEmpty(picked[2])) {
                    tv_confirm.setTextColor(getColor(R.color.gray_FFADADAA));
                    tv_confirm.setEnabled(false);
                } else {
                    tv_confirm.setTextColor(getColor(R.color.blue_343DFF));
                    tv_confirm.setEnabled(true);
                }
            }
        });
        tv_title.setText(R.string.change_device_location);
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // The fields are written before the request, so getFloorName, getRoomName and later
        // Bundles reflect the new position before the server answers. The dialog is handed to
        // DevicePositionCallback and is not dismissed here.
        tv_confirm.setOnClickListener(v -> {
            floorId = picked[0];
            floorName = picked[1];
            roomId = picked[2];
            roomName = picked[3];
            DeviceInformationJson deviceInformationJson = new DeviceInformationJson(floorId, roomId, null, null, null, null);
            viewModel.updateDeviceInfo(new DevicePositionCallback(DeviceSetAc.this, dialog), houseId, deviceId, deviceInformationJson);
        });

        // The dialog sits at the bottom at full width. Outside touches do not close it, so only
        // cancel or the position callback can.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    //    <---------------------修改位置对话框 end--------------------------------------->


    //    <---------------------修改设备名称对话框 begin-------------------------------------->
    public void showRenameDialog(Context context) {
        // Shows a centred rename dialog prefilled with the name currently displayed. The context
        // parameter, not the field, is used to build and inflate it.
        Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.rename, null);
        dialog.setContentView(view);
        TextView tv_title = view.findViewById(R.id.title);
        EditText et_name = view.findViewById(R.id.et_name);
        TextView tv_cancel = view.findViewById(R.id.btn_cancel);
        TextView tv_confirm = view.findViewById(R.id.btn_ok);
        et_name.setText(device_name.getText());
        tv_title.setText(R.string.change_device_name);
        et_name.setHint(R.string.please_input_device_name);
        tv_confirm.setText(R.string.dialog_ok);
        tv_confirm.setTextColor(getColor(R.color.blue_343DFF));
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        tv_confirm.setOnClickListener(v -> {
            // Only non-empty text sends UpdateName, with one argument "name". The dialog closes in
            // both cases, so empty input simply dismisses it. DeviceNameCallback also receives the
            // edit field.
            if (StringUtils.isNotEmpty(et_name.getText().toString())) {
                ExecuteDeviceServiceJson executeDeviceServiceJson = new ExecuteDeviceServiceJson();
                executeDeviceServiceJson.setCode("UpdateName");
                List<ExecuteDeviceServiceJson.ArgsBean> list = new ArrayList<>();
                list.add(new ExecuteDeviceServiceJson.ArgsBean("name", et_name.getText().toString()));
                executeDeviceServiceJson.setArgs(list);
                viewModel.executeDeviceService(new DeviceNameCallback(DeviceSetAc.this, et_name), houseId, deviceId, executeDeviceServiceJson);
            }
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * getActivityContext and getHostContext both return the same context field.
     */
    public static Context getActivityContext(DeviceSetAc ac) {
        return ac.context;
    }

    public static Context getHostContext(DeviceSetAc ac) {
        return ac.context;
    }

    /**
     * Returns the value from the last bindDetail or the last confirmed position, whichever came
     * later.
     */
    public static String getFloorName(DeviceSetAc ac) {
        return ac.floorName;
    }

    public static String getRoomName(DeviceSetAc ac) {
        return ac.roomName;
    }
}
