/*
 * Shows a sensor device's current readings and its recent log entries, for the device passed in
 * the launching intent. initView reads the device and sets up the log list and pull-to-refresh,
 * and initViewModel supplies the view model. initData loads the device detail and logs once, then
 * listens for pushed property updates. Both detail loads and pushed updates write to the same text
 * views, chosen by property code, and the push path uses the property list saved by the last
 * detail load to turn a battery-state key into a label. Tapping back closes the screen, and the
 * record link or the settings icon opens another screen with deviceId in the bundle.
 */
package com.priralia.onlink.view.activity.sensor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PmSensorAc extends BaseAc {

    @BindView(R.id.time_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.pm_rcy)
    public RecyclerView pm_rcy;
    @BindView(R.id.pm_refresh)
    public SmartRefreshLayout pm_refresh;
    @BindView(R.id.date_tv)
    public TextView date_tv;
    @BindView(R.id.pm10_tv)
    public TextView pm10_tv;
    @BindView(R.id.pm1_0_tv)
    public TextView pm1_0_tv;
    @BindView(R.id.pm2_5_tv)
    public TextView pm2_5_tv;
    @BindView(R.id.temperature_tv)
    public TextView temperature_tv;
    @BindView(R.id.humidity_tv)
    public TextView humidity_tv;
    @BindView(R.id.voltageState_tv)
    public TextView voltageState_tv;
    @BindView(R.id.voltage_tv)
    public TextView voltage_tv;
    @BindView(R.id.electricity_tv)
    public TextView electricity_tv;
    @BindView(R.id.state_rl)
    public RelativeLayout state_rl;

    /**
     * Log list adapter; its items are replaced only when a logs reply has at least one record.
     */
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> adapter;
    public SmartHomeViewModel viewModel;
    /**
     * Device read from the intent extra; pushed events are matched against its id.
     */
    public HomeDeviceBean.RecordsBean device;
    public String deviceId;
    /**
     * Property list from the last detail load that returned a non-null list; null until then, and
     * read by the push observer to map VoltageState keys to labels.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;


    @OnClick({R.id.back, R.id.detail_record, R.id.control_set})
    public void Onclick(View v) {
        // Every screen opened from here receives the device id under the key deviceId.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.detail_record:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
                break;
            case R.id.control_set:
                // Opened for a result; onActivityResult closes this screen when the request code
                // is 100.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_pm_sensor;
    }


    @Override
    public void initData() {
        // The first load runs before the observer is registered. Observing with this activity as
        // lifecycle owner ties the subscription to the activity's lifecycle.
        loadData(false);
        //属性更新
        LiveEventBus.get("property", String.class).observe(this, s -> {
            try {
                // The payload is a JSON string whose property field is itself a JSON string
                // holding code, val and unit. A malformed outer or inner string throws into the
                // catch, so that event is dropped.
                JSONObject jsonObject = new JSONObject(s);
                String property = jsonObject.optString("property");
                // This local deviceId shadows the field; the match below uses device.getId()
                // instead.
                String deviceId = jsonObject.optString("id");
                if (StringUtils.isNotEmpty(property)) {
                    JSONObject jo = new JSONObject(property);
                    String code = jo.optString("code");
                    String val = jo.optString("val");
                    String unit = jo.optString("unit");

                    // optString returns an empty string for absent keys, so events missing id,
                    // code or val are ignored. unit may be empty, and then the value shows bare.
                    if (StringUtils.isNotEmpty(deviceId) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                        //同一个设备id
                        if (deviceId.equals(device.getId())) {
                            switch (code) {
                                case "PM2.5":
                                    // Value and unit are joined with no space; for example, val 12
                                    // and unit ug give 12ug.
                                    pm2_5_tv.setText(val + unit);
                                    break;
                                case "PM1.0":
                                    pm1_0_tv.setText(val + unit);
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
                                case "Electricity":
                                    // Any of the three battery codes makes the state row visible;
                                    // nothing in this class hides it again.
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.electricity_) + val + unit);
                                    break;
                                case "Voltage":
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.surplus) + val + unit);
                                    break;
                                case "VoltageState":
                                    //电池状态
                                    state_rl.setVisibility(View.VISIBLE);
                                    // Maps the raw key to a display name using the item list from
                                    // the last detail load. If a VoltageState event comes before
                                    // the first successful detail load, properties is still null
                                    // and the text is left as it is. When an item has
                                    // no valName, its val is shown instead.
                                    for (int i = 0; properties != null && i < properties.size(); i++) {
                                        if (code.equals(properties.get(i).getCode())) {
                                            for (int j = 0; j < properties.get(i).getItems().size(); j++) {
                                                if (val.equals(properties.get(i).getItems().get(j).getKey())) {
                                                    if (StringUtils.isNotEmpty(properties.get(i).getItems().get(j).getValName())) {
                                                        voltageState_tv.setText(getString(R.string.battery_state) + properties.get(i).getItems().get(j).getValName());
                                                    } else {
                                                        voltageState_tv.setText(getString(R.string.battery_state) + properties.get(i).getItems().get(j).getVal());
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
                // Parse failures are only logged, and the views keep their previous text.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void initView() {
        // The device extra is required: its name and id are read unconditionally here, and
        // loadData and the push observer rely on device and deviceId being set.
        device = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(device.getName());
        deviceId = device.getId();

        adapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.item_smart_home_log) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean item = items.get(position);
                TextView smart_tv = holder.getView(R.id.smart_tv);
                TextView time_tv = holder.getView(R.id.time_tv);
                smart_tv.setText(item.getDetail());
                time_tv.setText(item.getCreatedAt());
                // Tapping a row toggles the detail text: at 3 lines it drops to 1, and at any
                // other value it goes to 3.
                holder.itemView.setOnClickListener(v -> smart_tv.setMaxLines(smart_tv.getMaxLines() == 3 ? 1 : 3));
            }
        };
        pm_rcy.setLayoutManager(new LinearLayoutManager(this));
        pm_rcy.setAdapter(adapter);

        pm_refresh.setRefreshHeader(new ClassicsHeader(this));
        pm_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more is off, so the list only ever shows what a single logs request returns.
        pm_refresh.setEnableLoadMore(false);//是否启用上拉加载功能
        // Pull-to-refresh reruns both requests with refresh set to true, so the logs callback can
        // close the header.
        pm_refresh.setOnRefreshListener(refreshLayout -> loadData(true));

    }

    @Override
    public ViewModel initViewModel() {
        // Kept in a field because loadData calls it; it must be set before initData's first
        // loadData.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }


    /**
     * Sends the detail request and the logs request independently, both with houseId and deviceId.
     * Only the logs callbacks finish the refresh header, so a refresh ends when the logs reply
     * arrives, whatever happens to the detail request.
     */
    public final void loadData(boolean refresh) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> resp) {
                // A non-200 code or a null property list leaves the views and the saved list
                // untouched.
                if (resp.getCode() == 200) {
                    if (resp.getData().getProperties() != null) {
                        // Saved for the push observer's VoltageState lookup.
                        properties = resp.getData().getProperties();
                        for (DeviceDetailBean.PropertiesBean propertiesBean : resp.getData().getProperties()) {
                            switch (propertiesBean.getCode()) {
                                case "PM2.5":
                                    pm2_5_tv.setText(propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "PM1.0":
                                    pm1_0_tv.setText(propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "PM10":
                                    pm10_tv.setText(propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "Temperature":
                                    temperature_tv.setText(propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "Humidity":
                                    humidity_tv.setText(propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "Electricity":
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.electricity_) + propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "Voltage":
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.surplus) + propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    // VoltageState shows a label rather than a raw value: the item
                                    // whose key equals the current val supplies its valName, or
                                    // its val if valName is empty. For example, val 2 with items
                                    // keyed 1 and 2 shows the second item's text. With no match,
                                    // the text stays as it was.
                                    if (propertiesBean.getItems() != null) {
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean i : propertiesBean.getItems()) {
                                            if (propertiesBean.getVal().equals(i.getKey())) {
                                                voltageState_tv.setText(getString(R.string.battery_state) + (StringUtils.isNotEmpty(i.getValName()) ? i.getValName() : i.getVal()));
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
            public void onError(Throwable err) {
            }
        }, houseId, deviceId);

        // Asks for logs with the fixed arguments 10 and 1. With load-more disabled, no further
        // page is ever requested.
        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> resp) {
                // The header is finished as successful on any reply, even one with a non-200 code.
                if (refresh) {
                    pm_refresh.finishRefresh(true);
                }
                if (resp.getCode() == 200) {
                    // An empty record list leaves the previous list and date in place.
                    if (resp.getData().getRecords().size() > 0) {
                        adapter.setItems(resp.getData().getRecords());
                        DeviceLogBean.RecordsBean bean = resp.getData().getRecords().get(0);
                        // date_tv shows the creation time of the first record in the reply.
                        date_tv.setText(resp.getData().getRecords().get(0).getCreatedAt());
                    }
                }

            }

            @Override
            public void onError(Throwable err) {
                if (refresh) {
                    pm_refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId, 10, 1);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 100 closes this screen, whatever the result code or data.
        if (requestCode == 100) {
            finish();
        }
    }
}
