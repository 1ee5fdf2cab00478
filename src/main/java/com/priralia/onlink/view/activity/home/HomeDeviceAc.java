/*
 * Shows the scenes and devices of a house, floor or room as a sideways strip of scenes above a
 * three-column grid of device cards. initView reads the place from the launching intent and builds
 * both adapters. initData then loads scenes and the first device page through loadDevices. It also
 * wires pull-to-refresh, load-more and two LiveEventBus observers that patch property values and
 * scene checks in place. A card's switch repaints the card from the bean's select flag before its
 * request is sent. pageIndex, also reachable through the static helpers, tracks the next device
 * page to fetch.
 */
package com.priralia.onlink.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.HomeSceneBean;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.DictManager;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.home.callback.HomeDeviceCallback;
import app.home.callback.HomeDeviceEnableCallback;
import app.home.callback.HomeDeviceLoadCallback;
import app.home.callback.HomeDeviceSceneCallback;
import app.viewmodel.SmartHomeViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDeviceAc extends BaseAc {
    @BindView(R.id.scene_rcy)
    public RecyclerView scene_rcy;
    @BindView(R.id.device_rcy)
    public RecyclerView device_rcy;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.place_name)
    public TextView place_name;
    @BindView(R.id.temperature_tv)
    public TextView temperature_tv;
    @BindView(R.id.humidity_tv)
    public TextView humidity_tv;
    @BindView(R.id.device_scene_ll)
    public LinearLayout device_scene_ll;
    /**
     * Set in initViewModel. Every scene, device and sync request in this class goes through it, so
     * it must exist before initData runs.
     */
    public SmartHomeViewModel homeViewModel;
    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> deviceAdapter;
    public FooterLoadAdapter<HomeSceneBean> sceneAdapter;
    /**
     * Place ids come from the intent, and floorId and roomId may be null. The scene and device
     * listing requests pass all three as they are.
     */
    public String houseIdExtra;
    public String floorId;
    public String roomId;
    /**
     * Rebuilt on every device bind and read only within that bind, so it holds the value strings
     * of whichever card was bound last.
     */
    public List<String> valueTexts;
    /**
     * The next device page for load-more. It starts at 2 because loadDevices fetches index 1, and
     * a successful refresh sets it back to 2. Within this class only nextPageIndex advances it.
     */
    public int pageIndex = 2;
    /**
     * The scope sent with the scene query, chosen in initView from which place ids the intent
     * carries.
     */
    public int queryScope = 1;

    /**
     * Whitelist of property codes whose values are shown on a device card. Any other code, and any
     * property with disabled not 0, is left off.
     */
    public List<String> propertyCodes = Arrays.asList("Temperature", "Brightness", "ColorTemperature", "Mode", "WindSpeed", "AlarmState", "Humidity", "PM2.5", "Illuminance");


    /**
     * Reached through the view binding's debounced listener. The back arrow is the only view
     * routed here, and it closes the screen.
     */
    @OnClick({R.id.back_iv})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        houseIdExtra = intent.getStringExtra("houseId");
        floorId = intent.getStringExtra("floorId");
        roomId = intent.getStringExtra("roomId");
        // Example: floorId "f1" with roomId null gives 2, and both set gives 3. roomId set with
        // floorId null leaves 1, because roomId is only checked inside the floor test.
        if (null != floorId) {
            if (null != roomId) {
                queryScope = 3;
            } else {
                queryScope = 2;
            }
        }
        // Header text comes straight from the extras. A missing extra yields null, which TextView
        // shows as empty text.
        place_name.setText(intent.getStringExtra("placeName"));
        temperature_tv.setText(intent.getStringExtra("temperature"));
        humidity_tv.setText(intent.getStringExtra("humidity"));
        // Scene strip: a checked scene shows its selected icon, otherwise its normal one. A tap
        // asks the server to run the scene and passes the adapter and tapped position to
        // HomeDeviceSceneCallback. The tap itself changes no checked state here.
        sceneAdapter = new ItemClickHandler(HomeDeviceAc.this, R.layout.adapter_scene_item) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeSceneBean> items) {
                HomeSceneBean data = items.get(position);
                ImageView scene_item_iv = holder.getView(R.id.scene_item_iv);
                TextView scene_item_tv = holder.getView(R.id.scene_item_tv);
                if (isChecked(position)) {
                    ImageLoader.load(HomeDeviceAc.this.context, data.getIconSelected(), scene_item_iv);
                } else {
                    ImageLoader.load(HomeDeviceAc.this.context, data.getIcon(), scene_item_iv);
                }
                scene_item_tv.setText(data.getName());
                holder.itemView.setOnClickListener(v -> homeViewModel.executeScene(new HomeDeviceSceneCallback(this, position), houseId, data.getId()));
            }
        };
        // Scenes sit in one row that scrolls sideways. With nested scrolling off, the strip does
        // not take part in nested scrolling with its parent.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        scene_rcy.setLayoutManager(gridLayoutManager);
        scene_rcy.setNestedScrollingEnabled(false);
        scene_rcy.setAdapter(sceneAdapter);
        // Device card binder. It fills name, room, offline label and value line, then paints the
        // on or off style. It stores that state in the bean's select flag for the switch handler
        // to read.
        deviceAdapter = new ItemBinder(this, R.layout.adapter_device_item) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean> items) {
                HomeDeviceBean.RecordsBean data = items.get(position);
                ImageView device_item_iv = holder.getView(R.id.device_item_iv);
                ImageView device_item_toggle = holder.getView(R.id.device_item_toggle);
                TextView device_item_tv = holder.getView(R.id.device_item_tv);
                TextView device_item_room_tv = holder.getView(R.id.device_item_room_tv);
                TextView device_item_value_tv = holder.getView(R.id.device_item_value_tv);
                LinearLayout device_item_ll = holder.getView(R.id.device_item_ll);
                RelativeLayout device_item_rl = holder.getView(R.id.device_item_rl);
                TextView device_item_offline_tv = holder.getView(R.id.device_item_offline_tv);
                ImageLoader.load(HomeDeviceAc.this.context, data.getIcon(), device_item_iv);
                device_item_tv.setText(data.getName());
                device_item_room_tv.setText(data.getHouseRoomName());
                valueTexts = new ArrayList<>();
                // Only offline == 1 shows the label. Any other value hides it, so a recycled card
                // never keeps a stale label.
                if (data.getOffline() == 1) {
                    device_item_offline_tv.setText(getString(R.string.text_off_line));
                    device_item_offline_tv.setVisibility(View.VISIBLE);
                } else {
                    device_item_offline_tv.setVisibility(View.GONE);
                }
                //为了展示设备具体的数据数值
                for (HomeDeviceBean.RecordsBean.PropertiesBean bean : data.getProperties()) {
                    // Example: Temperature with val "26" and unit "°C" adds "26°C". An Enum such
                    // as Mode with val "2" adds the valName of the item whose key is "2", and adds
                    // nothing if no key matches or val is null. Non-Enum values need both val and
                    // unit, so a value without a unit is skipped.
                    if (propertyCodes.contains(bean.getCode()) && bean.getDisabled() == 0) {
                        if (bean.getDataType().equals("Enum")) {
                            for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean item : bean.getItems()) {
                                if (bean.getVal() != null && bean.getVal().equals(item.getKey())) {
                                    valueTexts.add(item.getValName());
                                }
                            }
                        } else {
                            if (bean.getVal() != null && bean.getUnit() != null) {
                                valueTexts.add(bean.getVal() + bean.getUnit());
                            }
                        }
                    }
                }

                // Values are joined with "|", so the example above with Mode "Cool" reads
                // "26°C|Cool". With no values the line is removed from the layout.
                if (valueTexts.size() > 0) {
                    device_item_value_tv.setVisibility(View.VISIBLE);
                    String joinedString = valueTexts.stream().map(String::valueOf).collect(Collectors.joining("|"));
                    device_item_value_tv.setText(joinedString);
                } else {
                    device_item_value_tv.setVisibility(View.GONE);
                }
                // Only the exact string "On" counts as on. Null, empty or any other value paints
                // the off style. setSelect records the painted state on the bean, and the switch
                // handler flips from it. -1 is opaque white as an ARGB int.
                if (StringUtils.isNotEmpty(data.isOnOff()) && data.isOnOff().equals("On")) {
                    data.setSelect(true);
                    device_item_ll.setBackground(getDrawable(R.drawable.shape_device_item_selected));
                    com.bumptech.glide.Glide.with(HomeDeviceAc.this.context).load(R.drawable.ic_device_indicator_selected).centerCrop().into(device_item_toggle);
                    ImageLoader.load(HomeDeviceAc.this.context, data.getIconSelected(), device_item_iv);
                    device_item_tv.setTextColor(-1);
                    device_item_room_tv.setTextColor(-1);
                    device_item_value_tv.setTextColor(-1);
                    device_item_offline_tv.setTextColor(-1);
                } else {
                    data.setSelect(false);
                    device_item_ll.setBackground(getDrawable(R.drawable.shape_device_item_unselected));
                    com.bumptech.glide.Glide.with(HomeDeviceAc.this.context).load(R.drawable.ic_device_indicator).centerCrop().into(device_item_toggle);
                    ImageLoader.load(HomeDeviceAc.this.context, data.getIcon(), device_item_iv);
                    device_item_tv.setTextColor(getColor(R.color.colorBlack333333));
                    device_item_room_tv.setTextColor(getColor(R.color.colorBlack333333));
                    device_item_value_tv.setTextColor(getColor(R.color.colorBlack333333));
                    device_item_offline_tv.setTextColor(getColor(R.color.colorBlack333333));
                }
                // Tapping the card body opens the detail screen chosen by device type. It passes
                // the bean as a parcel plus its property list.
                device_item_rl.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("deviceBean", data);
                    ActivityNavigator.openDeviceDetail(data.getDeviceType(), HomeDeviceAc.this.context, bundle, data.getProperties());
                });
                View switchView = holder.getView(R.id.device_item_sv);
                switchView.setOnClickListener(view -> {
                    // A device without OnOff cannot be toggled, so its switch acts like the card
                    // body and opens the detail screen.
                    if (!data.haveOnOff()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("deviceBean", data);
                        ActivityNavigator.openDeviceDetail(data.getDeviceType(), HomeDeviceAc.this.context, bundle, data.getProperties());
                        return;
                    }
                    // Disabled first so repeated taps cannot send overlapping toggles. The holder
                    // goes to HomeDeviceEnableCallback along with the request.
                    holder.getView(R.id.device_item_sv).setEnabled(false);
                    // FLAG_IGNORE_VIEW_SETTING lets the vibration happen even when the view's own
                    // haptic feedback is off. The app setting checked here decides whether it is
                    // attempted.
                    if (DictManager.getInstance().isShockEnabled()) {
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                    }
                    //放大动画
                    holder.itemView.startAnimation(AnimationUtils.loadAnimation(HomeDeviceAc.this.context, R.anim.item_scale_anim));
                    //设置设备状态
                    SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("OnOff", data.isSelect() ? "0" : "1");
                    // The command was built from the state before this flip: an on card (select
                    // true) sends "0" and an off card sends "1". The card is then repainted at
                    // once, before the server answers.
                    data.setSelect(!data.isSelect());
                    if (data.isSelect()) {
                        device_item_ll.setBackground(getDrawable(R.drawable.shape_device_item_selected));
                        com.bumptech.glide.Glide.with(HomeDeviceAc.this.context).load(R.drawable.ic_device_indicator_selected).centerCrop().into(device_item_toggle);
                        ImageLoader.load(HomeDeviceAc.this.context, data.getIconSelected(), device_item_iv);
                        device_item_tv.setTextColor(-1);
                        device_item_room_tv.setTextColor(-1);
                        device_item_value_tv.setTextColor(-1);
                    } else {
                        device_item_ll.setBackground(getDrawable(R.drawable.shape_device_item_unselected));
                        com.bumptech.glide.Glide.with(HomeDeviceAc.this.context).load(R.drawable.ic_device_indicator).centerCrop().into(device_item_toggle);
                        ImageLoader.load(HomeDeviceAc.this.context, data.getIcon(), device_item_iv);
                        device_item_tv.setTextColor(getColor(R.color.colorBlack333333));
                        device_item_room_tv.setTextColor(getColor(R.color.colorBlack333333));
                        device_item_value_tv.setTextColor(getColor(R.color.colorBlack333333));
                    }
                    // The request carries houseId and the device id. Its result is handled by
                    // HomeDeviceEnableCallback, not in this listener.
                    homeViewModel.setDeviceProperty(new HomeDeviceEnableCallback(this, holder), houseId, data.getId(), setDeviceTypeJson);
                });
            }
        };
        deviceAdapter.setEmptyLayoutRes(R.layout.item_empty);
        device_rcy.setLayoutManager(new GridLayoutManager(this, 3));
        device_rcy.setAdapter(deviceAdapter);
        refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        // Both gestures are switched on here, and their listeners are set in initData.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }


    @Override
    public void initData() {
        // First load passes isLoad false. No refresh animation is running, so loadDevices must not
        // close the header.
        loadDevices(false);
        // Pull-to-refresh reloads scenes and device page 1, and also asks homeViewModel to sync
        // device states through HomeDeviceCallback.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadDevices(true);
            homeViewModel.syncDeviceStates(new HomeDeviceCallback(this), houseId);
        });
        // Load-more requests page pageIndex with the same filters and arguments as page 1. This
        // line does not advance pageIndex. HomeDeviceLoadCallback receives the activity and the
        // refresh layout.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> homeViewModel.loadFilteredDevices(new HomeDeviceLoadCallback(this, refreshLayout), houseIdExtra, floorId, roomId, null, 0, 1, 24, pageIndex));

        // 监听设备属性更新
        LiveEventBus.get("property", String.class)
                .observe(this, json -> {
                    // A property push is JSON whose "property" member is itself JSON text, e.g. id
                    // "d1" with property {"code":"Brightness","val":"80"}. optString gives "" for
                    // a missing key, so an event lacking id, code or val is dropped. Malformed
                    // JSON is caught and only logged.
                    try {
                        JSONObject propertyJson = new JSONObject(json);
                        String property = propertyJson.optString("property");
                        String id = propertyJson.optString("id");
                        if (StringUtils.isNotEmpty(property)) {
                            JSONObject propertyObject = new JSONObject(property);
                            String code = propertyObject.optString("code");
                            String val = propertyObject.optString("val");
                            if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                                // Each matching device gets the new val on its matching property.
                                // notifyDataSetChanged rebinds the cards, so the value line is
                                // rebuilt from it. Devices with a null property list are skipped.
                                for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                                    if (id.equals(deviceAdapter.getItems().get(i).getId()) && deviceAdapter.getItems().get(i).getProperties() != null) {
                                        for (int i1 = 0; i1 < deviceAdapter.getItems().get(i).getProperties().size(); i1++) {
                                            if (code.equals(deviceAdapter.getItems().get(i).getProperties().get(i1).getCode())) {
                                                deviceAdapter.getItems().get(i).getProperties().get(i1).setVal(val);
                                                deviceAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });



        // A scene push carries sceneId and onOff, and optInt yields 0 when onOff is missing. Only
        // onOff 1 acts: the matching scene goes through checkOnly and the strip is redrawn. An off
        // event changes nothing here.
        LiveEventBus.get("Scene", String.class)
                .observe(this, json -> {
                    try {
                        JSONObject sceneJson = new JSONObject(json);
                        String id = sceneJson.optString("sceneId");
                        int status = sceneJson.optInt("onOff");
                        for (int i = 0; i < sceneAdapter.getItems().size(); i++) {
                            if (sceneAdapter.getItems().get(i).getId().equals(id)) {
                                if (status == 1) {
                                    sceneAdapter.checkOnly(i);
                                    sceneAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public ViewModel initViewModel() {
        // Obtains SmartHomeViewModel through ViewModelHelper and keeps it in homeViewModel as well
        // as returning it.
        homeViewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return homeViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_home_device;
    }

    /**
     * Issues two requests: the scene list for the place and queryScope, and device page 1. isLoad
     * marks a pull-to-refresh, so only then does the device result close the refresh header, on
     * failure or success. Scene errors are ignored and leave the strip as it was.
     */
    public final void loadDevices(boolean isLoad) {
        homeViewModel.loadHomeScenes(new Callback<BaseDataBean<List<HomeSceneBean>>>() {
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onSuccess(BaseDataBean<List<HomeSceneBean>> data) {
                showScenes(data.getData());
            }

        }, houseIdExtra, floorId, roomId, queryScope, null);

        homeViewModel.loadFilteredDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onError(Throwable t) {
                if (isLoad) refreshLayout.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> data) {
                if (isLoad) {
                    // A successful refresh restarts paging. The next load-more asks for page 2,
                    // and resetNoMoreData re-enables load-more if an earlier last page had
                    // switched it off.
                    pageIndex = 2;
                    refreshLayout.resetNoMoreData();
                    refreshLayout.finishRefresh(true);
                }
                // Page 1 always replaces the list (append false), so refreshed data never stacks
                // on older pages.
                applyDevicePage(data.getData(), false);
            }
        }, houseIdExtra, floorId, roomId, null, 0, 1, 24, 1);
    }


    /**
     * With append false the records replace the list and isLast is not consulted. With append
     * true, the no-more-data footer is set first if this page is the last, then its records are
     * added after the current ones.
     */
    public final void applyDevicePage(HomeDeviceBean pageData, boolean append) {
        if (!append) {
            deviceAdapter.setItems(pageData.getRecords());
            return;
        }
        if (pageData.isLast()) refreshLayout.setNoMoreData(true);
        deviceAdapter.addAll(pageData.getRecords());
    }

    /**
     * A null or empty list leaves the current scenes untouched, so visibility follows what the
     * adapter holds, not what arrived. Example: a reload returning [] after three scenes keeps all
     * three shown. Scenes with onOff 1 are checked after the items are set.
     */
    public final void showScenes(List<HomeSceneBean> sceneList) {
        if (null != sceneList && sceneList.size() > 0) {
            sceneAdapter.setItems(sceneList);
            for (int i = 0; i < sceneList.size(); i++) {
                if (sceneList.get(i).getOnOff() == 1) {
                    sceneAdapter.setChecked(i, true);
                }
            }
        }
        if (sceneAdapter.getItems().size() == 0) {
            device_scene_ll.setVisibility(View.GONE);
        } else {
            device_scene_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The scene strip's adapter; HomeDeviceSceneCallback reaches the screen through outer.
     */
    public abstract class ItemClickHandler extends FooterLoadAdapter<HomeSceneBean> {
        public final HomeDeviceAc outer = HomeDeviceAc.this;

        public ItemClickHandler(Context context, int itemLayoutRes) {
            super(context, itemLayoutRes);
        }
    }

    /**
     * The device grid's adapter.
     */
    public abstract class ItemBinder extends FooterLoadAdapter<HomeDeviceBean.RecordsBean> {
        public ItemBinder(Context context, int itemLayoutRes) {
            super(context, itemLayoutRes);
        }
    }

    /**
     * Returns the current pageIndex, then advances it. With pageIndex 2 it returns 2 and leaves 3.
     */
    public static int nextPageIndex(HomeDeviceAc ac) {
        return ac.pageIndex++;
    }

    /**
     * Forwards to applyDevicePage with the same arguments, for callers holding only the activity
     * reference.
     */
    public static void applyDevices(HomeDeviceAc ac, HomeDeviceBean pageData, boolean append) {
        ac.applyDevicePage(pageData, append);
    }

    public static FooterLoadAdapter<HomeSceneBean> getSceneAdapter(HomeDeviceAc ac) {
        return ac.sceneAdapter;
    }
}
