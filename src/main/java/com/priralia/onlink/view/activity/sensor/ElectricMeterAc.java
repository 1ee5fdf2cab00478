/*
 * Shows every enabled reading of an electric meter as one block of text, together with its recent
 * records. loadData fetches the device detail, keeps its properties list and renders it through
 * showReadings. It also fetches the records into the adapter. A live "property" event for the same
 * device writes its val into the matching entry of that kept list and redraws the whole block, so
 * pushes are applied only once a detail load has filled the list. The back, detail and settings
 * buttons work as in AirQualityAc.
 */
package com.priralia.onlink.view.activity.sensor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
 * Screen for an electric meter: each reading the device reports (name, value and unit), the
 * record list and the settings entry. Live "property" events update the readings.
 */
public class ElectricMeterAc extends BaseAc {

    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.meter_tv)
    public TextView meter_tv;
    @BindView(R.id.date_tv)
    public TextView date_tv;
    @BindView(R.id.meter_rcy)
    public RecyclerView meter_rcy;
    @BindView(R.id.meter_refresh)
    public SmartRefreshLayout meter_refresh;

    public SmartHomeViewModel viewModel;
    public HomeDeviceBean.RecordsBean deviceBean;
    /**
     * Taken from the intent's device in initView. It filters pushed events and is passed to both
     * loads and to the screens opened from here.
     */
    public String deviceId;
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> adapter;
    /**
     * Filled only by a successful detail load, then changed in place by pushed values.
     * showReadings reads it, so it must be non-null before that call.
     */
    public List<DeviceDetailBean.PropertiesBean> properties;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electric_meter;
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
        adapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.layout_device_log) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceLogBean.RecordsBean> items) {
                DeviceLogBean.RecordsBean bean = items.get(position);
                TextView stateLog_tv = holder.getView(R.id.stateLog_tv);
                TextView date_tv = holder.getView(R.id.date_tv);
                stateLog_tv.setText(bean.getDetail());
                date_tv.setText(bean.getCreatedAt());
                // Tapping a row toggles its detail between three lines and one. Any other starting
                // max-lines value goes to three first.
                holder.itemView.setOnClickListener(v -> stateLog_tv.setMaxLines(stateLog_tv.getMaxLines() == 3 ? 1 : 3));
            }
        };
        meter_rcy.setLayoutManager(new LinearLayoutManager(this));
        meter_rcy.setAdapter(adapter);
        meter_refresh.setRefreshHeader(new ClassicsHeader(this));
        meter_refresh.setEnableRefresh(true);
        meter_refresh.setEnableLoadMore(false);
        // A pull calls loadData(true), so the record request closes the header. Load-more stays
        // off, so the list holds only one load's records.
        meter_refresh.setOnRefreshListener(refreshLayout -> loadData(true));
    }

    @Override
    public void initData() {
        loadData(false);
        // A pushed value replaces the stored one and the readings are shown again.
        LiveEventBus.get("property", String.class).observe(this, s -> {
            try {
                JSONObject jsonObject = new JSONObject(s);
                String property = jsonObject.optString("property");
                // Events that arrive before the first detail load are dropped, because there is no
                // list yet to update.
                if (StringUtils.isNotEmpty(property) && jsonObject.optString("id").equals(deviceId) && properties != null) {
                    JSONObject object = new JSONObject(property);
                    for (DeviceDetailBean.PropertiesBean bean : properties) {
                        // Every entry whose code matches takes the pushed val. A code that matches
                        // no entry changes nothing, though the block is still redrawn.
                        if (object.optString("code").equals(bean.getCode())) {
                            bean.setVal(object.optString("val"));
                        }
                    }
                    showReadings();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * One line per enabled property, for example "Power: 120W".
     */
    public final void showReadings() {
        // Entries whose disabled flag is not 0, or whose val is null, are left out. A newline is
        // added only between lines, so the text never starts or ends with one.
        StringBuilder text = new StringBuilder();
        for (DeviceDetailBean.PropertiesBean bean : properties) {
            if (bean.getDisabled() == 0 && bean.getVal() != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                // An empty name falls back to the code. For example, code "Voltage", val "220" and
                // unit "V" give "Voltage: 220V".
                text.append(StringUtils.isNotEmpty(bean.getName()) ? bean.getName() : bean.getCode()).append(": ").append(bean.getVal());
                if (bean.getUnit() != null) {
                    text.append(bean.getUnit());
                }
            }
        }
        // When no entry qualifies, meter_tv is set to empty text.
        meter_tv.setText(text);
    }

    /**
     * Loads the device detail and the first page of records; isRefresh ends the pull-to-refresh.
     */
    public final void loadData(boolean isRefresh) {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> result) {
                // A non-200 reply, or one without properties, keeps the old list and the old text.
                if (result.getCode() == 200 && result.getData().getProperties() != null) {
                    properties = result.getData().getProperties();
                    showReadings();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, houseId, deviceId);

        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> result) {
                // Finished before the code check, so an empty or non-200 reply still ends the
                // refresh.
                if (isRefresh) {
                    meter_refresh.finishRefresh(true);
                }
                // An empty or failed list keeps the old rows and date. Otherwise date_tv shows the
                // first returned record's creation time.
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
                    meter_refresh.finishRefresh(false);
                }
            }
        }, houseId, deviceId, 10, 1);
    }

    /**
     * The bundle holds only deviceId, which is what DeviceSetAc and DetailRecordAc receive.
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
