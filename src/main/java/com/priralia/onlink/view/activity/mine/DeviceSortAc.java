/*
 * Screen for reordering the devices of one floor and room by dragging, then saving the new order.
 * initView reads the floor and room and sets up a draggable list with pull-to-refresh and
 * load-more. loadDevices fetches page 1 into the adapter and copies it into records as the
 * starting order. On save, each position where the adapter's item id differs from the snapshot's
 * produces a FloorSortJson, and only a changed order is sent to the server. Static accessors give
 * outside callbacks access to the adapter, records, context and page index.
 */
package com.priralia.onlink.view.activity.mine;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.json.FloorSortJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.DeviceAdapter;
import app.base.http.Callback;
import app.ui.mine.callback.DeviceSortCallback;
import app.base.util.CustomToast;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceSortAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.area_tv)
    public TextView area_tv;
    @BindView(R.id.sort_rcy)
    public RecyclerView sort_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    public DeviceAdapter adapter;
    public String floorId;
    public String roomId;
    public String roomName;
    public String floorName;

    //页数索引 刷新1 所以加载从2开始
    public int pageIndex = 2;

    //模型层
    public HouseViewModel viewModel;
    /**
     * Snapshot of the order at load time. It is kept as a separate list so that dragging in the
     * adapter does not reorder it.
     */
    public List<HomeDeviceBean.RecordsBean> records = new ArrayList<>();//服务端回传数据列表


    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this,HouseViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sort_device;
    }

    @Override
    public void initData() {
        loadDevices(false);
        //刷新监听
        refresh.setOnRefreshListener((r -> {
            loadDevices(true);
        }));
        //加载监听
        refresh.setOnLoadMoreListener(r -> {
            // Load-more asks for pageIndex with a page size of 15; the index is not advanced here,
            // and the result goes to DeviceSortCallback built with this activity.
            viewModel.getHouseDevices(new DeviceSortCallback(this),houseId,floorId,roomId,15,pageIndex);
        });
    }

    @OnClick({R.id.back_iv, R.id.right_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                List<FloorSortJson> sortItems = new ArrayList<>();
                boolean isChanged = false;
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    List<HomeDeviceBean.RecordsBean> newItems = adapter.getData();
                    for (int i = 0; i < newItems.size(); i++) {
                        if (!Objects.isNull(newItems.get(i))) {
                            // Positions are compared one by one against the snapshot, so records
                            // must be at least as long as the adapter's data.
                            if (!Objects.equals(newItems.get(i).getId(), records.get(i).getId())) {
                                // The item now at position i takes the sort number that position
                                // had before. For example, records [A sort 1, B sort 2] dragged to
                                // [B, A] give (B, 1) and (A, 2).
                                sortItems.add(new FloorSortJson(adapter.getData().get(i).getId(), records.get(i).getSortNo()));
                                isChanged = true;
                            }
                        }
                    }
                }
                // Nothing is sent when no id moved; the user only sees a no-change message.
                if (isChanged) {
                    viewModel.sortDevices(new Callback<BaseDataBean<String>>() {
                        @Override
                        public void onSuccess(BaseDataBean<String> stringBaseDataBean) {
                            // The screen closes only when the server returns code 200; other codes
                            // and errors leave it open and silent.
                            if (stringBaseDataBean.getCode() == 200) {
                                CustomToast.showText(getActivityContext(DeviceSortAc.this), getString(R.string.sort_success));
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }, houseId, sortItems);
                } else {
                    CustomToast.showText(context, getString(R.string.no_swap));
                }
                break;
        }
    }

    @Override
    public void initView() {
        floorId = getIntent().getStringExtra("floorId");
        roomId = getIntent().getStringExtra("roomId");
        floorName=getIntent().getStringExtra("floorName");
        roomName=getIntent().getStringExtra("roomName");
        // The area label is shown as "floor/room" using the names from the intent.
        area_tv.setText(getString(R.string.area)+":"+floorName+"/"+roomName);
        center_tv.setText(getString(R.string.default_sort));
        right_tv.setText(getString(R.string.save));
        right_tv.setVisibility(View.VISIBLE);
        adapter = new DeviceAdapter(this);
        sort_rcy.setLayoutManager(new LinearLayoutManager(this));
        sort_rcy.setAdapter(adapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        // Dragging is turned on through the adapter's draggable module; the listener below only
        // adds visual feedback.
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(48);
        //拖拽监听
        adapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                final int startColor = Color.rgb(245, 245, 245);
                final int endColor = Color.rgb(255, 255, 255);
                // ValueAnimator.ofArgb exists only from Lollipop on, so older devices skip the
                // fade.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(animation -> holder.itemView.setBackgroundColor(((int) animation.getAnimatedValue())));
                    v.setDuration(300L);
                    v.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        });
    }

    /**
     * Always requests page 1 with 15 items; b is true only for a pull-to-refresh, and it controls
     * the refresh indicator and the paging reset.
     */
    public void loadDevices(boolean b) {
        viewModel.getHouseDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> homeDeviceBeanBaseDataBean) {
                if (b) {
                    refresh.finishRefresh(true);
                    // After a refresh, load-more starts again from page 2, and any earlier
                    // no-more-data state is cleared.
                    pageIndex = 2;
                    refresh.resetNoMoreData();
                }
                if (homeDeviceBeanBaseDataBean.getCode() == 200) {
                    // A code-200 response replaces the adapter's list and rebuilds the snapshot in
                    // the same order, which gives the baseline for the save comparison.
                    getAdapter(DeviceSortAc.this).setList(homeDeviceBeanBaseDataBean.getData().getRecords());
                    getRecords(DeviceSortAc.this).clear();
                    for (int i = 0; i < homeDeviceBeanBaseDataBean.getData().getRecords().size(); i++) {
                        getRecords(DeviceSortAc.this).add(homeDeviceBeanBaseDataBean.getData().getRecords().get(i));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed first load leaves the UI unchanged; only a refresh needs its indicator
                // stopped.
                if (b) {
                    refresh.finishRefresh(false);
                }
            }
        }, houseId, floorId, roomId, 15, 1);
    }

    public static Context getActivityContext(DeviceSortAc deviceSortAc) {
        return deviceSortAc.context;
    }

    public static int setPageIndex(DeviceSortAc deviceSortAc, int i) {
        return deviceSortAc.pageIndex = i;
    }


    /**
     * Post-increment returns the old value: with pageIndex 2 it returns 2 and leaves 3.
     */
    public static int nextPageIndex(DeviceSortAc sortAc) {
        return sortAc.pageIndex++;
    }

    public static DeviceAdapter getAdapter(DeviceSortAc sortAc) {
        return sortAc.adapter;
    }

    /**
     * Returns the snapshot list itself, not a copy, so changes made by callers change records.
     */
    public static List getRecords(DeviceSortAc deviceSortAc) {
        return deviceSortAc.records;
    }
}
