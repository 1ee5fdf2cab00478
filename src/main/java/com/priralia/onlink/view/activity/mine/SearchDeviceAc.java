/*
 * Searches a house's devices by keyword and shows the matches in a three-column grid, 24 records
 * per page. Pressing the keyboard action stores the keyword and fetches page 1 through
 * HouseViewModel. showDevices then replaces the adapter's items with the result. Scrolling to the
 * bottom asks for the page held in the shared page field and hands the load-more handle to
 * SearchDeviceCallback. Tapping a device opens its settings screen for a result, and a returned
 * request code of 100 closes this screen as well.
 */
package com.priralia.onlink.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceSetAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.ui.mine.callback.SearchDeviceCallback;
import app.base.util.ActivityNavigator;
import app.base.util.ImageLoader;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 模  块：搜索设备
 */
public class SearchDeviceAc extends BaseAc {
    @BindView(R.id.search_rcy)
    public RecyclerView search_rcy;//设备
    @BindView(R.id.search_refresh)
    public SmartRefreshLayout search_refresh;//刷新
    @BindView(R.id.search_edit)
    public EditText search_edit;//搜索
    /**
     * Grid adapter: its items are replaced on a new search and appended to on load-more, and it is
     * given the no-data layout for an empty list.
     */
    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> adapter;
    /**
     * Read from the launching intent in initView; its house id scopes every search request, so it
     * has to be set before any search runs.
     */
    public HomeDetailBean homeDetail;
    //只筛选以下状态码
    public List<String> propertyCodes = Arrays.asList("Temperature", "Brightness", "ColorTemperature", "Mode", "WindSpeed");
    public HouseViewModel viewModel;
    /**
     * Last submitted search text; it stays the same until the next keyboard action, so load-more
     * keeps searching with it.
     */
    public String keyword;//设备名称
    /**
     * Scratch list rebuilt for each bound item, holding the display strings for that item's
     * property values.
     */
    public List<String> filterNames;
    /**
     * Device node type from the intent extra, 1 when the extra is absent; sent with every search.
     */
    public int nodeType;
    /**
     * Starts at 2 because searchDevices always fetches page 1 itself. A successful search or
     * refresh sets it back to 2.
     */
    public int page = 2;

