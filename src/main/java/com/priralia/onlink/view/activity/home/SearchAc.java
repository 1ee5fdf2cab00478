/*
 * Runs a device search screen: typed or tapped keywords query devices by name in the current
 * house, 24 per page, and show them in a three-column grid whose tiles toggle on/off or open
 * device details. Page 1 comes from fetchDevices, and later pages come from the pull-up listener
 * using pageIndex; both feed renderDevices, which replaces or appends the adapter items. Live
 * "property" events patch matching device properties in place. Search keywords go into
 * historyCache and historyList, and non-empty ones entered in the search box are also saved under
 * the "history" key in DictManager so the history chips survive restarts.
 */
package com.priralia.onlink.view.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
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
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.FlowLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.home.callback.SearchEnableCallback;
import app.home.callback.SearchLoadCallback;
import app.base.util.ActivityNavigator;
import app.base.util.DictManager;
import app.base.util.ImageLoader;
import app.base.util.LruCache;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 所有设备搜索界面
 */

public class SearchAc extends BaseAc {
    @BindView(R.id.search_rcy)
    public RecyclerView search_rcy;
    @BindView(R.id.search_refresh)
    public SmartRefreshLayout search_refresh;
    @BindView(R.id.search_edit)
    public EditText search_edit;
    @BindView(R.id.history_rcy)
    public RecyclerView history_rcy;

    /**
     * Current search text, sent with both the page-1 request and every load-more request; it
     * changes only on an editor action or a history tap, so paging keeps the keyword of the last
     * search.
     */
    public String keyword;
    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> deviceAdapter;
    public SmartHomeViewModel viewModel;
    /**
     * Only properties whose code is in this list can appear in a tile's status line.
     */
    public List<String> propertyCodes = Arrays.asList("Temperature", "Brightness", "ColorTemperature", "Mode", "WindSpeed");
    /**
     * Next page to request on load-more. Page 1 is fetched by fetchDevices, so after any page-1
     * fetch this resets to 2.
     */
    public int pageIndex = 2;
    /**
     * Shared scratch list that bindItems replaces on every bind, so it only holds the texts of the
     * most recently bound tile.
     */
    public List<String> statusTexts;
    public FooterLoadAdapter<String> historyAdapter;
    public List<String> historyList = new ArrayList<>();
    /**
     * Built with capacity 10; its key set is the source from which historyList is rebuilt.
     */
    public LruCache<String, String> historyCache = new LruCache<>(10);

    @Override
    public int getLayoutId() {
        return R.layout.search_ac;
    }

