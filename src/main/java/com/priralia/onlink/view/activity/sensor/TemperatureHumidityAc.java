/*
 * Shows a temperature and/or humidity sensor's current readings, its voltage and electricity
 * state, and a list of recent log records, and keeps the readings live. initView takes the device
 * from the intent extra "deviceBean", sets up the record list and pull-to-refresh, and picks which
 * reading views are visible from the device type. loadData then sends two requests: the device
 * detail fills the readings and caches the property list, and the device logs fill the list and
 * the date line. While the screen is alive, events on the "property" bus update single readings
 * for this device, and VoltageState events are turned into text through the cached property list.
 * Pull-to-refresh runs loadData again and ends the refresh gesture when the log reply arrives.
 */
package com.priralia.onlink.view.activity.sensor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TemperatureHumidityAc extends BaseAc{

    @BindView(R.id.temperature_rcy)
    public RecyclerView temperature_rcy;
    @BindView(R.id.temperature_refresh)
    public SmartRefreshLayout temperature_refresh;
    @BindView(R.id.electricity_tv)
    public TextView electricity_tv;
    @BindView(R.id.state_rl)
    public RelativeLayout state_rl;
    @BindView(R.id.voltage_tv)
    public TextView voltage_tv;
    @BindView(R.id.voltageState_tv)
    public TextView voltageState_tv;
    @BindView(R.id.target_temperature_tv)
    public TextView target_temperature_tv;
    @BindView(R.id.date_tv)
    public TextView date_tv;
    @BindView(R.id.temperature_tv)
    public TextView temperature_tv;
    @BindView(R.id.humidity_tv)
    public TextView humidity_tv;
    @BindView(R.id.humidity_ll)
    public LinearLayout humidity_ll;
    @BindView(R.id.title_place)
    public TextView title_place;

    /**
     * Set by initViewModel; loadData calls both requests on it, so it must be set before loadData
     * runs.
     */
    public SmartHomeViewModel viewModel;
    /**
     * Copied from deviceBean in initView and sent with both requests and with the bundle passed to
     * the next screens.
     */
    public String deviceId;
    /**
     * Read from the intent in initView; the property listener compares its id with each event's
     * id.
     */
    public HomeDeviceBean.RecordsBean deviceBean;
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> adapter;
    /**
     * Cached from the detail reply. It stays null until that reply arrives, so a VoltageState
     * event received before then sets no text.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;

    @Override
    public int getLayoutId() {
        return R.layout.ac_temperature_humidity;
    }

    @Override
    public void initData() {
        // The first load passes false, so it does not try to finish a refresh gesture that was
        // never started.
        loadData(false);
        // The observer is tied to this activity's lifecycle, so it stops receiving events once the
        // activity is destroyed.
        LiveEventBus.get("property"
                , String.class).observe(this, s -> {
            try {
                // A payload like {"id":"<this
                // device>","property":{"code":"Temperature","val":"23.5","unit":"℃"}} sets
                // temperature_tv to "23.5℃".
                JSONObject obj=new JSONObject(s);
                String property = obj.optString("property");
                String id = obj.optString("id");
                if(StringUtils.isNotEmpty(property))
                {
                    // optString returns the nested value as text, so property may arrive either as
                    // a nested object or as a JSON string.
                    obj=new JSONObject(property);
                    String code=obj.optString("code");
                    String val=obj.optString("val");
                    String unit=obj.optString("unit");
                    // Events with an empty id, code or val are dropped; unit may be empty and is
                    // then simply left off the text.
                    if(StringUtils.isNotEmpty(id)&&StringUtils.isNotEmpty(code)&&StringUtils.isNotEmpty(val))
                    {
                        // Events for other devices on the same bus are ignored.
                        if(id.equals(deviceBean.getId()))
                        {
                            // Any code not listed below is ignored.
                            switch (code)
                            {
                                case "Temperature":
                                    temperature_tv.setText(val+unit);
                                    break;
                                case "Humidity":
                                    humidity_tv.setText(val+unit);
                                    break;
                                case "Voltage":
                                    // The state row stays hidden until a voltage, electricity or
                                    // voltage state value arrives, either here or from the detail
                                    // reply.
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.voltage)+val+unit);
                                    break;
                                case "Electricity":
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.electricity)+val+unit);
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    // Turns the raw key into a label using the cached property
                                    // list. For example, with val "1" and a VoltageState item
                                    // whose key is "1" and valName is "Normal", the text becomes
                                    // the voltageState string followed by "Normal"; if valName is
                                    // empty, the item's val is shown instead.
                                    for (int i=0;properties!=null&&i<properties.size();i++)
                                    {
                                        if(code.equals(properties.get(i).getCode()))
                                        {
                                            for (int m=0;properties.get(i).getItems()!=null&&m<properties.get(i).getItems().size();m++)
                                            {
                                                if(val.equals(properties.get(i).getItems().get(m).getKey())){
                                                    if(StringUtils.isNotEmpty(properties.get(i).getItems().get(m).getValName()))
                                                    {
                                                        voltageState_tv.setText(getString(R.string.voltageState)+properties.get(i).getItems().get(m).getValName());
                                                    }
                                                    else {
                                                        voltageState_tv.setText(getString(R.string.voltageState)+properties.get(i).getItems().get(m).getVal());
                                                    }

                                                }
                                            }
                                        }
                                    }

                                    break;
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                // A malformed payload is only printed, and the views keep their previous values.
                e.printStackTrace();
            }
        });

    }

    /**
     * Sends the detail and log requests one after the other without waiting, so their replies may
     * arrive in either order. Neither reply handler depends on the other.
     */
    public final void loadData(boolean isRefresh) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> data) {
                // On a code other than 200, or when the detail has no properties, the screen keeps
                // whatever it showed before.
                if (data.getCode() == 200) {
                    if (data.getData().getProperties()!=null) {
                        properties=data.getData().getProperties();
                        // The device type from the server is applied again with the same three
                        // branches as in initView, so it overrides the visibility chosen from the
                        // intent.
                        if(data.getData().getDeviceType().equals("TemperatureSensor"))
                        {
                            temperature_tv.setVisibility(View.VISIBLE);
                            target_temperature_tv.setVisibility(View.VISIBLE);
                            humidity_ll.setVisibility(View.GONE);
                        }
                        else if (data.getData().getDeviceType().equals("HumiditySensor"))
                        {
                            humidity_ll.setVisibility(View.VISIBLE);
                            target_temperature_tv.setVisibility(View.GONE);
                            temperature_tv.setVisibility(View.GONE);
                        }
                        else {
                            temperature_tv.setVisibility(View.VISIBLE);
                            target_temperature_tv.setVisibility(View.VISIBLE);
                            humidity_ll.setVisibility(View.VISIBLE);
                        }
                        // Each property sets only the view that matches its code, so properties
                        // the detail does not contain leave their views untouched.
                        for (DeviceDetailBean.PropertiesBean item:data.getData().getProperties())
                        {
                            String code = item.getCode();
                            switch (code)
                            {
                                case "Voltage":
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.voltage)+item.getVal()+item.getUnit());
                                    break;
                                case "Temperature":
                                    temperature_tv.setText(item.getVal()+item.getUnit());
                                    break;
                                case "Humidity":
                                    humidity_tv.setText(item.getVal()+item.getUnit());
                                    break;
                                case "Electricity":
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.electricity)+item.getVal()+item.getUnit());
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    if(item.getItems()!=null){
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean items:
                                             item.getItems()) {
                                            // Every item whose key equals the property's current
                                            // val writes the label. If several match, the last one
                                            // wins.
                                            if(item.getVal().equals(items.getKey())){
                                                voltageState_tv.setText(getString(R.string.voltageState)+(StringUtils.isNotEmpty(items.getValName())?items.getValName():items.getVal()));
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
            public void onError(Throwable e) {

            }
        },houseId,deviceId);
        // Fetches the log records for the list. Load more is disabled in initView, so only this
        // one request fills the list.
        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> data) {
                // Only a refresh started by the user's gesture is finished here, and it is marked
                // as successful.
                if (isRefresh) {
                    temperature_refresh.finishRefresh(true);
                }

                // An empty record list leaves the previous items and date in place rather than
                // clearing them.
                if (data.getCode() == 200&&data.getData().getRecords().size()>0) {
                    adapter.setItems(data.getData().getRecords());
                    DeviceLogBean.RecordsBean recordsBean = data.getData().getRecords().get(0);
                    // The date line shows the creation time of the first record returned.
                    date_tv.setText(data.getData().getRecords().get(0).getCreatedAt());
                }
            }
            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    // A failed log request still ends the refresh gesture, marked as failed, so
                    // the spinner does not keep turning.
                    temperature_refresh.finishRefresh(false);
                }
            }
        },houseId,deviceId,10,1);
    }

    @Override
    public void initView() {
        // The intent must carry a "deviceBean" extra, because its name, id and type are read right
        // away.
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(deviceBean.getName());
        deviceId=deviceBean.getId();
        // Each row shows one log record's detail text and creation time.
        adapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.item_record) {
            @Override
            public void bindItems(ItemViewHolder viewHolder, int position, List<DeviceLogBean.RecordsBean> dataList) {
                DeviceLogBean.RecordsBean itemData = dataList.get(position);
                TextView time_tv = viewHolder.getView(R.id.time_tv);
                TextView left_tv = viewHolder.getView(R.id.left_tv);
                left_tv.setText(itemData.getDetail());
                time_tv.setText(itemData.getCreatedAt());
                // Rows are reused as the list scrolls, so each bind resets the detail text to one
                // line before the tap toggle can apply.
                left_tv.setMaxLines(1);
                // Tapping a record toggles between one line and three lines of detail
                viewHolder.itemView.setOnClickListener(v->{
                    left_tv.setMaxLines(left_tv.getMaxLines()==3?1:3);
                });

            }
        };
        // The list scrolls inside the refresh layout, which only offers pull-down refresh and no
        // paging.
        temperature_rcy.setLayoutManager(new LinearLayoutManager(this));
        temperature_rcy.setAdapter(adapter);
        temperature_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        temperature_refresh.setEnableRefresh(true);
        temperature_refresh.setEnableLoadMore(false);
        temperature_refresh.setOnRefreshListener(refreshLayout -> {
            loadData(true);
        });
        // Temperature sensors hide the humidity block, humidity sensors hide both temperature
        // views, and any other type shows all of them.
        if(deviceBean.getDeviceType().equals("TemperatureSensor"))
        {
            temperature_tv.setVisibility(View.VISIBLE);
            target_temperature_tv.setVisibility(View.VISIBLE);
            humidity_ll.setVisibility(View.GONE);
        }
        else if (deviceBean.getDeviceType().equals("HumiditySensor"))
        {
            humidity_ll.setVisibility(View.VISIBLE);
            temperature_tv.setVisibility(View.GONE);
            target_temperature_tv.setVisibility(View.GONE);
        }
        else {
            temperature_tv.setVisibility(View.VISIBLE);
            target_temperature_tv.setVisibility(View.VISIBLE);
            humidity_ll.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back_iv, R.id.record_tv, R.id.control_set})
    public void Onclick(View view) {
       // Both target screens receive the device id under the key "deviceId".
       Bundle bundle=new Bundle();
       bundle.putString("deviceId",deviceId);
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.control_set:
                // The settings screen is started for a result, and onActivityResult may close this
                // screen when it returns.
                ActivityNavigator.startForResult(this, DeviceSetAc.class,bundle);
                break;
            case R.id.record_tv:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class,bundle);
                break;
        }
    }

    @Override
    public ViewModel initViewModel() {
        // The view model is scoped to this activity, and the same instance is stored in the field
        // for loadData to use.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 100 closes this screen, whatever the result code is.
        if(requestCode==100)
        {
            finish();
        }

    }
}
