/*
 * Shows one combustible-gas sensor's live state and its recent log entries, for the device passed
 * in the launching intent. initView reads that device and sets up the log list and
 * pull-to-refresh. initData then loads the detail and the logs, and listens for pushed property
 * events. loadData sends two requests that do not depend on each other and render the alarm,
 * voltage and current views and the list. The detail request also keeps the property definitions
 * in the properties field, which the push handler later uses to turn a VoltageState key into a
 * readable label.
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are filled from the layout before initView runs, so each bound field must exist
 * in ac_combust_gas.
 */
public class CombustGasAc extends BaseAc {

    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;

    @BindView(R.id.combust_bg)
    public ImageView combust_bg;
    @BindView(R.id.find_tv)
    public TextView find_tv;
    @BindView(R.id.combust_gas_rcy)
    public RecyclerView combust_gas_rcy;
    @BindView(R.id.combust_refresh)
    public SmartRefreshLayout combust_refresh;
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
     * Must be set by initViewModel before loadData runs, since both requests go through it.
     */
    public SmartHomeViewModel viewModel;
    public HomeDeviceBean.RecordsBean deviceBean;
    public String deviceId;
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> adapter;
    /**
     * Property definitions from the last successful detail response; null until then.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;

    @Override
    public int getLayoutId() {
        return  R.layout.ac_combust_gas;
    }

    @Override
    public void initView() {
        // Precondition: the intent must carry a parcelable under "deviceBean". Its id becomes
        // deviceId, which every request and click bundle uses.
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(deviceBean.getName());
        deviceId = deviceBean.getId();

        adapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this,R.layout.layout_device_log) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> date) {
                DeviceLogBean.RecordsBean recordsBean = date.get(position);
                TextView stateLog_tv = ((TextView) holder.getView(R.id.stateLog_tv));
                TextView date_tv = ((TextView) holder.getView(R.id.date_tv));
                stateLog_tv.setText(recordsBean.getDetail());
                date_tv.setText(recordsBean.getCreatedAt());
                // Tapping a row toggles its text: a row showing 3 lines drops to 1, and any other
                // max (such as the layout's starting one, unless it is 3) becomes 3.
                holder.itemView.setOnClickListener(v -> stateLog_tv.setMaxLines((stateLog_tv.getMaxLines() == 3 ? 1 : 3)));
            }

        };

        combust_gas_rcy.setLayoutManager(new LinearLayoutManager(this));
        combust_gas_rcy.setAdapter(adapter);

        combust_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        combust_refresh.setEnableRefresh(true);
        // Load-more is off because loadData asks for the logs only once, with fixed arguments, so
        // there is no next page to fetch.
        combust_refresh.setEnableLoadMore(false);
        combust_refresh.setOnRefreshListener(refreshLayout -> {
            // Passing true makes the log callback call finishRefresh on both success and error, so
            // the header stops spinning either way.
            loadData(true);
        });
    }

    @Override
    public void initData() {
        //初始化数据
        loadData(false);

        // The observer is tied to this activity's lifecycle, so no events are delivered after it
        // is destroyed.
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String property) {
                try {
                    JSONObject propertys = new JSONObject(property);
                    // The "property" member is parsed again as its own JSON object holding code,
                    // val and unit. An event with no property, or an empty id, code or val, does
                    // nothing.
                    String propertysChild = propertys.optString("property");
                    String id = propertys.optString("id");
                    if (StringUtils.isNotEmpty(propertysChild)) {
                        JSONObject child = new JSONObject(propertysChild);
                        String code = child.optString("code");
                        String val = child.optString("val");
                        // optString gives "" for a missing unit, so the value then shows without a
                        // suffix.
                        String unit = child.optString("unit");
                        if (StringUtils.isNotEmpty(id) &&
                                StringUtils.isNotEmpty(code)  &&
                                StringUtils.isNotEmpty(val)) {
                            // Events for other devices reach this screen too and are ignored here.
                            // Codes the switch does not list are also ignored.
                            if(id.equals(deviceBean.getId())){
                                switch (code){
                                    case "AlarmState":
                                        //值非"0"即为报警
                                        if (val.equals("0")){
                                            find_tv.setVisibility(View.INVISIBLE);
                                            Glide.with(context).load(R.drawable.log_state_bg).into(combust_bg);
                                        }else {
                                            find_tv.setVisibility(View.VISIBLE);
                                            Glide.with(context).load(R.drawable.device_state_bg).into(combust_bg);
                                        }
                                        break;
                                    case "VoltageState":
                                        state_rl.setVisibility(View.VISIBLE);
                                        // properties stays null until loadDeviceDetail succeeds. A
                                        // VoltageState event that arrives before that changes
                                        // nothing.
                                        for (int i=0;properties!=null&&i<properties.size();i++){
                                            // Finds the definition whose code matches, then the
                                            // item whose key equals val. For example, val "1" with
                                            // an item {key "1", valName "Low"} shows the voltage
                                            // label followed by "Low". An empty valName falls back
                                            // to the item's val.
                                            if(code.equals(properties.get(i).getCode())){
                                                for (int j=0;properties.get(i).getItems()!=null&&j<properties.get(i).getItems().size();j++){
                                                    if(val.equals(properties.get(i).getItems().get(j).getKey())){
                                                        if(StringUtils.isNotEmpty(properties.get(i).getItems().get(j).getValName())){
                                                            voltageState_tv.setText(getString(R.string.voltage_state)+ properties.get(i).getItems().get(j).getValName());
                                                        }else {
                                                            voltageState_tv.setText(getString(R.string.voltage_state)+ properties.get(i).getItems().get(j).getVal());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    case "Voltage":
                                        state_rl.setVisibility(View.VISIBLE);
                                        // For example, val "3.6" with unit "V" shows the voltage
                                        // label followed by "3.6V".
                                        voltage_tv.setText(getString(R.string.voltage)+ val +unit);
                                        break;
                                    case "Electricity":
                                        state_rl.setVisibility(View.VISIBLE);
                                        electricity_tv.setText(getString(R.string.electricity)+val+unit);
                                        break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the event is dropped without touching the
                    // views.
                    e.printStackTrace();
                }
            }
        });
    }



    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this,SmartHomeViewModel.class);
        return viewModel;
    }
    /**
     * Both callbacks may finish in either order; they touch different views, so the order does not
     * matter.
     */
    public final void loadData(boolean isRefresh){
        //加载设备详情
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> result) {
                // Only code 200 with a non-null property list updates anything. Other responses,
                // and errors, leave the current views as they are.
                if (result.getCode()== 200){
                    if (result.getData().getProperties()!=null){
                        // Kept for the push handler's VoltageState lookup.
                        properties = result.getData().getProperties();
                        for (DeviceDetailBean.PropertiesBean bean : result.getData().getProperties()) {
                            //循环遍历设备的属性code码
                            switch (bean.getCode()){
                                case "AlarmState":
                                    if(bean.getItems() != null){
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean type : bean.getItems()) {
                                            // Unlike a pushed AlarmState, the alarm view changes
                                            // here only when the current val matches one of the
                                            // item keys. A value with no matching item changes
                                            // nothing.
                                            if (bean.getVal().equals(type.getKey())) {
                                                //值非"0"即为报警
                                                if (bean.getVal().equals("0")) {
                                                    find_tv.setVisibility(View.INVISIBLE);
                                                    Glide.with(context).load(R.drawable.log_state_bg).into(combust_bg);
                                                } else {
                                                    find_tv.setVisibility(View.VISIBLE);
                                                    Glide.with(context).load(R.drawable.device_state_bg).into(combust_bg);
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case "Electricity":
                                    state_rl.setVisibility(View.VISIBLE);
                                    electricity_tv.setText(getString(R.string.electricity)+bean.getVal()+bean.getUnit());
                                    break;
                                case "VoltageState":
                                    state_rl.setVisibility(View.VISIBLE);
                                    if(bean.getItems() != null){
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean items : bean.getItems()) {
                                            if (bean.getVal().equals(items.getKey())) {
                                                // Picks the item whose key equals the current val,
                                                // then shows its valName, or its val when valName is
                                                // empty.
                                                voltageState_tv.setText(getString(R.string.voltage_state) + (StringUtils.isNotEmpty(items.getValName()) ? items.getValName():items.getVal()));
                                            }
                                        }

                                    }
                                    break;
                                case "Voltage":
                                    state_rl.setVisibility(View.VISIBLE);
                                    voltage_tv.setText(getString(R.string.voltage)+ bean.getVal() +bean.getUnit());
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

        //加载设备日志
        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> result) {
                if (isRefresh){
                    combust_refresh.finishRefresh(true);
                }
                // An empty or failed log response leaves the existing rows and date_tv unchanged,
                // rather than clearing them.
                if (result.getCode()== 200 && result.getData().getRecords()!=null && result.getData().getRecords().size()>0) {
                    adapter.setItems(result.getData().getRecords());
                    // date_tv shows the time of the first record in the returned order.
                    date_tv.setText(result.getData().getRecords().get(0).getCreatedAt());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    combust_refresh.finishRefresh(false);
                }

            }
        },houseId,deviceId,10,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 100 closes this screen, whatever the resultCode.
        if (requestCode == 100){
            finish();
        }
    }

    @OnClick({R.id.back_iv,R.id.detail_re,R.id.control_set})
    public void Onclick(View view){
        // The bundle is built on every click, including back. Both target screens receive
        // deviceId.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId",deviceId);
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.control_set:
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
            case R.id.detail_re:
                ActivityNavigator.startWithBundle(this, DetailRecordAc.class, bundle);
                break;
        }
    }
}
