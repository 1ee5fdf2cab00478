/*
 * Lets the user pick one scene from the house's paged scene list and return it to the caller.
 * Scenes are loaded through SmartHomeViewModel using the applied floor and room filter. A pull
 * refresh or a confirmed location change reloads page 1, and load-more appends later pages counted
 * by pageIndex. The location dialog fills a two-column floor and room picker from the house
 * structure. It keeps the user's choice in the pending fields and copies it into the selected
 * fields only on confirm. The adapter marks a row through selectOnly, preset from the scene passed
 * in, and the done button sends the checked row back with result code 100.
 */
package com.priralia.onlink.view.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.FloorRoomBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.SceneSceneBean;
import com.priralia.onlink.bean.SceneSwitchBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.CustomToast;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:  【添加 切换至场景 界面】
 */
public class BindTargetSceneAc extends BaseAc {

    @BindView(R.id.bind_rcy)
    RecyclerView bind_rcy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.position_name)
    TextView position_name;
    @BindView(R.id.center_tv)
    TextView center_tv;
    @BindView(R.id.right_tv)
    TextView right_tv;

    private SmartHomeViewModel sceneViewModel;
    private FooterLoadAdapter<SceneSceneBean.RecordsBean> sceneAdapter;
    /**
     * Scene passed in under "chooseBean"; its id decides which loaded row is pre-checked, and when
     * it is null the first row is checked instead.
     */
    private SceneSwitchBean chosenSwitch;

    /**
     * Second picker column for each first-column entry: index i holds the choices shown under
     * floorList entry i, so both lists must be filled in matching order.
     */
    private List<List<FloorRoomBean>> roomGroups = new ArrayList<>();
    private List<FloorRoomBean> floorList = new ArrayList<>();

    /**
     * Filter applied to every scene query; the ids stay null when the whole house or an "all"
     * entry was confirmed, and the names feed the position label.
     */
    private String selectedFloorId;
    private String selectedRoomId;
    private String selectedFloorName;
    private String selectedRoomName;
    /**
     * Choice tracked while the picker dialog is open, copied into the selected fields only on
     * confirm, so cancelling leaves the applied filter untouched.
     */
    private String pendingFloorId;
    private String pendingRoomId;
    private String pendingFloorName;
    private String pendingRoomName;
    /**
     * Next page to request on load-more; the first page (1) comes from loadScenes, so paging
     * starts at 2 and is reset to 2 after a pull refresh or a filter change.
     */
    private int pageIndex = 2;


    /**
     * Handles the three bound clicks: back closes, the done button returns the checked scene, and
     * the location row opens the picker.
     */
    @OnClick({R.id.back, R.id.right_tv, R.id.location_rl})
    public void OnClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_tv:
                // With no scenes there is nothing to return, so the screen stays open and only a
                // toast is shown.
                if (sceneAdapter.getItems().size() == 0) {
                    CustomToast.showText(context, getString(R.string.no_scene));
                } else {
                    Intent intent = new Intent();
                    // Scans the checked states and puts the first checked row into the "sceneBean"
                    // extra; if none is checked, the result intent carries no extra.
                    for (int i = 0; i < sceneAdapter.getCheckedStates().size(); i++) {
                        if (sceneAdapter.getCheckedStates().get(i)) {
                            intent.putExtra("sceneBean", (Parcelable) sceneAdapter.getItems().get(i));
                            break;
                        }
                    }
                    // The caller receives code 100 together with the intent, whether or not a
                    // scene extra was found.
                    setResult(100, intent);
                    finish();
                }
                break;
            case R.id.location_rl: //选择位置
                showLocationPicker();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_switchscene;
    }


    @Override
    public ViewModel initViewModel() {
        sceneViewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return sceneViewModel;
    }

    @Override
    public void initData() {
        // First page of scenes; the listeners below drive every later reload and page.
        loadScenes(false);  //数据加载
        refresh.setOnRefreshListener(refreshLayout -> loadScenes(true));
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page numbered by pageIndex, 10 Local scenes at a time, with the
                // same floor and room filter as loadScenes, so appended rows continue the list
                // already shown.
                sceneViewModel.loadScenePageByType(new Callback<BaseDataBean<SceneSceneBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<SceneSceneBean> data) {
                        // The last-page flag is only read on a 200 reply.
                        // pageIndex only advances on a 200 reply, so a failed page is requested
                        // again on the next load-more.
                        if (data.getCode() == 200) {
                            if (data.getData().isLast()) {
                                refresh.setNoMoreData(true); //显示全部加载完成
                            }
                            pageIndex++;
                            refresh.finishLoadMore(true);
                            sceneAdapter.addAll(data.getData().getRecords());
                        } else {
                            refresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        refresh.finishLoadMore(false);
                    }
                }, houseId, selectedFloorId, selectedRoomId,
                        "Local", null, 10, pageIndex);
            }
        });
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.switchover_scene));
        right_tv.setText(getString(R.string.completed));
        right_tv.setVisibility(View.VISIBLE);
        // Previously chosen scene, read before the adapter exists so the first load can pre-check
        // it.
        chosenSwitch = getIntent().getParcelableExtra("chooseBean");
        sceneAdapter = new FooterLoadAdapter<SceneSceneBean.RecordsBean>(this, R.layout.item_bindswitchscene) {
            @Override
            public void bindItems(ItemViewHolder holder, final int position, final List<SceneSceneBean.RecordsBean> items) {
                final SceneSceneBean.RecordsBean item = items.get(position);
                ImageView scene_img = holder.getView(R.id.item_img);
                TextView scene_name = holder.getView(R.id.item_name);
                // The checkbox id comes from the picture library's resources, matching the id used
                // in item_bindswitchscene.
                CheckBox scene_box = holder.getView(com.luck.picture.lib.R.id.checkbox);
                TextView scene_position = holder.getView(R.id.tv);
                // Floor name followed directly by room name, or the floor name alone when the
                // scene belongs to no room.
                if (StringUtils.isNotEmpty(item.getRoomName())) {
                    scene_position.setText(item.getFloorName() + item.getRoomName());
                } else {
                    scene_position.setText(item.getFloorName());
                }
                ImageLoader.loadRound(BindTargetSceneAc.this.context, item.getPic(), 8, scene_img);
                scene_name.setText(item.getName());
                scene_box.setChecked(isChecked(position));
                // A tap on the row or on the box makes this position the adapter's selected one.
                // setChecked(true) keeps the tapped box ticked, since a CheckBox click on an
                // already checked box would otherwise untick it.
                holder.itemView.setOnClickListener(v -> {
                    selectOnly(position);
                    scene_box.setChecked(true);
                });
                scene_box.setOnClickListener(v -> {
                    selectOnly(position);
                    scene_box.setChecked(true);
                });
            }
        };
        bind_rcy.setLayoutManager(new LinearLayoutManager(this));
        // Shows layout_nodata when the adapter has no items, for example after a filter that
        // matches no scene.
        sceneAdapter.setEmptyLayoutRes(R.layout.layout_nodata);
        bind_rcy.setAdapter(sceneAdapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }


    //选择房间
    private void showLocationPicker() {
        // Bottom-aligned dialog whose floor/room choice becomes the list filter only when confirm
        // is pressed.
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_picker_view, null);
        dialog.setContentView(view);

        TextView picker_title = view.findViewById(R.id.picker_title);
        TextView picker_cancle = view.findViewById(R.id.cancel);
        TextView picker_enter = view.findViewById(R.id.confirm);
        picker_title.setText(R.string.location_select);
        // Both lists are cleared on each opening because the structure is fetched again and
        // appended to them.
        floorList.clear(); //一级
        roomGroups.clear(); //二级
        OptionsPickerView<FloorRoomBean> picker_view = (OptionsPickerView<FloorRoomBean>) view.findViewById(R.id.picker_view);
        picker_view.setVisibleItems(3);//设置显示项数
        picker_view.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        picker_view.setNormalItemTextColor(Color.parseColor("#808080"));
        picker_view.setResetSelectedPosition(true);
        picker_view.setDrawSelectedRect(true);
        picker_view.setTextSize(16, true);
        picker_view.setLineSpacing(20, true);
        picker_view.setDividerCap(Paint.Cap.ROUND);
        // Fetches the house structure for houseId and builds the linkage data once it arrives, so
        // the picker is empty until this callback runs.
        sceneViewModel.loadHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> data) {
                if (data.getCode() == 200) {
                    // Example: floor F1 with rooms A and B and floor F2 with no rooms gives
                    // floorList [whole house, F1] and roomGroups [[all, F1, F2], [all, A, B]]. F2
                    // is therefore reachable only under the whole-house entry.
                    floorList.add(0, new FloorRoomBean(getString(R.string.whole_house), null, null));
                    List<FloorRoomBean> rooms = new ArrayList<>();  //二级
                    rooms.add(0, new FloorRoomBean(getString(R.string.all), null, null));
                    for (HomeHouseListBean.HouseFloorsBean floor : data.getData().getHouseFloors()) {
                        rooms.add(new FloorRoomBean(floor.getName(), floor.getId(), null));
                        if (floor.getHouseRooms() != null && floor.getHouseRooms().size() > 0) {
                            List<FloorRoomBean> rooms_add = new ArrayList<>();
                            rooms_add.add(0, new FloorRoomBean(getString(R.string.all), null, null));
                            for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean room : floor.getHouseRooms()) {
                                //准备好每个楼层的房间数据，添加到集合中
                                rooms_add.add(new FloorRoomBean(room.getName(), room.getId(), null));
                            }
                            floorList.add(new FloorRoomBean(floor.getName(), floor.getId(), rooms_add));
                            roomGroups.add(rooms_add);
                        }
                    }
                    // Inserted at the front after the loop, so roomGroups index 0 lines up with
                    // the whole-house entry at floorList index 0.
                    roomGroups.add(0, rooms);
                }
                // On a non-200 reply both lists are still empty and the picker receives no
                // options.
                picker_view.setLinkageData(floorList, roomGroups); //传入数据
                picker_view.setOpt1SelectedPosition(0);
                picker_view.setOpt2SelectedPosition(0);
                // Stops when a column has no selected item, which leaves the pending choice as it
                // was.
                if (picker_view.getOpt1SelectedData() == null || picker_view.getOpt2SelectedData() == null) {
                    return;
                }
                // Starting at whole house and "all" sets the pending floor id to the null id of
                // the "all" entry and the name to whole house. Confirming without scrolling
                // therefore clears the filter.
                if (picker_view.getOpt1SelectedPosition() == 0 && picker_view.getOpt2SelectedPosition() == 0) {
                    pendingFloorId = picker_view.getOpt2SelectedData().getId();
                    pendingFloorName = picker_view.getOpt1SelectedData().getName();
                    pendingRoomId = null;
                    pendingRoomName = null;
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        }, houseId, false, true);

        picker_view.setOnOptionsSelectedListener(new OnOptionsSelectedListener<FloorRoomBean>() {
            @Override
            public void onOptionsSelected(int opt1Pos, FloorRoomBean opt1Data, int opt2Pos,
                          FloorRoomBean opt2Data, int opt3Pos, FloorRoomBean opt3Data) {
                if (opt1Data == null || opt2Data == null) return;
                // Under whole house, "all" means no filter and any other second-column entry is a
                // whole floor, so its id and name become the floor. Under a real floor, the floor
                // is taken from column one and the room from column two. Picking "all" there gives
                // a null room id and the name of the "all" entry.
                if (opt1Pos == 0) {
                    if (opt2Pos == 0) {
                        pendingFloorId = opt2Data.getId();
                        pendingFloorName = opt1Data.getName();
                        pendingRoomId = null;
                        pendingRoomName = null;
                    } else {
                        pendingFloorId = opt2Data.getId();
                        pendingFloorName = opt2Data.getName();
                        pendingRoomId = null;
                        pendingRoomName = null;
                    }

                } else {
                    pendingFloorId = opt1Data.getId();
                    pendingFloorName = opt1Data.getName();
                    pendingRoomId = opt2Data.getId();
                    pendingRoomName = opt2Data.getName();
                }
            }
        });

        // Cancel drops the pending choice and restores the window dimming.
        picker_cancle.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        picker_enter.setOnClickListener(v -> {
            // Commits the pending choice; the label shows the room name when one was picked,
            // otherwise the floor name.
            selectedFloorId = pendingFloorId;
            selectedRoomId = pendingRoomId;
            selectedFloorName = pendingFloorName;
            selectedRoomName = pendingRoomName;
            if (StringUtils.isNotEmpty(selectedRoomName)) {
                position_name.setText(selectedRoomName);
            } else {
                position_name.setText(selectedFloorName);
            }
            // Reloads page 1 with the new filter and restarts paging from page 2.
            pageIndex = 2;
            refresh.resetNoMoreData();
            loadScenes(false);
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Touches outside do not close the dialog, so cancel or confirm is the way to leave it and
        // restore the background alpha.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    //查询场景
    private void loadScenes(boolean isReffresh) {
        // Requests page 1 (10 Local scenes) with the applied filter and replaces the whole list,
        // unlike load-more which appends.
        sceneViewModel.loadScenePageByType(new Callback<BaseDataBean<SceneSceneBean>>() {
            @Override
            public void onSuccess(BaseDataBean<SceneSceneBean> data) {
                // Only a pull refresh resets paging here and ends the refresh animation; a filter
                // change resets paging on confirm.
                if (isReffresh) {
                    pageIndex = 2;
                    refresh.resetNoMoreData();
                    refresh.finishRefresh(true);
                }
                // Items and selection change only on a 200 reply; any other code keeps the
                // previous list.
                if (data.getCode() == 200) {
                    sceneAdapter.setItems(data.getData().getRecords());
                    // Row 0 is checked first, then the row whose id equals the passed-in scene's
                    // id, if one is on page 1.
                    if (chosenSwitch == null) {
                        sceneAdapter.selectOnly(0);
                    } else {
                        sceneAdapter.selectOnly(0);
                        for (int i = 0; i < sceneAdapter.getItems().size(); i++) {
                            if (sceneAdapter.getItems().get(i).getId().equals(chosenSwitch.getId())) {
                                sceneAdapter.selectOnly(i);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed first load still ends the pull-refresh animation; a failed plain or
                // filter load shows nothing.
                if (isReffresh) {
                    refresh.finishRefresh(false);
                }
            }
        }, houseId, selectedFloorId, selectedRoomId, "Local", null, 10, 1);

    }

}
