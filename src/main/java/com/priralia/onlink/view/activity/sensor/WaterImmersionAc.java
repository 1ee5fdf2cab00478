/*
 * Shows one water immersion sensor: its battery panel, an alarm image and a list of recent log
 * records. initView reads the device from the launching intent and sets up the list and
 * pull-to-refresh. initData then loads the device detail and logs and subscribes to pushed
 * property messages. The detail response and each push go through the same switch on the property
 * code (Voltage, VoltageState, Electricity, AlarmState), so the two paths must stay in step. The
 * properties field, saved from the detail response, is what later VoltageState pushes use to turn
 * a raw key into a display name.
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
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浸水传感器
 */
public class WaterImmersionAc extends BaseAc {
    /**
     * Activity-scoped view model that runs both the detail and the log requests; set in
     * initViewModel and must be non-null before loadData is called.
     */
    public SmartHomeViewModel deviceViewModel;

    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;//设置

    @BindView(R.id.water_rcy)
    public RecyclerView water_rcy;
    @BindView(R.id.water_bg)
    public ImageView water_bg;
    @BindView(R.id.find_tv)
    public TextView find_tv;//发现

    @BindView(R.id.water_refresh)
    public SmartRefreshLayout water_refresh;
    @BindView(R.id.date_tv)
    public TextView date_tv;//发现日期

    @BindView(R.id.voltageState_tv)
    public TextView voltageState_tv;//电池状态

    @BindView(R.id.voltage_tv)
    public TextView voltage_tv;//电池电压

    @BindView(R.id.electricity_tv)
    public TextView electricity_tv;//电池电量

    @BindView(R.id.state_rl)
    public RelativeLayout state_rl;




    /**
     * Adapter for the log list; each successful log response replaces its items rather than
     * appending to them.
     */
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> recordAdapter;

    /**
     * Device passed in the intent extra "deviceBean"; its id is what pushed property messages are
     * matched against.
     */
    public HomeDeviceBean.RecordsBean deviceBean;
    public String deviceId;
    /**
     * Property definitions from the last successful detail response; while null, a pushed
     * VoltageState message changes no text.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;


    @OnClick({R.id.ac_back, R.id.detail_record,R.id.control_set})
    public void Onclick(View v) {
        // Every button passes the same device id, so the opened screens work on this device.
        Bundle b = new Bundle();
        b.putString("deviceId", deviceId);
        switch (v.getId()) {
            case R.id.ac_back:
                finish();
                break;

            case R.id.detail_record:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, b);
                break;

            case R.id.control_set:
                // Settings is opened for a result; onActivityResult closes this screen when the
                // request code is 100.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, b);
                break;
        }

    }

    @Override
    public void initView() {

        // The extra must be present, because getName is called on it at once and a null here would
        // throw.
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(deviceBean.getName());
        deviceId = deviceBean.getId();

        recordAdapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.item_devicellog) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean item = items.get(position);

                TextView detail = holder.getView(R.id.detail_tv);
                TextView date = holder.getView(R.id.record_date_tv);
                detail.setText(item.getDetail());
                date.setText(item.getCreatedAt());
                // Tapping a row toggles the detail text: at 3 lines it goes to 1, at any other
                // value it goes to 3.
                holder.itemView.setOnClickListener(v -> detail.setMaxLines(detail.getMaxLines() == 3 ? 1 : 3));
            }
        };
        water_rcy.setLayoutManager(new LinearLayoutManager(this));
        water_rcy.setAdapter(recordAdapter);

        water_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        water_refresh.setEnableRefresh(true);
        // Only pull-down refresh is enabled; loadData always reloads the same log request, so
        // there is nothing more to page in.
        water_refresh.setEnableLoadMore(false);
        water_refresh.setOnRefreshListener(refreshLayout -> {
            // true makes the log callback close the refresh header when the request ends.
            loadData(true);
        });

    }

    @Override
    public void initData() {
        // false because no refresh header is open on the first load.
        loadData(false);

        // Observed with this activity as the lifecycle owner, so delivery stops when the screen is
        // destroyed.
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    // Expected shape is {"id": deviceId, "property":
                    // "{\"code\":..,\"val\":..,\"unit\":..}"}, where property is itself a JSON
                    // string, hence the second parse below.
                    JSONObject sensor = new JSONObject(s);
                    String propertyStr = sensor.optString("property");
                    String id = sensor.optString("id");
                    if (StringUtils.isNotEmpty(propertyStr)) {
                        JSONObject propertyJson = new JSONObject(propertyStr);
                        String code = propertyJson.optString("code");
                        String val = propertyJson.optString("val");
                        String unit = propertyJson.optString("unit");
                        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                            // Pushes carrying any other device id are ignored.
                            if (id.equals(deviceBean.getId())) {
                                //update UI
                                switch (code) {
                                    case "Voltage"://电池电压
                                        /**
                                         * 实时更新电池电压
                                         */
                                        state_rl.setVisibility(View.VISIBLE);
                                        // E.g. val "3.0" with unit "V" appends "3.0V" to the
                                        // label; a missing unit gives "" from optString and adds
                                        // nothing.
                                        voltage_tv.setText(getString(R.string.deviceVoltage) + val + unit);
                                        break;

