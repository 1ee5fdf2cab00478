/*
 * Entry screen of the add flow. A gateway code typed here goes to SmartHomeViewModel.addGateway
 * with the current houseId, and on success AddGatewayAc opens for a result with the new device id.
 * Sub-devices and music devices are routed to their own screens without any request from here.
 * When AddGatewayAc ends with result code 100, this screen closes as well.
 */
package com.priralia.onlink.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.AddGatewayBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.base.BaseAc;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.SmartHomeViewModel;

/**
 * Opened from the home "+" menu: adds a gateway by its code (then AddGatewayAc names and places
 * it), adds sub-devices through a chosen gateway (AddDeviceListAc, then AddDeviceConnectAc), or
 * adds a music device (AddMusicAc).
 */
public class AddDeviceAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.gateway_code_et)
    public EditText gateway_code_et;

    /**
     * Activity-scoped view model; handing it back from initViewModel lets BaseAc show the loading
     * dialog and errors when it is a ResultSource.
     */
    public SmartHomeViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        center_tv.setText(R.string.add_device_title);
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.back_iv, R.id.add_gateway, R.id.add_sub_device, R.id.add_music})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_gateway:
                // The code is trimmed, so input made only of spaces counts as empty and is
                // rejected in addGateway.
                addGateway(gateway_code_et.getText().toString().trim());
                break;
            case R.id.add_sub_device:
                ActivityNavigator.start(this, AddDeviceListAc.class);
                break;
            case R.id.add_music:
                ActivityNavigator.start(this, AddMusicAc.class);
                break;
        }
    }

    /**
     * Binds the gateway with this code to the current house, then opens its settings so it gets a
     * name and a room.
     */
    public final void addGateway(String code) {
        // An empty code never reaches the server; the user is asked to type one.
        if (StringUtils.isEmpty(code)) {
            CustomToast.showText(context, getString(R.string.please_input_gateway_code));
            return;
        }
        viewModel.addGateway(new Callback<BaseDataBean<AddGatewayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<AddGatewayBean> data) {
                // Both a 200 code and a non-null data body are needed, since the new gateway's id
                // is read from data. Otherwise the server message is shown, or a default failure
                // text when the message is empty.
                if (data.getCode() == 200 && data.getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", data.getData().getId());
                    ActivityNavigator.startForResult(AddDeviceAc.this, AddGatewayAc.class, bundle);
                } else {
                    CustomToast.showText(context, StringUtils.isNotEmpty(data.getMsg()) ? data.getMsg() : getString(R.string.add_gateway_failed));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure reported through onError shows only the default failure text.
                CustomToast.showText(context, getString(R.string.add_gateway_failed));
            }
        }, houseId, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddGatewayAc reports result code 100 once the gateway has a room.
        if (resultCode == 100) {
            finish();
        }
    }
}
