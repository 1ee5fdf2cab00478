/*
 * Lets the user pick a numeric threshold within a property's min..max range, plus a comparison of
 * less than, equal or greater than, and returns both in a SmartDetailBean.ConditionsBean. The
 * SeekBar works on an offset from minValue, so its range is 0..max-min and every shown or saved
 * value is progress + minValue. initView sets the range, value and comparison from either an
 * edited condition or a new property. The seek bar listener and the minus and plus buttons keep
 * progress in step, and done writes progress + minValue and the comparison back, then finishes
 * with result code 100.
 */
package com.priralia.onlink.view.activity.scene;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;

/**
 * 数值拖动页面
 */
public class FunctionDetailDragAc extends BaseAc {
    //进度
    public int progress = 0;
    /**
     * Bounds parsed from the property's min and max strings. They stay 0 when an edited condition
     * targets a different code.
     */
    public int minValue;
    public int maxValue;
    //判断符号
    public String comparison = "lt";

    public String unit;
    @BindView(R.id.numerical_value)
    public TextView numerical_value;
    @BindView(R.id.type_seekBar)
    public SeekBar type_seekBar;
    @BindView(R.id.center_tv)
    public TextView title_center_tv;
    @BindView(R.id.right_tv)
    public TextView title_right_tv;
    @BindView(R.id.less_than_tv)
    public TextView less_than_tv;
    @BindView(R.id.equal_to_tv)
    public TextView equal_to_tv;
    @BindView(R.id.greater_than_tv)
    public TextView greater_than_tv;
    @BindView(R.id.min_tv)
    public TextView min_tv;
    @BindView(R.id.max_tv)
    public TextView max_tv;
    public HomeDeviceBean.RecordsBean recordsBean;
    public SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean property;
    /**
     * The condition passed in for editing. When it is non-null, OnClick only changes its argument
     * and comparison.
     */
    public SmartDetailBean.ConditionsBean conditionsBean;

