/*
 * Shows one sensor device's live state and its recent log entries. At start, loadData asks the
 * view model for the device detail and the first page of logs. The detail's properties fill the
 * voltage, voltage state and electricity texts and set the colour and image of two alarm
 * indicators. Pushed "property" events from the event bus then update the same views for this
 * device only. The properties list is shared: the detail load fills it, and the event handler
 * reads it to turn a VoltageState key into a label. loadData reads deviceId from initView and
 * viewModel from initViewModel, so both must run before initData.
 */
package com.priralia.onlink.view.activity.sensor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class InfraredCurtainAc extends BaseAc {

    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.infrared_curtain_bg)
    public ImageView infrared_curtain_bg;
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
    @BindView(R.id.curtain_btn_one)
    public Button curtain_btn_one;
    @BindView(R.id.curtain_btn_two)
    public Button curtain_btn_two;
    @BindView(R.id.infrared_curtain_in_bg)
    public ImageView infrared_curtain_in_bg;
    @BindView(R.id.infrared_curtain_out_bg)
    public ImageView infrared_curtain_out_bg;

    /**
     * Set in initViewModel. loadData sends both of its requests through it.
     */
    public SmartHomeViewModel viewModel;

    /**
     * Holds the log records. It is created in initView, and its items are replaced on each
     * successful, non-empty log load.
     */
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> logAdapter;

    /**
     * Read from the "deviceBean" intent extra in initView. Its id is compared with each pushed
     * event's id.
     */
    public HomeDeviceBean.RecordsBean deviceBean;
    public String deviceId;
    /**
     * The property list from the last successful detail load. It stays null until one arrives.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;

    /**
     * Every click builds a bundle with deviceId, though back only finishes. The view's id picks
     * the action.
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
                // Opened for a result. Any result that comes back with request code 100 finishes
                // this screen in onActivityResult.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
        }
    }

    @Override
    public void initData() {
        // The first load passes false, so no refresh header is finished by the log callback.
        loadData(false);

        // Applies property changes pushed for this device
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    // Expects an outer object with "id" and "property", where "property" is itself
                    // a JSON string with code, val and unit. For example,
                    // {"id":"d1","property":"{\"code\":\"Voltage\",\"val\":\"3.2\",\"unit\":\"V\"}"}
                    // shows the voltage label followed by "3.2V". optString gives "" for a missing
                    // key, and the isNotEmpty checks below reject that.
                    JSONObject json = new JSONObject(s);
                    String property = json.optString("property");
                    String id = json.optString("id");
                    if (StringUtils.isNotEmpty(property)) {
                        JSONObject proJson = new JSONObject(property);
                        String code = proJson.optString("code");
                        String val = proJson.optString("val");
                        String unit = proJson.optString("unit");
                        // Applies only events for this device that have a non-empty id, code and
                        // val. unit may be empty, and then the text ends at the value.
                        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)&&id.equals(deviceBean.getId())) {
                            switch (code) {
                                case "Voltage":
                                    state_rl.setVisibility(View.VISIBLE);
                                    // Voltage and electricity append val and unit to the label.
                                    // Any of the three status codes makes state_rl visible.
                                    voltage_tv.setText(getString(R.string.voltage) + val + unit);
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    // properties is filled only by a successful detail load. An
                                    // event arriving before that is skipped here. The
                                    // pushed key is mapped to a label through the items of the
                                    // matching property.
                                    for (int i = 0; properties != null && i < properties.size(); i++) {
                                        if (code.equals(properties.get(i).getCode())) {
                                            for (int j = 0; j < properties.get(i).getItems().size(); j++) {
                                                // On a key match, the item's valName is used, or its
                                                // val if valName is empty. If no item matches, the
                                                // previous text stays.
                                                if (val.equals(properties.get(i).getItems().get(j).getKey())) {
                                                    if (StringUtils.isNotEmpty(properties.get(i).getItems().get(j).getValName())) {
                                                        voltageState_tv.setText(getString(R.string.voltageState) + properties.get(i).getItems().get(j).getValName());
                                                    } else {
                                                        voltageState_tv.setText(getString(R.string.voltageState) + properties.get(i).getItems().get(j).getVal());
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
                                case "InAlarmState":
                                    // "0" gives the blue colour and image 4a. Any other value
                                    // gives red and image 4b, the same mapping loadData uses.
                                    if (val.equals("0")) {
                                        curtain_btn_one.setBackgroundColor(Color.parseColor("#066AAE"));
                                        Glide.with(context).load(R.mipmap.mipmap_infrared_curtain_ac_4a).into(infrared_curtain_in_bg);
                                    } else {
                                        curtain_btn_one.setBackgroundColor(Color.RED);
                                        Glide.with(context).load(R.mipmap.mipmap_infrared_curtain_ac_4b).into(infrared_curtain_in_bg);
                                    }
                                    break;
                                case "OutAlarmState":
                                    // Same rule for the second button and the out image: "0" gives
                                    // blue and 4c, anything else gives red and 4d.
                                    if (val.equals("0")) {
                                        curtain_btn_two.setBackgroundColor(Color.parseColor("#066AAE"));
                                        Glide.with(context).load(R.mipmap.mipmap_infrared_curtain_ac_4c).into(infrared_curtain_out_bg);
                                    } else {
                                        curtain_btn_two.setBackgroundColor(Color.RED);
                                        Glide.with(context).load(R.mipmap.mipmap_infrared_curtain_ac_4d).into(infrared_curtain_out_bg);
                                    }
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_infrared_curtain;
    }

    @Override
    public void initView() {

        // The extra must be present, since its name and id are read right away. The id becomes
        // deviceId for requests and bundles.
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(deviceBean.getName());
        deviceId = deviceBean.getId();

        logAdapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.item_sensor_record) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean bean = items.get(position);
                TextView detail_tv = holder.getView(R.id.log_detail_tv);
                TextView log_time = holder.getView(R.id.log_time_tv);
                detail_tv.setText(bean.getDetail());
                log_time.setText(bean.getCreatedAt());

                // Toggles between collapsed and expanded detail text
                holder.itemView.setOnClickListener(v -> {
                    // Any max-lines value other than 3 goes to 3 first, so the first tap expands a
                    // row that starts at a different limit.
                    detail_tv.setMaxLines(detail_tv.getMaxLines() == 3 ? 1 : 3);
                });
            }
        };
        log_rcy.setLayoutManager(new LinearLayoutManager(this));
        log_rcy.setAdapter(logAdapter);
        // Pull-to-refresh only. Load-more is off, so only the one requested log page is ever
        // shown.
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            // Reloads both detail and logs with isRefresh true, so the log callback closes the
            // header.
            loadData(true);
        });

    }

    @Override
    public ViewModel initViewModel() {
        // Scoped to this activity and kept in the field for loadData.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on request code 100 whatever the resultCode, and ignores the data.
        if (requestCode == 100) {
            finish();
        }
    }

    /**
     * Sends two independent requests whose completion order is not fixed. The detail request
     * updates the status views and properties, and the log request fills the list and date. Only
     * the log callbacks finish the refresh header.
     */
    public final void loadData(boolean isRefresh) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> baseDataBean) {
                // Applied only for code 200 with a non-null property list, which replaces
                // properties each time.
                if (baseDataBean.getCode() == 200) {
                    if (baseDataBean.getData().getProperties() != null) {
                        properties = baseDataBean.getData().getProperties();
                        for (DeviceDetailBean.PropertiesBean propertiesBean : baseDataBean.getData().getProperties()) {
                            // Each code goes to the same views as pushed events, and codes not
                            // listed are ignored.
                            switch (propertiesBean.getCode()) {
                                case "Voltage":
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.voltage) + propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    if (propertiesBean.getItems() != null) {
                                        // Unlike the pushed path, a null item list is skipped
                                        // here, leaving the voltage state text unchanged.
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean itemsBean : propertiesBean.getItems()) {
                                            // A VoltageState property with a null val matches no
                                            // item.
                                            if (propertiesBean.getVal() != null && propertiesBean.getVal().equals(itemsBean.getKey())) {
                                                voltageState_tv.setText(getString(R.string.voltageState) +
                                                        (StringUtils.isNotEmpty(itemsBean.getValName()) ? itemsBean.getValName() : itemsBean.getVal()));
                                            }
                                        }
                                    }
                                    break;
                                case "Electricity":
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.electricity) + propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "InAlarmState":
                                    // Same colour and image mapping as the pushed InAlarmState
                                    // event.
                                    if (propertiesBean.getVal().equals("0")) {
                                        curtain_btn_one.setBackgroundColor(Color.parseColor("#066AAE"));
                                        Glide.with(context).load(R.mipmap.mipmap_infrared_curtain_ac_4a).into(infrared_curtain_in_bg);
                                    } else {
                                        curtain_btn_one.setBackgroundColor(Color.RED);
                                        Glide.with(context).load(R.mipmap.mipmap_infrared_curtain_ac_4b).into(infrared_curtain_in_bg);
                                    }
                                    break;
                                case "OutAlarmState":
                                    // Same mapping as the pushed OutAlarmState event.
                                    if (propertiesBean.getVal().equals("0")) {
                                        curtain_btn_two.setBackgroundColor(Color.parseColor("#066AAE"));
                                        Glide.with(context).load(R.mipmap.mipmap_infrared_curtain_ac_4c).into(infrared_curtain_out_bg);
                                    } else {
                                        curtain_btn_two.setBackgroundColor(Color.RED);
                                        Glide.with(context).load(R.mipmap.mipmap_infrared_curtain_ac_4d).into(infrared_curtain_out_bg);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        }, houseId, deviceId);

        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> baseDataBean) {
                // An empty or failed log response still finishes a pull refresh, reporting success
                // only for code 200.
                if (baseDataBean.getCode() == 200 && baseDataBean.getData().getRecords() != null && baseDataBean.getData().getRecords().size() > 0) {
                    if (isRefresh) {
                        // Closes the header as successful before the list is replaced.
                        refresh.finishRefresh(true);
                    }
                    // The whole list is replaced by this page rather than appended.
                    logAdapter.setItems(baseDataBean.getData().getRecords());
                    DeviceLogBean.RecordsBean currentRecord = baseDataBean.getData().getRecords().get(0);
                    // date_tv shows the creation time of the first record in the returned order.
                    date_tv.setText(baseDataBean.getData().getRecords().get(0).getCreatedAt());
                } else if (isRefresh) {
                    refresh.finishRefresh(baseDataBean.getCode() == 200);
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed log request closes a pull refresh as failed, and the list keeps its old
                // items.
                if (isRefresh) {
                    refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId, 10, 1);
    }
}
