/*
 * Shows and controls one dimmable lamp. It reads the device passed in the launching intent,
 * reflects its on/off state, hosts a brightness tab and a scene tab, and manages a single delay
 * timer for the device. A switch tap goes through sendDeviceProperty, and the UI flips only on a
 * 200 reply. Pushes on the "property" event bus also flip the UI when they name this device's id.
 * The timer is loaded on every resume, edited in a bottom dialog and shown by a CountDownTimer.
 * switchOn, delay, delayOn and delayId are the state these paths share.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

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
import com.priralia.onlink.view.fragment.home.DimmingBrightFg;
import com.priralia.onlink.view.fragment.home.LampSceneFg;
import com.priralia.onlink.widget.tablayout.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zyyoona7.picker.OptionsPickerView;

import com.lxj.xpopup.XPopup;
import com.bumptech.glide.Glide;
import app.base.recycler.TabPagerAdapter;
import app.base.http.Callback;
import app.lamp.callback.DimmingDelayCallback;
import app.lamp.callback.DimmingSwitchCallback;
import app.lamp.callback.DimmingSwitchNoIdCallback;
import app.base.ui.BaseFragment;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import popup.MenuPopupWindow;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DimmingAc extends BaseAc {

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.scene_ll)
    public LinearLayout scene_ll;
    @BindView(R.id.close_ll)
    public RelativeLayout close_ll;
    @BindView(R.id.switch_rl)
    public RelativeLayout switch_rl;
    @BindView(R.id.switch_iv)
    public ImageView switch_iv;
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.timing)
    public TextView timing;
    @BindView(R.id.icon_tips)
    public ImageView icon_tips;

    public TabPagerAdapter fragmentAdapter;
    public List<String> tabTitles = new ArrayList<>();
    public List<BaseFragment> tabFragments = new ArrayList<>();
    /**
     * Read from the "deviceBean" intent extra in initView. Its id keys every request below and the
     * event-bus filter.
     */
    public HomeDeviceBean.RecordsBean device;

    public SmartHomeViewModel viewModel;
    /**
     * Mirrors the lamp's last known state. The switch click sends the opposite value, and onResume
     * uses it to preset delayOn when no timer runs.
     */
    public boolean switchOn = true;
    /**
     * True when the timer turns the lamp on, false when it turns it off. It presets the dialog
     * switch and picks the countdown label.
     */
    public boolean delayOn = true;
    public int selectedHour, selectedMinute;//已选择的时,分
    /**
     * Delay picked in the open dialog, in milliseconds. It is copied into delay only on confirm.
     */
    public int selectedDelay;
    /**
     * Current delay in milliseconds, from the server or the last confirm. 0 means no timer, which
     * also turns the long-press delete off.
     */
    public int delay = 0;
    /**
     * At most one instance runs: startCountDown cancels the previous one, and onDestroy cancels it
     * so ticks stop touching views.
     */
    public CountDownTimer countDownTimer;
    /**
     * Server id of the device's delay record. When it is empty, confirming creates a record;
     * otherwise it updates this one.
     */
    public String delayId;

    @OnClick({R.id.back, R.id.setIn_btn, R.id.switch_rl, R.id.timing})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.setIn_btn:
                Bundle deviceinfo = new Bundle();
                deviceinfo.putString("deviceId", device.getId());
                // onActivityResult finishes this screen when request code 100 comes back.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, deviceinfo);
                break;
            case R.id.switch_rl:
                // Sends the opposite of switchOn. The icon and background change only when the
                // request succeeds.
                if (switchOn) {
                    sendDeviceProperty("OnOff", "0");
                } else {
                    sendDeviceProperty("OnOff", "1");
                }
                break;
            case R.id.timing:
                showDelayDialog();
                break;
        }
    }

    @Override
    public void initData() {
        // Pushed messages are JSON carrying an id and a nested "property" object (or its string
        // form) with code and val. Only an OnOff change for this device's id is applied: "0" shows
        // off, and any other non-empty value shows on. The observer is tied to this activity's
        // lifecycle.
        LiveEventBus
                .get("property", String.class)
                .observe(this, new Observer<String>() {
                    //observe()订阅消息
                    @Override
                    public void onChanged(String message) {
                        //收到消息后的动作，方法被回调
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            String property = jsonObject.optString("property");
                            String id = jsonObject.optString("id");

                            if (StringUtils.isNotEmpty(property)) {
                                JSONObject jsonObject1 = new JSONObject(property);
                                String code = jsonObject1.optString("code");//属性
                                String val = jsonObject1.optString("val");//值

                                if (StringUtils.isNotEmpty(id)
                                        && StringUtils.isNotEmpty(code)
                                        && StringUtils.isNotEmpty(val)) {
                                    if (id.equals(device.getId())
                                            && code.equals("OnOff")) {
                                        if (val.equals("0")) {
                                            showOff();
                                        } else {
                                            showOn();
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed message is only logged, and the UI keeps its state.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // Everything below dereferences this bean, so the extra must be present.
        device = getIntent().getParcelableExtra("deviceBean");
        icon_tips.setVisibility(View.VISIBLE);
        initTipsPopup();

        // Maps the raw OnOff value to its label through the property's item list. Only the label
        // "On" shows the lamp as on, so a null or unmatched value falls back to off.
        String val = "";
        //根据状态显示背景
        for (HomeDeviceBean.RecordsBean.PropertiesBean bean : device.getProperties()) {
            if (bean.getCode().equals("OnOff")) {
                for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean itemsBean : bean.getItems()) {
                    if (bean.getVal() != null && bean.getVal().equals(itemsBean.getKey())) {
                        val = itemsBean.getVal();
                        break;
                    }
                }
            }
        }
        if (val.equals("On")) {
            showOn();
        } else {
            showOff();
        }
        center_tv.setText(device.getName());

        fragmentAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabTitles.add(getString(R.string.lamp));
        tabTitles.add(getString(R.string.txtScene));


        // Titles and fragments are paired by index, so both lists must keep the same length and
        // order.
        tabFragments.add(new DimmingBrightFg(device));
        tabFragments.add(new LampSceneFg(device.getId()));

        TabLayout.Tab tab;
        for (int i = 0; i < tabFragments.size(); i++) {
            tabFragments.get(i).setPageTitle(tabTitles.get(i));
            //添加tab选项卡
            tab = tabLayout.newTab();
            tab.setText(tabTitles.get(i));
            tabLayout.addTab(tab);
        }
        fragmentAdapter.replaceTabs(tabFragments);
        fragmentAdapter.setTabs(tabFragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        // With two pages, a limit of 2 keeps both alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        tabLayout.setupWithViewPager(viewPager);


        // Long-pressing the timer text offers to delete the running timer. The press is then
        // consumed, so the click that opens the delay dialog does not follow.
        timing.setOnLongClickListener(v -> {
            // Only a running timer can be deleted. When delay is 0 the long press returns false,
            // so the normal click still opens the delay dialog.
            if (delay > 0) {
                XPopup.Builder builder = new XPopup.Builder(context);
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(false);
                builder.autoDismiss(true);

                builder.asConfirm(getString(R.string.delTiming),
                        getString(R.string.txtTips),
                        getString(R.string.cancel),
                        getString(R.string.delete),
                        () -> {
                            // Disables the record named by delayId. The reply goes to
                            // DimmingDelayCallback.
                            viewModel.disableDeviceDelay(new DimmingDelayCallback(DimmingAc.this), houseId, device.getId(), delayId);
                        }, null, false).show();
            }
            return delay > 0;
        });
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        // The model is also kept in viewModel, through which every request below is made.
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 closes this screen whatever resultCode is.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so no callback writes to views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_dimming;
    }

    public final void showOff() {
        // switchOn is set first, so the next switch click sends "1".
        switchOn = false;
        close_ll.setVisibility(View.VISIBLE);
        scene_ll.setVisibility(View.GONE);
        switch_rl.setBackground(getDrawable(R.drawable.shape_lamp_bg_on));
        Glide.with(this).load(R.mipmap.off).into(switch_iv);
    }

    public final void showOn() {
        // switchOn is set first, so the next switch click sends "0".
        switchOn = true;
        scene_ll.setVisibility(View.VISIBLE);
        close_ll.setVisibility(View.GONE);
        switch_rl.setBackground(getDrawable(R.drawable.shape_lamp_bg));
        Glide.with(this).load(R.mipmap.on).into(switch_iv);
    }

    public final void startCountDown(int duration, boolean on) {
        // Cancelling first ensures two timers never write the label at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Counts down duration milliseconds with one-second ticks, and on chooses the open or
        // shutdown label.
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateTimingText(millisUntilFinished, on);
            }

            @Override
            public void onFinish() {
                // When time runs out, the label shows zero seconds with the same open or shutdown
                // suffix.
                if (!on) {
                    timing.setText(
                            "00s" + getString(R.string.shutdown)
                    );
                } else {
                    timing.setText(
                            "00s" + getString(R.string.open)
                    );
                }

            }
        };
        countDownTimer.start();
        // Draws the label at once from the delay field instead of waiting for the first tick.
        // onResume passes delay itself as duration.
        updateTimingText(delay, on);
    }

    public final void sendDeviceProperty(String code, String value) {
        // For OnOff, a 200 reply switches the UI to the sent value ("1" on, anything else off).
        // Other codes and errors change nothing here.
        SetDeviceTypeJson json = new SetDeviceTypeJson(code, value);
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> data) {
                if (code.equals("OnOff")) {
                    if (data.getCode() == 200) {
                        if (value.equals("1")) {
                            showOn();
                        } else {
                            showOff();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, houseId, device.getId(), json);
    }

    /**
     * Formats remaining milliseconds as HH:MM:SS plus the action label. For example, 5,430,000 ms
     * gives h = 1, m = 30 and s = 30, so the label reads "01:30:30" followed by the open or
     * shutdown text. Partial seconds are cut off.
     */
    public final void updateTimingText(long milliUntilFinished, boolean on) {
        String text = "";
        String open = getString(R.string.open);
        String shutdown = getString(R.string.shutdown);
        if (!on) {
            text = shutdown;
        } else {
            text = open;
        }

        long ms = milliUntilFinished;
        int h = (int) ms / 1000 / 3600;
        int m = (int) ((ms - h * 3600 * 1000) / 60 / 1000);
        int s = (int) ((ms - h * 3600 * 1000 - m * 60 * 1000) / 1000);

        String hour = "";
        String min = "";
        String second = "";

        hour += h;
        min += m;
        second += s;

        // Pads single digits with a leading zero. Values of 10 or more are used as they are.
        if (h < 10) {
            hour = "0" + h;
        }
        if (m < 10) {
            min = "0" + m;
        }
        if (s < 10) {
            second = "0" + s;
        }
        timing.setText(hour + ":" + min + ":" + second + text);
    }

    public final void initTipsPopup() {
        // Builds the tips popup once, and icon_tips toggles it. The background dims to 0.7 while
        // it is shown, and the dismiss listener restores it however the popup closes.
        View contentView = getLayoutInflater().inflate(R.layout.lr_tips, null);
        // Measured up front so its width is known when placing it.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        MenuPopupWindow mW = new MenuPopupWindow((ViewGroup) contentView);

        mW.setNormalColor(Color.WHITE);
        mW.setPressedColor(0x22000000);
        float menuWidth = contentView.getMeasuredWidth();

        icon_tips.setOnClickListener(v -> {
            if (mW.isShowing()) {
                mW.dismiss();
            } else {
                setBackgroundAlpha(0.7f);
                // The x offset is icon width + 40 - menu width. For example, a 60 px icon and a
                // 200 px menu give 60 + 40 - 200 = -100.
                mW.showAt(icon_tips, (int) ((icon_tips.getWidth()) - (-40) - menuWidth), 0);
            }
        });

        mW.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    /**
     * 延时
     */
    public final void showDelayDialog() {
        // Bottom dialog for choosing 0 to 23 hours, 0 to 59 minutes, and whether the timer turns
        // the lamp on or off. Nothing is sent until confirm.
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_delay, null);
        dialog.setContentView(content);

        TextView cancel = content.findViewById(R.id.cancel);
        TextView confirm = content.findViewById(R.id.confirm);
        TextView allTime = content.findViewById(R.id.allTime);
        Switch aSwitch = content.findViewById(R.id.delaySwitch);
        aSwitch.setChecked(delayOn);

        List<String> listLeft = new ArrayList<>();
        List<String> listCenter = new ArrayList<>();

        // Each row index equals its hour value, and the minute list works the same way, so picker
        // positions convert straight to time.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                listLeft.add("0" + i + getString(R.string.hour));
            } else
                listLeft.add("" + i + getString(R.string.hour));
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                listCenter.add("0" + i + getString(R.string.minute));
            } else
                listCenter.add("" + i + getString(R.string.minute));
        }

        // Preselects the current delay. For example, 5,400,000 ms gives hour 1 and minute 30; any
        // seconds are dropped.
        selectedDelay = delay;
        selectedHour = delay / 3600 / 1000;
        selectedMinute = (delay - selectedHour * 3600 * 1000) / 1000 / 60;

        // The summary's last argument depends on the switch state. The picker and switch listeners
        // repeat the same choice.
        if (aSwitch.isChecked()) {
            allTime.setText(String.format(getString(R.string.On1), selectedHour, selectedMinute, getString(R.string.off)));
        } else {
            allTime.setText(String.format(getString(R.string.On1), selectedHour, selectedMinute, getString(R.string.on)));
        }

        OptionsPickerView picker1 = content.findViewById(R.id.opv_c);
        picker1.setData(listLeft, listCenter);
        picker1.setVisibleItems(5);
        picker1.setSelectedRectColor(Color.parseColor("#EFEEEF"));    // 选段矩形背景色
        picker1.setNormalItemTextColor(Color.parseColor("#808080"));  // 正常Item字体颜色
        picker1.setResetSelectedPosition(true);
        picker1.setDrawSelectedRect(true);
        picker1.setTextSize(16f, true);         // Item字体大小
        picker1.setLineSpacing(20f, true);
        picker1.setDividerCap(Paint.Cap.ROUND);        // 设置分割线两端形状
        picker1.setOpt1SelectedPosition(selectedHour);
        picker1.setOpt2SelectedPosition(selectedMinute);
        picker1.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            // Turns positions into milliseconds. For example, 2 h 15 min gives (7200 + 900) * 1000
            // = 8,100,000.
            @Override
            public void onOptionsSelected(int opt1Position, String opt1, int opt2Position, String opt2, int opt3Position, String opt3) {
                //opt1Position对应的是position1的下标
                selectedDelay = (opt1Position * 60 * 60 + opt2Position * 60) * 1000;
                selectedHour = opt1Position;
                selectedMinute = opt2Position;
                if (aSwitch.isChecked()) {
                    allTime.setText(String.format(getString(R.string.On1), selectedHour, selectedMinute, getString(R.string.off)));
                } else {
                    allTime.setText(String.format(getString(R.string.On1), selectedHour, selectedMinute, getString(R.string.on)));
                }
            }
        });


        aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                allTime.setText(String.format(getString(R.string.On1), selectedHour, selectedMinute, getString(R.string.off)));
            } else {
                allTime.setText(String.format(getString(R.string.On1), selectedHour, selectedMinute, getString(R.string.on)));
            }
        });

        cancel.setOnClickListener(v -> {
            // Cancel throws away the pick. delay, delayOn and delayId keep their values.
            selectedDelay = delay;
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        confirm.setOnClickListener(v -> {
            // A zero delay is refused with a toast, and the dialog stays open.
            if (selectedHour == 0 && selectedMinute == 0) {
                CustomToast.showText(context, getString(R.string.please_set_time));
            } else {
                // State is committed before the request is sent, so delay and delayOn hold the new
                // choice whatever the reply.
                delayOn = aSwitch.isChecked();
                delay = selectedDelay;
                String onOff;

                // The switch maps to "1" (turn on) or "0" (turn off) in the request body.
                if (aSwitch.isChecked()) {
                    onOff = "1";
                } else {
                    onOff = "0";
                }

                DeviceDelayJson json = new DeviceDelayJson(delay, 0, onOff);

                // With no known record id a new delay is created; otherwise the existing record is
                // updated. Both callbacks get the activity and the switch.
                if (StringUtils.isEmpty(delayId)) {
                    viewModel.createDeviceDelay(new DimmingSwitchCallback(DimmingAc.this, aSwitch), houseId, device.getId(), json);
                } else {
                    viewModel.updateDeviceDelay(new DimmingSwitchNoIdCallback(DimmingAc.this, aSwitch), houseId, device.getId(), delayId, json);
                }
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        // Taps outside do not close it, so only cancel, confirm or the back key dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. A 200 reply stores the record id and delay. A nonzero delay that
        // is not disabled restarts the countdown, and onOff "0" means the timer turns the lamp
        // off. Otherwise the label shows no delay, and delayOn defaults to the opposite of the
        // current switch state.
        viewModel.loadDeviceDelay(new Callback<BaseDataBean<DeviceDelayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDelayBean> data) {
                if (data.getCode() == 200) {
                    delayId = data.getData().getId();
                    delay = data.getData().getDelay();
                    if (data.getData().getDelay() != 0 && data.getData().getDisabled() != 1) {
                        //有定时器在计时中
                        if (data.getData().getOnOff().equals("0")) {
                            delayOn = false;
                        } else {
                            delayOn = true;
                        }
                        startCountDown(delay, delayOn);
                    } else {
                        //定时器没有在计时中
                        delayOn = !switchOn;
                        timing.setText(getString(R.string.noDelay));
                    }
                }
            }

            // On failure, the previous timer state and label stay as they were.
            @Override
            public void onError(Throwable e) {

            }
        }, houseId, device.getId());
    }

    /**
     * Static accessors that read or change a given instance's timer, delay and delayId.
     * restartCountDown replaces any running timer.
     */
    public static CountDownTimer getCountDownTimer(DimmingAc ac) {
        return ac.countDownTimer;
    }

    public static void setCountDownTimer(DimmingAc ac, CountDownTimer timer) {
        ac.countDownTimer = timer;
    }

    public static int getDelay(DimmingAc ac) {
        return ac.delay;
    }

    public static void setDelay(DimmingAc ac, int delay) {
        ac.delay = delay;
    }

    public static void setDelayId(DimmingAc ac, String delayId) {
        ac.delayId = delayId;
    }

    public static void restartCountDown(DimmingAc ac, int duration, boolean on) {
        ac.startCountDown(duration, on);
    }
}
