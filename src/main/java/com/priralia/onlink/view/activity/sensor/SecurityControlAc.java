/*
 * Shows one security sensor: its name, alarm or arm state with a matching background image,
 * voltage and electricity readings, and a pull-to-refresh list of its log records. initView reads
 * the device from the launching intent and sets up the list, and initData loads the device detail
 * and logs through the view model, then listens on the "property" event channel for pushed
 * property changes. Both paths write to the same views. The detail load keeps the property
 * definitions in properties so that later pushes can turn raw values into display names. The
 * settings and record pages are opened with the device id, and a result for request code 100
 * closes this page.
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
 * 安防传感器大类控制页面
 */
public class SecurityControlAc extends BaseAc {

    /**
     * ButterKnife fills these view fields in SecurityControlAc_ViewBinding from the layout
     * returned by getLayoutId, and they are null again after unbind.
     */
    @BindView(R.id.title_text_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.security_rcy)
    public RecyclerView security_rcy;
    @BindView(R.id.security_bg)
    public ImageView security_bg;
    @BindView(R.id.state)
    public TextView state;
    @BindView(R.id.security_refresh)
    public SmartRefreshLayout security_refresh;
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
     * Set by initViewModel; loadData calls it for both the detail request and the log request.
     */
    public SmartHomeViewModel viewModel;
    /**
     * Holds the log rows; loadData replaces all items only when a successful response has at least
     * one record.
     */
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> adapter;
    /**
     * Read from the "deviceBean" intent extra in initView; pushed events are matched against its
     * id.
     */
    public HomeDeviceBean.RecordsBean device;
    /**
     * Copy of device.getId(), sent with both requests and put in every bundle built by Onclick.
     */
    public String deviceId;
    /**
     * Property definitions from the last successful detail load, null until then, so pushed
     * SecurityMode and VoltageState values cannot be mapped to names before the first load
     * returns.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;
    //是否正在报警
    public boolean alarmActive;

    @Override
    public int getLayoutId() {
        return R.layout.layout_security_control;
    }

    /**
     * Shared click handler for the ids wired in the view binding; the bundle is built before the
     * switch so both navigation cases pass the same deviceId.
     */
    @OnClick({R.id.title_left, R.id.record, R.id.set, R.id.control_set})
    public void Onclick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            //日志记录
            case R.id.record:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
                break;
            //设置页面
            case R.id.control_set:
                // Opened for a result; onActivityResult closes this page when the returned request
                // code is 100.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
        }
    }

    @Override
    public void initData() {
        // The first load passes false, so neither callback touches the refresh header.
        loadData(false);
        // Subscribes to pushed property changes; observe(this, ...) ties the subscription to this
        // activity's lifecycle, so it ends when the page is destroyed.
        LiveEventBus
                .get("property", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        try {
                            // The payload is an outer object whose "property" field is itself a
                            // JSON string, e.g.
                            // {"id":"D1","property":"{\"code\":\"Voltage\",\"val\":\"3.1\",\"unit\":\"V\"}"};
                            // optString gives an empty string for a missing key, which the checks
                            // below reject.
                            JSONObject ob = new JSONObject(s);
                            String json = ob.optString("property");
                            String id = ob.optString("id");
                            if (StringUtils.isNotEmpty(json)) {
                                JSONObject object = new JSONObject(json);
                                String code = object.optString("code");
                                String val = object.optString("val");
                                String unit = object.optString("unit");
                                // The unit may be empty, so a push without a unit shows the value
                                // with no suffix.
                                if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                                    // Events for other devices are dropped, so only this page's
                                    // device updates its views.
                                    if (id.equals(device.getId())) {
                                        switch (code) {
                                            // With the example payload the voltage text becomes
                                            // the label followed by "3.1V", and the status block
                                            // is shown from the first reading on.
                                            case "Voltage":
                                                state_rl.setVisibility(View.VISIBLE);
                                                voltage_tv.setText(getString(R.string.lb_device_voltage) + val + unit);
                                                break;
                                            case "Electricity":
                                                state_rl.setVisibility(View.VISIBLE);
                                                electricity_tv.setText(
                                                        getString(R.string.lb_device_electricity)
                                                                + val + unit
                                                );
                                                break;
                                            // The background depends only on whether val is
                                            // exactly "00"; the state text then comes from the
                                            // matching item of the stored SecurityMode definition.
                                            case "SecurityMode":
                                                if (val.equals("00")) {
                                                    Glide.with(context)
                                                            .load(R.drawable.bg_device_alarm_close)
                                                            .into(security_bg);
                                                } else {
                                                    Glide.with(context)
                                                            .load(R.drawable.bg_device_alarm_open)
                                                            .into(security_bg);
                                                }
                                                // Finds the stored definition with this code and the
                                                // item whose key equals val, then shows that item's
                                                // valName, or its raw val when valName is empty; if
                                                // nothing matches, the state text stays as it was.
                                                for (int i = 0;
                                                     properties != null && i < properties.size();
                                                     i++) {
                                                    if (code.equals(properties.get(i).getCode())) {
                                                        for (int j = 0;
                                                             j < properties.get(i).getItems()
                                                                     .size();
                                                             j++) {
                                                            if (val.equals(properties.get(i)
                                                                    .getItems()
                                                                    .get(j)
                                                                    .getKey())) {
                                                                if (StringUtils
                                                                        .isNotEmpty(properties.get(i)
                                                                                .getItems()
                                                                                .get(j)
                                                                                .getValName()
                                                                        )) {
                                                                    state.setText(
                                                                            properties
                                                                                    .get(i)
                                                                                    .getItems()
                                                                                    .get(j)
                                                                                    .getValName()
                                                                    );
                                                                } else {
                                                                    state.setText(
                                                                            properties
                                                                                    .get(i)
                                                                                    .getItems()
                                                                                    .get(j)
                                                                                    .getVal()
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                break;
                                            // Only "0" counts as not alarmed; any other value,
                                            // such as "1", shows the alarmed text and image.
                                            case "AlarmState":
                                                if (val.equals("0")) {
                                                    alarmActive = false;
                                                    //状态
                                                    state.setText(R.string.lb_device_travel);
                                                    //未报警
                                                    Glide.with(context)
                                                            .load(R.drawable.bg_device_alarm_close)
                                                            .into(security_bg);
                                                } else {
                                                    alarmActive = true;
                                                    //状态
                                                    state.setText(R.string.lb_device_alarmed);
                                                    Glide.with(context)
                                                            .load(R.drawable.bg_device_alarm_open)
                                                            .into(security_bg);
                                                }

                                                break;
                                            // The status block is shown even when no stored item
                                            // matches; in that case the voltage-state text keeps
                                            // its previous value.
                                            case "VoltageState":
                                                state_rl.setVisibility(View.VISIBLE);
                                                for (int i = 0;
                                                     properties != null && i < properties.size();
                                                     i++) {
                                                    if (code.equals(properties.get(i).getCode())) {
                                                        for (int j = 0;
                                                             j < properties.get(i).getItems()
                                                                     .size();
                                                             j++) {
                                                            if (val.equals(properties.get(i)
                                                                    .getItems()
                                                                    .get(j)
                                                                    .getKey())) {
                                                                if (StringUtils
                                                                        .isNotEmpty(properties.get(i)
                                                                                .getItems()
                                                                                .get(j)
                                                                                .getValName()
                                                                        )) {
                                                                    voltageState_tv.setText(
                                                                            getString(
                                                                                    R.string.lb_device_voltageState
                                                                            ) + properties
                                                                                    .get(i)
                                                                                    .getItems()
                                                                                    .get(j)
                                                                                    .getValName()
                                                                    );
                                                                } else {
                                                                    voltageState_tv.setText(
                                                                            getString(
                                                                                    R.string.lb_device_voltageState
                                                                            ) + properties
                                                                                    .get(i)
                                                                                    .getItems()
                                                                                    .get(j)
                                                                                    .getVal()
                                                                    );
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
                            // A malformed payload is logged and that event is ignored, so the
                            // views keep their current values.
                            e.printStackTrace();

                        }
                    }
                });
    }

    @Override
    public void initView() {
        // The extra must be present, because its name and id are read at once and deviceId is
        // needed by loadData and Onclick.
        device = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(device.getName());
        deviceId = device.getId();
        adapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.adapter_detail_record) {
            @Override
            public void bindItems(
                    ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> items
            ) {
                // Each row shows the record's detail text and its creation time.
                DeviceLogBean.RecordsBean record = items.get(position);
                TextView record_tv = holder.getView(R.id.record_tv);
                TextView time_tv = holder.getView(R.id.time_tv);
                record_tv.setText(record.getDetail());
                time_tv.setText(record.getCreatedAt());
                // Tapping a row toggles the detail between three lines and one; any line limit
                // other than 3 becomes 3 on the first tap.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        record_tv.setMaxLines(
                                record_tv.getMaxLines() == 3 ? 1 : 3
                        );
                    }
                });
            }
        };
        // A pull-down refresh reloads both the detail and the logs with the refresh flag set.
        // Load-more stays off, so the list only ever holds the result of the fixed log request in
        // loadData.
        security_rcy.setLayoutManager(new LinearLayoutManager(this));
        security_rcy.setAdapter(adapter);
        security_refresh.setRefreshHeader(new ClassicsHeader(this));
        security_refresh.setEnableRefresh(true);
        security_refresh.setEnableLoadMore(false);
        security_refresh.setOnRefreshListener(refreshLayout -> loadData(true));
    }

    @Override
    public ViewModel initViewModel() {
        // Stores the activity-scoped view model in viewModel as well as returning it, because
        // loadData reads the field.
        return viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 100 finishes this page, whatever the result code or data.
        if (requestCode == 100) {
            finish();
        }
    }

    //加载数据
    public final void loadData(boolean refresh) {
        //查询设备状态
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            // Fills the views from the device detail. This callback never touches the refresh
            // header; only the log callback ends a refresh.
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> data) {
                // Only code 200 is applied; any other code leaves properties and the views
                // unchanged.
                if (data.getCode() == 200) {
                    // Kept for pushed events, which look up display names in it.
                    properties = data.getData().getProperties();
                    // Each property code updates its own view. Codes not listed here, including
                    // SecurityMode, are not shown from the detail load.
                    for (DeviceDetailBean.PropertiesBean pro : data.getData().getProperties()) {
                        switch (pro.getCode()) {
                            case "Voltage":
                                state_rl.setVisibility(View.VISIBLE);
                                // Label, value and unit are joined without spaces: value 3.1 with
                                // unit V gives the label followed by "3.1V".
                                voltage_tv.setText(getString(R.string.lb_device_voltage)
                                        + pro.getVal() + pro.getUnit());
                                break;
                            case "Electricity":
                                state_rl.setVisibility(View.VISIBLE);
                                electricity_tv.setText(getString(R.string.lb_device_electricity)
                                        + pro.getVal() + pro.getUnit());
                                break;
                            case "AlarmState":
                                // The alarm view changes only when the current value matches one
                                // of the defined item keys; "0" means not alarmed and any other
                                // matching key means alarmed.
                                if (null != pro.getItems()) {
                                    for (DeviceDetailBean.PropertiesBean.ItemsBean item : pro
                                            .getItems()) {
                                        if (pro.getVal().equals(item.getKey())) {
                                            if (pro.getVal().equals("0")) {
                                                //状态
                                                state.setText(R.string.lb_device_travel);
                                                alarmActive = false;
                                                //未报警
                                                Glide.with(context)
                                                        .load(R.drawable.bg_device_alarm_close)
                                                        .into(security_bg);
                                            } else {
                                                alarmActive = true;
                                                //状态
                                                state.setText(R.string.lb_device_alarmed);
                                                Glide.with(context)
                                                        .load(R.drawable.bg_device_alarm_open)
                                                        .into(security_bg);
                                            }
                                        }
                                    }
                                }
                                break;
                            case "VoltageState":
                                state_rl.setVisibility(View.VISIBLE);
                                // The status block is shown even without a match; the text uses
                                // the matching item's valName, or its val when valName is empty.
                                if (null != pro.getItems()) {
                                    for (DeviceDetailBean.PropertiesBean.ItemsBean item : pro
                                            .getItems()) {
                                        if (pro.getVal().equals(item.getKey())) {
                                            voltageState_tv.setText(
                                                    getString(R.string.lb_device_voltageState)
                                                            + (StringUtils
                                                            .isNotEmpty(item.getValName())
                                                            ? item.getValName() : item.getVal())
                                            );
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
            }

            // A failed detail request is ignored, so the previous readings and properties stay.
            @Override
            public void onError(Throwable e) {

            }
        }, houseId, deviceId);

        // Loads the device log with fixed paging arguments; the callback ends the refresh header
        // only when a pull started this load.
        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> data) {
                // The refresh is reported as finished successfully as soon as any response
                // arrives, before its code is checked.
                if (refresh) {
                    security_refresh.finishRefresh(true);
                }
                if (data.getCode() == 200) {
                    // An empty record list leaves the current rows and date untouched.
                    if (data.getData().getRecords().size() > 0) {
                        adapter.setItems(data.getData().getRecords());
                        // Shows the creation time of the first record returned.
                        date_tv.setText(data.getData().getRecords().get(0).getCreatedAt());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only a pulled refresh needs ending, and it is marked as failed; the
                // list is left as it was.
                if (refresh) {
                    security_refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId, 10, 1);
    }
}
