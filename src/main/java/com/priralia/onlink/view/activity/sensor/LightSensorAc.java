/*
 * Shows a light sensor's screen: its name, the current illuminance and unit, an optional voltage
 * and state panel, and a list of its log entries. initView reads the device from the "deviceBean"
 * intent extra and sets up the log list and pull-to-refresh. initData calls loadData, which
 * requests the device detail and the logs through the shared view model, and then subscribes to
 * "property" events on LiveEventBus for live updates. The properties list kept from the detail
 * response is what lets later VoltageState events become readable labels, so that live path
 * depends on an earlier successful detail load.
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
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.base.http.Callback;
import app.base.vm.ViewModelHelper;
import app.viewmodel.SmartHomeViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：光照传感器
 */
public class LightSensorAc extends BaseAc{

    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.light_rcy)
    public RecyclerView light_rcy;
    @BindView(R.id.light_refresh)
    public SmartRefreshLayout light_refresh;
    @BindView(R.id.date_tv)
    public TextView date_tv;
    @BindView(R.id.value_tv)
    public TextView value_tv;
    @BindView(R.id.unit_tv)
    public TextView unit_tv;
    @BindView(R.id.voltageState_tv)
    public TextView voltageState_tv;
    @BindView(R.id.voltage_tv)
    public TextView voltage_tv;
    @BindView(R.id.electricity_tv)
    public TextView electricity_tv;
    /**
     * Holds the voltage state, voltage and current lines. It is made visible as soon as any of
     * those three property codes arrives, from either the detail response or a live event.
     */
    @BindView(R.id.state_rl)
    public RelativeLayout state_rl;



    /**
     * Receives the log records. Each successful log load with at least one record replaces the
     * items, while an empty result leaves the previous items in place.
     */
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> adapter ;
    public SmartHomeViewModel viewModel;
    /**
     * Set from the intent in initView. Its name and id are read at once, and its id is compared
     * with every incoming event.
     */
    public HomeDeviceBean.RecordsBean device;
    /**
     * Copy of device.getId(). It is sent with every request and put into the Bundle for the
     * screens opened from here.
     */
    public String deviceId;
    /**
     * Last property list from a successful detail load, and null until then. The live VoltageState
     * handler searches it for the item whose key matches the pushed value.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;


    @Override
    public int getLayoutId() {
        return R.layout.av_light_sensor;
    }

    /**
     * Handles the back, log-record and settings taps. The Bundle with deviceId is built on every
     * tap, but only the two navigation cases use it.
     */
    @OnClick({R.id.nav_back,R.id.logic_record,R.id.control_set})
    public void Onclick(View v){
        Bundle bundle = new Bundle();
        bundle.putString("deviceId",deviceId);
        switch (v.getId()){
            case R.id.nav_back:
                finish();
                break;
            case R.id.logic_record:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
                break;
            case R.id.control_set:
                // Opened for a result. onActivityResult closes this screen whenever the returned
                // request code is 100.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;

        }

    }

    @Override
    public ViewModel initViewModel() {
        // Activity-scoped view model, kept in a field so that loadData and initData send their
        // requests through the same instance.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        // The next lines dereference the device at once, so the caller must always supply this
        // extra.
        device = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(device.getName());
        deviceId = device.getId();
        // Each row shows one log detail and its timestamp, and tapping the row toggles how many
        // lines of the detail are shown.
        adapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this,R.layout.item_device_log) {
            @Override
            public void bindItems(ItemViewHolder itemViewHolder, int position, List<DeviceLogBean.RecordsBean> list) {
                DeviceLogBean.RecordsBean record = list.get(position);
                TextView detail_tv = itemViewHolder.getView(R.id.detail_tv);
                TextView createdAt_tv = itemViewHolder.getView(R.id.createdAt_tv);
                detail_tv.setText(record.getDetail());
                createdAt_tv.setText(record.getCreatedAt());
                itemViewHolder.itemView.setOnClickListener(v -> {
                    // Example: a row at 3 max lines collapses to 1, and a row at 1, or at any
                    // value other than 3, expands to 3.
                    int maxLines = detail_tv.getMaxLines() == 3 ? 1 : 3;
                    detail_tv.setMaxLines(maxLines);
                });
            }
        };
        light_rcy.setLayoutManager(new LinearLayoutManager(this));
        light_rcy.setAdapter(adapter);
        light_refresh.setRefreshHeader(new ClassicsHeader(this));
        light_refresh.setEnableRefresh(true);
        // Only pull-to-refresh is enabled. With load-more off, scrolling never triggers further
        // log requests.
        light_refresh.setEnableLoadMore(false);
        light_refresh.setOnRefreshListener(refreshLayout -> {
            // Passing true makes the log callback end the refresh animation. The detail request
            // never touches the refresh state.
            loadData(true);
        });

    }

    /**
     * Sends two independent requests, one for the device detail and one for the logs, both keyed
     * by the inherited houseId and by deviceId, so their responses may arrive in either order. The
     * refresh flag only decides whether the log callback finishes the pull-to-refresh indicator,
     * with success or failure.
     */
    public final void loadData(boolean refresh){
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> response) {
                // Needs code 200 and a non-null property list. Any other response, like any error,
                // leaves the views and the properties field unchanged.
                if (response.getCode() == 200 && response.getData().getProperties()!=null){
                    properties = response.getData().getProperties();
                    // The loop variable is a single entry, not the field. Each entry updates its
                    // own view by code, and unknown codes are ignored.
                    for (DeviceDetailBean.PropertiesBean properties:response.getData().getProperties()){
                        switch (properties.getCode()){
                            case "Illuminance":
                                value_tv.setText(properties.getVal());
                                unit_tv.setText(properties.getUnit());
                                break;
                            case "VoltageState":
                                state_rl.setVisibility(View.VISIBLE);
                                if (properties.getItems()!=null){
                                    for (DeviceDetailBean.PropertiesBean.ItemsBean items:properties.getItems()){
                                        // The current value is compared with each item's key. The
                                        // label uses valName and falls back to val when valName is
                                        // empty. Example: value "1" with an item whose key is "1",
                                        // valName is "" and val is "Normal" shows the
                                        // device_status text followed by "Normal". With no match
                                        // the label stays as it was.
                                        if (properties.getVal().equals(items.getKey())) {
                                            voltageState_tv.setText(getString(R.string.device_status) + (StringUtils.isNotEmpty(items.getValName()) ? items.getValName() : items.getVal()));
                                        }
                                    }
                                }
                                break;
                            case "Voltage":
                                state_rl.setVisibility(View.VISIBLE);
                                // Prefix, value and unit are joined with no separator. Example:
                                // val "3.0" and unit "V" show the voltage text followed by "3.0V".
                                voltage_tv.setText(getString(R.string.voltage)+properties.getVal()+properties.getUnit());
                                break;
                            case "Electricity":
                                state_rl.setVisibility(View.VISIBLE);
                                electricity_tv.setText(getString(R.string.current)+properties.getVal()+properties.getUnit());
                                break;
                        }

                    }
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        },houseId,deviceId);

        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> response) {
                // The refresh finishes before the code is checked, so a non-200 reply still stops
                // the indicator and reports it as a success.
                if (refresh) {
                    light_refresh.finishRefresh(true);
                }
                if (response.getCode() == 200){
                    // Only a non-empty list replaces the items. The first record's createdAt is
                    // shown as the date, so the server's ordering decides which timestamp appears.
                    if (response.getData().getRecords().size()>0){
                        adapter.setItems(response.getData().getRecords());
                        DeviceLogBean.RecordsBean record = response.getData().getRecords().get(0);
                        date_tv.setText(response.getData().getRecords().get(0).getCreatedAt());
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                if (refresh) {
                    // A failed log request ends the refresh as failed, and nothing else on screen
                    // changes.
                    light_refresh.finishRefresh(false);
                }
            }
        },houseId,deviceId,10,1);
    }


    @Override
    public void initData() {
        // false because no refresh gesture is in progress on the first load.
        loadData(false);
        // The observer is tied to this activity's lifecycle. Each event is a JSON string with an
        // id and a nested property object that holds code, val and unit.
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try{
                    JSONObject jsonObject = new JSONObject(s);
                    String property = jsonObject.optString("property");
                    String id = jsonObject.optString("id");
                    if(StringUtils.isNotEmpty(property)){
                        // The nested property is parsed a second time. optString returns its text
                        // whether it arrived as a nested object or as an encoded string.
                        JSONObject propertyObj = new JSONObject(property);
                        String code = propertyObj.optString("code");
                        String val = propertyObj.optString("val");
                        String unit = propertyObj.optString("unit");
                        // Drops events that belong to other devices or have an empty id, code or
                        // val. unit may be empty.
                        if (StringUtils.isNotEmpty(id)&&StringUtils.isNotEmpty(code)&&StringUtils.isNotEmpty(val)&& id.equals(device.getId())) {
                            switch (code){
                                case "Illuminance":
                                    value_tv.setText(val);
                                    unit_tv.setText(unit);
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    // This depends on properties from a successful detail load. If
                                    // a VoltageState push arrives before that load, properties is
                                    // null and the label lookup is skipped.
                                    for (int i = 0;properties!=null && i<properties.size();i++){
                                        // Finds the stored VoltageState entry, then the item whose
                                        // key equals the pushed val. The label rule of valName
                                        // first, else val, matches the detail path.
                                        if (code.equals(properties.get(i).getCode())){
                                            // Skips the lookup when getItems() is null, like the
                                            // detail path.
                                            for (int j=0;properties.get(i).getItems()!=null && j<properties.get(i).getItems().size();j++){
                                                if (val.equals(properties.get(i).getItems().get(j).getKey())){
                                                    if (StringUtils.isNotEmpty(properties.get(i).getItems().get(j).getValName())){
                                                        voltageState_tv.setText(getString(R.string.device_status)+properties.get(i).getItems().get(j).getValName());

                                                    }else{
                                                        voltageState_tv.setText(getString(R.string.device_status)+properties.get(i).getItems().get(j).getVal());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case "Voltage":
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.voltage)+val+unit);
                                    break;
                                case "Electricity":
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.current)+val+unit);
                                    break;

                            }
                        }
                    }

                }catch (JSONException e){
                    // Malformed JSON at either level is logged, and the event is ignored.
                    e.printStackTrace();
                }

            }
        });



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen for request code 100, whatever the result code or data.
        if (requestCode == 100){
            finish();
        }
    }
}
