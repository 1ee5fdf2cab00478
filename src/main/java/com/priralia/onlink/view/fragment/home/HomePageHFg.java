/*
 * Shows one page of the home screen for a house, a floor or a room: a horizontal strip of scenes
 * and a three-column grid of devices, both inside a pull-to-refresh layout. The constructor stores
 * the ids and the derived displayMode in the arguments, and onCreate reads them back from there.
 * initData builds both adapters and layouts. initView starts the first load and wires refresh,
 * load-more and two LiveEventBus observers that patch items in place. Server responses flow into
 * applySceneList and applyDeviceList, and the static helpers at the end let outside callbacks
 * reach the page counter and the adapters.
 */
package com.priralia.onlink.view.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.HomeSceneBean;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import home.HomeButtonEnableCallback;
import home.HomeDeviceCallback;
import home.HomeHeaderCallback;
import home.HomeSceneExecuteCallback;
import app.base.util.ActivityNavigator;
import app.base.util.DictManager;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields bound by HomePageHFg_ViewBinding must be set before initData runs, because initData uses
 * scene_rcy, parent_layout, device_rcy and refreshLayout directly.
 */
public class HomePageHFg extends BaseFragment {


    @BindView(R.id.scene_rcy)
    public RecyclerView scene_rcy;
    @BindView(R.id.device_rcy)
    public RecyclerView device_rcy;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.parent_layout)
    public RelativeLayout parent_layout;//需隐藏的父容器
    @BindView(R.id.main_line)
    public View main_line; //移动的条
    /**
     * Items, checked state and redraws of the scene strip all go through this adapter, including
     * the "Scene" event handler.
     */
    public FooterLoadAdapter<HomeSceneBean> sceneAdapter;
    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> deviceAdapter;
    /**
     * A null floorId selects whole-house mode, and roomId only matters when floorId is set.
     */
    public String houseId3,floorId,roomId;
    /**
     * 1 means house, 2 floor, 3 room. In mode 1 a device cell also shows the floor name.
     */
    public int displayMode;
    public SmartHomeViewModel viewModel;
    /**
     * Rebuilt from scratch on every device bind, so it holds only the texts of the cell bound most
     * recently.
     */
    public List<String> propertyTexts;
    /**
     * Only properties with one of these codes are summarised on a device cell.
     */
    public List<String> propertyCodes = Arrays.asList("Temperature", "Brightness", "ColorTemperature", "Mode", "WindSpeed", "AlarmState", "Humidity", "PM2.5", "Illuminance");
    /**
     * Next device page to request on load-more. It starts at 2 because the first load already
     * fetched page 1 in the last argument slot.
     */
    public int page = 2;
    /**
     * Moves main_line across parent_layout in proportion to how far the scene strip has scrolled
     * horizontally.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 内容长度
        int computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();
        // 可见长度
        int computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent();
        int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
        //最大允许滑动长度
        int maxscroll = computeHorizontalScrollRange - computeHorizontalScrollExtent;
        //滑动进度（0 到 1）
        float rcy_scroll = ((float) computeHorizontalScrollOffset) / (float) maxscroll;
        //main_line 的最大移动长度
        int maxTranslation = parent_layout.getWidth() - main_line.getWidth();
        main_line.setTranslationX(rcy_scroll * maxTranslation);
    }
};
    public HomePageHFg() {
    }

    /**
     * displayMode rule: a null floorId gives 1 whatever roomId is; a floorId with a null roomId
     * gives 2; both set gives 3. For example ("h1", "f1", null) gives 2.
     */
    public HomePageHFg(String houseId, String floorId, String roomId) {
        super();
        this.houseId3 = houseId;
        this.floorId = floorId;
        this.roomId = roomId;
        displayMode = 1;
        if (floorId!=null) {
            if (roomId!=null) displayMode = 3;
            else displayMode = 2;

        }
        // onCreate overwrites the fields from these arguments, so whatever is not put here is
        // lost.
        Bundle args = new Bundle();
        args.putString("houseId3", houseId);
        args.putString("floorId", floorId);
        args.putString("roomId", roomId);
        args.putInt("displayMode", displayMode);
        setArguments(args);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        houseId3 = requireArguments().getString("houseId3");
        floorId = requireArguments().getString("floorId");
        roomId = requireArguments().getString("roomId");
        // requireArguments throws IllegalStateException when no arguments are set, so the no-arg
        // constructor alone is not enough to build a usable page.
        displayMode = requireArguments().getInt("displayMode");
    }
    @Override
    public ViewModel createViewModel() {
        // Kept in viewModel because every load, toggle and scene execution below goes through this
        // field.
        viewModel = ViewModelHelper.getActivityViewModel(getActivity(), SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        // A checked scene shows its selected icon. A tap runs the scene, and the callback receives
        // this adapter and the tapped position.
        sceneAdapter = new SceneItemHandler(getContext(), R.layout.item_home_scene) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeSceneBean> list) {
                HomeSceneBean item = list.get(position);
                ImageView sceneIconIv = ((ImageView) holder.getView(R.id.iv_image));
                TextView sceneNameTv = ((TextView) holder.getView(R.id.tv_scene_name));
                if (isChecked(position)) {
                    ImageLoader.load(HomePageHFg.this.getContext(), item.getIconSelected(), sceneIconIv);
                } else {
                    ImageLoader.load(HomePageHFg.this.getContext(), item.getIcon(), sceneIconIv);
                }
                sceneNameTv.setText(item.getName());
                holder.itemView.setOnClickListener(v ->
                        viewModel.executeScene(new HomeSceneExecuteCallback(this,position),
                                houseId, item.getId())
                );
            }
        };
        // Applies the same visibility rule as applySceneList to the items the new adapter starts
        // with.
        if (sceneAdapter.getItems().size()==0) {
            scene_rcy.setVisibility(View.GONE);
            scene_rcy.removeOnScrollListener(scrollListener);
            parent_layout.setVisibility(View.GONE);
        }
        else {
            // The scroll indicator appears only when there are more than four scenes; with four or
            // fewer, only the strip shows.
            if (sceneAdapter.getItems().size()>4) {
                parent_layout.setVisibility(View.VISIBLE);
                scene_rcy.addOnScrollListener(scrollListener);
            }
            scene_rcy.setVisibility(View.VISIBLE);
        }

        // The strip is horizontal, and nested scrolling is off so it does not pass its scrolls to
        // the refresh layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        scene_rcy.setLayoutManager(layoutManager);
        scene_rcy.setNestedScrollingEnabled(false);
        scene_rcy.setAdapter(sceneAdapter);


        // Each device cell shows its icon, name, location, a property summary and an on/off style,
        // and offers a detail button and an on/off button.
        deviceAdapter = new ItemButtonHandler(getContext(), R.layout.item_home_device) {

            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean> list) {
                HomeDeviceBean.RecordsBean item = list.get(position);
                ImageView deviceIcon = holder.getView(R.id.device_icon);
                ImageView deviceStatusIcon = holder.getView(R.id.iv_status_icon);
                TextView deviceName = holder.getView(R.id.tv_device_name);
                TextView roomFloorText = holder.getView(R.id.tv_room);
                TextView propertyText = holder.getView(R.id.device_property);
                LinearLayout deviceStatueBg = holder.getView(R.id.ll_bg);
                RelativeLayout modifyDevice = holder.getView(R.id.modifyDeviceLayout);
                LinearLayout deviceOnOffIcon = holder.getView(R.id.deviceOnOffIcon);
                TextView imgStatus = holder.getView(R.id.imgStatus);

                ImageLoader.load(HomePageHFg.this.getContext(), item.getIcon(), deviceIcon);
                deviceName.setText(item.getName());
                // In house mode with a floor name this gives "Floor/Room", for example
                // "1F/Kitchen". Every other case shows only the room name.
                if (displayMode == 1 && StringUtils.isNotEmpty(item.getHouseFloorName())) {
                    String roomFloor = item.getHouseFloorName() + "/" + item.getHouseRoomName();
                    roomFloorText.setText(roomFloor);
                } else {
                    roomFloorText.setText(item.getHouseRoomName());
                }
                propertyTexts = new ArrayList<>();
                // An offline value of 1 shows the offline label. Any other value hides it and
                // re-enables the cell.
                if (item.getOffline() == 1) {
                    imgStatus.setText(HomePageHFg.this.getString(R.string.txt761_));
                    imgStatus.setVisibility(View.VISIBLE);
                }else {
                    holder.itemView.setEnabled(true);
                    imgStatus.setVisibility(View.GONE);
                }

                if (item.getProperties() != null && item.getProperties().size() > 0) {
                    for (HomeDeviceBean.RecordsBean.PropertiesBean propertiesBean : item.getProperties()) {
                        // A property is kept only if its code is listed in propertyCodes and its
                        // disabled flag is 0.
                        if (propertyCodes.contains(propertiesBean.getCode()) && propertiesBean.getDisabled() == 0) {
                            // Enum properties show the name of the item whose key equals the
                            // current value. If no key matches, nothing is added.
                            if (propertiesBean.getDataType().equals("Enum")) {
                                for (HomeDeviceBean.RecordsBean.PropertiesBean.ItemsBean itemsBean : propertiesBean.getItems()) {
                                    if (itemsBean.getKey().equals(propertiesBean.getVal())) {
                                        propertyTexts.add(itemsBean.getValName());
                                    }
                                }
                            } else {
                                // Other types need both a value and a unit, for example "26" and
                                // "°C" give "26°C". If either is null the property is skipped.
                                if (propertiesBean.getVal() != null &&  propertiesBean.getUnit() != null) {
                                    propertyTexts.add(propertiesBean.getVal() + propertiesBean.getUnit());
                                }
                            }
                        }
                    }
                }
                if (propertyTexts.size() > 0) {
                    propertyText.setVisibility(View.VISIBLE);
                    // Texts are joined with "|", for example "26°C|Cool". With no texts the line
                    // is hidden.
                    String values = propertyTexts.stream().map(String::valueOf)
                            .collect(Collectors.joining("|"));
                    propertyText.setText(values);
                } else {
                    propertyText.setVisibility(View.GONE);
                }

                // Only the exact value "On" gives the highlighted style and sets select to true.
                // Null, empty or any other value gives the outlined style. The select flag set
                // here drives the toggle below.
                if (StringUtils.isNotEmpty(item.isOnOff()) && item.isOnOff().equals("On")) {
                        item.setSelect(true);
                        deviceStatueBg.setBackground(HomePageHFg.this.getContext().getDrawable(R.drawable.bg_cornor15dp_main));
                        Glide.with(HomePageHFg.this.getContext()).load(R.drawable.bg_on).centerCrop().into(deviceStatusIcon);
                        ImageLoader.load(HomePageHFg.this.getContext(), item.getIconSelected(), deviceIcon);
                        deviceName.setTextColor(Color.WHITE);
                        roomFloorText.setTextColor(Color.WHITE);
                        propertyText.setTextColor(Color.WHITE);
                        imgStatus.setTextColor(Color.WHITE);
                } else {
                    item.setSelect(false);
                    deviceStatueBg.setBackground(HomePageHFg.this.getContext().getDrawable(R.drawable.bg_cornor15dp_stroke));
                    Glide.with(HomePageHFg.this.getContext()).load(R.drawable.bg_off).centerCrop().into(deviceStatusIcon);
                    ImageLoader.load(HomePageHFg.this.getContext(), item.getIcon(), deviceIcon);
                    deviceName.setTextColor(HomePageHFg.this.getContext().getColor(R.color.text_main_color));
                    roomFloorText.setTextColor(HomePageHFg.this.getContext().getColor(R.color.text_main_color));
                    propertyText.setTextColor(HomePageHFg.this.getContext().getColor(R.color.text_main_color));
                    imgStatus.setTextColor(HomePageHFg.this.getContext().getColor(R.color.text_main_color));
                }

                // Opens the detail screen chosen by device type, passing the bean as a parcel plus
                // its property list.
                modifyDevice.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("deviceBean", item);
                    ActivityNavigator.openDeviceDetail(item.getDeviceType(), HomePageHFg.this.getContext(), bundle,item.getProperties());

                });
                // Devices without on/off open the detail screen instead. Devices with on/off
                // toggle at once on screen and then send the new state.
                deviceOnOffIcon.setOnClickListener(v -> {
                    if (!item.haveOnOff()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("deviceBean", item);
                        ActivityNavigator.openDeviceDetail(item.getDeviceType(), HomePageHFg.this.getContext(), bundle,item.getProperties());
                    } else {
                        // The button is disabled so further taps do not fire while this request
                        // runs. The holder is handed to HomeButtonEnableCallback.
                        holder.getView(R.id.deviceOnOffIcon).setEnabled(false);
                        if (DictManager.getInstance().isShockEnabled()){
                            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                        }
                        holder.itemView.startAnimation(AnimationUtils.loadAnimation(HomePageHFg.this.context, R.anim.scale_down_anim));
                        // The value comes from the state before the flip: a device shown as on
                        // sends "0", one shown as off sends "1".
                        SetDeviceTypeJson setJson = new SetDeviceTypeJson("OnOff", item.isSelect() ? "0" : "1");
                        item.setSelect(!item.isSelect());
                        // Restyles to match the flipped state. Unlike the bind path, imgStatus
                        // keeps its old colour.
                        if (item.isSelect()) {
                            deviceStatueBg.setBackground(HomePageHFg.this.getContext().getDrawable(R.drawable.bg_cornor15dp_main));
                            Glide.with(HomePageHFg.this.getContext()).load(R.drawable.bg_on).centerCrop().into(deviceStatusIcon);
                            ImageLoader.load(HomePageHFg.this.getContext(), item.getIconSelected(), deviceIcon);
                            deviceName.setTextColor(Color.WHITE);
                            roomFloorText.setTextColor(Color.WHITE);
                            propertyText.setTextColor(Color.WHITE);
                        } else {
                            deviceStatueBg.setBackground(HomePageHFg.this.getContext().getDrawable(R.drawable.bg_cornor15dp_stroke));
                            Glide.with(HomePageHFg.this.getContext()).load(R.drawable.bg_off).centerCrop().into(deviceStatusIcon);
                            ImageLoader.load(HomePageHFg.this.getContext(), item.getIcon(), deviceIcon);
                            deviceName.setTextColor(HomePageHFg.this.getContext().getColor(R.color.text_main_color));
                            roomFloorText.setTextColor(HomePageHFg.this.getContext().getColor(R.color.text_main_color));
                            propertyText.setTextColor(HomePageHFg.this.getContext().getColor(R.color.text_main_color));
                        }
                        // The request goes out after the cell already shows the new state.
                        viewModel.setDeviceProperty(new HomeButtonEnableCallback
                                        (this,holder)
                                ,houseId, item.getId(), setJson);
                    }
                });
            }

        };
        // This layout is used when the device adapter has no items.
        deviceAdapter.setEmptyLayoutRes(R.layout.item_empty_home_device);
        // Devices are laid out in three columns.
        device_rcy.setLayoutManager(new GridLayoutManager(getContext(), 3));
        device_rcy.setAdapter(deviceAdapter);

        // Both pull-to-refresh and load-more are switched on here, and their listeners are wired
        // in initView.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Sends two independent requests, one for scenes and one for the first device page. isRefresh
     * only changes how the device result settles the refresh header.
     */
    public final void loadData(boolean isRefresh){
            viewModel.loadHomeScenes(new Callback<BaseDataBean<List<HomeSceneBean>>>() {
                @Override
                public void onSuccess(BaseDataBean<List<HomeSceneBean>> response) {
                    // A non-200 code or an error leaves the scene strip as it was.
                    if (response.getCode() == 200)
                        applySceneList(response.getData());
                }
                @Override
                public void onError(Throwable t) {
                }
            }, houseId3,floorId, roomId,displayMode,1);

            viewModel.loadFilteredDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
                @Override
                public void onSuccess(BaseDataBean<HomeDeviceBean> response) {
                        if (response.getCode() == 200 ) {

                            // On refresh the page goes back to 2 and the no-more flag is cleared
                            // before the list is replaced, so applyDeviceList can set the flag
                            // again if this page is the last.
                            if (isRefresh) {
                                page = 2;
                                refreshLayout.resetNoMoreData();
                                refreshLayout.finishRefresh(true);
                            }
                            // false means the records replace the list instead of being appended.
                            applyDeviceList(response.getData(),false);
                        } else {
                                // Any non-200 code ends the refresh as failed, even on the first
                                // load.
                                refreshLayout.finishRefresh(false);
                        }
                    }

                @Override
                public void onError(Throwable t) {
                    // On the first load an error is ignored and the grid keeps its current
                    // contents.
                    if (isRefresh) refreshLayout.finishRefresh(false);
                }
            }, houseId3,floorId, roomId, null,0, 1, 24, 1);
    }

    /**
     * When onFinish is true, records are appended (load-more). Otherwise they replace the list.
     * A null bean leaves the list as it is.
     */
    public final void applyDeviceList(HomeDeviceBean bean,boolean onFinish) {
        if (bean == null) return;
        if (onFinish) deviceAdapter.addAll(bean.getRecords());
        else deviceAdapter.setItems(bean.getRecords());
        // Once the server marks a page as last, load-more reports no more data until the next
        // refresh resets it.
        if (bean != null && bean.isLast()) {
            if (refreshLayout != null) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Replaces the scene list, then checks every scene whose onOff is 1, so several can be checked
     * at once, and then sets the strip's visibility.
     */
    public final void applySceneList(List<HomeSceneBean> items) {
        sceneAdapter.setItems(items);
        if (items != null && items.size() > 0) {
            for (int j = 0; j < items.size(); j++) {
                if ((items.get(j).getOnOff())==1) {
                    sceneAdapter.setChecked(j,true);
                }
            }
        }
        // The views can already be nulled by unbind when a late response arrives, so they are
        // checked before use.
        if (scene_rcy != null) {
            if (sceneAdapter.getItems().size() ==0) {
                scene_rcy.setVisibility(View.GONE);
                scene_rcy.removeOnScrollListener(scrollListener);
                parent_layout.setVisibility(View.GONE);
            } else {
                scene_rcy.setVisibility(View.VISIBLE);
                //当场景数量大于4个 显示滚动条
                if (sceneAdapter.getItems().size()>4) {
                    parent_layout.setVisibility(View.VISIBLE);
                    scene_rcy.addOnScrollListener(scrollListener);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content_page_home;
    }


    @Override
    public void initView() {
        // The first load passes false, so page stays as it is and the refresh header is not
        // touched.
        loadData(false);
        // A refresh reloads scenes and devices, asks the parent for banners and syncs device
        // states. The parent fragment must be a HomeFg, or the cast throws.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData(true);
            ((HomeFg)getParentFragment()).loadBannersIfNeeded();
            viewModel.syncDeviceStates(new HomeHeaderCallback(HomePageHFg.this),houseId);
        });

        // Requests the device page held in page. The static nextPage and updateDeviceList below
        // give callbacks access to that counter and to applyDeviceList.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    viewModel.loadFilteredDevices(new HomeDeviceCallback(this,refreshLayout),
                            houseId3,floorId,roomId,null,0, 1, 24, page);
        });

        // Observed with the activity as lifecycle owner, so it stays active for the activity's
        // lifetime, not just this fragment's.
        LiveEventBus.get("property", String.class).observe(getActivity(), str -> {
            try {
                JSONObject obj = new JSONObject(str);
                String property = obj.optString("property");
                String deviceId = obj.optString("id");
                if (StringUtils.isNotEmpty(property)){
                    // The "property" field is itself a JSON string. For example
                    // {"id":"d1","property":"{\"code\":\"Temperature\",\"val\":\"25\"}"} sets d1's
                    // Temperature to "25".
                    JSONObject jsonObject = new JSONObject(property);
                    String code = jsonObject.optString("code");
                    String val = jsonObject.optString("val");
                    // If the id, code or value is empty, the event is dropped.
                    if (StringUtils.isNotEmpty(deviceId)&&StringUtils.isNotEmpty(code)&&StringUtils.isNotEmpty(val)){
                        for (int i = 0; i <deviceAdapter.getItems().size() ; i++) {
                            if (deviceId.equals(deviceAdapter.getItems().get(i).getId()) && deviceAdapter.getItems().get(i).getProperties() != null){
                                for (int j = 0; j <deviceAdapter.getItems().get(i).getProperties().size() ; j++) {
                                    if (code.equals(deviceAdapter.getItems().get(i).getProperties().get(j).getCode())){
                                        deviceAdapter.getItems().get(i).getProperties().get(j).setVal(val);
                                        // Redraws the whole grid for each matching property.
                                        deviceAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                // Malformed JSON is only logged and the list is left unchanged.
                e.printStackTrace();
            }
        });

        // An event with onOff 1 makes that scene the only checked one. Any other onOff, including
        // a missing one, which optInt reads as 0, changes nothing.
        LiveEventBus.get("Scene", String.class).observe(HomePageHFg.this, str -> {
            try {
                JSONObject obj = new JSONObject(str);
                String sceneId = obj.optString("sceneId");
                int onOff = obj.optInt("onOff");
                for (int i = 0; i <sceneAdapter.getItems().size() ; i++) {
                    if (sceneAdapter.getItems().get(i).getId().equals(sceneId)) {
                        if (onOff==1){
                            sceneAdapter.checkOnly(i);
                            sceneAdapter.notifyDataSetChanged();
                        }

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        }

    /**
     * The scene strip's adapter; HomeSceneExecuteCallback reaches the page through outer.
     */
    public abstract class SceneItemHandler extends FooterLoadAdapter<HomeSceneBean> {
        public final HomePageHFg outer = HomePageHFg.this;

        public SceneItemHandler(Context context, int itemLayoutRes) {
            super(context, itemLayoutRes);
        }
    }

    /**
     * The device grid's adapter.
     */
    public abstract class ItemButtonHandler extends FooterLoadAdapter<HomeDeviceBean.RecordsBean> {
        public ItemButtonHandler(Context context, int itemLayoutRes) {
            super(context, itemLayoutRes);
        }
    }

    /**
     * Post-increment: it returns the current page and then advances it, so with page at 2 it
     * returns 2 and leaves 3.
     */
    public static int nextPage(HomePageHFg fg) {
        return fg.page++;
    }

    /**
     * Gives outside callbacks access to applyDeviceList with the same append-or-replace rule.
     */
    public static void updateDeviceList(HomePageHFg fg, HomeDeviceBean bean, boolean onFinish) {
        fg.applyDeviceList(bean, onFinish);
    }

    /**
     * Gives outside callbacks, such as the scene execute callback, access to the scene adapter.
     */
    public static FooterLoadAdapter<HomeSceneBean> getSceneAdapter(HomePageHFg fg) {
        return fg.sceneAdapter;
    }
}
