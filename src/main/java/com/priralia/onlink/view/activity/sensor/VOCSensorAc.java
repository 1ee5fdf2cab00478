/*
 * Shows one VOC sensor's readings and its recent log. The device passed in the intent supplies the
 * title and the id, and loadData then asks the view model for the device detail and the log list.
 * Pushed property messages update the same views while the screen is open. Both the detail handler
 * and the push handler map the codes Voltage, VoltageState, Electricity, Voc and AlarmState onto
 * the same text and image views. The properties field, filled by a detail response, is shared with
 * the push handler, which needs it to turn a VoltageState key into a readable name.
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

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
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
 * Screen for a single VOC sensor; the views below are bound by VOCSensorAc_ViewBinding before
 * initView runs its setup.
 */
public class VOCSensorAc extends BaseAc {

    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.voc_bg)
    public ImageView voc_bg;
    @BindView(R.id.voc_num_tv)
    public TextView voc_num_tv;
    @BindView(R.id.voc_unit)
    public TextView voc_unit;
    @BindView(R.id.state_tv)
    public TextView state_tv;
    @BindView(R.id.voc_rcy)
    public RecyclerView voc_rcy;
    @BindView(R.id.voc_refresh)
    public SmartRefreshLayout voc_refresh;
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
    /**
     * Device from the launching intent; its id is matched against every pushed message.
     */
    public HomeDeviceBean.RecordsBean deviceBean;
    public String deviceId;
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> logAdapter;
    /**
     * Property list from the last successful detail response with a non-null list; it stays null
     * until then, and the VoltageState push lookup reads it.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;

    @Override
    public int getLayoutId() {
        return R.layout.ac_voc_layout;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        // The intent must carry the device under "deviceBean"; if it is missing,
        // getParcelableExtra returns null and the next line throws a NullPointerException.
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(deviceBean.getName());
        deviceId = deviceBean.getId();

        // Each row shows one log entry's detail text and creation time.
        logAdapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.device_log_list_item) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> logBean) {
                DeviceLogBean.RecordsBean bean = logBean.get(position);
                TextView log_content = holder.getView(R.id.log_content);
                TextView log_time = holder.getView(R.id.log_time);
                log_content.setText(bean.getDetail());
                log_time.setText(bean.getCreatedAt());

                holder.itemView.setOnClickListener(v -> {
                    // Tapping a row toggles its text between three lines and one line; any current
                    // limit other than 3 becomes 3, so the first tap expands to three lines unless
                    // the layout already set 3.
                    log_content.setMaxLines(log_content.getMaxLines() == 3 ? 1 : 3);
                });
            }
        };

        voc_rcy.setLayoutManager(new LinearLayoutManager(this));
        voc_rcy.setAdapter(logAdapter);

        voc_refresh.setRefreshHeader(new ClassicsHeader(this));
        voc_refresh.setEnableRefresh(true);
        // Only pull-down refresh is enabled; loadData always sends the same fixed arguments for
        // the log request, so there is nothing further to page in.
        voc_refresh.setEnableLoadMore(false);
        // Passing true makes the log callback stop the refresh header with success or failure.
        voc_refresh.setOnRefreshListener(refreshLayout -> loadData(true));
    }

    @Override
    public void initData() {
        // The detail request must have filled properties before a "VoltageState" push arrives.
        // Otherwise the pushed state is not shown.
        loadData(false);
        // The observer is tied to this activity as lifecycle owner. Messages are JSON with "id"
        // and "property", where "property" is itself a JSON string with "code", "val" and "unit",
        // e.g. {"id":"d1","property":"{\"code\":\"Voc\",\"val\":\"0.3\",\"unit\":\"mg/m3\"}"}.
        LiveEventBus.get("property", String.class).observe(this, s1 -> {
            try {
                JSONObject object = new JSONObject(s1);
                String property = object.optString("property");
                // This local shadows the deviceId field and holds the id of the device that sent
                // the push.
                String deviceId = object.optString("id");

                // optString gives an empty string for a missing key, so a message without
                // "property" is dropped here.
                if (StringUtils.isNotEmpty(property)) {
                    JSONObject jsonObject = new JSONObject(property);
                    String code = jsonObject.optString("code");
                    String val = jsonObject.optString("val");
                    String unit = jsonObject.optString("unit");

                    // Pushes for other devices, or pushes lacking a code or val, are ignored; an
                    // empty unit is allowed and only the value is appended.
                    if (StringUtils.isNotEmpty(deviceId) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val) && deviceId.equals(deviceBean.getId())) {
                        switch (code) {
                            case "Voltage":
                                state_rl.setVisibility(View.VISIBLE);
                                // For example, val "3.2" and unit "V" give the voltage label
                                // followed by "3.2V".
                                voltage_tv.setText(getString(R.string.voltage) + val + unit);
                                break;
                            case "VoltageState":
                                state_rl.setVisibility(View.VISIBLE);
                                // The pushed val is a key, so the matching property's item list is
                                // searched for the readable name. The row still becomes visible
                                // even when properties is null and the text stays unchanged.
                                for (int i = 0; properties != null && i < properties.size(); i++) {
                                    if (code.equals((properties.get(i).getCode())) && null != properties.get(i).getItems()) {
                                        for (int s = 0; s < properties.get(i).getItems().size(); s++) {
                                            if (val.equals(properties.get(i).getItems().get(s).getKey())) {
                                                // Prefers the item's valName and falls back to its
                                                // val when the name is empty.
                                                if (StringUtils.isNotEmpty(properties.get(i).getItems().get(s).getValName())) {
                                                    voltageState_tv.setText(getString(R.string.voltageState) + properties.get(i).getItems().get(s).getValName());
                                                } else {
                                                    voltageState_tv.setText(getString(R.string.voltageState) + properties.get(i).getItems().get(s).getVal());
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
                            case "Voc":
                                voc_num_tv.setText(val);
                                voc_unit.setText(unit);
                                break;
                            case "AlarmState":
                                // On a push, "0" means normal and any other value shows the error
                                // state; unlike the detail path, no item key has to match.
                                if (val.equals("0")) {
                                    state_tv.setText(R.string.state_normal);
                                    Glide.with(context).load(R.mipmap.ic_voc_normal).into(voc_bg);
                                } else {
                                    state_tv.setText(R.string.state_layer);
                                    Glide.with(context).load(R.mipmap.ic_voc_error).into(voc_bg);
                                }
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the views keep their previous values.
                e.printStackTrace();
            }
        });
    }

    @OnClick({R.id.close, R.id.detail, R.id.control_set})
    public void Onclick(View view) {
        // Both navigation targets receive the device id under "deviceId"; close ignores the
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.detail:
                ActivityNavigator.startWithBundle(VOCSensorAc.this, DetailRecordAc.class, bundle);
                break;
            case R.id.control_set:
                // The settings screen is started for a result, which onActivityResult checks.
                ActivityNavigator.startForResult(VOCSensorAc.this, DeviceSetAc.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 100 closes this screen as well, whatever the result code.
        if (requestCode == 100) {
            finish();
        }
    }

    /**
     * Sends two independent requests, device detail and device logs, each with houseId and
     * deviceId. Only the log callback ends the pull-to-refresh animation, and only when isRefresh
     * is true.
     */
    public final void loadData(boolean isRefresh) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> beanBaseDataBean) {
                // Non-200 responses and a null property list leave every view and the properties
                // field unchanged.
                if (beanBaseDataBean.getCode() == 200) {
                    if (null != beanBaseDataBean.getData().getProperties()) {
                        properties = beanBaseDataBean.getData().getProperties();

                        for (DeviceDetailBean.PropertiesBean propertiesBean : beanBaseDataBean.getData().getProperties()) {
                            switch (propertiesBean.getCode()) {
                                case "Voltage":
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.voltage) + propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    if (null != propertiesBean.getItems()) {
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean itemsBean : propertiesBean.getItems()) {
                                            // A VoltageState entry is shown only if its val equals
                                            // one item's key; with no match the label is not
                                            // updated.
                                            if (propertiesBean.getVal().equals(itemsBean.getKey())) {
                                                String voltageStateName = StringUtils.isNotEmpty(itemsBean.getValName()) ? itemsBean.getValName() : itemsBean.getVal();
                                                voltageState_tv.setText(getString(R.string.voltageState) + voltageStateName);
                                            }
                                        }
                                    }
                                    break;
                                case "Electricity":
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.electricity) + propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "Voc":
                                    voc_num_tv.setText(propertiesBean.getVal());
                                    voc_unit.setText(propertiesBean.getUnit());
                                    break;
                                case "AlarmState":
                                    if (null != propertiesBean.getItems()) {
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean itemsBean : propertiesBean.getItems()) {
                                            // The alarm view updates only when the current val is
                                            // one of the listed item keys; then "0" shows normal
                                            // and any other matched key shows the error image.
                                            if (propertiesBean.getVal().equals(itemsBean.getKey())) {
                                                if (propertiesBean.getVal().equals("0")) {
                                                    state_tv.setText(R.string.state_normal);
                                                    Glide.with(context).load(R.mipmap.ic_voc_normal).into(voc_bg);
                                                } else {
                                                    state_tv.setText(R.string.state_layer);
                                                    Glide.with(context).load(R.mipmap.ic_voc_error).into(voc_bg);
                                                }
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
            }

            // A failed detail request changes nothing, so earlier values stay on screen.
            @Override
            public void onError(Throwable throwable) {
            }
        }, houseId, deviceId);

        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> bean) {
                // The initial load passes false and never started the header, so only a refresh
                // needs finishing.
                if (isRefresh) {
                    voc_refresh.finishRefresh(true);
                }
                // A non-200 response or an empty record list keeps the previous items and date.
                if (bean.getCode() == 200 && bean.getData().getRecords().size() > 0) {
                    //日志信息
                    logAdapter.setItems(bean.getData().getRecords());
                    //刷新日期
                    DeviceLogBean.RecordsBean recordsBean = bean.getData().getRecords().get(0);
                    // The date shown is the creation time of the first record returned.
                    date_tv.setText(bean.getData().getRecords().get(0).getCreatedAt());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isRefresh) {
                    // Reports a failed refresh so the header stops spinning.
                    voc_refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId, 10, 1);
    }
}
