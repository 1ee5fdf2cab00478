/*
 * Shows a list of places, each row with an image resource and a place name; tapping a row opens
 * MonitorDetailAc. initView builds the adapter and attaches it to the RecyclerView, but the list
 * it adds is created empty, so the screen starts with no rows. initViewModel returns null and
 * initData does nothing.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.TestContentVBean;
import com.priralia.onlink.view.activity.base.BaseAc;

import com.bumptech.glide.Glide;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class HomeMonitorAc extends BaseAc {


    @BindView(R.id.monitor_rcy)
    public RecyclerView monitor_rcy;
    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;

    public FooterLoadAdapter<TestContentVBean> placeAdapter;

    @OnClick({R.id.back_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        title_center_tv.setText("家庭监控");
        // Each row loads getResID through Glide into the cover image and shows getPlace as text.
        placeAdapter = new FooterLoadAdapter<TestContentVBean>(this, R.layout.item_monitor_place_list) {
            @Override
            public void bindItems(ItemViewHolder itemHolder, int position, List<TestContentVBean> items) {
                TestContentVBean item = items.get(position);
                ImageView icon_iv = itemHolder.getView(R.id.cover_iv);
                TextView place_tv = itemHolder.getView(R.id.place_tv);
                Glide.with(HomeMonitorAc.this.context).load(item.getResID()).into(icon_iv);
                place_tv.setText(item.getPlace());
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No extras are passed, so every row opens the detail screen the same way.
                        ActivityNavigator.start(HomeMonitorAc.this.context, MonitorDetailAc.class);
                    }
                });
            }
        };
        monitor_rcy.setLayoutManager(new LinearLayoutManager(this));
        monitor_rcy.setAdapter(placeAdapter);
        // beans is empty when passed to addAll, so no rows are added here.
        ArrayList<TestContentVBean> beans = new ArrayList<>();
        placeAdapter.addAll(beans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_monitor;
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }
}