    /**
     * The load-more listener passes the current pageIndex but does not advance it itself;
     * nextPageIndex is the static helper that returns the value and increments it.
     */
    @Override
    public void initData() {
        //加载更多
        search_refresh.setOnLoadMoreListener(refreshLayout -> viewModel.loadDevicesByName(new SearchLoadCallback(this, refreshLayout), houseId, keyword, 24, pageIndex));

        //订阅EventBus
        LiveEventBus.get("property", String.class).observe(this, jsonStr -> {
            // A malformed event string or malformed property text lands in the catch, so one bad
            // event changes nothing and is only logged.
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // Expected shape is an "id" plus a "property" value holding JSON with "code" and
                // "val", e.g. id "d1" with property {"code":"Brightness","val":"80"}; optString
                // yields the JSON text whether property arrives as a nested object or as a string.
                String property = jsonObject.optString("property");
                String id = jsonObject.optString("id");
                if (StringUtils.isNotEmpty(property)) {
                    JSONObject object = new JSONObject(property);
                    String code = object.optString("code");
                    String val = object.optString("val");
                    // Events missing any of id, code or val are dropped without touching the list.
                    if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                        // Scans every loaded device, so an id present on several pages is updated
                        // wherever it appears.
                        for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                            if (id.equals(deviceAdapter.getItems().get(i).getId()) && deviceAdapter.getItems().get(i).getProperties() != null) {
                                for (int j = 0; j < deviceAdapter.getItems().get(i).getProperties().size(); j++) {
                                    if (code.equals(deviceAdapter.getItems().get(i).getProperties().get(j).getCode())) {
                                        deviceAdapter.getItems().get(i).getProperties().get(j).setVal(val);
                                        // Redraws the whole grid once per matching property; the
                                        // tile's status line is rebuilt from the new val on
                                        // rebind.
                                        deviceAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                // Parse failures are only printed; the observer stays registered for later events.
                e.printStackTrace();
            }


        });

    }

    /*
     *   获取设备列表
     * */
    public final void fetchDevices(boolean isRefresh) {
        // Always requests page 1 with page size 24 for the current house and keyword, replacing
        // the list on success.
        viewModel.loadDevicesByName(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onError(Throwable t) {
                // Failures after a search or history tap change nothing on screen; only a
                // pull-to-refresh is told it failed so its header can close.
                if (isRefresh) {
                    search_refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> data) {
                // A successful page-1 fetch restarts paging, so the next load-more requests page 2.
                pageIndex = 2;
                // The "no more data" state is reset before the result is applied;
                // renderDevices sets it again if this page is the last one.
                search_refresh.resetNoMoreData();
                if (isRefresh) {
                    search_refresh.finishRefresh(true);
                }
                renderDevices(data.getData(), false);
            }
        }, houseId, keyword, 24, 1);

    }

    /*
     *   渲染设备数据
     * */
    public final void renderDevices(HomeDeviceBean deviceBeans, boolean isLoadMore) {
        // A response without data leaves the current list unchanged.
        if (deviceBeans == null) {
            return;
        }
        // A last page disables further pull-up loading until the next page-1 success clears the
        // flag.
        if (deviceBeans.isLast()) {
            search_refresh.setNoMoreData(true);
        }
        // Load-more pages append to the existing items, while page-1 results replace them
        // entirely.
        if (isLoadMore) {
            deviceAdapter.addAll(deviceBeans.getRecords());
        } else {
            deviceAdapter.setItems(deviceBeans.getRecords());
        }
    }

    /**
     * Sets up both lists, the refresh layout and the search box; viewModel must already be
     * assigned, since the listeners registered here call it.
     */
    @Override
    public void initView() {

        //初始化
        List<String> historyList0 = DictManager.getInstance().getList("history", String.class);
        this.historyList = historyList0;

        // Entries are put from last to first, so when the cache's key set keeps insertion order,
        // rebuilding by prepending each key restores the saved order, e.g. saved [b, a] is put as
        // a then b and rebuilt as [b, a].
        for (int i = historyList0.size() - 1; i >= 0; i--) {
            historyCache.put(historyList0.get(i), historyList0.get(i));
        }
        //设备
        deviceAdapter = new ItemBinder(this, R.layout.item_home_device) {
            // Binds one tile: icon, name, room, online state, status line and on/off look, and
            // installs the click handlers for details and toggling.
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean> list) {
                HomeDeviceBean.RecordsBean item = list.get(position);
                ImageView deviceIconImg = holder.getView(R.id.device_img);
                ImageView switchImg = holder.getView(R.id.switch_img);
                TextView deviceNameTv = holder.getView(R.id.device_name_tv);
                TextView roomTv = holder.getView(R.id.room_tv);
                TextView propertyTv = holder.getView(R.id.property_tv);
                TextView offlineTv = holder.getView(R.id.offlineTv);
                LinearLayout state_btn = holder.getView(R.id.device_status_btn);
                RelativeLayout switchBtn = holder.getView(R.id.switch_btn);

                ImageLoader.load(context, item.getIcon(), deviceIconImg);
                deviceNameTv.setText(item.getName());
                roomTv.setText(item.getHouseRoomName());
                // The list is recreated per bind, so texts never carry over from a previously
                // bound tile.
                statusTexts = new ArrayList<>();

                // Offline value 1 disables the whole tile and hides the switch button; any other
                // value re-enables both, which matters because holders are reused.
                if (item.getOffline() == 1) {
                    holder.itemView.setEnabled(false);
                    offlineTv.setText(getString(R.string.offlineDevice));
                    offlineTv.setVisibility(View.VISIBLE);//离线
                    switchBtn.setVisibility(View.GONE);
                } else {
                    holder.itemView.setEnabled(true);
                    offlineTv.setVisibility(View.GONE);
                    switchBtn.setVisibility(View.VISIBLE);

                }
                // The status line keeps the order of the device's properties, skipping codes
                // outside propertyCodes and any with disabled not equal to 0.
                if (item.getProperties() != null && item.getProperties().size() > 0) {

                    for (HomeDeviceBean.RecordsBean.PropertiesBean properties : item.getProperties()) {
                        if (propertyCodes.contains(properties.getCode()) && properties.getDisabled() == 0) {
                            // Enum properties show the valName of the item whose key equals the
                            // current val, e.g. val "1" shows the name of the item keyed "1";
                            // other types show val followed by unit.
                            if (properties.getDataType().equals("Enum")) {
                                for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean itemsBean : properties.getItems()) {
                                    if (itemsBean.getKey().equals(properties.getVal())) {
                                        statusTexts.add(itemsBean.getValName());
                                    }
                                }
                            } else {
                                // Non-enum values are skipped unless both val and unit are
                                // present, e.g. val 26 with unit °C gives "26°C".
                                if (properties.getVal() != null && properties.getUnit() != null)
                                    statusTexts.add(properties.getVal() + properties.getUnit());
                            }
                        }
                    }
                }
                // Texts are joined with "|", e.g. "26°C|80%"; with none, the line is hidden
                // instead of showing empty.
                if (statusTexts.size() > 0) {
                    propertyTv.setVisibility(View.VISIBLE);
                    propertyTv.setText(statusTexts.stream().map(String::valueOf).collect(Collectors.joining("|")));
                } else {
                    propertyTv.setVisibility(View.GONE);
                }


                // The device's "On" text decides the selected flag, which the click handler later
                // flips; any other or empty value renders the tile as off.
                if (StringUtils.isNotEmpty(item.isOnOff()) && item.isOnOff().equals("On")) {
                    item.setSelect(true);
                    state_btn.setBackground(context.getDrawable(R.drawable.shape_home_device_selected_bg));
                    ((RequestBuilder) Glide.with(context).load(R.drawable.switch_btn_on).centerCrop()).into(switchImg);
                    ImageLoader.load(context, item.getIconSelected(), deviceIconImg);
                    deviceNameTv.setTextColor(Color.WHITE);
                    roomTv.setTextColor(Color.WHITE);
                    propertyTv.setTextColor(Color.WHITE);
                } else {
                    item.setSelect(false);
                    state_btn.setBackground(context.getDrawable(R.drawable.shape_home_device_normal_bg));
                    ((RequestBuilder) Glide.with(context).load(R.drawable.switch_btn_off).centerCrop()).into(switchImg);
                    ImageLoader.load(context, item.getIcon(), deviceIconImg);
                    deviceNameTv.setTextColor(context.getColor(R.color.main_text_color));
                    roomTv.setTextColor(context.getColor(R.color.main_text_color));
                    propertyTv.setTextColor(context.getColor(R.color.main_text_color));
                }
                //点击进入设备详情
                switchBtn.setOnClickListener(v -> {
                    // The switch button only opens the detail screen, passing the device as a
                    // parcelable plus its properties.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("deviceBean", item);
                    ActivityNavigator.openDeviceDetail(item.getDeviceType(), context, bundle, item.getProperties());

                });

                //itemView
                holder.itemView.setOnClickListener(view -> {
                    // Devices without an on/off capability open their detail screen on tap instead
                    // of toggling.
                    if (!item.haveOnOff()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("deviceBean", item);
                        ActivityNavigator.openDeviceDetail(item.getDeviceType(), context, bundle, item.getProperties());
                        return;
                    }

                    // The tile's inner layout is disabled while the toggle request is in flight;
                    // SearchEnableCallback receives the holder for the completion.
                    holder.getView(R.id.device_layout).setEnabled(false);

                    // Haptic feedback follows the app's shake setting and ignores the view's own
                    // haptic flag.
                    if (DictManager.getInstance().isShockEnabled()) {
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                    }

                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                    holder.itemView.startAnimation(shake);
                    // The requested value is the opposite of the current state ("0" when on, "1"
                    // when off), so it must be computed before the selected flag is flipped.
                    SetDeviceTypeJson param = new SetDeviceTypeJson("OnOff", item.isSelect() ? "0" : "1");
                    item.setSelect(!item.isSelect());

                    // The tile is restyled at once, before the server answers, using the flipped
                    // flag.
                    if (item.isSelect()) {
                        state_btn.setBackground(getDrawable(R.drawable.shape_home_device_selected_bg));
                        ((RequestBuilder) Glide.with(context).load(R.drawable.switch_btn_on).centerCrop()).into(switchImg);
                        ImageLoader.load(context, item.getIconSelected(), deviceIconImg);
                        deviceNameTv.setTextColor(Color.WHITE);
                        roomTv.setTextColor(Color.WHITE);
                        propertyTv.setTextColor(Color.WHITE);
                    } else {
                        state_btn.setBackground(getDrawable(R.drawable.shape_home_device_normal_bg));
                        ((RequestBuilder) Glide.with(context).load(R.drawable.switch_btn_off).centerCrop()).into(switchImg);
                        ImageLoader.load(context, item.getIcon(), deviceIconImg);
                        deviceNameTv.setTextColor(getColor(R.color.main_text_color));
                        roomTv.setTextColor(getColor(R.color.main_text_color));
                        propertyTv.setTextColor(getColor(R.color.main_text_color));
                    }
                    // The request carries only the OnOff property for this device in the current
                    // house.
                    viewModel.setDeviceProperty(new SearchEnableCallback(this, holder), houseId, item.getId(), param);
                });
            }
        };
        deviceAdapter.setEmptyLayoutRes(R.layout.view_empty);
        // Three columns per row for device tiles.
        search_rcy.setLayoutManager(new GridLayoutManager(this, 3));
        search_rcy.setAdapter(deviceAdapter);
        //上拉加载下拉刷新
        search_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        search_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        search_refresh.setEnableRefresh(true);
        // Pull-down re-runs the current keyword from page 1 and closes the header with the result.
        search_refresh.setOnRefreshListener(refreshLayout -> fetchDevices(true));
        search_refresh.setEnableLoadMore(true);



        //历史
        historyAdapter = new FooterLoadAdapter<String>(this, R.layout.item_history) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<String> list) {
                TextView historyTv = holder.getView(R.id.his_id);
                historyTv.setText(list.get(position));
                // Tapping a history chip searches that keyword immediately without editing the box
                // first.
                holder.itemView.setOnClickListener(v -> {
                    keyword = list.get(position);
                    // Touches the cache entry for this keyword; the history list is then rebuilt
                    // from the cache's key order.
                    historyCache.get(keyword);
                    search_edit.setText(keyword);
                    search_edit.setSelection(keyword.length());
                    // The list is rebuilt by prepending each key, which reverses the cache's
                    // iteration order.
                    historyList.clear();
                    for (String key : historyCache.keySet()) {
                        historyList.add(0, key);
                    }
                    historyAdapter.setItems(historyList);
                    fetchDevices(false);
                });
            }
        };
        // Chips flow and wrap horizontally; auto-measure lets the list size itself to its wrapped
        // content.
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        history_rcy.setLayoutManager(layoutManager);
        history_rcy.setAdapter(historyAdapter);
        historyAdapter.setItems(historyList);

        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL is reported for a hardware or soft Enter that carries no specific IME
            // action.
            if (actionId == EditorInfo.IME_NULL) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                keyword = search_edit.getText().toString();
                // An empty box still triggers a fetch with an empty keyword but is never saved to
                // history.
                fetchDevices(false);
                // Non-empty keywords go into the cache, the visible list and the persisted
                // "history" list in that order.
                if (StringUtils.isNotEmpty(keyword)) {
                    historyCache.put(keyword, keyword);
                    historyList.clear();
                    for (String key : historyCache.keySet()) {
                        historyList.add(0, key);
                    }
                    historyAdapter.setItems(historyList);
                    DictManager.getInstance().putList("history", historyList);
                }
            }
            // Returning false leaves the key event to default handling.
            return false;
        });

    }

    /**
     * Assigns the activity-scoped view model to the field as well as returning it, so listeners
     * set up later can use it.
     */
    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    /**
     * Clear wipes the visible list, the cache and the persisted entry so a restart does not bring
     * old history back.
     */
    @OnClick({R.id.back, R.id.clear})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                historyList.clear();
                historyCache.clear();
                historyAdapter.setItems(historyList);
                DictManager.getInstance().remove("history");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The device grid's adapter.
     */
    public abstract class ItemBinder extends FooterLoadAdapter<HomeDeviceBean.RecordsBean> {
        /**
         * Forwards the context and item layout to the base adapter; the grid's concrete binder is
         * an anonymous subclass created in initView.
         */
        public ItemBinder(Context context, int itemLayoutRes) {
            super(context, itemLayoutRes);
        }
    }

    /**
     * Post-increment: returns the page to request now and advances the field, e.g. 2 is returned
     * and pageIndex becomes 3.
     */
    public static int nextPageIndex(SearchAc ac) {
        return ac.pageIndex++;
    }

    /**
     * Static entry point that forwards a result to renderDevices.
     */
    public static void renderDeviceBean(SearchAc ac, HomeDeviceBean deviceBeans, boolean isLoadMore) {
        ac.renderDevices(deviceBeans, isLoadMore);
    }
}
