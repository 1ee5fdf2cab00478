/*
 * Shows the devices attached to one gateway as a three-column grid, with pull-to-refresh and paged
 * load-more. initView reads the gateway code and name from the launching intent and builds the
 * adapter, while initData fires the first page request and registers the refresh and load-more
 * listeners. Both request paths call loadHomeDevices on the shared view model with the inherited
 * houseId, the gateway code and a page size of 24. Both hand their results to showRecords, which
 * either replaces or appends the adapter's items. The page field is the paging state the two paths
 * share.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ImageLoader;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 网关详情
 */
public class GatewayAc extends BaseAc {

    @BindView(R.id.gateway_rcy)
    public RecyclerView gateway_rcy;
    @BindView(R.id.gateway_refresh)
    public SmartRefreshLayout gateway_refresh;
    @BindView(R.id.center_tv)
    public TextView center_tv;

    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> deviceAdapter;
    public String gatewayCode;
    /**
     * Only properties whose code is in this list add to a card's value line; any other code, OnOff
     * included, is left out of it.
     */
    public List<String> propertyCodes = Arrays.asList("Temperature", "Brightness", "ColorTemperature", "Mode", "WindSpeed");
    /**
     * Replaced with a new list for every bound item, so it only holds the values of the card being
     * bound at that moment.
     */
    public List<String> valueList;
    public SmartHomeViewModel gatewayViewModel;
    /**
     * Next page for load-more to request. The first load always asks for page 1, so this starts at
     * 2, grows by one on each successful load-more and goes back to 2 after a successful refresh.
     * Example: the initial load gets page 1, then two load-mores fetch pages 2 and 3 and leave
     * this at 4.
     */
    public int page = 2;

