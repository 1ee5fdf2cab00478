/*
 * Controls one sliding window device: it shows the device's open percentage on a SlideWindowView,
 * sends open, stop, close and percentage commands through SmartHomeViewModel, and manages one
 * delayed on/off action with a countdown label. initData reads deviceBean, which initView loads
 * from the launching intent, so initView has to run first. The open and close buttons start a
 * Timer whose ticks post to a Handler that moves the shown progress one percent at a time, while
 * pushes on the "property" event bus overwrite it. Delay state (delay, delayId, isOn) is loaded
 * from the server, edited in a bottom picker dialog and exposed through static accessors that take
 * the activity as an argument.
 */
package com.priralia.onlink.view.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;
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
import com.priralia.onlink.widget.SlideWindowView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.home.callback.SlideWindowDelayCallback;
import app.home.callback.SlideWindowIdCallback;
import app.home.callback.SlideWindowSwitchCallback;
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SlideWindowView.OnTouchListener so that releasing the slider reports the final
 * percentage to the device.
 */
public class SlideWindowAc extends BaseAc implements SlideWindowView.OnTouchListener {

    @BindView(R.id.slide_view)
    public SlideWindowView slide_view;

    @BindView(R.id.progress_tv)
    public TextView progress_tv;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.timing)
    public TextView timing;

    /**
     * Delay length in milliseconds, where 0 means no delay is set; it seeds both the countdown
     * label and the picker's starting position.
     */
    private int delay = 0;
    /**
     * isOn is the action (turn on or off) the delay performs; wasOn is never reassigned in this
     * class, so the no-delay branch of initData always leaves isOn false.
     */
    private boolean wasOn = true, isOn = true;
    private CountDownTimer countDownTimer;

    private SmartHomeViewModel viewModel;

    private HomeDeviceBean.RecordsBean deviceBean;

    /**
     * Server id of the existing delay; while it is empty, confirming the picker creates a new
     * delay instead of updating one.
     */
    private String delayId;

    /**
     * Timer driving the open/close animation; the open, stop and close handlers each cancel the
     * previous one first, and the handler drops it at the end of its run.
     */
    private Timer timer;

    /**
     * Last progress reported by slide_view's progress listener; the handler steps from it and
     * onTouch sends it.
     */
    private int percentage;

    /**
     * Draft values edited by the picker dialog; they are copied into delay and isOn only when the
     * user confirms.
     */
    private int selectedHour, selectedMinute;
    private int pendingDelay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_slide_window;
    }

    // Steps the shown progress by one percent: message 0 opens, message 1 closes
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the looper of the thread that created the activity, so Timer ticks from a
            // background thread change the views here. Each message moves one percent and cancels
            // the Timer once percentage reaches 100 or 0; at a 33 ms period a full run from 0 to
            // 100 takes about 3.3 s.
            switch (msg.what) {

                case 0:
                    if (percentage == 100) {
                        if (timer != null) timer.cancel();
                        timer = null;
                    } else {
                        slide_view.setProgressAnimated(percentage + 1, 0);
                    }
                    break;

                case 1:
                    if (percentage == 0) {
                        if (timer != null) timer.cancel();
                        timer = null;
                    } else {
                        slide_view.setProgressAnimated(percentage - 1, 0);
                    }
                    break;

                default:
                    break;

            }
        }
    };

    /**
     * Replaces any running countdown with one that ticks every second and rewrites the timing
     * label; when it finishes, the label shows zero seconds plus the on or off wording.
     */
    private void startCountdown(int millisInFuture, boolean turnOn) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateTimingText(millisUntilFinished, turnOn);
            }

            @Override
            public void onFinish() {
                if (!turnOn) {
                    timing.setText("00s" + getString(R.string.timing_off));
                } else {
                    timing.setText("00s" + getString(R.string.timing_on));
                }
            }
        };

        countDownTimer.start();
        // Writes the label at once from the delay field instead of waiting for the first tick.
        updateTimingText(delay, turnOn);
    }

    /**
     * Formats milliseconds as hh:mm:ss followed by the on/off wording, padding each part below 10
     * with a zero. For 3,725,000 ms: hours = 1, minutes = (3,725,000 - 3,600,000) / 60,000 = 2,
     * seconds = 5, shown as 01:02:05. Hours have no upper cap.
     */
    private void updateTimingText(long millisUntilFinished, boolean turnOn) {
        String state = turnOn ? getString(R.string.timing_on) : getString(R.string.timing_off);
        // The cast applies to millisUntilFinished before the division, so the value has to fit in
        // an int.
        int hours = (int) millisUntilFinished / 1000 / 3600;
        int minutes = (int) ((millisUntilFinished - hours * 3600 * 1000) / (60 * 1000));
        int seconds = (int) ((millisUntilFinished - hours * 3600 * 1000 - minutes * 60 * 1000) / 1000);

        String hourStr = hours + "";
        String minuteStr = minutes + "";
        String secondStr = seconds + "";

        if (hours < 10) {
            hourStr = "0" + hours;
        }

        if (minutes < 10) {
            minuteStr = "0" + minutes;
        }

        if (seconds < 10) {
            secondStr = "0" + seconds;
        }

        timing.setText(hourStr + ":" + minuteStr + ":" + secondStr + state);
    }


    /**
     * Sends one property of this device, as a key and string value, to the server. The response
     * changes no UI, so the screen neither waits for it nor rolls back when it fails.
     */
    private void sendDeviceState(String key, String value) {
        SetDeviceTypeJson typeJson = new SetDeviceTypeJson(key, value);
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {

            @Override
            public void onSuccess(BaseDataBean<String> data) {
                if (key.equals("OnOff")) {
                    if (data.getCode() == 200) {
                        if (value.equals("1")) {
                        } else {
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {

            }

        }, houseId, deviceBean.getId(), typeJson);
    }

    /**
     * Builds a bottom dialog with an hour/minute picker and an on/off switch, and previews the
     * chosen delay in show_txt.
     */
    private void showDelayPicker() {
        final Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_time_dialog, null);
        dialog.setContentView(view);

        final TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        final TextView tv_confim = view.findViewById(R.id.tv_confim);
        final TextView show_txt = view.findViewById(R.id.show_txt);
        final Switch open_switch = view.findViewById(R.id.open_switch);

        open_switch.setChecked(isOn);

        // 24 hour entries and 60 minute entries, so a picker index equals the hour or minute it
        // shows.
        List<String> hours = new ArrayList<>();
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i + getString(R.string.hour));
            } else {
                hours.add(i + getString(R.string.hour));
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i + getString(R.string.minute));
            } else {
                minutes.add(i + getString(R.string.minute));
            }
        }

        // Seeds the picker from the current delay; for 5,400,000 ms, hour = 1 and minute =
        // (5,400,000 - 3,600,000) / 60,000 = 30. Any leftover seconds are dropped.
        pendingDelay = delay;
        selectedHour = pendingDelay / 3600 / 1000;
        selectedMinute = (pendingDelay - selectedHour * 3600 * 1000) / (60 * 1000);

        if (open_switch.isChecked()) {
            String show = String.format(getString(R.string.delayed_detail), selectedHour, selectedMinute, getString(R.string.on));
            show_txt.setText(show);
        } else {
            String show = String.format(getString(R.string.delayed_detail), selectedHour, selectedMinute, getString(R.string.off));
            show_txt.setText(show);
        }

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
            // Indexes (2, 15) give (7,200 + 900) * 1000 = 8,100,000 ms; the largest choice is 23 h
            // 59 min.
            int delayTime = (opt1Index * 60 * 60 + opt2Index * 60) * 1000;
            pendingDelay = delayTime;
            selectedHour = opt1Index;
            selectedMinute = opt2Index;

            String show = "";
            if (open_switch.isChecked()) {
                show = String.format(getString(R.string.delayed_detail), selectedHour, selectedMinute, getString(R.string.on));
            } else {
                show = String.format(getString(R.string.delayed_detail), selectedHour, selectedMinute, getString(R.string.off));
            }
            show_txt.setText(show);
        });

        // Only the preview text changes here; isOn is set when the user confirms.
        open_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String show = "";
            if (isChecked) {
                show = String.format(getString(R.string.delayed_detail), selectedHour, selectedMinute, getString(R.string.on));
            } else {
                show = String.format(getString(R.string.delayed_detail), selectedHour, selectedMinute, getString(R.string.off));
            }

            show_txt.setText(show);

        });

        // Discards the draft so the next opening starts from the stored delay.
        tv_cancel.setOnClickListener(v -> {
            pendingDelay = delay;
            dialog.dismiss();
            setBackgroundAlpha(1.0F);
        });

        // Copies the switch and the draft delay into isOn and delay before the request is sent;
        // the callbacks receive the activity and the switch.
        tv_confim.setOnClickListener(v -> {
            isOn = open_switch.isChecked();
            delay = pendingDelay;

            String onOff = open_switch.isChecked() ? "1" : "0";
            DeviceDelayJson delayJson = new DeviceDelayJson(delay, 0, onOff);

            // An existing delay is updated, otherwise a new one is created
            if (!StringUtils.isEmpty(delayId)) {
                viewModel.updateDeviceDelay(new SlideWindowSwitchCallback(this, open_switch), houseId, deviceBean.getId(), delayId, delayJson);
            } else {
                viewModel.createDeviceDelay(new SlideWindowIdCallback(this, open_switch), houseId, deviceBean.getId(), delayJson);
            }

            dialog.dismiss();
            setBackgroundAlpha(1.0F);
        });


        // Anchors the dialog to the bottom of the screen at full width; a touch outside it does
        // not close it.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Sends the slider position only when the finger lifts, so a drag produces one request
        // rather than one per move.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            sendDeviceState("Percentage", percentage + "");
        }
    }

    @Override
    public void initData() {

        // On success it reapplies direction and percentage from deviceBean's properties, using the
        // same logic as initView, and does not read the response body.
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> data) {
                if (data.getCode() == 200) {

                    String direction = "";
                    List<HomeDeviceBean.RecordsBean.PropertiesBean> properties = deviceBean.getProperties();
                    for (HomeDeviceBean.RecordsBean.PropertiesBean properties1 : properties) {
                        // The Direction property's val is a key; the item with that key supplies
                        // the direction text.
                        if (properties1.getCode().equals("Direction")) {

                            for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean itemsBean : properties1.getItems()) {
                                if (properties1.getVal() != null) {
                                    if (properties1.getVal().equals(itemsBean.getKey())) {
                                        direction = itemsBean.getVal();
                                        break;
                                    }
                                }
                            }

                        } else if (properties1.getCode().equals("Percentage")) {

                            progress_tv.setText(properties1.getVal() + "%");
                            // Integer.parseInt throws on a null or non-numeric value.
                            slide_view.setProgress(Integer.parseInt(properties1.getVal()));

                        }
                    }

                    // Any direction other than Horizontal or Vertical leaves the view's mode
                    // unchanged.
                    switch (direction) {
                        case "Horizontal":
                            slide_view.setMode(SlideWindowView.Mode.LEFT);
                            break;
                        case "Vertical":
                            slide_view.setMode(SlideWindowView.Mode.UP);
                            break;
                    }

                }
            }

            @Override
            public void onError(Throwable ex) {

            }
        }, houseId, deviceBean.getId());

        viewModel.loadDeviceDelay(new Callback<BaseDataBean<DeviceDelayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDelayBean> data) {

                if (data.getCode() == 200) {

                    delayId = data.getData().getId();

                    delay = data.getData().getDelay();

                    // A delay counts as active only when it is nonzero and disabled is not 1;
                    // OnOff "0" means the delay turns the device off, and any other value means
                    // on.
                    if (data.getData().getDelay() != 0 && data.getData().getDisabled() != 1) {
                        if (data.getData().getOnOff().equals("0")) {
                            isOn = false;
                        } else {
                            isOn = true;
                        }
                        startCountdown(delay, isOn);
                    } else {
                        isOn = !wasOn;
                        timing.setText(getString(R.string.click_add_delayed));
                    }

                }

            }

            @Override
            public void onError(Throwable ex) {

            }
        }, houseId, deviceBean.getId());

        // Pushes arrive as JSON whose "property" field is itself a JSON string holding code and
        // val; only a Percentage for this device's id is applied. The observer is tied to this
        // activity's lifecycle.
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String property) {

                // Malformed JSON is logged and skipped; a non-numeric val throws
                // NumberFormatException, which this catch does not handle.
                try {
                    JSONObject object = new JSONObject(property);
                    String property11 = object.optString("property");
                    String id = object.optString("id");
                    if (StringUtils.isNotEmpty(property11)) {
                        JSONObject object1 = new JSONObject(property11);
                        String code = object1.optString("code");
                        String val = object1.optString("val");

                        if (StringUtils.isNotEmpty(id)
                                && StringUtils.isNotEmpty(code)
                                && StringUtils.isNotEmpty(val)) {
                            if (id.equals(deviceBean.getId())) {
                                if (code.equals("Percentage")) {
                                    slide_view.setProgress(Integer.parseInt(val));
                                    progress_tv.setText(val + "%");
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
    public void initView() {
        // The launching intent has to carry a "deviceBean" parcelable, or the next line throws.
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        title.setText(deviceBean.getName());

        String direction = "";
        List<HomeDeviceBean.RecordsBean.PropertiesBean> properties = deviceBean.getProperties();
        for (HomeDeviceBean.RecordsBean.PropertiesBean properties1 : properties) {
            if (properties1.getCode().equals("Direction")) {
                for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean itemsBean : properties1.getItems()) {
                    if (properties1.getVal() != null) {
                        if (properties1.getVal().equals(itemsBean.getKey())) {
                            direction = itemsBean.getVal();
                            break;
                        }
                    }
                }
            } else if (properties1.getCode().equals("Percentage")) {
                progress_tv.setText(properties1.getVal() + "%");
                slide_view.setProgress(Integer.parseInt(properties1.getVal()));
            }
        }

        switch (direction) {
            case "Horizontal":
                slide_view.setMode(SlideWindowView.Mode.LEFT);
                break;
            case "Vertical":
                slide_view.setMode(SlideWindowView.Mode.UP);
                break;
        }

        slide_view.setOnTouchListener(this);

        // Keeps the label and percentage in step with whatever progress the view reports.
        slide_view.setProgressListener(progress -> {
            progress_tv.setText(progress + "%");
            percentage = progress;
        });

        // Long-press offers to cancel an active delay; the press is then consumed, so the click
        // handler does not open the picker as well.
        timing.setOnLongClickListener(v -> {

            if (delay > 0) {

                XPopup.Builder builder = new XPopup.Builder(context);
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(false);
                builder.autoDismiss(true);
                builder.asConfirm(getString(R.string.tips), getString(R.string.delete_delay), getString(R.string.cancel), getString(R.string.confirm), () -> {

                    // Disables the delay on the server by delayId; the callback receives the
                    // activity.
                    viewModel.disableDeviceDelay(new SlideWindowDelayCallback(this), houseId, deviceBean.getId(), delayId);

                }, null, false).show();

            }

            return delay > 0;
        });
    }

    @OnClick({R.id.back, R.id.open, R.id.stop, R.id.close, R.id.settings, R.id.timing})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.open:
                // Cancels any animation in either direction, then steps the progress up every 33
                // ms and sends State 1.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (timer == null) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(0);
                        }
                    }, 0, 33);

                    sendDeviceState("State", "1");
                }
                break;
            case R.id.stop:
                // Freezes the shown progress where it is and sends State 2.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                sendDeviceState("State", "2");
                break;
            case R.id.close:
                // Same as open, but steps down every 34 ms and sends State 0.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (timer == null) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(1);
                        }
                    }, 0, 34);

                    sendDeviceState("State", "0");
                }

                break;
            case R.id.settings:
                // Opens device settings for this device id and expects a result.
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", deviceBean.getId());
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;

            case R.id.timing:
                showDelayPicker();
                break;

        }

    }


    @Override
    public ViewModel initViewModel() {
        // Activity-scoped view model; the instance is also kept in viewModel for every request in
        // this class.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 100 closes this screen, whatever resultCode holds.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops both timers so that no new ticks reach the views after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    /**
     * Static accessors that take the activity as a parameter let code outside the class read and
     * change its private countdown and delay state.
     */
    public static CountDownTimer getCountDownTimer(SlideWindowAc ac) {
        return ac.countDownTimer;
    }

    public static void setCountDownTimer(SlideWindowAc ac, CountDownTimer timer) {
        ac.countDownTimer = timer;
    }

    public static int getDelay(SlideWindowAc ac) {
        return ac.delay;
    }

    public static void setDelay(SlideWindowAc ac, int delay) {
        ac.delay = delay;
    }

    public static void setDelayId(SlideWindowAc ac, String delayId) {
        ac.delayId = delayId;
    }

    /**
     * Starts a countdown on the given activity and replaces any one that is running.
     */
    public static void callStartCountdown(SlideWindowAc ac, int millisInFuture, boolean turnOn) {
        ac.startCountdown(millisInFuture, turnOn);
    }
}
