/*
 * Builds a weather condition from two picker wheels: the first chooses a comparison, the second a
 * whole-number value. initView fills values from a range chosen by targetActionCode and sets the
 * starting positions. The confirm tap maps both wheel positions through conditionCodes and values,
 * then returns a ConditionsBean whose target property carries the ends of the range and the unit.
 * Nothing is loaded from the network, so initData and initViewModel do nothing.
 */
package com.priralia.onlink.view.activity.scene;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.zyyoona7.picker.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Numeric condition of ChooseConditionAc ("Temperature" or "WindSpeed", title from "name"): a
 * comparison and a value. The condition goes back as "conditionsBean" with result code 100.
 */
public class ChooseTemperatureAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.condition_picker)
    public OptionsPickerView<String> condition_picker;

    public String name;
    public String targetActionCode;
    public String unit;
    // comparison codes in picker order: less than, equal to, greater than
    public String[] conditionCodes = {"lt", "eq", "gt"};
    /**
     * Holds whole-number strings from min to max inclusive. The first and last entries are also
     * sent as the property's bounds.
     */
    public List<String> values = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_temperature;
    }

    @Override
    public void initView() {
        name = getIntent().getStringExtra("name");
        targetActionCode = getIntent().getStringExtra("targetActionCode");
        center_tv.setText(name);
        right_tv.setText(getString(R.string.determine));
        right_tv.setVisibility(View.VISIBLE);
        // Temperature runs -20..50 °C, wind speed 0..17 (Beaufort scale).
        int min = -20, max = 50;
        unit = "°C";
        // Any other code, null included, keeps the temperature range and the °C unit.
        if ("WindSpeed".equals(targetActionCode)) {
            min = 0;
            max = 17;
            unit = "";
        }
        // -20..50 gives 71 entries; 0..17 gives 18.
        for (int i = min; i <= max; i++) {
            values.add(i + "");
        }
        List<String> conditions = new ArrayList<>();
        conditions.add(getString(R.string.str_less));
        conditions.add(getString(R.string.str_padding));
        conditions.add(getString(R.string.str_the_greater));
        condition_picker.setVisibleItems(5);
        condition_picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        condition_picker.setNormalItemTextColor(Color.parseColor("#808080"));
        condition_picker.setDrawSelectedRect(true);
        condition_picker.setTextSize(16f, true);
        condition_picker.setLineSpacing(20f, true);
        condition_picker.setDividerCap(Paint.Cap.ROUND);
        condition_picker.setData(conditions, values);
        // Starts at "greater than" and the value nearest the middle of the range.
        condition_picker.setOpt1SelectedPosition(2);
        // For temperature, 71 / 2 = 35 selects "15"; for wind speed, 18 / 2 = 9 selects "9".
        condition_picker.setOpt2SelectedPosition(values.size() / 2);
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @OnClick({R.id.back_view, R.id.right_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.right_tv:
                SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean property = new SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean();
                property.setCode(targetActionCode);
                property.setName(name);
                // The data type is always Number here, and min and max are the ends of this
                // picker's range, not values taken from a device.
                property.setDataType("Number");
                property.setUnit(unit);
                property.setMin(values.get(0));
                property.setMax(values.get(values.size() - 1));
                SmartDetailBean.ConditionsBean bean = new SmartDetailBean.ConditionsBean();
                bean.setConditionType("Weather");
                bean.setConditionTargetName(name);
                bean.setExecuteTargetProperty(property);
                bean.setSortNo("1");
                bean.setTargetActionCode(targetActionCode);
                // For example, with temperature wheel positions 2 and 35 the condition is "gt" and
                // the argument is "15".
                bean.setTargetActionCondition(conditionCodes[condition_picker.getOpt1SelectedPosition()]);
                bean.setTargetActionArg(values.get(condition_picker.getOpt2SelectedPosition()));
                bean.setTargetActionType("Property");
                Intent intent = new Intent();
                intent.putExtra("conditionsBean", bean);
                setResult(100, intent);
                finish();
                break;
        }
    }
}
