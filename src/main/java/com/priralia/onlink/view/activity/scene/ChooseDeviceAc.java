package com.priralia.onlink.view.activity.scene;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.fragment.scene.DeviceListFg;

import app.base.util.ActivityNavigator;
import app.base.util.DialogUtils;
import app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Device picker of the scene, automation and timer editors. dataTag says whose editor asks
 * ("scene", "smart" or "timer"), acTag what for ("action" or "condition"). A chosen device goes on
 * to the screen that sets its action or condition, and that screen's result (code 100) is handed
 * back unchanged: "actionsBeanList" for scenes, "smartActionsList" for automation and timer
 * actions, "conditionsBean" for an automation condition.
 */
public class ChooseDeviceAc extends BaseAc {

    /**
     * Set to the "choose device" title in initView.
     */
    @BindView(R.id.center_tv)
    public TextView center_tv;

    /**
     * Null or unknown tags fall through to the non-scene action path, which opens SmartFunctionAc.
     */
    public String dataTag;
    public String acTag;
    // Scene actions are limited to the scene's place and, for a local scene, to its gateway.
    public String floorId;
    public String roomId;
    public String gatewayCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_device;
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.choose_device));
        dataTag = getIntent().getStringExtra("dataTag");
        acTag = getIntent().getStringExtra("acTag");
        floorId = getIntent().getStringExtra("floorId");
        roomId = getIntent().getStringExtra("roomId");
        gatewayCode = getIntent().getStringExtra("gatewayCode");
        // DeviceListFg lists the devices and calls chooseDevice when a row is tapped.
        getSupportFragmentManager().beginTransaction().add(R.id.device_list_fl, new DeviceListFg()).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Called by DeviceListFg when a device row is tapped.
     */
    public void chooseDevice(HomeDeviceBean.RecordsBean record) {
        if ("scene".equals(dataTag)) {
            // An empty floorId or roomId means the scene has no place limit at that level, so any
            // device passes that check.
            if ((StringUtils.isNotEmpty(floorId) && !floorId.equals(record.getHouseFloorId()))
                    || (StringUtils.isNotEmpty(roomId) && !roomId.equals(record.getHouseRoomId()))) {
                DialogUtils.showMessage(this, getString(R.string.this_location_cannot_be_selected));
                return;
            }
            // Only a scene with a gateway code is limited to one gateway; otherwise this check is
            // skipped.
            if (StringUtils.isNotEmpty(gatewayCode) && !gatewayCode.equals(record.getGatewayCode())) {
                DialogUtils.showMessage(this, getString(R.string.device_no_to_gateway));
                return;
            }
        }
        // Conditions skip the function screens and go through the property picker below, for every
        // dataTag.
        if ("condition".equals(acTag)) {
            showConditionPicker(record);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("recordsBean", record);
        if ("scene".equals(dataTag)) {
            // onActivityResult ignores the request code, so 102 here and 103 in the condition
            // picker are handled the same way.
            ActivityNavigator.startForResult(this, FunctionSelectAc.class, bundle, 102);
        } else {
            ActivityNavigator.startForResult(this, SmartFunctionAc.class, bundle, 102);
        }
    }

    /**
     * Lists the device's readable properties; the chosen one opens the condition editor for its
     * data type (the same editors the automation screens use to change a condition).
     */
    public final void showConditionPicker(HomeDeviceBean.RecordsBean record) {
        List<HomeDeviceBean.RecordsBean.PropertiesBean> properties = new ArrayList<>();
        for (HomeDeviceBean.RecordsBean.PropertiesBean property : record.getProperties()) {
            // Only properties whose permissions contain "R" can serve as a condition.
            if (property.getPermissions().contains("R")) {
                properties.add(property);
            }
        }
        // names keeps the order of properties, so the tapped index "which" maps back to the same
        // property. With no readable properties, the dialog shows only the title.
        String[] names = new String[properties.size()];
        for (int i = 0; i < properties.size(); i++) {
            names[i] = properties.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(record.getName())
                .setItems(names, (dialog, which) -> {
                    HomeDeviceBean.RecordsBean.PropertiesBean property = properties.get(which);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("recordsBean", record);
                    // The editor receives the property's condition-target form, not the list entry
                    // itself.
                    bundle.putParcelable("propertiesBean", property.getSmartConditionTargetProperties());
                    // A data type not listed here opens nothing; the tap just closes the list.
                    switch (property.getDataType()) {
                        case "Boolean":
                        case "Enum":
                            ActivityNavigator.startForResult(this, FunctionDetailAc.class, bundle, 103);
                            break;
                        case "Number":
                        case "Double":
                        case "Percentage":
                            ActivityNavigator.startForResult(this, FunctionDetailDragAc.class, bundle, 103);
                            break;
                        case "String":
                            ActivityNavigator.startForResult(this, FunctionDetailStringAc.class, bundle, 103);
                            break;
                        case "Color":
                            ActivityNavigator.startForResult(this, FunctionDetailColorAc.class, bundle, 103);
                            break;
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen action or condition goes straight back to the editor that opened this screen.
        if (resultCode == 100) {
            // data is passed on as received, whichever editor produced it.
            setResult(100, data);
            finish();
        }
    }
}