                                    case "VoltageState"://电池状态
                                        /**
                                         * 实时更新电池状态
                                         */
                                        state_rl.setVisibility(View.VISIBLE);
                                        // Finds the saved VoltageState definition and the item
                                        // whose key equals the pushed val. It then shows that
                                        // item's name, or its val when the name is empty. If
                                        // nothing matches, the old text stays.
                                        for (int i = 0; properties != null && i < properties.size(); i++) {
                                            if (code.equals(properties.get(i).getCode()) && properties.get(i).getItems() != null) {
                                                for (int p = 0; p < properties.get(i).getItems().size(); p++) {
                                                    if (val.equals(properties.get(i).getItems().get(p).getKey())) {
                                                        if (StringUtils.isNotEmpty(properties.get(i).getItems().get(p).getValName())) {
                                                            voltageState_tv.setText(getString(R.string.voltageState) + properties.get(i).getItems().get(p).getValName());
                                                        } else {
                                                            voltageState_tv.setText(getString(R.string.voltageState) + properties.get(i).getItems().get(p).getVal());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        break;

                                    case "Electricity"://电池电量
                                        /**
                                         * 实时更新电池电量
                                         */
                                        state_rl.setVisibility(View.VISIBLE);
                                        electricity_tv.setText(getString(R.string.deviceElectricity) + val + unit);
                                        break;


                                    case "AlarmState"://发现水浸
                                        /**
                                         * 实时更新传感器发现状态
                                         */
                                        if (val.equals("0")) {
                                            find_tv.setVisibility(View.INVISIBLE);
                                            Glide.with(context).load(R.mipmap.water_img).into(water_bg);
                                        } else {
                                            find_tv.setVisibility(View.VISIBLE);
                                            Glide.with(context).load(R.mipmap.water_img1).into(water_bg);
                                        }
                                        break;
                                }
                            }
                        }
                    }


                } catch (JSONException e) {
                    // A malformed message is only logged and leaves the UI as it was.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public ViewModel initViewModel() {
        deviceViewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return deviceViewModel;
    }

    /**
     * Issues two requests, device detail and logs, each with its own callback; only the log
     * callback finishes the refresh header when saveMore is true.
     */
    public final void loadData(final boolean saveMore) {
        deviceViewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> param) {
                // Only a 200 response with a property list replaces properties and redraws the
                // panel; any other response keeps what is already shown.
                if (param.getCode() == 200 && param.getData().getProperties() != null) {
                    properties=param.getData().getProperties();
                    for (DeviceDetailBean.PropertiesBean bean:param.getData().getProperties()){
                        switch (bean.getCode()) {
                            case "Voltage"://电池电压
                                state_rl.setVisibility(View.VISIBLE);
                                voltage_tv.setText(getString(R.string.deviceVoltage) + bean.getVal() + bean.getUnit());
                                break;

                            case "VoltageState"://电池状态
                                state_rl.setVisibility(View.VISIBLE);
                                if (bean.getItems() != null) {
                                    for (DeviceDetailBean.PropertiesBean.ItemsBean itemsBean : bean.getItems()) {
                                        // Shows the text of the item whose key equals the current
                                        // val; if several items match, the last one wins.
                                        if (bean.getVal().equals(itemsBean.getKey())) {
                                            voltageState_tv.setText(getString(R.string.voltageState) + (StringUtils.isNotEmpty(itemsBean.getValName()) ? itemsBean.getValName() : itemsBean.getVal()));
                                        }
                                    }
                                }
                                break;

                            case "Electricity"://电池电量
                                state_rl.setVisibility(View.VISIBLE);
                                electricity_tv.setText(getString(R.string.deviceElectricity) + bean.getVal() + bean.getUnit());
                                break;


                            case "AlarmState"://发现水浸
                                // Unlike the push path, the image only changes here if the current
                                // val matches one of the declared item keys; the "0" test then
                                // picks the image.
                                if (bean.getItems() != null) {
                                    for (DeviceDetailBean.PropertiesBean.ItemsBean itemsBean : bean.getItems()) {
                                        if (bean.getVal().equals(itemsBean.getKey())) {
                                            if (bean.getVal().equals("0")) {
                                                find_tv.setVisibility(View.INVISIBLE);
                                                Glide.with(context).load(R.mipmap.water_img).into(water_bg);
                                            } else {
                                                find_tv.setVisibility(View.VISIBLE);
                                                Glide.with(context).load(R.mipmap.water_img1).into(water_bg);
                                            }
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, houseId, deviceId);


        deviceViewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> param) {
                // Runs before the code check, so the header closes even for an empty or non-200
                // response.
                if (saveMore) {
                    water_refresh.finishRefresh(true);
                }
                // An empty record list leaves both the list and the date untouched.
                if (param.getCode() == 200 && param.getData().getRecords().size() > 0) {
                    recordAdapter.setItems(param.getData().getRecords());

                    DeviceLogBean.RecordsBean findTimeBean = param.getData().getRecords().get(0);//最新发现时间

                    // The first record is taken as the newest, so its creation time is shown as
                    // the detection date.
                    date_tv.setText(param.getData().getRecords().get(0).getCreatedAt());


                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (saveMore) {
                    water_refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId, 10, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_immersion;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen for request code 100 whatever resultCode is, e.g. after returning
        // from the settings screen.
        if (requestCode == 100) {
            this.finish();
        }
    }
}
