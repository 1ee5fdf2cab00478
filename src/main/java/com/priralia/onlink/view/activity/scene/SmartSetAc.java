/*
 * Lets the user view and edit one automation rule, whose id comes from the launching intent. The
 * detail reply fills the screen and two lists, one of conditions and one of actions. Conditions
 * are edited in other screens started for a result and merged back in onActivityResult by request
 * code. Actions are edited in bottom dialogs, chosen by execute type and property data type, that
 * write straight into the tapped list item. The dialogs share activity fields (delay, minutes,
 * seconds, colour parts, number range, pending enum key) as scratch state and reload them from the
 * item each time they open. Save copies both lists into a request body and refuses to send if
 * either list is empty.
 */
package com.priralia.onlink.view.activity.scene;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.priralia.onlink.bean.ChangeSmartBean;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.bean.json.ChangeSmartJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceIconAc;
import com.priralia.onlink.view.activity.mine.SetSystemIconAc;
import com.priralia.onlink.widget.ColorPickerView;
import com.priralia.onlink.widget.EditPopWindow;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.DictManager;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.scene.listener.SmartSetCallback;
import app.viewmodel.AutomationViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Screen state lives in public fields. name, pic, icon, conditionMode, the time window and the
 * repeat string are seeded by bindDetail, changed by dialogs and results, and read back only when
 * Save is tapped, so nothing reaches the server before then.
 */
public class SmartSetAc extends BaseAc {

    /**
     * <p>smart_bg_iv</p>
     */
    @BindView(R.id.smart_bg_iv)
    public ImageView smart_bg_iv;

    /**
     * <p>smart_icon_iv</p>
     */
    @BindView(R.id.smart_icon_iv)
    public ImageView smart_icon_iv;

    /**
     * <p>smart_name</p>
     */
    @BindView(R.id.smart_name)
    public TextView smart_name;

    /**
     * <p>smart_condition_rcy</p>
     */
    @BindView(R.id.smart_condition_rcy)
    public RecyclerView smart_condition_rcy;

    /**
     * <p>smart_action_rcy</p>
     */
    @BindView(R.id.smart_action_rcy)
    public RecyclerView smart_action_rcy;

    /**
     * <p>add_action_tv</p>
     */
    @BindView(R.id.add_action_tv)
    public TextView add_action_tv;

    /**
     * <p>add_condition_tv</p>
     */
    @BindView(R.id.add_condition_tv)
    public TextView add_condition_tv;

    /**
     * <p>choose_type</p>
     */
    @BindView(R.id.choose_type)
    public TextView choose_type;

    /**
     * <p>time_tv</p>
     */
    @BindView(R.id.time_tv)
    public TextView time_tv;

    /**
     * <p>repeat_tv</p>
     */
    @BindView(R.id.repeat_tv)
    public TextView repeat_tv;

    /**
     * <p>title_center_tv</p>
     */
    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    /**
     * <p>title_right_tv</p>
     */
    @BindView(R.id.title_right_tv)
    public TextView title_right_tv;

    /**
     * <p>conditionAdapter</p>
     */
    public FooterLoadAdapter<SmartDetailBean.ConditionsBean> conditionAdapter;

    /**
     * <p>actionAdapter</p>
     */
    public FooterLoadAdapter<SmartDetailBean.ActionsBean> actionAdapter;

    /**
     * <p>smartId</p>
     */
    public String smartId;

    /**
     * <p>selectedIndex</p>
     */
    public int selectedIndex = -1;

    /**
     * <p>smartViewModel</p>
     */
    public AutomationViewModel smartViewModel;

    /**
     * <p>pic</p>
     */
    public String pic;

    /**
     * <p>icon</p>
     */
    public String icon;

    /**
     * <p>disabled</p>
     */
    public int disabled;

    /**
     * <p>conditionMode</p>
     */
    public int conditionMode;

    /**
     * <p>name</p>
     */
    public String name;

    /**
     * <p>executeStartTime</p>
     */
    public String executeStartTime;

    /**
     * <p>executeEndTime</p>
     */
    public String executeEndTime;

    /**
     * <p>repeated</p>
     */
    public String repeated;

    /**
     * <p>hue</p>
     */
    public int hue;
    /**
     * <p>saturation</p>
     */
    public int saturation;
    /**
     * <p>brightness</p>
     */
    public int brightness;

    /**
     * <p>minutes</p>
     */
    public int minutes;

    /**
     * <p>seconds</p>
     */
    public int seconds;

    /**
     * <p>pendingActionArg</p>
     */
    public String pendingActionArg;

    /**
     * <p>delayMs</p>
     */
    public int delayMs;

    /**
     * <p>content</p>
     */
    public String content;

    /**
     * <p>maxValue</p>
     */
    public int maxValue;
    /**
     * <p>minValue</p>
     */
    public int minValue;
    /**
     * <p>seekValue</p>
     */
    public int seekValue;

