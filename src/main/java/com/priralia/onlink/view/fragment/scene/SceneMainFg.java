/*
 * Shows the scene list for the current house with pull-to-refresh and paged loading, filtered by
 * an optional floor and room that the user picks in a two-column bottom-sheet picker. Page 1 comes
 * from loadScenes and later pages from the load-more listener using pageIndex; both end in
 * applyScenes, which replaces or appends rows. The picker keeps its choice in the pending fields,
 * and only confirm copies them into floorId and roomId, reloads page 1 and posts the new place on
 * the event bus. A house change arriving on the event bus clears the filter and refreshes at once
 * when the page is visible, or sets refreshState so that setUserVisibleHint refreshes later.
 */
package com.priralia.onlink.view.fragment.scene;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ExecuteSceneBean;
import com.priralia.onlink.bean.FloorRoomBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.SceneSceneBean;
import com.priralia.onlink.bean.json.ChangeSceneJson;
import com.priralia.onlink.bean.json.ScenePlaceJson;
import com.priralia.onlink.view.activity.scene.EditSceneAc;
import com.priralia.onlink.widget.switchbottom.LSwitch;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.base.ui.BaseFragment;
import app.scene.callback.SceneMainExecuteCallback;
import app.scene.callback.SceneMainListCallback;
import app.scene.callback.SceneMainSwitchCallback;
import app.viewmodel.AutomationViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

public class SceneMainFg extends BaseFragment {

    @BindView(R.id.scene_main_rcy)
    public RecyclerView scene_main_rcy;

    @BindView(R.id.scene_refresh)
    public SmartRefreshLayout scene_refresh;

    @BindView(R.id.place_tv)
    public TextView place_tv;

    /**
     * All list, house-structure, execute and modify requests go through this view model; it is
     * assigned only in createViewModel.
     */
    public AutomationViewModel sceneViewModel;

    public FooterLoadAdapter<SceneSceneBean.RecordsBean> sceneAdapter;

    // next page to request when loading more
    public int pageIndex = 2;

    // 2 = a refresh is pending until the fragment becomes visible
    public int refreshState = 1;

    /**
     * Mirrors the last setUserVisibleHint value; a house change while this is false defers the
     * refresh instead of running it.
     */
    public boolean userVisible = false;