    @OnClick({R.id.titlebar_back_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // The first load is not a refresh, so a failure here touches no refresh state and leaves
        // the list as it was.
        loadData(false);

        gateway_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshHandler) {
                loadData(true);
            }
        });

        gateway_refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshHandler) {
                // Requests the page held in page; an error leaves that field unchanged, so the
                // next pull asks for the same page again.
                gatewayViewModel.loadHomeDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        refreshHandler.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(BaseDataBean<HomeDeviceBean> roomListBeanBaseDataBean) {
                        // Advanced before showRecords runs, so a page that comes back empty still
                        // moves the counter on.
                        page++;
                        refreshHandler.finishLoadMore(true);
                        showRecords(roomListBeanBaseDataBean.getData(),true);
                    }
                }, houseId, gatewayCode,null, 24, page);
            }
        });
    }

    @Override
    public void initView() {

        // A missing extra gives null, and that null is passed through as the gateway code of every
        // request.
        gatewayCode = getIntent().getStringExtra("gatewayCode");
        String gatewayName = getIntent().getStringExtra("gatewayName");

        center_tv.setText(gatewayName);

        (deviceAdapter = new FooterLoadAdapter<HomeDeviceBean.RecordsBean>(this, R.layout.adapter_floor_device_item) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean> itemList) {
                HomeDeviceBean.RecordsBean item = itemList.get(position);

                ImageView device_icon = holder.getView(R.id.device_icon);
                ImageView device_state_iv = holder.getView(R.id.device_state_iv);
                TextView device_name_tv = holder.getView(R.id.device_name_tv);
                TextView room_name_tv = holder.getView(R.id.room_name_tv);
                TextView value_tv = holder.getView(R.id.value_tv);
                LinearLayout state_ll = holder.getView(R.id.state_ll);
                RelativeLayout device_state_rl = holder.getView(R.id.device_state_rl);

                // The state overlay stays hidden on this screen, whatever properties the device
                // has.
                device_state_rl.setVisibility(View.GONE);

                ImageLoader.load(GatewayAc.this.context,item.getIcon(),device_icon);
                device_name_tv.setText(item.getName());

                room_name_tv.setText(item.getHouseRoomName());

                valueList = new ArrayList<>();
                value_tv.setVisibility(View.GONE);

                // A card whose properties are null or empty keeps the hidden value line set just
                // above.
                if (item.getProperties() != null && item.getProperties().size() > 0){

                    for (HomeDeviceBean.RecordsBean.PropertiesBean bean : item.getProperties()){

                        // A property counts only when its code is listed in propertyCodes and its
                        // disabled flag is exactly 0.
                        if (propertyCodes.contains(bean.getCode()) && bean.getDisabled() == 0){
                            //可见
                            if (bean.getDataType().equals("Enum")){

                                // Enum values are shown by label: every item whose key equals the
                                // current value adds its valName, so duplicate keys add duplicate
                                // labels.
                                for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean data : bean.getItems()){
                                    if (data.getKey().equals(bean.getVal())){
                                        valueList.add(data.getValName());
                                    }
                                }
                            }else {
                                // Other types need both a value and a unit, which are concatenated
                                // with no separator, e.g. value 26 and unit °C give 26°C.
                                if (bean.getVal() != null && bean.getUnit() != null){
                                    valueList.add(bean.getVal() + bean.getUnit());
                                }
                            }
                        }

                        // Runs after each property, so once the loop ends the text holds every
                        // qualifying value joined with |, e.g. 26°C and a mode label Cool give
                        // 26°C|Cool.
                        if (valueList.size() > 0){
                            value_tv.setVisibility(View.VISIBLE);
                            value_tv.setText(valueList.stream().map(String::valueOf).collect(Collectors.joining("|")));
                        }else {
                            value_tv.setVisibility(View.GONE);
                        }

                        if (bean.getCode().equals("OnOff")){
                            for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean data : bean.getItems()){
                                if (bean.getVal() != null && bean.getVal().equals(data.getKey())){
                                    data.getVal();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }).setEmptyLayoutRes(R.layout.recycler_empty_item);

        // Three device cards per row.
        gateway_rcy.setLayoutManager(new GridLayoutManager(this, 3));
        gateway_rcy.setAdapter(deviceAdapter);

        gateway_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        gateway_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        gateway_refresh.setEnableRefresh(true);
        gateway_refresh.setEnableLoadMore(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_gateway;
    }

    @Override
    public ViewModel initViewModel() {
        // Kept in a field because loadData and the load-more listener both call it, so it has to
        // be set before initData runs.
        gatewayViewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return gatewayViewModel;
    }

    /**
     * Always fetches page 1. When isRefresh is true it also ends the pull-to-refresh animation
     * with the outcome; on success it first resets paging and clears the no-more-data state, and
     * only then is the list replaced.
     */
    public final void loadData(boolean isRefresh) {
        gatewayViewModel.loadHomeDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onError(Throwable throwable) {
                if (isRefresh){
                    gateway_refresh.finishRefresh(false);
                }

            }

            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> roomListBeanBaseDataBean) {
                if (isRefresh){
                    page = 2;
                    // Clears an earlier no-more-data flag so load-more works again after a
                    // refresh.
                    gateway_refresh.resetNoMoreData();
                    gateway_refresh.finishRefresh(true);
                }
                // Page 1 replaces the whole list instead of appending to it.
                showRecords(roomListBeanBaseDataBean.getData(),false);
            }
        }, houseId, gatewayCode, null,24, 1);
    }

    /**
     * Chooses between replacing and appending by isLoadMore. A null bean, null records or an empty
     * list leave the adapter unchanged. A non-empty page marked last also turns off further
     * load-more through setNoMoreData.
     */
    public final void showRecords(HomeDeviceBean bean,boolean isLoadMore) {
        if (bean != null && bean.getRecords() != null) {
            //展示列表
            if (bean.getRecords().size() > 0) {
                if (bean.isLast()){
                    gateway_refresh.setNoMoreData(true);
                }

                if (isLoadMore){
                    deviceAdapter.addAll(bean.getRecords());
                }else {
                    deviceAdapter.setItems(bean.getRecords());
                }
            }
        }
    }
}
