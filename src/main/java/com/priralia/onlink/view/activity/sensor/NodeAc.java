/*
 * Shows one sensor node's current readings and its event log. initView takes the device from the
 * intent and builds a log list with pull-to-refresh. loadData fetches the device detail, which
 * fills voltage, voltage state, electricity and the on/off picture and stores properties and
 * deviceType. It also fetches the log, which fills the list and the latest-record date. initData
 * runs a first loadData and subscribes to property events, which update the same views for this
 * device in real time using the stored properties and deviceType.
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
import com.bumptech.glide.Glide;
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

public class NodeAc extends BaseAc {
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.node_bg)
    public ImageView node_bg;
    @BindView(R.id.electricity_tv)
    public TextView electricity_tv;
    @BindView(R.id.voltage_tv)
    public TextView voltage_tv;
    @BindView(R.id.voltageState_tv)
    public TextView voltageState_tv;
    @BindView(R.id.date_tv)
    public TextView date_tv;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.log_rcy)
    public RecyclerView log_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.state_rl)
    public RelativeLayout state_rl;
    //可控制设备详情对象
    public HomeDeviceBean.RecordsBean deviceBean;
    /**
     * Copied from deviceBean's id in initView; it is sent with both loads and put in the bundle
     * for the history and management screens.
     */
    public String deviceId;
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> adapter;
    public SmartHomeViewModel viewModel;
    /**
     * Set by a successful detail load and read by the live VoltageState handler to turn a raw key
     * into a label.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;
    /**
     * Stays null until the first detail load succeeds with a property list.
     */
    public String deviceType;//设备类型

    @OnClick({R.id.back, R.id.look_detail, R.id.control_set})
    public void Onclick(View view) {
        // The bundle is built for every click, but only the history and management screens use it.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.look_detail:
                //查看历史数据
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
                break;
            case R.id.control_set:
                //设备管理页面
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_node;
    }

    @Override
    public void initData() {
        //获取设备信息
        loadData(false);
        //监听实时数据变化
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                try {
                    // An event looks like
                    // {"id":"d1","property":{"code":"Voltage","val":"3.1","unit":"V"}}. optString
                    // turns the nested property into a string, which is parsed again below, and
                    // the voltage line then shows the voltage label followed by 3.1V.
                    JSONObject jsonObject = new JSONObject(str);
                    String property = jsonObject.optString("property");//设备属性状态
                    String id = jsonObject.optString("id");//设备id
                    if (StringUtils.isNotEmpty(property)) {
                        JSONObject jsonObject1 = new JSONObject(property);
                        String code = jsonObject1.optString("code");
                        String val = jsonObject1.optString("val");
                        String unit = jsonObject1.optString("unit");
                        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {//接收到状态发生变化的数据
                            // Events for other devices are dropped; deviceBean must already have
                            // been set by initView.
                            if (id.equals(deviceBean.getId())) {
                                switch (code) {
                                    case "Voltage":
                                        //电压
                                        state_rl.setVisibility(View.VISIBLE);
                                        // Each of the three reading codes also makes state_rl
                                        // visible, as the detail load does.
                                        voltage_tv.setText(getString(R.string.voltage) + val + unit);
                                        break;
                                    case "VoltageState":
                                        //电压状态
                                        state_rl.setVisibility(View.VISIBLE);
                                        // Goes through properties from the last detail load; a
                                        // VoltageState event that arrives before that load
                                        // succeeds finds properties still null and changes nothing.
                                        for (int i = 0; properties != null && i < properties.size(); i++) {
                                            if (code.equals(properties.get(i).getCode()) && properties.get(i).getItems() != null) {
                                                for (int j = 0; j < properties.get(i).getItems().size(); j++) {
                                                    // With val "1" and an item keyed "1" with valName
                                                    // "Low", the line shows the voltage-state label plus
                                                    // Low. Without a valName, the item's own val is
                                                    // used, and if several items match, the last one
                                                    // wins.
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
                                        //电量
                                        state_rl.setVisibility(View.VISIBLE);
                                        electricity_tv.setText(getString(R.string.electricity) + val + unit);
                                        break;
                                    case "OnOff":
                                        //切换图片
                                        if ("ContactIn".equals(deviceType)) {
                                            // Only "0" selects the first picture of each pair;
                                            // every other value selects the second.
                                            if (val.equals("0")) {
                                                Glide.with(context).load(R.mipmap.mipmap_node_ac_7f).into(node_bg);
                                            } else {
                                                Glide.with(context).load(R.mipmap.mipmap_node_ac_80).into(node_bg);
                                            }
                                        } else {
                                            if (val.equals("0")) {
                                                Glide.with(context).load(R.mipmap.mipmap_node_ac_81).into(node_bg);
                                            } else {
                                                Glide.with(context).load(R.mipmap.mipmap_node_ac_82).into(node_bg);
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed event is printed and skipped, and the views keep their previous
                    // values.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void initView() {
        // deviceBean must be present in the intent, since its name and id are read at once.
        deviceBean = this.getIntent().getParcelableExtra("deviceBean");
        title_place.setText(deviceBean.getName());
        deviceId = deviceBean.getId();
        //初始化adapter
        adapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.item_sensor_record) {
            @Override
            public void bindItems(ItemViewHolder viewHolder, int position, List<DeviceLogBean.RecordsBean> list) {
                DeviceLogBean.RecordsBean bean = list.get(position);

                TextView detail_tv = viewHolder.getView(R.id.detail_tv);
                TextView time_tv = viewHolder.getView(R.id.time_tv);
                detail_tv.setText(bean.getDetail());
                time_tv.setText(bean.getCreatedAt());
                //更改maxlines实现折叠展开
                viewHolder.itemView.setOnClickListener(view -> {
                    // Tapping a row toggles the detail between three lines and one; any other
                    // starting limit becomes three on the first tap.
                    if (detail_tv.getMaxLines() == 3) {
                        detail_tv.setMaxLines(1);
                    } else {
                        detail_tv.setMaxLines(3);
                    }
                });
            }
        };
        log_rcy.setLayoutManager(new LinearLayoutManager(this));
        log_rcy.setAdapter(adapter);
        //初始化刷新框架
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setEnableRefresh(true);
        // Load-more is off, so the list only ever holds what the latest loadData returned.
        refresh.setEnableLoadMore(false);
        // A pull reruns both requests, and passing true makes the log callback end the refresh
        // animation.
        refresh.setOnRefreshListener(refreshLayout -> {
            //默认加载第一页数据
            loadData(true);
        });
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 100 closes this screen, whatever resultCode and data hold.
        if (requestCode == 100) {
            finish();
        }
    }

    /**
     * Issues the detail and log requests back to back; viewModel must already be set by
     * initViewModel. Only the log callback ends a refresh, and isRefresh tells it whether one is
     * running.
     */
    public final void loadData(boolean isRefresh) {
        //获取设备实时数据
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> data) {
                // properties and deviceType are replaced only when the reply is 200 with a
                // non-null property list; otherwise the previous values stay.
                if (data.getCode() == 200) {
                    if (data.getData().getProperties() != null) {
                        properties = data.getData().getProperties();
                        deviceType = data.getData().getDeviceType();
                        // Each known code fills the same views as the live handler does, and
                        // unknown codes are skipped.
                        for (DeviceDetailBean.PropertiesBean propertiesBean : data.getData().getProperties()) {
                            switch (propertiesBean.getCode()) {
                                case "Voltage":
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.voltage) + propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    if (propertiesBean.getItems() != null) {
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean itemsBean : propertiesBean.getItems()) {
                                            // The current val is matched against each item key as
                                            // in the live handler; for example, val "2" picks the
                                            // item keyed "2" and shows its valName, or its val if
                                            // valName is empty.
                                            if (propertiesBean.getVal().equals(itemsBean.getKey())) {
                                                if (StringUtils.isNotEmpty(itemsBean.getValName())) {
                                                    voltageState_tv.setText(getString(R.string.voltageState) + itemsBean.getValName());
                                                } else {
                                                    voltageState_tv.setText(getString(R.string.voltageState) + itemsBean.getVal());
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case "Electricity":
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.electricity) + propertiesBean.getVal() + propertiesBean.getUnit());
                                    break;
                                case "OnOff":
                                    // Here deviceType has just been set from the same reply.
                                    if (deviceType.equals("ContactIn")) {
                                        if (propertiesBean.getVal().equals("0")) {
                                            Glide.with(context).load(R.mipmap.mipmap_node_ac_7f).into(node_bg);
                                        } else {
                                            Glide.with(context).load(R.mipmap.mipmap_node_ac_80).into(node_bg);
                                        }
                                    } else {
                                        if (propertiesBean.getVal().equals("0")) {
                                            Glide.with(context).load(R.mipmap.mipmap_node_ac_81).into(node_bg);
                                        } else {
                                            Glide.with(context).load(R.mipmap.mipmap_node_ac_82).into(node_bg);
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
            }

            // A failed detail load leaves the views and the stored properties unchanged.
            @Override
            public void onError(Throwable error) {
            }
        }, houseId, deviceId);
        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> data) {
                // The refresh is marked successful on any reply, including one whose code is not
                // 200.
                if (isRefresh) {
                    refresh.finishRefresh(true);
                }
                if (data.getCode() == 200) {
                    // An empty record list leaves the adapter and the date untouched, so earlier
                    // entries stay on screen. Otherwise the list is replaced and date_tv shows the
                    // first record's time.
                    if (data.getData().getRecords().size() > 0) {
                        adapter.setItems(data.getData().getRecords());
                        DeviceLogBean.RecordsBean bean = data.getData().getRecords().get(0);
                        date_tv.setText(data.getData().getRecords().get(0).getCreatedAt());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // A failed log request ends a pull refresh in its failure state; the first load,
                // started with false, has no refresh to end.
                if (isRefresh) {
                    refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId, 10, 1);
    }
}
