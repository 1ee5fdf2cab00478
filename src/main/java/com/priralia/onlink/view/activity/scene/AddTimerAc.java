/*
 * Builds and submits a new timer: the user sets a name, a background picture, an icon, a run time
 * with repeat days, and a list of actions, and the confirm button sends them through
 * AutomationViewModel.createTimer. initData seeds the defaults and fetches a starting picture and
 * icon, and the child screens opened with request codes 100 to 103 hand picture, icon, actions and
 * schedule back through onActivityResult. Tapping an action row opens an editing dialog chosen by
 * the action's execute type and its property's data type, and that dialog writes the value and
 * delay back into the same action bean before refreshing the list. All dialogs share the activity
 * fields delay, minutes, seconds, progress, savedArg and hue/saturation/brightness, and each
 * dialog reloads them from its bean when it opens, so they only describe the dialog opened most
 * recently.
 */
package com.priralia.onlink.view.activity.scene;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeTimerBean;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.TimerDetailBean;
import com.priralia.onlink.bean.json.ChangeTimerJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceIconAc;
import com.priralia.onlink.view.activity.mine.SetSystemIconAc;
import com.priralia.onlink.widget.ColorPickerView;
import com.priralia.onlink.widget.EditPopWindow;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.DictManager;
import app.base.util.StringUtils;
import app.viewmodel.AutomationViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 新增定时
 */
