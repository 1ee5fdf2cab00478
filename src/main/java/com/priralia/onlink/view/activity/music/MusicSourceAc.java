/*
 * Lets the user pick the playback source of one music device from a list passed in the intent. The
 * selected source key is held in chosenSource. The adapter highlights the row whose key matches
 * it. Tapping a row updates chosenSource locally and asks the server to set the device's
 * "PlaySource" property. "property" bus events for this device with that code overwrite
 * chosenSource, so the highlight follows the device's reported state.
 */
package com.priralia.onlink.view.activity.music;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.FlowLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.SmartHomeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐控制--音乐来源页面
 */
public class MusicSourceAc extends BaseAc {

    @BindView(R.id.source_rcy)
    public RecyclerView source_rcy;

    @BindView(R.id.center_tv)
    public TextView center_tv;

    public FooterLoadAdapter<DeviceDetailBean.PropertiesBean.ItemsBean> adapter;

    /**
     * Replaced in initView by the list from the intent, which then becomes the adapter's items.
     */
    public List<DeviceDetailBean.PropertiesBean.ItemsBean> sourceList = new ArrayList<>();

    /**
     * Key of the selected source. It is read from the intent's "chooseSource" extra and compared
     * with each item's key while binding.
     */
    public String chosenSource;

    public String deviceId;

    public SmartHomeViewModel viewModel;

    @OnClick(R.id.iv_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_music_source;
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.music_source));
        sourceList = getIntent().getParcelableArrayListExtra("sourceList");
        chosenSource = getIntent().getStringExtra("chooseSource");
        deviceId = getIntent().getStringExtra("deviceId");
        // Each row shows the item's display name. The selected key gets white text on a gradient
        // background, and every other row gets c_26 text on a white background.
        adapter = new FooterLoadAdapter<DeviceDetailBean.PropertiesBean.ItemsBean>(this, R.layout.item_music_name) {
            @Override
            public void bindItems(ItemViewHolder holder, int listPosition, List<DeviceDetailBean.PropertiesBean.ItemsBean> items) {
                DeviceDetailBean.PropertiesBean.ItemsBean item = items.get(listPosition);
                TextView item_name = holder.getView(R.id.item_text);
                FrameLayout framelayout = holder.getView(R.id.framelayout);
                item_name.setText(item.getValName());
                if (chosenSource.equals(item.getKey())) {
                    item_name.setTextColor(Color.WHITE);
                    framelayout.setBackground(getDrawable(R.drawable.bg_green_gradient_26));
                } else {
                    item_name.setTextColor(getColor(R.color.c_26));
                    framelayout.setBackground(getDrawable(R.drawable.bg_white_for));
                }
                // The highlight moves as soon as the row is tapped, before the property change is
                // confirmed. A later "property" event can set it to a different key.
                holder.itemView.setOnClickListener(v -> {
                    chosenSource = item.getKey();
                    adapter.notifyDataSetChanged();

                    SetDeviceTypeJson json = new SetDeviceTypeJson("PlaySource", chosenSource);
                    setDeviceType(json);
                });
            }
        };
        // Rows flow across and wrap, and auto-measure lets the layout manager size the list to its
        // content.
        FlowLayoutManager flm = new FlowLayoutManager();
        flm.setAutoMeasureEnabled(true);
        source_rcy.setLayoutManager(flm);
        source_rcy.setAdapter(adapter);

        adapter.setItems(sourceList);
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        // Only messages whose id equals this page's deviceId and that carry non-empty id, code and
        // val are used. The only code acted on is "PlaySource".
        LiveEventBus.get("property", String.class).observe(this, msg -> {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String property = jsonObject.optString("property");
                String id = jsonObject.optString("id");
                if (StringUtils.isNotEmpty(property)) {
                    JSONObject prop = new JSONObject(property);
                    String code = prop.optString("code");
                    String val = prop.optString("val");
                    prop.optString("unit");
                    if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                        if (id.equals(deviceId)) {
                            switch (code) {
                                case "PlaySource":
                                    chosenSource = val;
                                    adapter.notifyDataSetChanged();
                                    break;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is logged, and the current selection stays unchanged.
                e.printStackTrace();
            }
        });
    }


    /**
     * Sends one property change for this device. The callback is empty, so the displayed selection
     * depends on the local update and later "property" events.
     */
    public final void setDeviceType(SetDeviceTypeJson json) {
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> result) {

            }

            @Override
            public void onError(Throwable ex) {
            }
        }, houseId, deviceId, json);
    }
}