    /**
     * Current filter sent with every page request; both are null after a house change or when the
     * picker's placeholder entries are confirmed.
     */
    public String floorId;
    public String roomId;
    public String placeName;
    public String selectedRoomName;
    /**
     * Second picker column, matched to floorList by index: entry 0 lists every floor for the
     * whole-house choice, and each later entry lists the rooms of the floorList floor at the same
     * index.
     */
    public List<List<FloorRoomBean>> roomGroups = new ArrayList<>();
    public List<FloorRoomBean> floorList = new ArrayList<>();
    // picker selection, applied only on confirm
    public String pendingFloorId;
    /**
     * Label for the pending floor; for the whole-house choice it holds the default location text.
     */
    public String pendingFloorName;
    public String pendingRoomId;
    public String pendingRoomName;
    /**
     * Requests page 1 with 10 rows for the current house and filter, and replaces the list. With
     * isRefresh true it also closes the pull-to-refresh header, marking it failed on error.
     */
    public final void loadScenes(boolean isRefresh) {
        sceneViewModel.getScenePage(new Callback<BaseDataBean<SceneSceneBean>>() {
            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    scene_refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<SceneSceneBean> bean) {
                if (bean.getCode() == 200) {
                    if (isRefresh) {
                        // A successful refresh restarts paging: the next load-more asks for page
                        // 2, and the footer accepts more data again.
                        pageIndex = 2;
                        scene_refresh.resetNoMoreData();
                        scene_refresh.finishRefresh(true);
                    }
                    // Passing false replaces the rows, so a reply with a code other than 200
                    // leaves the list as it was.
                    applyScenes(bean, false);
                }
                // Runs for every refresh reply whatever its code, so the header is closed even
                // when no data was applied.
                if (isRefresh) {
                    scene_refresh.finishRefresh(false);
                }
            }
        }, houseId, floorId, roomId, 10, 1);
    }

    /**
     * Replaces all rows for a first page, or appends them for a later page. Only the append path
     * reads isLast, and it turns off further load-more once the server reports the final page.
     */
    public final void applyScenes(BaseDataBean<SceneSceneBean> bean, boolean isLoadMore) {
        if (!isLoadMore) {
            sceneAdapter.setItems(bean.getData().getRecords());
        } else {
            if (bean.getData().isLast()) {
                scene_refresh.setNoMoreData(true);
            }
            sceneAdapter.addAll(bean.getData().getRecords());
        }
    }

    /**
     * Builds a bottom-sheet dialog with a linked floor/room wheel, fills it from the
     * house-structure request, and restores the current floorId and roomId as the selected
     * positions. Wheel changes only write the pending fields; cancel leaves the filter unchanged
     * and confirm applies it.
     */
    public final void showPlacePicker() {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.content_place, null);
        dialog.setContentView(contentView);
        TextView dialog_title = contentView.findViewById(R.id.tv_title);
        TextView cancel_tv = contentView.findViewById(R.id.cancel_tv);
        TextView confirm_tv = contentView.findViewById(R.id.confirm_tv);
        dialog_title.setText(R.string.str_intelligent_list_standard);
        OptionsPickerView spf_picker = contentView.findViewById(R.id.spf_picker);
        spf_picker.setVisibleItems(5);
        spf_picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        spf_picker.setNormalItemTextColor(Color.parseColor("#808080"));
        spf_picker.setResetSelectedPosition(true);
        spf_picker.setDrawSelectedRect(true);
        spf_picker.setTextSize(16f, true);
        spf_picker.setLineSpacing(20f, true);
        spf_picker.setDividerCap(Paint.Cap.ROUND);
        // Both lists are rebuilt from scratch each time the picker opens. The pending fields are
        // not cleared here and keep the last selection or seed.
        floorList.clear();
        roomGroups.clear();
        sceneViewModel.getHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> bean) {
                if (bean.getCode() == 200) {
                    // First-column entry 0 is the whole-house choice, with no id and no room list
                    // of its own; its second-column list is dataFloor, which is inserted at index
                    // 0 of roomGroups further down.
                    floorList.add(0, new FloorRoomBean(getString(R.string.str_scene_location_default), null, null));
                    List<FloorRoomBean> dataFloor = new ArrayList<>();
                    // dataFloor collects every floor behind a placeholder with a null id, so that
                    // a floor can be chosen on its own from under the whole-house entry.
                    dataFloor.add(0, new FloorRoomBean(getString(R.string.str_null), null, null));
                    for (HomeHouseListBean.HouseFloorsBean houseFloorsBean : bean.getData().getHouseFloors()) {
                        dataFloor.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), null));
                        // Only floors that have rooms get their own first-column entry and room
                        // list; a floor without rooms can be reached only through dataFloor.
                        // Example: floor A with rooms r1 and r2, and floor B with none, give
                        // floorList [default, A] and roomGroups [[none, A, B], [none, r1, r2]].
                        if (houseFloorsBean.getHouseRooms() != null && houseFloorsBean.getHouseRooms().size() > 0) {
                            List<FloorRoomBean> dataRoom = new ArrayList<>();
                            dataRoom.add(0, new FloorRoomBean(getString(R.string.str_null), null, null));
                            for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean address : houseFloorsBean.getHouseRooms()) {
                                dataRoom.add(new FloorRoomBean(address.getName(), address.getId(), null));
                            }
                            floorList.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), dataRoom));
                            roomGroups.add(dataRoom);
                        }
                    }
                    roomGroups.add(0, dataFloor);
                }
                // Also runs when the code is not 200, in which case both lists are empty.
                spf_picker.setLinkageData(floorList, roomGroups);
                // Selects the first-column row whose id equals floorId. The default entry has a
                // null id and never matches, and a floor without rooms is not in floorList, so
                // choosing such a floor finds no match here.
                if (StringUtils.isNotEmpty(floorId)) {
                    for (int i = 0; i < floorList.size(); i++) {
                        if (StringUtils.isNotEmpty(floorList.get(i).getId()) && floorList.get(i).getId().equals(floorId)) {
                            spf_picker.setOpt1SelectedPosition(i);
                        }
                    }
                }
                // Searches every room list and selects index j of the last match in column two;
                // only the index is kept, not which list the match came from.
                if (StringUtils.isNotEmpty(roomId)) {
                    for (int i = 0; i < roomGroups.size(); i++) {
                        for (int j = 0; j < roomGroups.get(i).size(); j++) {
                            if (StringUtils.isNotEmpty(roomGroups.get(i).get(j).getId()) && roomGroups.get(i).get(j).getId().equals(roomId)) {
                                spf_picker.setOpt2SelectedPosition(j);
                            }
                        }
                    }
                }
                // When both wheels rest on entry 0, the pending fields are seeded with the
                // whole-house choice, so confirming without touching the wheels still applies it.
                // Its pendingFloorId comes from the placeholder and is null.
                if (spf_picker.getOpt1SelectedData() != null && spf_picker.getOpt2SelectedData() != null) {
                    if (spf_picker.getOpt1SelectedPosition() == 0 && spf_picker.getOpt2SelectedPosition() == 0) {
                        pendingFloorId = ((FloorRoomBean) spf_picker.getOpt2SelectedData()).getId();
                        pendingFloorName = ((FloorRoomBean) spf_picker.getOpt1SelectedData()).getName();
                        pendingRoomId = null;
                        pendingRoomName = null;
                    }
                }
            }
        }, houseId);
        // Turns wheel positions into the pending floor and room. Under the whole-house entry,
        // column two holds floors: position 0 gives no floor, and any other position gives that
        // floor with no room. Under a real floor, column two holds its rooms, and position 0 is
        // the placeholder with a null id.
        spf_picker.setOnOptionsSelectedListener((com.zyyoona7.picker.listener.OnOptionsSelectedListener<FloorRoomBean>) (opt1Position, opt1Data, opt2Position, opt2Data, opt3Position, opt3Data) -> {
            if (opt1Data == null || opt2Data == null) {
                return;
            }
            if (opt1Position == 0) {
                if (opt2Position == 0) {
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
        });
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        // Commits the pending choice as the filter, shows it in place_tv, restarts paging and
        // loads page 1 again without the refresh animation.
        confirm_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setWindowAlpha(1f);
            floorId = pendingFloorId;
            roomId = pendingRoomId;
            placeName = pendingFloorName;
            selectedRoomName = pendingRoomName;
            // A room is shown only when it has a name other than the placeholder text. For
            // example, floor A with room r1 shows "A/r1", while floor A with the placeholder shows
            // "A".
            if (StringUtils.isNotEmpty(selectedRoomName) && !selectedRoomName.equals(getString(R.string.str_null))) {
                place_tv.setText(placeName + "/" + selectedRoomName);
            } else {
                place_tv.setText(placeName);
            }
            pageIndex = 2;
            scene_refresh.resetNoMoreData();
            loadScenes(false);
            ScenePlaceJson scenePlaceJson = new ScenePlaceJson();
            scenePlaceJson.setFloorId(floorId);
            scenePlaceJson.setRoomId(roomId);
            // Publishes the committed floor and room ids on the "placeJson" channel for any
            // observers.
            LiveEventBus.get("placeJson").post(scenePlaceJson);
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Touching outside does not close the sheet; the cancel and confirm handlers close it and
        // reset the window alpha.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows a centered dialog titled with the scene name that lists the scene's actions, each row
     * giving the target name and the action detail.
     */
    public void showExecuteDialog(ExecuteSceneBean executeSceneBean) {
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View content = inflater.inflate(R.layout.content_execute_scene, null);
        dialog.setContentView(content);
        TextView title_tv = content.findViewById(R.id.scene_title_tv);
        // In this layout the view with id confirm_tv is a LinearLayout; clicking it only closes
        // the dialog.
        LinearLayout execute_scene_layout = content.findViewById(R.id.confirm_tv);
        RecyclerView execute_scene_rcy = content.findViewById(R.id.execute_scene_rcy);
        FooterLoadAdapter<ExecuteSceneBean.ActionsBean> actionAdapter = new FooterLoadAdapter<ExecuteSceneBean.ActionsBean>(context, R.layout.item_execute_action) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<ExecuteSceneBean.ActionsBean> items) {
                ExecuteSceneBean.ActionsBean actionsBean = items.get(position);
                TextView execute_device_tv = holder.getView(R.id.execute_device_tv);
                TextView execute_action_tv = holder.getView(R.id.execute_action_tv);
                execute_device_tv.setText(actionsBean.getExecuteTargetName());
                execute_action_tv.setText(actionsBean.getActionDetail());
            }
        };
        execute_scene_rcy.setLayoutManager(new LinearLayoutManager(context));
        execute_scene_rcy.setAdapter(actionAdapter);
        actionAdapter.setItems(executeSceneBean.getActions());
        title_tv.setText(executeSceneBean.getName());
        execute_scene_layout.setOnClickListener(v -> {
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Wired by the view binding class; place_layout is the only id handled, and it opens the place
     * picker.
     */
    @OnClick({R.id.place_layout})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.place_layout:
                showPlacePicker();
                break;
        }
    }

    @Override
    public void initView() {
        // A house change on "scene_refresh" carries the new house id. The filter and label are
        // reset at once, but the list refreshes now only when the page is visible; otherwise
        // refreshState 2 defers the refresh to setUserVisibleHint. Both observers are tied to this
        // fragment's lifecycle.
        LiveEventBus.get("scene_refresh", String.class).observe(SceneMainFg.this, s -> {
            houseId = s;
            floorId = null;
            roomId = null;
            placeName = null;
            selectedRoomName = null;
            place_tv.setText(getString(R.string.str_scene_location_default));
            if (userVisible) {
                scene_refresh.autoRefresh();
            } else {
                refreshState = 2;
            }
        });
        // Any "refreshFlag" event triggers a pull-to-refresh, whatever its value.
        LiveEventBus.get("refreshFlag", Boolean.class).observe(SceneMainFg.this, s -> scene_refresh.autoRefresh());
        // Loads the first page at start-up; the listeners below serve later loads and refreshes.
        loadScenes(false);
        // Load-more asks for page pageIndex, and the reply goes to SceneMainListCallback with this
        // fragment; nextPageIndex and bindPage give access to the page counter and to applyScenes.
        scene_refresh.setOnLoadMoreListener(refreshLayout -> sceneViewModel.getScenePage(new SceneMainListCallback(this), houseId, floorId, roomId, 10, pageIndex));
        scene_refresh.setOnRefreshListener(refreshLayout -> {
            loadScenes(true);
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_layout;
    }

    @Override
    public ViewModel createViewModel() {
        sceneViewModel = ViewModelHelper.getActivityViewModel(getActivity(), AutomationViewModel.class);
        return sceneViewModel;
    }

    @Override
    public void initData() {
        place_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        place_tv.getPaint().setAntiAlias(true);
        place_tv.setText(getString(R.string.str_scene_location_default));
        // Inside the row lambdas below, this is the anonymous adapter, not the fragment, so the
        // callbacks receive the adapter and reach the fragment through sceneMainFragment.
        sceneAdapter = new SceneListAdapter(getContext(), R.layout.item_scene_layout) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<SceneSceneBean.RecordsBean> items) {
                SceneSceneBean.RecordsBean recordsBean = items.get(position);
                ImageView pic_iv = holder.getView(R.id.pic_iv);
                TextView item_title_tv = holder.getView(R.id.item_title_tv);
                TextView item_sub_tv = holder.getView(R.id.place_tv);
                LSwitch onOffSwitch = holder.getView(R.id.onOffSwitch);
                ImageLoader.load(getContext(), recordsBean.getPic(), 8, pic_iv);
                // A disabled value of 0 means the scene is on, so the switch is checked; any other
                // value shows it off.
                if (recordsBean.getDisabled() == 0) {
                    onOffSwitch.setChecked(true);
                } else {
                    onOffSwitch.setChecked(false);
                }
                item_title_tv.setText(recordsBean.getName());
                // areaType picks the subtitle: 1 shows the default location text, 2 shows the
                // floor name, and any other value shows "floor/room".
                if (recordsBean.getAreaType() == 1) {
                    item_sub_tv.setText(getString(R.string.str_scene_location_default));
                } else if (recordsBean.getAreaType() == 2) {
                    item_sub_tv.setText(recordsBean.getFloorName());
                } else {
                    item_sub_tv.setText(recordsBean.getFloorName() + "/" + recordsBean.getRoomName());
                }
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("sceneId", recordsBean.getId());
                    ActivityNavigator.startWithBundle(getContext(), EditSceneAc.class, bundle);
                });
                holder.getView(R.id.scene_execute_tv).setOnClickListener(v -> {
                    sceneViewModel.executeScene(new SceneMainExecuteCallback(this), houseId, recordsBean.getId());
                });
                onOffSwitch.setOnClickListener(v -> {
                    // The switch is flipped by hand before the request, and its new state sets the
                    // disabled value sent. For example, a scene with disabled 1 starts unchecked;
                    // the click checks it and sends disabled 0. The switch itself is also handed
                    // to the callback.
                    onOffSwitch.setChecked(!onOffSwitch.isChecked());
                    ChangeSceneJson json = new ChangeSceneJson();
                    json.setAreaType(recordsBean.getAreaType());
                    json.setDisabled(recordsBean.getDisabled());
                    if (onOffSwitch.isChecked()) {
                        json.setDisabled(0);
                    } else {
                        json.setDisabled(1);
                    }
                    sceneViewModel.modifyScene(new SceneMainSwitchCallback(this, onOffSwitch), houseId,recordsBean.getId(), json, false);
                });
            }
        };
        sceneAdapter.setEmptyLayoutRes(R.layout.xml_empty_message_horizontal);
        scene_main_rcy.setLayoutManager(new LinearLayoutManager(context));
        scene_main_rcy.setAdapter(sceneAdapter);
        scene_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        scene_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        scene_refresh.setEnableRefresh(true);
        scene_refresh.setEnableLoadMore(true);
    }

    /**
     * Row binder of the scene list; the row callbacks reach the fragment through
     * sceneMainFragment.
     */
    public abstract class SceneListAdapter extends FooterLoadAdapter<SceneSceneBean.RecordsBean> {
        public final SceneMainFg sceneMainFragment = SceneMainFg.this;

        public SceneListAdapter(android.content.Context context, int itemLayoutRes) {
            super(context, itemLayoutRes);
        }
    }

    /**
     * Static hooks that let code holding only a fragment reference advance the load-more page or
     * pass a reply through applyScenes.
     */
    public static void nextPageIndex(SceneMainFg fg) {
        fg.pageIndex++;
    }

    public static void bindPage(SceneMainFg fg, BaseDataBean<SceneSceneBean> bean, boolean isLoadMore) {
        fg.applyScenes(bean, isLoadMore);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Records visibility; on becoming visible after a deferred house change, it runs the pending
     * refresh once and sets refreshState back to 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser && refreshState == 2) {
            scene_refresh.autoRefresh();
            refreshState = 1;
        }
    }
}
