/*
 * Shows the devices of houseId in a pull-to-refresh list that a host ChooseDeviceAc picks from.
 * loadData fetches page 1 with size 10 and replaces the rows. Load-more asks the view model for
 * the current page and passes the reply to DeviceListCallback; nextPage and getAdapter expose the
 * counter and adapter to code outside the fragment. The first load's reply and the listeners set
 * in initView use the adapter and refresh layout that initData sets up.
 */
package com.priralia.onlink.view.fragment.scene;

import android.widget.ImageView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.scene.ChooseDeviceAc;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.util.ImageLoader;
import app.base.vm.ViewModelHelper;
import app.scene.callback.DeviceListCallback;
import app.viewmodel.HouseViewModel;

/**
 * Device list of ChooseDeviceAc: the house's devices in pages of 10 (getGateways lists the
 * gateways, for ChooseGatewayAc); tapping one hands it to the host screen.
 */
public class DeviceListFg extends BaseFragment {

    @BindView(R.id.device_rcy)
    public RecyclerView device_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    public HouseViewModel viewModel;
    /**
     * Holds the records of every page loaded so far; the first load or a refresh replaces them
     * with page 1.
     */
    public BaseQuickAdapter<HomeDeviceBean.RecordsBean, BaseViewHolder> adapter;

    // next page to request when loading more; the first page comes from loadData
    public int page = 2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    public ViewModel createViewModel() {
        return viewModel = ViewModelHelper.getActivityViewModel(getActivity(), HouseViewModel.class);
    }

    @Override
    public void initData() {
        adapter = new BaseQuickAdapter<HomeDeviceBean.RecordsBean, BaseViewHolder>(R.layout.item_choose_device) {
            @Override
            public void convert(BaseViewHolder holder, HomeDeviceBean.RecordsBean bean) {
                ImageLoader.load(context, bean.getIcon(), (ImageView) holder.getView(R.id.device_icon));
                holder.setText(R.id.device_name, bean.getName());
                // The place line reads the floor name, a slash, then the room name.
                holder.setText(R.id.device_place, bean.getHouseFloorName() + "/" + bean.getHouseRoomName());
            }
        };
        // The host activity must be a ChooseDeviceAc or the cast fails on tap; the record is taken
        // by position from the adapter's current data.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                ((ChooseDeviceAc) getActivity()).chooseDevice(adapter.getData().get(position)));
        device_rcy.setLayoutManager(new LinearLayoutManager(context));
        device_rcy.setAdapter(adapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    @Override
    public void initView() {
        loadData(false);
        // Pull-to-refresh reuses loadData with isRefresh true, so the header is closed and paging
        // restarts when the reply arrives.
        refresh.setOnRefreshListener(refreshLayout -> loadData(true));
        // DeviceListCallback advances page and appends the records.
        refresh.setOnLoadMoreListener(refreshLayout -> viewModel.getHouseDevices(new DeviceListCallback(this), houseId, null, null, 10, page));
    }

    /**
     * Always requests page 1; a pull-to-refresh also restarts paging at page 2.
     */
    public final void loadData(boolean isRefresh) {
        viewModel.getHouseDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onError(Throwable e) {
                // Only the refresh header needs closing; a failed first load leaves the list as it
                // was and reports nothing.
                if (isRefresh) refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> bean) {
                if (isRefresh) {
                    // Page 1 has just been fetched, so the next load-more asks for page 2;
                    // resetting no-more-data lets the footer load again after an earlier last
                    // page.
                    page = 2;
                    refresh.resetNoMoreData();
                    refresh.finishRefresh(true);
                }
                // A reply with another code or no data leaves the rows unchanged, although a
                // refresh has already been marked successful above.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    // The server's last flag, not the record count, stops load-more until the next
                    // refresh resets it.
                    if (bean.getData().isLast()) {
                        refresh.setNoMoreData(true);
                    }
                    adapter.setList(bean.getData().getRecords());
                }
            }
        }, houseId, null, null, 10, 1);
    }

    /**
     * Advances the load-more page by one; e.g. from 2 to 3, so with pages of 10 the next load-more
     * asks for records 21 to 30.
     */
    public static void nextPage(DeviceListFg fg) {
        fg.page++;
    }

    public static BaseQuickAdapter<HomeDeviceBean.RecordsBean, BaseViewHolder> getAdapter(DeviceListFg fg) {
        return fg.adapter;
    }
}
