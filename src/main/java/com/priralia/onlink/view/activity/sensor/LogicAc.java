/*
 * Shows a logic controller's screen: its name, its scene quantity, and an initialization button
 * that is disabled once both a version and a positive scene quantity are known. initView reads the
 * device from the "deviceBean" extra. initData loads the device detail, which sets version and
 * sceneQuantity, and subscribes to "property" events that can update either value. The button taps
 * send device-service or property requests whose callbacks do nothing, so the screen changes only
 * when the detail response or a matching event updates the values, each update running
 * updateButtonState.
 */
package com.priralia.onlink.view.activity.sensor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceSetAc;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.SmartHomeViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：逻辑控制器详情
 */
public class LogicAc extends BaseAc {
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.logic_tv)
    public TextView logic_tv;
    @BindView(R.id.initialization_btn)
    public Button initialization_btn;
    /**
     * Kept as the strings received. version and sceneQuantity start null and drive
     * updateButtonState, and sceneQuantity is parsed as an integer wherever it is tested.
     */
    public String deviceId,sceneQuantity,version;
    public SmartHomeViewModel viewModel;
    public HomeDeviceBean.RecordsBean device;
    public List<DeviceDetailBean.PropertiesBean> properties;

    @Override
    public int getLayoutId() {
        return R.layout.av_logic;
    }

    /**
     * obtain_btn sends GetSceneInfo to the device. initialization_btn requests only the values
     * that are still missing. control_set opens the settings screen with deviceId.
     */
    @OnClick({R.id.nav_back,R.id.control_set,R.id.initialization_btn,R.id.obtain_btn})
    public void Onclick(View v){
        Bundle bundle = new Bundle();
        bundle.putString("deviceId",deviceId);
        switch (v.getId()){
            case R.id.nav_back:
                finish();
                break;
            case R.id.control_set:
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
            case R.id.obtain_btn:
                ExecuteDeviceServiceJson json = new ExecuteDeviceServiceJson();
                json.setCode("GetSceneInfo");
                viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },houseId,deviceId,json);
                break;
            case R.id.initialization_btn:
                // The version is requested only while it is still empty.
                if (StringUtils.isEmpty(version)){
                    ExecuteDeviceServiceJson json1 = new ExecuteDeviceServiceJson();
                    json1.setCode("GetVersion");
                    viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
                        @Override
                        public void onSuccess(BaseDataBean<String> response) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    },houseId,deviceId,json1);
                }
                // Example: a null or empty sceneQuantity triggers the request, and "0" triggers it
                // again, while "3" skips it. The empty check short-circuits, so parseInt never
                // sees an empty string.
                if (StringUtils.isEmpty(sceneQuantity)||Integer.parseInt(sceneQuantity)==0){
                    viewModel.loadDeviceProperty(new Callback<BaseDataBean<String>>() {
                        @Override
                        public void onSuccess(BaseDataBean<String> response) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    },houseId,deviceId,"SceneQuantity");
                }
                break;
        }
    }


    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        //创建页面获取intent值的放法
        device = getIntent().getParcelableExtra("deviceBean");
        title_place.setText(device.getName());
        deviceId = device.getId();
    }

    /**
     * The button is disabled, with the card background, only when version is non-empty and
     * sceneQuantity parses above 0. Example: a version with sceneQuantity "2" disables it, while
     * "0" or a missing version enables it with the button background. isNotEmpty runs before
     * parseInt.
     */
    public final void updateButtonState() {
        if (StringUtils.isNotEmpty(version) && StringUtils.isNotEmpty(sceneQuantity) && Integer.parseInt(sceneQuantity) > 0) {
            initialization_btn.setBackground(getDrawable(R.drawable.shape_card));
            initialization_btn.setEnabled(false);
        } else {
            initialization_btn.setBackground(getDrawable(R.drawable.shape_button));
            initialization_btn.setEnabled(true);
        }
    }

    @Override
    public void initData() {
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> response) {
                // Accepts the response only with code 200 and a non-null property list. version
                // comes from the detail itself, not from a property.
                if (response.getCode() == 200 && response.getData().getProperties()!=null){
                    properties = response.getData().getProperties();
                    version = response.getData().getVersion();
                    for (DeviceDetailBean.PropertiesBean properties:response.getData().getProperties()){
                        switch (properties.getCode()){
                            // Only SceneQuantity is shown, and other codes are skipped. If the
                            // list lacks that code, sceneQuantity keeps its previous value.
                            case "SceneQuantity":
                                logic_tv.setText(properties.getVal());
                                sceneQuantity = properties.getVal();
                                break;
                        }

                    }
                    // Runs once, after the loop, so the button reflects both values from this
                    // response.
                    updateButtonState();
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        },houseId,deviceId);

        // Bound to this activity's lifecycle, and parsed the same way as in the light sensor
        // screen.
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try{
                    JSONObject jsonObject = new JSONObject(s);
                    String property = jsonObject.optString("property");
                    String id = jsonObject.optString("id");
                    if(StringUtils.isNotEmpty(property)){
                        JSONObject propertyObj = new JSONObject(property);
                        String code = propertyObj.optString("code");
                        String val = propertyObj.optString("val");
                        String unit = propertyObj.optString("unit");
                        // Drops events that belong to other devices or have an empty id, code or
                        // val.
                        if (StringUtils.isNotEmpty(id)&&StringUtils.isNotEmpty(code)&&StringUtils.isNotEmpty(val)&& id.equals(device.getId())) {
                            switch (code){
                                case "SceneQuantity":
                                    sceneQuantity = val;
                                    logic_tv.setText(sceneQuantity);
                                    updateButtonState();
                                    break;
                                case "Version":
                                    // A Version event can supply the value the detail lacked, and
                                    // with a positive scene quantity that disables the button.
                                    version = val;
                                    updateButtonState();
                                    break;
                            }


                        }
                    }

                }catch (JSONException e){
                    // Malformed JSON is logged, and the event is ignored.
                    e.printStackTrace();
                }

            }
        });
    }
}
