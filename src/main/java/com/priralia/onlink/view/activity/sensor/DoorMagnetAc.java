/*
 * Shows one door sensor: its name, state texts for electricity, voltage and voltage state, an
 * armed or disarmed background image, and a list of log records. initView reads the device from
 * the launching intent and sets the deviceId that every request uses. loadData then fetches the
 * device detail and the logs through two independent callbacks, and pull-to-refresh runs it again.
 * Live property messages from LiveEventBus update the same views; for VoltageState they depend on
 * the properties list cached by the last successful detail load. The header buttons go back, open
 * the record list or open settings, and a result with request code 100 closes this screen.
 */
package com.priralia.onlink.view.activity.sensor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.DeviceLogBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DetailRecordAc;
import com.priralia.onlink.view.activity.home.DeviceSetAc;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DoorMagnetAc_ViewBinding, in the same package, assigns and clears these view fields directly, so
 * they cannot become private or be renamed unless that class changes too.
 */
public class DoorMagnetAc extends BaseAc {

    @BindView(R.id.control_set)
    public ImageView control_set;

    @BindView(R.id.title_place)
    public TextView title_place;

    @BindView(R.id.date_tv)
    public TextView date_tv;

    @BindView(R.id.door_magnet_rcy)
    public RecyclerView door_magnet_rcy;//设备日志

    @BindView(R.id.door_magnet_bg)
    public ImageView door_magnet_bg; // 背景

    @BindView(R.id.door_refresh)
    public SmartRefreshLayout door_refresh;

    @BindView(R.id.voltage_tv)
    public TextView voltage_tv;

    @BindView(R.id.voltageState_tv)
    public TextView voltageState_tv;

    @BindView(R.id.electricity_tv)
    public TextView electricity_tv;

    /**
     * Keeps the layout's starting visibility until an electricity, voltage or voltage state value
     * arrives; then it is made visible and this class never hides it again.
     */
    @BindView(R.id.state_rl)
    public RelativeLayout state_rl;