public class AddTimerAc  extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.timer_action_rcy)
    public RecyclerView timer_action_rcy;
    @BindView(R.id.time_tv)
    public TextView time_tv;
    @BindView(R.id.repeat_tv)
    public TextView repeat_tv;
    /**
     * Hidden once the action list has at least one row and shown again when the list becomes
     * empty, both after a delete and after actions come back from ChooseActionAc.
     */
    @BindView(R.id.add_action_tv)
    public TextView add_action_tv;
    @BindView(R.id.add_condition_iv)
    public ImageView add_condition_iv;
    @BindView(R.id.add_condition_tv)
    public TextView add_condition_tv;
    @BindView(R.id.timer_icon_iv)
    public ImageView timer_icon_iv;
    /**
     * Shows the name confirmed in showNameDialog, and tapping it opens that dialog again.
     */
    @BindView(R.id.timer_name)
    public TextView timer_name;
    /**
     * Receives the background picture through Glide, both the first server record loaded in
     * initData and a picture chosen under request code 100.
     */
    @BindView(R.id.timer_bg)
    public ImageView timer_bg;

    /**
     * Assigned in initViewModel and used later for getIcons in initData and for createTimer on
     * confirm.
     */
    public AutomationViewModel viewModel;

    /**
     * name, icon and pic must all be non-empty before the timer can be submitted; icon and pic
     * start from the first server record in initData and are replaced by picker results.
     */
    public String name;
    public String icon;
    public String pic;
    public String content;
    /**
     * Not assigned anywhere in this class, so the request carries the int default of 0.
     */
    public int disabled;
    /**
     * Read by refreshTimeText as hour in characters 0–1 and minute in characters 2–3, so "083000"
     * shows 08:30; the string must be at least four characters long.
     */
    public String executeTime;
    /**
     * Comma-separated day keys looked up in DictManager's week map; the exact string
     * "0,1,2,3,4,5,6" shows as every day and an empty value shows as only once.
     */
    public String repeated;
    /**
     * Filled from the first icon record's selected-state URL in initData.
     */
    public String iconSelected;
    //激活的定时动作
    public FooterLoadAdapter<TimerDetailBean.ActionsBean> actionAdapter;

    /**
     * Whole-number range of the numeric property open in showNumberDialog; the seek bar spans max
     * - min steps.
     */
    public int min;
    public int max;
    /**
     * Seek bar position, which is the stored value minus min; the value itself is progress + min.
     */
    public int progress;
    /**
     * minutes and seconds split delay (milliseconds) so the picker can show it, e.g. 90500 ms
     * gives 1 minute and 30 seconds, and the spare 500 ms are dropped.
     */
    public int minutes;
    public int seconds;
    /**
     * Delay in milliseconds being edited by the open dialog, written to the action bean only on
     * confirm.
     */
    public int delay;
    /**
     * Key of the option row last tapped in showOptionDialog, written as the action arg on confirm.
     */
    public String savedArg;
    /**
     * hue spans 0–360, and saturation and brightness span 0–100, matching the "h,s,b" action arg
     * that showColorDialog reads and writes.
     */
    public int hue;
    public int saturation;
    public int brightness;

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_timer;
    }


    /**
     * One handler for every clickable view; the launch cases pass request codes 100–103, which
     * onActivityResult uses to tell the results apart.
     */
    @OnClick({R.id.timer_name, R.id.iv_back, R.id.add_condition_iv, R.id.add_condition_tv, R.id.add_action_tv, R.id.add_action_iv, R.id.timer_bg1, R.id.edit_name_iv, R.id.add_scene_iv, R.id.right_tv, R.id.condition_rl, R.id.timer_bg})
    public void OnClick(View view) {
        // A fresh bundle on each click, so extras from an earlier launch never carry over to the
        // next screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Both background views open the same picker with type SmartPic, and the chosen URL
            // comes back under request code 100.
            case R.id.timer_bg:
            case R.id.timer_bg1:
                //选择背景图
                bundle.putString("iconType", "SmartPic");
                ActivityNavigator.startForResult(this, SetSystemIconAc.class,bundle,100);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.timer_name:
            case R.id.edit_name_iv:
                showNameDialog(this);
                break;
            // The chosen icon URL comes back under request code 101 and replaces icon.
            case R.id.add_scene_iv:
                //添加图标
                bundle.putString("iconType", "SceneIcon");
                ActivityNavigator.startForResult(this, DeviceIconAc.class,bundle,101);
                break;
            // Both add controls open ChooseActionAc in timer/action mode; returned actions are
            // appended to the existing rows under code 102, not swapped in for them.
            case R.id.add_action_tv:
            case R.id.add_action_iv:
                //添加定时动作
                bundle.putString("dataTag", "timer");
                bundle.putString("acTag", "action");
                ActivityNavigator.startForResult(this, ChooseActionAc.class,bundle,102);
                break;
            // The current schedule goes along so SetTimerAc opens on it; the edited values return
            // under code 103.
            case R.id.add_condition_iv:
            case R.id.add_condition_tv:
            case R.id.condition_rl:
                //选择定时周期
                bundle.putString("repeated", repeated);
                bundle.putString("executeTime", executeTime);
                ActivityNavigator.startForResult(this, SetTimerAc.class,bundle,103);
                break;
            // Checks run in order name, icon, picture, and only the first missing one shows a
            // toast; the request is sent only when all three are set and at least one action
            // exists.
            case R.id.right_tv:
                //完成按钮点击
                if (StringUtils.isEmpty(name)){
                    CustomToast.showText(context,getString(R.string.set_alert_name));
                }else if (StringUtils.isEmpty(icon)){
                    CustomToast.showText(context,getString(R.string.choose_svg_icon));
                }else if (StringUtils.isEmpty(pic)){
                    CustomToast.showText(context,getString(R.string.choose_show_pic));
                }else {
                    // Builds the request body from the activity fields; the action list is added
                    // further down, once it is known to be non-empty.
                    ChangeTimerJson changeTimerJson = new ChangeTimerJson();
                    changeTimerJson.setName(name);
                    changeTimerJson.setIcon(icon);
                    changeTimerJson.setPic(pic);
                    changeTimerJson.setDisabled(disabled);
                    changeTimerJson.setExecuteTime(executeTime);
                    changeTimerJson.setRepeated(repeated);
                    List<ChangeTimerJson.ActionsBean> list = new ArrayList<>();
                    // Copies each adapter row into a request action, keeping the current row
                    // order, so edits made in the dialogs are included.
                    for (int i = 0; i < actionAdapter.getItems().size(); i++) {
                        int i1 = i+1;
                        ChangeTimerJson.ActionsBean actionsBean = new ChangeTimerJson.ActionsBean();
                        actionsBean.setTargetDelayMs(actionAdapter.getItems().get(i).getTargetDelayMs());
                        actionsBean.setExecuteTarget(actionAdapter.getItems().get(i).getExecuteTarget());
                        actionsBean.setExecuteTargetName(actionAdapter.getItems().get(i).getExecuteTargetName());
                        actionsBean.setExecuteType(actionAdapter.getItems().get(i).getExecuteType());
                        // sortNo is numbered from 1 in list order, so after deletions the numbers
                        // stay contiguous: three remaining rows get 1, 2 and 3.
                        actionsBean.setSortNo(i1);
                        actionsBean.setTargetActionArg(actionAdapter.getItems().get(i).getTargetActionArg());
                        actionsBean.setTargetActionCode(actionAdapter.getItems().get(i).getTargetActionCode());
                        actionsBean.setTargetActionType(actionAdapter.getItems().get(i).getTargetActionType());
                        list.add(actionsBean);
                    }
                    // An empty action list stops submission with a toast, and no request is made.
                    if (list.size() == 0){
                        CustomToast.showText(context,getString(R.string.need_one_action));
                    }else {
                        changeTimerJson.setActions(list);
                        // houseId is inherited from BaseAc; it selects the home the timer is
                        // created in.
                        viewModel.createTimer(new Callback<BaseDataBean<ChangeTimerBean>>() {
                            @Override
                            public void onSuccess(BaseDataBean<ChangeTimerBean> changeTimerBeanBaseDataBean) {
                                CustomToast.showText(context,getString(R.string.save_success));
                                // Posts timerRefreshFlag across processes so screens listening for
                                // it reload their timer lists, then closes this screen.
                                LiveEventBus.get("timerRefreshFlag").postAcrossProcess(true);
                                finish();
                            }

                            // On failure nothing is shown and the screen stays open with
                            // everything entered so far.
                            @Override
                            public void onError(Throwable throwable) {

                            }
                        },houseId,changeTimerJson);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void initView() {
        // The right-hand title view becomes the confirm button handled in OnClick.
        center_tv.setText(getString(R.string.add_timer_task));
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(getString(R.string.confirm));

        // Each row shows target name and action detail, tints its icon for Color actions, opens an
        // editor on tap, and removes itself through its delete button.
        actionAdapter = new FooterLoadAdapter<TimerDetailBean.ActionsBean>(this, R.layout.item_timer_action) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<TimerDetailBean.ActionsBean> list) {
                TimerDetailBean.ActionsBean actionsBean = list.get(position);
                TextView location_tv = holder.getView(R.id.location_tv);
                TextView action_detail_tv = holder.getView(R.id.action_detail_tv);
                RelativeLayout content_rl = holder.getView(R.id.content_rl);
                Button delete_btn = holder.getView(R.id.delete_btn);
                location_tv.setText(actionsBean.getExecuteTargetName());
                action_detail_tv.setText(actionsBean.getActionDetail());
                ImageView device_icon_iv = holder.getView(R.id.device_icon_iv);
                // For Color properties the arg is "h,s,b" with s and b in percent, divided by 100
                // for HSVToColor: "120,50,100" gives hue 120, saturation 0.5, value 1.0. An arg
                // with fewer than three parts leaves the icon background unchanged.
                if(StringUtils.isNotEmpty(actionsBean.getExecuteTargetProperty().getDataType()) &&
                        actionsBean.getExecuteTargetProperty().getDataType().equals("Color") && StringUtils.isNotEmpty(actionsBean.getTargetActionArg())){
                    String[] split = actionsBean.getTargetActionArg().split(",");
                    if (split != null && split.length >= 3) {
                        float hue = Float.parseFloat(split[0]);
                        float saturation = Float.parseFloat(split[1])/(float)100;
                        float luminance =  Float.parseFloat(split[2])/(float)100;
                        device_icon_iv.setBackgroundColor(Color.HSVToColor(new float[]{hue, saturation, luminance}));
                    }
                }
                // Scene actions only get a delay editor and Message actions get the text popup.
                // Other actions open an editor only when their action code equals the property
                // code, picked by data type; any other data type opens nothing.
                content_rl.setOnClickListener(v -> {
                    if (actionsBean.getExecuteType().equals("Scene")){
                        showSceneDialog(actionsBean);
                    }else if (actionsBean.getExecuteType().equals("Message")){
                        showMessageDialog(actionsBean);
                    }else {
                        TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean targetPropertyBean = actionsBean.getExecuteTargetProperty();
                        if (actionsBean.getTargetActionCode().equals(targetPropertyBean.getCode())) {
                            if (targetPropertyBean.getDataType().equals("Boolean") || targetPropertyBean.getDataType().equals("Enum")) {
                                showOptionDialog(actionsBean, targetPropertyBean);
                            } else if (targetPropertyBean.getDataType().equals("Number") ||
                                    targetPropertyBean.getDataType().equals("Double") || targetPropertyBean.getDataType().equals("Percentage")) {
                                showNumberDialog(actionsBean,targetPropertyBean);
                            }else if (targetPropertyBean.getDataType().equals("String")){
                                showStringDialog(actionsBean,targetPropertyBean);
                            }else if (targetPropertyBean.getDataType().equals("Color")){
                                showColorDialog(actionsBean, targetPropertyBean);
                            }
                        }
                    }
                });

                // After removing the row, the add prompt is hidden and disabled while rows remain,
                // and shown and enabled again when the list is empty.
                delete_btn.setOnClickListener(v -> {
                    removeItem(position);
                    if (actionAdapter.getItems().size() > 0) {
                        add_action_tv.setVisibility(View.GONE);
                        add_action_tv.setEnabled(false);
                    } else {
                        add_action_tv.setVisibility(View.VISIBLE);
                        add_action_tv.setEnabled(true);
                    }
                });
            }

        };
        timer_action_rcy.setLayoutManager(new LinearLayoutManager(this));
        timer_action_rcy.setAdapter(actionAdapter);
    }

    /**
     * Edits a Color action: it loads the delay into the minute/second picker and the "h,s,b" arg
     * into three ColorPickerView sliders. On confirm it writes back a new "h,s,b" arg and the
     * delay.
     */
    public void showColorDialog(TimerDetailBean.ActionsBean actionsBean, TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean targetPropertyBean) {
        Dialog roundDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_color, null);
        roundDialog.setContentView(inflate);
        TextView title = inflate.findViewById(R.id.title);
        TextView confirm = inflate.findViewById(R.id.confirm);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView content_tv = inflate.findViewById(R.id.content_tv);
        ColorPickerView hue_view = inflate.findViewById(R.id.hue_view);
        ColorPickerView saturation_view = inflate.findViewById(R.id.saturation_view);
        ColorPickerView brightness_view = inflate.findViewById(R.id.brightness_view);

        title.setText(String.format(context.getString(R.string.set_something), targetPropertyBean.getName()));
        // Splits the delay for the picker, e.g. 125000 ms gives minutes 2, leaves 5000 ms, and so
        // seconds 5.
        delay = actionsBean.getTargetDelayMs();
        minutes = delay / 1000 / 60;
        int remainingMilliseconds = delay - (minutes * 1000 * 60);
        seconds = remainingMilliseconds / 1000;

        OptionsPickerView opv = inflate.findViewById(R.id.opv);
        opv.setVisibleItems(3); //可见行数
        opv.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        opv.setNormalItemTextColor(Color.parseColor("#808080"));//未选中文字颜色
        opv.setResetSelectedPosition(true);
        opv.setDrawSelectedRect(true);
        opv.setTextSize(14f, true);
        opv.setLineSpacing(20f, true);
        opv.setDividerCap(Paint.Cap.ROUND);
        // Builds "00" to "59" and uses it for both columns, so each row index equals the number
        // shown and the picker range is 00:00 to 59:59.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        opv.setData(list, list);
        opv.setOpt1SelectedPosition(minutes);
        opv.setOpt2SelectedPosition(seconds);
        content_tv.setText(String.format(context.getString(R.string.minutes_seconds), minutes + "", "" + seconds));
        // Only two lists were given to setData, so the third column's arguments are ignored. The
        // delay is rebuilt from the two indexes: 3 and 15 give 3*60000 + 15*1000 = 195000 ms.
        opv.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int i, String s, int i1, String s1, int i2, String s2) {
                content_tv.setText(String.format(context.getString(R.string.minutes_seconds), s, s1));
                delay = i*60*1000+i1*1000;
                minutes = i;
                seconds = i1;
            }
        });

        // Integer.parseInt needs whole numbers, so a part like "120.5" throws
        // NumberFormatException. A non-empty arg with fewer than three parts keeps the values left
        // from the color dialog opened before.
        if(StringUtils.isNotEmpty(actionsBean.getTargetActionArg())){
            String[] split = actionsBean.getTargetActionArg().split(",");
            if (split != null && split.length >= 3) {
                hue = Integer.parseInt(split[0]);
                saturation = Integer.parseInt(split[1]);
                brightness = Integer.parseInt(split[2]);
            }
        }else {
            hue = 0;
            saturation = 0;
            brightness = 0;
        }
        // The progress values are set inside post(), so they run on a later pass of the UI thread
        // after the dialog view is attached, not during inflation.
        hue_view.post(new Runnable() {
            @Override
            public void run() {
                // Only the hue slider gets an explicit maximum, 360, matching the hue range of
                // HSVToColor.
                hue_view.setProgressMax(360);
                hue_view.setProgress(hue);
            }
        });
        saturation_view.post(new Runnable() {
            @Override
            public void run() {
                saturation_view.setProgress(saturation);
            }
        });
        // Saturation runs from the hue at zero saturation to the fully saturated hue, and
        // brightness from the hue at zero value to that same color.
        final int white = Color.HSVToColor(new float[]{hue, 1f, 1f});
        final int tempWhiteBegin = Color.HSVToColor(new float[]{hue, 0f, 1f});
        saturation_view.setColors(tempWhiteBegin, white);

        brightness_view.post(new Runnable() {
            @Override
            public void run() {
                brightness_view.setProgress(brightness);
            }
        });
        brightness_view.setColors(Color.HSVToColor(new float[]{hue, 1f, 0f}), white);
        // i is the picked color and i1 the slider position. The saturation gradient is recolored
        // from the new color with its saturation set to 0, then brightness_view gets a new pair of
        // colors.
        hue_view.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int i, int i1) {
                float[] hsv = new float[3];
                Color.colorToHSV(i, hsv);
                hsv[1] = 0;
                saturation_view.setColors(Color.HSVToColor(hsv), i);
                float[] hsv2 = new float[3];
                Color.colorToHSV(i, hsv);
                hsv2[2] = 0;
                brightness_view.setColors(Color.HSVToColor(hsv2), i);
                // Position 359 is stored as 360, so the far end of the slider records the top of
                // the hue range.
                if (i1 == 359) {
                    hue = 360;
                }else {
                    hue = i1;
                }
            }
        });

        saturation_view.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int i, int i1) {
                // Position 99 is stored as 100, so a slider pushed to the end saves full
                // saturation.
                if (i1 == 99) {
                    saturation = 100;
                } else {
                    saturation = i1;
                }
            }
        });


        brightness_view.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int i, int i1) {
                // Position 99 is stored as 100 for the same reason, giving full brightness at the
                // end of the slider.
                if (i1 == 99) {
                    brightness = 100;
                } else {
                    brightness = i1;
                }
            }
        });
        // Cancel leaves the action bean untouched, though the shared hue, saturation, brightness
        // and delay fields keep whatever the sliders last set.
        cancel.setOnClickListener(v -> {
            roundDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // Writes values like "200,80,100", in the same order the row binding and this dialog parse
        // them.
        confirm.setOnClickListener(v -> {
            actionsBean.setTargetActionArg(hue+","+saturation+","+brightness);
            actionsBean.setTargetDelayMs(delay);
            actionAdapter.notifyDataSetChanged();
            roundDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // Anchors the dialog to the bottom edge at full screen width, with height fitted to its
        // content.
        Window window = roundDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Outside taps do not close it, so it always closes through cancel or confirm, and both
        // restore the background alpha.
        roundDialog.setCanceledOnTouchOutside(false);
        roundDialog.show();
        // Dims the activity behind the dialog; each close path sets it back to 1f.
        setBackgroundAlpha(0.7f);
    }


    /**
     * Edits only the delay of a Scene action. The picker listener updates delay alone, and confirm
     * writes it to the bean.
     */
    public void showSceneDialog(TimerDetailBean.ActionsBean actionsBean) {
        Dialog roundDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_scene, null);
        roundDialog.setContentView(inflate);
        TextView title = inflate.findViewById(R.id.title);
        TextView confirm = inflate.findViewById(R.id.confirm);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView content_tv = inflate.findViewById(R.id.content_tv);
        title.setText(context.getString(R.string.set_delay_time));

        OptionsPickerView opv = inflate.findViewById(R.id.opv);
        opv.setVisibleItems(3); //可见行数
        opv.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        opv.setNormalItemTextColor(Color.parseColor("#808080"));//未选中文字颜色
        opv.setResetSelectedPosition(true);
        opv.setDrawSelectedRect(true);
        opv.setTextSize(14f, true);
        opv.setLineSpacing(20f, true);
        opv.setDividerCap(Paint.Cap.ROUND);
        List<String> list = new ArrayList<>();

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        opv.setData(list, list);
        // Reads the delay from the bean again on every open, so a cancelled edit does not carry
        // over.
        delay = actionsBean.getTargetDelayMs();
        minutes = actionsBean.getTargetDelayMs() / 1000 / 60;
        int remainingMilliseconds = actionsBean.getTargetDelayMs() - (minutes * 1000 * 60);
        seconds = remainingMilliseconds / 1000;
        content_tv.setText(String.format(context.getString(R.string.minutes_seconds), minutes + "", "" + seconds));
        opv.setOpt1SelectedPosition(minutes);
        opv.setOpt2SelectedPosition(seconds);

        opv.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int i, String s, int i1, String s1, int i2, String s2) {
                content_tv.setText(String.format(context.getString(R.string.minutes_seconds), s, s1));
                // Same conversion as the other dialogs: column indexes 1 and 30 give 90000 ms.
                delay = i*60*1000+i1*1000;
            }
        });

        cancel.setOnClickListener(v -> {
            roundDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // Refreshing the whole adapter redraws the row with its new delay.
        confirm.setOnClickListener(v -> {
            actionsBean.setTargetDelayMs(delay);
            actionAdapter.notifyDataSetChanged();
            roundDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        Window window = roundDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        roundDialog.setCanceledOnTouchOutside(false);
        roundDialog.show();
    }


    /**
     * Asks for a timer name. Confirming with empty input closes the dialog without changing name
     * or the label.
     */
    public void showNameDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
        View dView = LayoutInflater.from(context).inflate(R.layout.dialog_name, null);
        dialog.setContentView(dView);
        TextView title_tv = dView.findViewById(R.id.title_tw);
        EditText name_et = dView.findViewById(R.id.name_et);
        TextView cancel_tv = dView.findViewById(R.id.cancel);
        TextView confirm_tv = dView.findViewById(R.id.confirm);
        title_tv.setText(R.string.set_name);
        name_et.setHint(R.string.enter_name_hint);
        confirm_tv.setText(R.string.confirm);
        confirm_tv.setTextColor(getColor(R.color.color_3B82F6));
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        confirm_tv.setOnClickListener(v -> {
            // The label and the name field are updated together, so the submit check sees the same
            // name the user sees.
            if (StringUtils.isNotEmpty(name_et.getText().toString())) {
                timer_name.setText(name_et.getText().toString());
                name = name_et.getText().toString();
            }
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }




    /**
     * Edits a Message action in an EditPopWindow through XPopup. The popup is seeded with the
     * delay and text when it is created, and the bean is updated on dismiss only if the popup's
     * flag is true.
     */
    public void showMessageDialog(TimerDetailBean.ActionsBean actionsBean){
        EditPopWindow pop = new EditPopWindow(context);
        com.lxj.xpopup.XPopup.Builder confirmDialogBuilder = new com.lxj.xpopup.XPopup.Builder(context);
        confirmDialogBuilder.moveUpToKeyboard(true);
        confirmDialogBuilder.setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
            @Override
            public void onCreated(BasePopupView popupView) {
                pop.setDelay(actionsBean.getTargetDelayMs());
                pop.setContent(actionsBean.getTargetActionArg());
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                boolean flag = pop.getFlag();
                // delay and content are overwritten from the popup on every dismiss, even when the
                // flag is false and the bean stays unchanged.
                delay = pop.getDelay();
                content = pop.getContent();
                if (flag){
                    actionsBean.setTargetDelayMs(delay);
                    actionsBean.setTargetActionArg(content);
                    actionAdapter.notifyDataSetChanged();
                }
            }
        });
        // asCustom attaches the popup to the builder's settings (keyboard lift and callback)
        // before it is shown.
        confirmDialogBuilder.asCustom(pop);
        pop.show();
    }

    /**
     * Edits a numeric property with a seek bar offset by min: with min 16 and max 30 the bar runs
     * 0 to 14, and an arg of "20" puts it at 4. The arg, min and max must parse as numbers, or
     * Double.parseDouble throws.
     */
    public void showNumberDialog(TimerDetailBean.ActionsBean actionsBean, TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean targetPropertyBean) {
        Dialog roundDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_number, null);
        roundDialog.setContentView(inflate);
        TextView title = inflate.findViewById(R.id.title);
        TextView confirm = inflate.findViewById(R.id.confirm);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView content_tv = inflate.findViewById(R.id.content_tv);
        ImageView reduce_iv = inflate.findViewById(R.id.reduce_iv);
        ImageView add_iv = inflate.findViewById(R.id.add_iv);
        TextView progress_tv = inflate.findViewById(R.id.progress_tv);
        SeekBar seek_bar = inflate.findViewById(R.id.seek_bar);
        // The delay is reloaded here because the fields may still hold values from a dialog opened
        // earlier.
        delay = actionsBean.getTargetDelayMs();
        minutes = delay / 1000 / 60;
        int remainingMilliseconds = delay - (minutes * 1000 * 60);
        seconds = remainingMilliseconds / 1000;
        title.setText(String.format(context.getString(R.string.set_something),targetPropertyBean.getName()));

        // min and max come from the property as numeric strings, truncated to whole numbers.
        max = (int) Double.parseDouble(targetPropertyBean.getMax());
        min = (int) Double.parseDouble(targetPropertyBean.getMin());

        // The bar starts at 0, so its maximum is the width of the range, not max itself.
        seek_bar.setMax(max - min);

        // progress holds the bar position, so the stored value is offset by min.
        progress = (int) Double.parseDouble(actionsBean.getTargetActionArg()) - min;

        seek_bar.setProgress(progress);

        // Shows the real value with the property's unit, e.g. 4 + 16 followed by the unit.
        progress_tv.setText((progress + min) + targetPropertyBean.getUnit());

        OptionsPickerView opv = inflate.findViewById(R.id.opv);
        opv.setVisibleItems(3); //可见行数
        opv.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        opv.setNormalItemTextColor(Color.parseColor("#808080"));//未选中文字颜色
        opv.setResetSelectedPosition(true);
        opv.setDrawSelectedRect(true);
        opv.setTextSize(14f, true);
        opv.setLineSpacing(20f, true);
        opv.setDividerCap(Paint.Cap.ROUND);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        opv.setData(list, list);
        opv.setOpt1SelectedPosition(minutes);
        opv.setOpt2SelectedPosition(seconds);
        content_tv.setText(String.format(context.getString(R.string.minutes_seconds), minutes + "", "" + seconds));
        opv.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int i, String s, int i1, String s1, int i2, String s2) {
                content_tv.setText(String.format(context.getString(R.string.minutes_seconds), s, s1));
                delay = i*60*1000+i1*1000;
                minutes = i;
                seconds = i1;
            }
        });

        // Decrements only while the value is above min, i.e. while progress is above 0.
        reduce_iv.setOnClickListener(v -> {
            if (progress + min > min) {
                progress--;
                seek_bar.setProgress(progress);
            }
        });
        add_iv.setOnClickListener(v -> {
            // Increments only while the value is below max; setProgress then fires the listener,
            // which updates the label.
            if (progress + min < max) {
                progress++;
                seek_bar.setProgress(progress);
            }
        });

        // The callback parameter hides the field, so AddTimerAc.this.progress keeps the field in
        // step with drags and button steps.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                AddTimerAc.this.progress = progress;
                progress_tv.setText((AddTimerAc.this.progress + min) +targetPropertyBean.getUnit());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        cancel.setOnClickListener(v -> {
            roundDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // Reads the bar position and adds min back: position 4 with min 16 saves "20". The delay
        // is saved with it.
        confirm.setOnClickListener(v -> {
            actionsBean.setTargetActionArg(seek_bar.getProgress() + min + "");
            actionsBean.setTargetDelayMs(delay);
            actionAdapter.notifyDataSetChanged();
            roundDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        Window window = roundDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        roundDialog.setCanceledOnTouchOutside(false);
        roundDialog.show();
    }

    /**
     * Edits a Boolean or Enum property as a single-choice list of the property's items, showing
     * each val and saving the chosen key. savedArg starts as the current arg, so confirming
     * without a tap keeps it.
     */
    public void showOptionDialog(TimerDetailBean.ActionsBean actionsBean, TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean targetPropertyBean) {
        Dialog roundDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_option, null);
        roundDialog.setContentView(inflate);
        TextView title = inflate.findViewById(R.id.title);
        TextView confirm = inflate.findViewById(R.id.confirm);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView content_tv = inflate.findViewById(R.id.content_tv);
        title.setText(String.format(context.getString(R.string.set_something),targetPropertyBean.getName()));
        delay = actionsBean.getTargetDelayMs();
        minutes = delay / 1000 / 60;
        int remainingMilliseconds = delay - (minutes * 1000 * 60);
        seconds = remainingMilliseconds / 1000;

        OptionsPickerView opv = inflate.findViewById(R.id.opv);
        opv.setVisibleItems(3); //可见行数
        opv.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        opv.setNormalItemTextColor(Color.parseColor("#808080"));//未选中文字颜色
        opv.setResetSelectedPosition(true);
        opv.setDrawSelectedRect(true);
        opv.setTextSize(14f, true);
        opv.setLineSpacing(20f, true);
        opv.setDividerCap(Paint.Cap.ROUND);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        opv.setData(list, list);
        opv.setOpt1SelectedPosition(minutes);
        opv.setOpt2SelectedPosition(seconds);
        content_tv.setText(String.format(context.getString(R.string.minutes_seconds), minutes + "", "" + seconds));
        opv.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int i, String s, int i1, String s1, int i2, String s2) {
                content_tv.setText(String.format(context.getString(R.string.minutes_seconds), s, s1));
                delay = i*60*1000+i1*1000;
                minutes = i;
                seconds = i1;
            }
        });

        RecyclerView operation_rcv = inflate.findViewById(R.id.operation_rcv);
        FooterLoadAdapter<TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> adapter = new FooterLoadAdapter<TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean>(context, R.layout.item_operation) {

            @Override
            public void bindItems(ItemViewHolder holder, int position, List<TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> list) {
                TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean itemBean = list.get(position);
                TextView name_tv = holder.getView(R.id.name_tv);
                // The checkbox id comes from com.luck.picture.lib.R, so item_operation must use
                // that same id.
                CheckBox checkbox = holder.getView(com.luck.picture.lib.R.id.checkbox);
                checkbox.setChecked(isChecked(position));
                name_tv.setText(itemBean.getVal());

                // Tapping the row and tapping the checkbox both record the item's key and call
                // selectOnly(position) on the adapter.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savedArg =  itemBean.getKey();
                        selectOnly(position);
                    }
                });
                checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savedArg =  itemBean.getKey();
                        // A click has already toggled the checkbox, so it is forced back to
                        // checked and tapping a selected option cannot clear it.
                        checkbox.setChecked(true);
                        selectOnly(position);
                    }
                });
            }
        };
        operation_rcv.setLayoutManager(new LinearLayoutManager(context));
        operation_rcv.setAdapter(adapter);
        adapter.setItems(targetPropertyBean.getItems());
        savedArg = actionsBean.getTargetActionArg();
        // Checks the item whose key equals the current arg; if none match, no row starts checked
        // and savedArg still holds the old arg.
        for (int i = 0; i < targetPropertyBean.getItems().size(); i++) {
            if (actionsBean.getTargetActionArg().equals(targetPropertyBean.getItems().get(i).getKey())) {
                adapter.setChecked(i,true);
            }
        }
        adapter.notifyDataSetChanged();



        cancel.setOnClickListener(v -> {
            roundDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // Saves the chosen key and the delay, then redraws the action list.
        confirm.setOnClickListener(v -> {
            actionsBean.setTargetActionArg(savedArg);
            actionsBean.setTargetDelayMs(delay);
            actionAdapter.notifyDataSetChanged();
            roundDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        Window window = roundDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        roundDialog.setCanceledOnTouchOutside(false);
        roundDialog.show();
    }

    /**
     * Edits a String property in a text field prefilled with the current arg and the cursor at its
     * end. Confirm refuses empty text with a toast and leaves the dialog open.
     */
    public void showStringDialog(TimerDetailBean.ActionsBean actionsBean, TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean targetPropertyBean) {
        Dialog roundDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_string, null);
        roundDialog.setContentView(inflate);
        TextView title = inflate.findViewById(R.id.title);
        TextView confirm = inflate.findViewById(R.id.confirm);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView content_tv = inflate.findViewById(R.id.content_tv);
        EditText setting_et = inflate.findViewById(R.id.setting_et);
        setting_et.setText(actionsBean.getTargetActionArg());
        // setSelection is skipped for an empty arg, where there is no text to place the cursor
        // after.
        if (StringUtils.isNotEmpty(actionsBean.getTargetActionArg())){
            setting_et.setSelection(actionsBean.getTargetActionArg().length());
        }
        title.setText(String.format(context.getString(R.string.set_something),targetPropertyBean.getName()));
        delay = actionsBean.getTargetDelayMs();
        minutes = delay / 1000 / 60;
        int remainingMilliseconds = delay - (minutes * 1000 * 60);
        seconds = remainingMilliseconds / 1000;
        OptionsPickerView opv = inflate.findViewById(R.id.opv);
        opv.setVisibleItems(3); //可见行数
        opv.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        opv.setNormalItemTextColor(Color.parseColor("#808080"));//未选中文字颜色
        opv.setResetSelectedPosition(true);
        opv.setDrawSelectedRect(true);
        opv.setTextSize(14f, true);
        opv.setLineSpacing(20f, true);
        opv.setDividerCap(Paint.Cap.ROUND);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        opv.setData(list, list);
        opv.setOpt1SelectedPosition(minutes);
        opv.setOpt2SelectedPosition(seconds);
        content_tv.setText(String.format(context.getString(R.string.minutes_seconds), minutes + "", "" + seconds));
        opv.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int i, String s, int i1, String s1, int i2, String s2) {
                content_tv.setText(String.format(context.getString(R.string.minutes_seconds), s, s1));
                delay = i*60*1000+i1*1000;
                minutes = i;
                seconds = i1;
            }
        });

        cancel.setOnClickListener(v -> {
            roundDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // Only non-empty text is written, together with the delay, before the dialog closes.
        confirm.setOnClickListener(v -> {
            if (StringUtils.isEmpty(setting_et.getText().toString())){
                CustomToast.showText(context,getString(R.string.please_enter_content));
            }else {
                actionsBean.setTargetActionArg(setting_et.getText().toString());
                actionsBean.setTargetDelayMs(delay);
                actionAdapter.notifyDataSetChanged();
                roundDialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        Window window = roundDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        roundDialog.setCanceledOnTouchOutside(false);
        roundDialog.show();
    }

    /**
     * Gets the activity-scoped AutomationViewModel and keeps it in the field used by the network
     * calls.
     */
    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, AutomationViewModel.class);
        return viewModel;
    }

    /**
     * Sets the defaults before the requests, so the time shows 00:00 and the repeat shows every
     * day at once. Each getIcons reply uses only its first record, and Glide loads run only while
     * the activity is not finishing.
     */
    @Override
    public void initData() {
        executeTime = "000000";
        repeated = "0,1,2,3,4,5,6";
        refreshTimeText();
        refreshRepeatText();
        //获取智能场景背景图
        viewModel.getIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceIconBean> deviceIconBeanBaseDataBean) {
                // A reply counts only with code 200 and at least one record; otherwise pic stays
                // unset and submission asks for a picture.
                if (deviceIconBeanBaseDataBean.getCode() == 200 && deviceIconBeanBaseDataBean.getData().getRecords().size() > 0) {
                    pic = deviceIconBeanBaseDataBean.getData().getRecords().get(0).getIcon();
                    if (!isFinishing()) {
                        com.bumptech.glide.Glide.with(context).load(pic).into(timer_bg);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, "SmartPic", 5, 1);

        //获取定时图标
        viewModel.getIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceIconBean> deviceIconBeanBaseDataBean) {
                // Same rule for the icon: on success icon and iconSelected both come from the
                // first record.
                if (deviceIconBeanBaseDataBean.getCode() == 200 && deviceIconBeanBaseDataBean.getData().getRecords().size() > 0) {
                    icon = deviceIconBeanBaseDataBean.getData().getRecords().get(0).getIcon();
                    iconSelected = deviceIconBeanBaseDataBean.getData().getRecords().get(0).getIconSelected();
                    if (!isFinishing()) {
                        com.bumptech.glide.Glide.with(context).load(icon).centerCrop().into(timer_icon_iv);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, "SmartIcon", 5, 1);
    }

    /**
     * An empty value shows only once and the exact every-day string shows every day. Anything else
     * is the once-a-week text followed by day names joined with "、", with duplicates dropped and
     * unknown keys skipped, so "1,3,1" yields two names.
     */
    public final void refreshRepeatText() {
        if (StringUtils.isEmpty(repeated)) {
            repeat_tv.setText("(" + getString(R.string.repeat) + ":" + getString(R.string.only_once) + ")");
        } else {
            // The comparison is on the exact text, so "6,5,4,3,2,1,0" does not match and lists all
            // seven day names.
            if (repeated.equals("0,1,2,3,4,5,6")) {
                repeat_tv.setText("(" + getString(R.string.repeat) + ":" + getString(R.string.everyday) + ")");
            } else {
                String result = getString(R.string.once_a_week);
                List<String> strings = Arrays.stream(repeated.split(",")).distinct().collect(Collectors.toList());
                boolean isFirst = true;
                for (int i = 0; i < strings.size(); i++) {
                    if (DictManager.getInstance().getWeekMap().containsKey(strings.get(i))) {
                        String value = DictManager.getInstance().getWeekMap().get(strings.get(i));
                        if (isFirst) {
                            result += value;
                        } else {
                            result += ("、" + value);
                        }
                        isFirst = false;
                    }
                }
                repeat_tv.setText("(" + getString(R.string.repeat) + ":" + result + ")");
            }
        }
    }

    /**
     * Formats the first four characters of executeTime as HH:mm; a null or shorter string throws.
     */
    public final void refreshTimeText() {
        String hour = executeTime.substring(0, 2);
        String minute = executeTime.substring(2, 4);
        String time = hour + ":" + minute;
        time_tv.setText(time);
    }


    /**
     * Results are handled only when the child returns result code 100, and any other result leaves
     * the screen as it was. For code 100 the data intent is read without a null check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            switch (requestCode) {
                case 100:
                    //系统背景图
                    pic = data.getStringExtra("iconUrl");
                    com.bumptech.glide.Glide.with(context).load(pic).into(timer_bg);
                    break;
                case 101:
                    //场景icon
                    icon = data.getStringExtra("iconUrl");
                    String pngIcon = data.getStringExtra("iconUrlSelected");
                    com.bumptech.glide.Glide.with(context).load(icon).centerCrop().into(timer_icon_iv);
                    break;
                case 102:
                    //选中的定时器（场景）动作集合
                    List<Parcelable> list = data.getParcelableArrayListExtra("smartActionsList");
                    List<TimerDetailBean.ActionsBean> mList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        TimerDetailBean.ActionsBean act = new Gson().fromJson(new Gson().toJson(list.get(i)),TimerDetailBean.ActionsBean.class);
                        mList.add(act);
                    }
                    actionAdapter.addAll(mList);
                    // After appending, the add prompt is hidden while any rows exist.
                    if (actionAdapter.getItems().size() > 0) {
                        add_action_tv.setVisibility(View.GONE);
                    } else {
                        add_action_tv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 103:
                    // Both schedule values are replaced and then redrawn; refreshTimeText needs
                    // the returned executeTime to have at least four characters.
                    repeated = data.getStringExtra("repeated");
                    executeTime = data.getStringExtra("executeTime");
                    refreshRepeatText();
                    refreshTimeText();
                    break;
                default:
                    break;
            }
        }
    }

}
