/*
 * Lists the devices under one parent node in a three-column grid, with pull-to-refresh and paged
 * load-more. initView reads parentCode, parentName and parentNodeType from the launching intent,
 * picks a background image and builds the adapter. initData's requests and callbacks rely on that
 * parentCode and adapter. Every request asks for 24 records: refresh reloads page 1 and replaces
 * the list, while load-more requests pageNo and appends to it. showDevices is the one place where
 * results reach the adapter and where the no-more-data state is set.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ParentDeviceAc extends BaseAc {

    @BindView(R.id.parent_rcy)
    public RecyclerView parent_rcy;
    @BindView(R.id.parent_refresh)
    public SmartRefreshLayout parent_refresh;
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.device_bg)
    public ImageView device_bg;

    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> adapter;
    public int nodeType;
    public String parentCode;
    /**
     * Property codes whose values appear in a device's state line; any other code is skipped when
     * that line is built.
     */
    public List<String> propertyCodes = Arrays.asList("Temperature","Brightness","ColorTemperature","Mode","WindSpeed");
    /**
     * Scratch list that is reset for each bound item and filled with the display strings joined
     * into device_state.
     */
    public List<String> propertyValues;


    public SmartHomeViewModel viewModel;
    /**
     * Next page to request on load-more. It starts at 2 because loadDevices always fetches page 1.
     * Each successful load-more increments it and a successful refresh sets it back to 2. Example:
     * after page 1, two load-mores fetch pages 2 and 3 and leave pageNo at 4.
     */
    public int pageNo = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_device;
    }

    @Override
    public void initData() {
        // Fetches page 1 without driving the refresh header, since no refresh gesture is in
        // progress.
        loadDevices(false);
        parent_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshHandler) {
                loadDevices(true);
            }
        });
        parent_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshHandler) {
                // Uses the same arguments as loadDevices except for the page, which is pageNo.
                viewModel.loadHomeDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
                    @Override
                    public void onError(Throwable ex) {
                        // A failed load-more leaves pageNo unchanged, so the next attempt asks for
                        // the same page again.
                        refreshHandler.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(BaseDataBean<HomeDeviceBean> data) {
                        // pageNo advances before the data is checked, so a successful but empty
                        // page still moves on to the next number.
                        pageNo++;
                        refreshHandler.finishLoadMore(true);
                        showDevices(data.getData(),true);
                    }
                },houseId,null,parentCode,24,pageNo);
            }
        });
    }

    @Override
    public void initView() {
        parentCode = getIntent().getStringExtra("parentCode");
        center_tv.setText(getIntent().getStringExtra("parentName"));
        // nodeType defaults to 1 when the extra is missing; both 1 and any value outside 1..4 show
        // the room background.
        nodeType = getIntent().getIntExtra("parentNodeType",1);
        int imgId;
        switch (nodeType){
            case 1:
                imgId = R.drawable.bg_room_big;
                break;
             case 2:
                imgId = R.drawable.bg_group_big;
                break;
             case 3:
                imgId = R.drawable.bg_gateway_big;
                break;
            case 4:
                imgId = R.drawable.bg_device_big;
                break;

            default:
                imgId = R.drawable.bg_room_big;
                break;
        }

        com.bumptech.glide.Glide.with(this).load(imgId).into(device_bg);

        // Each cell shows the device icon, name and room; the settings overlay is always hidden in
        // this list.
        adapter = new FooterLoadAdapter<HomeDeviceBean.RecordsBean>(this, R.layout.item_hot_2) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean> infoBeans) {
                HomeDeviceBean.RecordsBean deviceBean = infoBeans.get(position);
                ImageView iv_device = holder.getView(R.id.iv_device);
                ImageView device_switch = holder.getView(R.id.device_switch);
                TextView device_name = holder.getView(R.id.device_name);
                TextView room_name = holder.getView(R.id.room_name);
                TextView device_state = holder.getView(R.id.device_state);
                LinearLayout ll_device = holder.getView(R.id.ll_device);

                RelativeLayout iv_setting = holder.getView(R.id.iv_setting);
                iv_setting.setVisibility(View.GONE);
                ImageLoader.load(ParentDeviceAc.this.context,deviceBean.getIcon(),iv_device);

                device_name.setText(deviceBean.getName());
                room_name.setText(deviceBean.getHouseRoomName());


                // Builds the state line from each property that is in propertyCodes and has
                // disabled == 0. An Enum property adds the name of the item whose key equals the
                // current value. Other types add the value followed by the unit when both are
                // non-null. Example: Temperature 26 with unit C, plus a Mode whose key matches an
                // item named Cool, gives "26C|Cool".
                propertyValues = new ArrayList<>();
                device_state.setVisibility(View.GONE);
                if(deviceBean.getProperties()!=null && deviceBean.getProperties().size()>0){
                    for (HomeDeviceBean.RecordsBean.PropertiesBean properties : deviceBean.getProperties()){
                        if(propertyCodes.contains(properties.getCode())&&properties.getDisabled()==0){
                            if(properties.getDataType().equals("Enum")){
                                for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean itemsBean : properties.getItems()){
                                    if(itemsBean.getKey().equals(properties.getVal()))
                                        propertyValues.add(itemsBean.getValName());
                                }
                            } else if(properties.getVal()!=null && properties.getUnit()!=null){
                                propertyValues.add(properties.getVal()+properties.getUnit());
                            }
                        }

                        // The state line is rewritten after each property, so after the last one
                        // it shows every collected value; it stays hidden when nothing was
                        // collected.
                        if(propertyValues.size()>0){
                            device_state.setVisibility(View.VISIBLE);
                            device_state.setText(propertyValues.stream().map(String::valueOf).collect(Collectors.joining("|")));
                        } else {
                            device_state.setVisibility(View.GONE);
                        }

                        if(properties.getCode().equals("OnOff")){
                            for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean itemsBean : properties.getItems()){
                                if(properties.getVal()!=null && properties.getVal().equals(itemsBean.getKey())){
                                    itemsBean.getVal();
                                    break;
                                }
                            }
                        }
                    }
                }


            }
        };
        adapter.setEmptyLayoutRes(R.layout.layout_data_empty);

        parent_rcy.setLayoutManager(new GridLayoutManager(this,3));
        parent_rcy.setAdapter(adapter);
        parent_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        parent_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        // Both gestures are enabled here; their listeners are attached in initData.
        parent_refresh.setEnableRefresh(true);
        parent_refresh.setEnableLoadMore(true);
    }

    @Override
    public ViewModel initViewModel() {
        // Stores the view model in the field as well as returning it, because loadDevices and the
        // load-more listener reach it through viewModel.
        return viewModel = ViewModelHelper.getActivityViewModel(this,SmartHomeViewModel.class);
    }

    /**
     * 请求设备列表
     */
    public final void loadDevices(boolean refresh){
        // Always requests page 1. When refresh is true, success resets pageNo to 2, clears any
        // no-more-data flag left by earlier paging and ends the header animation, while failure
        // ends it as failed. When refresh is false, only the list is updated.
        viewModel.loadHomeDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onError(Throwable ex) {
                if(refresh)
                    parent_refresh.finishRefresh(false);

            }

            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> data) {
                if(refresh){
                    pageNo = 2;
                    parent_refresh.resetNoMoreData();
                    parent_refresh.finishRefresh(true);
                }

                showDevices(data.getData(),false);
            }
        },houseId,null,parentCode,24,1);
    }

    public final void showDevices(HomeDeviceBean data,boolean loadMore) {
        // Missing or empty results return before the adapter is touched, so a refresh that finds
        // nothing keeps the old items and does not set no-more-data.
        if(data==null||data.getRecords()==null||data.getRecords().size()<=0)return;
        if(data.isLast()){ //分页加载
            parent_refresh.setNoMoreData(true);
        }
        // Load-more appends to the list; the first load and a refresh replace it.
        if(loadMore){
            adapter.addAll(data.getRecords());
        }else{
            adapter.setItems(data.getRecords());
        }
    }
    @OnClick({R.id.back})
    public void OnClick(View view){
        // Only the back button is routed here, and it closes the screen.
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