    /**
     * Each non-empty log response replaces its whole list through setItems; load-more is disabled,
     * so it never grows page by page.
     */
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> adapter;
    /**
     * Parcelable read from the "deviceBean" extra; its id filters the live property messages.
     */
    public HomeDeviceBean.RecordsBean device;
    public SmartHomeViewModel viewModel;
    /**
     * Copy of device.getId(), passed to both requests and to the screens opened from Onclick.
     */
    public String deviceId;
    /**
     * Null until the first detail response that has properties; live VoltageState messages look up
     * display names in it.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;

    @OnClick({R.id.back_iv, R.id.control_set, R.id.detail_tv})
    public void Onclick(View v) {
        // One bundle with the device id serves both the record screen and the settings screen; the
        // back button ignores it.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        switch (v.getId()) {
            case R.id.back_iv: {
                finish();
            }
            break;
            case R.id.detail_tv: {
                //详细记录
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
            }
            break;
            case R.id.control_set: {
                //设置
                ActivityNavigator.startForResult(this, DeviceSetAc.class,bundle);
            }
            break;
        }
    }

    @Override
    public void initData() {
        // The first load runs without the refresh indicator, so neither callback calls
        // finishRefresh. It needs viewModel and deviceId, which initViewModel and initView set.
        loadData(false);
        // observe(this, ...) ties the observer to this activity's lifecycle. Each message is a
        // JSON object whose "id" names the device and whose "property" field is itself a JSON
        // string holding code, val and unit.
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String property = jsonObject.optString("property");
                    // optString returns "" for absent keys, so a message without id, code or val
                    // fails the checks below and is dropped, while a missing unit is appended as
                    // empty text.
                    String id = jsonObject.optString("id");
                    if (StringUtils.isNotEmpty(property)) {
                        JSONObject object = new JSONObject(property);
                        String code = object.optString("code");
                        String val = object.optString("val");
                        String unit = object.optString("unit");
                        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                            // Messages for any other device are ignored.
                            if (id.equals(device.getId())){
                                switch (code) {
                                    case "Electricity": { // 加载 电量信息
                                        state_rl.setVisibility(View.VISIBLE);
                                        // The text is the label resource, then val, then unit: val
                                        // "80" with unit "%" gives the label followed by "80%".
                                        electricity_tv.setText(getString(R.string.electricity_tv) + val + unit);
                                    }
                                    break;
                                    case "Voltage": { // 加载 电压信息
                                        state_rl.setVisibility(View.VISIBLE);
                                        voltage_tv.setText(getString(R.string.voltage_tv) + val + unit);
                                    }
                                    break;
                                    case "VoltageState": { // 加载 电量状态
                                        state_rl.setVisibility(View.VISIBLE);
                                        // Maps val through the cached detail properties: it finds
                                        // the entry whose code is VoltageState, then the item
                                        // whose key equals val, and shows that item's valName, or
                                        // its val when valName is empty. With no match, or with
                                        // properties still null, the text stays as it was.
                                        for (int i = 0; properties != null && i < properties.size(); i++) {
                                            if (code.equals(properties.get(i).getCode())) {
                                                for (int j = 0; j < properties.get(i).getItems().size(); j++) {
                                                    if (val.equals(properties.get(i).getItems().get(j).getKey())) {
                                                        if (StringUtils.isNotEmpty(properties.get(i).getItems().get(j).getValName())) {
                                                            voltageState_tv.setText(getString(R.string.voltageState_tv) + properties.get(i).getItems().get(j).getValName());
                                                        } else {
                                                            voltageState_tv.setText(getString(R.string.voltageState_tv) + properties.get(i).getItems().get(j).getVal());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    break;
                                    case "AlarmState": { //加载布防状态
                                        // Only "0" loads the off image; any other value, such as
                                        // "1", loads the on image. Unlike the detail path, val is
                                        // not checked against the property's items here.
                                        if (val.equals("0")) {
                                            Glide.with(context).load(R.mipmap.off_door_magnet_icon).into(door_magnet_bg);
                                        } else {
                                            Glide.with(context).load(R.mipmap.on_door_magnet_icon).into(door_magnet_bg);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON only prints the stack trace, and the views keep their earlier
                    // values.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.door_magnet_layout;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        // Requires the "deviceBean" extra; device and deviceId must be set here before loadData
        // runs.
        device = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(device.getName());// 设置设备名称
        deviceId = device.getId();
        //初始化列表
        adapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.log_item_layout) {
            @Override
            public void bindItems(ItemViewHolder itemHolder, int position, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean data = items.get(position);
                TextView scenes_tv = itemHolder.getView(R.id.scenes_tv);
                TextView time_tv = itemHolder.getView(R.id.time_tv);
                scenes_tv.setText(data.getDetail());
                time_tv.setText(data.getCreatedAt());
                // Tapping a row toggles its detail text between 3 lines and 1: maxLines 3 becomes
                // 1 and any other value becomes 3, so the first tap on a row not already at 3
                // expands it to 3.
                itemHolder.itemView.setOnClickListener(view -> scenes_tv.setMaxLines(scenes_tv.getMaxLines() == 3 ? 1 : 3));
            }
        };

        door_magnet_rcy.setLayoutManager(new LinearLayoutManager(this));
        door_magnet_rcy.setAdapter(adapter);
        door_refresh.setRefreshHeader(new ClassicsHeader(this));
        door_refresh.setEnableRefresh(true);
        // Only pull-down refresh is enabled; there is no paging.
        door_refresh.setEnableLoadMore(false);
        // A refresh runs both requests again with fromRefresh true, so the log callback ends the
        // indicator.
        door_refresh.setOnRefreshListener(refreshLayout -> {
            loadData(true);
        });
    }

    /**
     * Sends the detail request and the log request together for deviceId and the houseId inherited
     * from BaseAc; the two callbacks run independently and either may finish first.
     */
    public final void loadData(boolean fromRefresh) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {

            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> data) {
                // Responses with any code other than 200 are ignored, and the views keep their
                // earlier values.
                if (data.getCode() == 200) {
                    if (data.getData().getProperties() != null) {
                        // Cached for the live VoltageState lookup in initData; a response with
                        // null properties keeps the previous cache.
                        properties = data.getData().getProperties();
                        for (DeviceDetailBean.PropertiesBean propertiesBean : data.getData().getProperties()) {
                            String code = propertiesBean.getCode();
                            switch (code) {
                                case "Electricity": { // 加载 电量信息
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.electricity_tv) + propertiesBean.getVal() + propertiesBean.getUnit());
                                }
                                break;
                                case "Voltage": { // 加载 电压信息
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.voltage_tv) + propertiesBean.getVal() + propertiesBean.getUnit());
                                }
                                break;
                                case "VoltageState": { // 加载 电量状态
                                    state_rl.setVisibility(View.VISIBLE);
                                    if (propertiesBean.getItems() != null) {
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean items : propertiesBean.getItems()) {
                                            // Shows the item whose key equals the property's
                                            // current val, using valName when it is not empty and
                                            // the item's val otherwise; if several items share
                                            // that key, the last one wins.
                                            if (propertiesBean.getVal().equals(items.getKey())) {
                                                voltageState_tv.setText(getString(R.string.voltageState_tv) + (StringUtils.isNotEmpty(items.getValName()) ? items.getValName() : items.getVal()));
                                            }
                                        }
                                    }
                                }
                                break;
                                case "AlarmState": { //加载布防状态
                                    // Without items the icon is left unchanged. With items, only a
                                    // val that matches some item key updates it: "0" loads the off
                                    // image and any other value loads the on image.
                                    if (propertiesBean.getItems() == null) {
                                        break;
                                    }
                                    for (DeviceDetailBean.PropertiesBean.ItemsBean items : propertiesBean.getItems()) {
                                        if (propertiesBean.getVal().equals(items.getKey())) {
                                            if (propertiesBean.getVal().equals("0")) {
                                                Glide.with(context).load(R.mipmap.off_door_magnet_icon).into(door_magnet_bg);
                                            } else {
                                                Glide.with(context).load(R.mipmap.on_door_magnet_icon).into(door_magnet_bg);
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {

            }
        }, houseId, deviceId);

        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> data) {
                // Only the log response closes the refresh indicator, whatever happens to the
                // detail request.
                if (fromRefresh) {
                    door_refresh.finishRefresh(true);
                }
                if (data.getCode() == 200) {
                    // An empty record list leaves the old items and date in place. date_tv takes
                    // the createdAt of the first record in the order returned.
                    if (data.getData().getRecords().size() > 0) {
                        adapter.setItems(data.getData().getRecords());
                        date_tv.setText(data.getData().getRecords().get(0).getCreatedAt());
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                // A failed log request ends the refresh indicator as failed; the first load has no
                // indicator to end.
                if (fromRefresh) {
                    door_refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId, 10, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 100 closes this screen, whatever resultCode is; other
        // request codes are ignored.
        if (requestCode == 100) {
            finish();
        }
    }
}
