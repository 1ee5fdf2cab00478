/*
 * Shows an air quality sensor's readings and its recent records. initData calls loadData, which
 * asks the view model for the device detail and for the records. The detail's properties are kept
 * in a field, and each one goes through showProperty, which writes a known code into its text
 * view. Live "property" events for the same device id also go through showProperty, so whichever
 * value arrives last stays on screen. VoltageState can be shown only after a detail load has
 * filled properties.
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
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.SmartHomeViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for an air quality sensor, like AirBoxAc: VOC, PM2.5, CO2, temperature and humidity,
 * the battery readings and the record list, from the detail load and live "property" events.
 */
public class AirQualityAc extends BaseAc {

    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.voc_tv)
    public TextView voc_tv;
    @BindView(R.id.pm25_tv)
    public TextView pm25_tv;
    @BindView(R.id.co2_tv)
    public TextView co2_tv;
    @BindView(R.id.temperature_tv)
    public TextView temperature_tv;
    @BindView(R.id.humidity_tv)
    public TextView humidity_tv;
    @BindView(R.id.air_quality_rcy)
    public RecyclerView air_quality_rcy;
    @BindView(R.id.air_quality_refresh)
    public SmartRefreshLayout air_quality_refresh;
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

    public SmartHomeViewModel viewModel;
    public HomeDeviceBean.RecordsBean deviceBean;
    /**
     * Read from the intent's device in initView. Each pushed event's id is compared with it, and
     * it is passed to both loads and to the screens opened from here.
     */
    public String deviceId;
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> adapter;
    /**
     * Kept from the last detail load so VoltageState keys can be shown by name.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_quality;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        // The starting intent must carry a deviceBean extra, because its name and id are read
        // straight away.
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(deviceBean.getName());
        deviceId = deviceBean.getId();
        // Each row shows one log record's detail text and its creation time.
        adapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.layout_device_log) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean bean = items.get(position);
                TextView stateLog_tv = holder.getView(R.id.stateLog_tv);
                TextView date_tv = holder.getView(R.id.date_tv);
                stateLog_tv.setText(bean.getDetail());
                date_tv.setText(bean.getCreatedAt());
                // Tapping a row toggles its detail between three lines and one. Any other
                // max-lines value, such as the view's starting one, goes to three on the first
                // tap.
                holder.itemView.setOnClickListener(v -> stateLog_tv.setMaxLines(stateLog_tv.getMaxLines() == 3 ? 1 : 3));
            }
        };
        air_quality_rcy.setLayoutManager(new LinearLayoutManager(this));
        air_quality_rcy.setAdapter(adapter);
        air_quality_refresh.setRefreshHeader(new ClassicsHeader(this));
        air_quality_refresh.setEnableRefresh(true);
        // Load-more is off, so the list only ever holds what a single loadData call returns.
        air_quality_refresh.setEnableLoadMore(false);
        // A pull calls loadData(true), so the record request closes the refresh header when it
        // ends.
        air_quality_refresh.setOnRefreshListener(refreshLayout -> loadData(true));
    }

    @Override
    public void initData() {
        loadData(false);
        // Live updates for this device; the "property" field is itself a JSON string.
        LiveEventBus.get("property", String.class).observe(this, s -> {
            try {
                JSONObject jsonObject = new JSONObject(s);
                String property = jsonObject.optString("property");
                // Events for other devices, or with an empty property field, are ignored.
                if (StringUtils.isNotEmpty(property) && jsonObject.optString("id").equals(deviceId)) {
                    JSONObject object = new JSONObject(property);
                    String val = object.optString("val");
                    // An event without a val leaves the screen unchanged. optString gives an empty
                    // unit when none is sent, so nothing is appended.
                    if (StringUtils.isNotEmpty(val)) {
                        showProperty(object.optString("code"), val, object.optString("unit"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    public final void showProperty(String code, String val, String unit) {
        // A null unit adds nothing. For example, Humidity with val "55" and unit "%" shows "55%".
        String text = val + (unit == null ? "" : unit);
        // Codes not listed below change nothing. Matching is case-sensitive, so "voc" would not
        // reach voc_tv.
        switch (code) {
            case "Voc":
                voc_tv.setText(text);
                break;
            case "PM2.5":
                pm25_tv.setText(text);
                break;
            case "Co2":
                co2_tv.setText(text);
                break;
            case "Temperature":
                temperature_tv.setText(text);
                break;
            case "Humidity":
                humidity_tv.setText(text);
                break;
            case "Voltage":
                // Any of the three battery codes makes state_rl visible. Otherwise it keeps the
                // visibility set by the layout.
                state_rl.setVisibility(View.VISIBLE);
                voltage_tv.setText(getString(R.string.voltage) + text);
                break;
            case "Electricity":
                state_rl.setVisibility(View.VISIBLE);
                electricity_tv.setText(getString(R.string.electricity) + text);
                break;
            case "VoltageState":
                state_rl.setVisibility(View.VISIBLE);
                // The pushed val is a key. It is looked up among the items of the VoltageState
                // entry from the last detail load and shown by that item's valName, or by its val
                // when valName is empty. With no stored properties or no matching key, the text
                // keeps its previous value.
                if (properties != null) {
                    for (DeviceDetailBean.PropertiesBean bean : properties) {
                        if (code.equals(bean.getCode()) && bean.getItems() != null) {
                            for (DeviceDetailBean.PropertiesBean.ItemsBean items : bean.getItems()) {
                                if (val.equals(items.getKey())) {
                                    voltageState_tv.setText(getString(R.string.voltage_state) + (StringUtils.isNotEmpty(items.getValName()) ? items.getValName() : items.getVal()));
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Loads the device detail and the first page of records; isRefresh ends the pull-to-refresh.
     */
    public final void loadData(boolean isRefresh) {
        // The detail and record requests have separate callbacks and don't wait for each other, so
        // the readings and the list can fill in either order.
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> result) {
                // A reply with a non-200 code, or one without properties, keeps the previous list
                // and readings.
                if (result.getCode() == 200 && result.getData().getProperties() != null) {
                    // Stored before the loop, so a VoltageState entry in this same reply can
                    // already find its own items.
                    properties = result.getData().getProperties();
                    for (DeviceDetailBean.PropertiesBean bean : properties) {
                        // Entries with no code or no value are skipped, so that reading keeps its
                        // earlier text.
                        if (bean.getCode() != null && bean.getVal() != null) {
                            showProperty(bean.getCode(), bean.getVal(), bean.getUnit());
                        }
                    }
                }
            }

            // Detail errors are ignored. The pull-to-refresh header is closed by the record
            // request, not by this one.
            @Override
            public void onError(Throwable e) {
            }
        }, houseId, deviceId);

        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> result) {
                // The header is finished before the code check, so an empty or non-200 reply still
                // ends the refresh.
                if (isRefresh) {
                    air_quality_refresh.finishRefresh(true);
                }
                // An empty or failed list keeps the old rows and date. Otherwise date_tv shows the
                // creation time of the first record returned.
                if (result.getCode() == 200 && result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
                    adapter.setItems(result.getData().getRecords());
                    date_tv.setText(result.getData().getRecords().get(0).getCreatedAt());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a pull-triggered load touches the header. The first load from initData
                // passes false.
                if (isRefresh) {
                    air_quality_refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId, 10, 1);
    }

    /**
     * All three buttons share this handler. The bundle holds only deviceId, which is what
     * DeviceSetAc and DetailRecordAc receive.
     */
    @OnClick({R.id.back, R.id.detail, R.id.control_set})
    public void Onclick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.control_set:
                // Started for a result, so the reply arrives in onActivityResult below.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
            case R.id.detail:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 means the device was changed or removed in settings.
        if (requestCode == 100) {
            finish();
        }
    }
}
