/*
 * Shows one device's particulate readings for PM1.0, PM2.5 and PM10, its voltage, voltage state
 * and electricity, and a list of its log entries. Values arrive in two ways: loadData requests the
 * device detail and logs on start and on each pull-to-refresh, and an event bus observer applies
 * single-property pushes whose id matches the device. Both paths write the same text views, so
 * whichever arrives last is shown. The detail load caches properties so that pushed VoltageState
 * keys can be turned into labels. initViewModel and initView must have run before initData,
 * because loading reads viewModel and deviceId.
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
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Pm25SensorAc extends BaseAc {

    /**
     * The view fields below are set by Pm25SensorAc_ViewBinding and set back to null by its
     * unbind, so they are usable only between binding and unbind.
     */
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.pm10_tv)
    public TextView pm10_tv;
    @BindView(R.id.pm25_tv)
    public TextView pm25_tv;
    @BindView(R.id.pm1_tv)
    public TextView pm1_tv;
    @BindView(R.id.pm25_rcy)
    public RecyclerView pm25_rcy;
    @BindView(R.id.pm25_refresh)
    public SmartRefreshLayout pm25_refresh;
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

    /**
     * Assigned in initViewModel; loadData dereferences it, so it must be set before the first
     * load.
     */
    public SmartHomeViewModel viewModel;
    /**
     * Parcelable device taken from the deviceBean intent extra; its id filters the live property
     * pushes.
     */
    public HomeDeviceBean.RecordsBean device;
    public String deviceId;
    /**
     * Latest property list from a successful detail load; the push handler reads it to map a
     * VoltageState key to a label, and it stays null until the first such load.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> logAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_pm25_sensor;
    }

    /**
     * One handler serves three ids; the bundle carrying deviceId is built on every click,
     * including back, where it is not used.
     */
    @OnClick({R.id.back, R.id.record, R.id.control_set})
    public void Onclick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.control_set:
                // Started for a result, so returning from the settings screen comes back through
                // onActivityResult.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
            case R.id.record:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
                break;
        }
    }


    /**
     * loadData(false) fetches without touching the refresh header, because no pull gesture started
     * this load.
     */
    @Override
    public void initData() {
        loadData(false);
        // The observer is tied to this activity's lifecycle. Each push is a JSON object whose
        // property field is itself a JSON string, for example id d1 with property
        // {"code":"PM2.5","val":"35","unit":"ug/m3"}, which sets pm25_tv to 35ug/m3 when d1 is
        // this device's id.
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    // optString returns an empty string for a missing key, so absent fields fail
                    // the emptiness checks below instead of throwing, and a missing unit appends
                    // nothing.
                    String property = obj.optString("property");
                    String id = obj.optString("id");
                    if (StringUtils.isNotEmpty(property)) {
                        JSONObject prop = new JSONObject(property);
                        String code = prop.optString("code");
                        String val = prop.optString("val");
                        String unit = prop.optString("unit");
                        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                            // Pushes for other devices share the channel and are dropped here.
                            if (id.equals(device.getId())) {
                                switch (code) {
                                    case "PM1.0":
                                        pm1_tv.setText(val + unit);
                                        break;
                                    case "PM2.5":
                                        pm25_tv.setText(val + unit);
                                        break;
                                    case "PM10":
                                        pm10_tv.setText(val + unit);
                                        break;
                                    case "Voltage":
                                        // Each of the three state codes makes the state row
                                        // visible; until one arrives it keeps its layout
                                        // visibility.
                                        state_rl.setVisibility(View.VISIBLE);
                                        voltage_tv.setText(getString(R.string.voltage)+val + unit);
                                        break;
                                    case "VoltageState":
                                        state_rl.setVisibility(View.VISIBLE);
                                        // Maps the raw val to a display label through the items of
                                        // the matching loaded property; the valName is used when
                                        // set, else the item's val. If properties is still null,
                                        // the push is skipped.
                                        for (int i = 0; properties != null && i < properties.size(); i++) {
                                            if (code.equals(properties.get(i).getCode())) {
                                                for (int j = 0; j < properties.get(i).getItems().size(); j++) {
                                                    if (val.equals(properties.get(i).getItems().get(j).getKey())) {
                                                        if (StringUtils.isNotEmpty(properties.get(i).getItems().get(j).getValName())) {
                                                            voltageState_tv.setText(getString(R.string.voltageState) + properties.get(i).getItems().get(j).getValName());
                                                        } else {
                                                            voltageState_tv.setText(getString(R.string.voltageState)+ properties.get(i).getItems().get(j).getVal());
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                        break;
                                    case "Electricity":
                                        state_rl.setVisibility(View.VISIBLE);
                                        electricity_tv.setText(getString(R.string.electricity)+val + unit);
                                        break;

                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON at either level is only logged, and every text view keeps its
                    // current text.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        // device must be present in the intent; its name becomes the title and its id becomes
        // deviceId, which every request and every Onclick bundle uses.
        device = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(device.getName());
        deviceId = device.getId();
        // Each row shows a log entry's detail and creation time; loadData supplies the rows
        // through setItems.
        logAdapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.item_pm25_log) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean bean = items.get(position);
                TextView text_tv = holder.getView(R.id.text_tv);
                TextView time_tv = holder.getView(R.id.time_tv);
                text_tv.setText(bean.getDetail());
                time_tv.setText(bean.getCreatedAt());
                // Tapping an entry toggles between the collapsed and expanded log text
                holder.itemView.setOnClickListener(v -> {
                    int line = text_tv.getMaxLines();
                    // A row at 3 lines drops to 1, and a row at any other limit, such as the 1 it
                    // was just collapsed to, opens to 3.
                    text_tv.setMaxLines(line == 3 ? 1 : 3);
                });
            }
        };
        pm25_rcy.setLayoutManager(new LinearLayoutManager(this));
        pm25_rcy.setAdapter(logAdapter);
        // Only pull-to-refresh is enabled and load more stays off, so the list holds only what a
        // single log request returns. A pull calls loadData(true), whose log callbacks end the
        // refresh animation.
        pm25_refresh.setRefreshHeader(new ClassicsHeader(this));
        pm25_refresh.setEnableRefresh(true);
        pm25_refresh.setEnableLoadMore(false);
        pm25_refresh.setOnRefreshListener(refreshLayout -> loadData(true));
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }


    /**
     * Sends the detail and log requests independently, with no set order between their callbacks.
     * isLoad is true only for a pull-to-refresh, and only the log request's callbacks end that
     * refresh, as failed on error and as successful otherwise; the outcome of the detail request
     * never ends it.
     */
    public final void loadData(boolean isLoad) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> result) {
                // Only a 200 response with a property list is applied, and properties is replaced
                // only then, so a failed reload leaves the last cached list for the push handler.
                if (result.getCode() == 200 && result.getData().getProperties() != null) {
                    properties = result.getData().getProperties();
                    List<DeviceDetailBean.PropertiesBean> holder = result.getData().getProperties();
                    for (DeviceDetailBean.PropertiesBean pdbean : holder) {
                        String code = pdbean.getCode();
                        switch (code) {
                            case "PM1.0":
                                // For the PM codes an empty val leaves the view unchanged, and the
                                // unit is appended only when present: val 12 with unit ug/m3 shows
                                // 12ug/m3, and val 12 with an empty unit shows 12.
                                if (StringUtils.isNotEmpty(pdbean.getVal())) {
                                    pm1_tv.setText(pdbean.getVal());
                                    if (StringUtils.isNotEmpty(pdbean.getUnit())) {
                                        pm1_tv.setText(pdbean.getVal() + pdbean.getUnit());
                                    }
                                }
                                break;
                            case "PM2.5":
                                if (StringUtils.isNotEmpty(pdbean.getVal())) {
                                    pm25_tv.setText(pdbean.getVal());
                                    if (StringUtils.isNotEmpty(pdbean.getUnit())) {
                                        pm25_tv.setText((pdbean.getVal() + pdbean.getUnit()));
                                    }
                                }
                                break;
                            case "PM10":
                                if (StringUtils.isNotEmpty(pdbean.getVal())) {
                                    pm10_tv.setText(pdbean.getVal());
                                    if (StringUtils.isNotEmpty(pdbean.getUnit())) {
                                        pm10_tv.setText((pdbean.getVal() + pdbean.getUnit()));
                                    }
                                }
                                break;
                            case "Voltage":
                                state_rl.setVisibility(View.VISIBLE);
                                // Unlike the PM codes, voltage and electricity append val and unit
                                // to the label without any emptiness check.
                                voltage_tv.setText(getString(R.string.voltage)+pdbean.getVal() + pdbean.getUnit());
                                break;
                            case "VoltageState":
                                state_rl.setVisibility(View.VISIBLE);
                                if (pdbean.getItems() != null) {
                                    // The loop does not stop at a match, so if several items share
                                    // the key, the last one sets the label.
                                    for (DeviceDetailBean.PropertiesBean.ItemsBean itemsBean : pdbean.getItems()) {
                                        // The list comes from the server, so a VoltageState entry
                                        // with a null val matches no item.
                                        if (pdbean.getVal() != null && pdbean.getVal().equals(itemsBean.getKey())) {
                                            voltageState_tv.setText(getString(R.string.voltageState) + (StringUtils.isNotEmpty(itemsBean.getValName()) ? itemsBean.getValName() : itemsBean.getVal()));
                                        }
                                    }
                                }
                                break;
                            case "Electricity":
                                state_rl.setVisibility(View.VISIBLE);
                                electricity_tv.setText(getString(R.string.electricity)+pdbean.getVal() + pdbean.getUnit());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, houseId, deviceId);
        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onError(Throwable throwable) {
                // The refresh is ended only when isLoad is set, because the initial load from
                // initData never started one.
                if (isLoad) {
                    pm25_refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> deviceLogBean) {
                if (isLoad) {
                    pm25_refresh.finishRefresh(true);
                }
                // An empty record list leaves the adapter and date_tv unchanged; otherwise the
                // list is replaced and date_tv shows the first record's creation time.
                if (deviceLogBean.getCode() == 200 && deviceLogBean.getData().getRecords().size() > 0) {
                    logAdapter.setItems(deviceLogBean.getData().getRecords());
                    DeviceLogBean.RecordsBean recordsBean = deviceLogBean.getData().getRecords().get(0);
                    date_tv.setText(deviceLogBean.getData().getRecords().get(0).getCreatedAt());
                }
            }
        }, houseId,deviceId, 10, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result under request code 100 closes this screen, whatever the result code.
        if (requestCode == 100) {
            finish();
        }
    }
}
