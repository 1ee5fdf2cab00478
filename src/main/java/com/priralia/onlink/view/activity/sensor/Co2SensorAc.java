/*
 * Shows one CO2 sensor, taking its title and id from the device passed in the intent. loadData
 * fetches the device's properties and log records through the activity-scoped SmartHomeViewModel.
 * A LiveEventBus "property" observer applies pushed value changes to the same views. Both paths
 * map the codes Voltage, VoltageState, Electricity, Co2 and AlarmState onto the same text views
 * and background image. The properties list saved by loadData is what later pushes use to turn a
 * VoltageState key into a label.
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

public class Co2SensorAc extends BaseAc {

    @BindView(R.id.title_place)
    public TextView             title_place;
    @BindView(R.id.control_set)
    public ImageView            control_set;
    @BindView(R.id.co2_bg)
    public ImageView co2_bg;
    @BindView(R.id.co2_rcy)
    public RecyclerView          co2_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout    refresh;
    @BindView(R.id.date_tv)
    public TextView              date_tv;
    @BindView(R.id.voltageState_tv)
    public TextView              voltageState_tv;
    @BindView(R.id.voltage_tv)
    public TextView              voltage_tv;
    @BindView(R.id.electricity_tv)
    public TextView              electricity_tv;
    @BindView(R.id.state_rl)
    public RelativeLayout        state_rl;
    @BindView(R.id.co2_tv)
    public TextView              co2_tv;
    @BindView(R.id.unit_tv)
    public TextView              unit_tv;
    /**
     * Copied from device in initView and sent with both requests in loadData.
     */
    public String deviceId;
    /**
     * Adapter for the log list; loadData replaces its items on each successful log request that
     * returns records.
     */
    public FooterLoadAdapter<DeviceLogBean.RecordsBean>              logAdapter;
    /**
     * Latest property list from the detail request, kept so that pushed VoltageState keys can be
     * matched to item labels; it is null until that request succeeds with properties.
     */
    public List<DeviceDetailBean.PropertiesBean>              properties;

    /**
     * Read from the intent extra deviceBean in initView; the push observer compares each push
     * against its id, so it must be set before any push arrives.
     */
    public HomeDeviceBean.RecordsBean              device;
    public SmartHomeViewModel viewModel;
    @Override
    public int getLayoutId() {
        return R.layout.ac_co2_sensor;
    }

    @Override
    public void initData() {
        loadData(false);
        // Live property updates pushed for devices; only this device's values are applied
        LiveEventBus.get("property",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    // The payload is JSON with an id and a property field whose text is parsed
                    // again as JSON. optString returns an empty string for a missing key, so a
                    // push lacking id, code or val fails the checks below and is ignored.
                    JSONObject object = new JSONObject(s);
                    String property = object.optString("property");
                    String id = object.optString("id");
                    if (StringUtils.isNotEmpty(property)){
                        JSONObject object1 = new JSONObject(property);
                        String code = object1.optString("code");
                        String val = object1.optString("val");
                        String unit = object1.optString("unit");
                        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)){
                            // Pushes for other devices stop here, and an unknown code falls
                            // through the switch with no effect.
                            if (id.equals(device.getId())){
                                switch (code){
                                    case "Voltage":
                                        state_rl.setVisibility(View.VISIBLE);
                                        voltage_tv.setText(getString(R.string.voltageText) + val + unit);
                                        break;
                                    case "VoltageState":
                                        state_rl.setVisibility(View.VISIBLE);
                                        // properties comes from loadData; a "VoltageState" push
                                        // that arrives before that load succeeds changes
                                        // nothing.
                                        for (int i = 0; properties != null && i < properties.size(); i++) {
                                            if (code.equals(properties.get(i).getCode()) && properties.get(i).getItems() != null){
                                                for (int j = 0; j < properties.get(i).getItems().size(); j++) {
                                                    // Example: with an item of key 1 and valName Low, a
                                                    // push with val 1 shows the stateText string
                                                    // followed by Low; if valName is empty, the item's
                                                    // own val is shown instead.
                                                    if (val.equals(properties.get(i).getItems().get(j).getKey())){
                                                        if (StringUtils.isNotEmpty(properties.get(i).getItems().get(j).getValName())){
                                                            voltageState_tv.setText(getString(R.string.stateText) + properties.get(i).getItems().get(j).getValName());
                                                        }else {
                                                            voltageState_tv.setText(getString(R.string.stateText) + properties.get(i).getItems().get(j).getVal());
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    case "Electricity":
                                        state_rl.setVisibility(View.VISIBLE);
                                        electricity_tv.setText(getString(R.string.alarmText) + val + unit);
                                        break;
                                    // Example: a property with code Co2, val 650 and unit ppm for
                                    // this device's id sets co2_tv to 650 and unit_tv to ppm.
                                    case "Co2":
                                        co2_tv.setText(val);
                                        unit_tv.setText(unit);
                                        break;
                                    case "AlarmState":
                                        // Only the exact value 0 selects the ok background; any
                                        // other value, such as 1, selects the fault background.
                                        if (val.equals("0")){
                                            Glide.with(context)
                                                    .load(R.drawable.bg_co2_ok).into(co2_bg);
                                        } else {
                                            Glide.with(context)
                                                    .load(R.drawable.bg_co2_fault).into(co2_bg);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the views keep their previous values.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Both loadData and the push observer depend on device and deviceId being set here.
        device = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(device.getName());
        deviceId = device.getId();
        logAdapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this,R.layout.item_sensor_warn) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean bean = items.get(position);
                TextView voc_warn_tv = holder.getView(R.id.content_tv);
                TextView time = holder.getView(R.id.time);
                voc_warn_tv.setText(bean.getDetail());
                time.setText(bean.getCreatedAt());
                // Tapping an entry toggles between collapsed and expanded text
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle reads the current limit: a row at 3 lines collapses to 1, and
                        // a row at any other limit, including its starting one, goes to 3.
                        if (voc_warn_tv.getMaxLines() == 3){
                            voc_warn_tv.setMaxLines(1);
                        }else {
                            voc_warn_tv.setMaxLines(3);
                        }
                    }
                });
            }
        };
        co2_rcy.setLayoutManager(new LinearLayoutManager(this));
        co2_rcy.setAdapter(logAdapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setEnableRefresh(true);
        // Only pull-down refresh is enabled; loadData always requests the logs with the same fixed
        // arguments.
        refresh.setEnableLoadMore(false);
        // A pull passes true so that the log request can end the refresh animation.
        refresh.setOnRefreshListener(refreshLayout -> loadData(true));
    }

    @Override
    public ViewModel initViewModel() {
        // Stored in the field as well as returned, because loadData calls the view model directly.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }
    /**
     * Sends two requests, one for detail and one for logs, for houseId and deviceId. Each callback
     * updates only its own views, and only the log request ends a pull refresh.
     */
    public final void loadData(boolean isrefresh){
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> data) {
                // A response code other than 200, or a null property list, leaves the views and
                // properties unchanged.
                if (data.getCode() == 200){
                    if (data.getData().getProperties() != null){
                        properties = data.getData().getProperties();
                        for (DeviceDetailBean.PropertiesBean bean: data.getData().getProperties()){
                            switch (bean.getCode()){
                                case "Voltage":
                                    // Only the three voltage-related codes make state_rl visible,
                                    // and nothing here hides it again.
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.voltageText) + bean.getVal() + bean.getUnit());
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    if (bean.getItems() != null){
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean itemsBean: bean.getItems()){
                                            // The label comes from the item whose key equals the
                                            // current value, preferring valName and falling back
                                            // to the item's val.
                                            if (bean.getVal().equals(itemsBean.getKey())){
                                                String state = "";
                                                if (StringUtils.isNotEmpty(itemsBean.getValName())){
                                                    state = itemsBean.getValName();
                                                }else {
                                                    state = itemsBean.getVal();
                                                }
                                                voltageState_tv.setText(getString(R.string.stateText) + state);
                                            }
                                        }
                                    }
                                    break;
                                case "Electricity":
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.alarmText) + bean.getVal() + bean.getUnit());
                                    break;
                                case "Co2":
                                    co2_tv.setText(bean.getVal());
                                    unit_tv.setText(bean.getUnit());
                                    break;
                                case "AlarmState":
                                    if (bean.getVal().equals("0")){
                                        Glide.with(context)
                                                .load(R.drawable.bg_co2_ok).into(co2_bg);
                                    } else {
                                        Glide.with(context)
                                                .load(R.drawable.bg_co2_fault).into(co2_bg);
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
        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onError(Throwable e) {
                // Only a pull refresh has an animation to end; for the initial load isrefresh is
                // false, so nothing is finished.
                if (isrefresh) {
                    refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> bean) {
                if (isrefresh) {
                    refresh.finishRefresh(true);
                }
                // The refresh ends before the code check, so a non-200 reply still stops the
                // animation but leaves the list untouched.
                if (bean.getCode() == 200){
                    // An empty record list keeps the previous items and date; otherwise date_tv
                    // shows the creation time of the first record returned.
                    if (bean.getData().getRecords().size() > 0){
                        logAdapter.setItems(bean.getData().getRecords());
                        DeviceLogBean.RecordsBean recordsBean = bean.getData().getRecords().get(0);
                        date_tv.setText(bean.getData().getRecords().get(0).getCreatedAt());
                    }
                }
            }
        },houseId,deviceId,10,1);
    }

    @OnClick({R.id.back,R.id.detail,R.id.control_set})
    public void Onclick(View view){
        // Every button builds the same bundle carrying deviceId, though back ignores it.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId",deviceId);
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.detail:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class,bundle);
                break;
            case R.id.control_set:
                // Opened for a result, which onActivityResult handles.
                ActivityNavigator.startForResult(this, DeviceSetAc.class,bundle);
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 closes this screen too, and any other code is ignored; super runs first
        // so the inherited handling still sees every result.
        switch (requestCode){
            case 100:
                finish();
                break;
            default:

                break;
        }

    }
}
