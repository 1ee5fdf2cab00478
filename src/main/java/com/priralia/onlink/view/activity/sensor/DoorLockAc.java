/*
 * Shows a smart door lock's status screen: it reads the device passed in the intent, fetches that
 * device's detail properties and its latest log page through SmartHomeViewModel, and keeps the
 * battery, power-use and remote-unlock views updated from live "property" events. initView builds
 * the log list and the pull-to-refresh header. initData runs the first load and subscribes to the
 * event bus, and each pull reruns loadData(true). The property list saved from the detail response
 * is reused by the event handler to turn VoltageState keys into labels. Clicks open the log,
 * unlock or settings screens with the device id.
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
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc Smart lock operation interface
 */
public class DoorLockAc extends BaseAc {

    /**
     * Filled in by DoorLockAc_ViewBinding from the inflated layout and set back to null by its
     * unbind, so these views are usable only between those two calls.
     */
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.door_lock_rcy)
    public RecyclerView door_lock_rcy;
    @BindView(R.id.switch_door)
    public ImageView switch_door;
    @BindView(R.id.door_lock_refresh)
    public SmartRefreshLayout door_lock_refresh;
    @BindView(R.id.date_tv)
    public TextView date_tv;
    @BindView(R.id.voltageState_tv)
    public TextView voltageState_tv;//电量状态
    @BindView(R.id.voltage_tv)
    public TextView voltage_tv;//电量
    @BindView(R.id.electricity_tv)
    public TextView electricity_tv;//用电量
    /**
     * Made visible as soon as any battery or electricity value arrives, from either the detail
     * response or a live event.
     */
    @BindView(R.id.state_rl)
    public RelativeLayout state_rl;//状态布局

    public SmartHomeViewModel viewModel;
    /**
     * Read from the "deviceBean" intent extra in initView; its id is copied to deviceId and
     * compared with the id of each live event.
     */
    public HomeDeviceBean.RecordsBean deviceBean;
    /**
     * Last non-null property list from a successful detail response. It stays null until then, and
     * the event handler reads VoltageState item labels from it.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;
    public String deviceId;
    /**
     * Holds the device log rows; loadData replaces its items only when a successful response
     * carries at least one record.
     */
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_door_lock;
    }

    /**
     * Every branch builds the same bundle holding only deviceId, and the back button ignores it.
     * Settings is started for a result so that onActivityResult can close this screen afterwards.
     */
    @OnClick({R.id.iv_back, R.id.control_set, R.id.switch_door, R.id.rl_record})
    public void Onclick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_record://设备日志
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
                break;
            case R.id.switch_door://远程开门
                ActivityNavigator.startWithBundle(this, UnlockAc.class, bundle);
                break;
            case R.id.control_set://控制设置
                ActivityNavigator.startForResult(DoorLockAc.this, DeviceSetAc.class, bundle);
                break;
        }
    }


    @Override
    public void initView() {
        // A missing extra yields null here, and the getName call on the next line then throws, so
        // callers must always pass "deviceBean".
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(deviceBean.getName());
        deviceId = deviceBean.getId();
        // Binds each log record's detail text and creation time into item_detail_record.
        adapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.item_detail_record) {
            @Override
            public void bindItems(ItemViewHolder itemViewHolder, int i, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean bean = items.get(i);
                TextView detail_tv = itemViewHolder.getView(R.id.detail_tv);
                TextView time_tv = itemViewHolder.getView(R.id.time_tv);
                detail_tv.setText(bean.getDetail());
                time_tv.setText(bean.getCreatedAt());

                // A max of 3 lines becomes 1 and any other value becomes 3, so a row whose layout
                // allows a different count expands to three lines on the first tap. The listener
                // is reset on every bind, so a recycled row always toggles its own current text
                // view.
                itemViewHolder.itemView.setOnClickListener(v -> {
                    detail_tv.setMaxLines(detail_tv.getMaxLines() == 3 ? 1 : 3);
                });

            }
        };
        door_lock_rcy.setLayoutManager(new LinearLayoutManager(this));
        door_lock_rcy.setAdapter(adapter);

        door_lock_refresh.setRefreshHeader(new ClassicsHeader(this));
        door_lock_refresh.setEnableRefresh(true);
        // Only pull-down refresh is offered; no further log pages are requested from this screen.
        door_lock_refresh.setEnableLoadMore(false);
        door_lock_refresh.setOnRefreshListener(refreshLayout -> loadData(true));

    }

    /**
     * Sends two independent requests whose callbacks may arrive in either order. The refresh flag
     * only affects the log callback, which is the one that ends the pull-to-refresh animation; the
     * detail request never touches it. Needs viewModel from initViewModel and adapter from
     * initView to be set first.
     */
    public final void loadData(boolean refresh) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> o) {
                // Any code other than 200, or a null property list, leaves every view as it was;
                // property codes not handled below are skipped.
                if (o.getCode() == 200) {
                    if (o.getData().getProperties() != null) {
                        properties = o.getData().getProperties();
                        for (DeviceDetailBean.PropertiesBean bean : o.getData().getProperties()) {
                            switch (bean.getCode()) {
                                case "Voltage"://电量
                                    state_rl.setVisibility(View.VISIBLE);
                                    // The text is the label string, then the raw value, then the
                                    // unit; for example a val of "3.6" with unit "V" appends
                                    // "3.6V" after the label.
                                    voltage_tv.setText(getString(R.string.s_power) + bean.getVal() + bean.getUnit());
                                    break;
                                case "VoltageState"://电量状态
                                    state_rl.setVisibility(View.VISIBLE);

                                    if (bean.getItems() != null) {
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean itemsBean : bean.getItems()) {
                                            // The current val is matched against each item's key.
                                            // The label prefers the item's valName and falls back
                                            // to its val; if several items match the last one
                                            // wins, and if none match the text stays unchanged.
                                            if (bean.getVal().equals(itemsBean.getKey())) {
                                                voltageState_tv.setText(getString(R.string.s_power_state) + (StringUtils.isNotEmpty(itemsBean.getValName()) ? itemsBean.getValName() : itemsBean.getVal()));
                                            }
                                        }
                                    }


                                    break;
                                case "Electricity"://用电量
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.elecityAmount) + bean.getVal() + bean.getUnit());
                                    break;
                                case "AllowState"://远程开门按钮按钮
                                    //是否允许开门(1:允许 0:不允许)
                                    for (DeviceDetailBean.PropertiesBean.ItemsBean itemsBean : bean.getItems()) {
                                        if (bean.getVal().equals(itemsBean.getKey())) {
                                            if (itemsBean.getVal().equals("Yes")) {
                                                switch_door.setEnabled(true);
                                                switch_door.setAlpha(1);
                                            } else {
                                                switch_door.setEnabled(false);
                                                switch_door.setAlpha(0.7f);
                                            }
                                            break;
                                        } else {
                                            switch_door.setEnabled(false);
                                            switch_door.setAlpha(0.7f);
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
        }, houseId, deviceId);

        // 设备日志
        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> o) {
                // The animation is finished before the code is checked, so a non-200 reply still
                // ends the refresh as a success.
                if (refresh) door_lock_refresh.finishRefresh(true);
                // An empty record list or a non-200 code keeps the previous list and date;
                // otherwise the date shows the first record's creation time.
                if (o.getCode() == 200 && o.getData().getRecords().size() > 0) {
                    adapter.setItems(o.getData().getRecords());
                    DeviceLogBean.RecordsBean logBean = o.getData().getRecords().get(0);
                    date_tv.setText(o.getData().getRecords().get(0).getCreatedAt());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request ends the refresh as a failure; the list is left untouched.
                if (refresh) door_lock_refresh.finishRefresh(false);
            }
        }, houseId, deviceId, 10, 1);

    }


    @Override
    public void initData() {
        // The first load passes false because no pull gesture is pending to finish.
        loadData(false);
        // Device property changes posted on the event bus
        LiveEventBus.get("property", String.class)
                .observe(this, s -> {
                    // Each payload is a JSON object whose "property" field holds another JSON text
                    // with code, val and unit. Missing fields come back empty from optString, and
                    // an event lacking id, code or val, or carrying another device's id, is
                    // dropped. Malformed JSON is caught and only printed.
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String property = jsonObject.optString("property");
                        String id = jsonObject.optString("id");
                        if (StringUtils.isNotEmpty(property)) {
                            JSONObject json = new JSONObject(property);
                            String code = json.optString("code");
                            String val = json.optString("val");
                            // The unit may be empty, in which case only the value is appended to
                            // the label.
                            String unit = json.optString("unit");
                            if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                                if (id.equals(deviceBean.getId())) {
                                    switch (code) {
                                        case "Voltage"://电量
                                            state_rl.setVisibility(View.VISIBLE);
                                            voltage_tv.setText(getString(R.string.s_power) + val + unit);
                                            break;
                                        case "Electricity"://用电量
                                            state_rl.setVisibility(View.VISIBLE);
                                            electricity_tv.setText(getString(R.string.elecityAmount) + val + unit);
                                            break;
                                        case "VoltageState"://电量状态
                                            state_rl.setVisibility(View.VISIBLE);
                                            // Until a detail response has stored the list, the
                                            // layout is shown but the state label is left
                                            // unchanged.
                                            if (properties == null) break;
                                            for (int i = 0; i < properties.size(); i++) {
                                                if (code.equals(properties.get(i).getCode())) {
                                                    // This is the same key-to-label lookup as in the
                                                    // detail response, but keyed by the event's val, and
                                                    // the last matching item wins.
                                                    for (int j = 0; j < properties.get(i).getItems().size(); j++) {
                                                        if (val.equals(properties.get(i).getItems().get(j).getKey())) {
                                                            if (StringUtils.isNotEmpty(properties.get(i).getItems().get(j).getValName())) {
                                                                voltageState_tv.setText(getString(R.string.s_power_state) + properties.get(i).getItems().get(j).getValName());
                                                            } else {
                                                                voltageState_tv.setText(getString(R.string.s_power_state) + properties.get(i).getItems().get(j).getVal());
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                            break;
                                        case "AllowState"://远程开门按钮按钮
                                            //是否允许开门(1:允许 0:不允许)
                                            if (val.equals("1")) {
                                                switch_door.setEnabled(true);
                                                switch_door.setAlpha(1);
                                            } else {
                                                switch_door.setEnabled(false);
                                                switch_door.setAlpha(0.7f);
                                            }
                                            break;
                                    }
                                }

                            }
                        }

                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }

                });
    }

    @Override
    public ViewModel initViewModel() {
        // The ViewModel is scoped to this activity and stored so that both loadData requests can
        // use it.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 closes this screen; any other code just goes through the base
        // class handling.
        if (requestCode == 100) {
            finish();
        }
    }
}
