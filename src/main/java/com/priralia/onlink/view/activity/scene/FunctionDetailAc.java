/*
 * Lets the user pick one value of a device property and returns it as a condition. In edit mode an
 * incoming conditionsBean supplies the property and the current value, and the row whose key
 * matches that value is checked. In add mode propertiesBean and recordsBean supply the values, the
 * first one is preselected, and done builds a new condition. Row taps keep actionArg equal to the
 * chosen key, and done returns the condition under conditionsBean with result code 100.
 */
package com.priralia.onlink.view.activity.scene;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;

import app.base.recycler.ItemViewHolder;
import app.base.recycler.FooterLoadAdapter;

import java.util.List;

/**
 * 选择设备属性值作为条件
 */
public class FunctionDetailAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.function_rcy)
    public RecyclerView function_rcy;

    /**
     * Rows are the property's selectable values, and the adapter's selection marks the chosen one.
     */
    public FooterLoadAdapter<SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean.ItemsBean> adapter;
    public SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean propertiesBean;
    public SmartDetailBean.ConditionsBean conditionsBean;
    public HomeDeviceBean.RecordsBean recordsBean;
    /**
     * actionArg is the chosen value's key and actionCode is the property code; initView fills
     * both, and every row tap updates actionArg.
     */
    public String actionArg, actionCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_function_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public ViewModel initViewModel() {
        // There is no view model; all data comes from the intent extras read in initView.
        return null;
    }

    @OnClick({R.id.back_iv, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                Intent intent = new Intent();
                // Edit mode writes only the chosen key back onto the incoming condition and
                // returns it with its other fields unchanged.
                if (conditionsBean != null) {
                    conditionsBean.setTargetActionArg(actionArg);//选中的val
                    intent.putExtra("conditionsBean", conditionsBean);
                } else {
                    // Add mode builds a new Device-type Property condition on recordsBean that
                    // requires the value to equal actionArg. The target name joins the floor, room
                    // and device names with no separator, and propertiesBean gets the chosen value
                    // before it is attached.
                    SmartDetailBean.ConditionsBean bean = new SmartDetailBean.ConditionsBean();
                    bean.setConditionTarget(recordsBean.getId());
                    propertiesBean.setVal(actionArg);
                    bean.setConditionTargetName(recordsBean.getHouseFloorName() + recordsBean.getHouseRoomName() + recordsBean.getName());
                    bean.setExecuteTargetProperty(propertiesBean);
                    bean.setConditionType("Device");
                    bean.setSortNo("1");
                    bean.setTargetActionArg(actionArg);
                    bean.setTargetActionCode(actionCode);
                    bean.setTargetActionCondition("eq");
                    bean.setTargetActionType("Property");

                    intent.putExtra("conditionsBean", bean);
                }

                setResult(100, intent);
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(getString(R.string.done));

        // Edit mode needs only conditionsBean. Add mode needs propertiesBean and recordsBean, and
        // propertiesBean must hold at least one item.
        propertiesBean = getIntent().getParcelableExtra("propertiesBean");//可执行的属性
        recordsBean = getIntent().getParcelableExtra("recordsBean");//设备
        conditionsBean = getIntent().getParcelableExtra("conditionsBean");

        adapter = new FooterLoadAdapter<SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean.ItemsBean>(context, R.layout.layout_item_checked) {
            @Override
            public void bindItems(ItemViewHolder holder, int i, List<SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean.ItemsBean> list) {
                SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean.ItemsBean itemsBean = list.get(i);
                TextView title = holder.getView(R.id.item_checked_tv);
                CheckBox checkBox = holder.getView(R.id.item_checked_cb);
                title.setText(itemsBean.getValName());
                checkBox.setChecked(isChecked(i));
                // Row and checkbox clicks both store the value's key and make it the only
                // selection; forcing the box checked means tapping the selected row cannot clear
                // it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionArg = itemsBean.getKey();
                        checkBox.setChecked(true);
                        selectOnly(i);
                    }
                });
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionArg = itemsBean.getKey();
                        checkBox.setChecked(true);
                        selectOnly(i);
                    }
                });
            }
        };
        function_rcy.setLayoutManager(new LinearLayoutManager(this));
        function_rcy.setAdapter(adapter);

        if (conditionsBean != null) {//编辑
            center_tv.setText(conditionsBean.getExecuteTargetProperty().getName());
            // Items and the current argument and code are loaded only when the stored action code
            // matches the stored property's code; otherwise the list stays empty and the loop
            // below finds nothing.
            if (conditionsBean.getTargetActionCode().equals(conditionsBean.getExecuteTargetProperty().getCode())) {
                adapter.setItems(conditionsBean.getExecuteTargetProperty().getItems());
                actionArg = conditionsBean.getTargetActionArg();
                actionCode = conditionsBean.getTargetActionCode();
            }
            // Checks the row whose key equals the saved argument; the loop does not break, so the
            // last matching row wins.
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i).getKey().equals(conditionsBean.getTargetActionArg())) {
                    adapter.checkOnly(i);
                    adapter.notifyDataSetChanged();
                }
            }
        }else{//ADD
            // Add mode preselects the first value, so done has an argument even if the user never
            // taps a row.
            center_tv.setText(propertiesBean.getName());
            adapter.setItems(propertiesBean.getItems());
            adapter.checkOnly(0);
            actionArg = propertiesBean.getItems().get(0).getKey();
            actionCode = propertiesBean.getCode();
        }
    }
}
