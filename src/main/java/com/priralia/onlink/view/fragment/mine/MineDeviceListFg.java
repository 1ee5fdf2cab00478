/*
 * Shows one house's devices of a single category in a three-column grid that pages through the
 * device search. initView loads page 1 and wires pull-to-refresh and load-more to the refresh
 * layout. Refresh reloads page 1 and also asks for a device-state sync. Load-more asks for page
 * pageNum, and its callbacks reach back through the static helpers incrementPageNum and
 * applyRecords. Page 1 answers, the page counter and the footer's no-more state are shared by
 * loadDevices, showDevices and those helpers. The listeners use the view models set in
 * createViewModel and the adapter built in initData.
 */
package com.priralia.onlink.view.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.home.DeviceSetAc;
import com.priralia.onlink.view.activity.mine.SearchDeviceAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.ui.BaseFragment;
import app.base.util.ActivityNavigator;
import app.base.util.ImageLoader;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;
import app.viewmodel.SmartHomeViewModel;
import mine.MineDeviceListCallback;
import mine.MineDeviceListNoopCallback;

import java.util.List;

/**
 * One device category of DeviceManageAc (nodeType 1 lighting, 2 curtain, 3 scene, 4 electrical),
 * 24 devices a page (the device search with an empty name). A device opens its settings; search_ll
 * opens SearchDeviceAc on this category.
 */
public class MineDeviceListFg extends BaseFragment {

    @BindView(R.id.device_rcy)
    public RecyclerView device_rcy;
    @BindView(R.id.device_refresh)
    public SmartRefreshLayout refresh;

    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> adapter;
    public HouseViewModel viewModel;
    public SmartHomeViewModel smartHomeViewModel;
    public HomeDetailBean homeDetail;
    /**
     * The category; it goes to every searchDevices call and to SearchDeviceAc.
     */
    public int nodeType;
    /**
     * Page 1 comes from loadDevices, so load-more starts at page 2; a refresh sets it back to 2.
     */
    public int pageNum = 2;

    /**
     * The no-argument constructor the system uses when it makes the fragment again; the fields are
     * then filled in onCreate from the arguments.
     */
    public MineDeviceListFg() {
    }

    /**
     * The house and category are kept in the arguments as well as in the fields, so they outlive a
     * re-creation.
     */
    public MineDeviceListFg(HomeDetailBean homeDetail, int nodeType) {
        this.homeDetail = homeDetail;
        this.nodeType = nodeType;
        Bundle args = new Bundle();
        args.putParcelable("homeDetail", homeDetail);
        args.putInt("nodeType", nodeType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        homeDetail = requireArguments().getParcelable("homeDetail");
        nodeType = requireArguments().getInt("nodeType");
    }

    @OnClick({R.id.search_ll})
    public void OnClick(View view) {
        // search_ll is the only view bound here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.search_ll:
                Bundle bundle = new Bundle();
                bundle.putInt("nodeType", nodeType);
                // The house goes under the key homeDetailBean, not the homeDetail key this
                // fragment uses for its own arguments.
                bundle.putParcelable("homeDetailBean", homeDetail);
                ActivityNavigator.startWithBundle(context, SearchDeviceAc.class, bundle);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_device_list;
    }

    @Override
    public void initView() {
        // The first page loads as soon as the views are bound. It is not a refresh, so it neither
        // resets paging nor ends a refresh animation.
        loadDevices(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            loadDevices(true);
            // Asks the server to sync the device states; the answer is not used.
            smartHomeViewModel.syncDeviceStates(new MineDeviceListNoopCallback(this), homeDetail.getHouseId());
        });
        // pageNum is read when the listener fires, not when it is set up. After one load-more from
        // the start it has moved from 2 to 3, if the callback increments it.
        refresh.setOnLoadMoreListener(refreshLayout -> viewModel.searchDevices(new MineDeviceListCallback(this, refreshLayout),
                homeDetail.getHouseId(), nodeType, "", 24, pageNum));
    }

    @Override
    public ViewModel createViewModel() {
        // Both view models are made here; the house one is returned as the fragment's main model,
        // and the smart-home one is used only for the sync on refresh.
        smartHomeViewModel = ViewModelHelper.getViewModel(this, SmartHomeViewModel.class);
        viewModel = ViewModelHelper.getViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        (adapter = new FooterLoadAdapter<HomeDeviceBean.RecordsBean>(getContext(), R.layout.item_device) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean> items) {
                HomeDeviceBean.RecordsBean record = items.get(position);
                ImageView iv_device_icon = holder.getView(R.id.iv_device_icon);
                TextView tv_device_name = holder.getView(R.id.tv_device_name);
                TextView tv_room_name = holder.getView(R.id.tv_room_name);
                ImageLoader.load(context, record.getIcon(), iv_device_icon);
                tv_device_name.setText(record.getName());
                tv_room_name.setText(record.getHouseRoomName());
                // Each tile opens DeviceSetAc for that device, passing only its id.
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", record.getId());
                    ActivityNavigator.startWithBundle(context, DeviceSetAc.class, bundle);
                });
            }
        }).setEmptyLayoutRes(R.layout.layout_nodata_failed);
        // Three tiles a row; a page of 24 fills eight rows.
        device_rcy.setLayoutManager(new GridLayoutManager(getContext(), 3));
        device_rcy.setAdapter(adapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    /**
     * Always loads page 1 and replaces the list; isRefresh ends the pull-to-refresh and resets
     * paging.
     */
    public final void loadDevices(boolean isRefresh) {
        // The filters match load-more, so page 1 here and page N there come from the same result
        // set.
        viewModel.searchDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> data) {
                if (isRefresh) {
                    // Page 1 has just come back, so the next load-more must ask for page 2.
                    // resetNoMoreData turns load-more back on after an earlier last page turned it
                    // off.
                    pageNum = 2;
                    refresh.resetNoMoreData();
                    refresh.finishRefresh(true);
                }
                // false makes showDevices replace the list, so a refresh drops the pages added by
                // load-more.
                showDevices(data.getData(), false);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list stays as it was; only a refresh's animation is ended, this
                // time as failed.
                if (isRefresh) {
                    refresh.finishRefresh(false);
                }
            }
        }, homeDetail.getHouseId(), nodeType, "", 24, 1);
    }

    /**
     * A null page is ignored; the last page stops further load-more.
     */
    public final void showDevices(HomeDeviceBean datum, boolean isLoadMore) {
        if (datum != null) {
            // When page 1 is already the last one, load-more is switched off before any pull.
            if (datum.isLast()) {
                refresh.setNoMoreData(true);
            }
            if (isLoadMore) {
                // Load-more appends; e.g. pages 1 and 2 give 48 tiles.
                adapter.addAll(datum.getRecords());
            } else {
                adapter.setItems(datum.getRecords());
            }
        }
    }

    public static int incrementPageNum(MineDeviceListFg fg) {
        // Post-increment: it returns the page to ask for and moves the counter on, so with pageNum
        // 2 it returns 2 and leaves 3.
        return fg.pageNum++;
    }

    /**
     * Static bridge to showDevices for callbacks that hold only the fragment.
     */
    public static void applyRecords(MineDeviceListFg fg, HomeDeviceBean datum, boolean isLoadMore) {
        fg.showDevices(datum, isLoadMore);
    }
}
