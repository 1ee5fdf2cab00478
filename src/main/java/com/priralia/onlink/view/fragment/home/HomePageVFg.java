/*
 * Shows a house's places as a vertical pull-to-refresh list, where each row can switch all of its
 * devices on or off or open that place's device list. requestHouseList asks the activity-scoped
 * SmartHomeViewModel for the house structure. populateList flattens the reply into house, floor
 * and room items, or into one floor and its rooms when floorFilterId is set. bindItems fills each
 * row from its item's device statistics and keeps the row's on state in its tag, which the switch
 * click reads and HomeStatusCallback updates through ToggleHandler.outer. createViewModel and
 * initData must have run before a house-list reply arrives.
 */
package com.priralia.onlink.view.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.json.AllOnOffJson;
import com.priralia.onlink.view.activity.home.HomeDeviceAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import home.HomeStatusCallback;
import home.HomeStatusNoopCallback;
import app.base.util.ActivityNavigator;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class HomePageVFg extends BaseFragment {
    /**
     * Empty constructor for the system's re-creation; such an instance needs arguments set, or
     * requireArguments in onCreate throws IllegalStateException.
     */
    public HomePageVFg(){
    }

    /**
     * Stores both ids as arguments as well as fields, so onCreate reads the same values back after
     * re-creation; floorId becomes floorFilterId, which populateList tests with
     * StringUtils.isEmpty to pick whole-house or single-floor rows.
     */
    public HomePageVFg(String houseId,String floorId){
        this.houseId4 = houseId;
        this.floorFilterId = floorId;
        Bundle args = new Bundle();
        args.putString("houseId4", houseId);
        args.putString("floorFilterId", floorId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        houseId4 = requireArguments().getString("houseId4");
        floorFilterId = requireArguments().getString("floorFilterId");
    }
    @BindView(R.id.content_rcy)
    public RecyclerView content_rcy;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Set in createViewModel; the house load, the refresh listener and the switch click all call
     * through it.
     */
    public SmartHomeViewModel houseViewModel;
    /**
     * Built in initData as an anonymous ToggleHandler; its rows mix HomeHouseListBean,
     * HouseFloorsBean and HouseRoomsBean objects, which bindItems tells apart with instanceof.
     */
    public FooterLoadAdapter<Object> adapter;
    /**
     * Shared by every row: bindItems overwrites it for each row it binds, so it holds the last
     * bound row's state, while each row's own state lives in its tab_rly tag. isToggled and
     * setToggled read and write it from outside.
     */
    public boolean deviceOn = false;
    /**
     * Starts as the house id from the arguments; each switch or arrow click then overwrites it
     * with the clicked item's house id.
     */
    public String houseId4;
    /**
     * Filled by the click handlers from the clicked item just before the switch request or the
     * navigation bundle is built; floorId and roomId are null for levels above the clicked item.
     */
    public String floorId,roomId,placeName,temperature,humidity;
    /**
     * When set, populateList shows only the floor with this id and its rooms.
     */
    public String floorFilterId;

    /**
     * showLoading is true only for pull-to-refresh, so only then is the refresh header closed: as
     * success for any reply, as failure on error. Only code 200 replaces the rows; other codes
     * keep the current list.
     */
    public final void requestHouseList(boolean showLoading) {
        houseViewModel.loadHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> response) {
                if (showLoading) refreshLayout.finishRefresh(true);
                if (response.getCode()==200){
                    populateList(response.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (showLoading) refreshLayout.finishRefresh(false);
            }
        }, houseId, true,true);
    }

    /**
     * Flattens the tree into adapter rows. With no filter, a house with F1 (rooms R1, R2) and F2
     * (room R3) becomes [house, F1, R1, R2, F2, R3]; with floorFilterId F2 it becomes [F2, R3],
     * and an id matching no floor gives an empty list. A null reply leaves the list untouched.
     */
    public final void populateList(HomeHouseListBean data) {
        if (data ==null) return;
        if (StringUtils.isEmpty(floorFilterId)) {
            // 默认展示：整屋项 -> 各楼层项，每个楼层后紧跟其房间项（全部）
            List<Object> itemList = new ArrayList<>();
            itemList.add(data);
            if (data.getHouseFloors() != null) for (HomeHouseListBean.HouseFloorsBean floor : data.getHouseFloors()) {
                itemList.add(floor);
                for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean room : floor.getHouseRooms()) {
                    itemList.add(room);
                }
            }
            adapter.setItems(itemList);
        } else {
            // 选择楼层后：展示该楼层项 + 该楼层下全部房间项
            List<Object> itemList = new ArrayList<>();
            if (data.getHouseFloors() != null && data.getHouseFloors().size() > 0) {
                for (HomeHouseListBean.HouseFloorsBean floor : data.getHouseFloors()) {
                    if (floor.getId().equals(floorFilterId)) {
                        itemList.add(floor);
                        for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean room : floor.getHouseRooms()) {
                            itemList.add(room);
                        }
                    }
                }
            }
            adapter.setItems(itemList);
        }
    }

    @Override
    public void initView() {
        // First load passes false because no refresh gesture is in progress whose header would
        // need closing.
        requestHouseList(false);
        // Pull-to-refresh reloads the list, the parent's banners and the device states; the parent
        // fragment must be a HomeFg, or the cast throws ClassCastException.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestHouseList(true);
            ((HomeFg) getParentFragment()).loadBannersIfNeeded();
            // this is the HomePageVFg here, since a lambda keeps its enclosing method's this.
            houseViewModel.syncDeviceStates(new HomeStatusNoopCallback(this),houseId);
        });
    }

    @Override
    public ViewModel createViewModel() {
        // Requested with getActivity() rather than this fragment; the instance is kept in
        // houseViewModel for later calls.
        houseViewModel= ViewModelHelper.getActivityViewModel(getActivity(),SmartHomeViewModel.class);
        return houseViewModel;
    }

    @Override
    public void initData() {
        // Every row type binds into the single layout item_home_rcy_item; ToggleHandler adds only
        // the outer reference.
        adapter = new ToggleHandler(getContext(), R.layout.item_home_rcy_item) {

            @Override
            public void bindItems(ItemViewHolder viewHolder, int position, List<Object> items) {
                Object item = items.get(position);
                TextView onLine = viewHolder.getView(R.id.item_message_tv);
                TextView offLine_tv = viewHolder.getView(R.id.item_message_tv_two);
                TextView offLine_txt = viewHolder.getView(R.id.item_message_tv_three);
                TextView house_name = viewHolder.getView(R.id.house_name);
                TextView device_num_tv = viewHolder.getView(R.id.device_num_tv);
                ImageView btn_pic = viewHolder.getView(R.id.btn_pic);
                TextView temperature_tv = viewHolder.getView(R.id.temperature_tv);
                TextView humidity_tv = viewHolder.getView(R.id.humidity_tv);
                RelativeLayout tab_rly = viewHolder.getView(R.id.tab_rly);
                //首页
                if (item instanceof HomeHouseListBean){//整屋
                    // Each branch fills the same views from its item's DeviceStatistics; only the
                    // house row uses the fixed allHouse label instead of a name. The on count is a
                    // string parsed with Integer.parseInt, so "3" sets deviceOn true and "0" sets
                    // it false.
                    HomeHouseListBean homeHouseListBean = (HomeHouseListBean) item;
                    onLine.setText(getString(R.string.online)+homeHouseListBean.getDeviceStatistics().getDeviceOnTotal());
                    if (Integer.parseInt(homeHouseListBean.getDeviceStatistics().getDeviceOnTotal())>0){
                        deviceOn = true;
                    }else {
                        deviceOn = false;
                    }
                    temperature_tv.setText(homeHouseListBean.getDeviceStatistics().getTemperature() + homeHouseListBean.getDeviceStatistics().getTemperatureUnit());
                    humidity_tv.setText(homeHouseListBean.getDeviceStatistics().getHumidity() + homeHouseListBean.getDeviceStatistics().getHumidityUnit());
                    offLine_txt.setText(getString(R.string.offline) + homeHouseListBean.getDeviceStatistics().getDeviceOfflineTotal());
                    house_name.setText(getString(R.string.allHouse));
                    device_num_tv.setText(homeHouseListBean.getDeviceStatistics().getDeviceTotal() +  getString(R.string.deviceNum));
                    ImageLoader.load(HomePageVFg.this.getContext(), homeHouseListBean.getPic(), 8, btn_pic);
                } else if (item instanceof HomeHouseListBean.HouseFloorsBean){//楼层
                    HomeHouseListBean.HouseFloorsBean homeHouseListBean = (HomeHouseListBean.HouseFloorsBean) item;
                    onLine.setText(getString(R.string.online)+homeHouseListBean.getDeviceStatistics().getDeviceOnTotal());
                    if (Integer.parseInt(homeHouseListBean.getDeviceStatistics().getDeviceOnTotal())>0){
                        deviceOn = true;
                    }else {
                        deviceOn = false;
                    }
                    offLine_txt.setText(getString(R.string.offline) + homeHouseListBean.getDeviceStatistics().getDeviceOfflineTotal());
                    house_name.setText(homeHouseListBean.getName());
                    device_num_tv.setText(homeHouseListBean.getDeviceStatistics().getDeviceTotal() +  getString(R.string.deviceNum));
                    temperature_tv.setText(homeHouseListBean.getDeviceStatistics().getTemperature() + homeHouseListBean.getDeviceStatistics().getTemperatureUnit());
                    humidity_tv.setText(homeHouseListBean.getDeviceStatistics().getHumidity() + homeHouseListBean.getDeviceStatistics().getHumidityUnit());
                    ImageLoader.load(HomePageVFg.this.getContext(), homeHouseListBean.getPic(), 8, btn_pic);

                } else if (item instanceof HomeHouseListBean.HouseFloorsBean.HouseRoomsBean){//房间
                    HomeHouseListBean.HouseFloorsBean.HouseRoomsBean homeHouseListBean = (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item;
                    onLine.setText(getString(R.string.online)+homeHouseListBean.getDeviceStatistics().getDeviceOnTotal());
                    if (Integer.parseInt(homeHouseListBean.getDeviceStatistics().getDeviceOnTotal())>0){
                        deviceOn = true;
                    }else {
                        deviceOn = false;
                    }
                    offLine_txt.setText(getString(R.string.offline) + homeHouseListBean.getDeviceStatistics().getDeviceOfflineTotal());
                    house_name.setText(homeHouseListBean.getName());
                    device_num_tv.setText(homeHouseListBean.getDeviceStatistics().getDeviceTotal() +  getString(R.string.deviceNum));
                    temperature_tv.setText(homeHouseListBean.getDeviceStatistics().getTemperature() + homeHouseListBean.getDeviceStatistics().getTemperatureUnit());
                    humidity_tv.setText(homeHouseListBean.getDeviceStatistics().getHumidity() + homeHouseListBean.getDeviceStatistics().getHumidityUnit());
                    ImageLoader.load(HomePageVFg.this.getContext(), homeHouseListBean.getPic(), 8, btn_pic);
                }
                // deviceOn holds this row's value because the branch above just set it; an item of
                // none of the three types keeps the previous row's value.
                if (deviceOn) {
                    tab_rly.setBackground(HomePageVFg.this.context.getDrawable(R.drawable.radius_10_d8d8d8));
                } else {
                    tab_rly.setBackground(HomePageVFg.this.context.getDrawable(R.drawable.bg_shape_home));
                }
                // The row keeps its own state; HomeStatusCallback flips it when the switch is done.
                tab_rly.setTag(deviceOn);
                //一键开关
                tab_rly.setOnClickListener(v -> {
                    // The ids are copied into the shared fields at click time, not bind time: a
                    // house row clears floor and room, a floor row clears room, a room row sets
                    // all three.
                    if (item instanceof HomeHouseListBean){
                        houseId4 = ((HomeHouseListBean) item).getId();
                        floorId = null;
                        roomId = null;
                    } else if (item instanceof HomeHouseListBean.HouseFloorsBean) {
                        houseId4 = ((HomeHouseListBean.HouseFloorsBean) item).getHouseId();
                        floorId = ((HomeHouseListBean.HouseFloorsBean) item).getId();
                        roomId = null;
                    }else if (item instanceof HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) {
                        houseId4 = ((HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item).getHouseId();
                        floorId = ((HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item).getFloorId();
                        roomId = ((HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item).getId();
                    }
                    // The row's tag, not the shared flag, decides the command: a tag of true sends
                    // "0" and false sends "1".
                    deviceOn = (Boolean) tab_rly.getTag();
                    AllOnOffJson allOnOffJson = deviceOn?new AllOnOffJson(floorId,roomId,"0"):new AllOnOffJson(floorId,roomId,"1");
                    // this is the anonymous ToggleHandler, since the lambda sits in its bindItems;
                    // HomeStatusCallback also gets the row and its online label to update once the
                    // reply comes.
                    houseViewModel.setAllOnOff(new HomeStatusCallback(this,tab_rly,onLine),houseId,allOnOffJson);
                });
                //跳转列表
                View.OnClickListener startHomeDeviceAc = v -> {
                    // Builds HomeDeviceAc's extras from the clicked item; temperature and humidity
                    // are each value joined to its unit, so 22 and °C become "22°C".
                    Bundle bundle = new Bundle();
                    if (item instanceof HomeHouseListBean){
                        houseId4 = ((HomeHouseListBean) item).getId();
                        floorId = null;
                        roomId = null;
                        placeName = getString(R.string.allHouse);
                        temperature = ((HomeHouseListBean) item).getDeviceStatistics().getTemperature() + ((HomeHouseListBean) item).getDeviceStatistics().getTemperatureUnit();
                        humidity = ((HomeHouseListBean) item).getDeviceStatistics().getHumidity() + ((HomeHouseListBean) item).getDeviceStatistics().getHumidityUnit();
                    } else if (item instanceof HomeHouseListBean.HouseFloorsBean) {
                        houseId4 = ((HomeHouseListBean.HouseFloorsBean) item).getHouseId();
                        floorId = ((HomeHouseListBean.HouseFloorsBean) item).getId();
                        roomId = null;
                        placeName = ((HomeHouseListBean.HouseFloorsBean) item).getName();
                        temperature = ((HomeHouseListBean.HouseFloorsBean) item).getDeviceStatistics().getTemperature() + ((HomeHouseListBean.HouseFloorsBean) item).getDeviceStatistics().getTemperatureUnit();
                        humidity = ((HomeHouseListBean.HouseFloorsBean) item).getDeviceStatistics().getHumidity() + ((HomeHouseListBean.HouseFloorsBean) item).getDeviceStatistics().getHumidityUnit();
                    }else if (item instanceof HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) {
                        houseId4 = ((HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item).getHouseId();
                        floorId = ((HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item).getFloorId();
                        roomId = ((HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item).getId();
                        placeName = ((HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item).getName();
                        temperature = ((HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item).getDeviceStatistics().getTemperature() + ((HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item).getDeviceStatistics().getTemperatureUnit();
                        humidity = ((HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item).getDeviceStatistics().getHumidity() + ((HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) item).getDeviceStatistics().getHumidityUnit();
                    }
                    // floorId and roomId go in as null for a house row, and roomId as null for a
                    // floor row.
                    bundle.putString("houseId",houseId4);
                    bundle.putString("floorId",floorId);
                    bundle.putString("roomId",roomId);
                    bundle.putString("placeName",placeName);
                    bundle.putString("temperature",temperature);
                    bundle.putString("humidity",humidity);
                    ActivityNavigator.startWithBundle(HomePageVFg.this.getContext(), HomeDeviceAc.class, bundle);
                };
                // Navigation is bound only to arrow_right, while the switch is bound to tab_rly.
                viewHolder.getView(R.id.arrow_right).setOnClickListener(startHomeDeviceAc);
            }

        };
        // Vertical list with an empty-state layout and the classic refresh header; refresh is on
        // and load-more is off.
        content_rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        content_rcy.setAdapter(adapter);
        adapter.setEmptyLayoutRes(R.layout.empty_bg_shape);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.homepage_vfg;
    }

    /**
     * The place list's adapter; HomeStatusCallback reaches the page through outer.
     */
    public abstract class ToggleHandler extends FooterLoadAdapter<Object> {
        /**
         * Lets code outside this class reach the fragment, since it cannot name HomePageVFg.this.
         */
        public final HomePageVFg outer = HomePageVFg.this;

        public ToggleHandler(Context context, int itemLayoutRes) {
            super(context, itemLayoutRes);
        }
    }

    /**
     * Static accessors for the shared deviceOn flag, taking the fragment explicitly.
     */
    public static boolean isToggled(HomePageVFg fg) {
        return fg.deviceOn;
    }

    public static void setToggled(HomePageVFg fg, boolean on) {
        fg.deviceOn = on;
    }

    /**
     * All six context getters return the same inherited context field, whatever their names.
     */
    public static Context getEnableDrawableContext(HomePageVFg fg) {
        return fg.context;
    }

    public static Context getDisableDrawableContext(HomePageVFg fg) {
        return fg.context;
    }

    public static Context getEnableToastContext(HomePageVFg fg) {
        return fg.context;
    }

    public static Context getDisableToastContext(HomePageVFg fg) {
        return fg.context;
    }

    public static Context getEnableErrorContext(HomePageVFg fg) {
        return fg.context;
    }

    public static Context getDisableErrorContext(HomePageVFg fg) {
        return fg.context;
    }
}
