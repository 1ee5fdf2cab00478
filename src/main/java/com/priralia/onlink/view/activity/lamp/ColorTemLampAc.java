/*
 * Shows one lamp device: its power state, a tab pager built from its properties plus a scene tab,
 * and a countdown for a delayed on/off action. initView reads the device passed in the intent,
 * builds the tabs and draws the first power state. After that, power changes come either from the
 * switch button, through setDeviceProperty, or from "property" events on the event bus. The delay
 * is loaded from the view model on every resume, edited in a bottom dialog and saved by create or
 * update depending on whether delayId is known, while a single CountDownTimer shows the time left.
 * Static helpers expose the timer and delay fields of an instance to outside code.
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
import com.priralia.onlink.view.fragment.home.ColorTemLampFg;
import com.priralia.onlink.view.fragment.home.DimmingBrightFg;
import com.priralia.onlink.view.fragment.home.LampSceneFg;
import com.priralia.onlink.widget.tablayout.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.recycler.TabPagerAdapter;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.lamp.callback.ColorTemDelayCallback;
import app.lamp.callback.ColorTemSwitchCallback;
import app.lamp.callback.ColorTemSwitchNoIdCallback;
import app.base.ui.BaseFragment;
import app.base.http.Callback;
import app.base.vm.ViewModelHelper;
import app.viewmodel.SmartHomeViewModel;
import com.lxj.xpopup.XPopup;
import com.bumptech.glide.Glide;
import popup.MenuPopupWindow;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ColorTemLampAc extends BaseAc {
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.icon_bg)
    public ImageView icon_tips;
    @BindView(R.id.close_ll)
    public RelativeLayout close_ll;
    @BindView(R.id.switch_rl)
    public RelativeLayout switch_rl;
    @BindView(R.id.scene_ll)
    public LinearLayout scene_ll;
    @BindView(R.id.switch_iv)
    public ImageView switch_iv;
    @BindView(R.id.timing)
    public TextView timing;
    @BindView(R.id.tl_tabs)
    public TabLayout tabLayout;
    @BindView(R.id.vp)
    public ViewPager viewPager;
    /**
     * tabTitles and tabFragments are filled in parallel in initView, so index i of one belongs to
     * index i of the other.
     */
    public List<String> tabTitles = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    public List<BaseFragment> tabFragments = new ArrayList<>();
    public SmartHomeViewModel viewModel;
    /**
     * Read from the intent extra "deviceBean" in initView; its id is used by every request and by
     * the event check in initData.
     */
    public HomeDeviceBean.RecordsBean deviceBean;
    /**
     * powerOn mirrors the last drawn power state and decides which command the switch sends;
     * delayOn is the start state of the dialog's switch and picks the countdown's suffix text.
     */
    public boolean powerOn = true, delayOn = true; //延时开关的选中状态
    /**
     * At most one timer is kept; startDelayTimer and onDestroy cancel the old one before it is
     * replaced or dropped.
     */
    public CountDownTimer countDownTimer;
    /**
     * delay is the saved delay in milliseconds; pendingDelay holds the picker's value until OK
     * copies it into delay, and delayHours and delayMinutes are the picker positions.
     */
    public int delay = 0,
            pendingDelay,
            delayHours,
            delayMinutes;
    /**
     * Empty until the server returns a delay record; while empty, saving creates a delay instead
     * of updating one.
     */
    public String delayId;

    @Override
    public int getLayoutId() {
        return R.layout.ac_clorlamp;
    }

    @Override
    public void initData() {
        // Each event is a JSON string whose "property" member is itself a JSON string. Only an
        // OnOff change for this device's id is acted on, with "0" meaning off and any other value
        // on; malformed JSON is printed and otherwise dropped.
        LiveEventBus.get("property", String.class).observe(this, o -> {
            String property, id, code, val;
            try {
                JSONObject jsonObject = new JSONObject(o);
                property = jsonObject.optString("property");
                id = jsonObject.optString("id");
                if (StringUtils.isNotEmpty(property)) {
                    JSONObject obj = new JSONObject(property);
                    code = obj.optString("code");
                    val = obj.optString("val");
                    if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                        if (id.equals(deviceBean.getId()) && code.equals("OnOff")) {
                            if (val.equals("0")) {
                                showPowerOff();
                            } else {
                                showPowerOn();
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
     * Cancels any running countdown first so two timers never write to the timing view at once,
     * then counts down delay milliseconds with one tick per second.
     */
    public final void startDelayTimer(int delay, boolean onOff) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(delay, 1000) {
            @Override
            public void onTick(long l) {
                updateTimingText(l, onOff);
            }

            @Override
            public void onFinish() {
                // At the end the text keeps the same suffix rule as updateTimingText: the close
                // string when onOff is true, the entry string otherwise.
                if (!onOff) {
                    timing.setText("00s" + getString(R.string.entry));
                } else {
                    timing.setText("00s" + getString(R.string.close));
                }
            }
        }.start();
        // Draws the first text at once from the delay field, so the view is filled before the
        // first tick arrives.
        updateTimingText(ColorTemLampAc.this.delay, onOff);
    }

    /**
     * showPowerOff and showPowerOn are the only writers of powerOn here, so the flag matches what
     * the switch shows.
     */
    public final void showPowerOff() {
        powerOn = false;
        close_ll.setVisibility(View.VISIBLE);
        scene_ll.setVisibility(View.GONE);
        switch_rl.setBackground(getDrawable(R.drawable.shape_circle_off));
        Glide.with(this).load(R.mipmap.ic_lamp_set_off).into(switch_iv);
    }

    public final void showPowerOn() {
        powerOn = true;
        scene_ll.setVisibility(View.VISIBLE);
        close_ll.setVisibility(View.GONE);
        switch_rl.setBackground(getDrawable(R.drawable.shape_circle_on));
        Glide.with(this).load(R.mipmap.ic_lamp_set_on).into(switch_iv);
    }

    /**
     * The view changes only when the server answers with code 200, not when the tap happens, and
     * an error leaves the screen as it was. Only the OnOff code updates the view, with "1" drawing
     * on and any other value off.
     */
    public final void sendOnOffCommand(String code, String val) {
        SetDeviceTypeJson json = new SetDeviceTypeJson(code, val);
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> stringBaseDataBean) {
                if (code.equals("OnOff")) {
                    if (stringBaseDataBean.getCode() == 200) {
                        if (val.equals("1")) {
                            showPowerOn();
                        } else {
                            showPowerOff();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, houseId, deviceBean.getId(), json);
    }

    // 将剩余毫秒数显示为 时:分:秒
    public final void updateTimingText(long millisUntilFinished, boolean isEntry) {
        // isEntry true gives the close suffix, false the entry suffix.
        String end;
        if (isEntry) {
            end = getString(R.string.close);
        } else {
            end = getString(R.string.entry);
        }
        // Example: 3,725,000 ms gives hour 1, rest 125,000, minute 2 and second 5, shown as
        // 01:02:05 followed by the suffix.
        int hour = (int) millisUntilFinished / 1000 / 3600;
        long rest = millisUntilFinished - hour * 3600 * 1000;
        int minute = (int) (rest / (60 * 1000L));
        int second = (int) ((rest - (60 * 1000) * minute) / 1000L);

        String h = hour + "";
        String m = minute + "";
        String s = second + "";
        // Values under 10 get a leading zero so each part has at least two digits.
        if (hour < 10) {
            h = "0" + hour;
        }
        if (minute < 10) {
            m = "0" + minute;
        }
        if (second < 10) {
            s = "0" + second;
        }
        timing.setText(h + ":" + m + ":" + s + end);
    }

    @OnClick({R.id.back_click, R.id.switch_rl, R.id.timing, R.id.entry_set})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                finish();
                break;
            case R.id.switch_rl:
                // The command is the opposite of powerOn, and the view follows only once the
                // request succeeds.
                if (powerOn) {
                    sendOnOffCommand("OnOff", "0");
                } else {
                    sendOnOffCommand("OnOff", "1");
                }
                break;
            case R.id.timing:
                showDelayDialog();
                break;
            case R.id.entry_set:
                // DeviceSetAc is started for a result, and onActivityResult closes this screen
                // when request code 100 comes back.
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", deviceBean.getId());
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
        }
    }

    @Override
    public void initView() {
        // The intent must carry a deviceBean extra, since everything below reads from it.
        deviceBean = this.getIntent().getParcelableExtra("deviceBean");
        setupTipsPopup();
        String val = "";
        List<HomeDeviceBean.RecordsBean.PropertiesBean> properties = deviceBean.getProperties();
        // Properties are walked in their given order, so the brightness and colour-temperature
        // tabs appear in that order; the scene tab is added after the loop and is always last.
        for (HomeDeviceBean.RecordsBean.PropertiesBean bean : properties) {
            if (bean.getCode().equals("OnOff")) {
                List<HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean> items = bean.getItems();
                for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean itemsBean : items) {
                    // The OnOff property's val is a key, and the label of the item with that key
                    // is kept. If no item matches, val stays empty and the lamp is drawn as off.
                    if (bean.getVal() != null && bean.getVal().equals(itemsBean.getKey())) {
                        val = itemsBean.getVal();
                        break;
                    }
                }
            } else if (bean.getCode().equals("Brightness")) {
                tabTitles.add(getString(R.string.dimming_bright));
                tabFragments.add(new DimmingBrightFg(deviceBean));
            } else if (bean.getCode().equals("ColorTemperature")) {
                tabTitles.add(getString(R.string.changing_colour));
                tabFragments.add(new ColorTemLampFg(deviceBean));
            }
        }

        // Only the label "On" draws the lamp on; any other label, or none, draws it off.
        if (val.equals("On")) {
            showPowerOn();
        } else {
            showPowerOff();
        }
        center_tv.setText(deviceBean.getName());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabTitles.add(getString(R.string.scene_mode));
        tabFragments.add(new LampSceneFg(deviceBean.getId()));

        // Relies on both lists having the same size, which holds because each add to one is paired
        // with an add to the other.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabFragments.get(i).setPageTitle(tabTitles.get(i));
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles.get(i));
            tabLayout.addTab(tab);
        }
        pagerAdapter.replaceTabs(tabFragments);
        pagerAdapter.setTabs(tabFragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The limit equals the tab count, so every tab's fragment stays loaded while switching
        // pages.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        tabLayout.setupWithViewPager(viewPager);

        // The delete prompt appears only while a delay is set, and then the press is consumed, so
        // a normal click does not open the delay dialog afterwards.
        timing.setOnLongClickListener(view -> {
            if (delay > 0) {
                XPopup.Builder builder = new XPopup.Builder(context);
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(false);
                builder.autoDismiss(true);
                builder.asConfirm(getString(R.string.whether_deleted), getString(R.string.delete_delay_tips), getString(R.string.edit),
                        getString(R.string.delete), () -> {
                            // The confirm action asks the view model to disable the saved delay
                            // record named by delayId, and ColorTemDelayCallback receives the
                            // answer.
                            viewModel.disableDeviceDelay(new ColorTemDelayCallback(ColorTemLampAc.this),
                                    houseId, deviceBean.getId(), delayId);
                        }, null, false).show();
            }
            return delay > 0;
        });
    }

    /**
     * The tips layout is measured once with no size limits so its width is known before the first
     * show.
     */
    public final void setupTipsPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.instruction_tips, null);//popup内容布局
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);//测量内容尺寸
        final MenuPopupWindow menuPopup = new MenuPopupWindow((ViewGroup) contentView);
        menuPopup.setNormalColor(0xffffffff);
        menuPopup.setPressedColor(0x22000000);
        final float addedX = -40;
        final float itemsWidth = contentView.getMeasuredWidth();//内容布局的宽度
        icon_tips.setOnClickListener(v -> {
            if (menuPopup.isShowing()) {
                menuPopup.dismiss();
            } else {
                setBackgroundAlpha(0.7f);
                // The x offset is the icon's width plus 40 minus the content width; for an icon
                // 100 wide and content 300 wide that is -160.
                menuPopup.showAt(icon_tips, (int) (icon_tips.getWidth() - addedX - itemsWidth), 0);
            }
        });
        // Any dismissal restores full background alpha, undoing the 0.7 set on show.
        menuPopup.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    public final void showDelayDialog() {
        // The dialog edits pendingDelay, delayHours and delayMinutes; delay and delayOn change
        // only when OK passes its check.
        final Dialog dialog = new Dialog(context, R.style.bottomDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.set_delayed_time, null);
        dialog.setContentView(dialogView);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        TextView btnOk = dialogView.findViewById(R.id.btn_ok);
        TextView time = dialogView.findViewById(R.id.choice_time);
        Switch delay_swi = dialogView.findViewById(R.id.delay_swi);
        delay_swi.setChecked(delayOn);

        List<String> optionsItems1 = new ArrayList<>();
        // There are 24 hour entries (0 to 23) and 60 minute entries (0 to 59), so a picker
        // position equals its number of hours or minutes.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                optionsItems1.add("0" + i + getString(R.string.hours));
            } else {
                optionsItems1.add(i + getString(R.string.hours));
            }
        }

        List optionsItems2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                optionsItems2.add("0" + i + getString(R.string.minutes));
            } else {
                optionsItems2.add(i + getString(R.string.minutes));
            }
        }
        // The picker starts at the saved delay: 5,400,000 ms gives delayHours 1 and delayMinutes
        // 30.
        pendingDelay = delay;
        delayHours = pendingDelay / 3600 / 1000;
        delayMinutes = (pendingDelay - (delayHours * 3600 * 1000)) / (60 * 1000);
        // A checked switch uses the off string in the summary and an unchecked one the open
        // string; the picker and switch listeners below repeat the same rule.
        if (delay_swi.isChecked()) {
            time.setText(String.format(getString(R.string.delayed_time_format), delayHours, delayMinutes, getString(R.string.off)));
        } else {
            time.setText(String.format(getString(R.string.delayed_time_format), delayHours, delayMinutes, getString(R.string.open)));
        }
        OptionsPickerView tea_pvOptions = dialogView.findViewById(R.id.time);
        tea_pvOptions.setData(optionsItems1, optionsItems2);
        tea_pvOptions.setVisibleItems(5);
        tea_pvOptions.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        tea_pvOptions.setNormalItemTextColor(Color.parseColor("#808080"));
        tea_pvOptions.setResetSelectedPosition(true);
        tea_pvOptions.setDrawSelectedRect(true);
        tea_pvOptions.setTextSize(16f, true);
        tea_pvOptions.setLineSpacing(20f, true);
        tea_pvOptions.setDividerCap(Paint.Cap.ROUND);
        tea_pvOptions.setOpt1SelectedPosition(delayHours);
        tea_pvOptions.setOpt2SelectedPosition(delayMinutes);
        tea_pvOptions.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int opt1Pos, String opt1Data, int opt2Pos, String opt2Data, int opt3Pos, String opt3Data) {
                // Example: positions 2 and 15 give (7200 + 900) × 1000 = 8,100,000 ms.
                pendingDelay = (opt1Pos * 60 * 60 + opt2Pos * 60) * 1000; //毫秒数
                delayHours = opt1Pos;
                delayMinutes = opt2Pos;
                String str = "";
                if (delay_swi.isChecked()) {
                    str = String.format(getString(R.string.delayed_time_format), delayHours, delayMinutes, getString(R.string.off));
                } else {
                    str = String.format(getString(R.string.delayed_time_format), delayHours, delayMinutes, getString(R.string.open));
                }
                time.setText(str);
             }
        });

        delay_swi.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                time.setText(String.format(getString(R.string.delayed_time_format), delayHours, delayMinutes, getString(R.string.off)));
            } else {
                time.setText(String.format(getString(R.string.delayed_time_format), delayHours, delayMinutes, getString(R.string.open)));
            }
        });

        btnCancel.setOnClickListener(view -> {
            // Cancelling drops the picked value so the saved delay stays unchanged.
            pendingDelay = delay;
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        btnOk.setOnClickListener(view -> {
            // A zero delay is refused with a toast and the dialog stays open.
            if (delayHours == 0 && delayMinutes == 0) {
                CustomToast.showText(context, getString(R.string.delay_tips));
                return;
            }
            delayOn = delay_swi.isChecked();
            delay = pendingDelay;
            String onOff;
            if (delay_swi.isChecked()) {
                onOff = "1";
            } else {
                onOff = "0";
            }
            // The delay goes out in milliseconds, with onOff "1" for a checked switch and "0"
            // otherwise.
            DeviceDelayJson json = new DeviceDelayJson(delay, 0, onOff);
            // With no known delayId a new record is created; otherwise the existing one is
            // updated. Both callbacks receive the dialog's switch.
            if (StringUtils.isEmpty(delayId)) {
                viewModel.createDeviceDelay(new ColorTemSwitchCallback(this, delay_swi), houseId, deviceBean.getId(), json);
            } else {
                viewModel.updateDeviceDelay(new ColorTemSwitchNoIdCallback(this, delay_swi), houseId,
                        deviceBean.getId(), delayId, json);
            }
            // The dialog closes right after the request is sent, without waiting for its answer.
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //dialog显示在底部

        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度设置为全屏
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);     //设置生效
        // Touches outside do not close the dialog; its two buttons reset the background alpha when
        // they close it.
        dialog.setCanceledOnTouchOutside(false); //用户不能通过点击对话框之外的地方取消对话框显示
        dialog.show();
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 100 closes this screen, whatever resultCode says.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from writing to the timing view after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delay is reloaded on each resume, so changes made on other screens show up when
        // returning here.
        viewModel.loadDeviceDelay(new Callback<BaseDataBean<DeviceDelayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDelayBean> deviceDelayBeanBaseDataBean) {
                if (deviceDelayBeanBaseDataBean.getCode() == 200) {
                    delayId = deviceDelayBeanBaseDataBean.getData().getId();
                    delay = deviceDelayBeanBaseDataBean.getData().getDelay();
                    // A zero or disabled delay shows the plain label and presets the dialog switch
                    // to the opposite of the current power state.
                    if (deviceDelayBeanBaseDataBean.getData().getDelay() == 0
                            || deviceDelayBeanBaseDataBean.getData().getDisabled() == 1) {
                       delayOn = !powerOn;
                        timing.setText(getString(R.string.delay_time));
                    } else {
                        // An onOff of "0" clears delayOn and any other value sets it; the
                        // countdown then runs for the stored delay in milliseconds.
                        if (deviceDelayBeanBaseDataBean.getData().getOnOff().equals("0")) {
                            delayOn = false;
                        } else {
                            delayOn = true;
                        }
                        startDelayTimer(delay, delayOn);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, houseId, deviceBean.getId());
    }

    /**
     * These static helpers read and write the timer and delay fields of a given instance; the last
     * one delegates to the instance's startDelayTimer.
     */
    public static CountDownTimer getCountDownTimer(ColorTemLampAc ac) {
        return ac.countDownTimer;
    }

    public static void setCountDownTimer(ColorTemLampAc ac, CountDownTimer timer) {
        ac.countDownTimer = timer;
    }

    public static int getDelay(ColorTemLampAc ac) {
        return ac.delay;
    }

    public static void setDelay(ColorTemLampAc ac, int delay) {
        ac.delay = delay;
    }

    public static void setDelayId(ColorTemLampAc ac, String delayId) {
        ac.delayId = delayId;
    }

    public static void startDelayTimer(ColorTemLampAc ac, int delay, boolean onOff) {
        ac.startDelayTimer(delay, onOff);
    }
}
