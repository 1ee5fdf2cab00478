/*
 * Drives one curtain motor taken from the deviceBean extra. The CurtainsView progress listener
 * copies each change into progress_tv and the percentage field. The buttons send State 1, 2 or 0,
 * and lifting a finger after a drag sends Percentage. initData loads the device's delay record and
 * starts a countdown in the timing view when the record is active. The picker dialog then updates
 * that record, or creates one when delayId is empty, and a long-press disables it. Percentage
 * pushes for this device on the "property" bus move the curtain.
 */
package com.priralia.onlink.view.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.priralia.onlink.widget.CurtainsView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.home.callback.SwitchCurtainsDelayCallback;
import app.home.callback.SwitchCurtainsIdCallback;
import app.home.callback.SwitchCurtainsSwitchCallback;
import app.viewmodel.SmartHomeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a curtain motor, like SlideWindowAc: it shows the open percentage, drives it with
 * open, stop and close buttons or by dragging, and sets one delayed on/off timer per device.
 */
public class SwitchCurtainsAc extends BaseAc implements CurtainsView.TouchListener {

    @BindView(R.id.curtains_view)
    public CurtainsView curtains_view;

    @BindView(R.id.progress_tv)
    public TextView progress_tv;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.timing)
    public TextView timing;

    /**
     * Delay in milliseconds; zero means no active timer.
     */
    public int delay = 0;
    /**
     * The on/off action the delay timer will perform.
     */
    public boolean isOn = true;
    /**
     * Only one countdown runs at a time; startCountDownFromDelay cancels the previous one first.
     */
    public CountDownTimer countDownTimer;
    /**
     * Server id of the existing delay record; while it is empty, confirming creates a new one.
     */
    public String delayId;
    /**
     * Last progress reported by curtains_view, read on ACTION_UP to send the dragged position.
     */
    public int percentage;
    /**
     * Picker state: pendingDelay is the milliseconds chosen but not yet confirmed, and
     * selectedHour and selectedMinute are the values showDelayText prints.
     */
    public int pendingDelay, selectedHour, selectedMinute;

    public SmartHomeViewModel viewModel;
    public HomeDeviceBean.RecordsBean deviceBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_curtains;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        // The intent must carry a deviceBean parcelable; every later request uses its id, and its
        // properties give the starting percentage.
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title.setText(deviceBean.getName());
        curtains_view.setOnTouchListener(this);
        // Each progress report updates both the label and percentage, so the value sent on
        // ACTION_UP matches what the label shows.
        curtains_view.setProgressListener(progress -> {
            progress_tv.setText(progress + "%");
            percentage = progress;
        });
        for (HomeDeviceBean.RecordsBean.PropertiesBean property : deviceBean.getProperties()) {
            // Only a non-empty Percentage property sets the start position; if several appear, the
            // last one wins.
            if (property.getCode().equals("Percentage") && StringUtils.isNotEmpty(property.getVal())) {
                curtains_view.setProgress(Integer.parseInt(property.getVal()));
            }
        }

        // Long-press offers to cancel an active delay.
        timing.setOnLongClickListener(v -> {
            if (delay > 0) {
                XPopup.Builder builder = new XPopup.Builder(context);
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(false);
                builder.autoDismiss(true);
                // Confirming asks the server to disable the record named by delayId, and
                // SwitchCurtainsDelayCallback receives the answer.
                builder.asConfirm(getString(R.string.tips), getString(R.string.delete_delay), getString(R.string.cancel), getString(R.string.confirm),
                        () -> viewModel.disableDeviceDelay(new SwitchCurtainsDelayCallback(this), houseId, deviceBean.getId(), delayId),
                        null, false).show();
            }
            // Returning false when no delay is set lets the touch end as a normal click, which
            // opens the delay picker.
            return delay > 0;
        });
    }

    @Override
    public void initData() {
        viewModel.loadDeviceDelay(new Callback<BaseDataBean<DeviceDelayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDelayBean> data) {
                // Any other code leaves delay, delayId and the timing text unchanged.
                if (data.getCode() == 200) {
                    // delayId is kept even for a disabled record, so a later confirm updates that
                    // record instead of creating a second one.
                    delayId = data.getData().getId();
                    delay = data.getData().getDelay();
                    // A countdown starts only for a non-zero record that is not disabled. Its
                    // action is off only when onOff is "0"; any other value counts as on.
                    if (delay != 0 && data.getData().getDisabled() != 1) {
                        isOn = !"0".equals(data.getData().getOnOff());
                        // The countdown runs the full stored delay from the moment the screen
                        // loads; for example, 5,400,000 ms shows 01:30:00.
                        startCountDownFromDelay(delay, isOn);
                    } else {
                        timing.setText(getString(R.string.click_add_delayed));
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
            }
        }, houseId, deviceBean.getId());

        // Percentage pushes for this device move the curtain.
        LiveEventBus.get("property", String.class).observe(this, property -> {
            try {
                JSONObject object = new JSONObject(property);
                String child = object.optString("property");
                String id = object.optString("id");
                if (StringUtils.isNotEmpty(child) && id.equals(deviceBean.getId())) {
                    JSONObject object1 = new JSONObject(child);
                    String val = object1.optString("val");
                    if (object1.optString("code").equals("Percentage") && StringUtils.isNotEmpty(val)) {
                        curtains_view.setProgress(Integer.parseInt(val));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @OnClick({R.id.back, R.id.open, R.id.stop, R.id.close, R.id.settings, R.id.timing})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.open:
                // The view animates to the end state at once and the label is set directly,
                // without waiting for the motor to report back.
                curtains_view.setProgressAnimated(100, 1000);
                progress_tv.setText("100%");
                sendDeviceState("State", "1");
                break;
            case R.id.stop:
                // Stop sends only the command; the curtain view stays where it is until a
                // Percentage push arrives.
                sendDeviceState("State", "2");
                break;
            case R.id.close:
                curtains_view.setProgressAnimated(0, 1000);
                progress_tv.setText("0%");
                sendDeviceState("State", "0");
                break;
            case R.id.settings:
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", deviceBean.getId());
                // DeviceSetAc opens for a result; onActivityResult decides whether this screen
                // closes afterwards.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
            case R.id.timing:
                showDelayPicker();
                break;
        }
    }

    /**
     * Releasing a drag sends the new percentage.
     */
    @Override
    public void onTouch(MotionEvent event) {
        // Other actions, such as move, are ignored, so one drag sends a single Percentage request
        // with the value the progress listener stored last.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            sendDeviceState("Percentage", percentage + "");
        }
    }

    public final void sendDeviceState(String key, String value) {
        // The reply is ignored in both cases, so the shown position stays as it was set locally.
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> data) {
            }

            @Override
            public void onError(Throwable ex) {
            }
        }, houseId, deviceBean.getId(), new SetDeviceTypeJson(key, value));
    }

    /**
     * Bottom-sheet picker for an hour and minute delay and the on/off action, as in SlideWindowAc.
     */
    public final void showDelayPicker() {
        final Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_time_dialog, null);
        dialog.setContentView(view);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confim = view.findViewById(R.id.tv_confim);
        TextView show_txt = view.findViewById(R.id.show_txt);
        Switch open_switch = view.findViewById(R.id.open_switch);
        open_switch.setChecked(isOn);

        List<String> hours = new ArrayList<>();
        List<String> minutes = new ArrayList<>();
        // One loop fills both columns: 24 hour entries (00 to 23) and 60 minute entries (00 to
        // 59), each zero-padded and followed by the unit text.
        for (int i = 0; i < 60; i++) {
            String num = i < 10 ? "0" + i : "" + i;
            if (i < 24) {
                hours.add(num + getString(R.string.hour));
            }
            minutes.add(num + getString(R.string.minute));
        }
        // The picker opens on the current delay: 5,400,000 ms gives selectedHour 1 and
        // selectedMinute (5,400,000 - 3,600,000) / 60,000 = 30.
        pendingDelay = delay;
        selectedHour = pendingDelay / 3600 / 1000;
        selectedMinute = (pendingDelay - selectedHour * 3600 * 1000) / (60 * 1000);
        showDelayText(show_txt, open_switch.isChecked());

        OptionsPickerView optionsPickerView = view.findViewById(R.id.opv_pickerview);
        optionsPickerView.setData(hours, minutes);
        optionsPickerView.setVisibleItems(5);
        optionsPickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        optionsPickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        optionsPickerView.setResetSelectedPosition(true);
        optionsPickerView.setDrawSelectedRect(true);
        optionsPickerView.setTextSize(16F, true);
        optionsPickerView.setLineSpacing(20F, true);
        optionsPickerView.setDividerCap(Paint.Cap.ROUND);
        optionsPickerView.setOpt1SelectedPosition(selectedHour);
        optionsPickerView.setOpt2SelectedPosition(selectedMinute);
        optionsPickerView.setOnOptionsSelectedListener((opt1Index, opt1Val, opt2Index, opt2Val, opt3Index, opt3Val) -> {
            // Picker indexes equal the numbers shown, so hour 2 and minute 15 give (7,200 + 900) *
            // 1000 = 8,100,000 ms; seconds are always zero.
            pendingDelay = (opt1Index * 60 * 60 + opt2Index * 60) * 1000;
            selectedHour = opt1Index;
            selectedMinute = opt2Index;
            showDelayText(show_txt, open_switch.isChecked());
        });
        // Flipping the switch only changes the preview text; isOn is not touched until confirm.
        open_switch.setOnCheckedChangeListener((buttonView, isChecked) -> showDelayText(show_txt, isChecked));

        tv_cancel.setOnClickListener(v -> {
            // Cancel drops the unconfirmed choice, so delay and isOn keep their old values.
            pendingDelay = delay;
            dialog.dismiss();
            setBackgroundAlpha(1.0F);
        });
        tv_confim.setOnClickListener(v -> {
            isOn = open_switch.isChecked();
            // delay and isOn take the picked values before either request is sent.
            delay = pendingDelay;
            DeviceDelayJson delayJson = new DeviceDelayJson(delay, 0, isOn ? "1" : "0");
            // An existing delay is updated, otherwise a new one is created
            if (StringUtils.isNotEmpty(delayId)) {
                viewModel.updateDeviceDelay(new SwitchCurtainsSwitchCallback(this, open_switch), houseId, deviceBean.getId(), delayId, delayJson);
            } else {
                viewModel.createDeviceDelay(new SwitchCurtainsIdCallback(this, open_switch), houseId, deviceBean.getId(), delayJson);
            }
            dialog.dismiss();
            setBackgroundAlpha(1.0F);
        });

        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with full width and wrapped height turns the dialog into a sheet along
        // the bottom edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void showDelayText(TextView show_txt, boolean on) {
        // Reads the selectedHour and selectedMinute fields, so they must be set before each call;
        // delayed_detail takes two integers and a string.
        show_txt.setText(String.format(getString(R.string.delayed_detail), selectedHour, selectedMinute, getString(on ? R.string.on : R.string.off)));
    }

    /**
     * Replaces any running countdown and shows hh:mm:ss plus the action it will take.
     */
    public final void startCountDownFromDelay(int millisInFuture, boolean turnOn) {
        if (countDownTimer != null) {
            // Cancelling first keeps two timers from writing to the timing view at once.
            countDownTimer.cancel();
        }
        String state = getString(turnOn ? R.string.timing_on : R.string.timing_off);
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millis) {
                long seconds = millis / 1000;
                // Converts the remaining time to hh:mm:ss: 3,725,000 ms is 3,725 s, shown as
                // 01:02:05 followed by the on or off text.
                timing.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60) + state);
            }

            @Override
            public void onFinish() {
                timing.setText("00s" + state);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a request with code 100 closes this screen, whatever result code it
        // carries.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to timing, which BaseAc's unbind has just set
        // to null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * These static accessors let code that holds only a reference to this activity read or replace
     * its timer, delay and delayId, and restart the countdown.
     */
    public static CountDownTimer getCountDownTimer(SwitchCurtainsAc ac) {
        return ac.countDownTimer;
    }

    public static void setCountDownTimer(SwitchCurtainsAc ac, CountDownTimer timer) {
        ac.countDownTimer = timer;
    }

    public static int getDelay(SwitchCurtainsAc ac) {
        return ac.delay;
    }

    public static void setDelay(SwitchCurtainsAc ac, int delay) {
        ac.delay = delay;
    }

    public static void setDelayId(SwitchCurtainsAc ac, String delayId) {
        ac.delayId = delayId;
    }

    public static void startCountDownFromDelay(SwitchCurtainsAc ac, int millisInFuture, boolean turnOn) {
        ac.startCountDownFromDelay(millisInFuture, turnOn);
    }
}
