/*
 * Lists the properties of one device passed in through the intent and lets the user set, for each
 * listed property, a target value plus a minute-and-second delay in a bottom dialog chosen by the
 * property's data type. Each confirmed dialog builds an ActionsBean, stores it in actionMap under
 * the row index, and rewrites that row's action text. The dialog inputs are also kept in
 * saveActions so that reopening a row restores them. The dialogs share the scratch fields
 * actionBean, delayMs, minutes, seconds and actionArg, which hold whatever the most recently
 * opened dialog last set. Pressing next gathers the confirmed actions in row order and returns
 * them to the caller with result code 100.
 */
package com.priralia.onlink.view.activity.scene;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.bean.json.SaveActionJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.ColorPickerView;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.CustomToast;
import app.base.util.DialogUtils;
import app.base.util.StringUtils;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartFunctionAc extends BaseAc {
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.function_rcy)
    public RecyclerView function_rcy;
    /**
     * Rows are the device properties whose permission string contains "W", in the order they
     * appear in recordsBean. A row's adapter index is also its index in saveActions and its key in
     * actionMap.
     */
    public FooterLoadAdapter<HomeDeviceBean.RecordsBean.PropertiesBean> propertyAdapter;
    /**
     * The device read from the "recordsBean" intent extra. initView calls getProperties on it
     * straight away, and every confirm handler reads its floor, room and name, so the extra must
     * be present.
     */
    public HomeDeviceBean.RecordsBean recordsBean;
    /**
     * Filled only when next is pressed, from actionMap in ascending row order. The activity then
     * finishes, so the list is built once per successful return.
     */
    public List<SmartDetailBean.ActionsBean> selectedActions = new ArrayList<>();
    /**
     * One entry per listed row, added in the same loop that adds the row. Each dialog reads its
     * saved minute, second and type-specific input from here, keyed by the row's position.
     */
    public List<SaveActionJson> saveActions = new ArrayList<>();
    /**
     * The confirmed action for each row, keyed by row index. Confirming a row again replaces its
     * entry. Rows that were never confirmed have no key and are left out of the result.
     */
    public Map<Integer, SmartDetailBean.ActionsBean> actionMap = new HashMap<>();
    /**
     * Replaced with a new instance each time a dialog opens, so confirming stores a fresh object
     * in actionMap rather than changing one that is already stored there.
     */
    public SmartDetailBean.ActionsBean actionBean;
    /**
     * Delay in milliseconds, computed as minutes*60000 + seconds*1000. For example, 2 min 30 s
     * gives 150000.
     */
    public int delayMs = 0;
    public int minutes;
    public int seconds;

    @Override
    public int getLayoutId() {
        return R.layout.ac_smart_meiju_function;
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.smart_fuction_title));
        right_tv.setText(getString(R.string.act_next));
        right_tv.setVisibility(View.VISIBLE);
        recordsBean = getIntent().getParcelableExtra("recordsBean");
        // The row binder draws the name and current action text, and for Color rows it also shows
        // a swatch built from that row's confirmed argument.
        propertyAdapter = new FooterLoadAdapter<HomeDeviceBean.RecordsBean.PropertiesBean>(this, R.layout.adp_function) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean.PropertiesBean> items) {
                final HomeDeviceBean.RecordsBean.PropertiesBean bean = items.get(position);
                TextView name = holder.getView(R.id.adp_fuction_name_tv);
                TextView action = holder.getView(R.id.adp_fuction_action_tv);
                ImageView color_iv = holder.getView(R.id.adp_fuction_color_iv);
                name.setText(bean.getName());
                action.setText(bean.getAction());
                // getDataType must not be null here, or in the click handler below, because equals
                // is called on it.
                if (bean.getDataType().equals("Color")) {
                    // The swatch is drawn only after the row has a confirmed action with a
                    // non-empty argument. Before that, the visibility of a Color row's swatch is
                    // left unchanged.
                    if (actionMap.size() > 0 && actionMap.get(position) != null && StringUtils.isNotEmpty(actionMap.get(position).getTargetActionArg())) {
                        color_iv.setVisibility(View.VISIBLE);
                        String[] arg = actionMap.get(position).getTargetActionArg().split(",");
                        if (arg != null && arg.length >= 3) {
                            // The argument has the form "hue,saturation,brightness", as built by
                            // the colour dialog. Saturation and brightness are scaled from 0–100
                            // to 0–1. For example, "120,50,80" becomes HSV {120, 0.5, 0.8}.
                            color_iv.setBackgroundColor(Color.HSVToColor(new float[]{Float.parseFloat(arg[0]), Float.parseFloat(arg[1]) / 100f, Float.parseFloat(arg[2]) / 100f}));
                        }
                    }
                } else {
                    color_iv.setVisibility(View.GONE);
                }
                // Picks the editor from the data type. A type not matched by any branch makes the
                // row ignore taps.
                holder.itemView.setOnClickListener(view -> {
                    if (bean.getDataType().equals("Boolean") || bean.getDataType().equals("Enum")) {
                        showEnumDialog(bean.getSmartExecuteTargetProperties(), position);
                    } else if (bean.getDataType().equals("Number") || bean.getDataType().equals("Double") || bean.getDataType().equals("Percentage")) {
                        showSliderDialog(bean.getSmartExecuteTargetProperties(), position);
                    } else if (bean.getDataType().equals("String")) {
                        showTextDialog(bean.getSmartExecuteTargetProperties(), position);
                    } else if (bean.getDataType().equals("Color")) {
                        showColorDialog(bean.getSmartExecuteTargetProperties(), position);
                    }
                });
            }
        };
        function_rcy.setLayoutManager(new LinearLayoutManager(this));
        function_rcy.setAdapter(propertyAdapter);
        // Only rows that pass the filter get a saveActions entry. This keeps both lists the same
        // length and index-aligned, and every dialog relies on that when it calls
        // saveActions.get(position).
        for (int i = 0; i < recordsBean.getProperties().size(); i++) {
            if (recordsBean.getProperties().get(i).getPermissions().contains("W")) {
                propertyAdapter.addItem(recordsBean.getProperties().get(i));
                // A blank record with zero minutes and seconds. The dialogs treat its empty fields
                // as "nothing chosen yet".
                saveActions.add(new SaveActionJson(0, 0, null, 0));
            }
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @OnClick({R.id.left_iv, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_tv:
                // Walks row indexes rather than iterating actionMap, so the result follows list
                // order, not the order in which rows were confirmed.
                for (int i = 0; i < propertyAdapter.getItems().size(); i++) {
                    if (actionMap.get(i) != null) {
                        selectedActions.add(actionMap.get(i));
                    }
                }
                // With no confirmed row, a message is shown and the screen stays open.
                if (selectedActions.size() <= 0) {
                    DialogUtils.showMessage(SmartFunctionAc.this, getString(R.string.hint_sl_action));
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("smartActionsList", (ArrayList<? extends Parcelable>) selectedActions);
                    // The caller reads the "smartActionsList" extra under result code 100.
                    setResult(100, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Key of the chosen option in the enum dialog. It is set when an option is tapped or the
     * dialog opens, cleared on cancel, and copied into the action on confirm.
     */
    public String actionArg;
    /**
     * Set from the property's code on every confirm, in every dialog.
     */
    public String targetActionCode;


    /**
     * Shows a bottom dialog for Boolean and Enum properties: a single-choice option list plus a
     * minute/second delay wheel. Confirm records the chosen key as the argument for row position.
     */
    public void showEnumDialog(SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean bean, int position) {
        Dialog dialog = new Dialog(this.context, R.style.MyDialog);
        View v = LayoutInflater.from(this.context).inflate(R.layout.dialog_function_enum, null);
        dialog.setContentView(v);
        TextView title = v.findViewById(R.id.dia_function_title_tv);
        TextView confirm = v.findViewById(R.id.confirmBtn);
        TextView cancel = v.findViewById(R.id.cancelBtn);
        TextView cont = v.findViewById(R.id.dia_function_time_tv);
        title.setText(String.format(context.getString(R.string.smart_set_functions), bean.getName()));
        actionBean = new SmartDetailBean.ActionsBean();
        // This is the element stored in saveActions itself. The wheel listener below writes minute
        // and second into it as the user scrolls, so a changed delay stays saved even if the
        // dialog is then cancelled.
        SaveActionJson saveActionJson = saveActions.get(position);
        // Starts from the saved delay so that confirming without touching the wheel keeps it. For
        // example, a saved 1 min 5 s gives 65000.
        delayMs = saveActionJson.getMinute() * 60 * 1000 + saveActionJson.getSecond() * 1000;
        OptionsPickerView pickerView = v.findViewById(R.id.picker_view);
        pickerView.setVisibleItems(3);//显示个数
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));//选中背景
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));//正常item颜色
        pickerView.setResetSelectedPosition(true);
        pickerView.setDrawSelectedRect(true);
        pickerView.setTextSize(14f, true);//文字大小
        pickerView.setLineSpacing(20, true);
        pickerView.setDividerCap(Paint.Cap.ROUND);
        // Builds the labels "00" to "59". Label index equals its value, which is why saved minutes
        // and seconds can be passed straight in as wheel positions. Both wheels share the same
        // list.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                strings.add("0" + i);
            } else {
                strings.add(i + "");
            }
        }
        // Passing two lists gives a minutes wheel and a seconds wheel, whose indexes arrive as
        // options1 and options2 in the listener.
        pickerView.setData(strings, strings);
        pickerView.setOpt1SelectedPosition(saveActionJson.getMinute());
        pickerView.setOpt2SelectedPosition(saveActionJson.getSecond());
        minutes = saveActionJson.getMinute();
        seconds = saveActionJson.getSecond();
        cont.setText(String.format(context.getString(R.string.hint_execute_time_m_s), saveActionJson.getMinute() + "", saveActionJson.getSecond() + ""));
        /*设置滚轮选项 */
        pickerView.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int options1, String minute, int options2, String second, int options3, String option3P) {
                cont.setText(String.format(context.getString(R.string.hint_execute_time_m_s), minute, second));
                // The delay is recomputed from the wheel indexes, not by parsing the label
                // strings.
                delayMs = options1 * 60 * 1000 + options2 * 1000;
                saveActionJson.setMinute(options1);
                saveActionJson.setSecond(options2);
                minutes = options1;
                seconds = options2;
            }
        });
        RecyclerView recyclerView = v.findViewById(R.id.dia_function_list_rcy);
        FooterLoadAdapter<SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> itemsAdapter = new FooterLoadAdapter<SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean>(context, R.layout.adp_item_enum) {
            @Override
            public void bindItems(ItemViewHolder holder, int itemposition, List<SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> items) {
                final SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean bean = items.get(itemposition);
                TextView name = holder.getView(R.id.adp_item_fuction_name_tv);
                CheckBox cb_sel = holder.getView(com.luck.picture.lib.R.id.checkbox);
                // The check state comes from the adapter, so rebinding after a selection redraws
                // every box.
                cb_sel.setChecked(isChecked(itemposition));
                name.setText(bean.getValName());
                holder.itemView.setOnClickListener(view -> {
                    // Tapping the row and tapping its checkbox both set the key and pass the
                    // tapped index to selectOnly.
                    actionArg = bean.getKey();
                    selectOnly(itemposition);
                });
                cb_sel.setOnClickListener(view -> {
                    actionArg = bean.getKey();
                    // A CheckBox toggles itself before its click listener runs, so it is forced
                    // back to checked. Tapping a box that is already checked therefore keeps it
                    // selected.
                    cb_sel.setChecked(true);
                    selectOnly(itemposition);
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(itemsAdapter);
        // The option list must not be empty, because the initial argument below reads item 0.
        itemsAdapter.setItems(bean.getItems());
        // Restores the check states saved on the last confirm. Without any, the first option
        // starts checked.
        if(saveActionJson.getFlagList()!=null){
            itemsAdapter.setCheckedStates(saveActionJson.getFlagList());
        }else {
            itemsAdapter.setChecked(0, true);
        }
        // The argument starts as the checked option's key, or the first option's key when none is
        // checked, and is replaced only when the user taps an option.
        actionArg = itemsAdapter.getItems().get(0).getKey();
        for (int i = 0; i < itemsAdapter.getItems().size(); i++) {
            if (itemsAdapter.isChecked(i)) {
                actionArg = itemsAdapter.getItems().get(i).getKey();
                break;
            }
        }
        // Rebinds the rows so the restored or default check state is drawn.
        itemsAdapter.notifyDataSetChanged();
        cancel.setOnClickListener(view -> {
            // Cancel clears only the argument. The saved minute and second already written by the
            // wheel listener remain.
            actionArg = null;
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm.setOnClickListener(view -> {
            targetActionCode = bean.getCode();
            // Copies the wheel values and the check states back into the saved record, so the next
            // open of this row starts from them.
            saveActions.get(position).setMinute(minutes);
            saveActions.get(position).setSecond(seconds);
            saveActions.get(position).setFlagList(itemsAdapter.getCheckedStates());
            actionBean.setExecuteTargetProperty(bean);
            actionBean.setTargetDelayMs(delayMs);
            actionBean.setTargetActionCode(targetActionCode);
            // The display name is "floor/room/device", taken from the device passed to this
            // screen.
            actionBean.setExecuteTargetName(recordsBean.getHouseFloorName() + "/" + recordsBean.getHouseRoomName() + "/" + recordsBean.getName());
            actionBean.setExecuteTarget(bean.getDeviceId());
            actionBean.setExecuteType("Device");
            // The argument is the chosen option's key.
            actionBean.setTargetActionArg(actionArg);
            actionBean.setTargetActionType("Property");
            // Replaces any earlier action for this row. The row's action text then comes from
            // getActionDetail, and the list is redrawn.
            actionMap.put(position, actionBean);
            propertyAdapter.getItems().get(position).setAction(actionBean.getActionDetail());
            propertyAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // Pins the dialog to the bottom of the screen at full width and content height.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Touching outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Slider bounds, truncated from the property's min and max strings, plus the current offset
     * from minValue. These are shared across openings of the slider dialog.
     */
    public int maxValue;
    public int minValue = 0;
    public int progress = 0;

    /**
     * Shows a bottom dialog for Number, Double and Percentage properties: a seek bar with step
     * buttons plus the delay wheel. Confirm records minValue plus the offset as the argument.
     */
    public void showSliderDialog(SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean bean, int position) {
        Dialog dialog = new Dialog(this.context, R.style.MyDialog);
        View v = LayoutInflater.from(this.context).inflate(R.layout.dialog_function_slider, null);
        dialog.setContentView(v);
        TextView title = v.findViewById(R.id.dia_function_title_tv);
        TextView confirm = v.findViewById(R.id.confirmBtn);
        TextView cancel = v.findViewById(R.id.cancelBtn);
        TextView cont = v.findViewById(R.id.dia_function_time_tv);
        ImageView add = v.findViewById(R.id.dia_slider_add_iv);
        ImageView del = v.findViewById(R.id.dia_slider_del_iv);
        TextView cont_slider = v.findViewById(R.id.dia_slider_tv);
        SeekBar seekBar = v.findViewById(R.id.dia_slider_bar);
        title.setText(String.format(context.getString(R.string.smart_set_functions), bean.getName()));
        actionBean = new SmartDetailBean.ActionsBean();
        SaveActionJson saveActionJson = saveActions.get(position);
        delayMs = saveActionJson.getMinute() * 60 * 1000 + saveActionJson.getSecond() * 1000;
        // Min and max arrive as numeric strings and are truncated to whole numbers.
        maxValue = (int) Double.parseDouble(bean.getMax());
        minValue = (int) Double.parseDouble(bean.getMin());
        // The bar runs from 0 to max-min, so progress is an offset. For example, min "10.5" and
        // max "100.0" give minValue 10, maxValue 100 and a bar max of 90.
        seekBar.setMax(maxValue - minValue);
        // The saved offset is restored when present; otherwise the bar starts at minValue.
        if (saveActionJson.getProgress() != null) {
            progress = saveActionJson.getProgress();
        } else {
            progress = 0;
        }
        seekBar.setProgress(progress);
        // The two ints are added before the unit is appended. For example, offset 5, min 10 and
        // unit "%" show "15%".
        cont_slider.setText(progress + minValue + bean.getUnit());
        OptionsPickerView pickerView = v.findViewById(R.id.picker_view);
        pickerView.setVisibleItems(3);//显示个数
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));//选中背景
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));//正常item颜色
        pickerView.setResetSelectedPosition(true);
        pickerView.setDrawSelectedRect(true);
        pickerView.setTextSize(14f, true);//文字大小
        pickerView.setLineSpacing(20, true);
        pickerView.setDividerCap(Paint.Cap.ROUND);
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                strings.add("0" + i);
            } else {
                strings.add(i + "");
            }
        }
        pickerView.setData(strings, strings);
        pickerView.setOpt1SelectedPosition(saveActionJson.getMinute());
        pickerView.setOpt2SelectedPosition(saveActionJson.getSecond());
        minutes = saveActionJson.getMinute();
        seconds = saveActionJson.getSecond();
        // As in the enum dialog, the wheel listener below writes into the stored record, so delay
        // changes persist even on cancel.
        cont.setText(String.format(context.getString(R.string.hint_execute_time_m_s), saveActionJson.getMinute() + "", saveActionJson.getSecond() + ""));
        /*设置滚轮选项 */
        pickerView.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int options1, String minute, int options2, String second, int options3, String option3P) {
                cont.setText(String.format(context.getString(R.string.hint_execute_time_m_s), minute, second));
                delayMs = options1 * 60 * 1000 + options2 * 1000;
                saveActionJson.setMinute(options1);
                saveActionJson.setSecond(options2);
                minutes = options1;
                seconds = options2;
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button stops at maxValue. Changing the bar's progress fires
                // onProgressChanged, which updates the label.
                if(progress + minValue < maxValue){
                    progress++;
                    seekBar.setProgress(progress);
                }
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Equivalent to progress > 0. It keeps the minus button from stepping below
                // minValue.
                if(progress+minValue > minValue){
                    progress--;
                    seekBar.setProgress(progress);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean b) {
                // Keeps progress in step with both dragging and the step buttons.
                progress = p;
                cont_slider.setText(progress + minValue + bean.getUnit());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Cancel leaves the saved offset unchanged. The progress field keeps its value, but the
        // next open overwrites it from the saved record.
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm.setOnClickListener(view -> {
            targetActionCode = bean.getCode();
            saveActions.get(position).setMinute(minutes);
            saveActions.get(position).setSecond(seconds);
            // Saves the offset, not the actual value, because that is what setProgress takes when
            // the dialog reopens.
            saveActions.get(position).setProgress(progress);
            actionBean.setExecuteTargetProperty(bean);
            actionBean.setTargetDelayMs(delayMs);
            actionBean.setTargetActionCode(targetActionCode);
            actionBean.setExecuteTargetName(recordsBean.getHouseFloorName() + "/" + recordsBean.getHouseRoomName() + "/" + recordsBean.getName());
            actionBean.setExecuteTarget(bean.getDeviceId());
            actionBean.setExecuteType("Device");
            // The argument is the actual value. For example, offset 5 with minValue 10 sends "15".
            actionBean.setTargetActionArg((progress + minValue) + "");
            actionBean.setTargetActionType("Property");
            actionMap.put(position, actionBean);
            propertyAdapter.getItems().get(position).setAction(actionBean.getActionDetail());
            propertyAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows a bottom dialog for String properties: a text field plus the delay wheel. Confirm
     * records the typed text as the argument.
     */
    public void showTextDialog(SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean bean, int position) {
        Dialog dialog = new Dialog(this.context, R.style.MyDialog);
        View v = LayoutInflater.from(this.context).inflate(R.layout.dialog_function_text, null);
        dialog.setContentView(v);
        TextView title = v.findViewById(R.id.dia_function_title_tv);
        TextView confirm = v.findViewById(R.id.confirmBtn);
        TextView cancel = v.findViewById(R.id.cancelBtn);
        TextView cont = v.findViewById(R.id.dia_function_time_tv);
        // Looked up through the dialog, which finds it because setContentView has already been
        // called with v.
        EditText mEtText = dialog.findViewById(R.id.dia_fuction_text_et);
        title.setText(String.format(getString(R.string.smart_set_functions), bean.getName()));
        actionBean = new SmartDetailBean.ActionsBean();
        SaveActionJson saveActionJson = saveActions.get(position);
        // Restores the text from the last confirm of this row, and then moves the cursor to its
        // end.
        mEtText.setText(saveActionJson.getContent());
        if (StringUtils.isNotEmpty(saveActionJson.getContent())) {
            mEtText.setSelection(saveActionJson.getContent().length());
        }
        delayMs = saveActionJson.getMinute() * 60 * 1000 + saveActionJson.getSecond() * 1000;
        OptionsPickerView pickerView = v.findViewById(R.id.picker_view);
        pickerView.setVisibleItems(3);//显示个数
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));//选中背景
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));//正常item颜色
        pickerView.setResetSelectedPosition(true);
        pickerView.setDrawSelectedRect(true);
        pickerView.setTextSize(14f, true);//文字大小
        pickerView.setLineSpacing(20, true);
        pickerView.setDividerCap(Paint.Cap.ROUND);
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                strings.add("0" + i);
            } else {
                strings.add(i + "");
            }
        }
        pickerView.setData(strings, strings);
        pickerView.setOpt1SelectedPosition(saveActionJson.getMinute());
        pickerView.setOpt2SelectedPosition(saveActionJson.getSecond());
        minutes = saveActionJson.getMinute();
        seconds = saveActionJson.getSecond();
        // As in the other dialogs, the wheel listener writes minute and second into the stored
        // record as the user scrolls.
        cont.setText(String.format(context.getString(R.string.hint_execute_time_m_s), saveActionJson.getMinute() + "", saveActionJson.getSecond() + ""));
        /*设置滚轮选项 */
        pickerView.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int options1, String minute, int options2, String second, int options3, String option3P) {
                cont.setText(String.format(context.getString(R.string.hint_execute_time_m_s), minute, second));
                delayMs = options1 * 60 * 1000 + options2 * 1000;
                saveActionJson.setMinute(options1);
                saveActionJson.setSecond(options2);
                minutes = options1;
                seconds = options2;
            }
        });
        cancel.setOnClickListener(view -> {
            actionArg = null;
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm.setOnClickListener(view -> {
            // Empty text shows a toast and leaves the dialog open. Nothing is saved.
            if (StringUtils.isEmpty(mEtText.getText().toString())) {
                CustomToast.showText(context, getString(R.string.hint_sl_content));
            } else {
                targetActionCode = bean.getCode();
                saveActions.get(position).setMinute(minutes);
                saveActions.get(position).setSecond(seconds);
                // Saves the text so that the next open of this row shows it.
                saveActions.get(position).setContent(mEtText.getText().toString());
                actionBean.setExecuteTargetProperty(bean);
                actionBean.setTargetDelayMs(delayMs);
                actionBean.setTargetActionCode(targetActionCode);
                actionBean.setExecuteTargetName(recordsBean.getHouseFloorName() + "/" + recordsBean.getHouseRoomName() + "/" + recordsBean.getName());
                actionBean.setExecuteTarget(bean.getDeviceId());
                actionBean.setExecuteType("Device");
                actionBean.setTargetActionArg(mEtText.getText().toString());
                actionBean.setTargetActionType("Property");
                actionMap.put(position, actionBean);
                propertyAdapter.getItems().get(position).setAction(actionBean.getActionDetail());
                propertyAdapter.notifyDataSetChanged();
                dialog.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The colour being edited, with hue in 0–360 and saturation and brightness in 0–100. Confirm
     * joins them as "h,s,b".
     */
    public int hue;
    public int saturation;
    public int brightness;

    /**
     * Shows a bottom dialog for Color properties: three colour bars for hue, saturation and
     * brightness plus the delay wheel. Confirm records "h,s,b" as the argument.
     */
    public void showColorDialog(SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean bean, int position) {
        Dialog dialog = new Dialog(this.context, R.style.MyDialog);
        View v = LayoutInflater.from(this.context).inflate(R.layout.dialog_function_color, null);
        dialog.setContentView(v);
        TextView title = v.findViewById(R.id.dia_function_title_tv);
        TextView confirm = v.findViewById(R.id.confirmBtn);
        TextView cancel = v.findViewById(R.id.cancelBtn);
        TextView cont = v.findViewById(R.id.dia_function_time_tv);
        ColorPickerView hueColorPickerView = v.findViewById(R.id.hue);
        ColorPickerView saturationColorPickerView = v.findViewById(R.id.saturation);
        ColorPickerView valueColorPickerView = v.findViewById(R.id.value);
        actionBean = new SmartDetailBean.ActionsBean();
        SaveActionJson saveActionJson = saveActions.get(position);
        delayMs = saveActionJson.getMinute() * 60 * 1000 + saveActionJson.getSecond() * 1000;
        title.setText(String.format(context.getString(R.string.smart_set_functions), bean.getName()));
        // Splits the saved delay back into whole minutes and seconds. For example, 150000 ms gives
        // 150000/1000/60 = 2 and (150000-120000)/1000 = 30.
        minutes = delayMs / 1000 / 60;
        seconds = (delayMs - minutes * 1000 * 60) / 1000;
        OptionsPickerView pickerView = v.findViewById(R.id.picker_view);
        pickerView.setVisibleItems(3);//显示个数
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));//选中背景
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));//正常item颜色
        pickerView.setResetSelectedPosition(true);
        pickerView.setDrawSelectedRect(true);
        pickerView.setTextSize(14f, true);//文字大小
        pickerView.setLineSpacing(20, true);
        pickerView.setDividerCap(Paint.Cap.ROUND);
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                strings.add("0" + i);
            } else {
                strings.add(i + "");
            }
        }
        pickerView.setData(strings, strings);
        pickerView.setOpt1SelectedPosition(minutes);
        pickerView.setOpt2SelectedPosition(seconds);
        cont.setText(String.format(context.getString(R.string.hint_execute_time_m_s), minutes + "", seconds + ""));
        /*设置滚轮选项 */
        pickerView.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int options1, String minute, int options2, String second, int options3, String option3P) {
                cont.setText(String.format(context.getString(R.string.hint_execute_time_m_s), minute, second));
                delayMs = options1 * 60 * 1000 + options2 * 1000;
                minutes = options1;
                seconds = options2;
            }
        });
        // Restores the last confirmed colour for this row. Each part must parse as an int. A
        // string with fewer than three parts leaves the fields as the previous colour dialog left
        // them.
        if (StringUtils.isNotEmpty(saveActionJson.getColor())) {
            String[] ss = saveActionJson.getColor().split(",");
            if (ss != null && ss.length >= 3) {
                hue = Integer.parseInt(ss[0]);
                saturation = Integer.parseInt(ss[1]);
                brightness = Integer.parseInt(ss[2]);
            }
        } else {
            hue = 0;
            saturation = 0;
            brightness = 0;
        }
        // Posted, so the bar ranges and positions are applied after this method returns rather
        // than immediately.
        hueColorPickerView.post(new Runnable() {
            @Override
            public void run() {
                hueColorPickerView.setProgressMax(360);
                hueColorPickerView.setProgress(hue);
            }
        });
        saturationColorPickerView.post(() -> saturationColorPickerView.setProgress(saturation));
        // Full saturation and brightness at the current hue give the end colour shared by the
        // other two bars.
        int colors = Color.HSVToColor(new float[]{hue,1,1});
        // The saturation bar runs from white (saturation 0, brightness 1) to the pure hue.
        saturationColorPickerView.setColors(Color.HSVToColor(new float[]{hue,0,1}), colors);
        valueColorPickerView.post(() -> valueColorPickerView.setProgress(brightness));
        // The brightness bar runs from black (brightness 0) to the pure hue.
        valueColorPickerView.setColors(Color.HSVToColor(new float[]{hue,1,0}), colors);
        hueColorPickerView.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {
            }

            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int color, int value) {
                //饱和度
                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);
                hsv[1] = 0;
                saturationColorPickerView.setColors(Color.HSVToColor(hsv), color);
                //亮度
                float[] hsv2 = new float[3];
                Color.colorToHSV(color, hsv);
                hsv2[2] = 0;
                // hsv2 is still all zeros, so the brightness bar starts from black.
                valueColorPickerView.setColors(Color.HSVToColor(hsv2), color);
                // A reported 359 is stored as 360; every other value is stored unchanged.
                if (value == 359) {
                    hue = 360;
                } else {
                    hue = value;
                }
            }
        });
        saturationColorPickerView.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {
            }

            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int color, int value) {
                // A reported 99 is stored as 100; every other value is stored unchanged.
                if (value == 99) {
                    saturation = 100;
                } else {
                    saturation = value;
                }

            }
        });
        valueColorPickerView.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {
            }

            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int color, int value) {
                // Same mapping as saturation: 99 becomes 100.
                if (value == 99) {
                    brightness = 100;
                } else {
                    brightness = value;
                }

            }
        });
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm.setOnClickListener(view -> {
            // For example, hue 120, saturation 50 and brightness 80 give "120,50,80". The same
            // string is saved for reopening, sent as the argument, and parsed by the row binder to
            // draw the swatch.
            String colors1 = hue+","+saturation+","+brightness;
            targetActionCode = bean.getCode();
            // The delay is saved only here, on confirm, and comes from the fields the wheel
            // listener updates.
            saveActions.get(position).setMinute(minutes);
            saveActions.get(position).setSecond(seconds);
            saveActions.get(position).setColor(colors1);
            actionBean.setExecuteTargetProperty(bean);
            actionBean.setTargetDelayMs(delayMs);
            actionBean.setTargetActionCode(targetActionCode);
            actionBean.setExecuteTargetName(recordsBean.getHouseFloorName() + "/" + recordsBean.getHouseRoomName() + "/" + recordsBean.getName());
            actionBean.setExecuteTarget(bean.getDeviceId());
            actionBean.setExecuteType("Device");
            actionBean.setTargetActionArg(colors1);
            actionBean.setTargetActionType("Property");
            // Replaces any earlier action for this row. The row's action text then comes from
            // getActionDetail, and the list is redrawn.
            actionMap.put(position, actionBean);
            propertyAdapter.getItems().get(position).setAction(actionBean.getActionDetail());
            propertyAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
