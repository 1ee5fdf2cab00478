/*
 * Runs the home screen: it works out which house the user is in from the family list, fetches that
 * house's floors and rooms, and builds a ViewPager of room pages from them, with a banner carousel
 * and popup menus. loadFamilies picks the house, saves it in UserSession and requests its
 * structure. Each structure result is stored in houseData and passed to refreshPages, which builds
 * either per-room HomePageHFg tabs or one HomePageVFg page, depending on the horizontal flag. The
 * chosen floor and layout mode are saved through DictManager and read back in initData. The house
 * and floor popups, the add-floor dialog, activity results and LiveEventBus events all write these
 * same fields and then request a fresh structure.
 */
package com.priralia.onlink.view.fragment.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.AddFloorBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.FloorChooseBean;
import com.priralia.onlink.bean.HomeBannerBean;
import com.priralia.onlink.bean.HomeFamilyListBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.view.activity.home.AddDeviceAc;
import com.priralia.onlink.view.activity.home.AddFamilyAc;
import com.priralia.onlink.view.activity.home.HomeAddRoomAc;
import com.priralia.onlink.view.activity.home.NewFamilyAc;
import com.priralia.onlink.view.activity.home.SearchAc;
import com.priralia.onlink.view.activity.mine.AddFloorAc;
import com.priralia.onlink.view.activity.mine.WebViewAc;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.base.recycler.BannerImageAdapter;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.recycler.TabPagerAdapter;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import home.HomeScanPermissionCallback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.DictManager;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.base.util.UserSession;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import popup.MenuPopupWindow;
import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeFg extends BaseFragment {

    /**
     * Taken from the hosting activity's scope in createViewModel, so it is shared with anything
     * else that uses the same activity ViewModel.
     */
    public SmartHomeViewModel homeViewModel;
    /**
     * Menu opened from home_more with scan and add-device items; it is built once in
     * initHouseMenu.
     */
    public MenuPopupWindow houseMenu;
    /**
     * Shared by the house popup and the floor popup. Each show replaces it, and each item click
     * handler checks whichever popup was created last.
     */
    public PopupWindow popupWindow;
    public FooterLoadAdapter<FloorChooseBean> floorAdapter;
    public FooterLoadAdapter<HomeFamilyListBean> familyAdapter;
    @BindView(R.id.banner)
    public Banner banner;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @BindView(R.id.home_title)
    public TextView home_title;

    @BindView(R.id.floor_choose)
    public TextView floor_choose;

    @BindView(R.id.home_more)
    public ImageView home_more;
    /**
     * Id of the current house. It is passed to every structure, pager and switch request and is
     * saved under "houseId" in UserSession.
     */
    public String houseId2;
    public TabPagerAdapter pagerAdapter;
    /**
     * Null or empty means all floors. refreshPages and fillHomePages read it to decide which pages
     * to build.
     */
    public String floorId;
    public String floorName;
    /**
     * Runs in parallel with pageFragments in fillHomePages: title i labels fragment i.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<BaseFragment> pageFragments = new ArrayList<>();
    public List<HomeBannerBean> banners = new ArrayList<>();
    @BindView(R.id.home_tabLayout)
    public TabLayout home_tabLayout;
    @BindView(R.id.home_viewpager)
    public ViewPager home_viewpager;
    @BindView(R.id.change_horizontal)
    public ImageView change_horizontal;
    @BindView(R.id.change_vertical)
    public ImageView change_vertical;
    /**
     * True shows one HomePageHFg tab per room. False shows a single HomePageVFg page. It is saved
     * through DictManager in refreshPages.
     */
    public boolean horizontal;
    public String occupantId;
    /**
     * Only the value "Owner" lets the add-device menu item continue.
     */
    public String accountRole;
    /**
     * Latest floor and room structure. The add-device check, the add-floor dialog and
     * fillHomePages all read it.
     */
    public HomeHouseListBean houseData = new HomeHouseListBean();
    public boolean bannersLoaded = false;     // banner 是否已加载过
    public boolean structureChanged = false;  // 楼层/房间结构曾被改动 → 回到首页刷新瓦片

    @Override
    public void initView() {
        // 仅在 banner 尚未加载时加载
        loadBannersIfNeeded();
        // 获取家庭列表，确定当前房屋
        loadFamilies();
        // 楼层/房间结构变更后主动拉取
        homeViewModel.getHouseList().observe(this, houseListBaseDataBean -> {
            // This path resets the floor choice: a house with exactly one floor selects that
            // floor, and any other count falls back to all floors with a null id.
            houseData = houseListBaseDataBean.getData();
            if (houseListBaseDataBean.getData().getHouseFloors().size() == 1) {
                applyFloor(houseListBaseDataBean.getData().getHouseFloors().get(0).getId(), houseListBaseDataBean.getData().getHouseFloors().get(0).getName());
            } else {//不止一个楼层  显示全楼层
                applyFloor(null, getString(R.string.allFloor));
            }
            refreshPages();
        });
        // Unlike the observer above, this keeps the current floor choice and only rebuilds pages.
        // It is also the only place that clears structureChanged, so a refresh that never delivers
        // here leaves the flag set, and the next onHiddenChanged retries.
        homeViewModel.getSecondHouseList().observe(this, houseListBaseDataBean -> {
            houseData = houseListBaseDataBean.getData();
            structureChanged = false;
            refreshPages();
        });

        // Another screen asked for the house to be re-resolved, so the whole family lookup and
        // structure load runs again.
        LiveEventBus.get("RefreshHouse", Boolean.class).observe(this, aBoolean -> {
            loadFamilies();
        });
        // 任意楼层/房间结构变更 → 置脏，下次回首页 onHiddenChanged 刷新瓦片
        LiveEventBus.get("RefreshStructure", Boolean.class).observe(this, aBoolean -> {
            structureChanged = true;
        });

    }

    /**
     * 仅在 banner 尚未加载时加载
     */
    public void loadBannersIfNeeded() {
        // bannersLoaded is set only when a banner result with non-null data arrives, so failed or
        // empty loads are retried on later calls.
        if (!bannersLoaded) {
            homeViewModel.loadBanners("Home");
        }
    }

    @OnClick({
            R.id.change_h_layout, R.id.change_v_layout, R.id.home_search,
            R.id.floor_choose, R.id.home_title, R.id.home_title_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.change_h_layout:
                //平铺（查看所有房间）
                if (!horizontal) {
                    horizontal = true;
                    homeViewModel.refreshSecondHouseStructure(houseId2, true);
                }
                break;
            case R.id.change_v_layout:
                //合并（查看包含楼层的多有房间）
                if (horizontal) {
                    horizontal = false;
                    homeViewModel.refreshSecondHouseStructure(houseId2, true);
                }
                break;
            case R.id.floor_choose:
                //选择楼层菜单
                showFloorMenu();
                break;
            case R.id.home_search:
                //搜索
                ActivityNavigator.start(getContext(), SearchAc.class);
                break;
            case R.id.home_title:
            case R.id.home_title_layout:
                //切换家庭
                showHouseMenu();
                break;
        }
    }

    /**
     * Saves the floor under "floorId" and "floorName" so initData can restore it on the next
     * start. A null id is stored as-is to mean all floors.
     */
    public final void applyFloor(String id, String name) {
        floorId = id;
        floorName = name;
        floor_choose.setText(floorName);
        DictManager.getInstance().putString("floorId", floorId);
        DictManager.getInstance().putString("floorName", floorName);
    }

    @Override
    public ViewModel createViewModel() {
        homeViewModel = ViewModelHelper.getActivityViewModel(getActivity(), SmartHomeViewModel.class);
        return homeViewModel;
    }

    /**
     * The icon pairs swap so that the active mode's button looks selected. The mode is saved on
     * every rebuild, not only when it is toggled.
     */
    public final void refreshPages() {
        //刷新楼层的房间列表
        if (horizontal) {
            fillHomePages(floorId);
            Glide.with(getContext()).load(R.mipmap.menu1).into(change_horizontal);
            Glide.with(getContext()).load(R.mipmap.menu2).into(change_vertical);
        } else {
            fillVisitorPages(floorId);
            Glide.with(getContext()).load(R.mipmap.menu0).into(change_horizontal);
            Glide.with(getContext()).load(R.mipmap.menu3).into(change_vertical);
        }
        DictManager.getInstance().setHorizontal(horizontal);
    }

    //房屋控制页面
    public void fillHomePages(String floorId) {
        // 清空所有现有标签和碎片
        pagerAdapter.clearTabs();
        pageFragments.clear();
        home_tabLayout.removeAllTabs();
        tabTitles.clear();
        tabTitles.add(getString(R.string.all)); //添加"全部"作为第一个标签

        //仅构建一个fg
        if (StringUtils.isEmpty(floorId)) {
            // With no floor chosen, the only page is a whole-house page with no floor or room id.
            pageFragments.add(new HomePageHFg(houseId2, null, null));
        } else {
            // If floorId matches no floor in houseData, nothing is added here and the pager ends
            // up with no pages.
            for (HomeHouseListBean.HouseFloorsBean floorsBean : houseData.getHouseFloors()) {
                if (floorId.equals(floorsBean.getId())) {
                    pageFragments.add(new HomePageHFg(houseId2, floorsBean.getId(), null));
                    pageFragments.get(0).setPageTitle(floorsBean.getName());
                    for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean room : floorsBean.getHouseRooms()) {
                        tabTitles.add(room.getName()); // 添加房间标题
                        // 为每个房间创建独立的 HomePageHFg 实例
                        pageFragments.add(new HomePageHFg(houseId2, floorsBean.getId(), room.getId()));
                    }
                }
            }
        }

        // 为所有子碎片设置页面标题并添加 TabLayout 标签
        for (int i = 0; i < pageFragments.size(); i++) {
            // This loop sets each page title from tabTitles, so the title set on fragment 0 above
            // is replaced by the "all" title.
            home_tabLayout.addTab(home_tabLayout.newTab().setText(tabTitles.get(i)));
            pageFragments.get(i).setPageTitle(tabTitles.get(i));
        }

        // 设置 ViewPager
        home_viewpager.setOffscreenPageLimit(tabTitles.size());
        pagerAdapter.replaceTabs(pageFragments);
        home_viewpager.setCurrentItem(0);
    }

    //访客页面
    public void fillVisitorPages(String floorId) {
        // 清空所有现有标签和碎片
        pagerAdapter.clearTabs();
        pageFragments.clear();
        home_tabLayout.removeAllTabs();
        tabTitles.clear();
        tabTitles.add(getString(R.string.all)); //添加"全部"作为第一个标签

        for (int i = 0; i < tabTitles.size(); i++) {
            home_tabLayout.addTab(home_tabLayout.newTab().setText(tabTitles.get(i)));
            pageFragments.add(new HomePageVFg(houseId2, floorId));
            pageFragments.get(i).setPageTitle(tabTitles.get(i));
        }

        // 设置 ViewPager
        home_viewpager.setOffscreenPageLimit(1);
        pagerAdapter.replaceTabs(pageFragments);
    }

    public final void initHouseMenu() {
        // The menu is measured without a parent so that its width can be used to line up the popup
        // with the right edge of home_more.
        View menuView = getLayoutInflater().inflate(R.layout.menu_homefg_house, null);
        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        houseMenu = new MenuPopupWindow((ViewGroup) menuView);
        houseMenu.setAnimationStyle(R.style.popup_down_out);
        houseMenu.setNormalColor(Color.WHITE);
        houseMenu.setPressedColor(0x22000000);
        houseMenu.setOnMenuItemSelectedListener(item -> {
            switch (item.getId()) {
                case R.id.menu_scan:
                    //扫码
                    XXPermissions permissionHelper = XXPermissions.with(getContext());
                    // Scanning goes through a camera permission request. What happens after the
                    // permission result is handled by HomeScanPermissionCallback.
                    permissionHelper.permission("android.permission.CAMERA");
                    permissionHelper.request(new HomeScanPermissionCallback(this));
                    break;

                case R.id.menu_add_device:
                    //添加设备(选择设备房间/获取楼层配置数量必须大于2才能跳转)
                    if (!"Owner".equals(accountRole)) { //非房主
                        // This return leaves the menu listener, so non-owners only see the toast.
                        CustomToast.showText(context, getString(R.string.tip_isNotOwner));
                        return;
                    }
                    // Flag 2 means at least one floor has a room, so a device can be added
                    // straight away. Flag 1 means the house has no floors. Flag 0, the default,
                    // means floors exist but none has rooms. The dialog turns 1 into "add a floor"
                    // and 0 into "add a room on the first floor".
                    int flag = 0;
                    if (houseData.getHouseFloors().size() > 0) {
                        for (HomeHouseListBean.HouseFloorsBean floorsBean : houseData.getHouseFloors()) {
                            if (floorsBean.getHouseRooms().size() > 0) {
                                flag = 2;
                                break;
                            }
                        }
                    } else {
                        flag = 1;
                    }
                    //判断获取到的楼层-》房间数目是否满足条件即可进入 否者弹窗提示 弹窗确认进去添加楼层
                    if (flag == 2) {
                        ActivityNavigator.start(getContext(), AddDeviceAc.class);
                    } else {
                        showAddFloorDialog(flag, null);
                    }
                    break;
            }
        });
        float pwidth = menuView.getMeasuredWidth();
        home_more.setOnClickListener(v -> {
            if (houseMenu.isShowing()) houseMenu.dismiss();
            else {
                setWindowAlpha(0.7f);
                // The x offset is the anchor width + 40 - popup width. For example, a 48px button
                // and a 300px menu give -212, which shifts the menu left so it hangs under the
                // right side of the title bar.
                houseMenu.showAt(home_more, (int) (home_more.getWidth() + 40 - pwidth), 0);
            }
        });
        // Every show dims the window to 0.7, and this listener restores full opacity however the
        // menu is closed.
        houseMenu.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
        });
    }

    //选择房屋
    public final void showHouseMenu() {
        // A new popup and adapter are built on every open, so the family list always comes from a
        // fresh request and not from cached adapter state.
        final View view = getLayoutInflater().inflate(R.layout.popwindow_chooseroom, null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_up_down);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        TextView roomNum = view.findViewById(R.id.roomNum);
        roomNum.setText(R.string.area_choose);
        familyAdapter = new FooterLoadAdapter<HomeFamilyListBean>(getContext(), R.layout.item_room_list) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeFamilyListBean> data) {
                boolean selected = familyAdapter.isChecked(position);
                HomeFamilyListBean familyListBean = data.get(position);
                String name = familyListBean.getHouse().getName();
                TextView room_title = holder.getView(R.id.room_title);
                CheckBox box = holder.getView(R.id.room_selected);
                box.setChecked(selected);
                room_title.setText(name);
                holder.itemView.setOnClickListener(v -> {
                    // The isShowing guard stops taps that arrive while the popup is closing from
                    // switching the house twice.
                    if (popupWindow.isShowing()) {
                        home_title.setText(name);
                        // The structure request gets the new id directly, because houseId2 is only
                        // updated on the following lines.
                        homeViewModel.refreshHouseStructure(familyListBean.getHouseId(), true);
                        houseId2 = familyListBean.getHouseId();
                        occupantId = familyListBean.getId();
                        accountRole = familyListBean.getAccountRole();
                        // The switch is also sent to the server through sendHouseUpdate, saved
                        // locally, and broadcast as "scene_refresh" across processes so scene
                        // screens can reload for the new house.
                        sendHouseUpdate(houseId2);
                        UserSession.getInstance().putString("houseId", houseId2);
                        UserSession.getInstance().putString("houseOccupantId", occupantId);
                        LiveEventBus.get("scene_refresh").postAcrossProcess(houseId2);
                        notifyDataSetChanged();
                        popupWindow.dismiss();
                    }
                });
            }
        };
        popupWindow.setOnDismissListener(() -> {
            //popupwindow隐藏时恢复屏幕正常透明度
            setWindowAlpha(1.0f);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(familyAdapter);
        if (popupWindow.isShowing()) popupWindow.dismiss();
        else {
            setWindowAlpha(0.7f);
            popupWindow.showAsDropDown(home_title);
        }
        // The popup is shown before the list arrives and starts with the area_choose header. A
        // failed request leaves it that way with an empty list.
        homeViewModel.loadFamilyList(new Callback<BaseDataBean<List<HomeFamilyListBean>>>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onSuccess(BaseDataBean<List<HomeFamilyListBean>> t) {
                if (t.getData() != null) {
                    List<HomeFamilyListBean> data = t.getData();
                    familyAdapter.setItems(data);
                    for (int i = 0; i < data.size(); i++) {
                        // Only the entry whose house id equals houseId2 is checked, and all the
                        // others are explicitly unchecked.
                        if (houseId2.equals(data.get(i).getHouseId())) familyAdapter.setChecked(i, true);
                        else familyAdapter.setChecked(i, false);
                    }
                    // The header changes to a count built from the family_num_tip format string
                    // and the list size.
                    String format = String.format(getString(R.string.family_num_tip), data.size());
                    roomNum.setText(format);
                    familyAdapter.notifyDataSetChanged();
                }
            }
        }, false);
    }

    //选择楼层
    public final void showFloorMenu() {
        final View view = getLayoutInflater().inflate(R.layout.popwindow_chooseroom_home, null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_up_down2);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        TextView roomNum = view.findViewById(R.id.roomNum);
        roomNum.setText(R.string.floor_choose);
        floorAdapter = new FooterLoadAdapter<FloorChooseBean>(getContext(), R.layout.item_room_list) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<FloorChooseBean> data) {
                FloorChooseBean bean = data.get(position);
                TextView room_title = holder.getView(R.id.room_title);
                CheckBox box = holder.getView(R.id.room_selected);
                box.setChecked(bean.isSelect());
                room_title.setText(bean.getFloorName());
                holder.itemView.setOnClickListener(v -> {
                    if (popupWindow.isShowing()) {
                        // refreshPages runs before applyFloor, but it only needs floorId, which is
                        // set on this line. applyFloor then saves the id and name.
                        floorId = bean.getFloorId();
                        floor_choose.setText(bean.getFloorName());
                        refreshPages();
                        // 选中楼层持久化
                        applyFloor(floorId, bean.getFloorName());
                        popupWindow.dismiss();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(floorAdapter);
        //加载楼房数据
        homeViewModel.loadHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> t) {
                if (t.getCode() == 200) {
                    houseData = t.getData();
                    List<FloorChooseBean> floorChooseBeans = new ArrayList<>();
                    // With several floors, a leading "all floors" entry with a null id is checked
                    // when no floor is chosen. For example, floors f1 and f2 with floorId f2 give
                    // [all:false, f1:false, f2:true]. With zero or one floor, every listed floor
                    // is shown as checked and no "all" entry is added.
                    if (t.getData().getHouseFloors().size() > 1) {
                        boolean e = StringUtils.isEmpty(floorId);
                        floorChooseBeans.add(new FloorChooseBean(getString(R.string.allFloor), null, e));
                        //具有楼层的楼房
                        for (HomeHouseListBean.HouseFloorsBean floorsBean : t.getData().getHouseFloors()) {
                            if (floorsBean.getId().equals(floorId)) {
                                floorChooseBeans.add(new FloorChooseBean(floorsBean.getName(), floorsBean.getId(), true));
                            } else {
                                floorChooseBeans.add(new FloorChooseBean(floorsBean.getName(), floorsBean.getId(), false));
                            }
                        }
                    } else {
                        //只有一个楼层的楼了
                        for (HomeHouseListBean.HouseFloorsBean floorsBean : t.getData().getHouseFloors()) {
                            floorChooseBeans.add(new FloorChooseBean(floorsBean.getName(), floorsBean.getId(), true));
                        }
                    }
                    floorAdapter.setItems(floorChooseBeans);
                }
            }
        }, houseId2, true, false);
        // The x offset is the anchor width minus the popup width, which right-aligns the popup
        // under floor_choose.
        float pwidth = view.getMeasuredWidth();
        if (popupWindow.isShowing()) popupWindow.dismiss();
        else {
            setWindowAlpha(0.7f);
            popupWindow.showAsDropDown(floor_choose, (int) (floor_choose.getWidth() - 0 - pwidth), 0);
        }
        popupWindow.setOnDismissListener(() -> {
            //popupwindow隐藏时恢复屏幕正常透明度
            setWindowAlpha(1.0f);
        });
    }

    /**
     * Flag 4 means a floor was just created and floorBean carries it, so the message asks for a
     * room. Any other flag shows the add-floors message.
     */
    public final void showAddFloorDialog(int flag, AddFloorBean floorBean) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_house_dele, null);
        dialog.setContentView(view);
        TextView title = view.findViewById(R.id.id_title);
        TextView msg = view.findViewById(R.id.id_msg);
        TextView cancel = view.findViewById(R.id.textViewCancel);
        TextView submit = view.findViewById(R.id.textViewSubmit);
        title.setText(getString(R.string.tip_goAddDevice));
        if (flag == 4) {
            msg.setText(getString(R.string.msg_addRoom));
        } else {
            msg.setText(getString(R.string.msg_addFloors));
        }
        submit.setText(R.string.goToAdd);
        submit.setTextColor(context.getColor(R.color.defaultColor));
        // 弹框中关闭事件
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            setWindowAlpha(1.0f);
        });
        submit.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Flag 1 opens floor creation with request 101. Flag 4 opens room creation on the
            // returned floor. Any other flag opens room creation on the first floor in houseData.
            // Both room paths use request 102, which onActivityResult answers with a structure
            // refresh.
            if (flag == 1) {
                //跳转添加楼层页面
                bundle.putString("typeKey", "home");
                ActivityNavigator.startForResult(getActivity(), AddFloorAc.class, bundle, 101);
            } else if (flag == 4) {
                //单楼层楼房添加房间
                bundle.putString("floorId", floorBean.getId());
                bundle.putString("floorName", floorBean.getName());
                ActivityNavigator.startForResult(getActivity(), HomeAddRoomAc.class, bundle, 102);
            } else {
                bundle.putString("floorId", houseData.getHouseFloors().get(0).getId());
                bundle.putString("floorName", houseData.getHouseFloors().get(0).getName());
                ActivityNavigator.startForResult(getActivity(), HomeAddRoomAc.class, bundle, 102);
            }
            dialog.dismiss();
            setWindowAlpha(1.0f);
        });
        // 设置弹框窗口居中
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        // Tapping outside cannot close the dialog, so the window is only restored to full opacity
        // through the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Tells the server which house is now selected. Both success and failure are ignored, so the
     * local switch goes ahead either way.
     */
    public final void sendHouseUpdate(String houseId) {
        homeViewModel.switchHouse(new Callback<BaseDataBean<String>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onSuccess(BaseDataBean<String> t) {
            }
        }, houseId);
    }

    @Override
    public void initData() {
        // These read back what loadFamilies, the house popup, applyFloor and refreshPages saved.
        // An empty saved floor name shows the all-floors label.
        houseId2 = UserSession.getInstance().getString("houseId");
        horizontal = DictManager.getInstance().isHorizontal();
        floorId = DictManager.getInstance().getString("floorId");
        floorName = DictManager.getInstance().getString("floorName");
        if (StringUtils.isEmpty(floorName))
            floor_choose.setText(getString(R.string.allFloor));
        else
            floor_choose.setText(floorName);
        // The adapter keeps the banners list itself. The observer below clears and refills that
        // same list before calling setDatas.
        banner.setAdapter(new BannerImageAdapter<HomeBannerBean>(banners) {
                              @Override
                              public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                                  ImageLoader.loadRound(getActivity(), data.getPic(), 8, holder.imageView);
                              }
                          }).addBannerLifecycleObserver(this)
                .setUserInputEnabled(true)
                .setBannerRound(8)
                .setIndicator(new CircleIndicator(getContext()))
                .setOnBannerListener((data, position) -> {
                    //点击轮播图->跳转到某个页面或者网页
                    HomeBannerBean bean = (HomeBannerBean) data;
                    // Banners without a link are not clickable. The URL is read from banners at
                    // the clicked position.
                    if (bean == null || !StringUtils.isNotEmpty(bean.getLink())) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", banners.get(position).getLink());
                    ActivityNavigator.startWithBundle(getContext(), WebViewAc.class, bundle);
                });
        banner.start();
        homeViewModel.getBanners().observe(this, baseListBean -> {
            if (baseListBean.getData() != null) {
                bannersLoaded = true;
                banners.clear();
                banners.addAll(baseListBean.getData());
                banner.setDatas(banners);
            }
        });

        // Child fragments are managed by this fragment's own manager. The pager starts with no
        // pages and a placeholder all-floors title until the first structure result calls
        // refreshPages.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabTitles.add(getString(R.string.allFloor));
        home_tabLayout.addTab(home_tabLayout.newTab().setText(getString(R.string.allFloor)));
        pagerAdapter.setTabs(pageFragments);
        home_viewpager.setAdapter(pagerAdapter);
        home_viewpager.setCurrentItem(0);
        home_tabLayout.setupWithViewPager(home_viewpager);
        //初始化家庭菜单
        initHouseMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 with RESULT_OK carries a scanned code under "qr_scan_result", which is
        // passed on as applyId to open the family-join screen.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.putString("applyId", data.getStringExtra("qr_scan_result"));
            ActivityNavigator.startWithBundle(context, AddFamilyAc.class, bundle);
        } else if (resultCode == 100 && requestCode == 101) {
            //添加楼房类型成功 刷新页面 跳转添加房间页面
            homeViewModel.refreshSecondHouseStructure(houseId2, true);
            AddFloorBean floorBean = data.getParcelableExtra("floorBean");
            showAddFloorDialog(4, floorBean);
        } else if (requestCode == 102) {
            //添加楼层为第一个楼层时  添加房间OK后刷新
            //单楼层 添加房间刷新
            homeViewModel.refreshSecondHouseStructure(houseId2, true);
        }
    }

    // 从非首页页面切回首页 → 若楼层/房间结构有改动，刷新房间瓦片
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // structureChanged is not cleared here. It stays set until the getSecondHouseList observer
        // runs.
        if (!hidden && structureChanged) {
            homeViewModel.refreshSecondHouseStructure(houseId2, true);
        }
    }

    // 获取家庭列表 → 确定当前房屋 → 拉取楼层/房间数据
    public final void loadFamilies() {
        homeViewModel.loadFamilyList(new Callback<BaseDataBean<List<HomeFamilyListBean>>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onSuccess(BaseDataBean<List<HomeFamilyListBean>> t) {
                if (t.getCode() == 200) {
                    if (t.getData() != null && t.getData().size() > 0) {
                        List<HomeFamilyListBean> data = t.getData();
                        // flag ends up true only when a saved houseId2 matches no family: each
                        // mismatch sets it, and a match resets it and breaks out of the loop. For
                        // saved id "h9" with families [h1, h2], the loop ends with flag true and
                        // the fragment falls back to h1.
                        boolean flag = false;
                        if (!StringUtils.isEmpty(houseId2)) {
                            for (int i = 0; i < data.size(); i++) {
                                if (houseId2.equals(data.get(i).getHouseId())) {
                                    flag = false;
                                    // When the saved house is still present, only the title and
                                    // role are refreshed. occupantId and the saved UserSession
                                    // values are left as they were.
                                    houseId2 = data.get(i).getHouseId();
                                    home_title.setText(data.get(i).getHouse().getName());
                                    accountRole = data.get(i).getAccountRole();
                                    break;
                                } else flag = true;
                            }
                        } else {
                            houseId2 = data.get(0).getHouseId();
                            occupantId = data.get(0).getId();
                            accountRole = data.get(0).getAccountRole();
                            home_title.setText(data.get(0).getHouse().getName());
                            UserSession.getInstance().putString("houseId", houseId2);
                            UserSession.getInstance().putString("houseOccupantId", occupantId);
                        }
                        if (flag) {
                            houseId2 = data.get(0).getHouseId();
                            occupantId = data.get(0).getId();
                            accountRole = data.get(0).getAccountRole();
                            home_title.setText(data.get(0).getHouse().getName());
                            UserSession.getInstance().putString("houseId", houseId2);
                            UserSession.getInstance().putString("houseOccupantId", occupantId);
                        }
                        homeViewModel.loadHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onSuccess(BaseDataBean<HomeHouseListBean> t) {
                                if (t.getCode() == 200) {
                                    houseData = t.getData();
                                    // Unlike the getHouseList observer, this path keeps the saved
                                    // floor unless the house has exactly one floor, so a floor
                                    // chosen in an earlier session survives a restart.
                                    if (t.getData().getHouseFloors().size() == 1) {
                                        applyFloor(t.getData().getHouseFloors().get(0).getId(), t.getData().getHouseFloors().get(0).getName());
                                    }
                                    refreshPages();
                                }
                            }
                        }, houseId2, true, true);
                        // The HashSet removes duplicate house ids before they are registered as
                        // push tags, with sequence number 1.
                        Set<String> set = new HashSet<>();
                        for (int i = 0; i < data.size(); i++) {
                            set.add(data.get(i).getHouseId());
                        }
                        JPushInterface.setTags(context, 1, set);
                    } else {
                        // 无家庭 → 跳新建家庭
                        ActivityNavigator.startAndFinish(context, NewFamilyAc.class);
                    }
                }
            }
        }, true);
    }

    /**
     * Static helper that returns the fragment's inherited context field for callers that hold a
     * HomeFg reference. It returns the same value as getViewContext.
     */
    public static Context getPageContext(HomeFg fg) {
        return fg.context;
    }

    public static Context getViewContext(HomeFg fg) {
        return fg.context;
    }
}
