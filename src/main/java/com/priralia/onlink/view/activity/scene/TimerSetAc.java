/*
 * Edits one existing timer, identified by the "timerId" intent extra. initView builds the action
 * list adapter. initData loads the timer detail through AutomationViewModel, and fillTimerDetail
 * copies it into the fields and views. Clicks open picker screens for background, icon, actions
 * and time/repeat, and their results come back through onActivityResult under request codes 100 to
 * 103, overwriting the same fields. Row clicks open per-type dialogs that edit delay and argument
 * directly on the adapter's beans, sharing scratch fields such as delayMs, minutes, seconds and
 * hue. Save packs the fields and the adapter items into a ChangeTimerJson for modifyTimer; delete
 * asks for confirmation first and then calls deleteTimer.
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
import android.widget.LinearLayout;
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

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.DictManager;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.scene.listener.TimerSetCallback;
import app.viewmodel.AutomationViewModel;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class TimerSetAc extends BaseAc {

    /**
     * Assigned in initViewModel and used for the detail request, the modify request and the delete
     * request, each keyed by houseId and timerId.
     */
    public AutomationViewModel viewModel;
    @BindView(R.id.time_tv)
    public TextView time_tv;

    @BindView(R.id.repeat_tv)
    public TextView repeat_tv;

    @BindView(R.id.timer_icon_iv)
    public ImageView timer_icon_iv;

    @BindView(R.id.timer_action_rcy)
    public RecyclerView timer_action_rcy;

    /**
     * Holds the actions being edited; dialogs change its beans in place, and on save the order of
     * its items becomes each action's sortNo.
     */
    public FooterLoadAdapter<TimerDetailBean.ActionsBean> actionAdapter;

    @BindView(R.id.add_action_tv)
    public TextView add_action_tv;

    @BindView(R.id.add_condition_iv)
    public ImageView add_condition_iv;

    @BindView(R.id.add_condition_tv)
    public TextView add_condition_tv;

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;

    @BindView(R.id.right_tv)
    public TextView right_tv;

    @BindView(R.id.timer_bg)
    public ImageView timer_bg;

    @BindView(R.id.timer_name)
    public TextView timer_name;

    /**
     * Read from the intent in initView before any request runs; it is the key for loading, saving
     * and deleting this timer.
     */
    public String timerId;
    /**
     * Read by refreshTimeText as two two-character parts, so "0730" is shown as "07:30"; it is
     * copied into the save body unchanged.
     */
    public String executeTime;
    /**
     * Comma-separated day keys; empty means the timer does not repeat, and refreshRepeatText turns
     * the keys into names.
     */
    public String repeated;

    public String name;
    public String icon;
    public String pic;
    /**
     * Taken from the loaded detail and passed into the save body; nothing in this class changes
     * it.
     */
    public int disabled;
    /**
     * Overwritten with the message popup's text on every dismiss, whether or not that text is
     * applied to the action.
     */
    public String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_timer;
    }

    /**
     * One handler for every bound click; each click gets a fresh Bundle for extras. Screens opened
     * for a result use request codes 100 (background), 101 (icon), 102 (actions) and 103 (time and
     * repeat), and onActivityResult switches on those same codes.
     */
    @OnClick({R.id.timer_name, R.id.left_img, R.id.add_condition_iv, R.id.add_condition_tv, R.id.add_action_tv, R.id.add_action_iv,
            R.id.timer_bg, R.id.right_tv, R.id.time_setting_layout, R.id.delete_tv, R.id.choose_bg, R.id.edit_name_iv, R.id.view_4a2})
    public void OnClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.timer_name:
            case R.id.edit_name_iv:
                showNameDialog(TimerSetAc.this);
                break;
            case R.id.choose_bg:
            case R.id.timer_bg:
                //切换图标
                bundle.putString("iconType", "SmartPic");
                // The chosen background returns under request code 100 as the "iconUrl" extra and
                // replaces pic.
                ActivityNavigator.startForResult(this, SetSystemIconAc.class, bundle, 100);
                break;
            case R.id.view_4a2:
                bundle.putString("iconType", "SmartIcon");
                // The chosen icon returns under request code 101 as "iconUrl" and replaces icon.
                ActivityNavigator.startForResult(this, DeviceIconAc.class, bundle, 101);
                break;
            case R.id.add_action_iv:
            case R.id.add_action_tv:
                //添加动作
                bundle.putString("dataTag","timer");
                bundle.putString("acTag","action");
                // Actions picked here come back under code 102 and are appended after the existing
                // rows, so they get later sortNo values.
                ActivityNavigator.startForResult(this, ChooseActionAc.class, bundle,102);
                break;
            case R.id.add_condition_iv:
            case R.id.add_condition_tv:
            case R.id.time_setting_layout:
                // Passes the current values so the time screen opens on them; before the detail
                // has loaded both may still be null.
                bundle.putString("repeated",repeated);
                bundle.putString("executeTime",executeTime);
                ActivityNavigator.startForResult(this, SetTimerAc.class, bundle, 103);
                break;
            case R.id.delete_tv:
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(true);
                builder.autoDismiss(true);
                // The timer's name is formatted into the message. The delete request runs only
                // from the confirm lambda; no cancel action is set, so cancelling just closes the
                // popup.
                builder.asConfirm(getString(R.string.delete_timer_cancel),String.format(getString(R.string.delete_timer_delete),name),getString(R.string.no),
                        getString(R.string.yes),()->{
                            viewModel.deleteTimer(new TimerSetCallback(this),houseId,timerId);
                        },null,false).show();
                break;
            case R.id.right_tv:
                //保存数据
                if(StringUtils.isEmpty(name)){
                    CustomToast.showText(context,getString(R.string.timer_nicheng));
                    return;
                }
                if(StringUtils.isEmpty(icon)){
                    CustomToast.showText(context,getString(R.string.install_icon_hint));
                    return;
                }
                if(StringUtils.isEmpty(pic)){
                    CustomToast.showText(context,getString(R.string.install_bg_hint));
                    return;
                }
                ChangeTimerJson body = new ChangeTimerJson();
                body.setName(name);
                body.setIcon(icon);
                body.setPic(pic);
                body.setDisabled(disabled);
                body.setExecuteTime(executeTime);
                body.setRepeated(repeated);
                // Rebuilds the actions from the adapter in display order, with sortNo = index + 1.
                // With three rows the sort numbers are 1, 2 and 3; after the first row is deleted,
                // the remaining two are sent as 1 and 2.
                List<ChangeTimerJson.ActionsBean> actions = new ArrayList<>();
                for(int i = 0; i < actionAdapter.getItems().size(); i++){
                    ChangeTimerJson.ActionsBean saveAction = new ChangeTimerJson.ActionsBean();
                    TimerDetailBean.ActionsBean action = actionAdapter.getItems().get(i);
                    saveAction.setTargetDelayMs(action.getTargetDelayMs());
                    saveAction.setExecuteTarget(action.getExecuteTarget());
                    saveAction.setExecuteTargetName(action.getExecuteTargetName());
                    saveAction.setExecuteType(action.getExecuteType());
                    saveAction.setSortNo(i + 1);
                    saveAction.setTargetActionArg(action.getTargetActionArg());
                    saveAction.setTargetActionCode(action.getTargetActionCode());
                    saveAction.setTargetActionType(action.getTargetActionType());
                    actions.add(saveAction);
                }
                // Checked after building the list, so a timer with no actions is never sent to the
                // server.
                if(actions.size() == 0){
                    CustomToast.showText(context,getString(R.string.timer_add_action));
                    return;
                }
                body.setActions(actions);
                // Only a response code of 200 shows the success toast, posts true on
                // "timerRefreshFlag" across processes for refresh listeners, and finishes. Any
                // other code, or an error, leaves the screen open with no message.
                viewModel.modifyTimer(new Callback<BaseDataBean<ChangeTimerBean>>() {
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onSuccess(BaseDataBean<ChangeTimerBean> data) {
                        if(data.getCode() != 200){
                            return;
                        }
                        CustomToast.showText(context,getString(R.string.change_timer_success));
                        LiveEventBus.get("timerRefreshFlag").postAcrossProcess(true);
                        finish();
                    }
                },houseId,timerId,body,true);
                break;
        }
    }

    /**
     * Builds the bracketed repeat label in three cases: empty means never, exactly "0,1,2,3,4,5,6"
     * means every day, and anything else lists the day names. The every-day case matches that
     * exact text only, so the same days in another order fall through to the list.
     */
    public final void refreshRepeatText(){
        if(StringUtils.isEmpty(repeated)){
            repeat_tv.setText("("+getString(R.string.repeat_title)+":"+getString(R.string.repeat_never)+")");
        }else if(repeated.equals("0,1,2,3,4,5,6")){
            repeat_tv.setText("("+getString(R.string.repeat_title)+":"+getString(R.string.repeat_everyday)+")");
        }else {
            String result = getString(R.string.repeat_title_date);
            // Splits on commas and drops repeated keys, keeping first-seen order; "1,3,1" becomes
            // the keys "1" and "3".
            List<String> newKey = Arrays.stream(repeated.split(",")).distinct().collect(Collectors.toList());
            // Marks the first matched name, so "、" goes only between names. Keys missing from the
            // week map are skipped, and if none match, the label is just the prefix.
            boolean flag = true;
            for(int i = 0; i < newKey.size(); i++){
                if(DictManager.getInstance().getWeekMap().containsKey(newKey.get(i))){
                    String key = DictManager.getInstance().getWeekMap().get(newKey.get(i));
                    if(flag){
                        flag = false;
                        result = result +key;
                    }else {
                        result = result +"、"+key;
                    }
                }
            }
            repeat_tv.setText("("+getString(R.string.repeat_title)+":"+result+")");
        }

    }

    public final void refreshTimeText(){
        // Needs a non-null executeTime of at least four characters, or substring throws;
        // characters after the fourth are ignored. "1805" becomes "18:05".
        String time = executeTime.substring(0,2)+":"+executeTime.substring(2,4);
        time_tv.setText(time);
    }

    @Override
    public void initData() {
        // Only a 200 response fills the screen; fillTimerDetail uses actionAdapter, which initView
        // creates, and any other result leaves the views empty.
        viewModel.getTimerDetail(new Callback<BaseDataBean<TimerDetailBean>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(BaseDataBean<TimerDetailBean> data) {
                if(data.getCode() == 200){
                    fillTimerDetail(data.getData());
                }
            }
        },houseId,timerId);
    }

    /**
     * Copies the detail into the fields that save reads, then sets the time, repeat and action
     * sections. The repeat block runs after the time block, so it has the final say over the
     * add-condition icon's state.
     */
    public final void fillTimerDetail(TimerDetailBean timerDetailBean){
        ImageLoader.loadRound(context,timerDetailBean.getPic(), 8,timer_bg);
        ImageLoader.load(context,timerDetailBean.getIcon(),timer_icon_iv);
        name = timerDetailBean.getName();
        pic = timerDetailBean.getPic();
        icon = timerDetailBean.getIcon();
        disabled = timerDetailBean.getDisabled();
        timer_name.setText(timerDetailBean.getName());
        executeTime = timerDetailBean.getExecuteTime();
        repeated = timerDetailBean.getRepeated();
        //刷新时间
        if(StringUtils.isNotEmpty(executeTime)){
            // Once a time exists, the add icon is swapped and disabled and its label hidden; the
            // time row still opens the time screen, because it is a separate click target.
            add_condition_iv.setEnabled(false);
            add_condition_tv.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(context).load(R.mipmap.action_able).into(add_condition_iv);
            refreshTimeText();
        }else {
            com.bumptech.glide.Glide.with(context).load(R.mipmap.action_add).into(add_condition_iv);
            add_condition_iv.setEnabled(true);
            add_condition_tv.setVisibility(View.VISIBLE);
        }
        //刷新重复
        if(StringUtils.isNotEmpty(repeated)){
            add_condition_iv.setEnabled(false);
            add_condition_tv.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(context).load(R.mipmap.action_able).into(add_condition_iv);
            refreshRepeatText();
        }else if(StringUtils.isNotEmpty(executeTime)){
            refreshRepeatText();
        }else {
            com.bumptech.glide.Glide.with(context).load(R.mipmap.action_add).into(add_condition_iv);
            add_condition_iv.setEnabled(true);
            add_condition_tv.setVisibility(View.VISIBLE);
        }

        // getActions must be non-null. A non-empty list replaces the adapter items and hides the
        // add-action label; an empty list shows it.
        if(timerDetailBean.getActions().size() > 0){
            actionAdapter.setItems(timerDetailBean.getActions());
            add_action_tv.setVisibility(View.GONE);
            add_action_tv.setEnabled(false);
        }else {
            add_action_tv.setVisibility(View.VISIBLE);
            add_action_tv.setEnabled(true);
        }
    }

    @Override
    public void initView() {
        // The timer key must be read here, before initData sends the detail request with it.
        timerId = getIntent().getStringExtra("timerId");
        // The title bar's right text serves as the save button, handled under right_tv in OnClick.
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(getString(R.string.save));
        title_center_tv.setText(getString(R.string.timer_setting));
        actionAdapter = new FooterLoadAdapter<TimerDetailBean.ActionsBean>(this, R.layout.item_special_action) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<TimerDetailBean.ActionsBean> itemList) {
                TimerDetailBean.ActionsBean actionsBean = itemList.get(position);
                TextView action_tv = holder.getView(R.id.action_tv);
                TextView custom_tv = holder.getView(R.id.custom_tv);
                RelativeLayout action_layout = holder.getView(R.id.action_layout);
                ImageView action_color_iv = holder.getView(R.id.action_color_iv);
                Button action_delete_btn = holder.getView(R.id.action_delete_btn);

                action_tv.setText(actionsBean.getExecuteTargetName());
                custom_tv.setText(actionsBean.getActionDetail());

                // getExecuteTargetProperty is called on every row, Scene and Message included, so
                // it must be non-null. For a Color property the argument is
                // "hue,saturation,brightness" with the last two in 0–100 and scaled to 0–1:
                // "120,50,100" becomes {120, 0.5, 1.0}.
                if(StringUtils.isNotEmpty(actionsBean.getExecuteTargetProperty().getDataType()) && actionsBean.getExecuteTargetProperty().getDataType().equals("Color")){
                    //说明是颜色值，赋予颜色
                    if(StringUtils.isNotEmpty(actionsBean.getTargetActionArg())){
                        String[] colorArr = actionsBean.getTargetActionArg().split(",");
                        // With fewer than three parts the swatch keeps whatever background it
                        // already had; non-numeric parts make parseFloat throw.
                        if(colorArr != null && colorArr.length >= 3){
                            float hue = Float.parseFloat(colorArr[0]);
                            float saturation =Float.parseFloat(colorArr[1]) / 100;
                            float brightness =Float.parseFloat(colorArr[2]) / 100;
                            float[] hsvValues = {hue,saturation,brightness};
                            int color = Color.HSVToColor(hsvValues);
                            action_color_iv.setBackgroundColor(color);
                        }
                    }
                }
                // Dispatches on executeType: "Scene" edits only the delay and "Message" opens the
                // text popup. Other rows open a dialog only when the action code equals the
                // property code, chosen by dataType; any other dataType opens nothing.
                action_layout.setOnClickListener(v -> {
                    if(actionsBean.getExecuteType().equals("Scene")){
                        //场景类型
                        showSceneDialog(actionsBean);
                    }else if(actionsBean.getExecuteType().equals("Message")){
                        //消息类型
                        showMessageDialog(actionsBean);
                    }else {
                        TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean propertyBean = actionsBean.getExecuteTargetProperty();
                        if (actionsBean.getTargetActionCode().equals(propertyBean.getCode())) {
                            //开关
                            if (propertyBean.getDataType().equals("Boolean") || propertyBean.getDataType().equals("Enum")) {
                                showOptionDialog(actionsBean, propertyBean);
                                //数值
                            } else if (propertyBean.getDataType().equals("Number") || propertyBean.getDataType().equals("Double") || propertyBean.getDataType().equals("Percentage")) {
                                showNumberDialog(actionsBean, propertyBean);
                                //颜色
                            } else if (propertyBean.getDataType().equals("Color")) {
                                showColorDialog(actionsBean, propertyBean);
                                //字符
                            } else if (propertyBean.getDataType().equals("String")) {
                                showTextDialog(actionsBean, propertyBean);
                            }
                        }
                    }
                });

                // Removes the row for the position captured at bind time, then shows the
                // add-action label again only when the list is now empty.
                action_delete_btn.setOnClickListener(v -> {
                    removeItem(position);
                    if(actionAdapter.getItems().size() > 0){
                        add_action_tv.setVisibility(View.GONE);
                        add_action_tv.setEnabled(false);
                    }else {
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
     * 标准弹框
     * */
    public void showMessageDialog(TimerDetailBean.ActionsBean actionsBean){
        // Prefills the popup in onCreated with the action's delay and argument. On dismiss it
        // reads the popup's flag, delay and text, and writes them to the bean and refreshes the
        // list only when the flag is true.
        EditPopWindow popWindow = new EditPopWindow(context);
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
        builder.moveUpToKeyboard(true);
        builder.setPopupCallback(new SimpleCallback() {
            @Override
            public void onCreated(BasePopupView popupView) {
                popWindow.setDelay(actionsBean.getTargetDelayMs());
                popWindow.setContent(actionsBean.getTargetActionArg());
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                boolean editFlag = popWindow.getFlag();
                // delayMs and content are overwritten on every dismiss, even when the edit is not
                // applied.
                delayMs = popWindow.getDelay();
                content = popWindow.getContent();
                if(editFlag){
                    actionsBean.setTargetDelayMs(delayMs);
                    actionsBean.setTargetActionArg(content);
                    actionAdapter.notifyDataSetChanged();
                }
            }
        });
        // The builder's settings, such as moving up with the keyboard and the callbacks, are
        // attached to the popup here, before show.
        builder.asCustom(popWindow);
        popWindow.show();
    }

    /**
     * Key of the option picked in the option dialog; it starts as the action's current argument
     * and is written to the bean only on confirm.
     */
    public String selectedKey;
    /**
     * Edits a text argument and its delay. Confirm writes both to the bean; cancel leaves the bean
     * unchanged, though the shared delayMs keeps any picker change.
     */
    public void showTextDialog(TimerDetailBean.ActionsBean actionsBean, TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean propertyBean){
        Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text, null);
        dialog.setContentView(view);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView yes_tv = view.findViewById(R.id.yes_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView time_tv = view.findViewById(R.id.show_tv);
        EditText code_et = view.findViewById(R.id.code_et);

        code_et.setText(actionsBean.getTargetActionArg());
        // Places the cursor after the existing text, and only when there is text, since an empty
        // or null argument has no length to select.
        if(StringUtils.isNotEmpty(actionsBean.getTargetActionArg())){
            code_et.setSelection(actionsBean.getTargetActionArg().length());
        }

        dialog_title.setText(String.format(context.getString(R.string.target_tittle),propertyBean.getName()));

        // Splits the stored delay into whole minutes and leftover seconds: 95000 ms gives 1 minute
        // and 35 seconds, and the leftover milliseconds are dropped.
        delayMs = actionsBean.getTargetDelayMs();
        minutes = delayMs / 1000 / 60;//分钟
        seconds = (delayMs - minutes * 1000 * 60) / 1000 ;//秒钟
        OptionsPickerView time_picker_view = view.findViewById(R.id.time_picker_view);
        time_picker_view.setVisibleItems(3);//显示的条目
        time_picker_view.setSelectedRectColor(Color.parseColor("#EFEEEF"));//选中区域背景色
        time_picker_view.setNormalItemTextColor(Color.parseColor("#808080"));//条目文本颜色
        time_picker_view.setResetSelectedPosition(true);//是否重置选中的位置
        time_picker_view.setDrawSelectedRect(true);// 显示选中区
        time_picker_view.setTextSize(14,true);
        time_picker_view.setLineSpacing(20,true);
        time_picker_view.setDividerCap(Paint.Cap.ROUND);//分割线形状，ROUND、BUTT、SQUARE
        //时间数据
        List<String> timeList = new ArrayList<>();
        // Both picker columns hold "00" to "59", so a column position equals the number it shows,
        // and the picker covers 0 to 59 minutes.
        for(int i = 0; i < 60; i++){
            if(i < 10){
                timeList.add("0"+i);
            }else {
                timeList.add(""+i);
            }
        }
        // The same list feeds the minute column and the second column; the initial positions come
        // from the split delay.
        time_picker_view.setData(timeList,timeList);
        time_picker_view.setOpt1SelectedPosition(minutes);
        time_picker_view.setOpt2SelectedPosition(seconds);
        time_tv.setText(String.format(context.getString(R.string.time_formart),""+minutes,""+seconds));

        time_picker_view.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>(){
            @Override
            public void onOptionsSelected(int position1, String option1, int position2, String option2, int position3, String option3) {
                time_tv.setText(String.format(context.getString(R.string.time_formart),option1,option2));
                // Rebuilds the delay from the two positions: minute 3 and second 20 give 3*60000 +
                // 20*1000 = 200000 ms.
                delayMs = position1 * 60 * 1000 + position2 * 1000;
                minutes = position1;
                seconds = position2;
            }
        });

        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        yes_tv.setOnClickListener(v -> {
            // An empty argument shows a toast and keeps the dialog open; otherwise argument and
            // delay are written together and the list is redrawn.
            if(StringUtils.isEmpty(code_et.getText().toString())){
                CustomToast.showText(context,getString(R.string.send_hint));
                return;
            }
            actionsBean.setTargetActionArg(code_et.getText().toString());
            actionsBean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // Shows the dialog as a full-width sheet at the bottom. Outside touches do not close it,
        // so only the two buttons dismiss it, and both restore the background alpha to 1.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Scratch delay shared by every action dialog; each dialog reloads it from its bean on open,
     * so a value left over from another dialog is replaced.
     */
    public int delayMs;
    /**
     * Lets the user pick one item from the property's items for Boolean or Enum actions, plus the
     * delay. Confirm writes selectedKey and delayMs to the bean.
     */
    public void showOptionDialog(TimerDetailBean.ActionsBean actionsBean, TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean propertyBean){
        Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_option, null);
        dialog.setContentView(view);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView yes_tv = view.findViewById(R.id.yes_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView time_tv = view.findViewById(R.id.show_tv);

        dialog_title.setText(String.format(context.getString(R.string.target_tittle),actionsBean.getExecuteTargetProperty().getName()));

        delayMs = actionsBean.getTargetDelayMs();
        minutes = delayMs / 1000 / 60;//分钟
        seconds = (delayMs - minutes * 1000 * 60) / 1000 ;//秒钟
        OptionsPickerView time_picker_view = view.findViewById(R.id.time_picker_view);
        time_picker_view.setVisibleItems(3);//显示的条目
        time_picker_view.setSelectedRectColor(Color.parseColor("#EFEEEF"));//选中区域背景色
        time_picker_view.setNormalItemTextColor(Color.parseColor("#808080"));//条目文本颜色
        time_picker_view.setResetSelectedPosition(true);//是否重置选中的位置
        time_picker_view.setDrawSelectedRect(true);// 显示选中区
        time_picker_view.setTextSize(14,true);
        time_picker_view.setLineSpacing(20,true);
        time_picker_view.setDividerCap(Paint.Cap.ROUND);//分割线形状，ROUND、BUTT、SQUARE
        //时间数据
        List<String> timeList = new ArrayList<>();
        for(int i = 0; i < 60; i++){
            if(i < 10){
                timeList.add("0"+i);
            }else {
                timeList.add(""+i);
            }
        }
        time_picker_view.setData(timeList,timeList);
        time_picker_view.setOpt1SelectedPosition(minutes);
        time_picker_view.setOpt2SelectedPosition(seconds);
        time_tv.setText(String.format(context.getString(R.string.time_formart),""+minutes,""+seconds));

        time_picker_view.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>(){
            @Override
            public void onOptionsSelected(int position1, String option1, int position2, String option2, int position3, String option3) {
                time_tv.setText(String.format(context.getString(R.string.time_formart),option1,option2));
                delayMs = position1 * 60 * 1000 + position2 * 1000;
                minutes = position1;
                seconds = position2;
            }
        });

        RecyclerView status_rcy = view.findViewById(R.id.status_rcy);
        FooterLoadAdapter<TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> optionAdapter = new FooterLoadAdapter<TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean>(context, R.layout.adapter_option_item_status) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> itemList) {
                TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean itemsBean = itemList.get(position);
                TextView title_tv = holder.getView(R.id.title_tv);
                CheckBox select_iv = holder.getView(com.luck.picture.lib.R.id.checkbox);

                // The check state comes from the adapter's own selection, which the row and
                // checkbox clicks set through selectOnly along with selectedKey.
                select_iv.setChecked(isChecked(position));
                title_tv.setText(itemsBean.getValName());

                holder.itemView.setOnClickListener(v -> {
                    selectedKey = itemsBean.getKey();
                    selectOnly(position);
                });

                select_iv.setOnClickListener(v -> {
                    selectedKey = itemsBean.getKey();
                    select_iv.setChecked(true);
                    selectOnly(position);
                });
            }
        };
        status_rcy.setLayoutManager(new LinearLayoutManager(context));
        status_rcy.setAdapter(optionAdapter);
        optionAdapter.setItems(propertyBean.getItems());
        selectedKey = actionsBean.getTargetActionArg();

        // Checks the item whose key equals the current argument, so getTargetActionArg must be
        // non-null. If no key matches, nothing is checked, but selectedKey still holds the old
        // argument, so confirming keeps it.
        for(int i = 0; i < propertyBean.getItems().size(); i++){
            if(actionsBean.getTargetActionArg().equals(propertyBean.getItems().get(i).getKey())){
                optionAdapter.setChecked(i,true);
            }
        }
        optionAdapter.notifyDataSetChanged();

        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        yes_tv.setOnClickListener(v -> {
            actionsBean.setTargetActionArg(selectedKey);
            actionsBean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 数值弹框
     * */
    public int minutes;
    /**
     * minutes and seconds hold the delay split of whichever dialog is open, and the picker
     * listeners update them.
     */
    public int seconds;
    /**
     * Holds the absolute value when the number dialog opens; after that, the buttons and the seek
     * bar keep the bar's offset from minValue in it.
     */
    public int progressValue;
    public int minValue;
    public int maxValue;
    /**
     * Edits a numeric argument on a seek bar bounded by the property's min and max, with minus and
     * plus steps of 1, plus the delay. Confirm stores the absolute value as integer text.
     */
    public void showNumberDialog(TimerDetailBean.ActionsBean actionsBean, TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean propertyBean){
        Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_number, null);
        dialog.setContentView(view);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView yes_tv = view.findViewById(R.id.yes_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView time_tv = view.findViewById(R.id.show_tv);
        ImageView reduce_iv = view.findViewById(R.id.reduce_iv);
        ImageView plus_iv = view.findViewById(R.id.plus_iv);
        TextView progress_tv = view.findViewById(R.id.progress_tv);
        SeekBar progress_bg = view.findViewById(R.id.progress_bg);

        // The delay is split the same way as in the other dialogs: 125000 ms gives 2 minutes and 5
        // seconds.
        delayMs = actionsBean.getTargetDelayMs();

        minutes = delayMs / 1000 / 60;//分钟
        seconds = (delayMs - minutes * 1000 * 60) / 1000 ;//秒钟

        dialog_title.setText(String.format(context.getString(R.string.target_tittle),actionsBean.getExecuteTargetProperty().getName()));

        // min and max come from the property as numeric text truncated to whole numbers; the
        // seek bar runs from 0 to max - min and holds an offset from min. With min 16, max 30 and
        // value 20 the bar has max 14 and progress 4.
        maxValue = (int) Double.parseDouble(propertyBean.getMax());
        minValue = (int) Double.parseDouble(propertyBean.getMin());
        progress_bg.setMax(maxValue - minValue);
        // The stored value is numeric text truncated to a whole number; it is shown as the value
        // itself followed by the unit.
        progressValue = (int) Double.parseDouble(actionsBean.getTargetActionArg());
        progress_bg.setProgress(progressValue - minValue);
        progress_tv.setText(progressValue + propertyBean.getUnit());

        OptionsPickerView time_picker_view = view.findViewById(R.id.time_picker_view);
        time_picker_view.setVisibleItems(3);//显示的条目
        time_picker_view.setSelectedRectColor(Color.parseColor("#EFEEEF"));//选中区域背景色
        time_picker_view.setNormalItemTextColor(Color.parseColor("#808080"));//条目文本颜色
        time_picker_view.setResetSelectedPosition(true);//是否重置选中的位置
        time_picker_view.setDrawSelectedRect(true);// 显示选中区
        time_picker_view.setTextSize(14,true);
        time_picker_view.setLineSpacing(20,true);
        time_picker_view.setDividerCap(Paint.Cap.ROUND);//分割线形状，ROUND、BUTT、SQUARE
        //时间数据
        List<String> timeList = new ArrayList<>();
        for(int i = 0; i < 60; i++){
            if(i < 10){
                timeList.add("0"+i);
            }else {
                timeList.add(""+i);
            }
        }
        time_picker_view.setData(timeList,timeList);
        time_picker_view.setOpt1SelectedPosition(minutes);
        time_picker_view.setOpt2SelectedPosition(seconds);
        time_tv.setText(String.format(context.getString(R.string.time_formart),""+minutes,""+seconds));
        time_picker_view.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>(){
            @Override
            public void onOptionsSelected(int position1, String option1, int position2, String option2, int position3, String option3) {
                time_tv.setText(String.format(context.getString(R.string.time_formart),option1,option2));
                delayMs = position1 * 60 * 1000 + position2 * 1000;
                minutes = position1;
                seconds = position2;
            }
        });

        reduce_iv.setOnClickListener(v -> {
            // progressValue holds the seek bar offset from minValue
            progressValue = progress_bg.getProgress();
            // Same as progress > 0, so minus stops at the minimum: offset 0 stays 0.
            if(progressValue + minValue > minValue){
                progressValue = progressValue - 1;
                progress_bg.setProgress(progressValue);
            }
        });

        plus_iv.setOnClickListener(v -> {
            progressValue = progress_bg.getProgress();
            // Plus stops when the absolute value reaches the maximum: with min 16 and max 30,
            // offset 14 gives 30, and 30 < 30 is false.
            if(progressValue + minValue < maxValue){
                progressValue = progressValue + 1;
                progress_bg.setProgress(progressValue);
            }
        });

        // Also fires for the setProgress calls made by the minus and plus buttons, so the label
        // follows every change. Offset 4 with min 16 shows "20" plus the unit.
        progress_bg.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressValue = progress;
                progress_tv.setText(progressValue + minValue + propertyBean.getUnit());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        yes_tv.setOnClickListener(v -> {
            // Converts the offset back to an absolute value: offset 4 plus min 16 stores "20".
            // Decimal values are not kept.
            actionsBean.setTargetActionArg(progress_bg.getProgress() + minValue + "");
            actionsBean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 自动场景弹框
     * */
    public void showSceneDialog(TimerDetailBean.ActionsBean actionsBean){
        Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_scene, null);
        dialog.setContentView(view);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView yes_tv = view.findViewById(R.id.yes_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView time_tv = view.findViewById(R.id.show_tv);

        dialog_title.setText(context.getString(R.string.timer_time15));

        OptionsPickerView time_picker_view = view.findViewById(R.id.time_picker_view);
        time_picker_view.setVisibleItems(3);//显示的条目
        time_picker_view.setSelectedRectColor(Color.parseColor("#EFEEEF"));//选中区域背景色
        time_picker_view.setNormalItemTextColor(Color.parseColor("#808080"));//条目文本颜色
        time_picker_view.setResetSelectedPosition(true);//是否重置选中的位置
        time_picker_view.setDrawSelectedRect(true);// 显示选中区
        time_picker_view.setTextSize(14,true);
        time_picker_view.setLineSpacing(20,true);
        time_picker_view.setDividerCap(Paint.Cap.ROUND);//分割线形状，ROUND、BUTT、SQUARE
        //时间数据
        List<String> timeList = new ArrayList<>();
        for(int i = 0; i < 60; i++){
            if(i < 10){
                timeList.add("0"+i);
            }else {
                timeList.add(""+i);
            }
        }
        time_picker_view.setData(timeList,timeList);

        delayMs = actionsBean.getTargetDelayMs();
        minutes = actionsBean.getTargetDelayMs() / 1000 / 60;//分钟
        seconds = (actionsBean.getTargetDelayMs() - minutes * 1000 * 60) / 1000 ;//秒钟

        time_tv.setText(String.format(context.getString(R.string.time_formart),""+minutes,""+seconds));
        time_picker_view.setOpt1SelectedPosition(minutes);
        time_picker_view.setOpt2SelectedPosition(seconds);

        // Updates delayMs alone; the shared minutes and seconds fields are not changed here.
        time_picker_view.setOnOptionsSelectedListener((position1, option1, position2, option2, position3, option3) -> {
            time_tv.setText(String.format(context.getString(R.string.time_formart),option1,option2));
            delayMs = position1 * 60 * 1000 + position2 * 1000;
        });

        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        // Writes the picked delay and redraws the list; the title is a fixed string rather than a
        // property name.
        yes_tv.setOnClickListener(v -> {
            actionsBean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 颜色值弹框
     * */
    public int hue;
    /**
     * hue runs 0 to 360 and saturation and brightness 0 to 100; confirm saves all three as
     * "hue,saturation,brightness".
     */
    public int saturation;
    public int brightness;
    /**
     * Edits a colour argument with three bars (hue, saturation, brightness) plus the delay, using
     * the shared hue, saturation and brightness fields.
     */
    public void showColorDialog(TimerDetailBean.ActionsBean actionsBean, TimerDetailBean.ActionsBean.ExecuteTargetPropertyBean propertyBean){
        Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_color_v2, null);
        dialog.setContentView(view);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView yes_tv = view.findViewById(R.id.yes_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView time_tv = view.findViewById(R.id.show_tv);
        ColorPickerView colorpickerview = view.findViewById(R.id.colorpickerview);
        ColorPickerView colorpickerview_saturation = view.findViewById(R.id.colorpickerview_saturation);
        ColorPickerView colorpickerview_value = view.findViewById(R.id.colorpickerview_value);

        dialog_title.setText(String.format(context.getString(R.string.target_tittle),propertyBean.getName()));


        delayMs = actionsBean.getTargetDelayMs();
        minutes = delayMs / 1000 / 60;//分钟
        seconds = (delayMs - minutes * 1000 * 60) / 1000 ;//秒钟
        OptionsPickerView time_picker_view = view.findViewById(R.id.time_picker_view);
        time_picker_view.setVisibleItems(3);//显示的条目
        time_picker_view.setSelectedRectColor(Color.parseColor("#EFEEEF"));//选中区域背景色
        time_picker_view.setNormalItemTextColor(Color.parseColor("#808080"));//条目文本颜色
        time_picker_view.setResetSelectedPosition(true);//是否重置选中的位置
        time_picker_view.setDrawSelectedRect(true);// 显示选中区
        time_picker_view.setTextSize(14,true);
        time_picker_view.setLineSpacing(20,true);
        time_picker_view.setDividerCap(Paint.Cap.ROUND);//分割线形状，ROUND、BUTT、SQUARE
        //时间数据
        List<String> timeList = new ArrayList<>();
        for(int i = 0; i < 60; i++){
            if(i < 10){
                timeList.add("0"+i);
            }else {
                timeList.add(""+i);
            }
        }
        time_picker_view.setData(timeList,timeList);
        time_picker_view.setOpt1SelectedPosition(minutes);
        time_picker_view.setOpt2SelectedPosition(seconds);
        time_tv.setText(String.format(context.getString(R.string.time_formart),""+minutes,""+seconds));
        time_picker_view.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>(){
            @Override
            public void onOptionsSelected(int position1, String option1, int position2, String option2, int position3, String option3) {
                time_tv.setText(String.format(context.getString(R.string.time_formart),option1,option2));
                delayMs = position1 * 60 * 1000 + position2 * 1000;
                minutes = position1;
                seconds = position2;
            }
        });

        // Parses the stored "h,s,v" text as whole numbers, and non-integer parts make parseInt
        // throw. With fewer than three parts the fields keep the values they last held; an empty
        // argument resets all three to 0.
        if(StringUtils.isNotEmpty(actionsBean.getTargetActionArg())){
            String[] colorArr = actionsBean.getTargetActionArg().split(",");
            if(colorArr != null && colorArr.length >= 3){
                hue = Integer.parseInt(colorArr[0]);
                saturation = Integer.parseInt(colorArr[1]);
                brightness = Integer.parseInt(colorArr[2]);
            }
        }else {
            hue = 0;
            saturation = 0;
            brightness = 0;
        }

        //初始化区间条
        colorpickerview.post(() -> {
            colorpickerview.setProgressMax(360);
            colorpickerview.setProgress(hue);
        });

        colorpickerview_saturation.post(() -> {
            colorpickerview_saturation.setProgress(saturation);
        });
        // the saturation and value bars end at the fully saturated, full brightness hue
        int hueColor = Color.HSVToColor(new float[]{hue, 1.0F, 1.0F});
        // Saturation bar runs from white (saturation 0, full brightness) to the pure hue, so for
        // hue 120 it ends at full green.
        colorpickerview_saturation.setColors(Color.HSVToColor(new float[]{hue, 0.0F, 1.0F}), hueColor);

        colorpickerview_value.post(() -> {
            colorpickerview_value.setProgress(brightness);
        });
        // Brightness bar runs from black (brightness 0) to the same pure hue.
        colorpickerview_value.setColors(Color.HSVToColor(new float[]{hue, 1.0F, 0.0F}), hueColor);

        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        yes_tv.setOnClickListener(v -> {
            // Stores the three current values as text: hue 120, saturation 50 and brightness 100
            // give "120,50,100".
            actionsBean.setTargetActionArg(hue + "," + saturation + "," + brightness);
            actionsBean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        //颜色值变化
        colorpickerview.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView pickerView, int colors, int progress) {
                float[] hsvColorsSaturation = new float[3];
                Color.colorToHSV(colors, hsvColorsSaturation);
                hsvColorsSaturation[1] = 0.f;
                int mSimpleSatur = Color.HSVToColor(hsvColorsSaturation);
                colorpickerview_saturation.setColors(mSimpleSatur, colors);
                float[] hsvColorsValue = new float[3];
                Color.colorToHSV(colors, hsvColorsSaturation);
                hsvColorsValue[2] = 0.f;
                int mSimpleValue = Color.HSVToColor(hsvColorsValue);
                colorpickerview_value.setColors(mSimpleValue, colors);
                // The hue bar's last step, 359, is saved as 360, so the top of the bar stores the
                // full value; every other step is stored as it is.
                if(progress == 359){
                    hue = 360;
                }else {
                    hue = progress;
                }
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView pickerView) {
            }
            @Override
            public void onStartTrackingTouch(ColorPickerView pickerView) {
            }
        });

        colorpickerview_saturation.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView pickerView, int colors, int progress) {
                // Step 99 is saved as 100, so the end of the bar stores full saturation.
                if(progress == 99){
                    saturation = 100;
                }else {
                    saturation = progress;
                }
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView pickerView) {

            }

            @Override
            public void onStartTrackingTouch(ColorPickerView pickerView) {

            }
        });

        colorpickerview_value.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView pickerView, int colors, int progress) {
                // Step 99 is saved as 100, so the end of the bar stores full brightness.
                if(progress == 99){
                    brightness = 100;
                }else {
                    brightness = progress;
                }
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView pickerView) {

            }

            @Override
            public void onStartTrackingTouch(ColorPickerView pickerView) {

            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Edits the timer name in a centred dialog prefilled with the current label and the cursor at
     * its end.
     */
    public void showNameDialog(Context context){
        Dialog dialog = new Dialog(context, R.style.CustomHintDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        dialog.setContentView(view);
        TextView dialog_title = view.findViewById(R.id.tv_name_dialog);
        EditText name_et = view.findViewById(R.id.name_et);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView yes_tv = view.findViewById(R.id.yes_tv);

        dialog_title.setText(R.string.change_name);
        name_et.setHint(R.string.contact_hint_input);
        name_et.setText(timer_name.getText());
        name_et.setSelection(timer_name.getText().length());

        yes_tv.setText(R.string.save);
        yes_tv.setTextColor(getColor(R.color.color_0099ff));

        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        // Only non-empty input updates both the label and the name field that save checks; empty
        // input closes the dialog and keeps the old name.
        yes_tv.setOnClickListener(v -> {
            if(StringUtils.isNotEmpty(name_et.getText().toString())){
                timer_name.setText(name_et.getText().toString());
                name = name_et.getText().toString();
            }
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public ViewModel initViewModel() {
        // The assignment stores the activity-scoped view model in viewModel and also returns it to
        // the base class.
        return viewModel = ViewModelHelper.getActivityViewModel(this, AutomationViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            switch (requestCode){
                case 100:
                    pic = data.getStringExtra("iconUrl");
                    com.bumptech.glide.Glide.with(context).load(pic).into(timer_bg);
                    break;
                case 101:
                    icon = data.getStringExtra("iconUrl");
                    data.getStringExtra("iconUrlSelected");
                    com.bumptech.glide.Glide.with(context).load(icon)
                            .centerCrop()
                            .into(timer_icon_iv);
                    break;
                case 102:
                    //触发、动作多选数据
                    List<Parcelable> list = data.getParcelableArrayListExtra("smartActionsList");
                    List<TimerDetailBean.ActionsBean> actionList = new ArrayList<>();
                    for(int i = 0; i < list.size(); i++){
                        Gson gson = new Gson();
                        TimerDetailBean.ActionsBean actionsBean = gson.fromJson(gson.toJson(list.get(i)), TimerDetailBean.ActionsBean.class);
                        actionList.add(actionsBean);
                    }
                    actionAdapter.addAll(actionList);
                    // Hides the add-action label once any action exists.
                    if(actionAdapter.getItems().size() > 0){
                        add_action_tv.setVisibility(View.GONE);
                    }else {
                        add_action_tv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 103:
                    // Replaces both values from the time screen and redraws both labels;
                    // refreshTimeText needs an executeTime of at least four characters.
                    repeated = data.getStringExtra("repeated");
                    executeTime = data.getStringExtra("executeTime");
                    refreshRepeatText();
                    refreshTimeText();
                    break;
            }
        }
    }

    /**
     * Static accessor that returns the given activity's context field.
     */
    public static Context getSeekContext(TimerSetAc ac) {
        return ac.context;
    }
}