    @OnClick({R.id.back_iv, R.id.right_tv, R.id.tv_sub, R.id.tv_add, R.id.less_than_tv, R.id.equal_to_tv, R.id.greater_than_tv})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.greater_than_tv:   //大于
                selectGreaterThan();
                break;
            case R.id.equal_to_tv:     //等于
                selectEqual();
                break;
            case R.id.less_than_tv:  //小于
                selectLessThan();
                break;
            case R.id.tv_sub:      //减
                // Equivalent to progress > 0. With min 16 and progress 4, a tap moves to 3, which
                // is value 19. setProgress also fires the seek bar listener, which reassigns
                // progress and redraws the text.
                if (progress + minValue > minValue) {
                    type_seekBar.setProgress(--progress);
                }
                break;
            case R.id.tv_add:      //加
                // Equivalent to progress < max - min, so the value never passes maxValue. With
                // 16..30, the last tap reaches progress 14, which is value 30.
                if (progress + minValue < maxValue) {
                    type_seekBar.setProgress(++progress);
                }
                break;
            case R.id.back_iv:    //返回
                finish();
                break;
            case R.id.right_tv:
                Intent intent = new Intent();
                if (conditionsBean != null) {
                    // The saved argument is the absolute value, not the offset: progress 4 with
                    // min 16 stores "20".
                    conditionsBean.setTargetActionArg(progress + minValue + "");
                    conditionsBean.setTargetActionCondition(comparison);
                    intent.putExtra("conditionsBean", conditionsBean);
                } else {
                    // A new condition built from the records and property extras. Both the
                    // property's value and the action argument get the chosen number, and the
                    // chosen comparison becomes the condition.
                    SmartDetailBean.ConditionsBean bean = new SmartDetailBean.ConditionsBean();
                    bean.setConditionTarget(recordsBean.getId());
                    property.setVal(progress + minValue + "");
                    bean.setConditionTargetName(recordsBean.getHouseFloorName() + recordsBean.getHouseRoomName() + recordsBean.getName());
                    bean.setExecuteTargetProperty(property);
                    bean.setConditionType("Device");
                    bean.setSortNo("1");
                    bean.setTargetActionArg(progress + minValue + "");
                    bean.setTargetActionCode(property.getCode());
                    bean.setTargetActionCondition(comparison);
                    bean.setTargetActionType("Property");
                    intent.putExtra("conditionsBean", bean);
                }
                setResult(100, intent);
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_function_detail_drag;
    }

    @Override
    public void initView() {
        title_right_tv.setText(R.string.Done);
        title_right_tv.setVisibility(View.VISIBLE);
        property = getIntent().getParcelableExtra("propertiesBean");
        recordsBean = getIntent().getParcelableExtra("recordsBean");
        conditionsBean = getIntent().getParcelableExtra("conditionsBean");
        if (conditionsBean != null) {
            // The title shows the action code, not a display name.
            title_center_tv.setText(conditionsBean.getTargetActionCode());
            SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean propertiesBean = conditionsBean.getExecuteTargetProperty();
            // The range and saved value are restored only when the stored code matches the
            // attached property. Otherwise the bar keeps its default range and only the comparison
            // is restored.
            if (conditionsBean.getTargetActionCode().equals(propertiesBean.getCode())) {
                unit = propertiesBean.getUnit();
                minValue = Integer.parseInt(propertiesBean.getMin());
                maxValue = Integer.parseInt(propertiesBean.getMax());
                // For example, min 16 and max 30 give a bar of 0..14, and a saved "20" gives
                // progress 4 and the text "20" followed by the unit.
                type_seekBar.setMax(maxValue - minValue);
                // 进度为保存值相对最小值的偏移
                progress = Integer.parseInt(conditionsBean.getTargetActionArg()) - minValue;
                numerical_value.setText((progress + minValue) + unit);
                min_tv.setText(propertiesBean.getMin() + unit);
                max_tv.setText(propertiesBean.getMax() + unit);
                type_seekBar.setProgress(Integer.parseInt(conditionsBean.getTargetActionArg()) - minValue);
            }
            // Any stored condition other than "lt" or "eq" selects greater than.
            if (conditionsBean.getTargetActionCondition().equals("lt")) {
                selectLessThan();
            } else if (conditionsBean.getTargetActionCondition().equals("eq")) {
                selectEqual();
            } else {
                selectGreaterThan();
            }
        } else {
            unit = property.getUnit();
            title_center_tv.setText(property.getCode());
            minValue = Integer.parseInt(property.getMin());
            maxValue = Integer.parseInt(property.getMax());
            type_seekBar.setMax(maxValue - minValue);
            numerical_value.setText((progress + minValue) + unit);
            min_tv.setText(property.getMin() + unit);
            max_tv.setText(property.getMax() + unit);
            // New conditions start at the minimum value with less than selected.
            type_seekBar.setProgress(0);
            selectLessThan();
        }
        // Attached after the initial setProgress calls, so those calls do not reach it. That is
        // why progress and the value text are set by hand above.
        type_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The parameter shadows the field, so the field is reached through the outer
                // instance.
                FunctionDetailDragAc.this.progress = progress;
                numerical_value.setText((progress + minValue) + unit);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }


    /**
     * Stores "lt" as the comparison, highlights the less-than view, and resets the other two to
     * white with grey text. The two methods below do the same for "eq" and "gt", so exactly one
     * option is highlighted at a time.
     */
    public final void selectLessThan() {
        comparison = "lt";
        less_than_tv.setBackground(getDrawable(R.drawable.bg_69ae07_corner20));
        less_than_tv.setTextColor(Color.WHITE);
        equal_to_tv.setBackground(getDrawable(R.color.white));
        equal_to_tv.setTextColor(getColor(R.color.color_6e6c6c));
        greater_than_tv.setBackground(getDrawable(R.color.white));
        greater_than_tv.setTextColor(getColor(R.color.color_6e6c6c));
    }

    public final void selectEqual() {
        comparison = "eq";
        equal_to_tv.setBackground(getDrawable(R.drawable.bg_69ae07_corner20));
        equal_to_tv.setTextColor(Color.WHITE);
        less_than_tv.setBackground(getDrawable(R.color.white));
        less_than_tv.setTextColor(getColor(R.color.color_6e6c6c));
        greater_than_tv.setBackground(getDrawable(R.color.white));
        greater_than_tv.setTextColor(getColor(R.color.color_6e6c6c));
    }

    public final void selectGreaterThan() {
        comparison = "gt";
        greater_than_tv.setBackground(getDrawable(R.drawable.bg_69ae07_corner20));
        greater_than_tv.setTextColor(Color.WHITE);
        equal_to_tv.setBackground(getDrawable(R.color.white));
        equal_to_tv.setTextColor(getColor(R.color.color_6e6c6c));
        less_than_tv.setBackground(getDrawable(R.color.white));
        less_than_tv.setTextColor(getColor(R.color.color_6e6c6c));
    }
}
