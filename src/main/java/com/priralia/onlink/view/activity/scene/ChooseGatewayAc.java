/*
 * Shows the current house's gateways in a pull-to-refresh list and finishes with the tapped
 * gateway's code. initData loads page 1 through loadData. A pull-down reloads page 1 and resets
 * paging, and a pull-up asks the view model for page, which nextPageNum moves forward. houseId is
 * inherited from BaseAc and goes into every request. viewModel is set only in initViewModel, and
 * both loadData and the load-more listener dereference it.
 */
package com.priralia.onlink.view.activity.scene;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.util.ImageLoader;
import app.base.vm.ViewModelHelper;
import app.scene.listener.ChooseGatewayCallback;
import app.viewmodel.AutomationViewModel;

/**
 * Gateway picker of a local scene: lists the house's gateways in pages of 10 and returns the
 * chosen one's code as "gatewayCode" with result code 100.
 */
public class ChooseGatewayAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.gateway_rcy)
    public RecyclerView gateway_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    public AutomationViewModel viewModel;
    /**
     * Each row shows the gateway's icon and name, and its code in the slot that a device list
     * would use for the place.
     */
    public BaseQuickAdapter<HomeDeviceBean.RecordsBean, BaseViewHolder> deviceAdapter;

    // next page to request when loading more; the first page comes from loadData
    public int page = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_gateway;
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.choose_local_gateway));
        deviceAdapter = new BaseQuickAdapter<HomeDeviceBean.RecordsBean, BaseViewHolder>(R.layout.item_choose_device) {
            @Override
            public void convert(BaseViewHolder holder, HomeDeviceBean.RecordsBean bean) {
                ImageLoader.load(context, bean.getIcon(), (ImageView) holder.getView(R.id.device_icon));
                holder.setText(R.id.device_name, bean.getName());
                holder.setText(R.id.device_place, bean.getCode());
            }
        };
        // position indexes the adapter's current data, so after a refresh a tap returns the record
        // now shown in that row.
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("gatewayCode", deviceAdapter.getData().get(position).getCode());
            setResult(100, intent);
            finish();
        });
        gateway_rcy.setLayoutManager(new LinearLayoutManager(this));
        gateway_rcy.setAdapter(deviceAdapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        // A refresh reloads page 1 only. page is reset only on a successful response, so a failed
        // refresh leaves paging where it was.
        refresh.setOnRefreshListener(refreshLayout -> loadData(true));
        // ChooseGatewayCallback advances page and appends the records.
        refresh.setOnLoadMoreListener(refreshLayout -> viewModel.getGateways(new ChooseGatewayCallback(this), houseId, 10, page));
    }

    @Override
    public void initData() {
        // false here means there is no refresh spinner to stop and page keeps its starting value
        // of 2.
        loadData(false);
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, AutomationViewModel.class);
        return viewModel;
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Always requests page 1; a pull-to-refresh also restarts paging at page 2.
     */
    public final void loadData(boolean isRefresh) {
        viewModel.getGateways(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onError(Throwable e) {
                // Only a pull-to-refresh has a spinner to stop; a failed first load leaves the
                // list empty and shows no message.
                if (isRefresh) refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> bean) {
                if (isRefresh) {
                    // Page 1 was just reloaded, so the next load-more must ask for page 2. For
                    // example, after pages 1 to 3 page is 4, and a refresh brings it back to 2.
                    page = 2;
                    // Re-enables load-more in case an earlier response had already marked the last
                    // page.
                    refresh.resetNoMoreData();
                    refresh.finishRefresh(true);
                }
                // When the code is not 200 or there is no data, the current list is kept; on a
                // refresh the spinner has already been finished as a success.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    if (bean.getData().isLast()) {
                        refresh.setNoMoreData(true);
                    }
                    // setList replaces every row, so a refresh drops any pages appended by
                    // load-more.
                    deviceAdapter.setList(bean.getData().getRecords());
                }
            }
        }, houseId, 10, 1);
    }

    /**
     * Adds one to the next page to request; for example, after page 2 arrives, page becomes 3. It
     * is static and takes the activity as an argument, so code outside the activity can call it.
     */
    public static void nextPageNum(ChooseGatewayAc ac) {
        ac.page++;
    }
}
