/*
 * Shows one lamp's colour temperature on a LampColorView and keeps it in step in both directions.
 * The device comes in through the constructor and is read again from the arguments in onCreate.
 * initData fills the view from the device's stored "ColorTemperature" property and sends each
 * progress change through the view model. initView listens on the "property" bus channel and moves
 * the view when an update for this device's id reports that code. createViewModel must have filled
 * viewModel before sendProperty runs.
 */
package com.priralia.onlink.view.fragment.home;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.widget.LampColorView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controls the colour temperature of a lamp device.
 */
public class ColorTemLampFg extends BaseFragment {
    @BindView(R.id.onlink_lampview)
    public LampColorView lampColorView;
    /**
     * Set by the constructor and again in onCreate; initView, initData and sendProperty all read
     * its id or properties.
     */
    public HomeDeviceBean.RecordsBean device;

    public SmartHomeViewModel viewModel;


    /**
     * Used when the system recreates the fragment; with this constructor alone no arguments are
     * set, so requireArguments in onCreate would throw.
     */
    public ColorTemLampFg() {
    }

    /**
     * The device is taken through the constructor and kept in the fragment arguments, so onCreate
     * restores it if the system recreates the fragment.
     */
    public ColorTemLampFg(HomeDeviceBean.RecordsBean device) {
        this.device = device;
        Bundle args = new Bundle();
        args.putParcelable("device", device);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        device = requireArguments().getParcelable("device");
    }

    @Override
    public void initView() {
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    String property = jsonObject.optString("property");
                    String id = jsonObject.optString("id");
                    if (StringUtils.isNotEmpty(property)) {
                        JSONObject object = new JSONObject(property);
                        String code = object.optString("code");
                        String val = object.optString("val");
                        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)){
                            // Only this device's colour temperature moves the view; val must be an
                            // integer string, since only JSONException is caught and a
                            // NumberFormatException from parseInt would escape.
                            if (id.equals(device.getId())) {
                               if (code.equals("ColorTemperature")){
                                   lampColorView.setProgress(Integer.parseInt(val));
                               }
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
        return R.layout.fg_onlink_lamp_colortemp;
    }

    @Override
    public ViewModel createViewModel() {
        // Scoped to this fragment; kept in a field because sendProperty calls it.
        viewModel = ViewModelHelper.getViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }



    @Override
    public void initData() {
        // If several properties carry the code the last one wins; if none does, the view keeps
        // whatever progress it already had.
        for (HomeDeviceBean.RecordsBean.PropertiesBean property : device.getProperties()) {
            if (property.getCode().equals("ColorTemperature")) {
                lampColorView.setProgress(Integer.parseInt(property.getVal()));
            }
        }
        // Each change the view reports is sent at once as a decimal string, so a progress of 4000
        // goes out as "4000".
        lampColorView.setProgressListener(new LampColorView.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                sendProperty("ColorTemperature", progress + "");
            }
        });
    }

    /**
     * Sends one code/value pair for this device; houseId is not declared in this class, so it
     * comes from BaseFragment.
     */
    public final void sendProperty(String code, String value) {
        SetDeviceTypeJson json = new SetDeviceTypeJson(code, value);
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onSuccess(BaseDataBean<String> httpResultBean) {
            }
        }, houseId, device.getId(), json);
    }

}
