/*
 * Shows an air-quality device's readings and recent log entries, and keeps the readings current
 * from pushed updates. initView reads the device from the launching intent, sets the title, builds
 * the log list and wires pull-to-refresh; initData then fetches the device detail and the first
 * log page, and subscribes to the "property" event channel. Both the fetched detail and each
 * pushed update map a property code to one text view, so the two switch statements must stay in
 * step. The properties field is shared state: the detail load fills it and the pushed VoltageState
 * handler reads it to turn a raw key into a label.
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

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AirBoxAc extends BaseAc {
    //空气宝
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.log_rcy)
    public RecyclerView log_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.date_tv)
    public TextView date_tv;
    @BindView(R.id.voltageState_tv)
    public TextView voltageState_tv;
    @BindView(R.id.voltage_tv)
    public TextView voltage_tv;
    @BindView(R.id.electricity_tv)
    public TextView electricity_tv;
    @BindView(R.id.state_rl)
    public RelativeLayout state_rl;
    @BindView(R.id.formaldehyde_tv)
    public TextView formaldehyde_tv;
    @BindView(R.id.temperature_tv)
    public TextView temperature_tv;
    @BindView(R.id.co2_tv)
    public TextView co2_tv;
    @BindView(R.id.co2_two_tv)
    public TextView co2_two_tv;
    @BindView(R.id.voc_tv)
    public TextView voc_tv;
    @BindView(R.id.pm10_tv)
    public TextView pm10_tv;
    @BindView(R.id.pm25_tv)
    public TextView pm25_tv;
    @BindView(R.id.pm1_tv)
    public TextView pm1_tv;
    @BindView(R.id.humidity_tv)
    public TextView humidity_tv;

    /**
     * Holds the log rows; it is given only the records of the single page that loadData fetches.
     */
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> logAdapter;
    public SmartHomeViewModel viewModel;
    /**
     * Copied from deviceBean in initView and passed to both loadData requests and to the bundle
     * for the opened screens.
     */
    public String deviceId;
    public HomeDeviceBean.RecordsBean deviceBean;
    /**
     * Replaced on each successful detail load; null until the first one, which the VoltageState
     * branch of the pushed-update handler guards against.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;

    @Override
    public int getLayoutId() {
        return R.layout.activity_onlink_air_box;
    }

    @Override
    public void initData() {
        // Relies on initView having already set deviceId and on initViewModel having set
        // viewModel, since loadData uses both.
        loadData(false);
        // Observing with the activity as lifecycle owner ties the subscription to this screen, so
        // updates stop reaching it once it is destroyed.
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    // Expects an outer object with "id" and "property", where "property" holds an
                    // object with "code", "val" and "unit"; optString yields an empty string for a
                    // missing key, which the emptiness checks below then reject.
                    JSONObject json = new JSONObject(s);
                    String deviceProperty = json.optString("property");
                    String id = json.optString("id");

                    if (StringUtils.isNotEmpty(deviceProperty)) {
                        // The property is parsed a second time because optString returns it as
                        // text, whether it arrived as a nested object or as a JSON string.
                        JSONObject propertyJson = new JSONObject(deviceProperty);
                        String code = propertyJson.optString("code");
                        String val = propertyJson.optString("val");
                        String unit = propertyJson.optString("unit");
                        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                            // Updates for other devices on the same channel are dropped, so a
                            // message with id "B" leaves this screen unchanged while it shows
                            // device "A".
                            if (id.equals(deviceBean.getId())) {
                                switch (code) {
                                    // Only the three voltage and electricity codes reveal
                                    // state_rl, so the block stays hidden for a device that never
                                    // reports any of them.
                                    case "Voltage":
                                        state_rl.setVisibility(View.VISIBLE);
                                        voltage_tv.setText(getString(R.string.voltage) + val + unit);
                                        break;
                                    // The pushed value is a key, not display text: it is looked up
                                    // among the items of the property with the same code, using
                                    // the item's valName if non-empty and its val otherwise. If no
                                    // item key matches, the previous text stays.
                                    case "VoltageState":
                                        state_rl.setVisibility(View.VISIBLE);
                                        // the property list is only there once the device detail has loaded
                                        for (int i = 0; properties != null && i < properties.size(); i++) {
                                            if (code.equals(properties.get(i).getCode()) && properties.get(i).getItems() != null) {
                                                for (int j = 0; j < properties.get(i).getItems().size(); j++) {
                                                    if (val.equals(properties.get(i).getItems().get(j).getKey())) {
                                                        if (StringUtils.isNotEmpty(properties.get(i).getItems().get(j).getValName())) {
                                                            voltageState_tv.setText(getString(R.string.voltage_state) + properties.get(i).getItems().get(j).getValName());
                                                        } else {
                                                            voltageState_tv.setText(getString(R.string.voltage_state) + properties.get(i).getItems().get(j).getVal());
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    case "Electricity":
                                        state_rl.setVisibility(View.VISIBLE);
                                        electricity_tv.setText(getString(R.string.electricity) + val + unit);
                                        break;
                                    case "Formaldehyde":
                                        // For the air-quality readings the value and unit are
                                        // shown with no prefix, e.g. val "0.03" and unit "mg/m³"
                                        // give "0.03mg/m³"; a missing unit adds nothing because
                                        // optString returned an empty string.
                                        formaldehyde_tv.setText(val + unit);
                                        break;
                                    case "Co2":
                                        co2_tv.setText(val + unit);
                                        break;
                                    case "Co2Level":
                                        co2_two_tv.setText(val + unit);
                                        break;
                                    case "Voc":
                                        voc_tv.setText(val + unit);
                                        break;
                                    case "PM1.0":
                                        pm1_tv.setText(val + unit);
                                        break;
                                    case "PM2.5":
                                        pm25_tv.setText(val + unit);
                                        break;
                                    case "PM10":
                                        pm10_tv.setText(val + unit);
                                        break;
                                    case "Temperature":
                                        temperature_tv.setText(val + unit);
                                        break;
                                    case "Humidity":
                                        humidity_tv.setText(val + unit);
                                        break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed message throws before any view is touched, so it changes nothing
                    // on screen.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        // The launching intent must carry the device as a Parcelable under "deviceBean"; the
        // title, deviceId and the id check for pushed updates all come from it.
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(deviceBean.getName());
        deviceId = deviceBean.getId();
        logAdapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.item_onlink_log) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean bean = items.get(position);
                TextView title_tv = holder.getView(R.id.title_tv);
                TextView time_tv = holder.getView(R.id.time_tv);
                title_tv.setText(bean.getDetail());
                time_tv.setText(bean.getCreatedAt());
                holder.itemView.setOnClickListener(v -> {
                    int max = title_tv.getMaxLines();
                    // Tapping a row toggles its detail text between three lines and one: a row at
                    // 3 becomes 1, and any other value, including the layout's initial one if it
                    // is not 3, becomes 3.
                    title_tv.setMaxLines(max == 3 ? 1 : 3);
                });
            }
        };
        log_rcy.setLayoutManager(new LinearLayoutManager(this));
        log_rcy.setAdapter(logAdapter);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setEnableRefresh(true);
        // Only pull-to-refresh is enabled, so the list never pages beyond the records loadData
        // requests.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            loadData(true);
        });
    }

    @Override
    public ViewModel initViewModel() {
        // Scoped to the activity; loadData dereferences this field, so it must be set before
        // initData runs.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    /**
     * isRefresh only decides whether the refresh header is finished. The log request is issued
     * right after the detail request rather than from its callback, so neither depends on the
     * other's result.
     */
    public final void loadData(boolean isRefresh) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> value) {
                // A non-200 code or null property list leaves every reading and the stored
                // properties as they were.
                if (value.getCode() == 200 && value.getData().getProperties() != null) {
                    properties = value.getData().getProperties();
                    for (DeviceDetailBean.PropertiesBean bean : value.getData().getProperties()) {
                        // Codes not listed here are ignored; adding a displayed code needs a
                        // matching case in the pushed-update switch in initData.
                        switch (bean.getCode()) {
                            case "Voltage":
                                state_rl.setVisibility(View.VISIBLE);
                                voltage_tv.setText(getString(R.string.voltage) + bean.getVal() + bean.getUnit());
                                break;
                            case "VoltageState":
                                state_rl.setVisibility(View.VISIBLE);
                                if (bean.getItems() != null) {
                                    for (DeviceDetailBean.PropertiesBean.ItemsBean items : bean.getItems()) {
                                        // Here the device's current value is matched against each
                                        // item key, and if several items share that key the last
                                        // one wins, since the loop does not stop at a match.
                                        if (bean.getVal().equals(items.getKey())) {
                                            voltageState_tv.setText(getString(R.string.voltage_state) + (StringUtils.isNotEmpty(items.getValName()) ? items.getValName() : items.getVal()));
                                        }
                                    }
                                }
                                break;
                            case "Electricity":
                                state_rl.setVisibility(View.VISIBLE);
                                electricity_tv.setText(getString(R.string.electricity) + bean.getVal() + bean.getUnit());
                                break;
                            case "Formaldehyde":
                                formaldehyde_tv.setText(bean.getVal() + bean.getUnit());
                                break;
                            case "Co2":
                                co2_tv.setText(bean.getVal() + bean.getUnit());
                                break;
                            case "Co2Level":
                                co2_two_tv.setText(bean.getVal() + bean.getUnit());
                                break;
                            case "Voc":
                                voc_tv.setText(bean.getVal() + bean.getUnit());
                                break;
                            case "PM1.0":
                                pm1_tv.setText(bean.getVal() + bean.getUnit());
                                break;
                            case "PM2.5":
                                pm25_tv.setText(bean.getVal() + bean.getUnit());
                                break;
                            case "PM10":
                                pm10_tv.setText(bean.getVal() + bean.getUnit());
                                break;
                            case "Temperature":
                                temperature_tv.setText(bean.getVal() + bean.getUnit());
                                break;
                            case "Humidity":
                                humidity_tv.setText(bean.getVal() + bean.getUnit());
                                break;
                        }
                    }
                }
            }

            // Detail failures are silent and do not stop the refresh header; only the log
            // request's callbacks finish it.
            @Override
            public void onError(Throwable e) {

            }
        }, houseId, deviceId);

        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> value) {
                if (isRefresh) {
                    // Only a load started by pull-to-refresh finishes the header, which is the
                    // only time it was showing.
                    refresh.finishRefresh(true);
                }
                // An empty page leaves the previous rows and date in place instead of clearing
                // them.
                if (value.getCode() == 200 && value.getData().getRecords().size() > 0) {
                    logAdapter.setItems(value.getData().getRecords());
                    DeviceLogBean.RecordsBean bean = value.getData().getRecords().get(0);
                    // The date shown is the creation time of the first record in the returned
                    // page.
                    date_tv.setText(value.getData().getRecords().get(0).getCreatedAt());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId, 10, 1);
    }

    /**
     * The bundle carrying deviceId is built for every click but used only by the record and
     * settings screens.
     */
    @OnClick({R.id.back, R.id.record, R.id.control_set})
    public void Onclick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.record:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
                break;
            case R.id.control_set:
                // Started for a result so that onActivityResult can close this screen when the
                // settings screen returns.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 closes this screen whatever the result code or returned data.
        if (requestCode == 100) {
            finish();
        }
    }
}
