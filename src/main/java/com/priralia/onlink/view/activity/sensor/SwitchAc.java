/*
 * Shows one on/off device, toggles it through the shared view model, and manages a single delayed
 * on/off action for it. The device comes from the launching intent in initView, and its current
 * state is painted by showOnState or showOffState, which also keep isOn in step. The state changes
 * after a successful command and when a matching "property" bus event arrives. onResume reloads
 * the delay setting into propertyId, delayMillis and delayChecked, and starts a countdown when a
 * delay is active. The bottom dialog from showDelayDialog edits the selected* fields and then
 * creates or updates the delay on the server. Static accessors at the end let code holding the
 * activity read or set the timer, delay and property id, and start a countdown.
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

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.json.DeviceDelayJson;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceSetAc;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.sensor.listener.SwitchDelayCallback;
import app.sensor.listener.SwitchSaveCallback;
import app.sensor.listener.SwitchToggleCallback;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import popup.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchAc extends BaseAc {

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
    @BindView(R.id.icon_tips)
    public ImageView icon_tips;

    /**
     * Mirrors the displayed state; the switch icon click sends the opposite of this value.
     */
    public boolean isOn = true;
    /**
     * Position of the dialog's on/off switch, meaning whether the delayed action turns the device
     * on (true) or off (false).
     */
    public boolean delayChecked = true;
    /**
     * Delay length in milliseconds last loaded from the server or confirmed in the dialog; 0 means
     * no known delay, which also disables the long-press cancel prompt.
     */
    public int delayMillis = 0;
    /**
     * Working values for the open dialog, derived from delayMillis by initSelected and overwritten
     * by each picker change.
     */
    public int selectedDelayMillis;
    public int selectedHours;
    public int selectedMinutes;
    public String propertyId; // 存储延时保留的id

    public CountDownTimer countDownTimer;

    public HomeDeviceBean.RecordsBean device;
    public SmartHomeViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sensor_switch;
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
                ActivityNavigator.startForResult(this, DeviceSetAc.class, options);
                break;
            case R.id.switch_iv:
                // No local state changes here; the UI flips only when the server answers with code
                // 200 in sendSwitchCommand.
                if (isOn) {
                    sendSwitchCommand("OnOff", "0");
                } else {
                    sendSwitchCommand("OnOff", "1");
                }
                break;
            case R.id.timing:
                showDelayDialog();
                break;
        }
    }

    /**
     * Builds the property request, and on success with code 200 repaints the UI from the value
     * that was sent ("1" on, anything else off). Only the "OnOff" code updates anything, and
     * errors are ignored, so a failed request leaves the screen unchanged.
     */
    public final void sendSwitchCommand(String code, String val) {
        SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson(code, val);
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> stringBaseDataBean) {
                switch (code) {
                    case "OnOff":
                        if (stringBaseDataBean.getCode() == 200) {
                            if (val.equals("1")) {
                                showOnState();
                            } else {
                                showOffState();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }, houseId, device.getId(), setDeviceTypeJson);
    }


    @Override
    public void initView() {
        // Every later use of device assumes this extra is present; the rest of the screen reads
        // its id, name and properties.
        device = getIntent().getParcelableExtra("deviceBean");
        icon_tips.setVisibility(View.VISIBLE);
        setupTipsPopup();
        String val = "";
        // Translates the raw "OnOff" value into its display value by matching it against the
        // property's item keys. If no property or key matches, val stays empty and the off state
        // is shown.
        for (HomeDeviceBean.RecordsBean.PropertiesBean property : device.getProperties()) {
            if (property.getCode().equals("OnOff")) {
                for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean itemsBean : property.getItems()) {
                    if (property.getVal() != null && property.getVal().equals(itemsBean.getKey())) {
                        val = itemsBean.getVal();
                        break;
                    }
                }
            }
        }
        if (val.equals("On")) {
            showOnState();
        } else {
            showOffState();
        }
        center_tv.setText(device.getName());

        timing.setOnLongClickListener(v -> {
            // The cancel prompt appears only while a delay is known, and then the press is consumed,
            // so the normal click does not fire as well.
            if (delayMillis > 0) {
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
                builder.dismissOnBackPressed(Boolean.TRUE);
                builder.dismissOnTouchOutside(Boolean.FALSE);
                builder.autoDismiss(true);
                builder.asConfirm(getString(R.string.tips), getString(R.string.is_whether_cancel_delay_ctrl), getString(R.string.cancel), getString(R.string.sure), () -> {
                            viewModel.disableDeviceDelay(new SwitchDelayCallback(this), houseId, device.getId(), propertyId);
                        }, null, false)
                        .show();
            }
            return delayMillis > 0;
        });

    }

    /**
     * Measures the unattached tips layout with UNSPECIFIED specs so its natural width is known
     * before it is first shown.
     */
    public final void setupTipsPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_device_tips, null);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        MenuPopupWindow popupWindow = new MenuPopupWindow((ViewGroup) contentView);
        popupWindow.setNormalColor(Color.WHITE);
        popupWindow.setPressedColor(0x22000000);

        float width = contentView.getMeasuredWidth();
        icon_tips.setOnClickListener(view -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // The window is dimmed while the popup is open, and the dismiss listener below
                // restores full opacity however the popup closes.
                setBackgroundAlpha(0.7f);
                // The x offset is icon width plus 40 minus popup width; for an icon 60 wide and a
                // popup 300 wide, 60 + 40 - 300 = -200.
                float xOff = (float) icon_tips.getWidth();
                float margin = -40.0F;
                int xoff = (int) (xOff - margin - width);
                int yoff = (int) 0.0F;
                popupWindow.showAt(icon_tips, xoff, yoff);
            }
        });

        popupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
        });
    }

    /**
     * Builds a fresh bottom dialog on every open, with a 24-hour by 60-minute picker, an on/off
     * switch and a preview line that is rebuilt whenever either input changes.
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

        List<String> list_hour = new ArrayList<>();
        // Labels are zero-padded to two digits, so index i is the hour i ("00" to "23") and the
        // picker positions can be used directly as hours and minutes.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list_hour.add("0" + i + getString(R.string.hour));
            } else {
                list_hour.add(i + getString(R.string.hour));
            }
        }
        List<String> list_minute = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list_minute.add("0" + i + getString(R.string.minute));
            } else {
                list_minute.add(i + getString(R.string.minute));
            }
        }

        // 重置数值为上次的结果
        initSelected();

        if (ctrl_switch.isChecked()) {
            tips.setText(String.format(getString(R.string.tips_delay_dialog), selectedHours, selectedMinutes, getString(R.string.on)));
        } else {
            tips.setText(String.format(getString(R.string.tips_delay_dialog), selectedHours, selectedMinutes, getString(R.string.off)));
        }

        OptionsPickerView optionsPickerView = contentView.findViewById(R.id.pickerOptions);
        optionsPickerView.setData(list_hour, list_minute);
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

        optionsPickerView.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int options1, String option1, int options2, String option2, int options3, String option3) {
                // For picker positions 1 and 30 the delay is (3600 + 1800) * 1000 = 5,400,000 ms.
                selectedDelayMillis = (options1 * 60 * 60 + options2 * 60) * 1000;
                selectedHours = options1;
                selectedMinutes = options2;
                String text;
                if (ctrl_switch.isChecked()) {
                    text = String.format(getString(R.string.tips_delay_dialog), selectedHours, selectedMinutes, getString(R.string.on));
                } else {
                    text = String.format(getString(R.string.tips_delay_dialog), selectedHours, selectedMinutes, getString(R.string.off));
                }
                tips.setText(text);
            }
        });
        ctrl_switch.setOnCheckedChangeListener((view, checked) -> {
            String text;
            if (checked) {
                text = String.format(getString(R.string.tips_delay_dialog), selectedHours, selectedMinutes, getString(R.string.on));
            } else {
                text = String.format(getString(R.string.tips_delay_dialog), selectedHours, selectedMinutes, getString(R.string.off));
            }
            tips.setText(text);
        });
        cancel.setOnClickListener(v -> {
            // Only the millis value is rolled back here; hours and minutes are recomputed from
            // delayMillis by initSelected the next time the dialog opens.
            selectedDelayMillis = delayMillis;
            bottomDialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm.setOnClickListener(v -> {
            // A zero delay is refused with a toast and the dialog stays open.
            if (selectedHours == 0 && selectedMinutes == 0) {
                CustomToast.showText(context, getString(R.string.please_set_delay_time));
                return;
            }
            // The local state is committed before the request is sent, so it holds the new values
            // even if the server call fails.
            delayChecked = ctrl_switch.isChecked();
            delayMillis = selectedDelayMillis;
            // 请求服务器设置延时保持状态及时间
            int onOff = ctrl_switch.isChecked() ? 1 : 0;
            DeviceDelayJson deviceDelayJson = new DeviceDelayJson(delayMillis, 0, String.valueOf(onOff));
            // Without a stored delay id a new delay is created; otherwise the existing one is
            // updated under that id.
            if (StringUtils.isEmpty(propertyId)) {
                viewModel.createDeviceDelay(new SwitchSaveCallback(this, ctrl_switch), houseId, device.getId(), deviceDelayJson);
            } else {
                viewModel.updateDeviceDelay(new SwitchToggleCallback(this, ctrl_switch), houseId, device.getId(), propertyId, deviceDelayJson);
            }
            bottomDialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        Window mDialogWindow = bottomDialog.getWindow();
        mDialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = mDialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialogWindow.setAttributes(params);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.show();
    }

    /**
     * Splits delayMillis into picker positions; 5,400,000 ms gives 5,400,000 / 3600 / 1000 = 1
     * hour and (5,400,000 - 3,600,000) / 60 / 1000 = 30 minutes.
     */
    private void initSelected() {
        selectedDelayMillis = delayMillis;
        selectedHours = selectedDelayMillis / 3600 / 1000;
        selectedMinutes = (selectedDelayMillis - selectedHours * 3600 * 1000) / 60 / 1000;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        // The payload is a JSON string whose "property" member is itself JSON text with "code" and
        // "val". Only events whose "id" equals this device's id are applied, and malformed JSON is
        // only logged.
        LiveEventBus.get("property", String.class).observe(this, s -> {
            try {
                JSONObject jsonObject = new JSONObject(s);
                String optString = jsonObject.optString("property");
                String id = jsonObject.optString("id");
                if (StringUtils.isNotEmpty(optString)) {
                    JSONObject jsonObject1 = new JSONObject(optString);
                    String code = jsonObject1.optString("code");
                    String val = jsonObject1.optString("val");
                    if (StringUtils.isNotEmpty(id)
                            && StringUtils.isNotEmpty(code)
                            && StringUtils.isNotEmpty(val)
                            && id.equals(device.getId())) {
                        switch (code) {
                            case "OnOff":
                                // Only "0" means off; any other non-empty value shows the on
                                // state.
                                if (val.equals("0")) {
                                    showOffState();
                                } else {
                                    showOnState();
                                }
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sets isOn together with the visuals, so the next icon click sends the opposite command.
     */
    public final void showOnState() {
        isOn = true;
        switch_ll.setBackgroundColor(Color.parseColor("#FE9664"));
        onoff_tv.setText(R.string.delay_ctrl_on);
        com.bumptech.glide.Glide.with(this).load(R.drawable.icon_light_on).into(switch_iv);
    }

    public final void showOffState() {
        isOn = false;
        switch_ll.setBackgroundColor(Color.parseColor("#515862"));
        onoff_tv.setText(R.string.delay_ctrl_off);
        com.bumptech.glide.Glide.with(this).load(R.drawable.icon_light_off).into(switch_iv);
    }

    /**
     * Any running timer is cancelled first, so only one timer writes to the timing text. It ticks
     * once a second, and when it finishes it shows a zero-seconds label for the pending action.
     */
    public final void startCountDown(int time, boolean on) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                updateTimingText(l, on);
            }

            @Override
            public void onFinish() {
                if (!on) {
                    timing.setText("00s" + getString(R.string.timing_off));
                } else {
                    timing.setText("00s" + getString(R.string.timing_on));
                }
            }
        };
        countDownTimer.start();
        updateTimingText(delayMillis, on);
    }

    /**
     * Formats remaining milliseconds as zero-padded hh:mm:ss followed by the on/off label;
     * 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05".
     */
    public final void updateTimingText(long l, boolean on) {
        String state = "";
        if (!on) {
            state = getString(R.string.timing_off);
        } else {
            state = getString(R.string.timing_on);
        }
        int hour = (int) l / 1000 / 3600;
        int minute = (int) ((l - hour * 3600 * 1000) / 60 / 1000);
        int second = (int) ((l - hour * 3600 * 1000 - minute * 60 * 1000) / 1000);
        String h = hour + "";
        String m = minute + "";
        String s = second + "";
        if (hour < 10) {
            h = "0" + hour;
        }
        if (minute < 10) {
            m = "0" + minute;
        }
        if (second < 10) {
            s = "0" + second;
        }
        timing.setText(h + ":" + m + ":" + s + state);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from settings or the background refreshes the delay
        // state.
        viewModel.loadDeviceDelay(new Callback<BaseDataBean<DeviceDelayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDelayBean> deviceDelayJsonBean) {
                if (deviceDelayJsonBean.getCode() == 200) {
                    propertyId = deviceDelayJsonBean.getData().getId();
                    delayMillis = deviceDelayJsonBean.getData().getDelay();
                    // A delay counts as active only when it is non-zero and not flagged disabled.
                    // Its "OnOff" value "0" means a delayed turn-off, and any other value a
                    // delayed turn-on.
                    if (deviceDelayJsonBean.getData().getDelay() != 0 && deviceDelayJsonBean.getData().getDisabled() != 1) {
                        if (deviceDelayJsonBean.getData().getOnOff().equals("0")) {
                            delayChecked = false;
                        } else {
                            delayChecked = true;
                        }
                        startCountDown(delayMillis, delayChecked);
                    } else {
                        // With no active delay, the dialog switch defaults to the opposite of the
                        // current device state.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with request code 100 closes this screen too.
        if (requestCode == 100) {
            // 关闭当前页面
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from updating the views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public static CountDownTimer getCountDownTimer(SwitchAc ac) {
        return ac.countDownTimer;
    }

    public static void setCountDownTimer(SwitchAc ac, CountDownTimer timer) {
        ac.countDownTimer = timer;
    }

    public static int getDelayMillis(SwitchAc ac) {
        return ac.delayMillis;
    }

    public static void setDelayMillis(SwitchAc ac, int delayMillis) {
        ac.delayMillis = delayMillis;
    }

    public static void setPropertyId(SwitchAc ac, String propertyId) {
        ac.propertyId = propertyId;
    }

    public static void startCountDownFrom(SwitchAc ac, int time, boolean on) {
        ac.startCountDown(time, on);
    }
}
