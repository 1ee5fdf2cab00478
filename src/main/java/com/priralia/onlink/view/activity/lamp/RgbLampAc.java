/*
 * Shows and controls one colour lamp passed in the launching intent: an on/off switch, a pager of
 * brightness, colour and scene pages, and a delayed on/off timer. initView reads the device's
 * properties to build the tabs and the first on/off display. Later, pushed "property" events and
 * successful switch requests call showOn or showOff, which keep the isOn field and the visible
 * panels in step. onResume fetches the device's delay record into deviceRecordId, delay and
 * switchOn, and when a delay is active it runs a CountDownTimer that rewrites the timing label
 * every second. The timing dialog edits a working copy of the delay in the picked fields and
 * copies it back into delay and switchOn only on confirm, then creates or updates the server
 * record depending on whether deviceRecordId is set.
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
import com.priralia.onlink.view.fragment.home.RgbLightFg;
import com.priralia.onlink.widget.tablayout.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.recycler.TabPagerAdapter;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.lamp.callback.RgbDelayCallback;
import app.lamp.callback.RgbSwitchCallback;
import app.lamp.callback.RgbSwitchNoIdCallback;
import app.base.ui.BaseFragment;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import app.base.http.Callback;
import popup.MenuPopupWindow;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RgbLampAc extends BaseAc {
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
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
    /**
     * Assigned in initViewModel and used for every server call on this screen.
     */
    public SmartHomeViewModel viewModel;
    public TabPagerAdapter pagerAdapter;
    /**
     * tabTitles and fragments are parallel lists: index i of each describes the same pager page,
     * and the scene page is always last.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<BaseFragment> fragments = new ArrayList<>();
    public HomeDeviceBean.RecordsBean device;
    /**
     * The on/off state the screen currently shows; only showOn and showOff change it, and the
     * switch click sends the opposite value.
     */
    public boolean isOn = true;

    /**
     * Id of the delay record loaded in onResume; while it is empty, confirming the timing dialog
     * creates a record instead of updating one.
     */
    public String deviceRecordId;
    /**
     * The action the delay will perform (true turns the lamp on); it seeds the dialog's switch.
     */
    public boolean switchOn = true;
    /**
     * Delay in milliseconds, as last loaded or confirmed; a value above zero enables the
     * long-press cancel on the timing label.
     */
    public int delay = 0;
    public CountDownTimer countDownTimer;

    /**
     * Working values while the timing dialog is open, kept in step by the picker listener and
     * committed only by the OK button.
     */
    public int pickedDelayMs;
    public int pickedHours;
    public int pickedMinutes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rgb_lamp;
    }

    @Override
    public void initData() {
        // Each event is a JSON string with an "id" and a "property" field, which itself holds a
        // JSON string with "code" and "val"; malformed JSON is printed and otherwise ignored.
        LiveEventBus.get("property", String.class)
                .observe(this, s -> {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String property = jsonObject.optString("property");
                        String id = jsonObject.optString("id");
                        if (StringUtils.isNotEmpty(property)) {
                            JSONObject propertyJsonObject = new JSONObject(property);
                            String code = propertyJsonObject.optString("code");
                            String val = propertyJsonObject.optString("val");
                            if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                                // Only OnOff changes for the device shown here are applied; device
                                // must already be set by initView when an event arrives.
                                if (id.equals(device.getId()))
                                    if (code.equals("OnOff")) {
                                        // Any value other than "0" counts as on.
                                        if (val.equals("0"))
                                            showOff();
                                        else
                                            showOn();
                                    }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void initView() {
        // The device comes from the "deviceBean" extra and is dereferenced at once, so the
        // launching intent must supply it.
        device = getIntent().getParcelableExtra("deviceBean");
        icon_tips.setVisibility(View.VISIBLE);
        initTipsPopup();
        String val = "";
        // Properties are walked in their given order, so that order decides whether the brightness
        // or colour tab comes first; a property with neither code adds no page.
        for (HomeDeviceBean.RecordsBean.PropertiesBean property : device.getProperties()) {
            if (property.getCode().equals("OnOff")) {
                for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean item : property.getItems()) {
                    // Maps the raw OnOff value to its label through the property's items: the item
                    // whose key equals the value supplies the label, and the first match wins.
                    if (property.getVal() != null && property.getVal().equals(item.getKey())) {
                        val = item.getVal();
                        break;
                    }
                }
            } else if (property.getCode().equals("Brightness")) {
                tabTitles.add(getString(R.string.brightness));
                fragments.add(new DimmingBrightFg(device));
            } else if (property.getCode().equals("Color")) {
                tabTitles.add(getString(R.string.colored_light));
                fragments.add(new RgbLightFg(device));
            }
        }
        // A label of "On" shows the lamp on; any other label, or no matching item (val still ""),
        // shows it off.
        if (val.equals("On")) {
            showOn();
        } else
            showOff();
        center_tv.setText(device.getName());
        // 实例化TabPagerAdapter
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // 场景页
        tabTitles.add(getString(R.string.scene));
        // The scene page is added for every device, after any brightness or colour pages.
        fragments.add(new LampSceneFg(device.getId()));
        // Gives each fragment its title and creates one tab per page, in the same order as the
        // fragments list.
        for (int i = 0; i < tabTitles.size(); i++) {
            // 设置Fragment对应的tab名称
            fragments.get(i).setPageTitle(tabTitles.get(i));
            // 添加tab
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles.get(i));
            tabLayout.addTab(tab);
        }
        // 刷新tabs
        pagerAdapter.replaceTabs(fragments);
        // 设置tabs
        pagerAdapter.setTabs(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The offscreen limit equals the page count, so no page is destroyed while swiping between
        // them.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        tabLayout.setupWithViewPager(viewPager);
        timing.setOnLongClickListener(v -> {
            // The long press only offers to cancel when a timer is set, and then consumes the press
            // so that the normal click does not also run.
            if (delay > 0) {
                XPopup.Builder builder = new XPopup.Builder(context);
                builder.dismissOnBackPressed(Boolean.TRUE);
                builder.dismissOnTouchOutside(Boolean.FALSE);
                builder.autoDismiss(true);
                // On confirm, the delay record named by deviceRecordId is disabled, and
                // RgbDelayCallback handles the reply.
                builder.asConfirm(getString(R.string.tips),
                                getString(R.string.delete_delay),
                                getString(R.string.cancel),
                                getString(R.string.confirm),
                                () -> viewModel.disableDeviceDelay(new RgbDelayCallback(this),
                                        houseId,
                                        device.getId(),
                                        deviceRecordId),
                                null, false).show();
            }
            return delay > 0;
        });
    }

    /**
     * 关灯
     */
    public final void showOff() {
        // isOn changes before the views, so the next switch click sends "1".
        isOn = false;
        close_ll.setVisibility(View.VISIBLE);
        scene_ll.setVisibility(View.GONE);
        switch_rl.setBackground(getDrawable(R.drawable.drawable_rgb_lamp_ac_8c));
        Glide.with(this).load(R.mipmap.mipmap_rgb_lamp_ac_2e).into(switch_iv);
    }

    /**
     * 开灯
     */
    public final void showOn() {
        isOn = true;
        scene_ll.setVisibility(View.VISIBLE);
        close_ll.setVisibility(View.GONE);
        switch_rl.setBackground(getDrawable(R.drawable.drawable_rgb_lamp_ac_8b));
        Glide.with(this).load(R.mipmap.mipmap_rgb_lamp_ac_2f).into(switch_iv);
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    /**
     * Reached through the debouncing listeners set up in RgbLampAc_ViewBinding.
     */
    @OnClick({R.id.back, R.id.switch_rl, R.id.timing, R.id.settings})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.settings:
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", device.getId());
                // The result returns through onActivityResult.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
            case R.id.switch_rl:
                // Sends the opposite of the displayed state; the display changes only after
                // sendOnOff sees a successful reply.
                if (isOn)
                    sendOnOff("OnOff", "0");
                else
                    sendOnOff("OnOff", "1");
                break;
            case R.id.timing:
                showTimingDialog();
                break;
            default:
                break;
        }
    }

    public final void sendOnOff(final String key, final String val) {
        SetDeviceTypeJson json = new SetDeviceTypeJson(key, val);
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> baseDataBean) {
                if (key.equals("OnOff")) {
                    // Only a reply code of 200 updates the display; other codes and errors leave
                    // the previous state showing.
                    if (baseDataBean.getCode() == 200) {
                        if (val.equals("1"))
                            showOn();
                        else
                            showOff();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, houseId, device.getId(), json);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 closes this screen whatever the resultCode is.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer write to the timing label after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the label is current again after returning from the
        // settings screen or elsewhere.
        viewModel.loadDeviceDelay(new Callback<BaseDataBean<DeviceDelayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
                if (baseDataBean.getCode() == 200) {
                    deviceRecordId = baseDataBean.getData().getId();
                    delay = baseDataBean.getData().getDelay();
                    // With no active delay, the dialog defaults to toggling the current state: for
                    // example, if the lamp shows on, switchOn becomes false and the dialog offers
                    // "off".
                    if (baseDataBean.getData().getDelay() == 0 || baseDataBean.getData().getDisabled() == 1) {
                        switchOn = !isOn;
                        timing.setText(getString(R.string.click_add_delayed));
                        return;
                    }
                    // "0" means the delay turns the lamp off; any other value means on.
                    if (baseDataBean.getData().getOnOff().equals("0"))
                        switchOn = false;
                    else
                        switchOn = true;
                    // The loaded delay is treated as the remaining milliseconds.
                    startCountDown(delay, switchOn);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, houseId, device.getId());
    }

    /**
     * 开始倒计时
     */
    public final void startCountDown(int time, boolean isOn) {
        // Keeps at most one timer from this method running, so a reload does not leave two timers
        // writing the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Counts down time milliseconds and ticks once per second.
        countDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                updateTimingText(millisUntilFinished, isOn);
            }

            @Override
            public void onFinish() {
                if (!isOn) {
                    timing.setText("00s" + getString(R.string.timing_off));
                } else {
                    timing.setText("00s" + getString(R.string.timing_on));
                }
            }

        };
        countDownTimer.start();
        // Draws the label right away from the delay field, so it does not wait for the first tick.
        updateTimingText((long) delay, isOn);
    }

    /**
     * 刷新倒计时文本
     *
     * @param millisUntilFinished 剩余的毫秒数
     */
    public final void updateTimingText(long millisUntilFinished, boolean isOn) {
        String typeStr;
        if (!isOn) {
            typeStr = getString(R.string.timing_off);
        } else {
            typeStr = getString(R.string.timing_on);
        }
        // Splits the remaining time into clock parts: for example, 3,725,000 ms gives hour
        // 3725/3600 = 1, minute 125,000/60,000 = 2 and second 5,000/1000 = 5, shown as "01:02:05"
        // followed by the on or off text.
        int hour = (int) millisUntilFinished / 1000 / 3600;
        int minute = (int) ((millisUntilFinished - hour * 3600 * 1000) / 60000);
        int second = (int) ((millisUntilFinished - hour * 3600 * 1000 - minute * 60000) / 1000);
        String strHour = "" + hour;
        String strMinute = "" + minute;
        String strSecond = "" + second;
        // Each part below 10 gets a leading zero, so the label keeps two digits per part.
        if (hour < 10) {
            strHour = "0" + hour;
        }
        if (minute < 10) {
            strMinute = "0" + minute;
        }
        if (second < 10) {
            strSecond = "0" + second;
        }
        timing.setText(strHour + ":" + strMinute + ":" + strSecond + typeStr);
    }

    public final void initTipsPopup() {
        // 生成内容区并测量.
        View contentView = getLayoutInflater().inflate(R.layout.layout_delay_tips, null);
        // Measuring with 0 specs (unspecified) gives the layout's natural width before it is
        // shown, which the offset below needs.
        contentView.measure(0, 0);
        final MenuPopupWindow tipPopup = new MenuPopupWindow((ViewGroup) contentView);
        tipPopup.setNormalColor(Color.WHITE);
        tipPopup.setPressedColor(0x22000000);
        float measuredWidth = contentView.getMeasuredWidth();
        icon_tips.setOnClickListener(view -> {
            if (tipPopup.isShowing()) { // 显示则隐藏
                tipPopup.dismiss();
            } else { // 隐藏则显示.
                setBackgroundAlpha(0.7f);
                // The x offset is the icon width + 40 - the popup width; for example, an icon 60
                // px wide and a popup 300 px wide give -200.
                tipPopup.showAt(icon_tips, (int) (icon_tips.getWidth() - (-40) - measuredWidth), 0);
            }
        });
        // Every dismissal, whether by the icon toggle or otherwise, restores the full background
        // alpha that was dimmed to 0.7 on show.
        tipPopup.setOnDismissListener(
                () -> setBackgroundAlpha(1f));

    }

    public final void showTimingDialog() {
        Dialog mFuelDialog = new Dialog(context, R.style.style_add_execute_ac_ed);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_time_dialog, null);
        mFuelDialog.setContentView(view);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView ok = view.findViewById(R.id.ok);
        TextView tv = view.findViewById(R.id.tv);
        Switch switchTv = view.findViewById(R.id.timing_sw);
        switchTv.setChecked(switchOn);
        List<String> options1Items = new ArrayList<>();
        List<String> options2Items = new ArrayList<>();
        // The list position equals the hour (0–23), and below, the minute (0–59), so picker
        // indices convert directly to time.
        for (int i = 0; i < 24; i++) {
            if (i < 10)
                options1Items.add("0" + i + getString(R.string.hour));
            else
                options1Items.add(i + getString(R.string.hour));
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10)
                options2Items.add("0" + i + getString(R.string.minute));
            else
                options2Items.add(i + getString(R.string.minute));
        }
        // Seeds the picker from the current delay: for example, 5,400,000 ms gives 1 hour and
        // (5,400,000 - 3,600,000) / 60,000 = 30 minutes.
        pickedDelayMs = delay;
        pickedHours = pickedDelayMs / 3600 / 1000;
        pickedMinutes = (pickedDelayMs - pickedHours * 3600 * 1000) / 60000;
        if (switchTv.isChecked()) {
            tv.setText(String.format(getString(R.string.delayed_detail), pickedHours, pickedMinutes, getString(R.string.on)));
        } else {
            tv.setText(String.format(getString(R.string.delayed_detail), pickedHours, pickedMinutes, getString(R.string.off)));
        }
        OptionsPickerView pickerView = view.findViewById(R.id.option_picker);
        pickerView.setData(options1Items, options2Items);
        //设置可见条目数量
        pickerView.setVisibleItems(5);
        //设置选中区域颜色
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        //设置选项检字体颜色
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        pickerView.setResetSelectedPosition(true);
        //设置是否绘制选中区域
        pickerView.setDrawSelectedRect(true);
        pickerView.setTextSize(16, true);
        pickerView.setLineSpacing(20, true);
        //设置分隔线端点样式
        pickerView.setDividerCap(Paint.Cap.ROUND);
        pickerView.setOpt1SelectedPosition(pickedHours);
        pickerView.setOpt2SelectedPosition(pickedMinutes);
        pickerView.setOnOptionsSelectedListener((option1, option1Val, option2, option2Val, option3, option3Val) -> {
            // Seconds first, then milliseconds: 2 hours and 15 minutes give 7200 + 900 = 8100 s,
            // so 8,100,000 ms.
            int time = 60 * 60 * option1 + option2 * 60;
            pickedDelayMs = time * 1000;
            pickedHours = option1;
            pickedMinutes = option2;
            String str;
            if (switchTv.isChecked()) {
                str = String.format(getString(R.string.delayed_detail), pickedHours, pickedMinutes, getString(R.string.on));
            } else {
                str = String.format(getString(R.string.delayed_detail), pickedHours, pickedMinutes, getString(R.string.off));
            }
            tv.setText(str);
        });
        // Toggling the switch only rewrites the summary; the picked time is unchanged.
        switchTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (switchTv.isChecked()) {
                tv.setText(String.format(getString(R.string.delayed_detail), pickedHours, pickedMinutes, getString(R.string.on)));
            } else {
                tv.setText(String.format(getString(R.string.delayed_detail), pickedHours, pickedMinutes, getString(R.string.off)));
            }
        });
        // Cancel discards the picked time; delay and switchOn keep their values.
        cancel.setOnClickListener(v -> {
            pickedDelayMs = delay;
            mFuelDialog.dismiss();
            setBackgroundAlpha(1f);
        });
        ok.setOnClickListener(v -> {
            // A zero delay is refused and the dialog stays open.
            if (pickedHours == 0 && pickedMinutes == 0) {
                CustomToast.showText(context, getString(R.string.please_choose_one_minute));
                return;
            }
            // The choice is committed to the fields before the request is sent.
            switchOn = switchTv.isChecked();
            delay = pickedDelayMs;
            String onOff;
            if (switchTv.isChecked())
                onOff = "1";
            else
                onOff = "0";
            DeviceDelayJson json = new DeviceDelayJson(delay, 0, onOff);
            // No record id yet means a new delay record is created; otherwise the existing one is
            // updated.
            if (StringUtils.isEmpty(deviceRecordId))
                viewModel.createDeviceDelay(new RgbSwitchCallback(RgbLampAc.this, switchTv),
                        houseId,
                        device.getId(),
                        json);
            else
                viewModel.updateDeviceDelay(new RgbSwitchNoIdCallback(RgbLampAc.this, switchTv),
                        houseId,
                        device.getId(),
                        deviceRecordId,
                        json);
            // The dialog closes without waiting for the reply; the callbacks receive the switch
            // and the activity instead.
            mFuelDialog.dismiss();
            setBackgroundAlpha(1f);
        });
        // Docked at the bottom, full width, with height fitted to the content.
        Window dialogWindow = mFuelDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp;
        lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // A touch outside does not close it, so only Cancel or a valid OK does.
        mFuelDialog.setCanceledOnTouchOutside(false);
        mFuelDialog.show();
    }

    /**
     * Static accessors let code that holds an activity instance read or change the timer, delay
     * and record id.
     */
    public static CountDownTimer getCountDownTimer(RgbLampAc ac) {
        return ac.countDownTimer;
    }

    /**
     * Assigns without cancelling any timer it replaces.
     */
    public static void setCountDownTimer(RgbLampAc ac, CountDownTimer timer) {
        ac.countDownTimer = timer;
    }

    public static int getDelay(RgbLampAc ac) {
        return ac.delay;
    }

    public static void setDelay(RgbLampAc ac, int delay) {
        ac.delay = delay;
    }

    public static void setDeviceRecordId(RgbLampAc ac, String deviceRecordId) {
        ac.deviceRecordId = deviceRecordId;
    }

    /**
     * Runs startCountDown, including its cancel of the previous timer.
     */
    public static void startTimerFor(RgbLampAc ac, int time, boolean isOn) {
        ac.startCountDown(time, isOn);
    }
}
