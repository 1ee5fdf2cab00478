/*
 * Drives a smart socket's on/off state and its single delayed on/off timer. initView takes the
 * starting state from the device passed in the intent, and initData follows pushed OnOff changes.
 * Both go through showState, which keeps isOn in step with the colour, text and icon. A tap on the
 * switch sends the opposite value, and the screen changes only on a 200 reply. onResume reloads
 * the delay record each time the screen comes to the front, stores delayId, delayMillis and
 * delayChecked, and starts the countdown when the delay is set and enabled. showDelayDialog edits
 * those same fields and creates or updates the record. The static accessors expose this state to
 * code outside the class.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.json.DeviceDelayJson;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceSetAc;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.sensor.listener.SocketDelayCallback;
import app.sensor.listener.SocketSaveCallback;
import app.sensor.listener.SocketToggleCallback;
import app.viewmodel.SmartHomeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a smart socket, like SwitchAc: an on/off toggle and one delayed on/off timer.
 */
public class SocketAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.switch_iv)
    public ImageView switch_iv;
    @BindView(R.id.timing)
    public TextView timing;
    @BindView(R.id.onoff_tv)
    public TextView onoff_tv;
    @BindView(R.id.switch_ll)
    public LinearLayout switch_ll;

    /**
     * The last state drawn by showState. It decides which value a switch tap sends.
     */
    public boolean isOn = true;
    /**
     * The action the timer will take, true for on. It is preselected in the dialog's switch.
     */
    public boolean delayChecked = true;
    /**
     * Delay in milliseconds; 0 means no timer.
     */
    public int delayMillis = 0;
    /**
     * The dialog's working values: the picked delay in milliseconds and its hour and minute parts.
     * They replace delayMillis only on confirm.
     */
    public int selectedDelayMillis, selectedHours, selectedMinutes;
    /**
     * Server id of the delay record; while it is empty, confirming creates a new one.
     */
    public String delayId;
    /**
     * At most one countdown runs at a time. restartTiming cancels the old one, and onDestroy stops
     * the last one.
     */
    public CountDownTimer countDownTimer;

    public HomeDeviceBean.RecordsBean device;
    public SmartHomeViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_socket;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @OnClick({R.id.back, R.id.settings, R.id.switch_iv, R.id.timing})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.settings:
                Bundle options = new Bundle();
                options.putString("deviceId", device.getId());
                // Started for a result, so the reply arrives in onActivityResult.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, options);
                break;
            case R.id.switch_iv:
                // The screen flips only when the server confirms.
                sendSwitchCommand(isOn ? "0" : "1");
                break;
            case R.id.timing:
                showDelayDialog();
                break;
        }
    }

    @Override
    public void initView() {
        // The starting intent must carry a deviceBean extra, because its name, id and properties
        // are read straight away.
        device = getIntent().getParcelableExtra("deviceBean");
        center_tv.setText(device.getName());
        String val = "";
        // The OnOff property's raw val is a key, and the item with that key supplies the display
        // val. Only the exact val "On" shows the socket as on. With no OnOff property or no
        // matching item, val stays empty and the socket shows off.
        for (HomeDeviceBean.RecordsBean.PropertiesBean property : device.getProperties()) {
            if (property.getCode().equals("OnOff") && property.getItems() != null) {
                for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean itemsBean : property.getItems()) {
                    if (property.getVal() != null && property.getVal().equals(itemsBean.getKey())) {
                        val = itemsBean.getVal();
                    }
                }
            }
        }
        showState(val.equals("On"));

        // Long-pressing the timer text offers to cancel the running delay.
        timing.setOnLongClickListener(v -> {
            // The long press is consumed only when a delay is set. Otherwise returning false
            // leaves it unconsumed.
            if (delayMillis > 0) {
                XPopup.Builder builder = new XPopup.Builder(context);
                // The popup closes on back and after either button, but not on outside taps.
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(false);
                builder.autoDismiss(true);
                // Confirming sends disableDeviceDelay for the stored delayId. The
                // SocketDelayCallback built with this activity handles the reply.
                builder.asConfirm(getString(R.string.tips), getString(R.string.is_whether_cancel_delay_ctrl), getString(R.string.cancel), getString(R.string.sure),
                        () -> viewModel.disableDeviceDelay(new SocketDelayCallback(this), houseId, device.getId(), delayId),
                        null, false).show();
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        // Pushed OnOff changes for this device update the switch; any value but "0" is on.
        LiveEventBus.get("property", String.class).observe(this, s -> {
            try {
                JSONObject jsonObject = new JSONObject(s);
                String property = jsonObject.optString("property");
                if (StringUtils.isNotEmpty(property) && jsonObject.optString("id").equals(device.getId())) {
                    JSONObject jsonObject1 = new JSONObject(property);
                    String val = jsonObject1.optString("val");
                    if (jsonObject1.optString("code").equals("OnOff") && StringUtils.isNotEmpty(val)) {
                        // Unlike initView, which needs the item named "On", a push is judged by
                        // its raw value.
                        showState(!val.equals("0"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed in onResume so the timer is reloaded every time the screen returns to the front.
        viewModel.loadDeviceDelay(new Callback<BaseDataBean<DeviceDelayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDelayBean> data) {
                if (data.getCode() == 200) {
                    // delayId and delayMillis are stored even for a zero or disabled record, so a
                    // later confirm updates that record instead of creating a new one.
                    delayId = data.getData().getId();
                    delayMillis = data.getData().getDelay();
                    // A countdown runs only for a non-zero delay that is not disabled. Its action
                    // is on unless onOff is "0". Otherwise the dialog defaults to the opposite of
                    // the current state.
                    if (delayMillis != 0 && data.getData().getDisabled() != 1) {
                        delayChecked = !"0".equals(data.getData().getOnOff());
                        restartTiming(delayMillis, delayChecked);
                    } else {
                        delayChecked = !isOn;
                        timing.setText(getString(R.string.delay_no_enable));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }, houseId, device.getId());
    }

    public final void showState(boolean on) {
        // Every state change passes through here, so isOn always matches what is drawn.
        isOn = on;
        switch_ll.setBackgroundColor(Color.parseColor(on ? "#FE9664" : "#515862"));
        onoff_tv.setText(on ? R.string.delay_ctrl_on : R.string.delay_ctrl_off);
        Glide.with(this).load(on ? R.drawable.icon_light_on : R.drawable.icon_light_off).into(switch_iv);
    }

    public final void sendSwitchCommand(String val) {
        // Only a 200 reply redraws, using the value that was sent. Errors and other codes leave
        // the old state in place.
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> data) {
                if (data.getCode() == 200) {
                    showState(val.equals("1"));
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        }, houseId, device.getId(), new SetDeviceTypeJson("OnOff", val));
    }

    /**
     * Replaces any running countdown and shows hh:mm:ss plus the action it will take.
     */
    public final void restartTiming(int time, boolean on) {
        // Cancelling first keeps a single countdown. Without it, two timers would write into
        // timing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        String state = getString(on ? R.string.timing_on : R.string.timing_off);
        // Ticks every second. For example, 3,725,000 ms left gives 3725 s, shown as 01:02:05
        // followed by the action text.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millis) {
                long seconds = millis / 1000;
                timing.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60) + state);
            }

            @Override
            public void onFinish() {
                // When time runs out, the clock is replaced by a fixed "00s" before the action
                // text.
                timing.setText("00s" + state);
            }
        };
        countDownTimer.start();
    }

    /**
     * Bottom dialog for an hour and minute delay and the on/off action, as in SwitchAc.
     */
    public final void showDelayDialog() {
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.content_delay_dialog, null);
        bottomDialog.setContentView(contentView);
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView confirm = contentView.findViewById(R.id.confirm);
        TextView tips = contentView.findViewById(R.id.tips);
        Switch ctrl_switch = contentView.findViewById(R.id.ctrl_switch);
        ctrl_switch.setChecked(delayChecked);

        List<String> hours = new ArrayList<>();
        List<String> minutes = new ArrayList<>();
        // One loop fills both wheels: 0 to 23 for hours and 0 to 59 for minutes, each zero-padded
        // to two digits and followed by its unit string.
        for (int i = 0; i < 60; i++) {
            String num = i < 10 ? "0" + i : "" + i;
            if (i < 24) {
                hours.add(num + getString(R.string.hour));
            }
            minutes.add(num + getString(R.string.minute));
        }
        // The wheels start from the current delay. For example, 5,400,000 ms gives 1 hour and
        // (5,400,000 − 3,600,000) / 60,000 = 30 minutes, and any seconds are dropped.
        selectedDelayMillis = delayMillis;
        selectedHours = selectedDelayMillis / 3600 / 1000;
        selectedMinutes = (selectedDelayMillis - selectedHours * 3600 * 1000) / 60 / 1000;
        showDelayTips(tips, ctrl_switch.isChecked());

        OptionsPickerView optionsPickerView = contentView.findViewById(R.id.pickerOptions);
        optionsPickerView.setData(hours, minutes);
        optionsPickerView.setVisibleItems(5);
        optionsPickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        optionsPickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        optionsPickerView.setResetSelectedPosition(true);
        optionsPickerView.setDrawSelectedRect(true);
        optionsPickerView.setTextSize(16.0F, true);
        optionsPickerView.setLineSpacing(20.0F, true);
        optionsPickerView.setDividerCap(Paint.Cap.ROUND);
        optionsPickerView.setOpt1SelectedPosition(selectedHours);
        optionsPickerView.setOpt2SelectedPosition(selectedMinutes);
        // options1 and options2 are the picked hour and minute indexes, which equal their values
        // because both lists start at 0. For example, 2 and 15 give (7200 + 900) × 1000 =
        // 8,100,000 ms.
        optionsPickerView.setOnOptionsSelectedListener((options1, option1, options2, option2, options3, option3) -> {
            selectedDelayMillis = (options1 * 60 * 60 + options2 * 60) * 1000;
            selectedHours = options1;
            selectedMinutes = options2;
            showDelayTips(tips, ctrl_switch.isChecked());
        });
        // Flipping the action only rewrites the tip. delayChecked changes on confirm.
        ctrl_switch.setOnCheckedChangeListener((view, checked) -> showDelayTips(tips, checked));
        cancel.setOnClickListener(v -> {
            // Cancel throws away the picked delay. delayChecked and delayMillis stay as they were.
            selectedDelayMillis = delayMillis;
            bottomDialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm.setOnClickListener(v -> {
            // A zero delay is rejected.
            if (selectedHours == 0 && selectedMinutes == 0) {
                CustomToast.showText(context, getString(R.string.please_set_delay_time));
                return;
            }
            // The picked values are committed before the request is sent, so the fields hold them
            // whatever the reply turns out to be.
            delayChecked = ctrl_switch.isChecked();
            delayMillis = selectedDelayMillis;
            // The record carries the delay in milliseconds, 0, and the action as "1" for on or "0"
            // for off.
            DeviceDelayJson deviceDelayJson = new DeviceDelayJson(delayMillis, 0, delayChecked ? "1" : "0");
            // With no delayId yet, a new record is created. Otherwise the stored one is updated.
            // Both callbacks receive this activity and the dialog's switch.
            if (StringUtils.isEmpty(delayId)) {
                viewModel.createDeviceDelay(new SocketSaveCallback(this, ctrl_switch), houseId, device.getId(), deviceDelayJson);
            } else {
                viewModel.updateDeviceDelay(new SocketToggleCallback(this, ctrl_switch), houseId, device.getId(), delayId, deviceDelayJson);
            }
            // The dialog closes right after sending, without waiting for the reply.
            bottomDialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        // The window is laid out full width at the bottom of the screen. Outside taps do nothing,
        // so the dialog is closed with cancel, confirm or back.
        Window mDialogWindow = bottomDialog.getWindow();
        mDialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = mDialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialogWindow.setAttributes(params);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.show();
    }

    public final void showDelayTips(TextView tips, boolean on) {
        // The tip's format receives hours, minutes and the on/off word in that order, for example
        // 1, 30 and the on text.
        tips.setText(String.format(getString(R.string.tips_delay_dialog), selectedHours, selectedMinutes, getString(on ? R.string.on : R.string.off)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 means the device was changed or removed in settings.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer writes into the destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * These static accessors give code that holds a SocketAc access to its timer, delay, delay id
     * and restartTiming.
     */
    public static CountDownTimer getCountDownTimer(SocketAc ac) {
        return ac.countDownTimer;
    }

    public static void setCountDownTimer(SocketAc ac, CountDownTimer timer) {
        ac.countDownTimer = timer;
    }

    public static int getDelayMillis(SocketAc ac) {
        return ac.delayMillis;
    }

    public static void setDelayMillis(SocketAc ac, int delayMillis) {
        ac.delayMillis = delayMillis;
    }

    public static void setDelayId(SocketAc ac, String delayId) {
        ac.delayId = delayId;
    }

    public static void restartTiming(SocketAc ac, int time, boolean on) {
        ac.restartTiming(time, on);
    }
}
