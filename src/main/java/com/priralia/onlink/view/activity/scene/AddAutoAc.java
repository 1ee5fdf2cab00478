/*
 * Builds a new automation from scratch: its name, icon, background picture, condition mode,
 * effective time window, repeat days, an ordered list of trigger conditions and an ordered list of
 * actions. Pictures, conditions, actions and the time window come back from screens started for a
 * result under request codes 100 to 105, all accepted only with result code 100. Conditions are
 * edited on other screens, while actions are edited in place by bottom dialogs that write back
 * into the shown bean and refresh the list. Those dialogs share the delay, range, selection and
 * colour fields declared between the methods. Each dialog reseeds those fields from its bean when
 * it opens. Saving checks the inputs, copies both lists into a ChangeSmartJson with 1-based sort
 * numbers, and calls createSmart on the view model.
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
import android.view.ViewGroup;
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
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.bean.json.ChangeSmartJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceIconAc;
import com.priralia.onlink.view.activity.mine.SetSystemIconAc;
import com.priralia.onlink.widget.ColorPickerView;
import com.priralia.onlink.widget.EditPopWindow;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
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
 * Activity behind the add-automation screen; context, houseId and setBackgroundAlpha are used
 * unqualified and are not declared in this class, so they come from the BaseAc hierarchy.
 */
