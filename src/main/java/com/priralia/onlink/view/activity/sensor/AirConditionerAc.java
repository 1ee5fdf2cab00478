/*
 * Shows and controls one air conditioner, passed in the launching intent, and keeps the screen in
 * step with it. On start it asks the view model for the device's delay timer and its property
 * list, then listens on the event bus for pushed property changes. User taps on power, mode, wind
 * speed, temperature and the delay dialog go back out through the view model. Loads, pushes and
 * successful sends all write the same fields (powerValue, modeValue, windSpeedValue,
 * targetTemperature, delay), and the power methods and the click handler read them. initData reads
 * device, which initView sets, so initView must run first.
 */
package com.priralia.onlink.view.activity.sensor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.json.DeviceDelayJson;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceSetAc;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.sensor.listener.AirConditionerDelayCallback;
import app.sensor.listener.AirConditionerSaveCallback;
import app.sensor.listener.AirConditionerToggleCallback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import popup.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseAc, from whose hierarchy come context, houseId and setBackgroundAlpha used below.
 * Static accessors at the end let outside code that holds an instance reach the timer and delay
 * state.
 */
public class AirConditionerAc extends BaseAc {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.switch_iv)
    public ImageView switch_iv;
    @BindView(R.id.add)
    public TextView add;
    @BindView(R.id.air_degree)
    public TextView air_degree;
    @BindView(R.id.reduce)
    public TextView reduce;
    @BindView(R.id.timing)
    public TextView timing;
    @BindView(R.id.unit)
    public TextView unit;
    @BindView(R.id.temperature_rl)
    public RelativeLayout temperature_rl;
    @BindView(R.id.mode_tv)
    public TextView mode_tv;

    @BindView(R.id.mode_group)
    public RadioGroup mode_group;
    @BindView(R.id.windSpeed_tv)
    public TextView windSpeed_tv;
    @BindView(R.id.windSpeed_group)
    public RadioGroup windSpeed_group;

    @BindView(R.id.room_temperature_tv)
    public TextView room_temperature_tv;
    @BindView(R.id.icon_tips)
    public ImageView icon_tips;
    @BindView(R.id.panel)
    public LinearLayout panel;
    /**
     * Filled from the TargetTemperature property in applyDeviceDetail. Until then all three are 0,
     * so add and reduce both fail their bounds checks and send nothing.
     */
    public int targetTemperature, minTemperature, maxTemperature;

    public SmartHomeViewModel viewModel;

    /**
     * At most one timer runs. startCountdown cancels the previous one before it builds a new one,
     * and onDestroy cancels the last one.
     */
    public CountDownTimer countDownTimer;

    //延时关闭或开启时间
    public int delay = 0;

    //当前是否开机
    public boolean powerOn = true;

    //延时开启启用状态
    public boolean delayEnabled = true;

    /**
     * Scratch values for the delay dialog. pickedDelay is in milliseconds, the other two are wheel
     * positions; they reach delay only when the user confirms.
     */
    public int pickedDelay;
    public int pickedHours;
    public int pickedMinutes;

    /**
     * powerValue holds the raw "0"/"1" from details until setPoweredOff or setPoweredOn rewrites
     * it to "Off" or "On". It is null before details or a push arrive. modeValue and
     * windSpeedValue hold two-digit codes and change only on load, push or a successful send.
     */
    public  String powerValue;
    public  String modeValue;
    public  String windSpeedValue;

    /**
     * Id of the server-side delay record. When it is empty, confirming the dialog creates a
     * record; otherwise it updates this one.
     */
    public  String delayId;


    @Override
    public int getLayoutId() {
        return R.layout.ac_sensor_air;
    }

    @Override
    public ViewModel initViewModel() {
        // Scoped to the activity, so every request below goes through one shared
        // SmartHomeViewModel.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    public HomeDeviceBean.RecordsBean device;

    @Override
    public void initView() {
        // Every later request and the push filter use this device's id, so the intent must carry
        // "deviceBean".
        device = getIntent().getParcelableExtra("deviceBean");
        title.setText(device.getName());
        icon_tips.setVisibility(View.VISIBLE);
        // Wires the tips icon to its popup. The icon is made visible just before.
        initTipsPopup();
        timing.setOnLongClickListener(v -> {
            // A long press offers to cancel the delay, but only when one is set; the press is then
            // consumed, so the normal click does not open the delay dialog as well.
            if (delay > 0) {
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(false);
                builder.autoDismiss(true);
                // Confirm dialog with no and yes buttons. Touches outside do not close it; back
                // does.
                builder.asConfirm(getString(R.string.ks106_title_cancel_delay_closure), getString(R.string.sceneAdd_cancelWarning), getString(R.string.no), getString(R.string.yes), () -> {
                    // The disable request names the record in delayId, and
                    // AirConditionerDelayCallback gets this activity to apply the result.
                    viewModel.disableDeviceDelay(new AirConditionerDelayCallback(this), houseId, device.getId(), delayId);
                }, null, false).show();
            }
            return delay > 0;
        });

    }


    @Override
    public void initData() {
        // Delay values are milliseconds: they feed CountDownTimer directly and the dialog divides
        // them by 3600 and 1000. Any reply other than 200, and any error, leaves delay at 0 and
        // the timing text as the layout set it.
        viewModel.loadDeviceDelay(new Callback<BaseDataBean<DeviceDelayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDelayBean> bean) {
                if (bean.getCode() == 200) {
                    delayId = bean.getData().getId();
                    delay = bean.getData().getDelay();
                    // A zero or disabled delay shows no countdown. The switch default is then the
                    // opposite of powerOn as it stands when this reply arrives, which is still
                    // true if device details have not yet come back.
                    if (bean.getData().getDelay() == 0 || bean.getData().getDisabled() == 1) {
                        delayEnabled = !powerOn;
                        timing.setText(getString(R.string.ks106_no_delay_timing));
                    } else {
                        // An OnOff of "0" means the timer will turn the device off, so the label
                        // gets the stop suffix; any other value gets the start suffix.
                        if(bean.getData().getOnOff().equals("0")){
                            delayEnabled = false;
                        }else {
                            delayEnabled = true;
                        }
                        startCountdown(delay, delayEnabled);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseId, device.getId());
        // Runs alongside the delay request; the two replies may arrive in either order.
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> bean) {
                if (bean.getCode() == 200) {
                    applyDeviceDetail(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseId, device.getId());

        // Observed with this activity as lifecycle owner. Each message is JSON with "id" and a
        // "property" string that is itself JSON with "code" and "val". For example, id equal to
        // this device with {"code":"Mode","val":"03"} stores "03", checks the hot button and sets
        // the mode label.
        LiveEventBus.get("property", String.class).observe(this, msg -> {
            try {
                JSONObject property = new JSONObject(msg);
                String newProperty = property.optString("property");
                String deviceId = property.optString("id");
                if (StringUtils.isNotEmpty(newProperty)) {
                    JSONObject jsonObject = new JSONObject(newProperty);
                    String code = jsonObject.optString("code");
                    String value = jsonObject.optString("val");
                    // Messages for other devices, or with an empty id, code or value, are dropped
                    // without effect.
                    if (StringUtils.isNotEmpty(deviceId)
                            && StringUtils.isNotEmpty(code)
                            && StringUtils.isNotEmpty(value)) {
                        if (deviceId.equals(device.getId())) {
                            switch (code) {
                                case "OnOff":
                                    // "0" means off; any other value counts as on.
                                    if (value.equals("0")) {
                                        setPoweredOff();
                                    } else {
                                        setPoweredOn();
                                    }
                                    break;
                                case "Mode":
                                    // Mode and wind speed pushes are applied whatever the power
                                    // state, so a later setPoweredOn shows the newest values.
                                    modeValue = value;
                                    checkModeGroup(value);
                                    updateModeText(value);
                                    break;
                                case "WindSpeed":
                                    windSpeedValue =value;
                                    checkWindSpeedGroup(value);
                                    updateWindSpeedText(value);
                                    break;
                                case "TargetTemperature":
                                    air_degree.setText(value);
                                    // Keeps the stepping base in step, so the next add or reduce
                                    // starts from the pushed value.
                                    targetTemperature = Integer.parseInt(value);
                                    break;
                            }

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });


    }

    /**
     * time is in milliseconds and ticks come every 1000 ms. on true means the device turns on when
     * the timer ends, and it picks the label suffix.
     */
    public final void startCountdown(int time, final boolean on) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Building a new timer only after cancelling the old one stops two timers writing the
        // timing label at once.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                updateTimingText(l, on);
            }

            @Override
            public void onFinish() {
                // At the end the label shows zero with the matching suffix. Nothing is reloaded
                // and no timer is restarted.
                if (!on) {
                    timing.setText("00s" + getString(R.string.ks106_stop_timing));
                } else {
                    timing.setText("00s" + getString(R.string.ks106_start_timing));
                }
            }
        };
        countDownTimer.start();
        // Draws the first label at once from the delay field instead of waiting for the first
        // tick.
        updateTimingText(delay, on);
    }


    /**
     * Splits milliseconds into hours, minutes and seconds. For example, 5,025,000 ms gives 1 hour.
     * The rest is 1,425,000 ms, so 23 minutes, then 45,000 ms, so 45 seconds: "01:23:45" plus the
     * suffix.
     */
    public final void updateTimingText(long millisUntilFinished, boolean on) {
        String onOff;
        if (!on) {
            onOff = getString(R.string.ks106_stop_timing);
        } else {
            onOff = getString(R.string.ks106_start_timing);
        }
        int hours = (int) millisUntilFinished / 1000 / 3600;
        int minutes = (int) ((millisUntilFinished - hours * 3600 * 1000) / 60000L);
        int seconds = (int) ((millisUntilFinished - hours * 3600 * 1000 - 60000 * minutes) / 1000L);
        // Pads to two digits only below 10; 100 hours or more prints all digits.
        String strHours = hours < 10 ? "0" + hours : hours + "";
        String strMinutes = minutes < 10 ? "0" + minutes : minutes + "";
        String strSeconds = seconds < 10 ? "0" + seconds : seconds + "";
        timing.setText(strHours + ":" + strMinutes + ":" + strSeconds + onOff);
    }




    /**
     * Walks the device's property list once and ignores unknown codes. OnOff, Mode and WindSpeed
     * only store their values, plus greying of disabled options. TargetTemperature also sets the
     * unit and the min/max bounds.
     */
    public final void applyDeviceDetail(DeviceDetailBean data) {
        //设备属性数据解析
        List<DeviceDetailBean.PropertiesBean> properties = data.getProperties();
        for (DeviceDetailBean.PropertiesBean propertiesBean : properties) {
            if (propertiesBean.getCode().equals("OnOff")) {
                powerValue = propertiesBean.getVal();
            }else if (propertiesBean.getCode().equals("Mode")) {
                modeValue = propertiesBean.getVal();
                List<DeviceDetailBean.PropertiesBean.ItemsBean> itemsList = propertiesBean.getItems();
                for (DeviceDetailBean.PropertiesBean.ItemsBean item : itemsList) {
                    // Only items with disabled equal to 1 are greyed. Items that are not disabled
                    // are left as they are, not re-enabled.
                    if (item.getDisabled() == 1) {
                        disableModeButton(item.getKey());
                    }
                }
            }else if (propertiesBean.getCode().equals("WindSpeed")) {
                windSpeedValue = propertiesBean.getVal();
                List<DeviceDetailBean.PropertiesBean.ItemsBean> itemsList = propertiesBean.getItems();
                for (DeviceDetailBean.PropertiesBean.ItemsBean item : itemsList) {
                    if (item.getDisabled() == 1) {
                        disableWindSpeedButton(item.getKey());
                    }
                }
            }else if (propertiesBean.getCode().equals("TargetTemperature")) {
                air_degree.setText(propertiesBean.getVal());
                unit.setText(propertiesBean.getUnit());
                // Example: val "24", min "16", max "30" lets add raise the target to 30 and reduce
                // lower it to 16.
                targetTemperature = Integer.parseInt(propertiesBean.getVal());
                minTemperature = Integer.parseInt(propertiesBean.getMin());
                maxTemperature = Integer.parseInt(propertiesBean.getMax());
            }else if (propertiesBean.getCode().equals("CurrentTemperature")) {
                // The room temperature is only shown, never stored.
                room_temperature_tv.setText(getString(R.string.ks106_room_temperature)+":"+propertiesBean.getVal()+ propertiesBean.getUnit());
            }
        }
        // Runs after the loop so setPoweredOn sees the loaded mode and wind speed codes.
        if(powerValue.equals("0")){
            setPoweredOff();
        }else {
            setPoweredOn();
        }
    }

    /**
     * Mode buttons send cool 01, auto 02, hot 03, dehumidify 04, send air 05. Wind buttons send
     * auto 01, high 02, middle 03, low 04. The RadioGroup moves its check on tap, before the
     * server answers.
     */
    @OnClick({R.id.close, R.id.setting, R.id.add, R.id.reduce, R.id.timing,
            R.id.power, R.id.cool, R.id.dehumidify, R.id.sendAir, R.id.hot, R.id.auto,
            R.id.windSpeedAuto,R.id.windSpeedHigh,R.id.windSpeedLow,R.id.windSpeedMiddle})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.setting: {
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", device.getId());
                // A result that comes back with request code 100 closes this screen in
                // onActivityResult.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
            }
            case R.id.auto:
                sendProperty("Mode", "02");
                break;
            case R.id.hot:
                sendProperty("Mode", "03");
                break;
            case R.id.dehumidify:
                sendProperty("Mode", "04");
                break;
            case R.id.sendAir:
                sendProperty("Mode", "05");
                break;
            case R.id.cool:
                sendProperty("Mode", "01");
                break;
            case R.id.windSpeedAuto:
                sendProperty("WindSpeed", "01");
                break;
            case R.id.windSpeedHigh:
                sendProperty("WindSpeed", "02");
                break;
            case R.id.windSpeedMiddle:
                sendProperty("WindSpeed", "03");
                break;
            case R.id.windSpeedLow:
                sendProperty("WindSpeed", "04");
                break;
            case R.id.add:
                // The target is changed before the request and the label only after a 200 reply.
                // Example: target 30 with max 30 sends nothing.
                if (targetTemperature < maxTemperature) {
                    targetTemperature++;
                    sendProperty("TargetTemperature", "" + targetTemperature);
                }
                break;
            case R.id.reduce:
                if (targetTemperature > minTemperature) {
                    targetTemperature--;
                    sendProperty("TargetTemperature", "" + targetTemperature);
                }
                break;
            case R.id.timing:
                showDelayDialog();
                break;
            case R.id.power: {
                // No power state is known yet, so the tap is ignored.
                if (powerValue == null) {
                    break;
                }
                // "Off" means the device is off now, so this sends "1". setPoweredOn and
                // setPoweredOff always leave "On" or "Off" here.
                if (powerValue.equals("Off")) {
                    sendProperty("OnOff", "1");
                } else {
                    sendProperty("OnOff", "0");
                }
                break;
            }
        }
    }

    /**
     * Sends one property code and value for this device. Only a 200 reply applies the change on
     * screen, the same way a push does; any other code changes nothing.
     */
    public final void sendProperty(String code, String value) {
        SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson(code, value);
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> bean) {
                if (bean.getCode() == 200) {
                    switch (code) {
                        case "OnOff":
                            if (value.equals("0")) {
                                setPoweredOff();
                            } else {
                                setPoweredOn();
                            }
                            break;
                        case "Mode":
                            // Updated only on success, so the field keeps the last confirmed
                            // value, which onError uses to roll back.
                            modeValue =value;
                            updateModeText(value);
                            break;

                        case "WindSpeed":
                            windSpeedValue=value;
                            updateWindSpeedText(value);
                            break;

                        case "TargetTemperature":
                            air_degree.setText(value);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The tapped radio button is already checked, so an error re-checks the last
                // confirmed mode or wind speed. Temperature and power errors change nothing on
                // screen.
                if(code.equals("Mode")){
                    checkModeGroup(modeValue);
                }else if(code.equals("WindSpeed")){
                    checkWindSpeedGroup(windSpeedValue);
                }
            }
        }, houseId, device.getId(), setDeviceTypeJson);
    }

    /**
     * Works on enabled only, for every direct child of both groups. Greying from disableModeButton
     * uses clickable and alpha, so it survives this call.
     */
    public final void setControlsEnabled(boolean en) {
        for (int i = 0; i < mode_group.getChildCount(); i++) {
            mode_group.getChildAt(i).setEnabled(en);
        }
        for (int i = 0; i < windSpeed_group.getChildCount(); i++) {
            windSpeed_group.getChildAt(i).setEnabled(en);
        }
    }

    /**
     * Hides the panel, clears both checks and blocks every control, but keeps modeValue and
     * windSpeedValue so power-on can restore them.
     */
    public final void setPoweredOff() {
        powerValue = "Off";
        powerOn = false;
        panel.setVisibility(View.INVISIBLE);
        mode_group.clearCheck();
        windSpeed_group.clearCheck();
        setControlsEnabled(false);
        add.setEnabled(false);
        reduce.setEnabled(false);
        Glide.with(this).load(R.drawable.ic_switch).into(switch_iv);
    }

    /**
     * Restores checks and labels from the stored codes, then shows the panel and unblocks the
     * controls.
     */
    public final void setPoweredOn() {
        powerValue = "On";
        checkModeGroup(modeValue);
        updateModeText(modeValue);
        updateWindSpeedText(windSpeedValue);
        checkWindSpeedGroup(windSpeedValue);
        powerOn = true;
        panel.setVisibility(View.VISIBLE);
        setControlsEnabled(true);
        add.setEnabled(true);
        reduce.setEnabled(true);
        Glide.with(this).load(R.drawable.ic_switch_open).into(switch_iv);
    }

    /**
     * Codes other than 01 to 05 leave the group as it is.
     */
    public final void checkModeGroup(String mode) {
        switch (mode) {
            case "01":
                mode_group.check(R.id.cool);
                break;
            case "02":
                mode_group.check(R.id.auto);
                break;
            case "03":
                mode_group.check(R.id.hot);
                break;
            case "04":
                mode_group.check(R.id.dehumidify);
                break;
            case "05":
                mode_group.check(R.id.sendAir);
                break;
        }
    }

    /**
     * Greys the option: it cannot be clicked and is drawn at 30% opacity.
     */
    public final void disableModeButton(String mode) {
        RadioButton radioButton = null;
        switch (mode) {
            case "02":
                radioButton = findViewById(R.id.auto);
                break;
            case "03":
                radioButton = findViewById(R.id.hot);
                break;
            case "04":
                radioButton= findViewById(R.id.dehumidify);
                break;
            case "05":
                radioButton = findViewById(R.id.sendAir);
                break;
            case "01":
                radioButton = findViewById(R.id.cool);
                break;
        }
        radioButton.setClickable(false);
        radioButton.setAlpha(0.3f);
    }

    public final void disableWindSpeedButton(String windSpeedStatus) {
        RadioButton radioButton = null;
        switch (windSpeedStatus) {
            case "01":
                radioButton = findViewById(R.id.windSpeedAuto);
                break;
            case "02":
                radioButton = findViewById(R.id.windSpeedHigh);
                break;
            case "03":
                radioButton= findViewById(R.id.windSpeedMiddle);
                break;
            case "04":
                radioButton = findViewById(R.id.windSpeedLow);
                break;
        }
        radioButton.setClickable(false);
        radioButton.setAlpha(0.3f);
    }

    /**
     * Send air (05) hides the temperature block; INVISIBLE keeps its space in the layout. Every
     * other known mode shows the block, and unknown codes change nothing.
     */
    public final void updateModeText(String mode) {
        switch (mode) {
            case "01":
                temperature_rl.setVisibility(View.VISIBLE);
                mode_tv.setText(getString(R.string.cpMode)+":"+getString(R.string.ks106_mode_cool));
                break;
            case "02":
                temperature_rl.setVisibility(View.VISIBLE);
                mode_tv.setText(getString(R.string.cpMode)+":"+getString(R.string.ks106_mode_auto));
                break;
            case "03":
                temperature_rl.setVisibility(View.VISIBLE);
                mode_tv.setText(getString(R.string.cpMode)+":" +getString(R.string.ks106_mode_hot));
                break;
            case "04":
                temperature_rl.setVisibility(View.VISIBLE);
                mode_tv.setText(getString(R.string.cpMode)+":" +getString(R.string.ks106_mode_dehumidification));
                break;
            case "05":
                temperature_rl.setVisibility(View.INVISIBLE);
                mode_tv.setText(getString(R.string.cpMode)+":"+getString(R.string.ks106_mode_sendAir));
                break;
        }
    }

    public final void updateWindSpeedText(String windSpeedStatus) {
        switch (windSpeedStatus) {
            case "01":
                // Auto wind speed reuses the auto mode string for its label.
                windSpeed_tv.setText(getString(R.string.aircondition_windSpeed)+":"+getString(R.string.ks106_mode_auto));
                break;
            case "02":
                windSpeed_tv.setText(getString(R.string.aircondition_windSpeed)+":"+getString(R.string.ks106_windSpeed_high));
                break;
            case "03":
                windSpeed_tv.setText(getString(R.string.aircondition_windSpeed)+":"+getString(R.string.ks106_windSpeed_middle));
                break;
            case "04":
                windSpeed_tv.setText(getString(R.string.aircondition_windSpeed)+":"+getString(R.string.ks106_windSpeed_low));
                break;
        }
    }

    /**
     * Codes other than 01 to 04 leave the group as it is.
     */
    public final void checkWindSpeedGroup(String windSpeedStatus) {
        switch (windSpeedStatus) {
            case "01":
                windSpeed_group.check(R.id.windSpeedAuto);
                break;
            case "02":
                windSpeed_group.check(R.id.windSpeedHigh);
                break;
            case "03":
                windSpeed_group.check(R.id.windSpeedMiddle);
                break;
            case "04":
                windSpeed_group.check(R.id.windSpeedLow);
                break;
        }
    }

    /**
     * Builds the popup once and toggles it from the tips icon. The background dims to 0.7 while
     * the popup shows, and the dismiss listener restores it whatever closed the popup.
     */
    public final void initTipsPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.item_sensor_tips, null);
        // Measuring with zero specs, which means unspecified, gives the content's natural width;
        // the horizontal offset uses it.
        contentView.measure(0, 0);
        MenuPopupWindow popupWindow = new MenuPopupWindow((ViewGroup) contentView);
        popupWindow.setNormalColor(Color.WHITE);
        popupWindow.setPressedColor(0x22000000);
        float offsetX = contentView.getMeasuredWidth();
        icon_tips.setOnClickListener(v -> {
            if (popupWindow.isShowing())
                popupWindow.dismiss();
            else {
                setBackgroundAlpha(0.7f);
                // x offset = icon width + 40 − popup width. For example, a 48 px icon and a 300 px
                // popup give −212, which moves the popup left from the icon.
                popupWindow.showAt(icon_tips, (int) (icon_tips.getWidth() - -40f - offsetX), 0);
            }
        });
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    /**
     * 延时关闭弹窗
     */
    public final void showDelayDialog() {
        // The wheels offer 0 to 23 hours and 0 to 59 minutes. Both lists start at 0, so a wheel
        // position equals its value.
        Dialog dialog = new Dialog(context, R.style.dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ks106_set_timing, null);
        dialog.setContentView(dialogView);
        TextView cancel = dialogView.findViewById(R.id.cancel);
        TextView confirm = dialogView.findViewById(R.id.confirm);
        TextView finalTime = dialogView.findViewById(R.id.finalTime);
        Switch swit = dialogView.findViewById(R.id.delayOpen);
        OptionsPickerView opv = dialogView.findViewById(R.id.opv);

        swit.setChecked(delayEnabled);

        List<String> mainHours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) mainHours.add("0" + i + getString(R.string.time_hour));
            else mainHours.add(i + getString(R.string.time_hour));
        }

        List<String> mainMinutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) mainMinutes.add("0" + i + getString(R.string.time_minutes));
            else mainMinutes.add(i + getString(R.string.time_minutes));
        }
        // Starting from the current delay means confirming without moving the wheels keeps it. For
        // example, 5,400,000 ms gives 1 hour and 30 minutes.
        pickedDelay = delay;

        pickedHours = delay / 3600 / 1000;
        pickedMinutes = (delay - pickedHours * 3600 * 1000) / 60000;
        finalTime.setText(swit.isChecked() ? String.format(getString(R.string.sixseries_flower_set_time), pickedHours, pickedMinutes, getString(R.string.on_txt)) : String.format(getString(R.string.sixseries_flower_set_time), pickedHours, pickedMinutes, getString(R.string.off_txt)));

        opv.setData(mainHours, mainMinutes);
        opv.setVisibleItems(5);//设置条目显示个数
        opv.setSelectedRectColor(Color.parseColor("#EFEEEF"));//设置选中item边框的颜色
        opv.setNormalItemTextColor(Color.parseColor("#808080"));//设置未被选中条目的字体颜色
        opv.setResetSelectedPosition(true);//设置是否重置选中位置
        opv.setDrawSelectedRect(true);//是否绘制被选中项的边框
        opv.setTextSize(16, true);
        opv.setLineSpacing(20, true);
        opv.setDividerCap(Paint.Cap.ROUND);//设置分隔线两端的形状
        opv.setOpt1SelectedPosition(pickedHours);
        opv.setOpt2SelectedPosition(pickedMinutes);
        opv.setOnOptionsSelectedListener((opt1Pos, opt1, opt2Pos, opt2, opt3Pos, opt3) -> {
            // Example: positions 2 and 15 give (7200 + 900) × 1000 = 8,100,000 ms.
            pickedDelay = (opt1Pos * 60 * 60 + opt2Pos * 60) * 1000;
            pickedHours = opt1Pos;
            pickedMinutes = opt2Pos;
            String time = swit.isChecked() ? String.format(getString(R.string.sixseries_flower_set_time), pickedHours, pickedMinutes, getString(R.string.on_txt)) : String.format(getString(R.string.sixseries_flower_set_time), pickedHours, pickedMinutes, getString(R.string.off_txt));
            finalTime.setText(time);
        });

        // The switch changes only the summary text here; delayEnabled changes when the user
        // confirms.
        swit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String time = isChecked ? String.format(getString(R.string.sixseries_flower_set_time), pickedHours, pickedMinutes, getString(R.string.on_txt)) : String.format(getString(R.string.sixseries_flower_set_time), pickedHours, pickedMinutes, getString(R.string.off_txt));
            finalTime.setText(time);
        });

        // Drops the wheel choice. The hour and minute positions are worked out again the next time
        // the dialog opens.
        cancel.setOnClickListener(v1 -> {
            pickedDelay = delay;
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        confirm.setOnClickListener(v -> {
            // A zero duration shows a toast and leaves the dialog open.
            if (pickedHours == 0 && pickedMinutes == 0) {
                CustomToast.showText(context, getString(R.string.interval_length));
            } else {
                delayEnabled = swit.isChecked();
                delay = pickedDelay;
                // "1" when the switch is on, else "0".
                String onOff =swit.isChecked()? "1": "0";
                DeviceDelayJson deviceDelayJson = new DeviceDelayJson(delay, 0,onOff);
                // The request goes to create or update depending on whether a record id is known.
                // Its callback gets this activity and the switch, and the dialog closes without
                // waiting for the reply.
                if (StringUtils.isEmpty(delayId)) {
                    viewModel.createDeviceDelay(new AirConditionerSaveCallback(this, swit), houseId, device.getId(), deviceDelayJson);
                } else {
                    viewModel.updateDeviceDelay(new AirConditionerToggleCallback(this, swit), houseId, device.getId(), delayId, deviceDelayJson);
                }
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });
        // Sits at the bottom of the screen, full width, as tall as its content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Outside touches do not close the dialog; only cancel, confirm or back do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from writing to the views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 100 closes this screen as well.
        if (requestCode == 100) {
            finish();
        }
    }

    /**
     * Static accessors that let code outside the class, holding an instance, read and write the
     * timer, delay and record id.
     */
    public static CountDownTimer getCountDownTimer(AirConditionerAc ac) {
        return ac.countDownTimer;
    }

    public static void setCountDownTimer(AirConditionerAc ac, CountDownTimer timer) {
        ac.countDownTimer = timer;
    }

    public static int getDelay(AirConditionerAc ac) {
        return ac.delay;
    }

    public static void setDelay(AirConditionerAc ac, int delay) {
        ac.delay = delay;
    }

    public static void setDelayId(AirConditionerAc ac, String delayId) {
        ac.delayId = delayId;
    }

    /**
     * Goes through startCountdown, so any running timer is cancelled first.
     */
    public static void applyCountdown(AirConditionerAc ac, int time, boolean on) {
        ac.startCountdown(time, on);
    }
}
