/*
 * Runs the control screen for an on/off lamp device, which is passed in the intent, and for its
 * single server-side delay timer. initView reads the lamp's first state from the device's OnOff
 * property and sets the long-press delete on the timer text. initData follows pushed property
 * events for this device, and onResume reloads the timer each time the screen is shown. Taps send
 * OnOff commands or open the delay dialog, which creates the timer or updates it. switchOn, delay,
 * delayOn, timingId and countDownTimer are shared by these paths, and static helpers let outside
 * code read or set the timer fields.
 */
package com.priralia.onlink.view.activity.lamp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import app.lamp.callback.ControlLampDelayCallback;
import app.lamp.callback.ControlLampSwitchCallback;
import app.lamp.callback.ControlLampSwitchNoIdCallback;
import app.viewmodel.SmartHomeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a lamp that only switches on and off, like DimmingAc without the brightness and
 * scene tabs: an on/off toggle and one delayed on/off timer per device.
 */
public class ControlLampAc extends BaseAc {

    @BindView(R.id.switch_rl)
    public RelativeLayout switch_rl;
    @BindView(R.id.switch_iv)
    public ImageView switch_iv;
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.timing)
    public TextView timing;

    /**
     * Taken from the intent in initView; its id is sent with every server call and is used to pick
     * out this device's pushed events.
     */
    public HomeDeviceBean.RecordsBean device;
    public SmartHomeViewModel viewModel;
    /**
     * The lamp state the screen last showed; the toggle sends the opposite.
     */
    public boolean switchOn = true;
    /**
     * True means the pending timer turns the lamp on ("1").
     */
    public boolean delayOn = true;
    /**
     * Hold the picker's choice while the dialog is open (selectedDelay is in milliseconds); they
     * are copied into delay only when the user confirms.
     */
    public int selectedHour, selectedMinute, selectedDelay;
    /**
     * Timer length in milliseconds; 0 means no timer is set.
     */
    public int delay = 0;
    /**
     * At most one countdown runs at a time: startCountdownFor cancels the old one before it starts
     * a new one, and onDestroy cancels whatever is left.
     */
    public CountDownTimer countDownTimer;
    /**
     * Server id of the timer; while it is empty, confirming the dialog creates one.
     */
    public String timingId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_control_lamp;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @OnClick({R.id.back, R.id.setIn_btn, R.id.switch_rl, R.id.timing})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.setIn_btn:
                // Opened for a result so that onActivityResult can close this screen when the
                // request code is 100.
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", device.getId());
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
            case R.id.switch_rl:
                // The screen flips only when the server confirms.
                sendDeviceProperty("OnOff", switchOn ? "0" : "1");
                break;
            case R.id.timing:
                showDelayDialog();
                break;
        }
    }

    @Override
    public void initView() {
        // The screen needs a device parcelable under "deviceBean"; it is used straight away with
        // no null check.
        device = getIntent().getParcelableExtra("deviceBean");
        center_tv.setText(device.getName());
        // Maps the raw OnOff value to its label through the property's item list. For example, val
        // "1" with an item whose key is "1" and whose val is "On" gives "On". No match leaves ""
        // and the lamp is shown as off.
        String val = "";
        for (HomeDeviceBean.RecordsBean.PropertiesBean bean : device.getProperties()) {
            if (bean.getCode().equals("OnOff") && bean.getItems() != null) {
                for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean itemsBean : bean.getItems()) {
                    if (bean.getVal() != null && bean.getVal().equals(itemsBean.getKey())) {
                        val = itemsBean.getVal();
                    }
                }
            }
        }
        showState(val.equals("On"));

        // Long-pressing the timer text offers to delete the running timer.
        timing.setOnLongClickListener(v -> {
            // The delete confirmation is offered only when a timer length is known.
            if (delay > 0) {
                XPopup.Builder builder = new XPopup.Builder(context);
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(false);
                builder.autoDismiss(true);
                builder.asConfirm(getString(R.string.delTiming), getString(R.string.txtTips), getString(R.string.cancel), getString(R.string.delete),
                        () -> viewModel.disableDeviceDelay(new ControlLampDelayCallback(this), houseId, device.getId(), timingId),
                        null, false).show();
            }
            // When there is no timer, returning false leaves the press unconsumed, so releasing it
            // still counts as a normal click and opens the delay dialog.
            return delay > 0;
        });
    }

    @Override
    public void initData() {
        // Pushed OnOff changes for this device update the switch.
        LiveEventBus.get("property", String.class).observe(this, message -> {
            try {
                // The expected message is an object with "id" and "property", where "property" is
                // itself a JSON string with "code" and "val". For example, code "OnOff" with val
                // "1" calls showState(true); any val except "0" counts as on.
                JSONObject jsonObject = new JSONObject(message);
                String property = jsonObject.optString("property");
                if (StringUtils.isNotEmpty(property) && jsonObject.optString("id").equals(device.getId())) {
                    JSONObject jsonObject1 = new JSONObject(property);
                    String val = jsonObject1.optString("val");
                    if (jsonObject1.optString("code").equals("OnOff") && StringUtils.isNotEmpty(val)) {
                        showState(!val.equals("0"));
                    }
                }
            } catch (JSONException e) {
                // Malformed messages are only logged and ignored.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, so a timer changed elsewhere is shown when the user returns.
        // Errors and non-200 replies leave the current text and fields unchanged.
        viewModel.loadDeviceDelay(new Callback<BaseDataBean<DeviceDelayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDelayBean> data) {
                if (data.getCode() == 200) {
                    // The id is kept even when the timer is off, so the next confirm updates that
                    // record instead of creating a second one.
                    timingId = data.getData().getId();
                    delay = data.getData().getDelay();
                    // A countdown starts only for a nonzero length that is not marked disabled
                    // (1).
                    if (delay != 0 && data.getData().getDisabled() != 1) {
                        // Any OnOff value except "0" means the timer will switch the lamp on.
                        delayOn = !"0".equals(data.getData().getOnOff());
                        startCountdownFor(delay, delayOn);
                    } else {
                        // With no active timer, the dialog defaults to the action opposite to the
                        // lamp's current state.
                        delayOn = !switchOn;
                        timing.setText(getString(R.string.show_countdown));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, houseId, device.getId());
    }

    /**
     * Records the state that the toggle reads and redraws the switch. It is called from the first
     * load, from pushed events and from confirmed commands.
     */
    public final void showState(boolean on) {
        switchOn = on;
        switch_rl.setBackground(getDrawable(on ? R.drawable.shape_lamp_bg : R.drawable.shape_lamp_bg_on));
        Glide.with(this).load(on ? R.mipmap.on : R.mipmap.off).into(switch_iv);
    }

    public final void sendDeviceProperty(String code, String value) {
        // Errors and non-200 replies leave the screen as it was; on code 200 only the value "1" is
        // shown as on.
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> data) {
                if (data.getCode() == 200) {
                    showState(value.equals("1"));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, houseId, device.getId(), new SetDeviceTypeJson(code, value));
    }

    /**
     * Replaces any running countdown and shows hh:mm:ss plus the action it will take.
     */
    public final void startCountdownFor(int duration, boolean on) {
        // Cancelling first stops two timers from writing to the same text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        String state = getString(on ? R.string.timing_on : R.string.timing_off);
        // duration is in milliseconds, and the text is refreshed once a second.
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millis) {
                // For example, 5400000 ms left gives 5400 s, which shows as 01:30:00.
                long seconds = millis / 1000;
                timing.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60) + state);
            }

            @Override
            public void onFinish() {
                timing.setText("00s" + state);
            }
        };
        countDownTimer.start();
    }

    /**
     * Bottom dialog for an hour and minute delay and the on/off action, as in SwitchAc.
     */
    public final void showDelayDialog() {
        // A new dialog is built each time it opens, so it always starts from the current fields.
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View content = LayoutInflater.from(context).inflate(R.layout.content_delay_dialog, null);
        dialog.setContentView(content);
        TextView cancel = content.findViewById(R.id.cancel);
        TextView confirm = content.findViewById(R.id.confirm);
        TextView tips = content.findViewById(R.id.tips);
        Switch ctrl_switch = content.findViewById(R.id.ctrl_switch);
        ctrl_switch.setChecked(delayOn);

        List<String> hours = new ArrayList<>();
        List<String> minutes = new ArrayList<>();
        // One loop builds both wheels: 24 hour entries (00–23) and 60 minute entries (00–59), each
        // padded to two digits.
        for (int i = 0; i < 60; i++) {
            String num = i < 10 ? "0" + i : "" + i;
            if (i < 24) {
                hours.add(num + getString(R.string.hour));
            }
            minutes.add(num + getString(R.string.minute));
        }
        // The wheels start at the current timer. For example, delay 5400000 gives hour
        // 5400000/3600/1000 = 1 and minute (5400000 − 3600000)/1000/60 = 30.
        selectedDelay = delay;
        selectedHour = delay / 3600 / 1000;
        selectedMinute = (delay - selectedHour * 3600 * 1000) / 1000 / 60;
        showDelayTips(tips, ctrl_switch.isChecked());

        OptionsPickerView picker = content.findViewById(R.id.pickerOptions);
        picker.setData(hours, minutes);
        picker.setVisibleItems(5);
        picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        picker.setNormalItemTextColor(Color.parseColor("#808080"));
        picker.setResetSelectedPosition(true);
        picker.setDrawSelectedRect(true);
        picker.setTextSize(16f, true);
        picker.setLineSpacing(20f, true);
        picker.setDividerCap(Paint.Cap.ROUND);
        picker.setOpt1SelectedPosition(selectedHour);
        picker.setOpt2SelectedPosition(selectedMinute);
        picker.setOnOptionsSelectedListener((opt1Index, opt1Val, opt2Index, opt2Val, opt3Index, opt3Val) -> {
            // For example, hour index 2 and minute index 15 give (7200 + 900) × 1000 = 8100000 ms.
            selectedDelay = (opt1Index * 60 * 60 + opt2Index * 60) * 1000;
            selectedHour = opt1Index;
            selectedMinute = opt2Index;
            showDelayTips(tips, ctrl_switch.isChecked());
        });
        ctrl_switch.setOnCheckedChangeListener((buttonView, isChecked) -> showDelayTips(tips, isChecked));

        cancel.setOnClickListener(v -> {
            // Cancel throws away the picker's choice; delay and delayOn stay as they were.
            selectedDelay = delay;
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        confirm.setOnClickListener(v -> {
            // A zero-length timer is rejected.
            if (selectedHour == 0 && selectedMinute == 0) {
                CustomToast.showText(context, getString(R.string.please_set_delay_time));
                return;
            }
            // The local fields are set before the server replies.
            delayOn = ctrl_switch.isChecked();
            delay = selectedDelay;
            DeviceDelayJson json = new DeviceDelayJson(delay, 0, delayOn ? "1" : "0");
            // Without a stored timer id a new timer is created; otherwise the existing one is
            // updated under its id.
            if (StringUtils.isEmpty(timingId)) {
                viewModel.createDeviceDelay(new ControlLampSwitchCallback(this, ctrl_switch), houseId, device.getId(), json);
            } else {
                viewModel.updateDeviceDelay(new ControlLampSwitchNoIdCallback(this, ctrl_switch), houseId, device.getId(), timingId, json);
            }
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // Puts the dialog at the bottom of the screen, full width, with the height of its content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Touching outside does not close the dialog, so it can only end through Cancel or a valid
        // Confirm.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Fills the tips template with the selected hour, the selected minute and the on or off label.
     */
    public final void showDelayTips(TextView tips, boolean on) {
        tips.setText(String.format(getString(R.string.tips_delay_dialog), selectedHour, selectedMinute, getString(on ? R.string.on : R.string.off)));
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
        // Cancelling here stops ticks from writing to the views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * These static helpers read and write the timer fields, and start a countdown, on a given
     * instance from outside the class.
     */
    public static CountDownTimer getCountDownTimer(ControlLampAc ac) {
        return ac.countDownTimer;
    }

    public static void setCountDownTimer(ControlLampAc ac, CountDownTimer timer) {
        ac.countDownTimer = timer;
    }

    public static int getDelay(ControlLampAc ac) {
        return ac.delay;
    }

    public static void setDelay(ControlLampAc ac, int delay) {
        ac.delay = delay;
    }

    public static void setTimingId(ControlLampAc ac, String timingId) {
        ac.timingId = timingId;
    }

    public static void startCountdownFor(ControlLampAc ac, int duration, boolean on) {
        ac.startCountdownFor(duration, on);
    }
}
