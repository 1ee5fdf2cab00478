/*
 * Lets the user pick a hue, saturation and value on three ColorPickerView bars and returns them as
 * a "h,s,v" string inside a SmartDetailBean.ConditionsBean. initView reads the intent extras and
 * seeds the three int fields from a stored argument when the condition's action code matches its
 * property. It also wires listeners that keep those fields in step with the bars. OnClick reads
 * the same fields when done is pressed, then either updates the passed-in condition or builds a
 * new device property condition, and finishes with result code 100.
 */
package com.priralia.onlink.view.activity.scene;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.ColorPickerView;

import app.base.util.StringUtils;

/**
 * 颜色选择页面
 */
public class FunctionDetailColorAc extends BaseAc {
    //进度
    public int hue = 0, saturation = 0, value = 0;

    /**
     * The condition passed in for editing. When it is non-null, OnClick only updates its argument
     * and does not read the other two extras.
     */
    public SmartDetailBean.ConditionsBean conditionsBean;
    /**
     * The property from the "propertiesBean" extra. On the new-condition path its code becomes the
     * action code, and the chosen colour is stored as its value.
     */
    public SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean property;
    public HomeDeviceBean.RecordsBean recordsBean;
    @BindView(R.id.pickerH)
    public ColorPickerView pickerH;
    @BindView(R.id.pickerS)
    public ColorPickerView pickerS;
    @BindView(R.id.pickerV)
    public ColorPickerView pickerV;
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;

    /**
     * The colour as "hue,saturation,value", for example "200,80,100". It stays null unless a
     * matching stored argument was found or done was pressed.
     */
    public String hsvArg;

    @OnClick({R.id.back_iv, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:

                Intent intent = new Intent();
                // Built from the current fields, so hue 200, saturation 80 and value 100 give
                // "200,80,100".
                hsvArg = hue + "," + saturation + "," + value;
                if (conditionsBean != null) {
                    conditionsBean.setTargetActionArg(hsvArg);
                    intent.putExtra("conditionsBean", conditionsBean);
                } else {
                    // No condition came in, so a new one is built from the records and property
                    // extras. The target is the record's id, and the name joins floor, room and
                    // device names with no separator. The action is an "eq" check on the
                    // property's code.
                    SmartDetailBean.ConditionsBean bean = new SmartDetailBean.ConditionsBean();
                    bean.setConditionTarget(recordsBean.getId());
                    property.setVal(hsvArg);
                    bean.setConditionTargetName(recordsBean.getHouseFloorName() + recordsBean.getHouseRoomName() + recordsBean.getName());
                    bean.setExecuteTargetProperty(property);
                    bean.setConditionType("Device");
                    bean.setSortNo("1");
                    bean.setTargetActionArg(hsvArg);
                    bean.setTargetActionCode(property.getCode());
                    bean.setTargetActionCondition("eq");
                    bean.setTargetActionType("Property");
                    intent.putExtra("conditionsBean", bean);
                }
                // Result code 100, with the condition under the "conditionsBean" extra.
                setResult(100, intent);
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_function_detail_color;
    }

    @Override
    public void initView() {
        right_tv.setText(getString(R.string.done));
        right_tv.setVisibility(View.VISIBLE);
        property = getIntent().getParcelableExtra("propertiesBean");
        recordsBean = getIntent().getParcelableExtra("recordsBean");
        conditionsBean = getIntent().getParcelableExtra("conditionsBean");
        if (conditionsBean != null) {
            center_tv.setText(conditionsBean.getExecuteTargetProperty().getName());
            // A stored argument is reused only when it was saved for this same property code.
            // Otherwise hsvArg stays null and all three values start at 0.
            if (conditionsBean.getTargetActionCode().equals(conditionsBean.getExecuteTargetProperty().getCode())) {
                hsvArg = conditionsBean.getTargetActionArg();
            }
        } else {
            center_tv.setText(property.getName());
        }
        if (StringUtils.isNotEmpty(hsvArg)) {
            String[] split = hsvArg.split(",");
            // With fewer than three comma parts, the fields keep their current values. A part that
            // is not an integer makes Integer.parseInt throw NumberFormatException.
            if (null != split && split.length >= 3) {
                hue = Integer.parseInt(split[0]);
                saturation = Integer.parseInt(split[1]);
                value = Integer.parseInt(split[2]);
            }

        } else {
            hue = 0;
            saturation = 0;
            value = 0;
        }

        // Queued with post, so the range and progress are applied in a later UI-thread message
        // rather than inside initView. The hue bar's maximum of 360 is set before its progress.
        pickerH.post(new Runnable() {
            @Override
            public void run() {
                pickerH.setProgressMax(360);
                pickerH.setProgress(hue);
            }
        });

        pickerS.post(new Runnable() {
            @Override
            public void run() {
                pickerS.setProgress(saturation);
            }
        });

        // Gradient ends for the other two bars. Any hue with saturation 0 and value 1 is white,
        // and any hue with value 0 is black. So the saturation bar runs from white to the pure
        // hue, and the value bar from black to the pure hue. Hue 120 gives pure green, 0xFF00FF00.
        int pure = Color.HSVToColor(new float[]{hue, 1.0f, 1.0f});
        int whiteCenter = Color.HSVToColor(new float[]{hue, 0.0f, 1.0f});
        pickerS.setColors(whiteCenter, pure);


        pickerV.post(new Runnable() {
            @Override
            public void run() {
                pickerV.setProgress(value);
            }
        });

        int blackCenter = Color.HSVToColor(new float[]{hue, 1.0f, 0.0f});
        pickerV.setColors(blackCenter, pure);
        pickerH.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView view) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView view) {

            }

            @Override
            public void onColorChanged(ColorPickerView view, int color, int progress) {
                // The saturation bar's start colour is recomputed from the picked colour with
                // saturation forced to 0, so its gradient follows the new hue.
                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);
                hsv[1] = 0.0f;
                pickerS.setColors(Color.HSVToColor(hsv), color);

                float[] hsv2 = new float[3];
                Color.colorToHSV(color, hsv);
                hsv2[2] = 0.0f;
                pickerV.setColors(Color.HSVToColor(hsv2), color);

                // The top step 359 is stored as 360, so dragging to the end records hue 360. Any
                // other step is stored as it is.
                if (progress == 359) {
                    hue = 360;
                } else {
                    hue = progress;
                }
            }
        });

        pickerS.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView view) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView view) {

            }

            @Override
            public void onColorChanged(ColorPickerView view, int color, int progress) {
                // Progress 99 is stored as 100, so the far end records full saturation. The value
                // bar below does the same.
                if (progress == 99) {
                    saturation = 100;
                } else {
                    saturation = progress;
                }

            }
        });

        pickerV.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView view) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView view) {

            }

            @Override
            public void onColorChanged(ColorPickerView view, int color, int progress) {
                if (progress == 99) {
                    value = 100;
                } else {
                    value = progress;
                }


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
}
