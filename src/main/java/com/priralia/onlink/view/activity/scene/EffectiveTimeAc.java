/*
 * Lets the user choose an execution time window and a set of repeat days, then hands them back to
 * the caller as HHmmss strings plus a comma-separated day string. initView reads the incoming
 * window and defaults it to 000000–060000 when both ends are empty. It then checks the one preset
 * box whose exact strings match (all day, night or day), and otherwise the custom box. Preset
 * boxes write startTime and endTime directly. The picker dialog edits backupStartTime and
 * backupEndTime, which are copied into startTime and endTime only on save. Repeat days are edited
 * in RepeatAc and come back through onActivityResult.
 */
package com.priralia.onlink.view.activity.scene;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.util.ActivityNavigator;
import app.base.util.DictManager;
import app.base.util.StringUtils;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectiveTimeAc extends BaseAc {

    @BindView(R.id.backupCenterTextView)
    public TextView center_tv;

    @BindView(R.id.backupCheckBox)
    public CheckBox all_day_check;
    @BindView(R.id.checkboxView)
    public CheckBox night_check;
    @BindView(R.id.customCheckBox)
    public CheckBox day_check;
    @BindView(R.id.currentTextCheckBox)
    public CheckBox custom_check;

    @BindView(R.id.customTextView)
    public TextView custom_tv;
    @BindView(R.id.repeatTextView)
    public TextView repeat_tv;

    @BindView(R.id.backupRightTextView)
    public TextView right_tv;

    /**
     * Maps a day code to its display name. It is replaced in initView by the DictManager week map,
     * and updateRepeatText skips any code that is not a key here.
     */
    public Map<String, String> weekNames = new HashMap<>();

    /**
     * Times are six-digit HHmmss strings, e.g. "180000" for 18:00:00, and these three fields are
     * exactly what the save button returns.
     */
    public String startTime; // 开始时间
    public String endTime; // 结束时间
    public String repeatDays; // 重复日期

    /**
     * Working copies edited by the picker dialog: they are reset from startTime/endTime when the
     * dialog opens and on cancel, and copied back on save.
     */
    public String backupStartTime; //备份开始时间
    public String backupEndTime; //备份结束时间

    /**
     * Parsed from startTime and endTime each time the dialog opens, and used to preset the picker
     * positions and the AM/PM labels.
     */
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;


    /**
     * Single click handler for every bound control. Each preset box sets a fixed HHmmss window and
     * then updates the check state, so the window that gets saved is the last preset or dialog
     * value committed.
     */
    @OnClick({R.id.actionBackIcon, R.id.backupCheckBox, R.id.checkboxView, R.id.customCheckBox, R.id.currentTextCheckBox, R.id.backupRightTextView, R.id.allTimeView, R.id.repeatView})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.actionBackIcon:
                finish();
                break;

            case R.id.backupCheckBox: // 全天
                startTime = "000000";
                endTime = "235959";
                setAllDaySelected();
                break;

            // This window wraps midnight: start 180000 is later than end 060000, so updateTimeText
            // and the dialog label it as running into the next day.
            case R.id.checkboxView: // 晚上
                startTime = "180000";
                endTime = "060000";
                setNightSelected();
                break;

            case R.id.customCheckBox: //白天
                startTime = "060000";
                endTime = "180000";
                setDaySelected();
                break;

            // The custom box only changes the check state; the times stay as they were until they
            // are changed and saved in the picker dialog.
            case R.id.currentTextCheckBox:
                setCustomSelected();
                break;

            // Returns the current window and repeat days to the caller with result code 100, then
            // closes.
            case R.id.backupRightTextView:
                Intent intent = new Intent();
                intent.putExtra("executeStartTime", startTime);
                intent.putExtra("executeEndTime", endTime);
                intent.putExtra("repeated", repeatDays);
                setResult(100, intent);
                finish();
                break;

            case R.id.allTimeView:
                showTimePickerDialog();
                break;

            // Opens RepeatAc with the current repeat string; its reply is handled in
            // onActivityResult.
            case R.id.repeatView: {
                Bundle bundle = new Bundle();
                bundle.putString("repeated", repeatDays);
                ActivityNavigator.startForResult(this, RepeatAc.class, bundle);
                break;
            }


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_effectivetime;
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.timequnatum));
        right_tv.setText(getString(R.string.save));
        right_tv.setVisibility(View.VISIBLE);

        // Must be loaded before updateRepeatText below, which looks day names up in this map.
        weekNames = DictManager.getInstance().getWeekMap();
        // Reads the same extra keys that the save button writes back.
        startTime = getIntent().getStringExtra("executeStartTime");
        endTime = getIntent().getStringExtra("executeEndTime");
        repeatDays = getIntent().getStringExtra("repeated");
        updateRepeatText(repeatDays);

        // With both times empty the window becomes 000000–060000, which matches no preset and so
        // falls through to the custom box.
        if (StringUtils.isEmpty(startTime) && StringUtils.isEmpty(endTime)) {
            startTime = "000000";
            endTime = "060000";
        }

        // Presets are recognised only by exact string match; e.g. 000000–235959 is all day, while
        // 000000–235900 counts as custom.
        if (startTime.equals("000000") && endTime.equals("235959")) { // 全天
            setAllDaySelected();

        } else if (startTime.equals("180000") && endTime.equals("060000")) { // 晚上
            setNightSelected();

        } else if (startTime.equals("060000") && endTime.equals("180000")) { // 白天
            setDaySelected();
        } else { // 自定义
            setCustomSelected();
        }

        // Seeds the working copies and draws the summary text from the loaded window.
        backupStartTime = startTime;
        backupEndTime = endTime;
        updateTimeText();
    }

    /**
     * 设置全天选中
     */
    public final void setAllDaySelected() {
        // The four set*Selected methods behave like a radio group: each checks exactly one box and
        // clears the other three.
        all_day_check.setChecked(true);
        night_check.setChecked(false);
        day_check.setChecked(false);
        custom_check.setChecked(false);
    }

    /**
     * 设置自定义选中
     */
    public final void setCustomSelected() {
        all_day_check.setChecked(false);
        night_check.setChecked(false);
        day_check.setChecked(false);
        custom_check.setChecked(true);
    }


    /**
     * 设置白天选中
     */
    public final void setDaySelected() {
        all_day_check.setChecked(false);
        night_check.setChecked(false);
        day_check.setChecked(true);
        custom_check.setChecked(false);
    }

    /**
     * Only result code 100 is handled, and requestCode is not inspected. The returned "repeated"
     * string replaces repeatDays and the label is redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            repeatDays = data.getStringExtra("repeated");
            updateRepeatText(repeatDays);
        }
    }

    /**
     * 设置夜晚选中
     */
    public final void setNightSelected() {
        all_day_check.setChecked(false);
        night_check.setChecked(true);
        day_check.setChecked(false);
        custom_check.setChecked(false);
    }

    /**
     * 更新时间文本内容
     */
    public final void updateTimeText() {
        Date startDate = null;
        Date endDate = null;
        // HHmmss parsing puts both strings on the same calendar day, so only their clock times
        // differ.
        SimpleDateFormat simpleDate = new SimpleDateFormat("HHmmss");
        try {
            startDate = simpleDate.parse(startTime);
            endDate = simpleDate.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A negative difference means start is earlier than end, labelled as today. Zero or
        // positive, including equal times, gets the next-day label. E.g. 060000–180000 gives
        // today, while 180000–060000 gives next day.
        long to = startDate.getTime() - endDate.getTime();
        String timeStrTemp;
        if (to < 0) {
            // Shows HHmmss as HH:mm and drops the seconds, e.g. 235959 appears as 23:59.
            timeStrTemp = startTime.substring(0, 2) + ":" + startTime.substring(2, 4) + " ~ " +
                    endTime.substring(0, 2) + ":" + endTime.substring(2, 4) + " " + getString(R.string.todayTime);
        } else {
            timeStrTemp = startTime.substring(0, 2) + ":" + startTime.substring(2, 4) + " ~ " +
                    endTime.substring(0, 2) + ":" + endTime.substring(2, 4) + " " + getString(R.string.start_next_day);
        }
        custom_tv.setText(timeStrTemp);
    }

    /**
     * 更新重复文本
     */
    public final void updateRepeatText(String dateStr) {
        // A null or empty string shows the no-repeat text.
        if (StringUtils.isEmpty(dateStr)) {
            repeat_tv.setText(getString(R.string.no));
            return;
        }
        // Only the exact string "0,1,2,3,4,5,6" counts as every day; the same days in another
        // order fall through to the listed form.
        if (dateStr.equals("0,1,2,3,4,5,6")) {
            repeat_tv.setText(getString(R.string.everyday));
            return;
        }

        // Builds the every-week prefix followed by day names joined with "、" in input order. E.g.
        // "1,3" gives prefix + name1 + "、" + name3, and unknown codes are skipped.
        String nameTemp = getString(R.string.every_week);
        String[] dayTemp = dateStr.split(",");
        // Tracks whether any name has been appended yet, so an unknown code at the start does not
        // produce a leading separator.
        boolean first = true;
        for (int i = 0; i < dayTemp.length; i++) {
            if (weekNames.containsKey(dayTemp[i])) {
                String name = weekNames.get(dayTemp[i]);
                if (first) {
                    nameTemp += name;
                } else {
                    nameTemp += "、" + name;
                }
                first = false;
            }
        }
        repeat_tv.setText(nameTemp);
    }


    /**
     * 展示时间选择器
     */
    public final void showTimePickerDialog() {
        // A new dialog is built on each call, and its listeners capture these local views.
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_timepicker, null);
        dialog.setContentView(inflate);

        TextView cancel_tv = inflate.findViewById(R.id.cancelTextView1);
        TextView save_tv = inflate.findViewById(R.id.saveTextView);

        TextView ampmTv1 = inflate.findViewById(R.id.startHourAmPmTextView);
        TextView startTimeTv = inflate.findViewById(R.id.startHourTextView);

        TextView ampmTv2 = inflate.findViewById(R.id.startAmPmButton2);
        TextView endTimeTv = inflate.findViewById(R.id.endHourTextView);

        TextView dateDiffTv = inflate.findViewById(R.id.dateDiffTextView);

        // Each picker has an hour column and a minute column; this one edits the start time and
        // hourPickerView2 edits the end time.
        OptionsPickerView<String> hourPickerView1 = inflate.findViewById(R.id.hourPickerView1);

        hourPickerView1.setVisibleItems(3);//设置pickerView显示的item个数
        hourPickerView1.setSelectedRectColor(Color.parseColor("#EFEEEF"));//设置选中区域背景色
        hourPickerView1.setNormalItemTextColor(Color.parseColor("#808080"));//设置非选中区域文字颜色
        hourPickerView1.setDrawSelectedRect(true);//是否显示选中区域背景
        hourPickerView1.setTextSize(12f, true);
        hourPickerView1.setLineSpacing(16f, true);
        hourPickerView1.setDividerCap(Paint.Cap.ROUND);        //分隔线圆角

        OptionsPickerView<String> hourPickerView2 = inflate.findViewById(R.id.hourPickerView2);

        hourPickerView2.setVisibleItems(3);//设置pickerView显示的item个数
        hourPickerView2.setSelectedRectColor(Color.parseColor("#EFEEEF"));//设置选中区域背景色
        hourPickerView2.setNormalItemTextColor(Color.parseColor("#808080"));//设置非选中区域文字颜色
        hourPickerView2.setDrawSelectedRect(true);//是否显示选中区域背景
        hourPickerView2.setTextSize(12f, true);
        hourPickerView2.setLineSpacing(16f, true);
        hourPickerView2.setDividerCap(Paint.Cap.ROUND);        //分隔线圆角

        //小时数据源
        List<String> hourOpt1Items = new ArrayList<>();
        // Two-digit hour labels 00–23, so a picker position equals the hour and the selected
        // strings concatenate straight into HHmmss.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourOpt1Items.add("0" + i);
            } else {
                hourOpt1Items.add(i + "");
            }
        }

        //分钟数据源
        List<String> minuteOpt2Items = new ArrayList<>();
        // Minute labels 00–59, where the index again equals the minute value.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteOpt2Items.add("0" + i);
            } else {
                minuteOpt2Items.add("" + i);
            }
        }

        hourPickerView1.setData(hourOpt1Items, minuteOpt2Items);
        hourPickerView2.setData(hourOpt1Items, minuteOpt2Items);

        // Resets the working copies from the committed times, so unsaved edits from an earlier
        // dialog do not carry over.
        backupStartTime = startTime;
        backupEndTime = endTime;

        // These numbers double as picker positions because the label lists are indexed by value;
        // e.g. "183000" selects hour 18 and minute 30.
        startHour = Integer.parseInt(startTime.substring(0, 2));
        startMinute = Integer.parseInt(startTime.substring(2, 4));
        endHour = Integer.parseInt(endTime.substring(0, 2));
        endMinute = Integer.parseInt(endTime.substring(2, 4));

        startTimeTv.setText(startTime.substring(0, 2) + ":" + startTime.substring(2, 4));
        endTimeTv.setText(endTime.substring(0, 2) + ":" + endTime.substring(2, 4));

        hourPickerView1.setOpt1SelectedPosition(startHour);
        hourPickerView1.setOpt2SelectedPosition(startMinute);

        // Hours 12–23 are labelled PM and 0–11 AM.
        if (startHour >= 12) {
            ampmTv1.setText(getString(R.string.PM_time));
        } else {
            ampmTv1.setText(getString(R.string.AM_time));
        }

        if (endHour >= 12) {
            ampmTv2.setText(getString(R.string.PM_time));
        } else {
            ampmTv2.setText(getString(R.string.AM_time));
        }

        // Comparing the six-digit strings as integers orders them like clock times; start greater
        // than end, e.g. 220000 > 070000, means the window ends the next day.
        if (Integer.parseInt(backupStartTime) > Integer.parseInt(backupEndTime)) {
            dateDiffTv.setText(getString(R.string.start_next_day));
        } else {
            dateDiffTv.setText(getString(R.string.todayTime));
        }

        hourPickerView2.setOpt1SelectedPosition(endHour);
        hourPickerView2.setOpt2SelectedPosition(endMinute);

        // Each selection updates the AM/PM label, the shown time and backupStartTime (seconds
        // forced to 00). It then recomputes the day label against the current backupEndTime.
        // startTime itself is untouched until save.
        hourPickerView1.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int opt1Pos, String opt1Str,
                          int opt2Pos, String opt2Str,
                          int opt3Pos, String opt3Str) {
                if (opt1Pos >= 12) {
                    ampmTv1.setText(getString(R.string.PM_time));
                } else {
                    ampmTv1.setText(getString(R.string.AM_time));
                }

                startTimeTv.setText(opt1Str + ":" + opt2Str);
                backupStartTime = opt1Str + opt2Str + "00";

                if (Integer.parseInt(backupStartTime) > Integer.parseInt(backupEndTime)) {
                    dateDiffTv.setText(getString(R.string.start_next_day));
                } else {
                    dateDiffTv.setText(getString(R.string.todayTime));
                }
            }
        });

        // Mirrors the start listener for the end picker and writes backupEndTime instead.
        hourPickerView2.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int opt1Pos, String opt1Str, int opt2Pos, String opt2Str,
                          int opt3Pos, String opt3Str) {
                if (opt1Pos >= 12) {
                    ampmTv2.setText(getString(R.string.PM_time));
                } else {
                    ampmTv2.setText(getString(R.string.AM_time));
                }

                endTimeTv.setText(opt1Str + ":" + opt2Str);
                backupEndTime = opt1Str + opt2Str + "00";

                if (Integer.parseInt(backupStartTime) > Integer.parseInt(backupEndTime)) {
                    dateDiffTv.setText(getString(R.string.start_next_day));
                } else {
                    dateDiffTv.setText(getString(R.string.todayTime));
                }
            }
        });

        // Cancel discards picker edits by restoring the working copies from the committed times,
        // then resets the background alpha to 1.0.
        cancel_tv.setOnClickListener(view -> {
            backupStartTime = startTime;
            backupEndTime = endTime;
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        // Save commits the working copies and redraws the summary text; the check boxes are left
        // as they were.
        save_tv.setOnClickListener(view -> {
            startTime = backupStartTime;
            endTime = backupEndTime;
            updateTimeText();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        // Anchors the dialog at the bottom at full screen width; touches outside it do not dismiss
        // it.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
