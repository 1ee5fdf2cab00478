/*
 * Shows one sound-and-light device: its name, an on/off switch, voltage, electricity and
 * voltage-state readings, and its ten most recent log records. initView reads the device bean from
 * the Intent, so deviceId is set before initData calls loadData, which fetches the device detail
 * and the log page through SmartHomeViewModel. After that, pushes on the "property" LiveEventBus
 * channel update the same views live. The VoltageState push case looks up its label in the
 * properties list kept from the last detail load. A tap on the switch sends an OnOff command, and
 * its reply decides powerOn, the label and the background image.
 */
package com.priralia.onlink.view.activity.sensor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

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
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DetailRecordAc;
import com.priralia.onlink.view.activity.home.DeviceSetAc;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 声光设备控制界面：开关、电压电量状态与操作记录
 */
public class AcoustoOpticAc extends BaseAc {

    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.switch_tv)
    public TextView switch_tv;
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.acousto_bg)
    public ImageView acousto_bg;
    @BindView(R.id.date_tv)
    public TextView date_tv;

    @BindView(R.id.acousto_rcy)
    public RecyclerView acousto_rcy;
    @BindView(R.id.acousto_refresh)
    public SmartRefreshLayout acousto_refresh;
    @BindView(R.id.voltageState_tv)
    public TextView voltageState_tv;
    @BindView(R.id.voltage_tv)
    public TextView voltage_tv;
    @BindView(R.id.electricity_tv)
    public TextView electricity_tv;
    /**
     * Only the Voltage, Electricity and VoltageState cases make this visible, whether the value
     * comes from the detail load or from a push; OnOff never touches it.
     */
    @BindView(R.id.state_rl)
    public RelativeLayout state_rl;
    @BindView(R.id.acousto_switch)
    public Switch acousto_switch;

    /**
     * Last confirmed power state. It decides what the next tap sends (true sends "0", false sends
     * "1"), and a non-200 command reply restores the Switch to it. It stays true until the detail
     * load or a push says otherwise.
     */
    public boolean powerOn = true;
    public SmartHomeViewModel viewModel;
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> logAdapter;

    public HomeDeviceBean.RecordsBean deviceBean;
    /**
     * Property list from the last successful detail load. While it is null, pushed VoltageState
     * values change no text.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;
    public String deviceId;

    /**
     * Every branch puts deviceId into the Bundle, but only the settings and history screens
     * receive it. Settings is opened for a result, which onActivityResult handles.
     */
    @OnClick({R.id.acousto_switch, R.id.iv_back, R.id.title_right, R.id.control_set})
    public void Onclick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        switch (view.getId()) {
            //控制设置界面
            case R.id.control_set:
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
            //返回
            case R.id.iv_back:
                finish();
                break;
            //历史记录
            case R.id.title_right:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
                break;
            //开关
            case R.id.acousto_switch:
                // By now the Switch has already toggled itself on screen, since CompoundButton
                // toggles before calling the click listener. powerOn still holds the old state, so
                // the command asks for the opposite of it.
                if (powerOn) {
                    sendSwitchCommand("OnOff", "0");
                } else {
                    sendSwitchCommand("OnOff", "1");
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_acousto_optic_layout;
    }

    @Override
    public void initView() {
        // Requires a "deviceBean" parcelable extra, because the next line reads its name and
        // deviceId is copied from its id.
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(deviceBean.getName());
        deviceId = deviceBean.getId();
        control_set.setVisibility(View.VISIBLE);

        // Each log row shows the record's detail and creation time. Tapping a row switches the
        // detail between 3 lines and 1; any other starting max, such as the layout's own value,
        // becomes 3 on the first tap.
        logAdapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.item_record_log) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean bean = items.get(position);
                TextView record_tv = holder.getView(R.id.record_tv);
                TextView record_date = holder.getView(R.id.record_date);
                record_tv.setText(bean.getDetail());
                record_date.setText(bean.getCreatedAt());
                holder.itemView.setOnClickListener(view -> {
                    int max = record_tv.getMaxLines();
                    record_tv.setMaxLines(max == 3 ? 1 : 3);
                });
            }
        };
        acousto_rcy.setLayoutManager(new LinearLayoutManager(this));
        acousto_rcy.setAdapter(logAdapter);
        acousto_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        acousto_refresh.setEnableRefresh(true);
        // Only pull-to-refresh is on, and every load asks for page 1 with 10 records, so the list
        // never grows past ten entries.
        acousto_refresh.setEnableLoadMore(false);
        acousto_refresh.setOnRefreshListener(refreshLayout -> {
            loadData(true);
        });
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        // The first load passes false so that nothing tries to finish a refresh header that was
        // never started. The observer below is tied to this activity's lifecycle.
        loadData(false);
        // A push is a JSON object with "id" and "property", where "property" is itself a JSON
        // string with "code", "val" and "unit". Pushes for another device, or with an empty id,
        // code or val, are ignored, and malformed JSON is only printed. Example: {"id":"<this
        // device's id>","property":"{\"code\":\"Voltage\",\"val\":\"12\",\"unit\":\"V\"}"} puts
        // the voltage label followed by "12V" in voltage_tv.
        LiveEventBus.get("property", String.class).observe(this, json -> {
            try {
                JSONObject obj = new JSONObject(json);
                String property = obj.optString("property");
                String id = obj.optString("id");
                if (StringUtils.isNotEmpty(property)) {
                    JSONObject temp = new JSONObject(property);
                    String type = temp.optString("code");
                    String value = temp.optString("val");
                    String unit = temp.optString("unit");
                    if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(type) && StringUtils.isNotEmpty(value) && id.equals(deviceBean.getId())) {
                        switch (type) {
                            case "Voltage":
                                state_rl.setVisibility(View.VISIBLE);
                                // optString returns an empty string for a missing unit, so in that
                                // case only the value follows the label.
                                voltage_tv.setText(getString(R.string.voltage) + value + unit);
                                break;
                            case "VoltageState":
                                state_rl.setVisibility(View.VISIBLE);
                                // Finds the property whose code is VoltageState, then the item
                                // whose key equals the pushed val. That item's valName is shown,
                                // or its val when valName is empty. If no property or item
                                // matches, the text is left unchanged.
                                for (int x = 0; properties != null && x < properties.size(); x++) {
                                    if (type.equals(properties.get(x).getCode())) {
                                        for (int xi = 0; xi < properties.get(x).getItems().size(); xi++) {
                                            if (value.equals(properties.get(x).getItems().get(xi).getKey())) {
                                                if (StringUtils.isNotEmpty(properties.get(x).getItems().get(xi).getValName())) {
                                                    voltageState_tv.setText(getString(R.string.voltageState) + properties.get(x).getItems().get(xi).getValName());
                                                } else {
                                                    voltageState_tv.setText(getString(R.string.voltageState) + properties.get(x).getItems().get(xi).getVal());
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            case "Electricity":
                                state_rl.setVisibility(View.VISIBLE);
                                electricity_tv.setText(getString(R.string.electricity) + value + unit);
                                break;
                            case "OnOff":
                                // Only "0" means off. Any other non-empty val, such as "1", is
                                // treated as on, the same rule the detail load uses.
                                if (value.equals("0")) {
                                    switch_tv.setText(R.string.power_off);
                                    acousto_switch.setChecked(false);
                                    powerOn = false;
                                    Glide.with(context).load(R.mipmap.ic_acousto_bg_off).into(acousto_bg);
                                } else {
                                    acousto_switch.setChecked(true);
                                    powerOn = true;
                                    switch_tv.setText(R.string.power_on);
                                    Glide.with(context).load(R.mipmap.ac_acousto_optic).into(acousto_bg);
                                }
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 100 closes this screen, whatever the resultCode.
        if (requestCode == 100) {
            finish();
        }
    }

    /**
     * Starts two independent requests for houseId and deviceId: the device detail, and page 1 of
     * the logs with 10 per page. Their replies can arrive in either order. Only the log request
     * ends the refresh animation, and only when isRefresh is true.
     */
    public final void loadData(boolean isRefresh) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> data) {
                // A reply code other than 200, or null properties, leaves every view and the
                // properties field as they were.
                if (data.getCode() == 200) {
                    if (data.getData().getProperties() != null) {
                        properties = data.getData().getProperties();
                        for (DeviceDetailBean.PropertiesBean property : data.getData().getProperties()) {
                            switch (property.getCode()) {
                                case "OnOff":
                                    if (property.getItems() != null) {
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean value : property.getItems()) {
                                            // The OnOff state is applied only when val equals one
                                            // of the property's item keys; then "0" means off and
                                            // anything else means on. With null items or no
                                            // matching key, the switch keeps its current state.
                                            if (property.getVal().equals(value.getKey())) {
                                                if (property.getVal().equals("0")) {
                                                    switch_tv.setText(R.string.power_off);
                                                    acousto_switch.setChecked(false);
                                                    powerOn = false;
                                                    Glide.with(context).load(R.mipmap.ic_acousto_bg_off).into(acousto_bg);
                                                } else {
                                                    acousto_switch.setChecked(true);
                                                    powerOn = true;
                                                    switch_tv.setText(R.string.power_on);
                                                    Glide.with(context).load(R.mipmap.ac_acousto_optic).into(acousto_bg);
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case "Voltage":
                                    state_rl.setVisibility(View.VISIBLE);
                                    // The value and unit are joined straight after the label with
                                    // no separator, as in the push handler.
                                    voltage_tv.setText(getString(R.string.voltage) + property.getVal() + property.getUnit());
                                    break;
                                case "Electricity":
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.electricity) + property.getVal() + property.getUnit());
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    if (property.getItems() != null) {
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean value : property.getItems()) {
                                            if (property.getVal().equals(value.getKey())) {
                                                // Shows valName when it is not empty, otherwise the
                                                // matching item's raw val. If several items share
                                                // the key, the last one wins.
                                                voltageState_tv.setText(getString(R.string.voltageState) + (StringUtils.isNotEmpty(value.getValName()) ? value.getValName() : value.getVal()));
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }, houseId, deviceId);

        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onError(Throwable e) {
                // The header animation runs only after a refresh gesture, so only then is it
                // finished, here marked as failed.
                if (isRefresh) acousto_refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> data) {
                if (isRefresh) acousto_refresh.finishRefresh(true);
                if (data.getCode() == 200) {
                    // An empty page leaves the previous list and date in place. Otherwise the list
                    // is replaced and date_tv shows the first record's time.
                    if (data.getData().getRecords().size() > 0) {
                        logAdapter.setItems(data.getData().getRecords());
                        date_tv.setText(data.getData().getRecords().get(0).getCreatedAt());
                    }
                }
            }
        }, houseId, deviceId, 10, 1);
    }

    /**
     * 下达指令
     */
    public final void sendSwitchCommand(String type, String value) {
        // Sends the type/value pair as a property command for deviceBean's id. The Switch has
        // already moved on screen, so each reply path either commits that move or puts the Switch
        // back.
        SetDeviceTypeJson json = new SetDeviceTypeJson(type, value);
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onError(Throwable e) {
                // On failure the Switch is set opposite to the requested value: "0" gives checked,
                // anything else unchecked. powerOn, the label and the background were never
                // changed, so they still show the old state.
                if (value.equals("0")) {
                    acousto_switch.setChecked(true);
                } else {
                    acousto_switch.setChecked(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<String> data) {
                // Only code 200 commits the new state to powerOn, the label and the background.
                // Every other reply puts the Switch back to powerOn.
                if (data.getCode() == 200) {
                    if (value.equals("0")) {
                        powerOn = false;
                        switch_tv.setText(R.string.power_off);
                        acousto_switch.setChecked(false);
                        Glide.with(context).load(R.mipmap.ic_acousto_bg_off).into(acousto_bg);
                    } else {
                        powerOn = true;
                        acousto_switch.setChecked(true);
                        switch_tv.setText(R.string.power_on);
                        Glide.with(context).load(R.mipmap.ac_acousto_optic).into(acousto_bg);
                    }
                } else {
                    acousto_switch.setChecked(powerOn);
                }
            }
        }, houseId, deviceBean.getId(), json);
    }
}
