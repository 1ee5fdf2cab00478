/*
 * Shows one device's sensor state and its event log. initView reads the device from the intent and
 * sets up the log list and pull-to-refresh. loadData asks the view model for the device detail and
 * the log list, and initData also listens for "property" pushes on LiveEventBus. Both the detail
 * result and the pushes write the same voltage, voltage state, electricity and alarm dial views,
 * and a pushed VoltageState is read against the property list the detail load stored. loadData and
 * the push filter depend on deviceId and device, which initView sets.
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
import com.priralia.onlink.widget.DialView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.SmartHomeViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一氧化碳传感器
 */
public class SensorCOAc extends BaseAc {

    /**
     * ButterKnife fills these fields through SensorCOAc_ViewBinding, which sets them back to null
     * on unbind.
     */
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.sensor_view)
    public DialView sensor_view;
    @BindView(R.id.co_rcy)
    public RecyclerView co_rcy;
    @BindView(R.id.co_refresh)
    public SmartRefreshLayout co_refresh;
    @BindView(R.id.date_tv)
    public TextView date_tv;
    @BindView(R.id.voltageState_tv)
    public TextView voltageState_tv;
    @BindView(R.id.voltage_tv)
    public TextView voltage_tv;
    @BindView(R.id.electricity_tv)
    public TextView electricity_tv;
    /**
     * Set visible whenever a Voltage, VoltageState or Electricity value is shown, whether it comes
     * from the detail load or from a push.
     */
    @BindView(R.id.state_rl)
    public RelativeLayout state_rl;

    public FooterLoadAdapter<DeviceLogBean.RecordsBean> logAdapter;
    /**
     * Copy of device.getId(); it is passed to both requests and to the screens opened from the
     * click handler.
     */
    public String deviceId;
    public HomeDeviceBean.RecordsBean device;
    public SmartHomeViewModel viewModel;
    /**
     * Set only by a detail response with code 200 and a non-null property list, so it stays null
     * until then and keeps its old value when a later load fails.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;

    @Override
    public int getLayoutId() {
        return R.layout.ac_co_detetct;
    }

    /**
     * Bound to three views by the binding class. The record and settings screens both get the
     * device id under the key "deviceId", and the settings screen is started for a result, which
     * onActivityResult handles.
     */
    @OnClick({R.id.back_rl,R.id.record_bt,R.id.control_set})
    public void Onclick(View v){
        Bundle bundle=new Bundle();
        bundle.putString("deviceId",deviceId);
        switch (v.getId()){
            case R.id.back_rl:
                finish();
                break;
            case R.id.record_bt:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
                break;
            case R.id.control_set:
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
        }
    }

    @Override
    public void initData() {
        // false means this first load does not finish a refresh indicator.
        loadData(false);

        // The subscription is tied to this activity's lifecycle. Each message is JSON with an id
        // and a "property" string that holds more JSON. For example,
        // {"id":"7","property":"{\"code\":\"Voltage\",\"val\":\"3.1\",\"unit\":\"V\"}"} for device
        // 7 sets the voltage text to voltage_title followed by "3.1V".
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    JSONObject no = new JSONObject(s);
                    String property = no.optString("property");
                    String id = no.optString("id");
                    if (StringUtils.isNotEmpty(property)){
                        // The property value is itself JSON text, so it is parsed a second time;
                        // malformed text ends up in the catch below.
                        JSONObject jo = new JSONObject(property);
                        String code = jo.optString("code");
                        String val = jo.optString("val");
                        String unit = jo.optString("unit");
                        // optString returns "" for a missing key. So a message with no id, code or
                        // val, or for another device, is dropped, while a missing unit just adds
                        // nothing.
                        if (StringUtils.isNotEmpty(id)&&StringUtils.isNotEmpty(code)&&StringUtils.isNotEmpty(val)&&id.equals(device.getId())){
                            switch (code){
                                case "Voltage":
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.voltage_title)+val+unit);
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    // VoltageState arrives as a key, so it is matched against the
                                    // option items of the detail loaded earlier; a push before
                                    // loadData has filled properties changes nothing.
                                    for (int i=0;properties!=null&&i<properties.size();i++){
                                        if (code.equals(properties.get(i).getCode())){
                                            for (int j=0;properties.get(i).getItems()!=null&&j<properties.get(i).getItems().size();j++){
                                                if (val.equals(properties.get(i).getItems().get(j).getKey())){
                                                    if (StringUtils.isNotEmpty(properties.get(i).getItems().get(j).getValName()))
                                                        voltageState_tv.setText(getString(R.string.voltagestate_title)+properties.get(i).getItems().get(j).getValName());
                                                    else
                                                        voltageState_tv.setText(getString(R.string.voltagestate_title)+properties.get(i).getItems().get(j).getVal());
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case "Electricity":
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.electricity)+val+unit);
                                    break;
                                case "AlarmState":
                                    // Only the exact string "0" sets the dial to 0 with the dial_0
                                    // text; any other value, such as "1", sets it to 1000 with the
                                    // dial_1000 text.
                                    if (val.equals("0")){
                                        sensor_view.setValueWithText(0,getString(R.string.dial_0));
                                    }else{
                                        sensor_view.setValueWithText(1000,getString(R.string.dial_1000));
                                    }
                                    break;
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A message that fails to parse is skipped and leaves the views unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        // The caller must pass the device as a Parcelable under "deviceBean". Its name becomes the
        // title and its id becomes deviceId.
        device = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(device.getName());
        deviceId = device.getId();
        // Rows use item_co_state and show each record's detail text and creation time.
        logAdapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.item_co_state) {

            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean recordsBean = items.get(position);
                TextView co_content = holder.getView(R.id.co_content_tv);
                TextView co_date = holder.getView(R.id.co_time_tv);
                co_content.setText(recordsBean.getDetail());
                co_date.setText(recordsBean.getCreatedAt());
                // tapping an entry toggles between one and three lines
                holder.itemView.setOnClickListener(v->{
                    // Any limit other than 3, including whatever the row layout starts with,
                    // becomes 3 on the first tap.
                    co_content.setMaxLines(co_content.getMaxLines()==3?1:3);
                });

            }
        };
        co_rcy.setLayoutManager(new LinearLayoutManager(this));
        co_rcy.setAdapter(logAdapter);

        co_refresh.setRefreshHeader(new ClassicsHeader(this));
        co_refresh.setEnableRefresh(true);
        // Load-more is turned off, so a pull refresh just repeats loadData(true) with the same
        // fixed log arguments, 10 and 1.
        co_refresh.setEnableLoadMore(false);
        co_refresh.setOnRefreshListener(refreshLayout -> loadData(true));
    }

    @Override
    public ViewModel initViewModel() {
        // Kept in viewModel because loadData calls it for every load.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    /**
     * Sends two separate requests whose callbacks can arrive in either order. isFresh is used only
     * by the log callback, so only the log request, success or failure, ends the refresh
     * indicator.
     */
    public final void loadData(boolean isFresh){
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> data) {
                if (data.getCode()==200&&data.getData().getProperties()!=null){
                    properties = data.getData().getProperties();
                    for (DeviceDetailBean.PropertiesBean item:data.getData().getProperties()){
                        // Codes not listed here are ignored. Because the push handler writes the
                        // same views, a later push overwrites loaded values and a reload
                        // overwrites pushed ones.
                        switch (item.getCode()){
                            case "Voltage":
                                state_rl.setVisibility(View.VISIBLE);
                                voltage_tv.setText(getString(R.string.voltage_title)+item.getVal()+item.getUnit());
                                break;
                            case "VoltageState":
                                state_rl.setVisibility(View.VISIBLE);
                                if (item.getItems()!=null){
                                    for (DeviceDetailBean.PropertiesBean.ItemsBean itemsbean : item.getItems()){
                                        // As in the push path, the item list is null-checked and
                                        // the current value is compared against each key.
                                        if (item.getVal().equals(itemsbean.getKey())){
                                            // Example: val "2" matches the item whose key is "2".
                                            // If that item has an empty valName and val "Low", the
                                            // text becomes voltagestate_title + "Low".
                                            voltageState_tv.setText(getString(R.string.voltagestate_title)+(StringUtils.isNotEmpty(itemsbean.getValName())?itemsbean.getValName():itemsbean.getVal()));
                                        }
                                    }
                                }

                                break;
                            case "Electricity":
                                state_rl.setVisibility(View.VISIBLE);
                                electricity_tv.setText(getString(R.string.electricity)+item.getVal()+item.getUnit());
                                break;
                            case "AlarmState":
                                if (item.getVal().equals("0")){
                                    sensor_view.setValueWithText(0,getString(R.string.dial_0));
                                }else{
                                    sensor_view.setValueWithText(1000,getString(R.string.dial_1000));
                                }
                                break;
                        }
                    }
                }
            }
        },houseId,deviceId);

        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onError(Throwable t) {
                // false makes the header end its refresh as failed.
                if (isFresh)co_refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> data) {
                // A pull refresh finishes its indicator on any answer; an empty page leaves the
                // list and date unchanged.
                if (isFresh)co_refresh.finishRefresh(true);
                if (data.getCode()==200&&data.getData().getRecords()!=null&&data.getData().getRecords().size()>0){
                    // Replaces the adapter's whole list with this page; it does not append.
                    logAdapter.setItems(data.getData().getRecords());
                    DeviceLogBean.RecordsBean recordsBean = data.getData().getRecords().get(0);
                    // date_tv shows the creation time of the first record in the returned page.
                    date_tv.setText(data.getData().getRecords().get(0).getCreatedAt());
                }

            }
        },houseId,deviceId,10,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 100 closes this screen too, whatever the resultCode; results
        // with other codes only reach super.
        if (requestCode==100){
            finish();
        }
    }
}
