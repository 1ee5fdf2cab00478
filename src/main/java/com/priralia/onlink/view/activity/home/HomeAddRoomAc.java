/*
 * Lets the user create a room in a house by choosing a background picture, an icon, a name and a
 * floor, then saving. initView takes the floor from the launching intent and shows the add layout,
 * and initData loads the first picture and the first icon as defaults. The picture and icon
 * pickers are separate activities whose results return through onActivityResult, while the name
 * and floor come from dialogs. Each path writes into shared fields that the save button checks and
 * then sends with addRoom. The mode field chooses between the add views and the edit views of the
 * shared layout.
 */
package com.priralia.onlink.view.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.AddRoomBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.FloorListBean;
import com.priralia.onlink.bean.FloorRoomBean;
import com.priralia.onlink.bean.json.AddRoomJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.mine.SetSystemIconAc;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建房间
 */
public class HomeAddRoomAc extends BaseAc {

    @BindView(R.id.room_bg)
    public ImageView room_bg;
    @BindView(R.id.edit_room_icon_iv)
    public ImageView edit_room_icon_iv;
    @BindView(R.id.edit_room_name_tv)
    public TextView edit_room_name_tv;
    @BindView(R.id.edit_floor_name_tv)
    public TextView edit_floor_name_tv;
    @BindView(R.id.delete_btn)
    public TextView delete_btn;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.edit_ll)
    public LinearLayout edit_ll;
    @BindView(R.id.add_ll)
    public LinearLayout add_ll;
    @BindView(R.id.choose_bg)
    public ImageView choose_bg;
    @BindView(R.id.add_room_icon_iv)
    public ImageView add_room_icon_iv;
    @BindView(R.id.add_floor_name_tv)
    public TextView add_floor_name_tv;
    @BindView(R.id.add_room_name_tv)
    public TextView add_room_name_tv;
    @BindView(R.id.edit_name_iv)
    public ImageView edit_name_iv;
    @BindView(R.id.center_tv)
    public TextView center_tv;

    public HouseViewModel viewModel;
    /**
     * Floor the room is saved under; it starts from the intent extra and changes only when the
     * floor picker is confirmed.
     */
    public String floorId;
    /**
     * Background picture URL, set from the default picture list or from the picker result, and
     * required for saving.
     */
    public String roomPicUrl;
    /**
     * Icon URL, set from the default icon list or from the icon picker, and required for saving.
     */
    public String roomIconUrl;
    /**
     * Set only from the name dialog, and only when the input is not empty.
     */
    public String roomName;
    public String floorName;
    /**
     * Pending choice inside the floor picker, copied into floorId and floorName on confirm and
     * never cleared between openings.
     */
    public String selectedFloorId;
    public String selectedFloorName;

    /**
     * A value of 1 selects the add-room views of the shared layout, and any other value sends
     * updates to the edit views. No code in this class assigns a different value.
     */
    public int mode = 1;


    @OnClick({R.id.titlebar_back_iv, R.id.edit_name_iv, R.id.edit_room_name_tv, R.id.add_room_name_ll, R.id.choose_bg,
            R.id.right_tv, R.id.edit_room_name_ll, R.id.add_room_icon_ll, R.id.add_room_bg, R.id.delete_btn, R.id.view_one, R.id.view_seven, R.id.click_bg, R.id.room_bg})
    public void OnClick(View view) {
        // A new bundle on each click carries the iconType for whichever picker gets opened.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.titlebar_back_iv:
                finish();
                break;
            case R.id.edit_name_iv:
            case R.id.edit_room_name_tv:
            case R.id.add_room_name_ll:
                showRoomNameDialog();
                break;
            // This target opens the picture picker only in add mode, while choose_bg and room_bg
            // below open it in any mode.
            case R.id.add_room_bg:
                if (mode == 1) {
                    bundle.putString("iconType", "HousePic");
                    // Request code 100 marks the background picture, and onActivityResult uses it
                    // to route the returned URL.
                    ActivityNavigator.startForResult(this, SetSystemIconAc.class, bundle, 100);
                }
                break;
            case R.id.choose_bg:
            case R.id.room_bg:
                bundle.putString("iconType", "HousePic");
                ActivityNavigator.startForResult(this, SetSystemIconAc.class, bundle, 100);
                break;
            case R.id.edit_room_name_ll:
            case R.id.add_room_icon_ll:
                bundle.putString("iconType", "HouseIcon");
                // Icons come from a different picker, under request code 101.
                ActivityNavigator.startForResult(this, DeviceIconAc.class, bundle, 101);
                break;
            case R.id.click_bg:
                showFloorPicker();
                break;
            case R.id.right_tv: {
                // The checks run in the order picture, icon, name; the first missing value shows
                // its toast and stops the save.
                if (StringUtils.isEmpty(roomPicUrl)) {
                    CustomToast.showText(context, getString(R.string.enter_room_icon));
                    return;
                }
                if (StringUtils.isEmpty(roomIconUrl)) {
                    CustomToast.showText(context, getString(R.string.choose_room_icon));
                    return;
                }
                if (StringUtils.isEmpty(roomName)) {
                    CustomToast.showText(context, getString(R.string.enter_room_name));
                    return;
                }

                // floorId is either the intent's value or the last floor confirmed in the picker.
                AddRoomJson json = new AddRoomJson();
                json.setFloorId(floorId);
                json.setIcon(roomIconUrl);
                json.setName(roomName);
                json.setPic(roomPicUrl);

                viewModel.addRoom(new Callback<BaseDataBean<AddRoomBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<AddRoomBean> addRoomBeanBaseDataBean) {
                        // Only a 200 code closes the screen and hands result code 100 to the
                        // caller; other codes and errors leave the user here with no message.
                        if (addRoomBeanBaseDataBean.getCode() == 200) {
                            setResult(100);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }, houseId, json);
                break;
            }
        }
    }

    @Override
    public void initData() {
        // Two independent requests, each for page 1 with 18 entries; their callbacks write
        // different fields, so they may finish in either order.
        viewModel.getDeviceIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceIconBean> roomListBeanBaseDataBean) {
                // The first record becomes the default, so the save checks can pass without the
                // user picking a picture; an empty list leaves roomPicUrl unset.
                if (roomListBeanBaseDataBean.getCode() == 200 && roomListBeanBaseDataBean.getData().getRecords().size() > 0) {
                    // The default picture is stored and shown only in add mode.
                    if (mode == 1) {
                        roomPicUrl = roomListBeanBaseDataBean.getData().getRecords().get(0).getIcon();
                        ImageLoader.loadRound(context, roomPicUrl, 8, room_bg);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, "HousePic", 18, 1);

        viewModel.getDeviceIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceIconBean> roomListBeanBaseDataBean) {
                if (roomListBeanBaseDataBean.getCode() == 200 && roomListBeanBaseDataBean.getData().getRecords().size() > 0) {

                    // Unlike the picture, the default icon is stored in every mode and shown in
                    // whichever icon view the mode selects.
                    roomIconUrl = roomListBeanBaseDataBean.getData().getRecords().get(0).getIcon();
                    if (mode == 1) {
                        com.bumptech.glide.Glide.with(context).load(roomIconUrl).into(add_room_icon_iv);
                    } else {
                        com.bumptech.glide.Glide.with(context).load(roomIconUrl).into(edit_room_icon_iv);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, "HouseIcon", 18, 1);
    }

    @Override
    public void initView() {
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(getString(R.string.save));
        center_tv.setText(getString(R.string.add_room));

        // Either extra may be absent, which leaves the floor null until the picker is confirmed.
        floorId = getIntent().getStringExtra("floorId");
        floorName = getIntent().getStringExtra("floorName");

        // Hides every edit-only control and shows the add block, matching the default mode of 1.
        edit_room_name_tv.setVisibility(View.GONE);
        edit_name_iv.setVisibility(View.GONE);
        add_floor_name_tv.setText(floorName);
        choose_bg.setVisibility(View.GONE);
        edit_ll.setVisibility(View.GONE);
        delete_btn.setVisibility(View.GONE);
        add_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_room;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled; any other result code keeps the current selection.
        if (resultCode == 100) {
            if (requestCode == 100) {
                // The returned URL replaces whatever default initData chose.
                roomPicUrl = data.getStringExtra("iconUrl");
                com.bumptech.glide.Glide.with(context).load(roomPicUrl).into(room_bg);
            } else if (requestCode == 101) {
                roomIconUrl = data.getStringExtra("iconUrl");
                if (mode == 1) {
                    com.bumptech.glide.Glide.with(context).load(roomIconUrl).into(add_room_icon_iv);
                } else {
                    com.bumptech.glide.Glide.with(context).load(roomIconUrl).into(edit_room_icon_iv);
                }
            }
        }
    }

    /**
     * Opens a centred input dialog for the room name. Confirming with text stores it in roomName
     * and shows it in the view for the current mode, while confirming empty input keeps the old
     * name. Both buttons dismiss the dialog and then call setBackgroundAlpha(1f).
     */
    public void showRoomNameDialog() {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        dialog.setContentView(view);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        EditText edit_name = view.findViewById(R.id.edit_name);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        TextView txt_confirm = view.findViewById(R.id.txt_confirm);

        dialog_title.setText(R.string.name2);
        edit_name.setHint(R.string.enter_room_name);
        txt_confirm.setText(R.string.save);
        txt_confirm.setTextColor(getColor(R.color.bule_1890FF));

        txt_cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        txt_confirm.setOnClickListener(view12 -> {
            if (StringUtils.isNotEmpty(edit_name.getText().toString())) {
                roomName = edit_name.getText().toString();

                if (mode == 1) {
                    add_room_name_tv.setText(edit_name.getText().toString());
                } else {
                    edit_room_name_tv.setText(edit_name.getText().toString());
                }
            }
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Opens a bottom sheet with a three-row picker of the house's floors, which are fetched again
     * on every opening. Scrolling only changes selectedFloorId and selectedFloorName. Confirm
     * copies them into floorId and floorName and updates the floor text for the current mode,
     * while cancel just closes the sheet.
     */
    public void showFloorPicker() {
        final Dialog dialog = new Dialog(context, R.style.SheetDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_building, null);
        dialog.setContentView(view);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        TextView txt_confirm = view.findViewById(R.id.txt_confirm);
        OptionsPickerView chooseBuilding = view.findViewById(R.id.choose_building);

        chooseBuilding.setVisibleItems(3);
        chooseBuilding.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        chooseBuilding.setNormalItemTextColor(Color.parseColor("#808080"));
        chooseBuilding.setResetSelectedPosition(true);
        chooseBuilding.setDrawSelectedRect(true);
        chooseBuilding.setTextSize(16f, true);
        chooseBuilding.setLineSpacing(20f, true);
        chooseBuilding.setDividerCap(Paint.Cap.ROUND);

        viewModel.getFloorList(new Callback<BaseDataBean<List<FloorListBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<FloorListBean>> listBaseDataBean) {
                if (listBaseDataBean.getCode() == 200) {
                    List<FloorRoomBean> items = new ArrayList<>();

                    // Each floor becomes a FloorRoomBean holding its name and id, with the third
                    // argument left null.
                    for (int i = 0; i < listBaseDataBean.getData().size(); i++) {
                        FloorListBean itemsBean = listBaseDataBean.getData().get(i);
                        items.add(new FloorRoomBean(itemsBean.getName(), itemsBean.getId(), null));
                    }

                    // the first floor is preselected when the house has any floors
                    if (!items.isEmpty()) {
                        selectedFloorId = items.get(0).getId();
                        selectedFloorName = items.get(0).getName();
                    }
                    chooseBuilding.setData(items);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, houseId);

        // A null selection is ignored, so the previous pending choice remains.
        chooseBuilding.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<FloorRoomBean>() {
            @Override
            public void onOptionsSelected(int i, FloorRoomBean type, int i1, FloorRoomBean second, int i2, FloorRoomBean third) {
                if (type == null) {
                    return;
                }
                selectedFloorId = type.getId();
                selectedFloorName = type.getName();
            }
        });

        txt_cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        txt_confirm.setOnClickListener(view12 -> {
            // If the floor list has not loaded yet, this copies whatever choice is pending, which
            // is null on a first opening.
            floorId = selectedFloorId;
            floorName = selectedFloorName;
            if (mode == 1) {
                add_floor_name_tv.setText(floorName);
            } else {
                edit_floor_name_tv.setText(floorName);
            }
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        Window dialogWindow = dialog.getWindow();
        // Anchored at the bottom and stretched to the full width, so the dialog shows as a sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
