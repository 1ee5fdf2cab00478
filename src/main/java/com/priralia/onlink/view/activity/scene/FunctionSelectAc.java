/*
 * Lets the user turn the writable properties of one device into scene actions, each with its own
 * delay, and hands the chosen actions back to the caller. The device arrives as an intent extra,
 * and each of its writable properties becomes one list row. Tapping a row opens the editor dialog
 * for that row's data type: a list of options, a number slider, a text field or a colour picker.
 * Every dialog also has a minute/second delay picker. Confirming a dialog stores a finished action
 * in actionMap under the row position, and also writes the dialog's raw inputs into the
 * saveActions entry at the same index, so reopening that row restores them. The Next button
 * gathers the stored actions in row order and returns them with result code 100.
 */
package com.priralia.onlink.view.activity.scene;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.priralia.onlink.bean.SceneDetailBean;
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

/**
 * 场景-功能选择
 */
public class FunctionSelectAc extends BaseAc {

    /**
     * Title and list views bound by ButterKnife; right_tv is the Next button handled in OnClick.
     */
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.function_rcy)
    public RecyclerView function_rcy;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    /**
     * Device read from the intent in initView. Every confirm builds the target name from its
     * floor, room and name, so it must be set before any dialog opens.
     */
    public HomeDeviceBean.RecordsBean record;
    /**
     * One row per writable property. A row's position is also its index in saveActions and its key
     * in actionMap, so all three stay in step.
     */
    public FooterLoadAdapter<HomeDeviceBean.RecordsBean.PropertiesBean> adapter;
    /**
     * Filled only in OnClick, by walking actionMap in row order.
     */
    public List<SceneDetailBean.ActionsBean> selectedActions = new ArrayList<>();
    /**
     * One entry per adapter row, created with zero delay in initView. Each dialog reads its row's
     * entry to preset its controls, and writes the confirmed minute, second and typed value back
     * on confirm.
     */
    public List<SaveActionJson> saveActions = new ArrayList<>();
    /**
     * Maps a row position to its confirmed action. Rows with no entry are left out of the result,
     * and Color rows draw their swatch from the stored argument.
     */
    public Map<Integer, SceneDetailBean.ActionsBean> actionMap = new HashMap<>();
    /**
     * Replaced by a new object each time a dialog opens, so every confirmed entry in actionMap is
     * a separate instance.
     */
    public SceneDetailBean.ActionsBean action;
    /**
     * Working values shared by the dialogs; each dialog resets the ones it reads when it opens.
     * delayMs is minutes*60000 + seconds*1000, so 2 min 5 s gives 125000.
     */
    public int delayMs = 0, hue, saturation, brightness, minValue, maxValue, progress;
    public String actionCode, actionArg;
    /**
     * Picker indices 0..59, which equal the minute and second values because the picker lists run
     * "00".."59".
     */
    public int minute, second;

    /**
     * Colour editor. It presets three sliders from the row's saved "hue,saturation,brightness"
     * text and the delay picker from the saved minute and second. On confirm it stores the three
     * numbers, comma-joined, as the action argument.
     */
    public void showColorDialog(SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetProperties, final int position) {
        Dialog dialog1 = new Dialog(context, R.style.style_add_execute_ac_ed);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_color_dialog, null);
        dialog1.setContentView(view);
        TextView title_tv = view.findViewById(R.id.title_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView picker_time_value = view.findViewById(R.id.show_tv);
        ColorPickerView picker_hue = view.findViewById(R.id.colorPickerView);
        ColorPickerView picker_saturation = view.findViewById(R.id.colorPickerView2);
        ColorPickerView picker_bright = view.findViewById(R.id.colorPickerView3);

        action = new SceneDetailBean.ActionsBean();
        SaveActionJson saveActionJson = saveActions.get(position);
        // The saved minute 1 and second 30 give 60000 + 30000 = 90000 ms.
        delayMs = saveActionJson.getMinute() * 60 * 1000 + saveActionJson.getSecond() * 1000;
        title_tv.setText(String.format(context.getString(R.string.type_set), executeTargetProperties.getName()));
        // Splits the delay back into picker positions: 90000/1000/60 = 1 minute, then (90000 -
        // 60000)/1000 = 30 seconds.
        minute = delayMs / 1000 / 60;
        second = (delayMs - minute * 60 * 1000) / 1000;
        OptionsPickerView pickerView = view.findViewById(R.id.optionsPickerView);
        pickerView.setVisibleItems(3);
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        pickerView.setResetSelectedPosition(true);
        pickerView.setDrawSelectedRect(true); // 是否绘制picker一项选中的矩形
        pickerView.setTextSize(14, true);
        pickerView.setLineSpacing(20, true);
        // 设置分割线样式
        pickerView.setDividerCap(Paint.Cap.ROUND);
        // Builds the labels "00".."59". Each label's index is its value, so a selected position
        // can be used as minutes or seconds directly.
        List<String> time = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time.add("0" + i);
            } else {
                time.add(i + "");
            }
        }
        // The same list feeds both columns, minutes and seconds. The third column gets no data, so
        // i2 and s2 in the listener carry nothing this code uses.
        pickerView.setData(time, time);
        pickerView.setOpt1SelectedPosition(minute);
        pickerView.setOpt2SelectedPosition(second);
        picker_time_value.setText(String.format(context.getString(R.string.delay_detail), minute + "", second + ""));
        pickerView.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {

            @Override
            public void onOptionsSelected(int i, String s, int i1, String s1, int i2, String s2) {
                // The label uses the zero-padded strings, while the delay uses the indices.
                // Picking 3 and 15 gives 3*60000 + 15*1000 = 195000 ms.
                picker_time_value.setText(String.format(context.getString(R.string.delay_detail), s, s1));
                delayMs = i * 60 * 1000 + i1 * 1000;
                minute = i;
                second = i1;
            }
        });
        // The saved text must split on commas into at least three integers, or Integer.parseInt
        // throws. If it has fewer than three parts, hue, saturation and brightness keep whatever
        // values an earlier dialog left in them.
        if (StringUtils.isNotEmpty(saveActionJson.getColor())) {
            String[] split = saveActionJson.getColor().split(",");
            if (split != null && split.length >= 3) {
                hue = Integer.parseInt(split[0]);
                saturation = Integer.parseInt(split[1]);
                brightness = Integer.parseInt(split[2]);
            }
        } else {
            hue = 0;
            saturation = 0;
            brightness = 0;
        }
        // post queues the progress calls on the view's message queue, so they run after this
        // method has set up the gradients below. The hue bar runs 0..360 degrees.
        picker_hue.post(new Runnable() {
            @Override
            public void run() {
                picker_hue.setProgressMax(360);
                picker_hue.setProgress(hue);
            }
        });
        picker_saturation.post(new Runnable() {
            @Override
            public void run() {
                picker_saturation.setProgress(saturation);
            }
        });
        // mainColor is the hue at full saturation and value. The saturation bar fades from white
        // (saturation 0) to it, and the brightness bar from black (value 0) to it; a hue of 120
        // gives white→green and black→green.
        int mainColor = Color.HSVToColor(new float[]{hue, 1, 1});
        picker_saturation.setColors(Color.HSVToColor(new float[]{hue, 0, 1}), mainColor);
        picker_bright.post(new Runnable() {
            @Override
            public void run() {
                picker_bright.setProgress(brightness);
            }
        });
        picker_bright.setColors(Color.HSVToColor(new float[]{hue, 1, 0}), mainColor);
        picker_hue.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {

            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {

            }

            // i is the colour under the thumb and i1 its position. The saturation gradient
            // restarts from the desaturated form of that colour. s1 is never filled, so it is HSV
            // 0,0,0 and the brightness bar always starts at black.
            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int i, int i1) {
                float[] s = new float[3];
                Color.colorToHSV(i, s);
                s[1] = 0;
                picker_saturation.setColors(Color.HSVToColor(s), i);
                float[] s1 = new float[3];
                Color.colorToHSV(i, s);
                s1[2] = 0;
                picker_bright.setColors(Color.HSVToColor(s1), i);
                // A reported 359 is stored as 360, so the far end of the bar saves the top of the
                // 0..360 range.
                if (i1 == 359) {
                    hue = 360;
                } else {
                    hue = i1;
                }
            }
        });
        picker_saturation.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int i, int i1) {
                // A reported 99 is stored as 100, so saturation reaches the full 0..100 scale at
                // the end of the bar. The brightness listener below does the same.
                if (i1 == 99) {
                    saturation = 100;
                } else {
                    saturation = i1;
                }
            }
        });
        picker_bright.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int i, int i1) {
                if (i1 == 99) {
                    brightness = 100;
                } else {
                    brightness = i1;
                }
            }
        });
        // Cancel leaves saveActions and actionMap untouched, so the row keeps its earlier action.
        // hue, saturation and brightness stay as last dragged until the next dialog resets them.
        cancel_tv.setOnClickListener(v -> {
            dialog1.dismiss();
            setBackgroundAlpha(1);
        });
        // For example, hue 240, saturation 100 and brightness 50 give the argument "240,100,50".
        // The same text goes into saveActions, so reopening the row presets the sliders to it.
        confirm_tv.setOnClickListener(v -> {
            String color = hue + "," + saturation + "," + brightness;
            actionCode = executeTargetProperties.getCode();
            saveActions.get(position).setMinute(minute);
            saveActions.get(position).setSecond(second);
            saveActions.get(position).setColor(color);
            action.setExecuteTargetProperty(executeTargetProperties);
            action.setTargetDelayMs(delayMs);
            action.setTargetActionCode(actionCode);
            action.setExecuteTargetName(record.getHouseFloorName() + "/" + record.getHouseRoomName() + "/" + record.getName());
            action.setExecuteTarget(executeTargetProperties.getDeviceId());
            action.setExecuteType("Device");
            action.setTargetActionArg(color);
            action.setTargetActionType("Property");
            // Putting the action at the row's position replaces any earlier action for that row;
            // there is at most one action per property.
            actionMap.put(position, action);
            //赋值
            adapter.getItems().get(position).setAction(action.getActionDetail());
            adapter.notifyDataSetChanged();
            dialog1.dismiss();
            setBackgroundAlpha(1);
        });
        // Shows the dialog as a full-width sheet at the bottom of the screen. Touching outside
        // does not close it, so only Cancel or Confirm dismisses it, and both call
        // setBackgroundAlpha(1).
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

    /**
     * Slider editor for Number, Double and Percentage properties. The bar holds an offset from the
     * minimum, and the action argument is the absolute value, minimum plus offset.
     */
    public void showNumberDialog(SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetProperties, final int position) {
        Dialog dialog1 = new Dialog(context, R.style.style_add_execute_ac_ed);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null);
        dialog1.setContentView(view);
        TextView title_tv = view.findViewById(R.id.title_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView picker_time_value = view.findViewById(R.id.show_tv);
        ImageView reduce_iv = view.findViewById(R.id.reduce_iv);
        ImageView add_iv = view.findViewById(R.id.add_iv);
        TextView selected_value = view.findViewById(R.id.seekbar_tv);
        SeekBar seekbar = view.findViewById(R.id.seekbar);

        action = new SceneDetailBean.ActionsBean();
        SaveActionJson saveActionJson = saveActions.get(position);
        delayMs = saveActionJson.getMinute() * 60 * 1000 + saveActionJson.getSecond() * 1000;
        title_tv.setText(String.format(context.getString(R.string.type_set), executeTargetProperties.getName()));
        // Max and min come as numeric strings and are truncated to whole numbers; text that is
        // not a number throws NumberFormatException. The SeekBar has no minimum here, so it runs
        // 0..(max-min) and holds an offset from min; min 16 and max 30 give a bar of 0..14.
        maxValue = (int) Double.parseDouble(executeTargetProperties.getMax());
        minValue = (int) Double.parseDouble(executeTargetProperties.getMin());
        seekbar.setMax(maxValue - minValue);
        // A row that has never been confirmed has no saved progress, so the bar starts at offset
        // 0, which is the minimum.
        if (saveActionJson.getProgress() != null) {
            progress = saveActionJson.getProgress();
        } else {
            progress = 0;
        }
        seekbar.setProgress(progress);
        // The label shows the absolute value followed by the unit text; offset 6 with minimum 16
        // shows 22 before the unit.
        selected_value.setText(progress + minValue + executeTargetProperties.getUnit());
        OptionsPickerView pickerView = view.findViewById(R.id.optionsPickerView);
        pickerView.setVisibleItems(3);
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        pickerView.setResetSelectedPosition(true);
        pickerView.setDrawSelectedRect(true); // 是否绘制picker一项选中的矩形
        pickerView.setTextSize(14, true);
        pickerView.setLineSpacing(20, true);
        // 设置分割线样式
        pickerView.setDividerCap(Paint.Cap.ROUND);
        List<String> time = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time.add("0" + i);
            } else {
                time.add(i + "");
            }
        }
        pickerView.setData(time, time);
        // Presets the picker and the minute and second fields straight from the saved entry,
        // rather than deriving them from delayMs as the colour dialog does.
        pickerView.setOpt1SelectedPosition(saveActionJson.getMinute());
        pickerView.setOpt2SelectedPosition(saveActionJson.getSecond());
        minute = saveActionJson.getMinute();
        second = saveActionJson.getSecond();
        picker_time_value.setText(String.format(context.getString(R.string.delay_detail), saveActionJson.getMinute() + "", saveActionJson.getSecond() + ""));
        pickerView.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {

            @Override
            public void onOptionsSelected(int i, String s, int i1, String s1, int i2, String s2) {
                picker_time_value.setText(String.format(context.getString(R.string.delay_detail), s, s1));
                delayMs = i * 60 * 1000 + i1 * 1000;
                // The new delay is written into the saved entry as soon as it is picked, so it
                // stays there even if this dialog is then cancelled.
                saveActionJson.setMinute(i);
                saveActionJson.setSecond(i1);
                minute = i;
                second = i1;
            }
        });
        // progress + minValue > minValue is the same test as progress > 0. setProgress fires
        // onProgressChanged, which updates progress and the label, so the buttons and the drag
        // share one path.
        reduce_iv.setOnClickListener(v -> {
            if (progress + minValue > minValue) {
                progress--;
                seekbar.setProgress(progress);
            }
        });
        // Stops when the absolute value reaches maxValue, that is, when progress equals the bar's
        // maximum of maxValue - minValue.
        add_iv.setOnClickListener(v -> {
            if (progress + minValue < maxValue) {
                progress++;
                seekbar.setProgress(progress);
            }
        });

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Keeps progress as the offset the bar reports, for both dragging and the +/-
                // buttons.
                progress = i;
                selected_value.setText(progress + minValue + executeTargetProperties.getUnit());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        cancel_tv.setOnClickListener(v -> {
            dialog1.dismiss();
            setBackgroundAlpha(1);
        });
        confirm_tv.setOnClickListener(v -> {
            actionCode = executeTargetProperties.getCode();
            saveActions.get(position).setMinute(minute);
            saveActions.get(position).setSecond(second);
            // The offset is saved, but the argument is the absolute value: offset 6 with minimum
            // 16 gives "22".
            saveActions.get(position).setProgress(progress);
            action.setExecuteTargetProperty(executeTargetProperties);
            action.setTargetDelayMs(delayMs);
            action.setTargetActionCode(actionCode);
            action.setExecuteTargetName(record.getHouseFloorName() + "/" + record.getHouseRoomName() + "/" + record.getName());
            action.setExecuteTarget(executeTargetProperties.getDeviceId());
            action.setExecuteType("Device");
            action.setTargetActionArg(progress + minValue + "");
            action.setTargetActionType("Property");
            actionMap.put(position, action);
            //赋值
            adapter.getItems().get(position).setAction(action.getActionDetail());
            adapter.notifyDataSetChanged();
            dialog1.dismiss();
            setBackgroundAlpha(1);
        });
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

    /**
     * Option editor for Boolean and Enum properties. It lists the property's items with a checkbox
     * each. The key of the tapped item, or of the item that starts checked, becomes the action
     * argument.
     */
    public void showOptionDialog(SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetProperties, final int position) {
        Dialog dialog1 = new Dialog(context, R.style.style_add_execute_ac_ed);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rcy_dialog, null);
        dialog1.setContentView(view);
        TextView title_tv = view.findViewById(R.id.title_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView picker_time_value = view.findViewById(R.id.show_tv);

        title_tv.setText(String.format(context.getString(R.string.type_set), executeTargetProperties.getName()));
        action = new SceneDetailBean.ActionsBean();
        SaveActionJson saveActionJson = saveActions.get(position);
        delayMs = saveActionJson.getMinute() * 60 * 1000 + saveActionJson.getSecond() * 1000;
        OptionsPickerView pickerView = view.findViewById(R.id.optionsPickerView);
        pickerView.setVisibleItems(3);
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        pickerView.setResetSelectedPosition(true);
        pickerView.setDrawSelectedRect(true); // 是否绘制picker一项选中的矩形
        pickerView.setTextSize(14, true);
        pickerView.setLineSpacing(20, true);
        // 设置分割线样式
        pickerView.setDividerCap(Paint.Cap.ROUND);
        List<String> time = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time.add("0" + i);
            } else {
                time.add(i + "");
            }
        }
        pickerView.setData(time, time);
        pickerView.setOpt1SelectedPosition(saveActionJson.getMinute());
        pickerView.setOpt2SelectedPosition(saveActionJson.getSecond());
        minute = saveActionJson.getMinute();
        second = saveActionJson.getSecond();
        picker_time_value.setText(String.format(context.getString(R.string.delay_detail), saveActionJson.getMinute() + "", saveActionJson.getSecond() + ""));
        // As in the number dialog, the chosen delay goes into the saved entry at once, even if the
        // dialog is later cancelled.
        pickerView.setOnOptionsSelectedListener((OnOptionsSelectedListener<String>) (i, s, i1, s1, i2, s2) -> {
            picker_time_value.setText(String.format(context.getString(R.string.delay_detail), s, s1));
            delayMs = i * 60 * 1000 + i1 * 1000;
            saveActionJson.setMinute(i);
            saveActionJson.setSecond(i1);
            minute = i;
            second = i1;
        });
        RecyclerView rcy = view.findViewById(R.id.dialog_rcy);

        FooterLoadAdapter<SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> fAdapter = new FooterLoadAdapter<SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean>(context, R.layout.item_rcy_dialog) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> playbackStrategyList) {
                SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean bean = playbackStrategyList.get(position);
                TextView name_tv = holder.getView(R.id.item_content_tv);
                CheckBox check_view = holder.getView(com.luck.picture.lib.R.id.checkbox);
                // The checkbox is drawn from the adapter's checked state, so each rebind shows the
                // current selection.
                check_view.setChecked(isChecked(position));
                // Shows the display name when there is one, otherwise the raw value.
                if (StringUtils.isNotEmpty(bean.getValName())) {
                    name_tv.setText(bean.getValName());
                } else {
                    name_tv.setText(bean.getVal());
                }
                // Tapping anywhere on the row sets the argument to that item's key and passes its
                // position to selectOnly.
                holder.itemView.setOnClickListener(v -> {
                    actionArg = bean.getKey();
                    selectOnly(position);
                });
                check_view.setOnClickListener(v -> {
                    actionArg = bean.getKey();
                    // Clicking a CheckBox toggles it, so tapping one that is already checked would
                    // clear it; forcing it back to checked keeps one choice marked.
                    check_view.setChecked(true);
                    selectOnly(position);
                });
            }
        };
        rcy.setLayoutManager(new LinearLayoutManager(context));
        rcy.setAdapter(fAdapter);
        fAdapter.setItems(executeTargetProperties.getItems());
        // Restores the checked states saved at the last confirm. A row never confirmed starts with
        // its first item checked.
        if (saveActionJson.getFlagList() != null) {
            fAdapter.setCheckedStates(saveActionJson.getFlagList());
        } else {
            fAdapter.setChecked(0, true);
        }
        // This needs at least one item and throws on an empty list. The argument starts as the
        // checked item's key, or the first item's key when none is checked, until a row is tapped.
        actionArg = fAdapter.getItems().get(0).getKey();
        for (int i = 0; i < fAdapter.getItems().size(); i++) {
            if (fAdapter.isChecked(i)) {
                actionArg = fAdapter.getItems().get(i).getKey();
                break;
            }
        }
        // Redraws the list so the restored or default check marks appear.
        fAdapter.notifyDataSetChanged();
        cancel_tv.setOnClickListener(v -> {
            // Cancel clears the argument, keeps the saved flag list, and leaves any action already
            // in actionMap unchanged.
            actionArg = null;
            dialog1.dismiss();
            setBackgroundAlpha(1);
        });
        confirm_tv.setOnClickListener(v -> {
            actionCode = executeTargetProperties.getCode();
            saveActions.get(position).setMinute(minute);
            saveActions.get(position).setSecond(second);
            // Saves the check states, so reopening this row shows the same item selected.
            saveActions.get(position).setFlagList(fAdapter.getCheckedStates());
            action.setExecuteTargetProperty(executeTargetProperties);
            action.setTargetDelayMs(delayMs);
            action.setTargetActionCode(actionCode);
            action.setExecuteTargetName(record.getHouseFloorName() + "/" + record.getHouseRoomName() + "/" + record.getName());
            action.setExecuteTarget(executeTargetProperties.getDeviceId());
            action.setExecuteType("Device");
            action.setTargetActionArg(actionArg);
            action.setTargetActionType("Property");
            actionMap.put(position, action);
            //赋值
            adapter.getItems().get(position).setAction(action.getActionDetail());
            adapter.notifyDataSetChanged();
            dialog1.dismiss();
            setBackgroundAlpha(1);
        });
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

    /**
     * Free-text editor for String properties. Confirm is refused while the field is empty, and the
     * typed text becomes both the saved content and the action argument.
     */
    public void showTextDialog(SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetProperties, final int position) {
        Dialog dialog1 = new Dialog(context, R.style.style_add_execute_ac_ed);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_string_dialog, null);
        dialog1.setContentView(view);
        TextView title_tv = view.findViewById(R.id.title_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView picker_time_value = view.findViewById(R.id.show_tv);
        // Found through the dialog, which already holds the inflated view since setContentView ran
        // above.
        EditText et = dialog1.findViewById(R.id.et_name_dialog_);
        title_tv.setText(String.format(getString(R.string.type_set), executeTargetProperties.getName()));
        action = new SceneDetailBean.ActionsBean();
        SaveActionJson saveActionJson = saveActions.get(position);
        // Restores the last confirmed text. The cursor is placed at its end only when there is
        // text, so an empty field is left alone.
        et.setText(saveActionJson.getContent());
        if (StringUtils.isNotEmpty(saveActionJson.getContent())) {
            et.setSelection(saveActionJson.getContent().length());
        }
        delayMs = saveActionJson.getMinute() * 60 * 1000 + saveActionJson.getSecond() * 1000;
        OptionsPickerView pickerView = view.findViewById(R.id.optionsPickerView);
        pickerView.setVisibleItems(3);
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        pickerView.setResetSelectedPosition(true);
        pickerView.setDrawSelectedRect(true); // 是否绘制picker一项选中的矩形
        pickerView.setTextSize(14, true);
        pickerView.setLineSpacing(20, true);
        // 设置分割线样式
        pickerView.setDividerCap(Paint.Cap.ROUND);
        List<String> time = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time.add("0" + i);
            } else {
                time.add(i + "");
            }
        }

        pickerView.setData(time, time);
        pickerView.setOpt1SelectedPosition(saveActionJson.getMinute());
        pickerView.setOpt2SelectedPosition(saveActionJson.getSecond());
        minute = saveActionJson.getMinute();
        second = saveActionJson.getSecond();
        picker_time_value.setText(String.format(context.getString(R.string.delay_detail), saveActionJson.getMinute() + "", saveActionJson.getSecond() + ""));
        pickerView.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {

            @Override
            public void onOptionsSelected(int i, String s, int i1, String s1, int i2, String s2) {
                picker_time_value.setText(String.format(context.getString(R.string.delay_detail), s, s1));
                delayMs = i * 60 * 1000 + i1 * 1000;
                saveActionJson.setMinute(i);
                saveActionJson.setSecond(i1);
                minute = i;
                second = i1;
            }
        });

        cancel_tv.setOnClickListener(v -> {
            actionArg = null;
            dialog1.dismiss();
            setBackgroundAlpha(1);
        });
        confirm_tv.setOnClickListener(v -> {
            // Empty input shows a toast and keeps the dialog open; nothing is saved.
            if (StringUtils.isEmpty(et.getText().toString())) {
                CustomToast.showText(context, getString(R.string.please_input_content));
            } else {
                actionCode = executeTargetProperties.getCode();
                saveActions.get(position).setMinute(minute);
                saveActions.get(position).setSecond(second);
                saveActions.get(position).setContent(et.getText().toString());
                action.setExecuteTargetProperty(executeTargetProperties);
                action.setTargetDelayMs(delayMs);
                action.setTargetActionCode(actionCode);
                action.setExecuteTargetName(record.getHouseFloorName() + "/" + record.getHouseRoomName() + "/" + record.getName());
                action.setExecuteTarget(executeTargetProperties.getDeviceId());
                action.setExecuteType("Device");
                action.setTargetActionArg(et.getText().toString());
                action.setTargetActionType("Property");
                actionMap.put(position, action);
                //赋值
                adapter.getItems().get(position).setAction(action.getActionDetail());
                adapter.notifyDataSetChanged();
                dialog1.dismiss();
                setBackgroundAlpha(1);
            }
        });
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_function_select;
    }

    @Override
    public void initData() {
    }

    /**
     * Builds the property list for the device passed in the intent, and picks an editor dialog
     * from each row's data type.
     */
    @Override
    public void initView() {
        center_tv.setText(getString(R.string.function_select));
        right_tv.setText(getString(R.string.next));
        right_tv.setVisibility(View.VISIBLE);
        // The loop at the end of this method reads this device's properties, so a missing extra
        // fails there.
        record = getIntent().getParcelableExtra("recordsBean");
        adapter = new FooterLoadAdapter<HomeDeviceBean.RecordsBean.PropertiesBean>(this, R.layout.item_device_list) {

            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean.PropertiesBean> modelBeans) {
                HomeDeviceBean.RecordsBean.PropertiesBean bean = modelBeans.get(position);
                TextView name_tv = holder.getView(R.id.item_name_tv);
                TextView value_tv = holder.getView(R.id.item_value_tv);
                name_tv.setText(bean.getName());
                value_tv.setText(bean.getAction());
                ImageView color_iv = holder.getView(R.id.color_iv);
                // Only Color rows can show the swatch, and only once they have a confirmed action.
                // The swatch is hidden for every other type.
                if (bean.getDataType().equals("Color")) {
                    if (actionMap.size() > 0 && actionMap.get(position) != null && StringUtils.isNotEmpty(actionMap.get(position).getTargetActionArg())) {
                        color_iv.setVisibility(View.VISIBLE);
                        String[] split = actionMap.get(position).getTargetActionArg().split(",");
                        if (split != null && split.length >= 3) {
                            // The stored saturation and brightness are 0..100, while HSVToColor
                            // wants 0..1, so both are divided by 100; "240,100,50" becomes pure
                            // blue at half brightness.
                            color_iv.setBackgroundColor(Color.HSVToColor(new float[]{Float.parseFloat(split[0]), Float.parseFloat(split[1]) / 100, Float.parseFloat(split[2]) / 100}));
                        }
                    }
                } else {
                    color_iv.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(v -> {
                    // A data type not listed here opens no dialog when tapped.
                    if (bean.getDataType().equals("Boolean") || bean.getDataType().equals("Enum")) {
                        showOptionDialog(bean.getExecuteTargetProperties(), position);
                    } else if (bean.getDataType().equals("Number") || bean.getDataType().equals("Double") || bean.getDataType().equals("Percentage")) {
                        showNumberDialog(bean.getExecuteTargetProperties(), position);
                    } else if (bean.getDataType().equals("String")) {
                        showTextDialog(bean.getExecuteTargetProperties(), position);
                    } else if (bean.getDataType().equals("Color")) {
                        showColorDialog(bean.getExecuteTargetProperties(), position);
                    }
                });
            }
        };
        function_rcy.setLayoutManager(new LinearLayoutManager(this));
        function_rcy.setAdapter(adapter);
        // only writable properties can be chosen as scene actions
        for (int i = 0; i < record.getProperties().size(); i++) {
            if (record.getProperties().get(i).getPermissions().contains("W")) {
                adapter.addItem(record.getProperties().get(i));
                // Adds a blank entry for each added row, keeping saveActions index-aligned with
                // the adapter. Properties without W get neither.
                saveActions.add(new SaveActionJson(0, 0, null, 0));
            }
        }
    }

    /**
     * Back closes without a result. Next returns the confirmed actions.
     */
    @OnClick({R.id.back, R.id.right_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_tv:
                // Walks the rows in order, so the actions come out in list order. Rows never
                // confirmed have no map entry and are skipped.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (actionMap.get(i) != null) {
                        selectedActions.add(actionMap.get(i));
                    }
                }
                // With nothing confirmed, a message is shown and the screen stays open.
                if (selectedActions.size() <= 0) {
                    DialogUtils.showMessage(this, getString(R.string.please_select_action));
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("actionsBeanList", (ArrayList) selectedActions);
                    // Returns the actions under "actionsBeanList" with result code 100 and closes
                    // the screen.
                    setResult(100, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * No view model is used by this screen.
     */
    @Override
    public ViewModel initViewModel() {
        return null;
    }
}