public class AddAutoAc extends BaseAc {
    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.title_right_tv)
    public TextView title_right_tv;
    @BindView(R.id.scene_name)
    public TextView scene_name;
    @BindView(R.id.smart_bg_iv)
    public ImageView smart_bg_iv;
    @BindView(R.id.smart_icon_iv)
    public ImageView smart_icon_iv;
    @BindView(R.id.smart_condition_rcy)
    public RecyclerView smart_condition_rcy;
    @BindView(R.id.smart_action_rcy)
    public RecyclerView smart_action_rcy;
    @BindView(R.id.add_condition_tv)
    public TextView add_condition_tv;
    @BindView(R.id.add_action_tv)
    public TextView add_action_tv;
    @BindView(R.id.choose_type)
    public TextView choose_type;
    @BindView(R.id.repeat_tv)
    public TextView repeat_tv;
    @BindView(R.id.time_tv)
    public TextView time_tv;
    /**
     * Activity-scoped view model, assigned in initViewModel and used for the icon lookups and the
     * final createSmart request.
     */
    public AutomationViewModel viewModel;
    /**
     * Backs smart_action_rcy; its items are the live ActionsBean objects that the edit dialogs
     * change in place before calling notifyDataSetChanged.
     */
    public FooterLoadAdapter<SmartDetailBean.ActionsBean> actionAdapter;
    /**
     * Backs smart_condition_rcy; rows are appended by request 103 and replaced in place by request
     * 104 at editIndex.
     */
    public FooterLoadAdapter<SmartDetailBean.ConditionsBean> conditionAdapter;
    /**
     * Icon sent as the automation icon; it starts as the first SmartIcon record and is replaced by
     * request 101, and save refuses to continue while it is empty.
     */
    public String iconUrl;
    /**
     * Filled only from the first SmartIcon record in initData alongside iconUrl.
     */
    public String iconSelectedUrl;
    /**
     * Background picture sent as pic; it starts as the first SmartPic record, is replaced by
     * request 100, and save stops with a toast while it is empty.
     */
    public String bgPicUrl;
    /**
     * Set only by the name dialog when its input is non-empty; save stops with a toast while this
     * is still empty.
     */
    public String sceneName;
    /**
     * Sent unchanged in the save request; nothing in this screen changes it from 1.
     */
    public int disabled = 1;
    /**
     * Match mode sent with the conditions: 1 when any condition is enough and 2 when all must
     * hold, as set by showConditionModeDialog; it defaults to 1.
     */
    public int conditionMode = 1;
    /**
     * Start of the effective window as a digit string whose first four characters are hours and
     * minutes, for example "000000" for 00:00; updateTimeText needs at least four characters.
     */
    public String executeStartTime;
    /**
     * End of the effective window in the same form as executeStartTime; initData sets "060000",
     * shown as 06:00.
     */
    public String executeEndTime;
    /**
     * Comma-separated day keys for repetition; "0,1,2,3,4,5,6" is shown as every day and an empty
     * value as a single run.
     */
    public String repeated;
    /**
     * Index of the condition row last tapped, or -1 before any tap; request 104 replaces the item
     * at this index and the value is not reset afterwards.
     */
    public int editIndex = -1;

    /**
     * Sets the title bar texts and builds both list adapters. Both adapters share the
     * item_add_condition row layout, so condition and action rows look the same.
     */
    @Override
    public void initView() {
        title_center_tv.setText(getString(R.string.add_scene));
        title_right_tv.setText(getString(R.string.save_change));
        title_right_tv.setVisibility(View.VISIBLE);

        conditionAdapter = new FooterLoadAdapter<SmartDetailBean.ConditionsBean>(this, R.layout.item_add_condition) {
            @Override
            public void bindItems(final ItemViewHolder holder, final int position, final List<SmartDetailBean.ConditionsBean> items) {
                // Each row shows the condition target's name and its condition text; the colour
                // swatch is filled only for Color properties.
                final SmartDetailBean.ConditionsBean bean = items.get(position);
                TextView condition_device_name_tv = holder.getView(R.id.condition_device_name_tv);
                TextView condition_tv = holder.getView(R.id.condition_tv);
                Button remove = holder.getView(R.id.remove_bt);
                condition_device_name_tv.setText(bean.getConditionTargetName());
                condition_tv.setText(bean.getCondition());
                ImageView item_color = holder.getView(R.id.item_color);
                //说明是颜色 则需要回显设置的颜色
                if (bean.getExecuteTargetProperty().getDataType().equals("Color")) {
                    // An empty argument leaves the swatch as it is; otherwise the argument is
                    // split on commas and needs at least three parts.
                    if (StringUtils.isNotEmpty(bean.getTargetActionArg())) {
                        String[] targetValue = bean.getTargetActionArg().split(",");
                        if (targetValue != null && targetValue.length >= 3) {
                            // The three parts are parsed as whole integers and passed to
                            // HSVToColor exactly as parsed, so a part with a decimal point throws
                            // NumberFormatException here.
                            int hue = Integer.parseInt(targetValue[0]);
                            int saturation = Integer.parseInt(targetValue[1]);
                            int brightness = Integer.parseInt(targetValue[2]);
                            item_color.setBackgroundColor(Color.HSVToColor(new float[]{hue, saturation, brightness}));
                        }
                    }
                }
                // Remembers the tapped position so that the result under request 104 replaces this
                // row. The editor opens only when the row's action code equals its property code.
                // Its data type then picks the screen: Boolean and Enum open FunctionDetailAc,
                // Number and Double open FunctionDetailDragAc, String opens
                // FunctionDetailStringAc, and Color opens FunctionDetailColorAc. Any other type
                // opens nothing.
                holder.getView(R.id.item_rl).setOnClickListener(v -> {
                    editIndex = position;
                    Bundle bundle = new Bundle();
                    // The whole condition travels under the key "conditionsBean", the same key
                    // that onActivityResult reads back for requests 103 and 104.
                    bundle.putParcelable("conditionsBean", bean);
                    if (bean.getTargetActionCode().equals(bean.getExecuteTargetProperty().getCode())) {
                        switch (bean.getExecuteTargetProperty().getDataType()) {
                            case "Boolean":
                            case "Enum":
                                ActivityNavigator.startForResult(AddAutoAc.this, FunctionDetailAc.class, bundle, 104);
                                break;
                            case "Number":
                            case "Double":
                                ActivityNavigator.startForResult(AddAutoAc.this, FunctionDetailDragAc.class, bundle, 104);
                                break;
                            case "String":
                                ActivityNavigator.startForResult(AddAutoAc.this, FunctionDetailStringAc.class, bundle, 104);
                                break;
                            case "Color":
                                ActivityNavigator.startForResult(AddAutoAc.this, FunctionDetailColorAc.class, bundle, 104);
                                break;
                        }
                    }
                });
                remove.setOnClickListener(v -> removeItem(position));
            }
        };
        // Both lists use a plain vertical LinearLayoutManager.
        smart_condition_rcy.setLayoutManager(new LinearLayoutManager(this));
        smart_condition_rcy.setAdapter(conditionAdapter);
        actionAdapter = new FooterLoadAdapter<SmartDetailBean.ActionsBean>(this, R.layout.item_add_condition) {
            @Override
            public void bindItems(final ItemViewHolder holder, final int position, final List<SmartDetailBean.ActionsBean> items) {
                final SmartDetailBean.ActionsBean bean = items.get(position);
                TextView condition_device_name_tv = holder.getView(R.id.condition_device_name_tv);
                TextView condition_tv = holder.getView(R.id.condition_tv);
                RelativeLayout item_rl = holder.getView(R.id.item_rl);
                Button remove = holder.getView(R.id.remove_bt);
                // Action rows show the execute target name and the action detail text, and colour
                // actions also fill the swatch.
                condition_device_name_tv.setText(bean.getExecuteTargetName());
                condition_tv.setText(bean.getActionDetail());
                ImageView item_color = holder.getView(R.id.item_color);
                // The data type is checked for emptiness before equals is called on it, so a
                // property without a type skips the swatch.
                if (StringUtils.isNotEmpty(bean.getExecuteTargetProperty().getDataType())) {
                    //属性是颜色 则设置成对应颜色
                    if (bean.getExecuteTargetProperty().getDataType().equals("Color")) {
                        if (StringUtils.isNotEmpty(bean.getTargetActionArg())) {
                            String[] targetValue = bean.getTargetActionArg().split(",");
                            if (targetValue != null && targetValue.length >= 3) {
                                // Hue is used in degrees as stored, while saturation and
                                // brightness are stored from 0 to 100 and divided by 100 to reach
                                // the 0–1 range HSVToColor expects. For example "120,50,100"
                                // becomes {120, 0.5, 1.0}.
                                float hue = Float.parseFloat(targetValue[0]);
                                float saturation = Float.parseFloat(targetValue[1]) / 100;
                                float brightness = Float.parseFloat(targetValue[2]) / 100;
                                item_color.setBackgroundColor(Color.HSVToColor(new float[]{hue, saturation, brightness}));
                            }
                        }
                    }
                }
                // Tapping an action picks its editor by execute type. Scene actions get a
                // delay-only dialog and Message actions get the message popup. Every other action
                // is treated as a device property and is edited only when its action code matches
                // the property code.
                item_rl.setOnClickListener(v -> {
                    if (bean.getExecuteType().equals("Scene")) {
                        showSceneActionDialog(bean);
                    } else if (bean.getExecuteType().equals("Message")) {
                        showMessageActionDialog(bean);
                    } else {
                        SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetPropertyBean = bean.getExecuteTargetProperty();
                        if (bean.getTargetActionCode().equals(executeTargetPropertyBean.getCode())) {
                            // Number, Double and Percentage share the slider dialog. A data type
                            // outside these cases shows no dialog.
                            switch (executeTargetPropertyBean.getDataType()) {
                                case "Boolean":
                                case "Enum":
                                    showSelectActionDialog(bean, executeTargetPropertyBean);
                                    break;
                                case "Number":
                                case "Double":
                                case "Percentage":
                                    showNumberActionDialog(bean, executeTargetPropertyBean);
                                    break;
                                case "String":
                                    showTextActionDialog(bean, executeTargetPropertyBean);
                                    break;
                                case "Color":
                                    showColorActionDialog(bean, executeTargetPropertyBean);
                                    break;
                            }
                        }
                    }
                });
                // After the removal call, the add-action shortcut is hidden and disabled while at
                // least one action remains, and it is shown and enabled again when the list is
                // empty.
                remove.setOnClickListener(v -> {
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
        smart_action_rcy.setLayoutManager(new LinearLayoutManager(this));
        smart_action_rcy.setAdapter(actionAdapter);
    }

    @Override
    public ViewModel initViewModel() {
        // Scoped to this activity through ViewModelHelper, and kept in the field so the callbacks
        // below can reach it.
        viewModel = ViewModelHelper.getActivityViewModel(this, AutomationViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        // Defaults for a new automation: every day, from 00:00 to 06:00. Both text views are
        // refreshed at once so the screen matches these values before any edit.
        repeated = "0,1,2,3,4,5,6";
        executeStartTime = "000000";
        executeEndTime = "060000";
        updateRepeatText(repeated);
        updateTimeText();
        // Requests SmartPic records and uses the first one returned as the default background. An
        // error, a non-200 code or an empty record list leaves bgPicUrl empty, so save will later
        // stop at the background check.
        viewModel.getIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceIconBean> data) {
                if (data.getCode() == 200 && data.getData().getRecords().size() > 0) {
                    DeviceIconBean.RecordsBean records = data.getData().getRecords().get(0);
                    bgPicUrl = records.getIcon();
                    //页面已关闭时不加载图片
                    if (!AddAutoAc.this.isFinishing()) {
                        com.bumptech.glide.Glide.with(context).load(bgPicUrl).into(smart_bg_iv);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }, "SmartPic", 5, 1);
        //默认图标是第一张 选中 未选中都要保存
        viewModel.getIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceIconBean> data) {
                if (data.getCode() == 200 && data.getData().getRecords().size() > 0) {
                    DeviceIconBean.RecordsBean records = data.getData().getRecords().get(0);
                    iconUrl = records.getIcon();
                    iconSelectedUrl = records.getIconSelected();
                    //页面已关闭时不加载图片
                    if (!AddAutoAc.this.isFinishing()) {
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(iconUrl).centerCrop()).into(smart_icon_iv);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }, "SmartIcon", 5, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every caller returns 100 as its success code, so a cancelled or other result changes
        // nothing.
        if (resultCode == 100) {
            switch (requestCode) {
                case 100:
                    // Request 100 comes from SetSystemIconAc and replaces the background picture.
                    bgPicUrl = data.getStringExtra("iconUrl");
                    com.bumptech.glide.Glide.with(context).load(bgPicUrl).into(smart_bg_iv);
                    break;
                case 101:
                    // Request 101 comes from DeviceIconAc and replaces the icon shown and later
                    // saved.
                    iconUrl = data.getStringExtra("iconUrl");
                    data.getStringExtra("iconUrlSelected");
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(iconUrl).centerCrop()).into(smart_icon_iv);
                    break;
                case 102:
                    // Request 102 appends every action chosen in ChooseActionAc after the existing
                    // ones, so sortNo at save follows this order.
                    ArrayList<SmartDetailBean.ActionsBean> actList = data.getParcelableArrayListExtra("smartActionsList");
                    actionAdapter.addAll(actList);
                    // The add-action shortcut is hidden once the list holds any action.
                    add_action_tv.setVisibility(actionAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
                    break;
                case 103:
                    // Request 103 appends one new condition from ChooseDeviceAc and hides the
                    // add-condition shortcut once the list is non-empty.
                    SmartDetailBean.ConditionsBean bean = data.getParcelableExtra("conditionsBean");
                    conditionAdapter.addItem(bean);
                    add_condition_tv.setVisibility(conditionAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
                    break;
                case 104:
                    // Request 104 is the edited copy of a tapped condition. Replacing by index,
                    // rather than appending, keeps the row's position and its future sortNo.
                    SmartDetailBean.ConditionsBean editBean = data.getParcelableExtra("conditionsBean");
                    // 只有点击过某一条件时才替换
                    if (editIndex >= 0) {
                        conditionAdapter.getItems().set(editIndex, editBean);
                        conditionAdapter.notifyDataSetChanged();
                    }
                    break;
                case 105:
                    // Request 105 returns the full time window and repeat string from
                    // EffectiveTimeAc. Both labels are rebuilt from the new values.
                    executeStartTime = data.getStringExtra("executeStartTime");
                    executeEndTime = data.getStringExtra("executeEndTime");
                    repeated = data.getStringExtra("repeated");
                    updateRepeatText(repeated);
                    updateTimeText();
                    break;
            }
        }
    }

    @OnClick({R.id.scene_name, R.id.title_back_ll, R.id.choose_type, R.id.choose_type_rl, R.id.add_condition_ll,
            R.id.add_condition_tv, R.id.add_action_tv, R.id.add_action_ll, R.id.bg_change_tv, R.id.scene_name_ll,
            R.id.set_icon_ll, R.id.rl_effective_time, R.id.title_right_tv, R.id.smart_bg_iv})
    public void OnClick(View view) {
        // One handler serves every bound view, and each click starts from a fresh Bundle that only
        // the matching branch fills.
        Bundle bundle = new Bundle();
        int i = view.getId();
        if (i == R.id.title_back_ll) {
            finish();
        } else if (i == R.id.rl_effective_time) {
            //生效时间选择界面
            bundle.putString("executeStartTime", executeStartTime);
            // The current window and repeat string are passed so EffectiveTimeAc opens on the
            // values already chosen.
            bundle.putString("executeEndTime", executeEndTime);
            bundle.putString("repeated", repeated);
            ActivityNavigator.startForResult(AddAutoAc.this, EffectiveTimeAc.class, bundle, 105);
        } else if (i == R.id.add_condition_ll || i == R.id.add_condition_tv) {
            // Condition and action pickers both get dataTag "smart" and differ only in acTag and
            // the target screen.
            bundle.putString("dataTag", "smart");
            bundle.putString("acTag", "condition");
            ActivityNavigator.startForResult(AddAutoAc.this, ChooseDeviceAc.class, bundle, 103);
        } else if (i == R.id.add_action_ll || i == R.id.add_action_tv) {
            bundle.putString("dataTag", "smart");
            bundle.putString("acTag", "action");
            ActivityNavigator.startForResult(AddAutoAc.this, ChooseActionAc.class, bundle, 102);
        } else if (i == R.id.title_right_tv) {
            // Save checks run in a fixed order: name, then icon, then background, then at least
            // one condition, then at least one action. The first failure shows its toast and
            // returns, and nothing is sent.
            if (StringUtils.isEmpty(sceneName)) {
                CustomToast.showText(context, getString(R.string.scene_name_not_empty));
                return;
            }
            if (StringUtils.isEmpty(iconUrl)) {
                CustomToast.showText(context, getString(R.string.select_default_bg));
                return;
            }
            if (StringUtils.isEmpty(bgPicUrl)) {
                CustomToast.showText(context, getString(R.string.select_scene_bg));
                return;
            }
            ChangeSmartJson json = new ChangeSmartJson();
            json.setName(sceneName);
            json.setIcon(iconUrl);
            json.setPic(bgPicUrl);
            json.setConditionMode(conditionMode);
            json.setDisabled(disabled);
            json.setExecuteStartTime(executeStartTime);
            json.setExecuteEndTime(executeEndTime);
            json.setRepeated(repeated);
            // Each condition is copied field by field into the request type, and sortNo is its
            // 1-based position in the list. For example, three rows get 1, 2 and 3.
            List<ChangeSmartJson.ConditionsBean> conditionsBeanList = new ArrayList<>();
            for (int j = 0; j < conditionAdapter.getItems().size(); j++) {
                ChangeSmartJson.ConditionsBean bean = new ChangeSmartJson.ConditionsBean();
                SmartDetailBean.ConditionsBean conditionsBean = conditionAdapter.getItems().get(j);
                bean.setConditionTarget(conditionsBean.getConditionTarget());
                bean.setConditionTargetName(conditionsBean.getConditionTargetName());
                bean.setConditionType(conditionsBean.getConditionType());
                bean.setSortNo(j + 1);
                bean.setTargetActionArg(conditionsBean.getTargetActionArg());
                bean.setTargetActionCode(conditionsBean.getTargetActionCode());
                bean.setTargetActionCondition(conditionsBean.getTargetActionCondition());
                bean.setTargetActionType(conditionsBean.getTargetActionType());
                conditionsBeanList.add(bean);
            }
            json.setConditions(conditionsBeanList);
            // The emptiness check comes after the copy loop, so an empty list builds an empty
            // request list first and then stops here.
            if (conditionsBeanList.size() == 0) {
                CustomToast.showText(context, getString(R.string.less_one_condition));
                return;
            }
            // Actions are copied the same way and also carry their delay in milliseconds; sortNo
            // again follows the list order from 1.
            List<ChangeSmartJson.ActionsBean> actionsBeanList = new ArrayList<>();
            for (int j = 0; j < actionAdapter.getItems().size(); j++) {
                ChangeSmartJson.ActionsBean bean = new ChangeSmartJson.ActionsBean();
                SmartDetailBean.ActionsBean actionsBean = actionAdapter.getItems().get(j);
                bean.setExecuteTarget(actionsBean.getExecuteTarget());
                bean.setExecuteTargetName(actionsBean.getExecuteTargetName());
                bean.setExecuteType(actionsBean.getExecuteType());
                bean.setSortNo(j + 1);
                bean.setTargetActionArg(actionsBean.getTargetActionArg());
                bean.setTargetActionCode(actionsBean.getTargetActionCode());
                bean.setTargetActionType(actionsBean.getTargetActionType());
                bean.setTargetDelayMs(actionsBean.getTargetDelayMs());
                actionsBeanList.add(bean);
            }
            json.setActions(actionsBeanList);
            if (actionsBeanList.size() == 0) {
                CustomToast.showText(context, getString(R.string.less_one_action));
                return;
            }
            // Only a 200 code posts the smartRefreshFlag event across processes and closes the
            // screen. Any other code or an error leaves the screen open with no message.
            viewModel.createSmart(new Callback<BaseDataBean<ChangeSmartBean>>() {
                @Override
                public void onSuccess(BaseDataBean<ChangeSmartBean> data) {
                    if (data.getCode() == 200) {
                        LiveEventBus.get("smartRefreshFlag").postAcrossProcess(true);
                        finish();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                }
            }, houseId, json);
        } else if (i == R.id.choose_type || i == R.id.choose_type_rl) {
            // Opens the bottom sheet that sets conditionMode and the choose_type label.
            showConditionModeDialog(this);
        } else if (i == R.id.bg_change_tv || i == R.id.smart_bg_iv) {
            //选择场景默认背景图
            bundle.putString("iconType", "SmartPic");
            // The icon type key selects which set of system pictures the picker lists; request 100
            // brings the choice back.
            ActivityNavigator.startForResult(AddAutoAc.this, SetSystemIconAc.class, bundle, 100);
        } else if (i == R.id.scene_name || i == R.id.scene_name_ll) {
            showSceneNameDialog(this);
        } else if (i == R.id.set_icon_ll) {
            // The SmartIcon set opens in DeviceIconAc, and request 101 brings back the chosen
            // icon.
            bundle.putString("iconType", "SmartIcon");
            ActivityNavigator.startForResult(AddAutoAc.this, DeviceIconAc.class, bundle, 101);
        }
    }

    /**
     * 显示满足条件
     *
     * @param context 上下文
     */
    public void showConditionModeDialog(Context context) {
        // A bottom sheet offers two match modes. Each choice writes conditionMode, updates the
        // label, closes the sheet and restores the window alpha.
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // 填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_choose_condition_mode, null);
        // 将布局设置给Dialog
        dialog.setContentView(inflate);
        TextView cancel_tv, meet_one_condition_tv, meet_all_condition_tv;
        cancel_tv = inflate.findViewById(R.id.cancel_tv);
        meet_all_condition_tv = inflate.findViewById(R.id.meet_all_condition_tv);
        meet_one_condition_tv = inflate.findViewById(R.id.meet_one_condition_tv);
        //取消
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        //满足所有条件
        meet_all_condition_tv.setOnClickListener(v -> {
            // Mode 2 is sent when every condition must hold.
            conditionMode = 2;
            choose_type.setText(getString(R.string.meet_all_condition));
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        //满足任一条件
        meet_one_condition_tv.setOnClickListener(v -> {
            // Mode 1 is sent when any single condition is enough, which is also the field's
            // starting value.
            conditionMode = 1;
            choose_type.setText(getString(R.string.meet_any_condition));
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗体的属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The sheet spans the full screen width and is only as tall as its content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(params);
        // 触摸对话框外不取消dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 设置场景名称
     *
     * @param context 上下文
     */
    public void showSceneNameDialog(Context context) {
        // A centred dialog holding one text field for the automation name.
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // 填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_add_scene, null);
        // 将布局设置给Dialog
        dialog.setContentView(inflate);
        TextView title_tv, confirm_tv, cancel_tv;
        EditText scene_name_et;

        title_tv = inflate.findViewById(R.id.title_tv);
        scene_name_et = inflate.findViewById(R.id.scene_name_et);
        cancel_tv = inflate.findViewById(R.id.cancel_tv);
        confirm_tv = inflate.findViewById(R.id.confirm_tv);

        title_tv.setText(R.string.scene_name);
        scene_name_et.setHint(R.string.scene_name1);
        confirm_tv.setText(R.string.save_change);
        confirm_tv.setTextColor(getColor(R.color.blue));

        //取消
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        //设置场景名称
        confirm_tv.setOnClickListener(v -> {
            // A non-empty entry updates both the label and sceneName. An empty entry still closes
            // the dialog but keeps the previous name, so save keeps refusing while no name was
            // ever set.
            if (StringUtils.isNotEmpty(scene_name_et.getText().toString())) {
                scene_name.setText(scene_name_et.getText().toString());
                sceneName = scene_name_et.getText().toString();
            }
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体类型居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得窗体的属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(params);
        // 触摸对话框外不取消dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showSceneActionDialog(SmartDetailBean.ActionsBean bean) {
        // For Scene actions only the delay before execution can be changed, so this dialog has no
        // value control.
        Dialog dialog = new Dialog(context, R.style.bottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_scene_action_detail, null);
        dialog.setContentView(inflate);
        TextView condition_name, confirm_tv, cancel_tv, delay_value_tv;
        condition_name = inflate.findViewById(R.id.action_name);
        confirm_tv = inflate.findViewById(R.id.confirm_tv);
        cancel_tv = inflate.findViewById(R.id.cancel_tv);
        delay_value_tv = inflate.findViewById(R.id.delay_value_tv);
        condition_name.setText(context.getString(R.string.choose_delay_time));
        // Two-column wheel where the first column is minutes and the second is seconds.
        OptionsPickerView delayModeView = inflate.findViewById(R.id.delay_mode_view);
        delayModeView.setVisibleItems(3);
        delayModeView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        delayModeView.setNormalItemTextColor(Color.parseColor("#808080"));
        delayModeView.setResetSelectedPosition(true);
        delayModeView.setDrawSelectedRect(true);
        delayModeView.setTextSize(14f, true);
        delayModeView.setLineSpacing(20f, true);
        delayModeView.setDividerCap(Paint.Cap.ROUND);
        // Sixty zero-padded entries, "00" to "59", are used for both columns. A wheel position
        // therefore equals its numeric value, which the delay conversion below relies on.
        List<String> enableList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                enableList.add("0" + i);
            } else {
                enableList.add("" + i);
            }
        }
        delayModeView.setData(enableList, enableList);
        // The stored delay is split into whole minutes and leftover whole seconds. For example,
        // 90500 ms gives 1 minute and (90500 - 60000) / 1000 = 30 seconds. delayMs keeps the exact
        // stored value until a wheel moves.
        delayMs = bean.getTargetDelayMs();
        delayMinutes = bean.getTargetDelayMs() / 1000 / 60;
        delaySeconds = (bean.getTargetDelayMs() - delayMinutes * 1000 * 60) / 1000;
        delay_value_tv.setText(String.format(context.getString(R.string.execute_from_time_to_time_next), delayMinutes + "", delaySeconds + ""));
        delayModeView.setOpt1SelectedPosition(delayMinutes);
        delayModeView.setOpt2SelectedPosition(delaySeconds);
        delayModeView.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int minutePosition, String minuteText, int secondPosition, String secondText, int keyGroupPosition, String keyGroupText) {
                delay_value_tv.setText(String.format(context.getString(R.string.execute_from_time_to_time_next), minuteText, secondText));
                // Rebuilds the delay from the wheel positions. For example, 2 and 15 give 2 *
                // 60000 + 15 * 1000 = 135000 ms.
                delayMs = minutePosition * 60 * 1000 + secondPosition * 1000;
            }
        });
        //取消
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        //确定
        confirm_tv.setOnClickListener(v -> {
            // Only confirm writes the delay into the bean; cancel leaves the action unchanged.
            bean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗体的属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(params);
        // 触摸对话框外不取消dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Dims the activity window while the sheet is open. Each way of closing the sheet restores
        // alpha 1.0.
        setBackgroundAlpha(0.7f);
    }

    public void showMessageActionDialog(SmartDetailBean.ActionsBean action) {
        // Message actions are edited in an EditPopWindow shown through XPopup, which moves the
        // popup up when the keyboard opens.
        EditPopWindow popWindow = new EditPopWindow(context);
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
        builder.moveUpToKeyboard(true);
        builder.setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                // On dismiss, the popup's delay and content are always copied into the shared
                // fields. They reach the action, and the list is refreshed, only when the popup's
                // flag reports a change.
                boolean isEdit = popWindow.getFlag();
                delayMs = popWindow.getDelay();
                messageContent = popWindow.getContent();
                if (isEdit) {
                    // 有修改时才set回去
                    action.setTargetDelayMs(delayMs);
                    action.setTargetActionArg(messageContent);
                    actionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCreated(BasePopupView popupView) {
                // onCreated seeds the popup with the action's current delay and message text
                // before the user sees it.
                popWindow.setDelay(action.getTargetDelayMs());
                popWindow.setContent(action.getTargetActionArg());
            }
        });
        builder.asCustom(popWindow);
        popWindow.show();
    }

    /**
     * 显示数字选择
     *
     * @param bean 传递过来的值
     */
    public void showNumberActionDialog(SmartDetailBean.ActionsBean bean, SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean propertyBean) {
        // Slider dialog for numeric properties that edits both the target value and the delay.
        Dialog dialog = new Dialog(context, R.style.bottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_scene_number_detail, null);
        dialog.setContentView(inflate);
        TextView action_name, cancel_tv, confirm_tv, delay_value_tv, effect_number_tv;

        ImageView reduce_iv, add_iv;
        SeekBar effect_number_Sb;
        action_name = inflate.findViewById(R.id.action_name);
        delay_value_tv = inflate.findViewById(R.id.delay_value_tv);
        cancel_tv = inflate.findViewById(R.id.cancel_tv);
        confirm_tv = inflate.findViewById(R.id.confirm_tv);
        effect_number_tv = inflate.findViewById(R.id.effect_number_tv);
        reduce_iv = inflate.findViewById(R.id.reduce_iv);
        add_iv = inflate.findViewById(R.id.add_iv);
        effect_number_Sb = inflate.findViewById(R.id.effect_number_Sb);
        delayMs = bean.getTargetDelayMs();
        delayMinutes = bean.getTargetDelayMs() / 1000 / 60;
        delaySeconds = (bean.getTargetDelayMs() - delayMinutes * 1000 * 60) / 1000;
        action_name.setText(String.format(context.getString(R.string.choose_tip), propertyBean.getName()));
        // The min, max and current values are numeric strings truncated to whole numbers, so a
        // Double property with a decimal value opens here too.
        maxValue = (int) Double.parseDouble(propertyBean.getMax());
        minValue = (int) Double.parseDouble(propertyBean.getMin());
        // The SeekBar always starts at 0, so its range is shifted by the minimum. For min 16 and
        // max 30, the bar runs from 0 to 14, an argument of "22" gives progress 6, and the label
        // shows 22 followed by the unit.
        effect_number_Sb.setMax(maxValue - minValue);
        currentProgress = (int) Double.parseDouble(bean.getTargetActionArg()) - minValue;
        effect_number_Sb.setProgress(currentProgress);//min作为起始值 进度条的起始位置默认为0
        effect_number_tv.setText((currentProgress + minValue) + propertyBean.getUnit());
        OptionsPickerView delayModeView = inflate.findViewById(R.id.delay_mode_view);
        delayModeView.setVisibleItems(3);
        delayModeView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        delayModeView.setNormalItemTextColor(Color.parseColor("#808080"));
        delayModeView.setResetSelectedPosition(true);
        delayModeView.setDrawSelectedRect(true);
        delayModeView.setTextSize(14f, true);
        delayModeView.setLineSpacing(20f, true);
        delayModeView.setDividerCap(Paint.Cap.ROUND);
        List<String> enableList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                enableList.add("0" + i);
            } else {
                enableList.add("" + i);
            }
        }
        // The same 60-entry list feeds both wheels, so the wheel positions map straight to minutes
        // and seconds.
        delayModeView.setData(enableList, enableList);
        delayModeView.setOpt1SelectedPosition(delayMinutes);
        delayModeView.setOpt2SelectedPosition(delaySeconds);
        delay_value_tv.setText(String.format(context.getString(R.string.execute_from_time_to_time_next), delayMinutes + "", delaySeconds + ""));
        delayModeView.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int minutePosition, String minuteText, int secondPosition, String secondText, int keyGroupPosition, String keyGroupText) {
                delay_value_tv.setText(String.format(context.getString(R.string.execute_from_time_to_time_next), minuteText, secondText));
                // The listener keeps delayMs, delayMinutes and delaySeconds in step with the
                // wheels. Confirm reads only delayMs.
                delayMs = minutePosition * 60 * 1000 + secondPosition * 1000;
                delayMinutes = minutePosition;
                delaySeconds = secondPosition;
            }
        });
        reduce_iv.setOnClickListener(v -> {
            // The minus button steps down only while the shown value is above the minimum, which
            // means while progress is above 0.
            if (currentProgress + minValue > minValue) {
                currentProgress--;
                // setProgress fires onProgressChanged below, and that refreshes currentProgress
                // and the label.
                effect_number_Sb.setProgress(currentProgress);
            }
        });

        add_iv.setOnClickListener(v -> {
            // The plus button steps up only while the shown value is below the maximum, which
            // means while progress is below max - min.
            if (currentProgress + minValue < maxValue) {
                currentProgress++;
                effect_number_Sb.setProgress(currentProgress);
            }
        });

        effect_number_Sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //这里拿到进度条的值以便进度返回
                currentProgress = progress;
                // Dragging and the buttons both end here, so the label always shows progress plus
                // the minimum, followed by the unit.
                effect_number_tv.setText((currentProgress + minValue) + propertyBean.getUnit());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //取消
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        //确定
        confirm_tv.setOnClickListener(v -> {
            // The value is saved as a whole-number string equal to the minimum plus the bar's
            // progress. With min 16 and progress 6 this is "22", even for a Double property.
            bean.setTargetActionArg(minValue + effect_number_Sb.getProgress() + "");
            bean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗体的属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(params);
        // 触摸对话框外不取消dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shared by every action dialog: the delay in milliseconds and its minute and second split,
     * which each dialog reseeds from its own bean when it opens.
     */
    public int delayMs;
    public int delayMinutes, delaySeconds;
    /**
     * Range and position of the slider in showNumberActionDialog. The bar holds currentProgress,
     * and the real value is minValue + currentProgress.
     */
    public int maxValue;
    public int minValue;
    public int currentProgress;
    /**
     * Key of the option picked in showSelectActionDialog, which confirm writes into the action as
     * its argument.
     */
    public String selectedValue;

    /**
     * 显示选中框
     *
     * @param bean 传递过来的值
     */
    public void showSelectActionDialog(SmartDetailBean.ActionsBean bean, SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean propertyBean) {
        // Option-list dialog for Boolean and Enum properties, with the same delay wheels as the
        // other dialogs.
        Dialog dialog = new Dialog(context, R.style.bottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_scene_detail, null);
        dialog.setContentView(inflate);
        TextView action_name, confirm_tv, cancel_tv, delay_value_tv;
        action_name = inflate.findViewById(R.id.action_name);
        confirm_tv = inflate.findViewById(R.id.confirm_tv);
        cancel_tv = inflate.findViewById(R.id.cancel_tv);
        delay_value_tv = inflate.findViewById(R.id.delay_value_tv);
        action_name.setText(String.format(context.getString(R.string.choose_tip), propertyBean.getName()));
        delayMs = bean.getTargetDelayMs();
        delayMinutes = bean.getTargetDelayMs() / 1000 / 60;
        delaySeconds = (bean.getTargetDelayMs() - delayMinutes * 1000 * 60) / 1000;
        OptionsPickerView delayModeView = inflate.findViewById(R.id.delay_mode_view);
        delayModeView.setVisibleItems(3);
        delayModeView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        delayModeView.setNormalItemTextColor(Color.parseColor("#808080"));
        delayModeView.setResetSelectedPosition(true);
        delayModeView.setDrawSelectedRect(true);
        delayModeView.setTextSize(14f, true);
        delayModeView.setLineSpacing(20f, true);
        delayModeView.setDividerCap(Paint.Cap.ROUND);
        List<String> enableList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                enableList.add("0" + i);
            } else {
                enableList.add("" + i);
            }
        }
        delayModeView.setData(enableList, enableList);
        delayModeView.setOpt1SelectedPosition(delayMinutes);
        delayModeView.setOpt2SelectedPosition(delaySeconds);
        delay_value_tv.setText(String.format(context.getString(R.string.execute_from_time_to_time_next), delayMinutes + "", delaySeconds + ""));
        delayModeView.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int minutePosition, String minuteText, int secondPosition, String secondText, int keyGroupPosition, String keyGroupText) {
                delay_value_tv.setText(String.format(context.getString(R.string.execute_from_time_to_time_next), minuteText, secondText));
                delayMs = minutePosition * 60 * 1000 + secondPosition * 1000;
                delayMinutes = minutePosition;
                delaySeconds = secondPosition;
            }
        });
        RecyclerView item_select_rcy = inflate.findViewById(R.id.item_select_rcy);
        // Each row shows the option's val text, and the checkbox state is read from the adapter's
        // own checked state.
        FooterLoadAdapter recyclerAdapter = new FooterLoadAdapter<SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean>(context, R.layout.item_scene_effect_select) {
            @Override
            public void bindItems(ItemViewHolder holder, final int position, List<SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> items) {
                final SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean bean = items.get(position);
                TextView item_effect_name = holder.getView(R.id.item_effect_name);
                CheckBox item_effect_cb = holder.getView(com.luck.picture.lib.R.id.checkbox);
                item_effect_cb.setChecked(isChecked(position));
                item_effect_name.setText(bean.getVal());
                // A tap on the row or on its checkbox records the option's key as the pending
                // value and passes the position to the adapter's selectOnly.
                holder.itemView.setOnClickListener(v -> {
                    selectedValue = bean.getKey();
                    selectOnly(position);
                });
                item_effect_cb.setOnClickListener(v -> {
                    selectedValue = bean.getKey();
                    item_effect_cb.setChecked(true);
                    selectOnly(position);
                });
            }
        };
        item_select_rcy.setLayoutManager(new LinearLayoutManager(context));
        item_select_rcy.setAdapter(recyclerAdapter);
        // Options come from the property's item list, which must not be null because its size is
        // read next.
        recyclerAdapter.setItems(propertyBean.getItems());
        // Starts from the current argument, so confirming without touching the list keeps the
        // existing value.
        selectedValue = bean.getTargetActionArg();
        // Marks the option whose key equals the current argument. If no key matches, no row is
        // checked, but selectedValue still holds the old argument.
        for (int i = 0; i < propertyBean.getItems().size(); i++) {
            if (bean.getTargetActionArg().equals(propertyBean.getItems().get(i).getKey())) {
                //传进来的值 遍历列表 与列表中值相同 则checked
                recyclerAdapter.setChecked(i, true);
            }
        }
        // One full refresh after marking, so the bound rows pick up the checked state.
        recyclerAdapter.notifyDataSetChanged();

        //取消
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        //确定
        confirm_tv.setOnClickListener(v -> {
            // Writes the chosen key and the delay, then refreshes the action list so the row text
            // can change.
            bean.setTargetActionArg(selectedValue);
            bean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗体的属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(params);
        // 触摸对话框外不取消dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Free-text dialog for String properties, with the same delay wheels as the other dialogs.
     */
    public void showTextActionDialog(SmartDetailBean.ActionsBean bean, SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean propertyBean) {
        Dialog dialog = new Dialog(context, R.style.bottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_scene_text_detail, null);
        dialog.setContentView(inflate);
        TextView action_name, confirm_tv, cancel_tv, delay_value_tv;
        EditText text_et;
        action_name = inflate.findViewById(R.id.action_name);
        confirm_tv = inflate.findViewById(R.id.confirm_tv);
        cancel_tv = inflate.findViewById(R.id.cancel_tv);
        delay_value_tv = inflate.findViewById(R.id.delay_value_tv);
        text_et = inflate.findViewById(R.id.text_et);
        // Starts with the current argument. The caret moves to the end only when there is text,
        // since a selection cannot be set past an empty string.
        text_et.setText(bean.getTargetActionArg());
        if (StringUtils.isNotEmpty(bean.getTargetActionArg())) {
            text_et.setSelection(bean.getTargetActionArg().length());
        }
        action_name.setText(String.format(context.getString(R.string.choose_tip), propertyBean.getName()));
        // The delay is split into minutes and seconds in the same way as in the other dialogs, for
        // example 75000 ms gives 1 minute and 15 seconds.
        delayMs = bean.getTargetDelayMs();
        delayMinutes = bean.getTargetDelayMs() / 1000 / 60;
        delaySeconds = (bean.getTargetDelayMs() - delayMinutes * 1000 * 60) / 1000;
        OptionsPickerView delayModeView = inflate.findViewById(R.id.delay_mode_view);
        delayModeView.setVisibleItems(3);
        delayModeView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        delayModeView.setNormalItemTextColor(Color.parseColor("#808080"));
        delayModeView.setResetSelectedPosition(true);
        delayModeView.setDrawSelectedRect(true);
        delayModeView.setTextSize(14f, true);
        delayModeView.setLineSpacing(20f, true);
        delayModeView.setDividerCap(Paint.Cap.ROUND);
        List<String> enableList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                enableList.add("0" + i);
            } else {
                enableList.add("" + i);
            }
        }
        delayModeView.setData(enableList, enableList);
        delayModeView.setOpt1SelectedPosition(delayMinutes);
        delayModeView.setOpt2SelectedPosition(delaySeconds);
        delay_value_tv.setText(String.format(context.getString(R.string.execute_from_time_to_time_next), delayMinutes + "", delaySeconds + ""));
        delayModeView.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int minutePosition, String minuteText, int secondPosition, String secondText, int keyGroupPosition, String keyGroupText) {
                delay_value_tv.setText(String.format(context.getString(R.string.execute_from_time_to_time_next), minuteText, secondText));
                delayMs = minutePosition * 60 * 1000 + secondPosition * 1000;
                delayMinutes = minutePosition;
                delaySeconds = secondPosition;
            }
        });
        //取消
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        //确定
        confirm_tv.setOnClickListener(v -> {
            // Empty text is refused with a toast, and the dialog stays open with nothing written.
            if (StringUtils.isEmpty(text_et.getText().toString())) {
                CustomToast.showText(context, getString(R.string.content_not_empty));
            } else {
                bean.setTargetActionArg(text_et.getText().toString());
                bean.setTargetDelayMs(delayMs);
                actionAdapter.notifyDataSetChanged();
                dialog.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗体的属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(params);
        // 触摸对话框外不取消dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Last message text read back from the message popup on dismiss.
     */
    public String messageContent;

    /**
     * Shared state of the colour dialog. Hue is read from a picker whose maximum is set to 360,
     * and saturation and brightness are read from their pickers. Saturation and brightness are
     * later divided by 100 when an action row is drawn.
     */
    public int hue, saturation, brightness;

    /**
     * 显示颜色选择
     *
     * @param bean 传递过来的值
     */
    public void showColorActionDialog(SmartDetailBean.ActionsBean bean, SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean propertyBean) {
        // Colour dialog with three pickers, one each for hue, saturation and brightness. It saves
        // them as one "h,s,b" string together with the delay.
        Dialog dialog = new Dialog(context, R.style.bottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_scene_color_detail, null);
        dialog.setContentView(inflate);
        TextView action_name, confirm_tv, cancel_tv, delay_value_tv;
        ColorPickerView platform_seek, saturation_seek, brightness_seek;
        action_name = inflate.findViewById(R.id.action_name);
        confirm_tv = inflate.findViewById(R.id.confirm_tv);
        cancel_tv = inflate.findViewById(R.id.cancel_tv);
        delay_value_tv = inflate.findViewById(R.id.delay_value_tv);
        platform_seek = inflate.findViewById(R.id.platform_seek);
        saturation_seek = inflate.findViewById(R.id.saturation_seek);
        brightness_seek = inflate.findViewById(R.id.brightness_seek);
        action_name.setText(String.format(context.getString(R.string.choose_tip), propertyBean.getName()));
        // Delay fields are reseeded from this bean, so values left behind by another dialog are
        // not carried over.
        delayMs = bean.getTargetDelayMs();
        delayMinutes = bean.getTargetDelayMs() / 1000 / 60;
        delaySeconds = (bean.getTargetDelayMs() - delayMinutes * 1000 * 60) / 1000;
        OptionsPickerView delayModeView = inflate.findViewById(R.id.delay_mode_view);
        delayModeView.setVisibleItems(3);
        delayModeView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        delayModeView.setNormalItemTextColor(Color.parseColor("#808080"));
        delayModeView.setResetSelectedPosition(true);
        delayModeView.setDrawSelectedRect(true);
        delayModeView.setTextSize(14f, true);
        delayModeView.setLineSpacing(20f, true);
        delayModeView.setDividerCap(Paint.Cap.ROUND);
        List<String> enableList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                enableList.add("0" + i);
            } else {
                enableList.add("" + i);
            }
        }
        delayModeView.setData(enableList, enableList);
        delayModeView.setOpt1SelectedPosition(delayMinutes);
        delayModeView.setOpt2SelectedPosition(delaySeconds);
        delay_value_tv.setText(String.format(context.getString(R.string.execute_from_time_to_time_next), delayMinutes + "", delaySeconds + ""));
        delayModeView.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int minutePosition, String minuteText, int secondPosition, String secondText, int keyGroupPosition, String keyGroupText) {
                delay_value_tv.setText(String.format(context.getString(R.string.execute_from_time_to_time_next), minuteText, secondText));
                delayMs = minutePosition * 60 * 1000 + secondPosition * 1000;
                delayMinutes = minutePosition;
                delaySeconds = secondPosition;
            }
        });
        // An empty argument resets all three components to 0. A non-empty argument with fewer than
        // three parts leaves them as the last colour dialog set them.
        if (StringUtils.isNotEmpty(bean.getTargetActionArg())) {
            //解析进度条数值
            String[] targetValue = bean.getTargetActionArg().split(",");
            if (targetValue != null && targetValue.length >= 3) {
                hue = Integer.parseInt(targetValue[0]);
                saturation = Integer.parseInt(targetValue[1]);
                brightness = Integer.parseInt(targetValue[2]);
            }
        } else {
            hue = 0;
            saturation = 0;
            brightness = 0;
        }
        // Progress is set inside post, so it runs on a later pass of the main thread, after the
        // dialog content has been attached. The hue picker also gets its 360 maximum there.
        platform_seek.post(new Runnable() {
            @Override
            public void run() {
                platform_seek.setProgressMax(360);
                platform_seek.setProgress(hue);
            }
        });
        saturation_seek.post(new Runnable() {
            @Override
            public void run() {
                saturation_seek.setProgress(saturation);
            }
        });
        // Gradient ends for the current hue. Saturation runs from white (hue, 0, 1) to the pure
        // hue. Brightness runs from black (hue, 1, 0) to the pure hue.
        int color = Color.HSVToColor(new float[]{hue, 1, 1});
        saturation_seek.setColors(Color.HSVToColor(new float[]{hue, 0, 1}), color);
        brightness_seek.post(new Runnable() {
            @Override
            public void run() {
                brightness_seek.setProgress(brightness);
            }
        });
        brightness_seek.setColors(Color.HSVToColor(new float[]{hue, 1, 0}), color);
        platform_seek.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView colorPicker) {
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPicker) {
            }

            @Override
            public void onColorChanged(ColorPickerView colorPicker, int color, int value) {
                // Moving the hue picker recolours the saturation gradient from grey-free white to
                // the picked colour, and stores the new hue.
                float[] ss_brightness = new float[3];
                Color.colorToHSV(color, ss_brightness);
                ss_brightness[1] = 0; // set saturation to 0
                saturation_seek.setColors(Color.HSVToColor(ss_brightness), color);
                float[] brightness = new float[3];
                Color.colorToHSV(color, ss_brightness);
                brightness[2] = 0; // set brightness to 0
                brightness_seek.setColors(Color.HSVToColor(brightness), color);
                // The picker's top value 359 is stored as 360, so moving to the far end saves
                // "360,s,b".
                if (value == 359) {
                    hue = 360;
                } else {
                    hue = value;
                }
            }
        });
        saturation_seek.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView colorPicker) {
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPicker) {
            }

            @Override
            public void onColorChanged(ColorPickerView colorPicker, int color, int value) {
                // A report of 99 is stored as 100, so the far end of the saturation picker saves
                // 100.
                if (value == 99) {
                    saturation = 100;
                } else {
                    saturation = value;
                }

            }
        });
        brightness_seek.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView colorPicker) {
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPicker) {
            }

            @Override
            public void onColorChanged(ColorPickerView colorPicker, int color, int value) {
                // Brightness uses the same rule, with 99 stored as 100, so a full-bright pick
                // saves 100.
                if (value == 99) {
                    brightness = 100;
                } else {
                    brightness = value;
                }

            }
        });
        //取消
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        //确定
        confirm_tv.setOnClickListener(v -> {

            // Saved as three integers joined by commas, for example "240,80,100". The action row
            // later reads this back and divides the last two parts by 100.
            bean.setTargetActionArg(hue + "," + saturation + "," + brightness);
            bean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗体的属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(params);
        // 触摸对话框外不取消dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Dims the window behind the colour sheet, and each way of closing it restores alpha 1.0.
        setBackgroundAlpha(0.7f);
    }

    /**
     * 刷新执行时间
     */
    public final void updateTimeText() {
        // Takes characters 0–2 as hours and 2–4 as minutes, so "060000" becomes "06:00". A string
        // shorter than four characters throws StringIndexOutOfBoundsException.
        String startTime = executeStartTime.substring(0, 2) + ":" + executeStartTime.substring(2, 4);
        String endTime = executeEndTime.substring(0, 2) + ":" + executeEndTime.substring(2, 4);
        // Start and end are shown joined by a tilde, for example "00:00 ~ 06:00" after initData.
        time_tv.setText(startTime + " ~ " + endTime);
    }

    /**
     * 刷新重复时间
     *
     * @param repeatString 当前设置的重复值字符串
     */
    public final void updateRepeatText(String repeatString) {
        // An empty repeat string is shown as a single run.
        if (StringUtils.isEmpty(repeatString)) {
            repeat_tv.setText("(" + getString(R.string.execute_date) + ":" + getString(R.string.once) + ")");
        } else {
            // Only the exact string "0,1,2,3,4,5,6" counts as every day. Any other order or
            // spacing of the same keys falls through to the weekly listing.
            if (repeatString.equals("0,1,2,3,4,5,6")) {
                repeat_tv.setText("(" + getString(R.string.execute_date) + ":" + getString(R.string.every_day) + ")");
            } else {
                //获取当前选中值
                String value = getString(R.string.weekly);
                //数组转list 去重
                List<String> selectedList = Arrays.stream(repeatString.split(",")).distinct().collect(Collectors.toList());
                // The first day name is appended directly after the weekly prefix and every later
                // one after "、". Keys missing from the week map are skipped, and the separator
                // flag changes only after a match. For "1,3,3" the distinct keys 1 and 3 give
                // prefix + name1 + "、" + name3.
                boolean flag = true;
                for (int j = 0; j < selectedList.size(); j++) {
                    if (DictManager.getInstance().getWeekMap().containsKey(selectedList.get(j))) {
                        String text = DictManager.getInstance().getWeekMap().get(selectedList.get(j));
                        if (flag) {
                            value = value.concat(text);
                        } else {
                            value = value.concat("、" + text);
                        }
                        flag = false;
                    }
                }
                // The result is wrapped in parentheses after the execute-date label, in the same
                // form as the once and every-day cases.
                repeat_tv.setText("(" + getString(R.string.execute_date) + ":" + value + ")");
            }
        }
    }

    /**
     * Layout inflated for this activity; every view bound at the top of the class must exist in
     * it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_auto;
    }
}
