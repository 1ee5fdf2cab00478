/*
 * Lets the user edit one existing scene: its name, background picture, icon, type, placement, home
 * display flag and ordered list of device actions. initView builds the action adapter and initData
 * fetches the scene, which bindSceneDetail copies into the activity's fields and views, so the
 * adapter must exist before the detail arrives. Edits go through dialogs or screens started for a
 * result and change the fields and the action beans in place; nothing reaches the server until the
 * confirm tap builds a ChangeSceneJson and calls modifyScene. The action dialogs share the delay
 * and color fields, and each resets them from its own bean when it opens.
 */
package com.priralia.onlink.view.activity.scene;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeSceneBean;
import com.priralia.onlink.bean.FloorRoomBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.SceneDetailBean;
import com.priralia.onlink.bean.json.ChangeSceneJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceIconAc;
import com.priralia.onlink.view.activity.mine.SetSystemIconAc;
import com.priralia.onlink.widget.ColorPickerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.DialogUtils;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.scene.listener.EditSceneCallback;
import app.viewmodel.AutomationViewModel;
import app.base.vm.ViewModelHelper;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑场景 修改场景
 */
public class EditSceneAc extends BaseAc {

    /**
     * ButterKnife fills these view fields from the ids in the annotations; initView and
     * bindSceneDetail write to them.
     */
    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.title_right_tv)
    public TextView title_right_tv;
    @BindView(R.id.edit_scene_rcy)
    public RecyclerView edit_scene_rcy;
    @BindView(R.id.scene_detail_bg)
    public ImageView scene_detail_bg;
    @BindView(R.id.scene_name)
    public TextView scene_name;
    @BindView(R.id.scene_icon_iv)
    public ImageView scene_icon_iv;
    /**
     * Mirrors homeDisplay: bindSceneDetail sets it from the detail, and the listener added in
     * initView writes 1 or 0 back into homeDisplay.
     */
    @BindView(R.id.time_switch)
    public Switch time_switch;
    @BindView(R.id.type_tv)
    public TextView type_tv;//类型
    @BindView(R.id.place_tv)
    public TextView place_tv;//放置位置
    /**
     * Visible only while the action list is empty; every place that changes the list toggles it
     * again.
     */
    @BindView(R.id.add_action_tv)
    public TextView add_action_tv;//添加动作

    /**
     * Read from the "sceneId" intent extra in initView, then passed to getSceneDetail, modifyScene
     * and deleteScene.
     */
    public String sceneId;

    /**
     * Going by the submit code, 1 means the whole house, 2 a floor and 3 a room. The value loaded
     * from the detail only picks the place label; on confirm it is recomputed from floorId and
     * roomId.
     */
    public int areaType;
    public String pic;//场景背景图
    /**
     * Only bindSceneDetail assigns disabled, so the loaded value is sent back unchanged.
     * homeDisplay holds 1 or 0 and follows time_switch.
     */
    public int disabled;
    public int homeDisplay;
    /**
     * Set from the detail, then replaced by the "iconUrl" and "iconUrlSelected" extras of the
     * request 101 result.
     */
    public String icon;
    public String iconSelected;
    public String sceneName;
    /**
     * Stays null until the detail loads. The code handles "Cloud", "Local", "Logic" and "Gateway";
     * Logic and Gateway scenes cannot change type or place and may be saved with no actions.
     */
    public String sceneType;
    /**
     * Kept only for Local scenes: taken from the detail or the request 103 result, cleared when
     * Cloud is chosen, and passed to the device chooser.
     */
    public String gatewayCode;
    public String templateId;
    /**
     * A null, empty or "0" floorId or roomId means no floor or room; the confirm handler turns
     * these into "0" before sending. The names feed place_tv and the device chooser.
     */
    public String floorId;
    public String roomId;
    public String floorName;
    public String roomName;
    @BindView(R.id.action_ll)
    public LinearLayout action_ll;

    /**
     * Holds the scene's action beans in screen order; the dialogs edit these beans in place, and
     * the order becomes sortNo when the scene is saved.
     */
    public FooterLoadAdapter<SceneDetailBean.ActionsBean> actionAdapter;
    public AutomationViewModel viewModel;

    /**
     * 楼层房间数据
     */
    public List<List<FloorRoomBean>> floorRoomGroups = new ArrayList<>();
    /**
     * Both lists are cleared and rebuilt each time showPlaceDialog gets the house structure, and
     * their indexes line up. floorRoomList is the first wheel and floorRoomGroups holds the second
     * wheel's list for each entry. Example: floor A with rooms r1 and r2 and floor B with no rooms
     * give floorRoomList [all house, A] and floorRoomGroups [[all, A, B], [all, r1, r2]], so B can
     * be picked only under all house.
     */
    public List<FloorRoomBean> floorRoomList = new ArrayList<>();
    /**
     * The place picker writes its current choice here; only the dialog's confirm copies them into
     * floorId and roomId, so a cancel discards them.
     */
    public String tempFloorId;
    public String tempRoomId;

    /**
     * One handler serves every listed view; the switch on the view id picks the action.
     */
    @OnClick({R.id.arl_back_iv,
            R.id.scene_add,
            R.id.scene_rename_ll,
            R.id.scene_detail_bg,
            R.id.scene_name,
            R.id.scene_pic_gallery,
            R.id.place_ll,
            R.id.scene_delete_ll,
            R.id.title_right_tv,
            R.id.add_action_tv,
            R.id.type_ll,
            R.id.scene_icon})
    public void OnClick(View v) {
        // A new Bundle per tap, filled only by the cases that open another screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.arl_back_iv:
                finish();
                break;
            case R.id.type_ll:
                // The type cannot change while any action exists; the user must delete all actions
                // first.
                if (actionAdapter.getItems().size() > 0){
                    DialogUtils.showMessage(this, getString(R.string.automation_one_type));
                    return;
                }
                // sceneType is set only by bindSceneDetail or the type dialog, so a tap before the
                // detail has loaded does nothing.
                if (sceneType == null) {
                    return;
                }
                // Logic and Gateway scenes keep their type; a toast explains why nothing happens.
                if (sceneType.equals("Logic") || sceneType.equals("Gateway")) {
                    CustomToast.showText(context, getString(R.string.sub_scene_change_type));
                    return;
                }
                showSceneTypeDialog();
                break;
            case R.id.place_ll:
                if (sceneType == null) {
                    return;
                }
                if (sceneType.equals("Logic") || sceneType.equals("Gateway")) {
                    CustomToast.showText(context, getString(R.string.sub_scene_change_location));
                    return;
                }
                // The placement check mirrors the type check: locked for Logic and Gateway and
                // refused while actions exist.
                if (actionAdapter.getItems().size() > 0){
                    DialogUtils.showMessage(this, getString(R.string.automation_one_location));
                    return;
                }
                showPlaceDialog();
                break;
            case R.id.scene_detail_bg:
            case R.id.scene_pic_gallery:
                // Request code 100; the result branch reads "iconUrl" into pic and reloads the
                // background.
                bundle.putString("iconType", "ScenePic");
                ActivityNavigator.startForResult(this, SetSystemIconAc.class, bundle, 100);
                break;
            case R.id.scene_icon:
                // Request code 101; the result sets both icon and iconSelected.
                bundle.putString("iconType", "SceneIcon");
                ActivityNavigator.startForResult(this, DeviceIconAc.class, bundle, 101);
                break;
            case R.id.scene_rename_ll:
            case R.id.scene_name:
                //修改名字
                showRenameDialog(this);
                break;
            case R.id.title_right_tv:
                if (sceneType == null) {
                    return;
                }
                // changeActions is a field reused on every tap, so it is cleared first; otherwise
                // a second tap after a failed save would send each action twice.
                changeActions.clear();
                for (int i = 0; i < actionAdapter.getItems().size(); i++) {
                    SceneDetailBean.ActionsBean item = actionAdapter.getItems().get(i);
                    ChangeSceneJson.ActionsBean actionsBean = new ChangeSceneJson.ActionsBean();
                    actionsBean.setExecuteTarget(item.getExecuteTarget());
                    actionsBean.setExecuteTargetName(item.getExecuteTargetName());
                    actionsBean.setExecuteType(item.getExecuteType());
                    actionsBean.setTargetActionArg(item.getTargetActionArg());
                    actionsBean.setTargetActionCode(item.getTargetActionCode());
                    actionsBean.setTargetActionType(item.getTargetActionType());
                    actionsBean.setTargetDelayMs(item.getTargetDelayMs());
                    // sortNo counts from 1 in adapter order, so three rows on screen are sent as
                    // 1, 2 and 3.
                    actionsBean.setSortNo(i + 1);
                    changeActions.add(actionsBean);
                }
                // Only scenes other than Logic and Gateway must have at least one action before
                // saving.
                if (!sceneType.equals("Logic") && !sceneType.equals("Gateway")) {
                    if (changeActions.size() == 0) {
                        CustomToast.showText(context, getString(R.string.please_set_actions));
                        return;
                    }
                }
                ChangeSceneJson json = new ChangeSceneJson();
                json.setActions(changeActions);
                json.setDisabled(disabled);
                json.setHomeDisplay(homeDisplay);
                json.setIcon(icon);
                json.setIconSelected(iconSelected);
                json.setName(sceneName);
                json.setPic(pic);
                // The place is normalized here and the fields themselves are overwritten. Floor
                // "12" with room "" gives areaType 2 and room "0"; floor "12" with room "5" gives
                // 3; a null floor gives 1 with both ids "0".
                if (StringUtils.isNotEmpty(floorId) && !floorId.equals("0")) {
                    // 指定楼层
                    areaType = 2;
                    if (StringUtils.isNotEmpty(roomId) && !roomId.equals("0")) {
                        // 指定房间
                        areaType = 3;
                    } else {
                        roomId = "0";
                    }
                } else {
                    areaType = 1;
                    floorId = "0";
                    roomId = "0";
                }
                json.setAreaType(areaType);
                json.setFloorId(floorId);
                json.setRoomId(roomId);
                json.setTemplateId(templateId);
                // The type is sent only for Local or Cloud, and the gateway code only for Local.
                if (sceneType.equals("Local") || sceneType.equals("Cloud")) {
                    json.setSceneType(sceneType);
                }
                if (sceneType.equals("Local")) {
                    json.setGatewayCode(gatewayCode);
                }
                // Only a reply with code 200 shows the toast, posts refreshFlag on the event bus
                // across processes and closes the screen. Other codes and errors leave the screen
                // open and silent.
                viewModel.modifyScene(new Callback<BaseDataBean<ChangeSceneBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<ChangeSceneBean> data) {
                        if (data.getCode() == 200) {
                            CustomToast.showText(context, getString(R.string.modify_success));
                            LiveEventBus.get("refreshFlag").postAcrossProcess(Boolean.TRUE);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }, houseId, sceneId, json, true);
                break;
            case R.id.scene_delete_ll:
                // A confirm popup that closes on back, on an outside touch or after a choice;
                // deleteScene runs only on confirm.
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
                builder.dismissOnBackPressed(Boolean.TRUE);
                builder.dismissOnTouchOutside(Boolean.TRUE);
                builder.autoDismiss(true);
                // The message puts sceneName into the delete string's format.
                builder.asConfirm(getString(R.string.delete_scene), String.format(getString(R.string.ibecon_delete_item), sceneName),
                        getString(R.string.cancel_txt), getString(R.string.confirm), () -> {
                            // The result of the delete is handled by EditSceneCallback, which is
                            // given this activity.
                            viewModel.deleteScene(new EditSceneCallback(this), houseId, sceneId);
                        }, null, false).show();
                break;
            case R.id.add_action_tv:
            case R.id.scene_add:
                // Opens the device chooser with request code 102, passing the current place and
                // gateway. Its result falls into the final branch of onActivityResult, which
                // appends the returned actions.
                bundle.putString("dataTag", "scene");
                bundle.putString("acTag", "action");
                bundle.putString("floorId", floorId);
                bundle.putString("floorName", floorName);
                bundle.putString("roomId", roomId);
                bundle.putString("roomName", roomName);
                bundle.putString("gatewayCode", gatewayCode);
                ActivityNavigator.startForResult(this, ChooseDeviceAc.class, bundle, 102);
                break;
        }
    }

    /**
     * Copies the server's scene into the fields first and then into the views. The gateway code is
     * taken only for Local scenes, so any other type keeps gatewayCode as it was.
     */
    public final void bindSceneDetail(SceneDetailBean bean) {
        areaType = bean.getAreaType();
        pic = bean.getPic();
        disabled = bean.getDisabled();
        homeDisplay = bean.getHomeDisplay();
        icon = bean.getIcon();
        iconSelected = bean.getIconSelected();
        sceneName = bean.getName();
        templateId = bean.getTemplateId();
        floorId = bean.getFloorId();
        roomId = bean.getRoomId();
        floorName = bean.getFloorName();
        roomName = bean.getRoomName();
        scene_name.setText(bean.getName());
        sceneType = bean.getSceneType();
        ImageLoader.loadRound(context, bean.getPic(), 8, scene_detail_bg);
        place_tv.setText("");
        ImageLoader.load(context,bean.getIcon(),scene_icon_iv);
        // The adapter now holds the bean objects from the detail; the dialogs change these objects
        // and the save reads them back.
        actionAdapter.setItems(bean.getActions());
        time_switch.setChecked(bean.getHomeDisplay() == 1);
        //显示位置
        if (bean.getAreaType() == 1) {
            place_tv.setText(getString(R.string.allHouse));
        } else if (bean.getAreaType() == 2) {
            place_tv.setText(bean.getFloorName());
        } else {
            place_tv.setText(bean.getFloorName() + "/" + bean.getRoomName());
        }
        // The action section is shown only for Cloud and Local scenes.
        if (bean.getSceneType().equals("Cloud") || bean.getSceneType().equals("Local")) {
            action_ll.setVisibility(View.VISIBLE);
        } else {
            action_ll.setVisibility(View.GONE);
        }
        // The add label appears only when the loaded scene has no actions.
        if (actionAdapter.getItems().size() > 0) {
            add_action_tv.setVisibility(View.GONE);
        } else {
            add_action_tv.setVisibility(View.VISIBLE);
        }
        if (sceneType.equals("Local")) {
            gatewayCode = bean.getGatewayCode();
            type_tv.setText(bean.getSceneTypeName() + "(" + bean.getGatewayCode() + ")");
        } else {
            type_tv.setText(bean.getSceneTypeName());
        }
    }

    //选择场景放置位置
    public final void showPlaceDialog() {
        // Each opening clears the place lists and requests the house structure again. The picker
        // gets its data only in the async callback, so until the reply arrives it has none.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_place, null);
        dialog.setContentView(view);
        TextView device_place_tv = view.findViewById(R.id.device_place_tv);
        TextView dialog_cancel_tv = view.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_confirm_tv = view.findViewById(R.id.dialog_confirm_tv);
        device_place_tv.setText(R.string.scene_place);
        floorRoomList.clear();
        floorRoomGroups.clear();
        OptionsPickerView picker = view.findViewById(R.id.device_optpicker);
        // Shows five rows, with a drawn selection bar and round divider caps.
        picker.setVisibleItems(5);
        picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        picker.setNormalItemTextColor(Color.parseColor("#808080"));
        picker.setResetSelectedPosition(true);
        picker.setDrawSelectedRect(true);
        picker.setTextSize(16, true);
        picker.setLineSpacing(20, true);
        picker.setDividerCap(Paint.Cap.ROUND);
        viewModel.getHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> houseData) {
                // When the code is not 200 both lists stay empty, and the picker still receives
                // that empty data below.
                if (houseData.getCode() == 200) {
                    /**
                     * 外层的数据
                     * 所有
                     * 楼层
                     */
                    floorRoomList.add(0, new FloorRoomBean(getString(R.string.allHouse), null, null));
                    /**
                     * 第一层数据的选择
                     */
                    List<FloorRoomBean> tempFloorList = new ArrayList<>();
                    tempFloorList.add(0, new FloorRoomBean(getString(R.string.all1), null, null));
                    // Every floor goes into the all-house group. Only floors with rooms get their
                    // own first-column entry and room group, whose first row is an "all" entry
                    // with a null id.
                    for (HomeHouseListBean.HouseFloorsBean floor : houseData.getData().getHouseFloors()) {
                        tempFloorList.add(new FloorRoomBean(floor.getName(), floor.getId(), null));
                        if (floor.getHouseRooms() != null && floor.getHouseRooms().size() > 0) {
                            //第二层的所有数据
                            List<FloorRoomBean> tempRoomList = new ArrayList<>();
                            tempRoomList.add(0, new FloorRoomBean(getString(R.string.all1), null, null));
                            for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean room : floor.getHouseRooms()) {
                                tempRoomList.add(new FloorRoomBean(room.getName(), room.getId(), null));
                            }
                            floorRoomList.add(new FloorRoomBean(floor.getName(), floor.getId(), tempRoomList));
                            floorRoomGroups.add(tempRoomList);
                        }
                    }
                    // Inserted at index 0 only after the loop, so group 0 lines up with the
                    // all-house entry at floorRoomList index 0.
                    floorRoomGroups.add(0, tempFloorList);
                }
                picker.setLinkageData(floorRoomList, floorRoomGroups);
                picker.setOpt1SelectedPosition(0);
                picker.setOpt2SelectedPosition(0);
                // Position (0,0) is the "all" row of the "all house" group, whose id is null, so
                // the default choice sets tempFloorId to null. This clears tempRoomId as well.
                if (picker.getOpt1SelectedData() != null && picker.getOpt2SelectedData() != null) {
                    if (picker.getOpt1SelectedPosition() == 0 && picker.getOpt2SelectedPosition() == 0) {
                        tempFloorId = ((FloorRoomBean) picker.getOpt2SelectedData()).getId();
                        floorName = ((FloorRoomBean) picker.getOpt1SelectedData()).getName();
                        tempRoomId = null;
                        roomName = null;
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        }, houseId);
        // The selection listener writes into the temp ids and straight into floorName and
        // roomName. Under all house, child 0 (null id) means the whole house and any other child
        // is a floor. Under a floor, the child is a room, and its "all" row has a null id, meaning
        // the whole floor.
        picker.setOnOptionsSelectedListener((OnOptionsSelectedListener<FloorRoomBean>) (parentPosition, parent, childPosition, child, parentCurPosition, parentData) -> {
            if (parent != null && child != null) {
                //所有
                if (parentPosition == 0) {
                    //所有楼层
                    if (childPosition == 0) {
                        tempFloorId = child.getId();
                        tempRoomId = null;
                        floorName = parent.getName();
                        roomName = null;
                    } else {
                        tempFloorId = child.getId();
                        floorName = child.getName();
                        tempRoomId = null;
                        roomName = null;
                    }
                } else {
                    // Example: floor A with room r1 sets floorName "A", tempFloorId to A's id,
                    // tempRoomId to r1's id and roomName "r1"; picking A's "all" row leaves
                    // tempRoomId null.
                    floorName = parent.getName();
                    tempFloorId = parent.getId();
                    tempRoomId = child.getId();
                    roomName = child.getName();
                }
            }
        });
        dialog_cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // Confirm commits the temp ids. If the picker was never moved after the data loaded, the
        // default (0,0) choice makes both ids null, which the save turns into whole house.
        dialog_confirm_tv.setOnClickListener(v -> {
            floorId = tempFloorId;
            roomId = tempRoomId;
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
            // With a room id, the label reads "floor|room"; otherwise it shows only the floor
            // name.
            if (StringUtils.isNotEmpty(tempRoomId) && !tempRoomId.equals("所有")) {
                place_tv.setText(floorName + "|" + roomName);
            } else {
                place_tv.setText(floorName);
            }
        });
        // A full-width sheet at the bottom of the screen; outside touches do not close it, so only
        // cancel or confirm do.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The hue from 0 to 360, shared by showColorDialog, its three picker listeners and the confirm
     * handler.
     */
    public int hue;

    /**
     * Edits a Color action whose argument is "H,S,V", with hue from 0 to 360 and saturation and
     * brightness from 0 to 100. The three ColorPickerViews are the hue, saturation and brightness
     * bars; the second and third take their gradients from the hue.
     */
    public void showColorDialog(SceneDetailBean.ActionsBean actionsBean, SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetProperty) {
        final Dialog dialog = new Dialog(context, R.style.scene_dailog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_color, null);
        dialog.setContentView(view);
        TextView device_set_tv = view.findViewById(R.id.type_tv);
        TextView dialog_confirm_tv = view.findViewById(R.id.dialog_confirm_tv);
        TextView dialog_cancel_tv = view.findViewById(R.id.dialog_cancel_tv);
        TextView device_delay_tv = view.findViewById(R.id.device_delay_tv);
        ColorPickerView colorPickerView1 = view.findViewById(R.id.device_value_cp);
        ColorPickerView colorPickerView2 = view.findViewById(R.id.device_value_cp2);
        ColorPickerView colorPickerView3 = view.findViewById(R.id.device_value_cp3);
        device_set_tv.setText(String.format(context.getString(R.string.device_set), executeTargetProperty.getName()));
        // Splits the stored delay into wheel positions. Example: 125000 ms gives 125000/1000/60 =
        // 2 minutes and (125000 - 120000)/1000 = 5 seconds.
        delayMs = actionsBean.getTargetDelayMs();
        delayMinutes = delayMs / 1000 / 60;
        delaySeconds = (delayMs - delayMinutes * 1000 * 60) / 1000;
        OptionsPickerView picker = view.findViewById(R.id.device_optpicker);
        picker.setVisibleItems(3);
        picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        picker.setNormalItemTextColor(Color.parseColor("#808080"));
        picker.setResetSelectedPosition(true);
        picker.setDrawSelectedRect(true);
        picker.setTextSize(14, true);
        picker.setLineSpacing(20, true);
        picker.setDividerCap(Paint.Cap.ROUND);
        // Labels "00" to "59" serve both wheels, so a wheel position equals the number it shows.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add(i + "");
            }
        }
        picker.setData(data, data);
        picker.setOpt1SelectedPosition(delayMinutes);
        picker.setOpt2SelectedPosition(delaySeconds);
        device_delay_tv.setText(String.format(context.getString(R.string.delay_min_sec), delayMinutes + "", delaySeconds + ""));
        picker.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int optionsPosition1, String options1, int position2, String options2, int position3, String options3) {
                device_delay_tv.setText(String.format(context.getString(R.string.delay_min_sec), options1, options2));
                // Rebuilt from the wheel positions: 3 minutes and 7 seconds give 3*60000 + 7000 =
                // 187000 ms.
                delayMs = optionsPosition1 * 60 * 1000 + position2 * 1000;
                delayMinutes = optionsPosition1;
                delaySeconds = position2;
            }
        });
        // Example: "30,80,100" gives hue 30, saturation 80 and brightness 100; an empty argument
        // resets all three to 0.
        if (StringUtils.isNotEmpty(actionsBean.getTargetActionArg())) {
            String[] values = actionsBean.getTargetActionArg().split(",");
            if (values != null && values.length >= 3) {
                hue = Integer.parseInt(values[0]);
                saturation = Integer.parseInt(values[1]);
                brightness = Integer.parseInt(values[2]);
            }
        } else {
            hue = 0;
            saturation = 0;
            brightness = 0;
        }
        // View.post defers these calls to the view's message queue, so they run after this method
        // has shown the dialog.
        colorPickerView1.post(new Runnable() {
            @Override
            public void run() {
                // Only the hue bar has its maximum set to 360 here.
                colorPickerView1.setProgressMax(360);
                colorPickerView1.setProgress(hue);
            }
        });
        colorPickerView2.post(new Runnable() {
            @Override
            public void run() {
                colorPickerView2.setProgress(saturation);
            }
        });
        // Starting gradients: saturation runs from white (S 0) to the full hue, and brightness
        // from black (V 0) to the full hue.
        int defaultColor = Color.HSVToColor(new float[]{hue, 1f, 1f});
        colorPickerView2.setColors(Color.HSVToColor(new float[]{hue, 0f, 1f}), defaultColor);
        colorPickerView3.post(new Runnable() {
            @Override
            public void run() {
                colorPickerView3.setProgress(brightness);
            }
        });
        colorPickerView3.setColors(Color.HSVToColor(new float[]{hue, 1f, 0}), defaultColor);
        colorPickerView1.setOnColorPickerChangeListener(new ColorPickerView.ColorChangeListener() {
            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onColorChanged(ColorPickerView picker, int color, int data) {
                // A new hue rebuilds both gradients from the picked color: S is set to 0 for the
                // start of the saturation bar, and V to 0 for the start of the brightness bar.
                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);
                hsv[1] = 0f;
                int beginColor = Color.HSVToColor(hsv);
                int endColor = color;
                colorPickerView2.setColors(beginColor, endColor);

                float[] hsv1 = new float[3];
                Color.colorToHSV(color, hsv1);
                hsv1[2] = 0f;
                int beginColor1 = Color.HSVToColor(hsv1);
                int endColor1 = color;
                colorPickerView3.setColors(beginColor1, endColor1);
                // A reported 359 is stored as 360; every other value is stored unchanged.
                if (data == 359) {
                    hue = 360;
                } else {
                    hue = data;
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
            public void onColorChanged(ColorPickerView picker, int color, int data) {
                // A reported 99 is stored as 100; the brightness listener below does the same.
                if (data == 99) {
                    saturation = 100;
                } else {
                    saturation = data;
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
            public void onColorChanged(ColorPickerView picker, int color, int data) {
                if (data == 99) {
                    brightness = 100;
                } else {
                    brightness = data;
                }
            }
        });
        dialog_cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // Cancel leaves the bean alone. Confirm writes the new argument and delay, and refreshing
        // the list redraws the row's color swatch.
        dialog_confirm_tv.setOnClickListener(v -> {
            //H,S,V
            actionsBean.setTargetActionArg(hue + "," + saturation + "," + brightness);
            actionsBean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Prefills the current name with the cursor at the end. An empty entry closes the dialog and
     * keeps the old name; the new name is sent only with the next confirm tap.
     */
    public void showRenameDialog(Context context) {
        final Dialog dialog_log = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_layout, null);
        dialog_log.setContentView(view);
        TextView dialog_title_txt = view.findViewById(R.id.dialog_title_txt);
        EditText devices_rename_et = view.findViewById(R.id.devices_rename_et);
        TextView dialog_cancel_tv = view.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_confirm_tv = view.findViewById(R.id.dialog_confirm_tv);
        dialog_title_txt.setText(R.string.home_edit_scene_name);
        devices_rename_et.setHint(R.string.enter_scene_name);
        dialog_confirm_tv.setText(R.string.dialog_confirm);
        devices_rename_et.setText(scene_name.getText());
        devices_rename_et.setSelection(scene_name.getText().length());
        dialog_confirm_tv.setTextColor(getColor(R.color.color00));
        dialog_cancel_tv.setOnClickListener(v -> {
            dialog_log.dismiss();
            setBackgroundAlpha(1.0f);
        });
        dialog_confirm_tv.setOnClickListener(v -> {
            if (StringUtils.isNotEmpty(devices_rename_et.getText().toString())) {
                scene_name.setText(devices_rename_et.getText().toString());
                sceneName = devices_rename_et.getText().toString();
            }
            dialog_log.dismiss();
            setBackgroundAlpha(1.0f);
        });
        Window dialogWindow = dialog_log.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog_log.setCanceledOnTouchOutside(false);
        dialog_log.show();
    }

    /**
     * progress is the seek bar position counted from minValue; maxValue and minValue are the
     * property bounds cut to whole numbers.
     */
    public int progress, maxValue, minValue;

    /**
     * Edits a numeric action with a seek bar and minus and plus buttons. Example: min "16", max
     * "30" and argument "22" give a bar maximum of 14, progress 6 and the label "22" followed by
     * the unit.
     */
    public void showNumberDialog(SceneDetailBean.ActionsBean actionsBean, SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetProperty) {
        final Dialog dialog = new Dialog(context, R.style.scene_dailog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_number, null);
        dialog.setContentView(view);
        TextView device_set_tv = view.findViewById(R.id.type_tv);
        TextView dialog_confirm_tv = view.findViewById(R.id.dialog_confirm_tv);
        TextView dialog_cancel_tv = view.findViewById(R.id.dialog_cancel_tv);
        TextView device_delay_tv = view.findViewById(R.id.device_delay_tv);
        ImageView setting_minus_iv = view.findViewById(R.id.setting_minus_iv);
        ImageView setting_plus_iv = view.findViewById(R.id.setting_plus_iv);
        TextView device_value_tv = view.findViewById(R.id.device_value_tv);
        SeekBar value_sb = view.findViewById(R.id.value_sb);
        delayMs = actionsBean.getTargetDelayMs();
        delayMinutes = delayMs / 1000 / 60;
        delaySeconds = (delayMs - delayMinutes * 1000 * 60) / 1000;
        device_set_tv.setText(String.format(context.getString(R.string.device_set), actionsBean.getTargetActionCode()));
        // Parsed as double and then cast, so "0.5" becomes 0 and "30.9" becomes 30.
        maxValue = (int) Double.parseDouble(executeTargetProperty.getMax());
        minValue = (int) Double.parseDouble(executeTargetProperty.getMin());
        value_sb.setMax(maxValue - minValue);
        // progress 为相对最小值的偏移
        progress = (int) Double.parseDouble(actionsBean.getTargetActionArg()) - minValue;
        value_sb.setProgress(progress);
        device_value_tv.setText(progress + minValue + executeTargetProperty.getUnit());
        OptionsPickerView picker = view.findViewById(R.id.device_optpicker);
        picker.setVisibleItems(3);
        picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        picker.setNormalItemTextColor(Color.parseColor("#808080"));
        picker.setResetSelectedPosition(true);
        picker.setDrawSelectedRect(true);
        picker.setTextSize(14, true);
        picker.setLineSpacing(20, true);
        picker.setDividerCap(Paint.Cap.ROUND);
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add(i + "");
            }
        }
        picker.setData(data, data);
        picker.setOpt1SelectedPosition(delayMinutes);
        picker.setOpt2SelectedPosition(delaySeconds);
        picker.setOpt1SelectedPosition(delayMinutes);
        picker.setOpt2SelectedPosition(delaySeconds);
        device_delay_tv.setText(String.format(context.getString(R.string.delay_min_sec), delayMinutes + "", delaySeconds + ""));
        picker.setOnOptionsSelectedListener((OnOptionsSelectedListener<String>) (optionsPosition1, options1, position2, options2, position3, options3) -> {
            device_delay_tv.setText(String.format(context.getString(R.string.delay_min_sec), options1, options2));
            delayMs = optionsPosition1 * 60 * 1000 + position2 * 1000;
            delayMinutes = optionsPosition1;
            delaySeconds = position2;
        });
        // progress + minValue > minValue is the same as progress > 0. setProgress fires the bar
        // listener, which updates progress and the label.
        setting_minus_iv.setOnClickListener(v -> {
            if (progress + minValue > minValue) {
                progress--;
                value_sb.setProgress(progress);
            }
        });
        setting_plus_iv.setOnClickListener(v -> {
            // Stops at the top, where progress equals maxValue - minValue.
            if (progress + minValue < maxValue) {
                progress++;
                value_sb.setProgress(progress);
            }
        });
        value_sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Keeps progress equal to the bar position for drags and button taps alike.
                progress = i;
                device_value_tv.setText(progress + minValue + executeTargetProperty.getUnit());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        dialog_cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        dialog_confirm_tv.setOnClickListener(v -> {
            // Saves the bar position plus the minimum as a whole number: position 6 with min 16
            // saves "22".
            actionsBean.setTargetActionArg(value_sb.getProgress() + minValue + "");
            actionsBean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * tempActionArg holds the option picked in showOptionDialog until confirm. The three delay
     * fields are shared by every action dialog, and each dialog reloads them from its bean when it
     * opens.
     */
    public String tempActionArg;
    public int delayMinutes;
    public int delaySeconds;
    public int delayMs;

    /**
     * Edits a Boolean or Enum action: rows list the property's items by display name, and the
     * saved argument is the picked item's key.
     */
    public void showOptionDialog(SceneDetailBean.ActionsBean actionsBean, SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetProperty) {
        final Dialog dialog = new Dialog(context, R.style.scene_dailog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_option, null);
        dialog.setContentView(view);
        TextView device_set_tv = view.findViewById(R.id.type_tv);
        TextView dialog_confirm_tv = view.findViewById(R.id.dialog_confirm_tv);
        TextView dialog_cancel_tv = view.findViewById(R.id.dialog_cancel_tv);
        TextView device_delay_tv = view.findViewById(R.id.device_delay_tv);
        device_set_tv.setText(String.format(context.getString(R.string.device_set), actionsBean.getExecuteTargetProperty().getName()));
        delayMs = actionsBean.getTargetDelayMs();
        delayMinutes = delayMs / 1000 / 60;
        delaySeconds = (delayMs - delayMinutes * 1000 * 60) / 1000;
        OptionsPickerView picker = view.findViewById(R.id.device_optpicker);
        picker.setVisibleItems(3);
        picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        picker.setNormalItemTextColor(Color.parseColor("#808080"));
        picker.setResetSelectedPosition(true);
        picker.setDrawSelectedRect(true);
        picker.setTextSize(14, true);
        picker.setLineSpacing(20, true);
        picker.setDividerCap(Paint.Cap.ROUND);
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add(i + "");
            }
        }
        picker.setData(data, data);
        picker.setOpt1SelectedPosition(delayMinutes);
        picker.setOpt2SelectedPosition(delaySeconds);
        device_delay_tv.setText(String.format(context.getString(R.string.delay_min_sec), delayMinutes + "", delaySeconds + ""));
        picker.setOnOptionsSelectedListener((OnOptionsSelectedListener<String>) (optionsPosition1, options1, position2, options2, position3, options3) -> {
            device_delay_tv.setText(String.format(context.getString(R.string.delay_min_sec), options1, options2));
            delayMs = optionsPosition1 * 60 * 1000 + position2 * 1000;
            delayMinutes = optionsPosition1;
            delaySeconds = position2;
        });
        //选项
        RecyclerView sio_rcy = view.findViewById(R.id.sio_rcy);
        FooterLoadAdapter<SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> optionAdapter =
                new FooterLoadAdapter<SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean>(context, R.layout.item_option) {
                    @Override
                    public void bindItems(ItemViewHolder holder, int position, List<SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> items) {
                        SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean item = items.get(position);
                        TextView item_option_tv = holder.getView(R.id.item_option_tv);
                        CheckBox checkbox = holder.getView(com.luck.picture.lib.R.id.checkbox);
                        boolean checked = isChecked(position);
                        checkbox.setChecked(checked);
                        item_option_tv.setText(item.getValName());
                        // A tap on the row or on its checkbox records the item's key as the
                        // pending value and calls selectOnly with the row's position.
                        holder.itemView.setOnClickListener(v -> {
                            //初始选中数值为该子项的key值
                            tempActionArg = item.getKey();
                            selectOnly(position);
                        });
                        checkbox.setOnClickListener(v -> {
                            //初始选中数值为该子项的key值
                            tempActionArg = item.getKey();
                            checkbox.setChecked(true);
                            selectOnly(position);
                        });
                    }
                };
        sio_rcy.setLayoutManager(new LinearLayoutManager(context));
        sio_rcy.setAdapter(optionAdapter);
        optionAdapter.setItems(executeTargetProperty.getItems());
        // The pending value starts as the current argument, so confirming without a tap keeps it.
        // The loop checks the row whose key equals that argument; if no key matches, no row is
        // checked.
        tempActionArg = actionsBean.getTargetActionArg();
        for (int i = 0; i < executeTargetProperty.getItems().size(); i++) {
            if (actionsBean.getTargetActionArg().equals(executeTargetProperty.getItems().get(i).getKey())) {
                optionAdapter.setChecked(i, true);
            }
        }
        optionAdapter.notifyDataSetChanged();
        dialog_cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        dialog_confirm_tv.setOnClickListener(v -> {
            // Writes the pending key and the delay into the bean, then refreshes the action list.
            actionsBean.setTargetActionArg(tempActionArg);
            actionsBean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Offers Cloud or Local. Cloud applies at once; Local waits for a gateway from
     * ChooseGatewayAc, whose result comes back with request code 103.
     */
    public void showSceneTypeDialog() {
        final Dialog scene_type_dialog = new Dialog(context, R.style.scene_dailog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_scene_type, null);
        scene_type_dialog.setContentView(view);
        RelativeLayout cloud_scene_rl = view.findViewById(R.id.cloud_scene_rl);
        RelativeLayout local_scene_rl = view.findViewById(R.id.local_scene_rl);
        RelativeLayout scene_cancel_tv = view.findViewById(R.id.scene_cancel_tv);
        TextView cloud_scene_tv = view.findViewById(R.id.cloud_scene_tv);
        TextView local_scene_tv = view.findViewById(R.id.local_scene_tv);
        TextView scene_type_tv = view.findViewById(R.id.scene_type_tv);
        scene_type_tv.setText(getString(R.string.prompt_choose_scene));
        cloud_scene_tv.setText(getString(R.string.cloud_scene));
        local_scene_tv.setText(getString(R.string.local_scene));
        // Switching to Cloud also drops the gateway code, so none is sent on save.
        cloud_scene_rl.setOnClickListener(v -> {
            type_tv.setText(getString(R.string.cloud_scene));
            sceneType = "Cloud";
            gatewayCode = null;
            scene_type_dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        local_scene_rl.setOnClickListener(v -> {
            // The type becomes "Local" only once a gateway is chosen; leaving the gateway screen
            // without a result keeps the previous type.
            ActivityNavigator.startForResultCode(this, ChooseGatewayAc.class, 103);
            scene_type_dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        scene_cancel_tv.setOnClickListener(v -> {
            scene_type_dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        Window dialogWindow = scene_type_dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        scene_type_dialog.setCanceledOnTouchOutside(false);
        scene_type_dialog.show();
    }

    /**
     * Edits a String action through a text field prefilled with the current argument, with the
     * cursor at its end.
     */
    public void showTextDialog(SceneDetailBean.ActionsBean actionsBean, SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetProperty) {
        final Dialog dialog = new Dialog(context, R.style.scene_dailog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_text, null);
        dialog.setContentView(view);
        TextView device_set_tv = view.findViewById(R.id.type_tv);
        TextView dialog_confirm_tv = view.findViewById(R.id.dialog_confirm_tv);
        TextView dialog_cancel_tv = view.findViewById(R.id.dialog_cancel_tv);
        TextView device_delay_tv = view.findViewById(R.id.device_delay_tv);
        EditText set_nick_et = view.findViewById(R.id.set_nick_et);
        set_nick_et.setText(actionsBean.getTargetActionArg());
        if (StringUtils.isNotEmpty(actionsBean.getTargetActionArg())) {
            set_nick_et.setSelection(actionsBean.getTargetActionArg().length());
        }
        device_set_tv.setText(String.format(context.getString(R.string.device_set), executeTargetProperty.getName()));
        delayMs = actionsBean.getTargetDelayMs();
        delayMinutes = delayMs / 1000 / 60;
        delaySeconds = (delayMs - delayMinutes * 1000 * 60) / 1000;
        OptionsPickerView picker = view.findViewById(R.id.device_optpicker);
        picker.setVisibleItems(3);
        picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        picker.setNormalItemTextColor(Color.parseColor("#808080"));
        picker.setResetSelectedPosition(true);
        picker.setDrawSelectedRect(true);
        picker.setTextSize(14, true);
        picker.setLineSpacing(20, true);
        picker.setDividerCap(Paint.Cap.ROUND);
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add(i + "");
            }
        }
        picker.setData(data, data);
        picker.setOpt1SelectedPosition(delayMinutes);
        picker.setOpt2SelectedPosition(delaySeconds);
        device_delay_tv.setText(String.format(context.getString(R.string.delay_min_sec), delayMinutes + "", delaySeconds + ""));
        picker.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int optionsPosition1, String options1, int position2, String options2, int position3, String options3) {
                device_delay_tv.setText(String.format(context.getString(R.string.delay_min_sec), options1, options2));
                delayMs = optionsPosition1 * 60 * 1000 + position2 * 1000;
                delayMinutes = optionsPosition1;
                delaySeconds = position2;
            }
        });
        dialog_cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        dialog_confirm_tv.setOnClickListener(v -> {
            // An empty entry shows a toast and leaves the dialog open; nothing is written to the
            // bean.
            if (StringUtils.isEmpty(set_nick_et.getText().toString())) {
                CustomToast.showText(context, getString(R.string.enter_name));
                return;
            }
            actionsBean.setTargetActionArg(set_nick_et.getText().toString());
            actionsBean.setTargetDelayMs(delayMs);
            actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Saturation and brightness from 0 to 100 for the color dialog; 100 is the top because its
     * listeners turn 99 into 100.
     */
    public int saturation, brightness;

    /**
     * Requests the scene with houseId and sceneId. On a code other than 200, or on an error,
     * nothing is bound and sceneType stays null, so the type, place and confirm taps do nothing.
     */
    @Override
    public void initData() {
        viewModel.getSceneDetail(new Callback<BaseDataBean<SceneDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<SceneDetailBean> data) {
                if (data.getCode() == 200) {
                    bindSceneDetail(data.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        }, houseId, sceneId);
    }

    /**
     * Sets the title bar, reads sceneId from the intent and builds the action adapter that
     * bindSceneDetail fills.
     */
    @Override
    public void initView() {
        title_center_tv.setText(getString(R.string.edit_scene_tv));
        title_right_tv.setText(getString(R.string.dialog_confirm));
        title_right_tv.setVisibility(View.VISIBLE);
        sceneId = getIntent().getStringExtra("sceneId");
        actionAdapter = new FooterLoadAdapter<SceneDetailBean.ActionsBean>(this, R.layout.item_scene_action) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<SceneDetailBean.ActionsBean> items) {
                SceneDetailBean.ActionsBean bean = items.get(position);
                TextView device_name_tv = holder.getView(R.id.device_name_tv);
                TextView detail_tv = holder.getView(R.id.detail_tv);
                TextView delay_tv = holder.getView(R.id.delay_tv);
                ImageView item_color_iv = holder.getView(R.id.item_color_iv);
                RelativeLayout item_scene_action_rl = holder.getView(R.id.item_scene_action_rl);
                Button item_action_delete_bt = holder.getView(R.id.item_action_delete_bt);
                device_name_tv.setText(bean.getExecuteTargetName());
                detail_tv.setText(bean.getActionDetail());

                // The swatch divides S and V by 100 because they are stored from 0 to 100:
                // "30,80,100" becomes HSV (30, 0.8, 1.0).
                if (StringUtils.isNotEmpty(bean.getExecuteTargetProperty().getDataType())
                        && bean.getExecuteTargetProperty().getDataType().equals("Color")) {
                    if (StringUtils.isNotEmpty(bean.getTargetActionArg())) {
                        String[] values = bean.getTargetActionArg().split(",");
                        if (values != null && values.length >= 3) {
                            //H,S,V
                            int k = Color.HSVToColor(new float[]{Float.parseFloat(values[0]), Float.parseFloat(values[1]) / 100, Float.parseFloat(values[2]) / 100});
                            item_color_iv.setBackgroundColor(k);
                        }
                    }
                }
                item_scene_action_rl.setOnClickListener(v -> {
                    SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetProperty = bean.getExecuteTargetProperty();
                    // A tap opens an editor only when the action code matches the property code.
                    // The data type picks the dialog: Boolean or Enum for options, Number, Double
                    // or Percentage for numbers, String for text and Color for color; any other
                    // type opens nothing.
                    if (bean.getTargetActionCode().equals(executeTargetProperty.getCode())) {
                        if (executeTargetProperty.getDataType().equals("Boolean")
                                || executeTargetProperty.getDataType().equals("Enum")) {
                            showOptionDialog(bean, executeTargetProperty);
                        } else if (executeTargetProperty.getDataType().equals("Number")
                                || executeTargetProperty.getDataType().equals("Double")
                                || executeTargetProperty.getDataType().equals("Percentage")) {
                            showNumberDialog(bean, executeTargetProperty);
                        } else if (executeTargetProperty.getDataType().equals("String")) {
                            showTextDialog(bean, executeTargetProperty);
                        } else if (executeTargetProperty.getDataType().equals("Color")) {
                            showColorDialog(bean, executeTargetProperty);
                        }
                    }
                });
                // Removes the row at the position it was bound with, then shows the add label
                // again if the list is now empty.
                item_action_delete_bt.setOnClickListener(v -> {
                    removeItem(position);
                    if (actionAdapter.getItems().size() > 0) {
                        add_action_tv.setVisibility(View.GONE);
                    } else {
                        add_action_tv.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        edit_scene_rcy.setLayoutManager(new LinearLayoutManager(this));
        edit_scene_rcy.setAdapter(actionAdapter);
        // Also fires when bindSceneDetail calls setChecked and the state changes, so homeDisplay
        // becomes 1 or 0 either way.
        time_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                homeDisplay = 1;
            } else {
                homeDisplay = 0;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_scene;
    }

    @Override
    public ViewModel initViewModel() {
        // Assigns the activity-scoped view model to the field as it returns it, so every viewModel
        // call here needs this method to have run.
        return viewModel = ViewModelHelper.getActivityViewModel(this, AutomationViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is accepted. Request codes 100, 101 and 103 have their own
        // branches, and any other code, such as 102 from the device chooser, is read as a list of
        // new actions.
        if (resultCode == 100) {
            if (requestCode == 100) {
                pic = data.getStringExtra("iconUrl");
                // Replaces the background with the returned picture URL, which the next save sends
                // as pic.
                com.bumptech.glide.Glide.with(context).load(pic).into(scene_detail_bg);
            } else if (requestCode == 101) {
                icon = data.getStringExtra("iconUrl");
                iconSelected = data.getStringExtra("iconUrlSelected");
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(icon).centerCrop()).into(scene_icon_iv);
            } else if (requestCode == 103) {
                // The gateway chosen for a local scene.
                sceneType = "Local";
                // The gateway code is shown after the local scene label, as bindSceneDetail does
                // for a loaded Local scene.
                gatewayCode = data.getStringExtra("gatewayCode");
                type_tv.setText(getString(R.string.local_scene) + "(" + gatewayCode + ")");
            } else {
                List<SceneDetailBean.ActionsBean> parcelable = data.getParcelableArrayListExtra("actionsBeanList");
                // New actions go after the existing ones, so their sortNo continues from the end
                // of the list.
                actionAdapter.addAll(parcelable);
                if (actionAdapter.getItems().size() > 0) {
                    add_action_tv.setVisibility(View.GONE);
                } else {
                    add_action_tv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Rebuilt from the adapter on every confirm tap and sent as the scene's actions.
     */
    public List<ChangeSceneJson.ActionsBean> changeActions = new ArrayList<>();

    /**
     * Returns the context field of the given instance, for code that holds only the activity.
     */
    public static Context getHostContext(EditSceneAc ac) {
        return ac.context;
    }
}