    /**
     * One handler serves every bound view, branching on the view id. Request codes 100 to 105 sent
     * from here match the cases in onActivityResult, so a code changed here must be changed there
     * too.
     */
    @OnClick({R.id.smart_name, R.id.goBackIv, R.id.choose_type, R.id.choose_type_iv, R.id.add_condition_iv, R.id.add_condition_tv,
            R.id.add_action_tv, R.id.add_action_iv, R.id.change_bg, R.id.edit_name_iv, R.id.set_icon_ll, R.id.effective_time_ll,
            R.id.title_right_tv, R.id.delete_tv, R.id.smart_bg_iv})
    public void OnClick(View view) {

        // A fresh bundle is built per click, but only the navigation cases fill it. The rename,
        // condition-mode, delete, save and back cases ignore it.
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.smart_name:
            case R.id.edit_name_iv:
                //设置智能名称
                showNameDialog(SmartSetAc.this);
                break;

            // The background image view and the change link share this path. The picker is told
            // the icon type and answers under request code 100, whose result supplies the new
            // picture URL.
            case R.id.change_bg:
            case R.id.smart_bg_iv:
                // 修改智能背景图
                bundle.putString("iconType", "SmartPic");
                ActivityNavigator.startForResult(SmartSetAc.this, SetSystemIconAc.class, bundle, 100);
                break;

            // The icon picker answers under request code 101, which stores the returned URL in
            // icon and shows it.
            case R.id.set_icon_ll:
                bundle.putString("iconType", "SmartIcon");
                ActivityNavigator.startForResult(SmartSetAc.this, DeviceIconAc.class, bundle, 101);
                break;

            case R.id.choose_type://条件模式
            case R.id.choose_type_iv:
                // 条件模式选择
                showConditionTypeDialog(SmartSetAc.this);
                break;
            // The device chooser is told it serves a smart rule's condition list, and its result
            // (code 103) appends one condition item.
            case R.id.add_condition_iv:
            case R.id.add_condition_tv:
                // 添加更多场景条件
                bundle.putString("dataTag", "smart");
                bundle.putString("acTag", "condition");
                ActivityNavigator.startForResult(SmartSetAc.this, ChooseDeviceAc.class, bundle, 103);
                break;

            // The action chooser answers under code 102 with a whole list of actions, which are
            // appended after the existing ones.
            case R.id.add_action_iv:
            case R.id.add_action_tv:
                // 添加更多场景动作
                bundle.putString("dataTag", "smart");
                bundle.putString("acTag", "action");
                ActivityNavigator.startForResult(SmartSetAc.this, ChooseActionAc.class, bundle, 102);
                break;

            // The confirm popup closes on back, on an outside tap, or after a button press. Its
            // message embeds the current name, including an unsaved rename.
            case R.id.delete_tv:
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(SmartSetAc.this);
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(true);
                builder.autoDismiss(true);
                // Only the confirm button triggers deletion, which runs with this screen's house
                // and smart ids. The cancel action is null, so cancelling just closes the popup.
                builder.asConfirm(getString(R.string.delete_title), String.format(getString(R.string.delete_smart), name), getString(R.string.cancel), getString(R.string.delete), () -> {
                    smartViewModel.deleteSmart(new SmartSetCallback(this), houseId, smartId);
                }, null, false).show();
                break;

            // Save builds the request from the current field values rather than from the last
            // server reply. Renames, mode changes, new images and a new time window are therefore
            // all included.
            case R.id.title_right_tv:
                // 保存修改智能内容
                ChangeSmartJson json = new ChangeSmartJson();
                json.setName(name);
                json.setIcon(icon);
                json.setPic(pic);
                json.setConditionMode(conditionMode);
                json.setDisabled(disabled);
                json.setExecuteStartTime(executeStartTime);
                json.setExecuteEndTime(executeEndTime);
                json.setRepeated(repeated);

                // Each condition row is copied field by field, and its sort number is its list
                // position plus one. The third row on screen is sent with sortNo 3, so the
                // on-screen order becomes the stored order.
                List<ChangeSmartJson.ConditionsBean> conditionsBeans = new ArrayList<>();
                for (int i = 0; i < conditionAdapter.getItems().size(); i++) {
                    ChangeSmartJson.ConditionsBean conditionsBean = new ChangeSmartJson.ConditionsBean();
                    SmartDetailBean.ConditionsBean conditionsBean1 = conditionAdapter.getItems().get(i);
                    conditionsBean.setConditionTarget(conditionsBean1.getConditionTarget());
                    conditionsBean.setConditionTargetName(conditionsBean1.getConditionTargetName());
                    conditionsBean.setConditionType(conditionsBean1.getConditionType());

                    conditionsBean.setSortNo(i+1);
                    conditionsBean.setTargetActionArg(conditionsBean1.getTargetActionArg());
                    conditionsBean.setTargetActionCode(conditionsBean1.getTargetActionCode());
                    conditionsBean.setTargetActionCondition(conditionsBean1.getTargetActionCondition());
                    conditionsBean.setTargetActionType(conditionsBean1.getTargetActionType());
                    conditionsBeans.add(conditionsBean);
                }
                json.setConditions(conditionsBeans);

                // The empty check runs after the copy, but it returns before actions are read. A
                // rule with no conditions is rejected with a toast and no request is sent.
                if (conditionsBeans.size() == 0) {
                    //条件不能为空
                    CustomToast.showText(context, getString(R.string.conditions_is_null));
                    return;
                }

                // Actions are copied the same way, with the delay included. The first row gets
                // sortNo 1, the second 2, and so on.
                List<ChangeSmartJson.ActionsBean> actionsBeans = new ArrayList<>();
                for (int i = 0; i < actionAdapter.getItems().size(); i++) {
                    ChangeSmartJson.ActionsBean actionsBean = new ChangeSmartJson.ActionsBean();

                    SmartDetailBean.ActionsBean actionsBean1 = actionAdapter.getItems().get(i);
                    actionsBean.setExecuteTarget(actionsBean1.getExecuteTarget());
                    actionsBean.setExecuteTargetName(actionsBean1.getExecuteTargetName());
                    actionsBean.setExecuteType(actionsBean1.getExecuteType());
                    actionsBean.setSortNo(i+1);
                    actionsBean.setTargetActionArg(actionsBean1.getTargetActionArg());
                    actionsBean.setTargetActionCode(actionsBean1.getTargetActionCode());
                    actionsBean.setTargetActionType(actionsBean1.getTargetActionType());
                    actionsBean.setTargetDelayMs(actionsBean1.getTargetDelayMs());
                    actionsBeans.add(actionsBean);
                }
                json.setActions(actionsBeans);

                // A rule with no actions is rejected here, and no request is sent.
                if (actionsBeans.size() == 0) {
                    //行动不能为空
                    CustomToast.showText(context, getString(R.string.action_cant_null));
                    return;
                }

                // Only a reply whose code is 200 shows the success toast, posts the refresh flag
                // and closes the screen. Any other code, or an error, leaves the screen open with
                // nothing shown.
                smartViewModel.modifySmart(new Callback<BaseDataBean<ChangeSmartBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<ChangeSmartBean> data) {
                        if (data.getCode() == 200) {
                            CustomToast.showText(context, getString(R.string.modify_successfully));
                            // The flag is posted through LiveEventBus across processes so that any
                            // observer of "smartRefreshFlag" can reload its data. It is posted
                            // before the screen finishes.
                            LiveEventBus.get("smartRefreshFlag").postAcrossProcess(true);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                }, houseId, smartId, json, true);
                break;

            // Closing this way drops any unsaved edits, because changes are only sent by Save.
            case R.id.goBackIv:
                finish();
                break;

            // The current window and repeat string are passed in so the time screen opens on them.
            // The chosen values come back under request code 105.
            case R.id.effective_time_ll:
                //有效时间设置
                bundle.putString("executeStartTime", executeStartTime);
                bundle.putString("executeEndTime", executeEndTime);
                bundle.putString("repeated", repeated);
                ActivityNavigator.startForResult(SmartSetAc.this, EffectiveTimeAc.class, bundle, 105);
                break;
        }

    }

    /**
     * <p>repeated</p>
     */
    public final void updateRepeatText(String repeatDays) {
        // The repeat string is a comma-separated list of day keys, and it is shown in one of three
        // forms. An empty string shows "never", and the exact string "0,1,2,3,4,5,6" shows "every
        // day". Anything else, even the same days in another order such as "6,5,4,3,2,1,0", takes
        // the join path below.
        if (StringUtils.isEmpty(repeatDays)) {
            repeat_tv.setText("(" + getString(R.string.repeat_str) + ":" + getString(R.string.never) + ")");
        } else if (repeatDays.equals("0,1,2,3,4,5,6")) {
            repeat_tv.setText("(" + getString(R.string.repeat_str) + ":" + getString(R.string.every_day) + ")");
        } else {
            // The label starts from the repeat prefix, and day names are appended in the order
            // they appear in the string, not sorted. Duplicates are removed first, so "3,1,3"
            // yields two names: key 3's name, then key 1's.
            String date = getString(R.string.repeat);
            List<String> totalDate = Arrays.stream(repeatDays.split(",")).distinct().collect(Collectors.toList());
            // The flag marks the first matched day, so the separator "、" goes only between names.
            // Keys missing from the week map are skipped without adding a separator.
            boolean flag = true;
            for(int i = 0; i < totalDate.size();i++) {
                if (DictManager.getInstance().getWeekMap().containsKey(totalDate.get(i))) {
                    String week = DictManager.getInstance().getWeekMap().get(totalDate.get(i));
                    if(flag) {
                        date = date.concat(week);
                        flag = false;
                    }else {
                        date = date.concat("、" + week);
                    }
                }
            }

            repeat_tv.setText("(" + getString(R.string.repeat_str) + ":" + date + ")");

        }
    }

    /**
     * <p>initView</p>
     */
    @Override
    public void initView() {
        // The shared title bar gets the screen title, and its right-hand text becomes the Save
        // button bound in OnClick.
        title_center_tv.setText(getString(R.string.smart));
        title_right_tv.setText(getString(R.string.save));
        title_right_tv.setVisibility(View.VISIBLE);

        // The smart id is read here and used later by initData, Save and delete. It must be set
        // before initData fetches the detail.
        smartId = getIntent().getStringExtra("smartId");
        // Each condition row shows the target name and a readable condition. Tapping a row opens a
        // detail screen, and the delete button removes the row.
        conditionAdapter = new FooterLoadAdapter<SmartDetailBean.ConditionsBean>(SmartSetAc.this, R.layout.item_condition_smart_traffic) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<SmartDetailBean.ConditionsBean> items) {
                SmartDetailBean.ConditionsBean bean = items.get(position);
                TextView content = holder.getView(R.id.content_tv);
                TextView condition = holder.getView(R.id.condition_tv);
                Button delete = holder.getView(R.id.delete_btn);

                ImageView colorImg = holder.getView(R.id.icon_img);
                content.setText(bean.getConditionTargetName());
                condition.setText(bean.getCondition());
                holder.getView(R.id.item_all_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) { //条件函数设置
                        // The tapped position is kept so the result under code 104 can replace
                        // exactly this row. selectedIndex stays -1 until some row is tapped.
                        selectedIndex = position;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("conditionsBean", bean);

                        // An editor opens only when the condition's action code equals its
                        // property's code. The property's data type then picks one of four detail
                        // screens, all answering under code 104. Any other data type, or a code
                        // mismatch, makes the tap do nothing.
                        if (bean.getTargetActionCode().equals(bean.getExecuteTargetProperty().getCode())) {
                            if (bean.getExecuteTargetProperty().getDataType().equals("Boolean")
                                    || bean.getExecuteTargetProperty().getDataType().equals("Enum")) {
                                ActivityNavigator.startForResult(SmartSetAc.this, FunctionDetailAc.class, bundle, 104);
                            } else if (bean.getExecuteTargetProperty().getDataType().equals("Number")
                                    || bean.getExecuteTargetProperty().getDataType().equals("Double")
                                    || bean.getExecuteTargetProperty().getDataType().equals("Percentage")) {
                                ActivityNavigator.startForResult(SmartSetAc.this, FunctionDetailDragAc.class, bundle, 104);
                            } else if (bean.getExecuteTargetProperty().getDataType().equals("String")) {
                                ActivityNavigator.startForResult(SmartSetAc.this, FunctionDetailStringAc.class, bundle, 104);
                            } else if (bean.getExecuteTargetProperty().getDataType().equals("Color")) {
                                ActivityNavigator.startForResult(SmartSetAc.this, FunctionDetailColorAc.class, bundle, 104);
                            }
                        }

                    }
                });

                // The position captured at bind time is removed. Afterwards the add link is hidden
                // while rows remain and shown, enabled, once the list is empty.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeItem(position);
                        if (conditionAdapter.getItems().size() > 0) {
                            add_condition_tv.setVisibility(View.GONE);
                            add_condition_tv.setEnabled(false);
                        } else {
                            add_condition_tv.setVisibility(View.VISIBLE);
                            add_condition_tv.setEnabled(true);
                        }
                    }
                });

                // For colour properties the argument is stored as "hue,saturation,brightness",
                // with saturation and brightness in percent. They are divided by 100 for
                // HSVToColor. For example, "120,50,100" becomes hue 120, saturation 0.5 and value
                // 1.0, a medium green swatch. Arguments with fewer than three parts leave the
                // swatch unset.
                if (StringUtils.isNotEmpty(bean.getExecuteTargetProperty().getDataType()) &&
                        bean.getExecuteTargetProperty().getDataType().equals("Color")) {
                    if (StringUtils.isNotEmpty(bean.getTargetActionArg())) {
                        String[] strings = bean.getTargetActionArg().split(",");

                        if (strings != null && strings.length >= 3) {
                            colorImg.setBackgroundColor(Color.HSVToColor(new float[]{Float.parseFloat(strings[0]), Float.parseFloat(strings[1]) / 100, Float.parseFloat(strings[2]) / 100}));
                        }
                    }
                }
            }
        };

        smart_condition_rcy.setLayoutManager(new LinearLayoutManager(SmartSetAc.this));
        smart_condition_rcy.setAdapter(conditionAdapter);

        // Action rows reuse the condition row layout. Here the content shows the target name and
        // the second line shows the action detail.
        actionAdapter = new FooterLoadAdapter<SmartDetailBean.ActionsBean>(this, R.layout.item_condition_smart_traffic) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<SmartDetailBean.ActionsBean> items) {
                SmartDetailBean.ActionsBean bean = items.get(position);
                TextView content = holder.getView(R.id.content_tv);
                TextView condition = holder.getView(R.id.condition_tv);
                RelativeLayout relativeLayout = holder.getView(R.id.item_all_rl);
                Button delete = holder.getView(R.id.delete_btn);

                ImageView colorImg = holder.getView(R.id.icon_img);

                content.setText(bean.getExecuteTargetName());
                condition.setText(bean.getActionDetail());
                // Scene actions edit only their delay, and Message actions open a text popup. Any
                // other execute type is edited through its property, but only when the action code
                // matches the property code.
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(bean.getExecuteType().equals("Scene")){
                            showSceneDialog(bean);
                        }else if(bean.getExecuteType().equals("Message")){
                            showMessageDialog(bean);
                        }
                        else{
                            SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean temp = bean.getExecuteTargetProperty();
                            if (bean.getTargetActionCode().equals(temp.getCode())) {

                                // The property data type picks the dialog. Boolean and Enum use a
                                // choice list, Number, Double and Percentage use a slider, String
                                // uses a text box, and Color uses three HSV bars. Other types open
                                // nothing.
                                if (temp.getDataType().equals("Boolean") || temp.getDataType().equals("Enum")) {
                                    showEnumDialog(bean,temp);
                                } else if (temp.getDataType().equals("Number") || temp.getDataType().equals("Double")
                                        || temp.getDataType().equals("Percentage")) {
                                    showNumberDialog(bean,temp);
                                } else if (temp.getDataType().equals("String")) {
                                    showTextDialog(bean,temp);
                                } else if (temp.getDataType().equals("Color")) {
                                    showColorDialog(bean,temp);
                                }

                            }
                        }

                    }
                });

                // Removal and the add-link toggle follow the same rule as in the condition list:
                // the link is hidden while actions remain and shown once none are left.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeItem(position);
                        if (actionAdapter.getItems().size() > 0) {
                            add_action_tv.setVisibility(View.GONE);
                            add_action_tv.setEnabled(false);
                        } else {
                            add_action_tv.setVisibility(View.VISIBLE);
                            add_action_tv.setEnabled(true);
                        }
                    }
                });
                // The swatch uses the same "h,s,v" percent format as condition rows. "0,100,100",
                // for example, is drawn as pure red.
                if (StringUtils.isNotEmpty(bean.getExecuteTargetProperty().getDataType()) &&
                        bean.getExecuteTargetProperty().getDataType().equals("Color")) {
                    if (StringUtils.isNotEmpty(bean.getTargetActionArg())) {
                        String[] strings = bean.getTargetActionArg().split(",");

                        if (strings != null && strings.length >= 3) {
                            colorImg.setBackgroundColor(Color.HSVToColor(new float[]{Float.parseFloat(strings[0]), Float.parseFloat(strings[1]) / 100, Float.parseFloat(strings[2]) / 100}));
                        }
                    }
                }
            }
        };

        // Both lists use vertical linear layouts and are filled later by bindDetail and
        // onActivityResult.
        smart_action_rcy.setLayoutManager(new LinearLayoutManager(SmartSetAc.this));
        smart_action_rcy.setAdapter(actionAdapter);

    }



    /**
     * <p>initViewModel</p>
     */
    @Override
    public ViewModel initViewModel() {
        // The view model is scoped to this activity and is returned to the base class.
        // smartViewModel is then used for the detail fetch, Save and delete.
        smartViewModel = ViewModelHelper.getActivityViewModel(SmartSetAc.this, AutomationViewModel.class);
        return smartViewModel;
    }

    /**
     * <p>initData</p>
     */
    @Override
    public void initData() {
        // The detail is fetched for the current house and the id read in initView. Only a reply
        // whose code is 200 is bound, so on any other code or an error the screen keeps its empty
        // views.
        smartViewModel.getSmartDetail(new Callback<BaseDataBean<SmartDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<SmartDetailBean> data) {
                if (data.getCode() == 200)
                    bindDetail(data.getData());
            }

            @Override
            public void onError(Throwable t) {

            }
        }, houseId, smartId);
    }

    /**
     * <p>bindDetail</p>
     */
    public final void bindDetail(SmartDetailBean smartDetailBean) {
        // The background is loaded with rounded corners of 8 and the icon is loaded as is. The
        // same values are copied into the fields that Save sends back unchanged unless edited.
        ImageLoader.loadRound(context, smartDetailBean.getPic(), 8, smart_bg_iv);
        ImageLoader.load(context, smartDetailBean.getIcon(), smart_icon_iv);

        name = smartDetailBean.getName();
        pic = smartDetailBean.getPic();
        icon = smartDetailBean.getIcon();
        disabled = smartDetailBean.getDisabled();
        smart_name.setText(smartDetailBean.getName());
        executeStartTime = smartDetailBean.getExecuteStartTime();
        executeEndTime = smartDetailBean.getExecuteEndTime();
        repeated = smartDetailBean.getRepeated();

        // Both labels are refreshed only after all three time fields are assigned, because each
        // label reads the fields they depend on.
        updateRepeatText(repeated);

        updateTimeText();


        // An adapter is filled only when its list has entries. The matching add link is hidden and
        // disabled when entries exist, and shown and enabled when the list is empty.
        if (smartDetailBean.getConditions().size() > 0) {
            conditionAdapter.setItems(smartDetailBean.getConditions());
            add_condition_tv.setVisibility(View.GONE);
            add_condition_tv.setEnabled(false);
        } else {
            add_condition_tv.setVisibility(View.VISIBLE);
            add_condition_tv.setEnabled(true);
        }
        if (smartDetailBean.getActions().size() > 0) {
            actionAdapter.setItems(smartDetailBean.getActions());
            add_action_tv.setVisibility(View.GONE);
            add_action_tv.setEnabled(false);
        } else {
            add_action_tv.setVisibility(View.VISIBLE);
            add_action_tv.setEnabled(true);
        }

        // Mode 1 shows the first type label, and every other value, including 0, shows the second.
        // The raw value is still kept as received.
        conditionMode = smartDetailBean.getConditionMode();
        if (smartDetailBean.getConditionMode() == 1) {
            choose_type.setText(getString(R.string.smart_type_one));
        } else {
            choose_type.setText(getString(R.string.smart_type_two));
        }

    }

    /**
     * <p>updateTimeText</p>
     */
    public final void updateTimeText() {
        // The start and end times are "HHmm" strings of at least four characters. "0830" and
        // "1800", for example, become "08:30 ~ 18:00". A shorter or null value throws here.
        String startTime = executeStartTime.substring(0, 2) + ":" + executeStartTime.substring(2, 4);
        String endTime = "~ " + executeEndTime.substring(0, 2) + ":" + executeEndTime.substring(2, 4);
        time_tv.setText(startTime + " " + endTime);
    }

    /**
     * <p>showConditionTypeDialog</p>
     */
    public void showConditionTypeDialog(Context context) {
        // A bottom sheet offers the two condition modes. Each choice sets conditionMode (1 or 2)
        // and the label together, while cancel leaves the mode as it was.
        final Dialog dialog = new Dialog(context, R.style.BackDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_smart_traffic_type, null);
        dialog.setContentView(contentView);

        TextView cancel_tv = contentView.findViewById(R.id.cancel_tv);
        TextView type_two = contentView.findViewById(R.id.type_two);
        TextView type_one = contentView.findViewById(R.id.type_one);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        type_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conditionMode = 2;
                choose_type.setText(getString(R.string.smart_type_two));
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        type_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conditionMode = 1;
                choose_type.setText(getString(R.string.smart_type_one));
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Outside taps do not close the sheet, so it closes only through one of its three buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * <p>showColorDialog</p>
     */
    public void showColorDialog(SmartDetailBean.ActionsBean actionsBean,SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean temp) {
        // A bottom dialog edits a colour action's hue, saturation and brightness together with its
        // delay. Nothing is written to the item until confirm is tapped.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_color, null);
        dialog.setContentView(contentView);

        TextView title = contentView.findViewById(R.id.title_tv);
        TextView check = contentView.findViewById(R.id.confirm_tv);
        TextView cancel = contentView.findViewById(R.id.cancel_tv);
        TextView show_value_tv = contentView.findViewById(R.id.delay_tv);

        ColorPickerView hColorPickerView = contentView.findViewById(R.id.h_colorpickerview);
        ColorPickerView sColorPickerView = contentView.findViewById(R.id.s_colorpickerview);
        ColorPickerView vColorPickerView = contentView.findViewById(R.id.v_colorpickerview);

        title.setText(String.format(context.getString(R.string.settings_title), temp.getName()));

        // The stored delay is split into whole minutes and seconds, and leftover milliseconds are
        // dropped. For example, 95500 ms gives minutes 1 and seconds 35.
        delayMs = actionsBean.getTargetDelayMs();
        minutes = delayMs / 1000 / 60;
        seconds = (delayMs - minutes * 1000 * 60) / 1000;

        OptionsPickerView bpv = contentView.findViewById(R.id.bpv);

        bpv.setVisibleItems(3);//设置显示条目数
        bpv.setSelectedRectColor(Color.parseColor("#EFEEEF"));//设置高亮选项背景颜色
        bpv.setNormalItemTextColor(Color.parseColor("#808080"));//设置未选中项文字颜色
        bpv.setResetSelectedPosition(true);//显示数据时是否重置选中位置为0
        bpv.setDrawSelectedRect(true);//设置是否绘制高亮的矩形
        bpv.setTextSize(14, true);
        bpv.setLineSpacing(20, true);
        bpv.setDividerCap(Paint.Cap.ROUND);//分割线断点形状

        //time数据
        List<String> time = new ArrayList<>();
        // The labels run "00" to "59" and are used for both columns, so a column's position equals
        // the number it shows.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time.add("0" + i);
            } else {
                time.add(i + "");
            }
        }

        bpv.setData(time, time);//设置数据源
        bpv.setOpt1SelectedPosition(minutes);//设置分钟默认选择项
        bpv.setOpt2SelectedPosition(seconds);//设置秒默认选择项
        show_value_tv.setText(String.format(context.getString(R.string.show_value_time), minutes + "", seconds + ""));
        // The delay is rebuilt from the two column positions. Minute 2 and second 5 give 2 * 60000
        // + 5 * 1000 = 125000 ms.
        bpv.setOnOptionsSelectedListener((OnOptionsSelectedListener<String>) (options1, option1, options2, option2, options3, option3) -> {
            show_value_tv.setText(String.format(context.getString(R.string.show_value_time), option1, option2));
            //刷新时间
            delayMs = options1 * 60 * 1000 + options2 * 1000;
            minutes = options1;
            seconds = options2;
        });


        // The argument is parsed as three integers in "h,s,v" order. An empty argument starts all
        // three at 0, but a non-empty argument with fewer than three parts leaves the fields
        // unchanged.
        if (StringUtils.isNotEmpty(actionsBean.getTargetActionArg())) {
            String[] strings = actionsBean.getTargetActionArg().split(",");

            if (strings != null && strings.length >= 3) {
                hue = Integer.parseInt(strings[0]);
                saturation = Integer.parseInt(strings[1]);
                brightness = Integer.parseInt(strings[2]);
            }
        } else {
            hue = 0;
            saturation = 0;
            brightness = 0;
        }
        // post queues the runnable on the view's UI thread, so the range and progress are applied
        // after the dialog view is attached rather than immediately. The hue bar runs from 0 to
        // 360.
        hColorPickerView.post(new Runnable() {
            @Override
            public void run() {
                hColorPickerView.setProgressMax(360);
                hColorPickerView.setProgress(hue);
            }
        });

        sColorPickerView.post(new Runnable() {
            @Override
            public void run() {
                sColorPickerView.setProgress(saturation);
            }
        });

        // The saturation bar's gradient goes from white (saturation 0, value 1) to the fully
        // saturated hue. The brightness bar's gradient goes from black (value 0) to the same
        // colour.
        int color = Color.HSVToColor(new float[]{hue, 1f, 1f});
        sColorPickerView.setColors(Color.HSVToColor(new float[]{hue, 0f, 1f}), color);

        vColorPickerView.post(new Runnable() {
            @Override
            public void run() {
                vColorPickerView.setProgress(brightness);
            }
        });
        vColorPickerView.setColors(Color.HSVToColor(new float[]{hue, 1f, 0f}), color);

        // Moving the hue bar rebuilds the other two bars' gradients from the picked colour and
        // records the hue.
        hColorPickerView.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color, int progress) {
                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);
                hsv[1] = 0f;
                sColorPickerView.setColors(Color.HSVToColor(hsv), color);

                float[] hsvv = new float[3];
                Color.colorToHSV(color, hsv);
                hsvv[2] = 0f;
                vColorPickerView.setColors(Color.HSVToColor(hsvv), color);
                // Progress 359 is stored as 360, so the far end of the bar saves 360 instead of
                // 359.
                if (progress == 359) {
                    hue = 360;
                } else {
                    hue = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        });

        sColorPickerView.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color, int progress) {
                // Progress 99 is stored as 100, so the far end of the saturation bar saves a full
                // 100 percent.
                if (progress == 99) {
                    saturation = 100;
                } else {
                    saturation = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        });

        vColorPickerView.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color, int progress) {
                // The brightness bar follows the same rule, with 99 stored as 100.
                if (progress == 99) {
                    brightness = 100;
                } else {
                    brightness = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        // Confirm writes "h,s,v" and the delay into the tapped item and redraws the list. Hue 200,
        // saturation 80 and brightness 100, for example, give "200,80,100". The change reaches the
        // server only on Save.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionsBean.setTargetActionArg(hue + "," + saturation + "," + brightness);
                actionsBean.setTargetDelayMs(delayMs);
                actionAdapter.notifyDataSetChanged();
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * <p>showSceneDialog</p>
     */
    public void showSceneDialog(SmartDetailBean.ActionsBean actionsBean) {
        // Scene actions carry no value to edit, so this dialog changes only the delay.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_scene, null);
        dialog.setContentView(contentView);

        TextView title = contentView.findViewById(R.id.title_tv);
        TextView check = contentView.findViewById(R.id.confirm_tv);
        TextView cancel = contentView.findViewById(R.id.cancel_tv);
        TextView show_value_tv = contentView.findViewById(R.id.delay_tv);

        title.setText(context.getString(R.string.changeScene));


        OptionsPickerView bpv = contentView.findViewById(R.id.bpv);

        bpv.setVisibleItems(3);//设置显示条目数
        bpv.setSelectedRectColor(Color.parseColor("#EFEEEF"));//设置高亮选项背景颜色
        bpv.setNormalItemTextColor(Color.parseColor("#808080"));//设置未选中项文字颜色
        bpv.setResetSelectedPosition(true);//显示数据时是否重置选中位置为0
        bpv.setDrawSelectedRect(true);//设置是否绘制高亮的矩形
        bpv.setTextSize(14, true);
        bpv.setLineSpacing(20, true);
        bpv.setDividerCap(Paint.Cap.ROUND);//分割线断点形状

        //time
        List<String> time = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time.add("0" + i);
            } else {
                time.add(i + "");
            }
        }

        bpv.setData(time,time);//设置数据源
        // The delay is split the same way as in the other dialogs, so 61000 ms opens on 01:01.
        delayMs = actionsBean.getTargetDelayMs();
        minutes = actionsBean.getTargetDelayMs() / 1000 / 60;
        seconds = (actionsBean.getTargetDelayMs() - minutes * 1000 * 60)/1000;

        show_value_tv.setText(String.format(context.getString(R.string.show_value_time),minutes+"",seconds+""));
        bpv.setOpt1SelectedPosition(minutes);//设置分钟默认选择项
        bpv.setOpt2SelectedPosition(seconds);//设置默认选择项
        // Only delayMs is updated here, not minutes or seconds, because confirm reads delayMs
        // alone.
        bpv.setOnOptionsSelectedListener((OnOptionsSelectedListener<String>) (options1, option1, options2, option2, options3, option3) -> {
            show_value_tv.setText(String.format(context.getString(R.string.show_value_time),option1,option2));
            //刷新时间
            delayMs = options1 * 60 * 1000 + options2 * 1000;
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        // Confirm stores the delay on the item and redraws the list.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionsBean.setTargetDelayMs(delayMs);
                actionAdapter.notifyDataSetChanged();
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * <p>showNameDialog</p>
     */
    public void showNameDialog(Context context) {
        // A centred dialog is prefilled with the shown name, with the cursor placed after the last
        // character.
        final Dialog dialog = new Dialog(context, R.style.BackDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_function_detail, null);
        dialog.setContentView(contentView);

        TextView title = contentView.findViewById(R.id.edit_title_tv);
        EditText edt_name = contentView.findViewById(R.id.edt_name);
        TextView cancel_tv = contentView.findViewById(R.id.cancel_tv);
        TextView save_tv = contentView.findViewById(R.id.confirm_tv);

        title.setText(R.string.rename);
        edt_name.setHint(R.string.function_detail_hint);
        edt_name.setText(smart_name.getText());
        edt_name.setSelection(smart_name.getText().length());
        save_tv.setText(R.string.save);
        save_tv.setTextColor(getColor(R.color.color_CE08));

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        save_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input keeps the old name, but the dialog still closes. A non-blank entry
                // updates both the label and the name field that Save sends.
                if (StringUtils.isNotEmpty(edt_name.getText().toString())) {
                    smart_name.setText(edt_name.getText().toString());
                    name = edt_name.getText().toString();
                }
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });


        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * <p>showMessageDialog</p>
     */
    public void showMessageDialog(SmartDetailBean.ActionsBean actionsBean) {
        // The message action is edited in a custom XPopup. onCreated seeds it with the item's
        // delay and text, and onDismiss reads the results back.
        EditPopWindow popupView = new EditPopWindow(context);
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
        builder.moveUpToKeyboard(true);
        builder.setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback(){

            @Override
            public void onCreated(BasePopupView BasePopupView) {
                popupView.setDelay(actionsBean.getTargetDelayMs());
                popupView.setContent(actionsBean.getTargetActionArg());
            }

            @Override
            public void onDismiss(BasePopupView BasePopupView) {
                // delayMs and content are overwritten on every dismiss. The item itself changes
                // only when the popup's flag is true.
                boolean flag = popupView.getFlag();
                delayMs = popupView.getDelay();
                content = popupView.getContent();
                if(flag){
                    actionsBean.setTargetDelayMs(delayMs);
                    actionsBean.setTargetActionArg(content);
                    actionAdapter.notifyDataSetChanged();
                }
            }
        });
        // asCustom attaches the builder's settings, including moving up for the keyboard, to the
        // popup before it is shown.
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * <p>showNumberDialog</p>
     */
    public void showNumberDialog(SmartDetailBean.ActionsBean actionsBean,SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean temp) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_scheme_number, null);
        dialog.setContentView(contentView);

        TextView title = contentView.findViewById(R.id.title_tv);
        TextView check = contentView.findViewById(R.id.confirm_tv);
        TextView cancel = contentView.findViewById(R.id.cancel_tv);
        TextView show_value_tv = contentView.findViewById(R.id.delay_tv);
        ImageView remove = contentView.findViewById(R.id.remove_iv);
        ImageView add = contentView.findViewById(R.id.add_iv);
        TextView currentValue = contentView.findViewById(R.id.current_value);
        SeekBar seekBar = contentView.findViewById(R.id.seek_bar);

        // The delay is split into minutes and seconds to seed the picker. For example, 30000 ms
        // opens on 00:30.
        delayMs = actionsBean.getTargetDelayMs();
        minutes = delayMs / 1000 / 60;
        seconds = (delayMs - minutes * 1000 * 60) / 1000;

        title.setText(String.format(context.getString(R.string.settings_title), actionsBean.getExecuteTargetProperty().getName()));

        // The property's min and max arrive as numeric strings and are truncated to whole
        // numbers. The bar runs from 0 to max - min, so a negative minimum still gives a zero-based
        // range.
        maxValue = (int) Double.parseDouble(temp.getMax());
        minValue = (int) Double.parseDouble(temp.getMin());
        seekBar.setMax(maxValue - minValue);
        // The stored argument is a numeric string truncated to a whole number. It is shifted by
        // minValue to get a bar position; for example, a value of 20 with min 16 puts the bar at 4.
        seekValue = (int) Double.parseDouble(actionsBean.getTargetActionArg());
        seekBar.setProgress(seekValue - minValue);
        // The label is set by hand because the seek bar listener is attached only further down, so
        // the initial setProgress does not update it.
        currentValue.setText(seekValue + temp.getUnit());
        // from here on seekValue holds the seek bar position
        seekValue -= minValue;

        OptionsPickerView bpv = contentView.findViewById(R.id.bpv);

        bpv.setVisibleItems(3);//设置显示条目数
        bpv.setSelectedRectColor(Color.parseColor("#EFEEEF"));//设置高亮选项背景颜色
        bpv.setNormalItemTextColor(Color.parseColor("#808080"));//设置未选中项文字颜色
        bpv.setResetSelectedPosition(true);//显示数据时是否重置选中位置为0
        bpv.setDrawSelectedRect(true);//设置是否绘制高亮的矩形
        bpv.setTextSize(14, true);
        bpv.setLineSpacing(20, true);
        bpv.setDividerCap(Paint.Cap.ROUND);//分割线断点形状

        //time数据
        List<String> time = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time.add("0" + i);
            } else {
                time.add(i + "");
            }
        }

        bpv.setData(time, time);//设置数据源
        bpv.setOpt1SelectedPosition(minutes);//设置默认选择项
        bpv.setOpt2SelectedPosition(seconds);//设置默认选择项
        show_value_tv.setText(String.format(context.getString(R.string.show_value_time), minutes + "", seconds + ""));
        bpv.setOnOptionsSelectedListener((OnOptionsSelectedListener<String>) (options1, option1, options2, option2, options3, option3) -> {
            show_value_tv.setText(String.format(context.getString(R.string.show_value_time), option1, option2));
            delayMs = options1 * 60 * 1000 + options2 * 1000;
            minutes = options1;
            seconds = options2;
        });

        // seekValue + minValue > minValue reduces to seekValue > 0, so minus stops at the bar's
        // start. setProgress then fires the listener, which keeps seekValue and the label in step.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seekValue + minValue > minValue) {
                    seekValue--;
                    //更新
                    seekBar.setProgress(seekValue);
                }
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus stops once seekValue reaches maxValue - minValue, the bar's end. With min
                // 16 and max 30, the bar stops at 14, which is shown as 30.
                if (seekValue + minValue < maxValue) {
                    seekValue++;
                    //更新
                    seekBar.setProgress(seekValue);
                }
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Drags and button taps both end here. The label shows the position plus minValue,
                // so position 4 with min 16 shows 20 followed by the unit.
                seekValue = progress;
                currentValue.setText(seekValue + minValue + temp.getUnit());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved argument is the bar position plus the minimum, as a whole-number
                // string. Position 4 with min 16 is stored as "20".
                actionsBean.setTargetActionArg(seekBar.getProgress() + minValue + "");
                actionsBean.setTargetDelayMs(delayMs);
                actionAdapter.notifyDataSetChanged();
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * <p>showEnumDialog 枚举设置</p>
     */
    public void showEnumDialog(SmartDetailBean.ActionsBean actionsBean,SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean temp) {
        // Enum and Boolean actions are edited by picking one key from the property's item list,
        // along with the delay.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_scheme_enum, null);
        dialog.setContentView(contentView);

        TextView title = contentView.findViewById(R.id.title_tv);
        TextView check = contentView.findViewById(R.id.confirm_tv);
        TextView cancel = contentView.findViewById(R.id.cancel_tv);
        TextView show_value_tv = contentView.findViewById(R.id.delay_tv);

        title.setText(String.format(context.getString(R.string.settings_title), actionsBean.getExecuteTargetProperty().getName()));
        // The delay is split as in the other dialogs, so 125000 ms opens on 02:05.
        delayMs = actionsBean.getTargetDelayMs();
        minutes = delayMs / 1000 / 60;
        seconds = (delayMs - minutes * 1000 * 60) / 1000;

        OptionsPickerView bpv = contentView.findViewById(R.id.bpv);

        bpv.setVisibleItems(3);//设置显示条目数
        bpv.setSelectedRectColor(Color.parseColor("#EFEEEF"));//设置高亮选项背景颜色
        bpv.setNormalItemTextColor(Color.parseColor("#808080"));//设置未选中项文字颜色
        bpv.setResetSelectedPosition(true);//显示数据时是否重置选中位置为0
        bpv.setDrawSelectedRect(true);//设置是否绘制高亮的矩形
        bpv.setTextSize(14, true);
        bpv.setLineSpacing(20, true);
        bpv.setDividerCap(Paint.Cap.ROUND);//分割线断点形状

        //time数据
        List<String> time = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time.add("0" + i);
            } else {
                time.add(i + "");
            }
        }

        bpv.setData(time, time);//设置数据源
        bpv.setOpt1SelectedPosition(minutes);//设置默认选择项
        bpv.setOpt2SelectedPosition(seconds);//设置默认选择项
        show_value_tv.setText(String.format(context.getString(R.string.show_value_time), minutes + "", seconds + ""));
        // The delay listener updates delayMs, minutes and seconds from the two column positions.
        bpv.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int options1, String option1, int options2, String option2, int options3, String option3) {
                show_value_tv.setText(String.format(context.getString(R.string.show_value_time), option1, option2));
                //刷新时间
                delayMs = options1 * 60 * 1000 + options2 * 1000;
                minutes = options1;
                seconds = options2;
            }
        });

        RecyclerView recyclerView = contentView.findViewById(R.id.enum_rcy);
        // Each enum row shows the item's display name and a check box whose state comes from the
        // adapter's checked positions.
        FooterLoadAdapter<SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> enumAdapter = new FooterLoadAdapter<SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean>(context, R.layout.item_enum) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> items) {
                SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean bean = items.get(position);
                TextView content = holder.getView(R.id.enum_name_tv);
                CheckBox checkBox = holder.getView(com.luck.picture.lib.R.id.checkbox);
                checkBox.setChecked(isChecked(position));
                content.setText(bean.getValName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row or its box records that item's key as the pending argument
                        // before selectOnly(position) updates the checks. Nothing touches the
                        // action until confirm.
                        pendingActionArg = bean.getKey();
                        selectOnly(position);
                    }
                });

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pendingActionArg = bean.getKey();
                        checkBox.setChecked(true);
                        selectOnly(position);
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(enumAdapter);
        enumAdapter.setItems(temp.getItems());
        // The pending argument starts as the current value, so confirming without a tap keeps it.
        // The loop then checks each item whose key equals it, and if no key matches, no row starts
        // checked.
        pendingActionArg = actionsBean.getTargetActionArg();
        for(int i = 0; i < temp.getItems().size(); i++) {
            if (actionsBean.getTargetActionArg().equals(temp.getItems().get(i).getKey())) {
                enumAdapter.setChecked(i, true);
            }
        }
        enumAdapter.notifyDataSetChanged();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        // Confirm writes the chosen key and the delay to the item, then redraws the action list.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionsBean.setTargetActionArg(pendingActionArg);
                actionsBean.setTargetDelayMs(delayMs);
                actionAdapter.notifyDataSetChanged();
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * <p>showTextDialog</p>
     */
    public void showTextDialog(SmartDetailBean.ActionsBean actionsBean,SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean temp) {
        // String actions are edited in a text box prefilled with the current argument, with the
        // cursor placed at its end when the argument is non-empty.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_function_string, null);
        dialog.setContentView(contentView);

        TextView title = contentView.findViewById(R.id.title_tv);
        TextView check = contentView.findViewById(R.id.confirm_tv);
        TextView cancel = contentView.findViewById(R.id.cancel_tv);
        TextView show_value_tv = contentView.findViewById(R.id.delay_tv);
        EditText string_et = contentView.findViewById(R.id.string_et);

        string_et.setText(actionsBean.getTargetActionArg());
        if(StringUtils.isNotEmpty(actionsBean.getTargetActionArg())){
            string_et.setSelection(actionsBean.getTargetActionArg().length());
        }

        title.setText(String.format(context.getString(R.string.settings_title), temp.getName()));
        // The delay split gives the picker's starting minute and second, for example 00:10 for
        // 10000 ms.
        delayMs = actionsBean.getTargetDelayMs();
        minutes = delayMs / 1000 / 60;
        seconds = (delayMs - minutes * 1000 * 60) / 1000;

        OptionsPickerView bpv = contentView.findViewById(R.id.bpv);

        bpv.setVisibleItems(3);//设置显示条目数
        bpv.setSelectedRectColor(Color.parseColor("#EFEEEF"));//设置高亮选项背景颜色
        bpv.setNormalItemTextColor(Color.parseColor("#808080"));//设置未选中项文字颜色
        bpv.setResetSelectedPosition(true);//显示数据时是否重置选中位置为0
        bpv.setDrawSelectedRect(true);//设置是否绘制高亮的矩形
        bpv.setTextSize(14, true);
        bpv.setLineSpacing(20, true);
        bpv.setDividerCap(Paint.Cap.ROUND);//分割线断点形状

        //time
        List<String> time = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time.add("0" + i);
            } else {
                time.add(i + "");
            }
        }

        bpv.setData(time, time);//设置数据源
        bpv.setOpt1SelectedPosition(minutes);//设置默认选择项
        bpv.setOpt2SelectedPosition(seconds);//设置默认选择项
        show_value_tv.setText(String.format(context.getString(R.string.show_value_time), minutes + "", seconds + ""));
        // Picker changes update the delay fields.
        bpv.setOnOptionsSelectedListener((OnOptionsSelectedListener<String>) (options1, option1, options2, option2, options3, option3) -> {
            show_value_tv.setText(String.format(context.getString(R.string.show_value_time), option1, option2));
            delayMs = options1 * 60 * 1000 + options2 * 1000;
            minutes = options1;
            seconds = options2;
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is rejected with a toast and the dialog stays open. Otherwise the
                // text and delay are stored and the list is redrawn.
                if (StringUtils.isEmpty(string_et.getText().toString())) {
                    CustomToast.showText(context, getString(R.string.string_cant_null));
                    return;
                }
                actionsBean.setTargetActionArg(string_et.getText().toString());
                actionsBean.setTargetDelayMs(delayMs);
                actionAdapter.notifyDataSetChanged();
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * <p>onActivityResult</p>
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when the result code is 100, so the screens started from
        // OnClick must finish with that code. Any other code, including a cancel, is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            switch (requestCode) {
                case 103://条件条件返回
                    // Code 103 appends the single returned condition and hides the add link once
                    // the list has rows. Only visibility is changed here.
                    SmartDetailBean.ConditionsBean conditionsBean = data.getParcelableExtra("conditionsBean");
                    conditionAdapter.addItem(conditionsBean);

                    if (conditionAdapter.getItems().size() > 0) {
                        add_condition_tv.setVisibility(View.GONE);
                    } else {
                        add_condition_tv.setVisibility(View.VISIBLE);
                    }
                    break;

                case 104://条件详情
                    SmartDetailBean.ConditionsBean conditionsBean1 = data.getParcelableExtra("conditionsBean");
                    // Code 104 replaces the row that was tapped in the condition list. If no row
                    // has been tapped, selectedIndex is still -1 and the result is dropped.
                    if (selectedIndex >= 0) {
                        conditionAdapter.getItems().set(selectedIndex, conditionsBean1);
                        conditionAdapter.notifyDataSetChanged();
                    }
                    break;

                case 105:
                    // Code 105 replaces the time window and repeat days, then refreshes both
                    // labels. The new window must again be "HHmm" strings for updateTimeText.
                    executeStartTime = data.getStringExtra("executeStartTime");
                    executeEndTime = data.getStringExtra("executeEndTime");
                    repeated = data.getStringExtra("repeated");

                    updateRepeatText(repeated);
                    //更新时间
                    updateTimeText();
                    break;

                case 102://行动返回

                    // Code 102 appends every returned action after the existing ones, and their
                    // sort numbers follow from list position on Save.
                    ArrayList<SmartDetailBean.ActionsBean> bean1 = data.getParcelableArrayListExtra("smartActionsList");
                    actionAdapter.addAll(bean1);

                    if (actionAdapter.getItems().size() > 0) {
                        add_action_tv.setVisibility(View.GONE);
                    } else {
                        add_action_tv.setVisibility(View.VISIBLE);
                    }
                    break;

                case 100://修改背景图

                    // Code 100 stores the new background URL for Save and shows it. Unlike
                    // bindDetail, the image here is loaded without rounded corners.
                    pic = data.getStringExtra("iconUrl");

                    Glide.with(context).load(pic).into(smart_bg_iv);
                    break;

                case 101:
                    // Code 101 stores the new icon URL for Save and shows it center-cropped.
                    icon = data.getStringExtra("iconUrl");

                    String packageUrl = data.getStringExtra("iconUrlSelected");
                    Glide.with(context).load(icon).centerCrop().into(smart_icon_iv);
                    break;
            }
        }
    }

    /**
     * <p>getLayoutId</p>
     */

    @Override
    public int getLayoutId() {
        // The base class inflates this layout, which holds the bound views declared at the top of
        // the class.
        return R.layout.activity_smart_set;
    }

    /**
     * Returns the context field that the given activity inherits from its base class.
     */
    public static Context getActivityContext(SmartSetAc ac) {
        return ac.context;
    }
}
