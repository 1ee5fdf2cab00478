/*
 * Shows a paged log for one device. loadRecords requests page 1 with 20 records and replaces the
 * list. Load more requests page pageIndex through a DetailRecordCallback that is given this
 * activity. The static getAdapter and getAndIncrementPageIndex expose the adapter and the page
 * counter to code outside the class. A successful refresh sets pageIndex back to 2 and clears the
 * no-more-data state.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceLogBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.home.callback.DetailRecordCallback;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

/**
 * 设备记录列表
 */
public class DetailRecordAc extends BaseAc {

    @BindView(R.id.record_rcy)
    public RecyclerView record_rcy;
    @BindView(R.id.record_refresh)
    public SmartRefreshLayout record_refresh;
    @BindView(R.id.center_tv)
    public TextView center_tv;

    public String deviceId;
    public FooterLoadAdapter<DeviceLogBean.RecordsBean> adapter;
    /**
     * The next page for load more. Page 1 always comes from loadRecords, so the counter starts at
     * 2.
     */
    public int pageIndex = 2;
    public SmartHomeViewModel viewModel;

    @OnClick({R.id.back_ll})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        deviceId = getIntent().getStringExtra("deviceId");
        center_tv.setText(R.string.recordList);

        adapter = new FooterLoadAdapter<DeviceLogBean.RecordsBean>(this, R.layout.item_record) {
            @Override
            public void bindItems(ItemViewHolder itemViewHolder, int position, List<DeviceLogBean.RecordsBean> list) {
                DeviceLogBean.RecordsBean itemResponse = list.get(position);
                TextView detail_tv = itemViewHolder.getView(R.id.detail_tv);
                TextView time_tv = itemViewHolder.getView(R.id.time_tv);
                detail_tv.setText(itemResponse.getDetail());
                time_tv.setText(itemResponse.getCreatedAt());
                itemViewHolder.itemView.setOnClickListener(v -> {
                    // A tap switches between 3 lines and 1 line. Any other value, such as the
                    // layout's default, goes to 3 first.
                    detail_tv.setMaxLines(detail_tv.getMaxLines() == 3 ? 1 : 3);
                });
            }
        };
        record_rcy.setLayoutManager(new LinearLayoutManager(this));
        record_rcy.setAdapter(adapter);

        record_refresh.setRefreshHeader(new ClassicsHeader(this));
        record_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        record_refresh.setEnableRefresh(true);
        record_refresh.setEnableLoadMore(true);
        record_refresh.setOnRefreshListener(refreshLayout -> loadRecords(true));
        record_refresh.setOnLoadMoreListener(refreshLayout -> {
            // pageIndex is read here but not advanced. The same page is requested again until
            // getAndIncrementPageIndex is called.
            viewModel.loadDeviceLogs(new DetailRecordCallback(DetailRecordAc.this), houseId, deviceId, 20, pageIndex);
        });
    }

    @Override
    public void initData() {
        loadRecords(false);
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    public final void loadRecords(boolean refreshFlag) {
        viewModel.loadDeviceLogs(new Callback<BaseDataBean<DeviceLogBean>>() {
            @Override
            public void onError(Throwable throwable) {
                if (refreshFlag) {
                    record_refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<DeviceLogBean> response) {
                if (refreshFlag) {
                    // After a refresh the list holds page 1 again, so the next load more must ask
                    // for page 2.
                    pageIndex = 2;
                    record_refresh.finishRefresh(true);
                    record_refresh.resetNoMoreData();
                }
                // Only code 200 replaces the items. Any other code keeps the current list.
                if (response.getCode() == 200) {
                    adapter.setItems(response.getData().getRecords());
                }
            }
        }, houseId, deviceId, 20, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_record;
    }

    public static FooterLoadAdapter<DeviceLogBean.RecordsBean> getAdapter(DetailRecordAc ac) {
        return ac.adapter;
    }

    /**
     * Returns the current page, then adds one. If it returns 2, the next load more asks for 3.
     */
    public static int getAndIncrementPageIndex(DetailRecordAc ac) {
        return ac.pageIndex++;
    }
}
