/*
 * Provides a screen where the user types a text value for a device property and returns it to the
 * calling screen as a condition bean with result code 100. initView reads up to three parcelable
 * extras. If "conditionsBean" is present, that existing condition is edited; otherwise a new one
 * is built from "propertiesBean" and "recordsBean". Back finishes without setting a result, and
 * initView prefills the text field only when the saved action code matches the property code.
 */
package com.priralia.onlink.view.activity.scene;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;

public class FunctionDetailStringAc extends BaseAc {

    @BindView(R.id.center_title)
    public TextView center_tv;
    @BindView(R.id.right_text)
    public TextView right_tv;
    @BindView(R.id.content_edt)
    public EditText content_edit;
    /**
     * Non-null only when an existing condition was passed in; this decides which branch the save
     * click takes.
     */
    public SmartDetailBean.ConditionsBean conditionsBean;
    public SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean propertiesBean;
    public HomeDeviceBean.RecordsBean recordsBean;
    public String actionArg;


    @OnClick({R.id.back, R.id.right_text})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                Intent intent = new Intent();
                // Editing path: only the action argument changes, and every other field keeps what
                // the caller sent.
                if (conditionsBean != null) {
                    conditionsBean.setTargetActionArg(content_edit.getText().toString());
                    intent.putExtra("conditionsBean", conditionsBean);

                } else {
                    // New-condition path depends on both "recordsBean" and "propertiesBean" having
                    // been passed, since it reads from both without checks.
                    SmartDetailBean.ConditionsBean conditionsBean1 = new SmartDetailBean.ConditionsBean();
                    conditionsBean1.setConditionTarget(recordsBean.getId());
                    // The property bean is changed too, so the embedded property and
                    // targetActionArg carry the same text.
                    propertiesBean.setVal(content_edit.getText().toString());
                    // Parts are joined with no separator, e.g. floor "1F", room "Hall" and name
                    // "Lamp" give "1FHallLamp".
                    conditionsBean1.setConditionTargetName(recordsBean.getHouseFloorName() + recordsBean.getHouseRoomName() + recordsBean.getName());
                    conditionsBean1.setExecuteTargetProperty(propertiesBean);
                    conditionsBean1.setConditionType("Device");
                    conditionsBean1.setSortNo("1");
                    conditionsBean1.setTargetActionArg(content_edit.getText().toString());
                    conditionsBean1.setTargetActionCode(propertiesBean.getCode());
                    conditionsBean1.setTargetActionCondition("eq");
                    conditionsBean1.setTargetActionType("Property");
                    intent.putExtra("conditionsBean", conditionsBean1);
                }
                // Callers must look for result code 100 to pick up the "conditionsBean" extra.
                setResult(100, intent);
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_function_detail_edit;
    }

    @Override
    public void initView() {
        right_tv.setText(getString(R.string.control));
        right_tv.setVisibility(View.VISIBLE);
        propertiesBean = getIntent().getParcelableExtra("propertiesBean");
        recordsBean = getIntent().getParcelableExtra("recordsBean");
        conditionsBean = getIntent().getParcelableExtra("conditionsBean");
        if (conditionsBean != null) {
            center_tv.setText(conditionsBean.getExecuteTargetProperty().getName());
            // A saved argument belonging to a different action code is not shown, so the field
            // starts empty.
            if (conditionsBean.getTargetActionCode().equals(conditionsBean.getExecuteTargetProperty().getCode())) {
                actionArg = conditionsBean.getTargetActionArg();
                content_edit.setText(actionArg);
                // Puts the cursor after the prefilled text so typing appends to it.
                content_edit.setSelection(actionArg.length());
            }
        } else {
            center_tv.setText(propertiesBean.getName());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

}