    /**
     * Bound to the back image by the generated binding; closes the screen.
     */
    @OnClick({R.id.back_img})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // Load-more asks for the current page with the same house, node type, keyword and page
        // size 24 as the first search; SearchDeviceCallback receives this activity and the
        // load-more handle.
        search_refresh.setOnLoadMoreListener(refreshHandler -> {
            viewModel.searchDevices(new SearchDeviceCallback(SearchDeviceAc.this, refreshHandler), homeDetail.getHouseId(), nodeType, keyword, 24, page);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_device;
    }

    @Override
    public void initView() {
        // Both extras are read here, before the user can start any search.
        nodeType = getIntent().getIntExtra("nodeType", 1);
        homeDetail = getIntent().getParcelableExtra("homeDetailBean");
        (adapter = new FooterLoadAdapter<HomeDeviceBean.RecordsBean>(this, R.layout.item_device) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean> items) {
                HomeDeviceBean.RecordsBean record = items.get(position);
                ImageView iv_device_icon = holder.getView(R.id.iv_device_icon);
                ImageView iv_state = holder.getView(R.id.iv_state);
                TextView tv_device_name = holder.getView(R.id.tv_device_name);
                TextView tv_room_name = holder.getView(R.id.tv_room_name);
                TextView tv_property = holder.getView(R.id.tv_property);

                LinearLayout ll_gateway_status = holder.getView(R.id.ll_gateway_status);
                RelativeLayout rl_device_root = holder.getView(R.id.rl_device_root);

                ImageLoader.load(context, record.getIcon(), iv_device_icon);
                //状态筛选
                tv_device_name.setText(record.getName());
                tv_room_name.setText(record.getHouseRoomName());
                // Reset for each item so values from a previously bound cell never carry over into
                // this one.
                filterNames = new ArrayList<>();
                tv_property.setVisibility(View.GONE);
                if (record.getProperties() != null && record.getProperties().size() > 0) {
                    for (HomeDeviceBean.RecordsBean.PropertiesBean properties : record.getProperties()) {
                        //只筛选指定状态
                        if (propertyCodes.contains(properties.getCode())) {
                            if (properties.getDisabled() == 0) {//筛选非只读状态码
                                // Enum values are shown by the name of the option whose key equals
                                // val. Other types append the unit to the raw value: val 26 and
                                // unit °C give 26°C, and the property is skipped if either is
                                // null.
                                if (properties.getDataType().equals("Enum")) {
                                    for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean item : properties.getItems()) {
                                        if (item.getKey().equals(properties.getVal())) {//动态获取状态名
                                            filterNames.add(item.getValName());
                                        }
                                    }
                                } else {
                                    if (properties.getVal() != null && properties.getUnit() != null) {
                                        filterNames.add(properties.getVal() + properties.getUnit());
                                    }
                                }
                            }
                        }
                        // Runs after each property, so the label ends up reflecting every property
                        // seen; for example the values 26°C and Cool show as 26°C|Cool.
                        if (filterNames.size() > 0) {
                            tv_property.setVisibility(View.VISIBLE);
                            tv_property.setText(filterNames.stream().map(String::valueOf).collect(Collectors.joining("|")));
                        } else {
                            tv_property.setVisibility(View.GONE);
                        }
                    }
                }

                // Opens the device's settings screen for a result, passing only the device id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceId", record.getId());
                        ActivityNavigator.startForResult(SearchDeviceAc.this, DeviceSetAc.class, bundle);
                    }
                });
            }
        }).setEmptyLayoutRes(R.layout.layout_nodata_failed);
        // Three cells per row.
        search_rcy.setLayoutManager(new GridLayoutManager(this, 3));
        search_rcy.setAdapter(adapter);
        search_refresh.setRefreshHeader(new ClassicsHeader(this));
        search_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        search_refresh.setEnableRefresh(true);
        search_refresh.setEnableLoadMore(true);
        // Only action id 0 starts a search; returning false leaves the event unconsumed, so
        // default handling still runs.
        search_edit.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == 0) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                //拿到数据去访问网络
                keyword = search_edit.getText().toString();
                searchDevices(false);
            }
            return false;
        });
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    /**
     * Always requests page 1 with page size 24. isRefresh decides whether the refresh header is
     * finished on success or on failure, and on error the list is left as it was.
     */
    public final void searchDevices(boolean isRefresh) {
        viewModel.searchDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> homeDeviceBean) {
                // A new search or refresh resets paging, so the next load-more asks for page 2 again.
                page = 2;
                // Clears any earlier end-of-list state so load-more works again for the new
                // results.
                search_refresh.resetNoMoreData();
                if (isRefresh) {
                    search_refresh.finishRefresh(true);

                }
                // Replaces the list rather than appending to it.
                showDevices(homeDeviceBean.getData(), false);
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    search_refresh.finishRefresh(false);
                }
            }
        }, homeDetail.getHouseId(), nodeType, keyword, 24, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns with request code 100 closes this screen as well, whatever its
        // result code.
        if (requestCode == 100) {
            finish();
        }
    }

    /**
     * A null page is ignored. A last page turns on the no-more-data footer, and load-more appends
     * records while any other call replaces the list.
     */
    public final void showDevices(HomeDeviceBean datum, boolean isLoadMore) {
        if (datum != null) {
            if (datum.isLast()) {
                search_refresh.setNoMoreData(true);
            }
            if (isLoadMore) {
                adapter.addAll(datum.getRecords());
            } else {
                adapter.setItems(datum.getRecords());
            }
        }
    }

    /**
     * Returns the current page and then advances it: with page 2 the caller gets 2 and the field
     * becomes 3.
     */
    public static int nextPage(SearchDeviceAc ac) {
        return ac.page++;
    }

    /**
     * Static entry point to showDevices for code that holds only the activity reference.
     */
    public static void updateDevices(SearchDeviceAc ac, HomeDeviceBean datum, boolean isLoadMore) {
        ac.showDevices(datum, isLoadMore);
    }
}
