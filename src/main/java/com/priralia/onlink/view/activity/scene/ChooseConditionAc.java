/*
 * Lists the condition types an automation can use. Tapping one opens the matching picker for
 * result with request code 102: a numeric picker, a detail list or a device picker. The list is a
 * fixed set of eight labels, filled after the adapter is created. Because the row's position and
 * not its text decides where a tap goes, the order in populateItems must match the cases in
 * launchConditionPage.
 */
package com.priralia.onlink.view.activity.scene;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.recycler.TextItemAdapter;
import app.base.util.ActivityNavigator;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.base.BaseAc;

import java.util.ArrayList;
import java.util.List;

public class ChooseConditionAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView title_center_tv;
    @BindView(R.id.choose_type_rcy)
    public RecyclerView choose_type_rcy;

    /**
     * Backing list for the rows. populateItems appends to it, so calling that method a second time
     * would add every row again.
     */
    public List<String> items = new ArrayList<>();

    public TextItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.choose_condition_layout;
    }

    @Override
    public void initView() {
        title_center_tv.setText(R.string.choose_condition);
        choose_type_rcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextItemAdapter(items);
        adapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(48);
        choose_type_rcy.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the label at the tapped position from the adapter's current data and passes
            // both on. For example, a tap on the first row calls launchConditionPage(0, first
            // label), which opens ChooseTemperatureAc with targetActionCode Temperature.
            String item=((TextItemAdapter)adapter).getData().get(position);
            launchConditionPage(position,item);
        });
        // Must run after the adapter is created, because populateItems hands the list to it;
        // calling it earlier would throw a NullPointerException on adapter.
        populateItems();
    }

    public final void populateItems() {
        items.add("\u6e29\u5ea6");
        items.add("\u6e7f\u5ea6");
        items.add("\u5929\u6c14");
        items.add("PM2.5");
        items.add("\u7a7a\u6c14\u8d28\u91cf");
        items.add("\u65e5\u843d\u65e5\u51fa");
        items.add("\u98ce\u901f");
        items.add("\u8bbe\u5907");
        // Hands the filled list to the adapter so the eight rows appear; until this call the
        // adapter was built on the empty list.
        adapter.setNewInstance(items);
    }

    @OnClick({R.id.back_view})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

    /**
     * Passes the row text as "name" and a fixed targetActionCode; Temperature and WindSpeed use
     * the numeric picker, the device row the device picker, the others the detail list.
     */
    public final void launchConditionPage(int position,String name){
        Bundle bundle=new Bundle();
        bundle.putString("name",name);
        // Positions 0 to 7 follow the order in populateItems. Any other position matches no case,
        // so no screen is started.
        switch (position){
            case 0:
                bundle.putString("targetActionCode","Temperature");
                ActivityNavigator.startForResult(this, ChooseTemperatureAc.class, bundle, 102);
                break;
            case 1:
                bundle.putString("targetActionCode","Humidity");
                ActivityNavigator.startForResult(this, ChooseConditionDetailAc.class, bundle, 102);
                break;
            case 2:
                bundle.putString("targetActionCode","Weather");
                ActivityNavigator.startForResult(this, ChooseConditionDetailAc.class, bundle, 102);
                break;
            case 3:
                bundle.putString("targetActionCode","Pm2.5");
                ActivityNavigator.startForResult(this, ChooseConditionDetailAc.class, bundle, 102);
                break;
            case 4:
                bundle.putString("targetActionCode","AirQuality");
                ActivityNavigator.startForResult(this, ChooseConditionDetailAc.class, bundle, 102);
                break;
            case 5:
                bundle.putString("targetActionCode","SunriseSunset");
                ActivityNavigator.startForResult(this, ChooseConditionDetailAc.class, bundle, 102);
                break;
            case 6:
                bundle.putString("targetActionCode","WindSpeed");
                ActivityNavigator.startForResult(this, ChooseTemperatureAc.class, bundle, 102);
                break;
            case 7:
                // The device row picks an automation condition from one of the house's devices.
                bundle.putString("dataTag", "smart");
                // These are the same dataTag and acTag extras that ChooseActionAc forwards to the
                // device picker, here fixed to smart and condition.
                bundle.putString("acTag", "condition");
                ActivityNavigator.startForResult(this, ChooseDeviceAc.class, bundle, 102);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Nullable
    @Override
    public ViewModel initViewModel() {
        return null;
    }
}
