/*
 * Lets the user choose an hour, a minute and repeat days for a timer, then hands them back to the
 * caller. initView reads the incoming values, fills a two-column picker with zero-padded hours and
 * minutes, and preselects the incoming time. The repeat row opens RepeatAc, whose reply replaces
 * repeated and refreshes the label. Save rebuilds executeTime from the picker, while back just
 * finishes.
 */
package com.priralia.onlink.view.activity.scene;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Time and repeat days of a timer. It opens on the caller's "executeTime" (HHmmss) and "repeated"
 * (week-day keys "0".."6" joined by commas, empty for once) and returns both with result code 100.
 */
public class SetTimerAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.time_picker)
    public OptionsPickerView<String> time_picker;
    @BindView(R.id.repeat_tv)
    public TextView repeat_tv;

    public String executeTime;
    public String repeated;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_set;
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.choose_time));
        right_tv.setText(getString(R.string.save));
        right_tv.setVisibility(View.VISIBLE);
        executeTime = getIntent().getStringExtra("executeTime");
        repeated = getIntent().getStringExtra("repeated");
        // An absent time opens at 00:00; any other value needs at least four leading digits, or
        // the substring and parseInt calls below throw.
        if (StringUtils.isEmpty(executeTime)) {
            executeTime = "000000";
        }
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Two-digit labels such as "07" let the selected data concatenate straight into the
            // HHmmss result.
            hours.add(i < 10 ? "0" + i : "" + i);
        }
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(i < 10 ? "0" + i : "" + i);
        }
        time_picker.setVisibleItems(5);
        time_picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        time_picker.setNormalItemTextColor(Color.parseColor("#808080"));
        time_picker.setDrawSelectedRect(true);
        time_picker.setTextSize(16f, true);
        time_picker.setLineSpacing(20f, true);
        time_picker.setDividerCap(Paint.Cap.ROUND);
        time_picker.setData(hours, minutes);
        // A picker position equals the hour or minute it shows.
        time_picker.setOpt1SelectedPosition(Integer.parseInt(executeTime.substring(0, 2)));
        time_picker.setOpt2SelectedPosition(Integer.parseInt(executeTime.substring(2, 4)));
        updateRepeatText();
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @OnClick({R.id.back_view, R.id.right_tv, R.id.repeat_rl})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.repeat_rl:
                Bundle bundle = new Bundle();
                bundle.putString("repeated", repeated);
                // Request code 100; the reply is read in onActivityResult, which checks only the
                // result code.
                ActivityNavigator.startForResult(this, RepeatAc.class, bundle, 100);
                break;
            case R.id.right_tv:
                // Hour "07" and minute "30" give "073000"; seconds are always saved as zero,
                // whatever the caller passed in.
                executeTime = time_picker.getOpt1SelectedData() + time_picker.getOpt2SelectedData() + "00";
                Intent intent = new Intent();
                intent.putExtra("executeTime", executeTime);
                intent.putExtra("repeated", repeated);
                // Result code 100 with both extras is the only reply this screen sets; the back
                // branch calls finish without one.
                setResult(100, intent);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as backing out of RepeatAc, keeps the current days.
        if (resultCode == 100) {
            repeated = data.getStringExtra("repeated");
            updateRepeatText();
        }
    }

    /**
     * Empty means once, all seven days "every day", otherwise the week-day names.
     */
    public final void updateRepeatText() {
        if (StringUtils.isEmpty(repeated)) {
            repeat_tv.setText(getString(R.string.only_once));
            return;
        }
        // Only this exact ascending string counts as every day; the same seven keys in another
        // order fall through to the named list.
        if (repeated.equals("0,1,2,3,4,5,6")) {
            repeat_tv.setText(getString(R.string.everyday));
            return;
        }
        Map<String, String> weekNames = DictManager.getInstance().getWeekMap();
        String text = getString(R.string.every_week);
        boolean first = true;
        // Keys missing from the week map are skipped, and the separator goes only between added
        // names, so "1,3" yields the every-week prefix followed by two names joined by "、".
        for (String day : repeated.split(",")) {
            if (weekNames.containsKey(day)) {
                text += (first ? "" : "、") + weekNames.get(day);
                first = false;
            }
        }
        repeat_tv.setText(text);
    }
}
