/*
 * Shows and edits the single scene or device that a scene-switch device is bound to. initView
 * reads the device from the launching intent and builds a list that every path here fills with at
 * most one row. initData loads the device detail, and applyDeviceProperties reads its BindType,
 * BindState and BindTarget properties into the fields; when binding is on, it makes a second
 * request that puts the current target into the list. Choosing a new target opens
 * BindTargetSceneAc or SceneSwitchBindDeviceAc, and onActivityResult replaces the list with what
 * comes back. Save sends the first list item as a BindScene or BindDevice call, so the adapter's
 * items are the state that every path reads or writes.
 */
package com.priralia.onlink.view.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.SceneDetailBean;
import com.priralia.onlink.bean.SceneSceneBean;
import com.priralia.onlink.bean.SceneSwitchBean;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：场景开关面板
 */

public class SceneSwitchAc extends BaseAc {
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.scene_rcy)
    public RecyclerView scene_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.bind_type)
    public TextView bind_type;
    @BindView(R.id.state_tv)
    public TextView state_tv;
    @BindView(R.id.target_name)
    public TextView target_name;

    /**
     * Set in initViewModel and used for every network call on this page.
     */
    public SmartHomeViewModel viewModel;
    /**
     * Comes from the "deviceBean" intent extra, which must be present because initView reads its
     * name and id straight away.
     */
    public HomeDeviceBean.RecordsBean deviceBean;
    /**
     * Every setItems call in this class passes a one-element list, and save, add and the dialog
     * read only index 0.
     */
    public FooterLoadAdapter<SceneSwitchBean> adapter;
    public String deviceId;//设备id
    /**
     * Holds the val of the BindType item whose key matches the property value; it is null until
     * the first detail load finds a match.
     */
    public String bindTargetType;//绑定目标类型，Device为设备，否则为场景
    public String targetId;//目标Id 绑定目标设备/场景Id（多个用逗号分隔）
    /**
     * Compared with "1" before the current target is fetched.
     */
    public String bindState;//绑定状态，1为开启

    /**
     * The bundle is filled only by the add and control_set branches; the other branches ignore it.
     */
    @OnClick({R.id.back, R.id.control_set,R.id.bind_type_layout,R.id.save,R.id.add})
    public void OnClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bind_type_layout:
                showBindTypeDialog();
                break;
            case R.id.save:
                //保存绑定事件
                ExecuteDeviceServiceJson json = new ExecuteDeviceServiceJson();
                List<ExecuteDeviceServiceJson.ArgsBean> args = new ArrayList<>();
                // An empty list means no target has been chosen, so save stops here, before get(0)
                // would throw.
                if(adapter.getItems().size() == 0){
                    CustomToast.showText(context, getString(R.string.not_binder_any));
                    return;
                }
                //判断数据为场景还是设备
                if(adapter.getItems().get(0).getType().equals("scene")){
                    //场景
                    json.setCode("BindScene");
                }else {
                    //设备
                    json.setCode("BindDevice");
                }
                // Only the first item's id is sent as targetId; a type of "scene" selects
                // BindScene, and any other type, such as "device", selects BindDevice.
                args.add(new ExecuteDeviceServiceJson.ArgsBean("targetId",adapter.getItems().get(0).getId()));
                json.setArgs(args);
                viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> data) {
                        // A toast appears only for code 200; other codes and errors show nothing.
                        if (data.getCode() == 200) {
                            CustomToast.showText(context, getString(R.string.save_suceess));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, houseId, deviceId , json);
                break;
            // Passes the current choice as "chooseBean" so the picker can mark it. Until
            // applyDeviceProperties sets bindTargetType it is null, and the scene picker opens.
            case R.id.add:
                bundle.putString("deviceId", deviceId);
                if(adapter.getItems().size() > 0){
                    bundle.putParcelable("chooseBean",adapter.getItems().get(0));
                }
                if ("Device".equals(bindTargetType)) {
                    // Request codes 101 for a device and 100 for a scene tell onActivityResult
                    // which extra to read from the returned intent.
                    ActivityNavigator.startForResult(this, SceneSwitchBindDeviceAc.class, bundle, 101);
                } else {
                    ActivityNavigator.startForResult(this, BindTargetSceneAc.class, bundle, 100);
                }
                break;
            case R.id.control_set:
                bundle.putString("deviceId",deviceId);
                // Request code 102 lets onActivityResult close this page when the settings page
                // returns result 100.
                ActivityNavigator.startForResult(this,DeviceSetAc.class,bundle,102);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.priralia_scene_switch_panel;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(deviceBean.getName());
        deviceId = deviceBean.getId();
        String floorId = deviceBean.getHouseFloorId();
        String roomId = deviceBean.getHouseRoomId();

        // Each row shows one bound target; its type label, location text and image all come from
        // the SceneSwitchBean.
        adapter = new FooterLoadAdapter<SceneSwitchBean>(this, R.layout.priralia_item_binder_scene) {
            @Override
            public void bindItems(ItemViewHolder itemViewHolder, int position, List<SceneSwitchBean> items) {
                SceneSwitchBean bean = items.get(position);
                ImageView item_iv = itemViewHolder.getView(R.id.item_iv);
                TextView title_tv = itemViewHolder.getView(R.id.title_tv);
                TextView type_tv = itemViewHolder.getView(R.id.type_tv);
                TextView location = itemViewHolder.getView(R.id.location);
                title_tv.setText(bean.getName());
                if (bean.getType().equals("scene")) {
                    type_tv.setText(getString(R.string.scene_type));
                } else {
                    type_tv.setText(getString(R.string.device_type));
                }
                // For areaType 3 the floor and room names are joined with no separator, so floor
                // "F1" and room "Kitchen" show as "F1Kitchen"; other area types show only the
                // floor.
                if(bean.getAreaType() == 3){
                    location.setText(bean.getFloorName() + bean.getRoomName());
                }else {
                    location.setText(bean.getFloorName());
                }
                // An empty pic loads the default drawable; otherwise the image is loaded with
                // corner radius 8.
                if (StringUtils.isEmpty(bean.getPic())) {
                    com.bumptech.glide.Glide.with(SceneSwitchAc.this.context).load(R.drawable.priralia_hezi_default).into(item_iv);
                } else {
                    ImageLoader.loadRound(SceneSwitchAc.this.context, bean.getPic(), 8, item_iv);
                }
            }
        };
        scene_rcy.setLayoutManager(new LinearLayoutManager(this));
        // This layout is shown while the adapter has no items, which is the case before any target
        // is loaded or chosen.
        adapter.setEmptyLayoutRes(R.layout.new_custom_empty);
        scene_rcy.setAdapter(adapter);

        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        // Only pull-down refresh is active; it reloads the device detail through initData's
        // listener.
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // The first load passes false because no refresh header is open yet; the refresh listener
        // passes true so that the header gets closed.
        loadDeviceDetail(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            loadDeviceDetail(true);
        });
    }

    /**
     * hasRefresh says a pull-to-refresh is pending; the header is then finished as successful on
     * any response and as failed on error. Properties are applied only for code 200.
     */
    public final void loadDeviceDetail(boolean hasRefresh) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> data) {
                if (hasRefresh) {
                    refresh.finishRefresh(true);
                }
                if (data.getCode() == 200) {
                    applyDeviceProperties(data.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasRefresh) {
                    refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 100 is handled; other result codes leave the page unchanged.
        if (resultCode == 100) {
            // 102 is the request code used for DeviceSetAc in OnClick.
            if (requestCode == 102) {
                //从设备设置页返回时关闭页面
                finish();
                return;
            }
            // A new bean and list are built each time, so the new choice replaces the shown target
            // instead of being added to it.
            SceneSwitchBean bean = new SceneSwitchBean();
            List<SceneSwitchBean> list = new ArrayList<>();
            if (requestCode == 100) {
                //选择的绑定场景
                SceneSceneBean.RecordsBean scene = data.getParcelableExtra("sceneBean");
                if (scene != null) {
                    bean.setId(scene.getId());
                    bean.setFloorId(scene.getFloorId());
                    bean.setFloorName(scene.getFloorName());
                    bean.setName(scene.getName());
                    bean.setRoomId(scene.getRoomId());
                    bean.setRoomName(scene.getRoomName());
                    bean.setPic(scene.getPic());
                    bean.setAreaType(scene.getAreaType());
                    // The type "scene" makes save send BindScene and the row show the scene label.
                    bean.setType("scene");
                    target_name.setText(scene.getName());
                }
            } else if (requestCode == 101) {
                //选择的绑定设备
                HomeDeviceBean.RecordsBean device = data.getParcelableExtra("deviceBean");
                if (device != null) {
                    bean.setId(device.getId());
                    bean.setFloorId(device.getHouseFloorId());
                    bean.setFloorName(device.getHouseFloorName());
                    bean.setName(device.getName());
                    bean.setRoomId(device.getHouseRoomId());
                    bean.setRoomName(device.getHouseRoomName());
                    // Device targets have no picture, so their row falls back to the default
                    // drawable.
                    bean.setPic(null);
                    bean.setType("device");
                    target_name.setText(device.getName());
                }
            }
            list.add(bean);
            adapter.setItems(list);
        }
    }


    /**
     * Walks all properties and ignores codes other than the three handled; the fields keep their
     * earlier values when a property is missing.
     */
    public final void applyDeviceProperties(DeviceDetailBean data) {
        for (int i = 0; i < data.getProperties().size(); i++) {
            DeviceDetailBean.PropertiesBean value = data.getProperties().get(i);
            switch (value.getCode()) {
                case "BindType":
                    //绑定类型
                    bind_type.setText(value.getValName());
                    // If no item key equals the property's val, bindTargetType keeps its previous
                    // value.
                    for (DeviceDetailBean.PropertiesBean.ItemsBean items : value.getItems()) {
                        if (value.getVal().equals(items.getKey())) {
                            bindTargetType = items.getVal();
                        }
                    }
                    break;
                case "BindState":
                    //绑定状态
                    bindState = value.getVal();
                    state_tv.setText(value.getValName());
                    break;
                case "BindTarget":
                    if (StringUtils.isNotEmpty(value.getVal())) {
                        //目标Id  绑定目标设备/场景Id（多个用逗号分隔）
                        String[] name = value.getVal().split(",");
                        // Only the first id is kept; for a val of "12,34", targetId becomes "12".
                        targetId = name[0];
                    }else {
                        // Reached when val is empty, so targetId takes that empty value and the
                        // fetch below is skipped.
                        targetId = value.getVal();
                    }
                    break;
            }
        }
        //加载当前绑定目标信息
        SceneSwitchBean target = new SceneSwitchBean();
        List<SceneSwitchBean> targets = new ArrayList<>();
        // The current target is fetched only when all three values are present, binding is "1" and
        // targetId is not "0"; otherwise the list is left as it was.
        if(StringUtils.isNotEmpty(bindTargetType) && StringUtils.isNotEmpty(targetId) && StringUtils.isNotEmpty(bindState)){
            //有绑定目标 且绑定状态为开
            if(bindState.equals("1") && !targetId.equals("0")){
                // "Device" fetches the target as a device using targetId; any other type fetches
                // it as a scene.
                if(bindTargetType.equals("Device")){
                    //绑定设备
                    viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
                        @Override
                        public void onSuccess(BaseDataBean<DeviceDetailBean> data) {
                            // The callback fills the captured target and targets in the same shape
                            // that onActivityResult builds for request 101, then shows that one
                            // row.
                            if(data.getCode() == 200){
                                target.setId(data.getData().getId());
                                target.setFloorId(data.getData().getHouseFloorId());
                                target.setFloorName(data.getData().getHouseFloorName());
                                target.setName(data.getData().getName());
                                target.setRoomId(data.getData().getHouseRoomId());
                                target.setRoomName(data.getData().getHouseRoomName());
                                target.setPic(null);
                                target.setType("device");
                                target_name.setText(data.getData().getName());
                                targets.add(target);
                                adapter.setItems(targets);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }, houseId, targetId);
                }else {
                    //绑定场景
                    viewModel.loadSceneDetail(new Callback<BaseDataBean<SceneDetailBean>>() {
                        @Override
                        public void onSuccess(BaseDataBean<SceneDetailBean> data) {
                            if(data.getCode() == 200){
                                // Mirrors the scene branch of onActivityResult, including
                                // areaType, so the location text follows the same rule.
                                target.setId(data.getData().getId());
                                target.setFloorId(data.getData().getFloorId());
                                target.setFloorName(data.getData().getFloorName());
                                target.setName(data.getData().getName());
                                target.setRoomId(data.getData().getRoomId());
                                target.setRoomName(data.getData().getRoomName());
                                target.setPic(data.getData().getPic());
                                target.setAreaType(data.getData().getAreaType());
                                target.setType("scene");
                                target_name.setText(data.getData().getName());
                                targets.add(target);
                                adapter.setItems(targets);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }, houseId, targetId);
                }
            }
        }
    }

    /**
     * Opens a bottom dialog with a scene option and a device option; either one sets bind_type at
     * once and opens the matching picker with the same request codes as add, so onActivityResult
     * handles both paths alike.
     */
    public void showBindTypeDialog() {
        final Dialog choicePicDialog = new Dialog(context, R.style.dialog_ios_style);
        View choicePicView = LayoutInflater.from(context).inflate(R.layout.priralia_dialog_binder_type, null);
        choicePicDialog.setContentView(choicePicView);
        RelativeLayout scene_layout = choicePicView.findViewById(R.id.scene_layout);
        RelativeLayout device_layout = choicePicView.findViewById(R.id.device_layout);
        RelativeLayout cancel = choicePicView.findViewById(R.id.cancel);
        TextView scene_tv = choicePicView.findViewById(R.id.scene_tv);
        TextView device_tv = choicePicView.findViewById(R.id.device_tv);

        TextView title = choicePicView.findViewById(R.id.title);
        title.setText(getString(R.string.change_device_type));
        scene_tv.setText(getString(R.string.scene_type));
        device_tv.setText(getString(R.string.device_type));

        // The bundle is built once, before the dialog shows, so chooseBean is the list's first
        // item at the moment the dialog opened.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId",deviceId);
        if(adapter.getItems().size() > 0){
            bundle.putParcelable("chooseBean",adapter.getItems().get(0));
        }
        scene_layout.setOnClickListener(v -> {
            //绑定场景
            bind_type.setText(getString(R.string.scene_type));
            ActivityNavigator.startForResult(this, BindTargetSceneAc.class, bundle, 100);
            choicePicDialog.dismiss();
            // Each of the three buttons ends with setBackgroundAlpha(1.0f) after dismiss.
            setBackgroundAlpha(1.0f);
        });

        device_layout.setOnClickListener(v -> {
            //绑定设备
            bind_type.setText(getString(R.string.device_type));
            ActivityNavigator.startForResult(this, SceneSwitchBindDeviceAc.class, bundle, 101);
            choicePicDialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        cancel.setOnClickListener(v -> {
            //取消
            choicePicDialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        Window window = choicePicDialog.getWindow();
        // 从底部弹出
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // A tap outside does not close the dialog; only the three buttons do.
        choicePicDialog.setCanceledOnTouchOutside(false);
        choicePicDialog.show();
    }
}
