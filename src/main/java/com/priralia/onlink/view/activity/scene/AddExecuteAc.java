/*
 * Builds and saves a new scene on an Android screen. The user sets a name, icon, background
 * picture, area (whole house, floor or room), scene type (cloud, or local through a chosen
 * gateway) and a list of device actions, and the save button sends them through
 * AutomationViewModel.createScene. The icon, picture, action and gateway pickers are other
 * activities whose results come back through onActivityResult, keyed by request code. Area, name,
 * type and per-action values are edited in dialogs built in code, which write into the activity's
 * fields or into the action beans held by actionAdapter. The save path reads those fields and
 * turns each adapter row into a request action.
 */
package com.priralia.onlink.view.activity.scene;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.FloorRoomBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.SceneDetailBean;
import com.priralia.onlink.bean.json.AddSceneJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceIconAc;
import com.priralia.onlink.view.activity.mine.SetSystemIconAc;
import com.priralia.onlink.widget.ColorPickerView;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.priralia.onlink.R;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.DialogUtils;
import app.base.util.StringUtils;
import app.viewmodel.AutomationViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits context, houseId and setBackgroundAlpha from BaseAc, and every dialog here calls
 * setBackgroundAlpha(1.0f) on each path that closes it.
 */
public class AddExecuteAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView title_center_tv;
    @BindView(R.id.right_tv)
    public TextView title_right_tv;
    @BindView(R.id.scene_name)
    public TextView scene_name;
    @BindView(R.id.scene_icon_iv)
    public ImageView scene_icon_iv;
    @BindView(R.id.scene_detail_bg)
    public ImageView scene_detail_bg;

    @BindView(R.id.type_tv)
    public TextView type_tv;

    @BindView(R.id.action_ll)
    public LinearLayout action_ll;

    /**
     * floorId and roomId hold the committed area and are sent on save. The pending* fields hold
     * the region picker's current choice until its confirm button copies them over. gatewayCode is
     * set only by the gateway result and is cleared again when Cloud is chosen.
     */
    public String sceneName, floorId, roomId, gatewayCode, pendingFloorId, pendingRoomId;
    @BindView(R.id.place_tv)
    public TextView place_tv;
    @BindView(R.id.edit_scene_rcy)
    public RecyclerView edit_scene_rcy;
    @BindView(R.id.add_action_tv)
    public TextView add_action_tv;
    @BindView(R.id.time_switch)
    public Switch time_switch;

    /**
     * Starts as "Cloud", which matches the cloud label that initView puts in type_tv. It becomes
     * "Local" only in the default branch of onActivityResult.
     */
    public String sceneType = "Cloud";
    /**
     * -1 means no area has been confirmed yet, which blocks adding actions and saving. The region
     * dialog's confirm sets it to 1 for the whole house, 2 for a floor or 3 for a room, and
     * nothing in this class sets it back to -1.
     */
    public int areaType = -1;
    /**
     * Never changed in this class, so every saved scene goes out with disabled = 0.
     */
    public int disabled = 0;
    /**
     * Driven by time_switch: 1 when checked, 0 otherwise. It is sent as the request's homeDisplay
     * value.
     */
    public int homeDisplay = 0;

    /**
     * Second-column data for the region picker: entry i lists the choices under floorOptions entry
     * i. Both lists are cleared and rebuilt each time the picker opens.
     */
    public List<List<FloorRoomBean>> roomOptionLists = new ArrayList<>();
    public List<FloorRoomBean> floorOptions = new ArrayList<>();

    public AutomationViewModel sceneViewModel;
    /**
     * The action rows on screen are the single source for the save request. While it holds any
     * rows, changing the area or the scene type is refused.
     */
    public FooterLoadAdapter<SceneDetailBean.ActionsBean> actionAdapter;
    /**
     * Rebuilt from actionAdapter on every save attempt, so rows edited or removed since an earlier
     * attempt are reflected.
     */
    public List<AddSceneJson.ActionsBean> sceneActions = new ArrayList<>();
    public String iconUrl, iconSelectedUrl;
    public String picUrl;
    /**
     * Set to "0" in initView and sent unchanged.
     */
    public String templateId;
    public String pendingFloorName;
    public String pendingRoomName;

    /**
     * Scratch values shared by the action dialogs. Each dialog reloads the delay fields from its
     * action bean when it opens, and writes them back only on confirm.
     */
    public int hue, saturation, brightness, targetDelayMs, delayMinutes, delaySeconds, maxValue, minValue, currentValue;
    /**
     * Key of the item picked in the enum or boolean dialog. It is seeded with the action's current
     * argument so that confirming without a tap keeps that argument.
     */
    public String selectedItemValue;


    /**
     * One handler for every clickable view on the screen, switched on the view id.
     */
    @OnClick({R.id.back, R.id.add_device, R.id.choose_bg, R.id.scene_name, R.id.view_104, R.id.view_4a2, R.id.edit_name_iv, R.id.right_tv,
            R.id.add_action_tv, R.id.view_46a, R.id.scene_detail_bg})
    public void OnClick(View view) {
        // A fresh bundle per click, filled only by the cases that start another activity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.add_action_tv:
            case R.id.add_device:
                // The device chooser is given the area and gateway, so it cannot open before an
                // area is confirmed. Here only a message is shown and nothing starts.
                if (areaType < 0) {
                    DialogUtils.showMessage(this, getString(R.string.please_select_the_scene_area_first));
                    break;
                }
                bundle.putString("dataTag", "scene");
                bundle.putString("acTag", "action");
                bundle.putInt("areaType", areaType);
                bundle.putString("floorId", floorId);
                bundle.putString("floorName", pendingFloorName);
                bundle.putString("roomId", roomId);
                bundle.putString("roomName", pendingRoomName);
                bundle.putString("gatewayCode", gatewayCode);
                // Request 102: the chosen actions come back in onActivityResult and are appended
                // to actionAdapter.
                ActivityNavigator.startForResult(this, ChooseDeviceAc.class, bundle, 102);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.view_4a2:
                bundle.putString("iconType", "SceneIcon");
                // Request 101 returns the scene icon and its selected variant.
                ActivityNavigator.startForResult(this, DeviceIconAc.class, bundle, 101);
                break;
            case R.id.choose_bg:
            case R.id.scene_detail_bg:
                bundle.putString("iconType", "ScenePic");
                // Request 100 returns the background picture; both background views open the same
                // picker.
                ActivityNavigator.startForResult(this, SetSystemIconAc.class, bundle, 100);
                break;
            case R.id.scene_name:
            case R.id.edit_name_iv:
                showNameDialog(this);
                break;
            case R.id.view_46a:
                // The device chooser was handed the current gatewayCode, so the type is locked
                // while any action exists. Removing every action unlocks it.
                if (actionAdapter.getItems().size() > 0) {
                    DialogUtils.showMessage(this, getString(R.string.scene_type_tips));
                    return;
                }
                showSceneTypeDialog();
                break;
            case R.id.view_104:
                // Likewise the area is locked while actions exist, because they were picked under
                // the current area filter.
                if (actionAdapter.getItems().size() > 0) {
                    DialogUtils.showMessage(this, getString(R.string.existing_actions_cannot_reselect_regions));
                } else {
                    showPlacePicker();
                }
                break;
            case R.id.right_tv:
                // Checks run in order — name, icon, picture, area, type, then at least one action
                // — and the first failure shows a toast and stops the save.
                if (StringUtils.isEmpty(sceneName)) {
                    CustomToast.showText(context, getString(R.string.name_not_null));
                    return;
                }
                if (StringUtils.isEmpty(iconUrl)) {
                    CustomToast.showText(context, getString(R.string.please_choose_icon));
                    return;
                }
                if (StringUtils.isEmpty(picUrl)) {
                    CustomToast.showText(context, getString(R.string.please_choose_bg));
                    return;
                }
                if (areaType == -1) {
                    CustomToast.showText(context, getString(R.string.please_choose_region));
                    return;
                }
                if (StringUtils.isEmpty(sceneType)) {
                    CustomToast.showText(context, getString(R.string.please_choose_scene_type));
                    return;
                }
                // Each adapter row is copied field by field into a request action. sortNo follows
                // screen order starting at 1, so three rows get 1, 2 and 3.
                sceneActions.clear();
                for (int i = 0; i < actionAdapter.getItems().size(); i++) {
                    SceneDetailBean.ActionsBean action = actionAdapter.getItems().get(i);
                    AddSceneJson.ActionsBean actionsBean = new AddSceneJson.ActionsBean();
                    actionsBean.setExecuteTarget(action.getExecuteTarget());
                    actionsBean.setExecuteTargetName(action.getExecuteTargetName());
                    actionsBean.setExecuteType(action.getExecuteType());
                    actionsBean.setTargetActionArg(action.getTargetActionArg());
                    actionsBean.setTargetActionCode(action.getTargetActionCode());
                    actionsBean.setTargetActionType(action.getTargetActionType());
                    actionsBean.setTargetDelayMs(action.getTargetDelayMs());
                    actionsBean.setSortNo(i + 1);
                    sceneActions.add(actionsBean);
                }
                // Checked after the copy loop, so an empty adapter still shows the one-action
                // toast here.
                if (sceneActions.size() == 0) {
                    CustomToast.showText(context, getString(R.string.please_choose_one_action));
                    return;
                }
                AddSceneJson addSceneJson = new AddSceneJson();
                addSceneJson.setActions(sceneActions);

                // areaType is re-derived from the committed ids with StringUtils, so an empty id
                // counts as absent. For example, floorId "f1" with roomId null gives 2, and both
                // ids empty gives 1.
                if (StringUtils.isNotEmpty(floorId)) {
                    areaType = 2;
                    if (StringUtils.isNotEmpty(roomId)) {
                        areaType = 3;
                    }
                } else {
                    areaType = 1;
                }
                addSceneJson.setAreaType(areaType);
                addSceneJson.setDisabled(disabled);
                addSceneJson.setFloorId(floorId);
                addSceneJson.setHomeDisplay(homeDisplay);
                addSceneJson.setIcon(iconUrl);
                addSceneJson.setIconSelected(iconSelectedUrl);
                addSceneJson.setName(sceneName);
                addSceneJson.setPic(picUrl);
                addSceneJson.setRoomId(roomId);
                addSceneJson.setTemplateId(templateId);
                addSceneJson.setGatewayCode(gatewayCode);
                addSceneJson.setSceneType(sceneType);

                // The request goes to the house in houseId. Only a response with code 200 posts
                // true to "refreshFlag" across processes and closes the screen. Other codes and
                // errors leave the screen open with its data intact.
                sceneViewModel.createScene(new Callback<BaseDataBean<SceneDetailBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<SceneDetailBean> dataBean) {
                        if (dataBean.getCode() == 200) {
                            LiveEventBus.get("refreshFlag").postAcrossProcess(true);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                }, houseId, addSceneJson);
                break;
            default:
                break;
        }
    }


    /**
     * Opens a bottom dialog with a two-column linked wheel for choosing the scene area. The
     * wheel's data loads asynchronously after the dialog is built, so the dialog can appear before
     * its columns are filled.
     */
    public final void showPlacePicker() {
        // The layout is inflated with a null parent; its size is set later through the window
        // attributes.
        Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_e4);//dialog主体
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_region, null);
        dialog.setContentView(view);
        TextView tiltle_tv, cancel_tv, confirm_tv;
        OptionsPickerView optionsPickerView;

        tiltle_tv = view.findViewById(R.id.tiltle_tv);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        confirm_tv = view.findViewById(R.id.right_lt);

        tiltle_tv.setText(R.string.choose_region);
        // Cleared on every opening so that a second opening does not append the house structure
        // twice.
        floorOptions.clear();
        roomOptionLists.clear();

        optionsPickerView = view.findViewById(R.id.optionsPickerView);
        // Five rows visible, a grey highlight band and grey unselected text.
        // setResetSelectedPosition(true) is set so that changing the first column resets the
        // second.
        optionsPickerView.setVisibleItems(5);
        optionsPickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        optionsPickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        optionsPickerView.setResetSelectedPosition(true);
        optionsPickerView.setDrawSelectedRect(true);
        optionsPickerView.setTextSize(16, true);
        optionsPickerView.setLineSpacing(20, true);
        optionsPickerView.setDividerCap(Paint.Cap.ROUND);

        // The house structure for houseId fills both columns inside the callback. If the code is
        // not 200, the lists stay empty and the wheel is given empty data.
        sceneViewModel.getHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
                                        @Override
                                        public void onSuccess(BaseDataBean<HomeHouseListBean> dataBean) {
                                            if (dataBean.getCode() == 200) {
                                                // The first column begins with a whole-house entry
                                                // with a null id. Its second column, customRooms,
                                                // lists an "all" entry and then every floor,
                                                // including floors that have no rooms.
                                                floorOptions.add(0, new FloorRoomBean(getString(R.string.all_house), null, null));
                                                List<FloorRoomBean> customRooms = new ArrayList<>();
                                                customRooms.add(0, new FloorRoomBean(getString(R.string.all), null, null));
                                                // For example, floors A (rooms 1, 2) and B (no
                                                // rooms) give first column [house, A] and second
                                                // columns [[all, A, B], [all, 1, 2]]. B can then
                                                // only be picked under the whole-house column.
                                                for (HomeHouseListBean.HouseFloorsBean floor : dataBean.getData().getHouseFloors()) {
                                                    customRooms.add(new FloorRoomBean(floor.getName(), floor.getId(), null));
                                                    // Only floors with at least one room get their own
                                                    // first-column entry, and each room list starts with
                                                    // an "all" entry whose id is null.
                                                    if (floor.getHouseRooms() != null && floor.getHouseRooms().size() > 0) {
                                                        List<FloorRoomBean> rooms = new ArrayList<>();
                                                        rooms.add(0, new FloorRoomBean(getString(R.string.all), null, null));
                                                        for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean hrb : floor.getHouseRooms()) {
                                                            rooms.add(new FloorRoomBean(hrb.getName(), hrb.getId(), null));
                                                        }
                                                        floorOptions.add(new FloorRoomBean(floor.getName(), floor.getId(), rooms));
                                                        roomOptionLists.add(rooms);
                                                    }
                                                }
                                                // Inserted at index 0 so that roomOptionLists keeps
                                                // the same index order as floorOptions, where the
                                                // whole-house entry was also put first.
                                                roomOptionLists.add(0, customRooms);
                                            }
                                            // Both wheels start at position 0, the whole-house /
                                            // "all" pair. Because that second entry has a null id,
                                            // the pending choice becomes the whole house with no
                                            // floor or room id.
                                            optionsPickerView.setLinkageData(floorOptions, roomOptionLists);
                                            optionsPickerView.setOpt1SelectedPosition(0);
                                            optionsPickerView.setOpt2SelectedPosition(0);
                                            if (optionsPickerView.getOpt1SelectedData() != null && optionsPickerView.getOpt2SelectedData() != null && optionsPickerView.getOpt1SelectedPosition() == 0 && optionsPickerView.getOpt2SelectedPosition() == 0) {
                                                pendingFloorId = ((FloorRoomBean) optionsPickerView.getOpt2SelectedData()).getId();
                                                pendingFloorName = ((FloorRoomBean) optionsPickerView.getOpt1SelectedData()).getName();
                                                pendingRoomId = null;
                                                pendingRoomName = null;
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable error) {
                                        }
                                    }
                , houseId);

        // Maps a wheel choice to pending ids. Whole house plus "all" gives no ids; whole house
        // plus a floor gives that floor's id and name; a floor plus "all" gives the floor with a
        // null room id; a floor plus a room gives both.
        optionsPickerView.setOnOptionsSelectedListener(new OnOptionsSelectedListener<FloorRoomBean>() {
            @Override
            public void onOptionsSelected(int selectedOpt1Position, FloorRoomBean opt1Data, int selectedOpt2Position, FloorRoomBean opt2Data, int selectedOpt3Position, FloorRoomBean opt3Data) {
                if (opt1Data != null && opt2Data != null) {
                    if (selectedOpt1Position == 0) {
                        if (selectedOpt2Position == 0) {
                            pendingFloorId = opt2Data.getId();
                            pendingRoomId = null;
                            pendingFloorName = opt1Data.getName();
                            pendingRoomName = null;
                        } else {
                            pendingFloorId = opt2Data.getId();
                            pendingFloorName = opt2Data.getName();
                            pendingRoomId = null;
                            pendingRoomName = null;
                        }
                    } else {
                        pendingFloorName = opt1Data.getName();
                        pendingFloorId = opt1Data.getId();
                        pendingRoomId = opt2Data.getId();
                        pendingRoomName = opt2Data.getName();
                    }
                }
            }
        });

        // Cancel leaves the committed floorId, roomId and areaType untouched. The pending values
        // stay as picked but are only used by a later confirm.
        cancel_tv.setOnClickListener(view1 -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        confirm_tv.setOnClickListener(view1 -> {
            // Commits the pending pair and derives areaType from null checks: a floor without a
            // room gives 2, a floor with a room gives 3, and no floor gives 1.
            floorId = pendingFloorId;
            roomId = pendingRoomId;
            if (floorId != null) {
                if (roomId != null) {
                    areaType = 3;
                } else {
                    areaType = 2;
                }
            } else {
                areaType = 1;
            }
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
            // With a room id chosen, the label reads "floor/room"; otherwise it shows only the
            // pending floor name, which is the whole-house text in the first case.
            if (StringUtils.isNotEmpty(pendingRoomId) && !pendingRoomId.equals("\u6240\u6709")) {
                place_tv.setText(pendingFloorName + "/" + pendingRoomName);
            } else {
                place_tv.setText(pendingFloorName);
            }
        });
        //自定义大小
        Window dialogWindow = dialog.getWindow();
        // Full width (-1) and wrapping height (-2) at the bottom of the screen. Outside taps do
        // not cancel, so only the two buttons close the dialog and restore the background alpha.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = -1;
        params.height = -2;
        dialogWindow.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Edits a color action: three sliders set hue, saturation and brightness, and a minute/second
     * wheel sets the delay. Confirm writes them back into the given action bean.
     */
    public void showColorDialog(SceneDetailBean.ActionsBean actionsBean, SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean property) {
        Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);//dialog主体
        View view = LayoutInflater.from(context).inflate(R.layout.layout_color_dialog, null);
        dialog.setContentView(view);
        TextView tv_name_dialog, cancel_tv, confirm_tv, show_tv;
        ColorPickerView colorPickerView, colorPickerView2, colorPickerView3;
        tv_name_dialog = view.findViewById(R.id.type_tv);
        confirm_tv = view.findViewById(R.id.right_lt);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        show_tv = view.findViewById(R.id.show_tv);
        colorPickerView = view.findViewById(R.id.colorPickerView);
        colorPickerView2 = view.findViewById(R.id.colorPickerView2);
        colorPickerView3 = view.findViewById(R.id.colorPickerView3);

        tv_name_dialog.setText(String.format(context.getString(R.string.type_set), property.getName()));
        // The stored delay in milliseconds is split into whole minutes and remaining seconds. For
        // example, 125000 gives 2 minutes and 5 seconds, and any leftover below one second is
        // dropped.
        targetDelayMs = actionsBean.getTargetDelayMs();
        delayMinutes = targetDelayMs / 1000 / 60;
        delaySeconds = (targetDelayMs - (delayMinutes * 1000 * 60)) / 1000;

        // Three visible rows and 14-size text, otherwise styled like the region wheel.
        OptionsPickerView optionsPicker = view.findViewById(R.id.optionsPickerView);
        optionsPicker.setVisibleItems(3);
        optionsPicker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        optionsPicker.setNormalItemTextColor(Color.parseColor("#808080"));
        optionsPicker.setResetSelectedPosition(true);
        optionsPicker.setDrawSelectedRect(true);
        optionsPicker.setTextSize(14, true);
        optionsPicker.setLineSpacing(20, true);
        optionsPicker.setDividerCap(Paint.Cap.ROUND);
        // Labels "00" to "59" are shared by both columns. Each position equals the number shown,
        // so positions are used directly as minutes and seconds; the wheel covers 0 to 59 of each.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }

        }
        optionsPicker.setData(list, list);
        // Pre-selects the action's current delay, e.g. positions 2 and 5 for 125000 ms.
        optionsPicker.setOpt1SelectedPosition(delayMinutes);
        optionsPicker.setOpt2SelectedPosition(delaySeconds);

        show_tv.setText(String.format(context.getString(R.string.delay_detail), delayMinutes + "", delaySeconds + ""));

        optionsPicker.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int selectedOpt1Position, String opt1Data, int selectedOpt2Position, String opt2Data, int selectedOpt3Position, String opt3Data) {
                show_tv.setText(String.format(context.getString(R.string.delay_detail), opt1Data, opt2Data));
                // The delay is rebuilt from the wheel positions. For example, 3 and 7 give 3*60000
                // + 7*1000 = 187000 ms.
                targetDelayMs = selectedOpt1Position * 60 * 1000 + selectedOpt2Position * 1000;
                delayMinutes = selectedOpt1Position;
                delaySeconds = selectedOpt2Position;
            }
        });


        // The argument is read as "hue,saturation,brightness" integers, e.g. "200,80,50".
        // Integer.parseInt throws on any non-integer part, and an empty argument starts all three
        // at 0.
        if (StringUtils.isNotEmpty(actionsBean.getTargetActionArg())) {
            String[] s = actionsBean.getTargetActionArg().split(",");
            if (s != null && s.length >= 3) {
                hue = Integer.parseInt(s[0]);
                saturation = Integer.parseInt(s[1]);
                brightness = Integer.parseInt(s[2]);
            }
        } else {
            hue = 0;
            saturation = 0;
            brightness = 0;
        }

        // The slider values are applied through post, so they run on the UI thread after the
        // dialog's current setup code. The hue slider's range is set to 360 first.
        colorPickerView.post(new Runnable() {
            @Override
            public void run() {
                colorPickerView.setProgressMax(360);
                colorPickerView.setProgress(hue);
            }
        });

        colorPickerView2.post(new Runnable() {
            @Override
            public void run() {
                colorPickerView2.setProgress(saturation);
            }
        });
        // The saturation slider runs from white (saturation 0) to the pure hue, and the brightness
        // slider from black (value 0) to the pure hue. For example, a hue of 120 gives
        // white-to-green and black-to-green.
        int color = Color.HSVToColor(new float[]{hue, 1, 1});
        colorPickerView2.setColors(Color.HSVToColor(new float[]{hue, 0, 1}), color);
        colorPickerView3.post(new Runnable() {
            @Override
            public void run() {
                colorPickerView3.setProgress(brightness);
            }
        });
        colorPickerView3.setColors(Color.HSVToColor(new float[]{hue, 1, 0}), color);
        // When the hue moves, both other gradients are rebuilt from the picked color: once with
        // saturation zeroed and once with brightness zeroed.
        colorPickerView.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onColorChanged(ColorPickerView picker, int color, int progress) {
                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);
                hsv[1] = 0;
                colorPickerView2.setColors(Color.HSVToColor(hsv), color);
                float[] hsv2 = new float[3];
                Color.colorToHSV(color, hsv2);
                hsv2[2] = 0;
                colorPickerView3.setColors(Color.HSVToColor(hsv2), color);
                // A progress of 359 is stored as 360, the top of the hue range.
                if (progress == 359) {
                    hue = 360;
                } else {
                    hue = progress;
                }

            }
        });
        colorPickerView2.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onColorChanged(ColorPickerView picker, int color, int progress) {
                // A progress of 99 is stored as 100, so the saturation can reach 100.
                if (progress == 99) {
                    saturation = 100;
                } else {
                    saturation = progress;
                }

            }
        });
        colorPickerView3.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onColorChanged(ColorPickerView picker, int color, int progress) {
                // Same mapping for brightness: a progress of 99 becomes 100.
                if (progress == 99) {
                    brightness = 100;
                } else {
                    brightness = progress;
                }
            }
        });

        // Cancel discards the slider and delay changes for this action bean; the shared fields are
        // reloaded the next time a dialog opens.
        cancel_tv.setOnClickListener(view1 -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm_tv.setOnClickListener(view1 -> {
            // Writes "hue,saturation,brightness" together with the delay and redraws the list, so
            // the row's color swatch picks up the new value.
            actionsBean.setTargetActionArg(hue + "," + saturation + "," + brightness);
            actionsBean.setTargetDelayMs(targetDelayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        //自定义大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = -1;
        params.height = -2;
        dialogWindow.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * A centred name editor. Save copies a non-empty text to both the title view and sceneName;
     * empty text still closes the dialog and keeps the old name.
     */
    public void showNameDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_e4);//dialog主体
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_dialog, null);
        dialog.setContentView(view);
        TextView tv_name_dialog, cancel_tv, confirm_tv;
        EditText et_name_dialog;
        tv_name_dialog = view.findViewById(R.id.tv_name_dialog);
        et_name_dialog = view.findViewById(R.id.et_name_dialog);
        confirm_tv = view.findViewById(R.id.right_lt);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        tv_name_dialog.setText(R.string.edit_name);
        et_name_dialog.setHint(R.string.edit_scene_name);
        confirm_tv.setText(R.string.save);
        // The save label takes its own color from resources, separate from the other dialogs'
        // confirm buttons.
        confirm_tv.setTextColor(getResources().getColor(R.color.color_add_execute_ac_86));
        cancel_tv.setOnClickListener(view1 -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm_tv.setOnClickListener(view1 -> {
            if (StringUtils.isNotEmpty(et_name_dialog.getText().toString())) {
                scene_name.setText(et_name_dialog.getText().toString());
                sceneName = et_name_dialog.getText().toString();
            }
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        //自定义大小
        Window dialogWindow = dialog.getWindow();
        // Centred and wrapping in both directions, unlike the bottom-sheet dialogs.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = -2;
        params.height = -2;
        dialogWindow.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Edits a numeric action: a seek bar with minus and plus buttons sets the value between the
     * property's min and max, and a minute/second wheel sets the delay.
     */
    public void showNumberDialog(SceneDetailBean.ActionsBean actionsBean, SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean property) {
        Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);//dialog主体
        View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null);
        dialog.setContentView(view);
        TextView tv_name_dialog, cancel_tv, confirm_tv, show_tv, unit_tv;
        ImageView plus_img, minus_img;
        SeekBar bar;
        tv_name_dialog = view.findViewById(R.id.type_tv);
        confirm_tv = view.findViewById(R.id.right_lt);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        show_tv = view.findViewById(R.id.show_tv);
        minus_img = view.findViewById(R.id.minus_img);
        plus_img = view.findViewById(R.id.plus_img);
        unit_tv = view.findViewById(R.id.seekbar_tv);
        bar = view.findViewById(R.id.seekbar_sb);

        // Same minute/second split as the other action dialogs, e.g. 61000 ms gives 1 minute 1
        // second.
        targetDelayMs = actionsBean.getTargetDelayMs();
        delayMinutes = targetDelayMs / 1000 / 60;
        delaySeconds = (targetDelayMs - (delayMinutes * 1000 * 60)) / 1000;

        tv_name_dialog.setText(String.format(context.getString(R.string.type_set), property.getName()));
        // The min, max and current argument are parsed as numbers and truncated to whole integers.
        // Non-numeric text throws NumberFormatException.
        maxValue = (int) Double.parseDouble(property.getMax());
        minValue = (int) Double.parseDouble(property.getMin());
        bar.setMax(maxValue);
        // SeekBar.setMin exists only from API 26. On older devices the bar itself starts at 0, and
        // only the minus button honours minValue.
        if (Build.VERSION.SDK_INT >= 26) {
            bar.setMin(minValue);
        }
        // The current argument is truncated like the bounds, e.g. "23.7" becomes 23. An empty or
        // non-numeric argument throws NumberFormatException.
        currentValue = (int) Double.parseDouble(actionsBean.getTargetActionArg());
        bar.setProgress(currentValue);
        // The label is the number followed by the property's unit text, e.g. 23 and the unit.
        unit_tv.setText(currentValue + property.getUnit());
        OptionsPickerView optionsPicker = view.findViewById(R.id.optionsPickerView);
        optionsPicker.setVisibleItems(3);
        optionsPicker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        optionsPicker.setNormalItemTextColor(Color.parseColor("#808080"));
        optionsPicker.setResetSelectedPosition(true);
        optionsPicker.setDrawSelectedRect(true);
        optionsPicker.setTextSize(14, true);
        optionsPicker.setLineSpacing(20, true);
        optionsPicker.setDividerCap(Paint.Cap.ROUND);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }

        }
        optionsPicker.setData(list, list);
        optionsPicker.setOpt1SelectedPosition(delayMinutes);
        optionsPicker.setOpt2SelectedPosition(delaySeconds);
        optionsPicker.setOpt1SelectedPosition(delayMinutes);
        optionsPicker.setOpt2SelectedPosition(delaySeconds);

        show_tv.setText(String.format(context.getString(R.string.delay_detail), delayMinutes + "", delaySeconds + ""));

        // Same delay arithmetic as the color dialog: positions 0 and 30 give 30000 ms.
        optionsPicker.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int selectedOpt1Position, String opt1Data, int selectedOpt2Position, String opt2Data, int selectedOpt3Position, String opt3Data) {
                show_tv.setText(String.format(context.getString(R.string.delay_detail), opt1Data, opt2Data));
                targetDelayMs = selectedOpt1Position * 60 * 1000 + selectedOpt2Position * 1000;
                delayMinutes = selectedOpt1Position;
                delaySeconds = selectedOpt2Position;
            }
        });

        minus_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus and plus step by one and stop at minValue or maxValue. Each step moves the
                // bar, and the bar listener then refreshes the label.
                if (currentValue > minValue) {
                    currentValue = currentValue - 1;
                    bar.setProgress(currentValue);
                }
            }
        });
        plus_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentValue < maxValue) {
                    currentValue = currentValue + 1;
                    bar.setProgress(currentValue);
                }
            }
        });

        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for setProgress calls from the buttons, so currentValue
                // and the label always follow the bar.
                currentValue = progress;
                unit_tv.setText(currentValue + property.getUnit());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        cancel_tv.setOnClickListener(view1 -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm_tv.setOnClickListener(view1 -> {
            // Saves the value as an integer string, e.g. "24", along with the chosen delay.
            actionsBean.setTargetActionArg(currentValue + "");
            actionsBean.setTargetDelayMs(targetDelayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);

        });

        //自定义大小
        Window dialogWindow = dialog.getWindow();
        // Bottom sheet at full width with wrapping height, closable only through its buttons.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = -1;
        params.height = -2;
        dialogWindow.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Loads default artwork: the first record of the "ScenePic" list becomes the background and
     * the first "SceneIcon" record becomes the icon. This lets a user save without picking either,
     * as long as each list returns at least one record.
     */
    @Override
    public void initData() {
        sceneViewModel.getIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceIconBean> dataBean) {
                // A non-200 code or an empty record list leaves picUrl unset, so save stops at the
                // background check until one is picked.
                if (dataBean.getCode() == 200) {
                    if (dataBean.getData().getRecords().size() > 0) {
                        picUrl = dataBean.getData().getRecords().get(0).getIcon();
                        // Skips the image load once the activity is finishing, since the response
                        // can arrive after the user has left.
                        if (!isFinishing()) {
                            Glide.with(context).load(picUrl).into(scene_detail_bg);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        }, "ScenePic", 5, 1);

        sceneViewModel.getIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceIconBean> dataBean) {
                if (dataBean.getCode() == 200) {
                    if (dataBean.getData().getRecords().size() > 0) {
                        // The icon keeps both its normal and selected URLs; both are sent on save.
                        iconUrl = dataBean.getData().getRecords().get(0).getIcon();
                        iconSelectedUrl = dataBean.getData().getRecords().get(0).getIconSelected();
                        if (!isFinishing()) {
                            Glide.with(context).load(iconUrl).centerCrop().into(scene_icon_iv);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        }, "SceneIcon", 5, 1);
    }

    /**
     * Sets the title bar, the default template id and the cloud label, then builds the action list
     * adapter and wires the home-display switch.
     */
    @Override
    public void initView() {
        title_center_tv.setText(getString(R.string.add_scene));
        title_right_tv.setText(getString(R.string.save));
        title_right_tv.setVisibility(View.VISIBLE);
        templateId = "0";
        type_tv.setText(getString(R.string.cloud));
        // Each row shows the target name and action detail, plus a color swatch for color actions,
        // a tap area that opens the editor and a delete button.
        actionAdapter = new FooterLoadAdapter<SceneDetailBean.ActionsBean>(AddExecuteAc.this, R.layout.item_edit_scene) {
            @Override
            public void bindItems(final ItemViewHolder holder, int position, final List<SceneDetailBean.ActionsBean> items) {
                SceneDetailBean.ActionsBean actionsBean = items.get(position);
                TextView item_name_tv, product_number_tv, detail_tv;
                Button del_bt;
                item_name_tv = (TextView) holder.getView(R.id.item_name_tv);
                detail_tv = (TextView) holder.getView(R.id.detail_tv);
                product_number_tv = (TextView) holder.getView(R.id.product_number_tv);
                del_bt = (Button) holder.getView(R.id.delete_btn);
                item_name_tv.setText(actionsBean.getExecuteTargetName());
                detail_tv.setText(actionsBean.getActionDetail());
                ImageView color_img = holder.getView(R.id.color_img);
                // For a color property the swatch is drawn from the "h,s,v" argument, with
                // saturation and value divided by 100. For example, "240,100,50" gives a 240 hue
                // at full saturation and half brightness.
                if (actionsBean.getExecuteTargetProperty().getDataType().equals("Color") && StringUtils.isNotEmpty(actionsBean.getTargetActionArg())) {
                    String[] s = actionsBean.getTargetActionArg().split(",");
                    if (s != null && s.length >= 3) {
                        float h = Float.parseFloat(s[0]);
                        float ss = Float.parseFloat(s[1]) / 100;
                        float v = Float.parseFloat(s[2]) / 100;
                        int dialogColor = Color.HSVToColor(new float[]{h, ss, v});
                        color_img.setBackgroundColor(dialogColor);
                    }
                }
                // The editor opens only when the action's code matches its property's code. The
                // dialog is picked by data type: Boolean and Enum share the list dialog; Number,
                // Double and Percentage share the numeric one; and types not listed open nothing.
                holder.getView(R.id.view_28f).setOnClickListener(view -> {
                    SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean property = actionsBean.getExecuteTargetProperty();
                    if (actionsBean.getTargetActionCode().equals(property.getCode())) {
                        if (property.getDataType().equals("Boolean") || property.getDataType().equals("Enum")) {
                            showEnumDialog(actionsBean, property);
                        } else if (property.getDataType().equals("Number") || property.getDataType().equals("Double") || property.getDataType().equals("Percentage")) {
                            showNumberDialog(actionsBean, property);
                        } else if (property.getDataType().equals("String")) {
                            showStringDialog(actionsBean, property);
                        } else if (property.getDataType().equals("Color")) {
                            showColorDialog(actionsBean, property);
                        }
                    }
                });
                // After deleting a row, the add-action link is hidden and disabled while rows
                // remain and shown again once the list is empty, which also unlocks area and type
                // changes.
                del_bt.setOnClickListener(view -> {
                    removeItem(position);
                    if (actionAdapter.getItems().size() > 0) {
                        add_action_tv.setVisibility(View.GONE);
                        add_action_tv.setEnabled(false);
                    } else {
                        add_action_tv.setVisibility(View.VISIBLE);
                        add_action_tv.setEnabled(true);
                    }
                });
            }
        };
        edit_scene_rcy.setLayoutManager(new LinearLayoutManager(this));
        edit_scene_rcy.setAdapter(actionAdapter);

        // Only records the switch state; it is sent with the next save.
        time_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                homeDisplay = 1;
            } else {
                homeDisplay = 0;
            }
        });
    }

    @Override
    public ViewModel initViewModel() {
        // The view model is scoped to this activity and is used for icons, house structure and
        // scene creation.
        sceneViewModel = ViewModelHelper.getActivityViewModel(this, AutomationViewModel.class);
        return sceneViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_execute;
    }


    //枚举或布尔值
    public void showEnumDialog(SceneDetailBean.ActionsBean actionsBean, SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean property) {
        // A bottom-sheet dialog for Boolean and Enum properties: a single-choice list of the
        // property's items plus the delay wheel.
        Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);//dialog主体
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rcy_dialog, null);
        dialog.setContentView(view);
        TextView tv_name_dialog, cancel_tv, confirm_tv, show_tv;

        tv_name_dialog = view.findViewById(R.id.type_tv);
        confirm_tv = view.findViewById(R.id.right_lt);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        show_tv = view.findViewById(R.id.show_tv);

        tv_name_dialog.setText(String.format(context.getString(R.string.type_set), property.getName()));
        // Same minute/second split of the stored delay as in the other dialogs.
        targetDelayMs = actionsBean.getTargetDelayMs();
        delayMinutes = targetDelayMs / 1000 / 60;
        delaySeconds = (targetDelayMs - (delayMinutes * 1000 * 60)) / 1000;

        OptionsPickerView optionsPicker = view.findViewById(R.id.optionsPickerView);
        optionsPicker.setVisibleItems(3);
        optionsPicker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        optionsPicker.setNormalItemTextColor(Color.parseColor("#808080"));
        optionsPicker.setResetSelectedPosition(true);
        optionsPicker.setDrawSelectedRect(true);
        optionsPicker.setTextSize(14, true);
        optionsPicker.setLineSpacing(20, true);
        optionsPicker.setDividerCap(Paint.Cap.ROUND);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }

        }
        optionsPicker.setData(list, list);
        optionsPicker.setOpt1SelectedPosition(delayMinutes);
        optionsPicker.setOpt2SelectedPosition(delaySeconds);

        show_tv.setText(String.format(context.getString(R.string.delay_detail), delayMinutes + "", delaySeconds + ""));

        // Same delay arithmetic as the other dialogs, e.g. positions 1 and 0 give 60000 ms.
        optionsPicker.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int selectedOpt1Position, String opt1Data, int selectedOpt2Position, String opt2Data, int selectedOpt3Position, String opt3Data) {
                show_tv.setText(String.format(context.getString(R.string.delay_detail), opt1Data, opt2Data));
                targetDelayMs = selectedOpt1Position * 60 * 1000 + selectedOpt2Position * 1000;
                delayMinutes = selectedOpt1Position;
                delaySeconds = selectedOpt2Position;
            }
        });


        RecyclerView rcy_main = view.findViewById(R.id.dialog_rcy);

        // Each row shows an item's display name. Tapping the row or its checkbox stores that
        // item's key in selectedItemValue and calls selectOnly for the row's position.
        FooterLoadAdapter<SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> zoneAdapter = new FooterLoadAdapter<SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean>(context, R.layout.item_rcy_dialog) {
            @Override
            public void bindItems(final ItemViewHolder holder, int position, final List<SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> items) {
                SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean itemsBean = items.get(position);
                TextView content_tv = holder.getView(R.id.item_content_tv);
                CheckBox checkBox = holder.getView(R.id.checkbox);
                checkBox.setChecked(isChecked(position));
                content_tv.setText(itemsBean.getValName());
                holder.itemView.setOnClickListener(view -> {
                    selectedItemValue = itemsBean.getKey();
                    selectOnly(position);
                });
                checkBox.setOnClickListener(view -> {
                    selectedItemValue = itemsBean.getKey();
                    checkBox.setChecked(true);
                    selectOnly(position);
                });
            }
        };
        rcy_main.setLayoutManager(new LinearLayoutManager(context));
        rcy_main.setAdapter(zoneAdapter);
        zoneAdapter.setItems(property.getItems());
        // Seeds the choice with the current argument, then checks the item whose key equals it. If
        // no key matches, no row is checked, but confirming still writes the old argument back.
        selectedItemValue = actionsBean.getTargetActionArg();
        for (int i = 0; i < property.getItems().size(); i++) {
            if (actionsBean.getTargetActionArg().equals(property.getItems().get(i).getKey())) {
                zoneAdapter.setChecked(i, true);
            }
        }
        zoneAdapter.notifyDataSetChanged();
        cancel_tv.setOnClickListener(view1 -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm_tv.setOnClickListener(view1 -> {
            // Writes the chosen item key rather than its display name, with the delay, and redraws
            // the action list.
            actionsBean.setTargetActionArg(selectedItemValue);
            actionsBean.setTargetDelayMs(targetDelayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        //自定义大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = -1;
        params.height = -2;
        dialogWindow.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * A bottom sheet offering cloud, local or cancel as the scene type.
     */
    public void showSceneTypeDialog() {
        Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_infrared_device, null);
        dialog.setContentView(view);

        TextView nameTv, cloudTv, localTv;
        RelativeLayout cloudRl, localRl, cancelRl;
        cloudRl = view.findViewById(R.id.cloudRl);
        localRl = view.findViewById(R.id.localRl);
        cancelRl = view.findViewById(R.id.cancelRl);
        cloudTv = view.findViewById(R.id.cloudTv);
        localTv = view.findViewById(R.id.localTv);
        nameTv = view.findViewById(R.id.nameTv);


        nameTv.setText(getString(R.string.please_choose_scene_type));
        cloudTv.setText(getString(R.string.cloud));
        localTv.setText(getString(R.string.local));

        // Cloud takes effect at once and drops any gateway chosen earlier, so the save request
        // carries no gatewayCode.
        cloudRl.setOnClickListener(view1 -> {
            type_tv.setText(getString(R.string.cloud));
            sceneType = "Cloud";
            gatewayCode = null;
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        localRl.setOnClickListener(view1 -> {
            // sceneType becomes "Local" only once a gateway is chosen. The type, gateway code and
            // label arrive only through result 103.
            ActivityNavigator.startForResultCode(this, ChooseGatewayAc.class, 103);
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        cancelRl.setOnClickListener(view1 -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        // Full width and wrapping height at the bottom, closable only through its three rows.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    //字符串类型
    public void showStringDialog(SceneDetailBean.ActionsBean actionsBean, SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean property) {
        // A bottom-sheet dialog for String properties: a text field for the argument and the delay
        // wheel.
        Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);//dialog主体
        View view = LayoutInflater.from(context).inflate(R.layout.layout_string_dialog, null);
        dialog.setContentView(view);
        TextView tv_name_dialog, cancel_tv, confirm_tv, show_tv;
        EditText et_name_dialog_;
        tv_name_dialog = view.findViewById(R.id.type_tv);
        confirm_tv = view.findViewById(R.id.right_lt);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        show_tv = view.findViewById(R.id.show_tv);
        et_name_dialog_ = view.findViewById(R.id.et_name_dialog_);
        // Prefills the current argument and places the cursor after its last character.
        et_name_dialog_.setText(actionsBean.getTargetActionArg());
        if (StringUtils.isNotEmpty(actionsBean.getTargetActionArg())) {
            et_name_dialog_.setSelection(actionsBean.getTargetActionArg().length());
        }
        tv_name_dialog.setText(String.format(context.getString(R.string.type_set), property.getName()));
        // Same minute/second split of the stored delay as in the other dialogs.
        targetDelayMs = actionsBean.getTargetDelayMs();
        delayMinutes = targetDelayMs / 1000 / 60;
        delaySeconds = (targetDelayMs - (delayMinutes * 1000 * 60)) / 1000;

        OptionsPickerView optionsPicker = view.findViewById(R.id.optionsPickerView);
        optionsPicker.setVisibleItems(3);
        optionsPicker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        optionsPicker.setNormalItemTextColor(Color.parseColor("#808080"));
        optionsPicker.setResetSelectedPosition(true);
        optionsPicker.setDrawSelectedRect(true);
        optionsPicker.setTextSize(14, true);
        optionsPicker.setLineSpacing(20, true);
        optionsPicker.setDividerCap(Paint.Cap.ROUND);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }

        }
        optionsPicker.setData(list, list);
        optionsPicker.setOpt1SelectedPosition(delayMinutes);
        optionsPicker.setOpt2SelectedPosition(delaySeconds);

        show_tv.setText(String.format(context.getString(R.string.delay_detail), delayMinutes + "", delaySeconds + ""));

        optionsPicker.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int selectedOpt1Position, String opt1Data, int selectedOpt2Position, String opt2Data, int selectedOpt3Position, String opt3Data) {
                show_tv.setText(String.format(context.getString(R.string.delay_detail), opt1Data, opt2Data));
                targetDelayMs = selectedOpt1Position * 60 * 1000 + selectedOpt2Position * 1000;
                delayMinutes = selectedOpt1Position;
                delaySeconds = selectedOpt2Position;
            }
        });


        cancel_tv.setOnClickListener(view1 -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm_tv.setOnClickListener(view1 -> {
            // Empty text is refused with a toast, and the dialog stays open.
            if (StringUtils.isEmpty(et_name_dialog_.getText().toString())) {
                CustomToast.showText(context, getString(R.string.please_input_content));
                return;
            }
            // Saves the typed text as the argument along with the delay, then redraws the list.
            actionsBean.setTargetActionArg(et_name_dialog_.getText().toString());
            actionsBean.setTargetDelayMs(targetDelayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        //自定义大小
        Window dialogWindow = dialog.getWindow();
        // Bottom sheet at full width with wrapping height, closable only through its buttons.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = -1;
        params.height = -2;
        dialogWindow.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


    /**
     * Handles results from the pickers this screen starts, matched by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with code 100 are read. Any other result code, including a plain
        // back press, leaves the screen unchanged.
        if (resultCode == 100) {
            switch (requestCode) {
                case 100:
                    // Request 100: the new background URL replaces the default one and is shown at
                    // once.
                    picUrl = data.getStringExtra("iconUrl");
                    Glide.with(context).load(picUrl).into(scene_detail_bg);
                    break;
                case 101:
                    // Request 101: stores both icon URLs, since save sends the selected variant
                    // too.
                    iconUrl = data.getStringExtra("iconUrl");
                    iconSelectedUrl = data.getStringExtra("iconUrlSelected");
                    Glide.with(context).load(iconUrl).centerCrop().into(scene_icon_iv);
                    break;
                case 102:
                    // Request 102: the picked actions are appended after any existing rows, and
                    // the add link is hidden once the list is non-empty.
                    ArrayList<SceneDetailBean.ActionsBean> execeteList = data.getParcelableArrayListExtra("actionsBeanList");
                    actionAdapter.addAll(execeteList);
                    if (actionAdapter.getItems().size() > 0) {
                        add_action_tv.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Every other request code, such as 103 from the gateway chooser, switches the
                    // scene to Local. It stores the returned gateway code and shows it in brackets
                    // after the local label.
                    sceneType = "Local";
                    gatewayCode = data.getStringExtra("gatewayCode");
                    type_tv.setText(getString(R.string.local) + "(" + gatewayCode + ")");
                    break;
            }
        }
    }

}
