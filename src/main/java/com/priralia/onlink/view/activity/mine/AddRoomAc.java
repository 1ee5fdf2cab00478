/*
 * Lets the user create a room or edit an existing one. The mode is chosen in initView from the
 * RoomItem passed under the intent extra "roomBean": add when its isChecked() is true, edit
 * otherwise. The activity keeps the room's floor, background picture URL, icon URL and name in
 * fields. initView and initData seed them, and the name dialog, the floor dialog and the picker
 * screens returned through onActivityResult replace them. The save click reads them into an
 * AddRoomJson. Network calls go through the HouseViewModel set in initViewModel, and each success
 * handler acts only on response code 200.
 */
package com.priralia.onlink.view.activity.mine;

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
import com.priralia.onlink.adapter.roomadapter.RoomItem;
import com.priralia.onlink.bean.AddRoomBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.FloorListBean;
import com.priralia.onlink.bean.FloorRoomBean;
import com.priralia.onlink.bean.json.AddRoomJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceIconAc;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.ui.mine.callback.AddRoomCallback;
import app.viewmodel.HouseViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddRoomAc extends BaseAc {
    @BindView(R.id.room_bg)
    public ImageView room_bg;
    @BindView(R.id.edit_ll)
    public LinearLayout edit_ll;
    @BindView(R.id.add_ll)
    public LinearLayout add_ll;
    @BindView(R.id.edit_room_icon_iv)
    public ImageView edit_room_icon_iv;
    @BindView(R.id.add_room_icon_iv)
    public ImageView add_room_icon_iv;
    @BindView(R.id.edit_name_iv)
    public ImageView edit_name_iv;
    @BindView(R.id.choose_bg)
    public ImageView choose_bg;
    @BindView(R.id.edit_floor_name_tv)
    public TextView edit_floor_name_tv;
    @BindView(R.id.add_floor_name_tv)
    public TextView add_floor_name_tv;
    @BindView(R.id.edit_room_name_tv)
    public TextView edit_room_name_tv;
    @BindView(R.id.add_room_name_tv)
    public TextView add_room_name_tv;
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.delete_btn)
    public TextView delete_btn;

    /**
     * 1 selects add mode and 2 selects edit mode. initView may set 2 and nothing sets it back, so
     * the mode chosen at start holds for the whole screen. Several handlers branch on it to pick
     * which of the add or edit views to update.
     */
    public int mode = 1;
    /**
     * Working copy of the room being saved: picUrl is the background and iconUrl the room icon.
     * initView seeds floorName and floorId in both modes, and roomName and roomId only in edit
     * mode. The save click sends whatever these hold at that moment.
     */
    public String floorName,floorId,picUrl,roomName,roomId,iconUrl;
    /**
     * The floor currently highlighted in the picker dialog. It is copied into floorId and
     * floorName only when that dialog is confirmed, so scrolling alone changes nothing. These
     * fields keep their values between openings of the dialog.
     */
    public String pickedFloorName,pickedFloorId;
    public HouseViewModel viewModel;
    public String accountRole;
    public RoomItem roomBean;

    @Override
    public int getLayoutId() {
        return R.layout.mine_add_room_ac;
    }

    @Override
    public void initData() {
        // Requests the "HousePic" list. In add mode the first record becomes the default
        // background, so a new room can be saved without visiting the picker. An empty record list
        // or a non-200 code leaves picUrl unset, and the save click then stops on the background
        // check. In edit mode the response is not used.
        viewModel.getDeviceIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceIconBean> responseData) {
                if (responseData.getCode() == 200){
                    if (responseData.getData().getRecords().size() > 0){
                        if (mode == 1){
                            picUrl = responseData.getData().getRecords().get(0).getIcon();
                            ImageLoader.loadRound(context,picUrl,8,room_bg);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        },"HousePic",18,1);
        // Requests the "HouseIcon" list and draws the resulting iconUrl into the icon view that
        // belongs to the current mode, add_room_icon_iv or edit_room_icon_iv.
        viewModel.getDeviceIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceIconBean> responseData) {
                if (responseData.getCode() == 200){
                    if (responseData.getData().getRecords().size() > 0){
                        // The fetched icon replaces iconUrl only when adding; in edit mode the
                        // icon read from roomBean is kept.
                        if (mode == 1) iconUrl = responseData.getData().getRecords().get(0).getIcon();
                        if (mode == 1){
                            com.bumptech.glide.Glide.with(context).load(iconUrl).into(add_room_icon_iv);
                        }else {
                            com.bumptech.glide.Glide.with(context).load(iconUrl).into(edit_room_icon_iv);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        },"HouseIcon",18,1);
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(getString(R.string.g016_005));
        // Callers must put a RoomItem under "roomBean", because its fields are read right below in
        // both modes. floorName is taken from getIcon() and floorId from getRoomType().
        roomBean = getIntent().getParcelableExtra("roomBean");
        accountRole = getIntent().getStringExtra("accountRole");
        // Only an accountRole of exactly "Owner" shows the delete button; an empty role or any
        // other value hides it.
        if (StringUtils.isNotEmpty(accountRole) && accountRole.equals("Owner")){
            delete_btn.setVisibility(View.VISIBLE);
        }else {
            delete_btn.setVisibility(View.GONE);
        }
        floorName = roomBean.getIcon();
        floorId = roomBean.getRoomType();
        if (roomBean.isChecked()){
            //添加房间
            add_floor_name_tv.setText(floorName);
        }else {
            //编辑房间
            mode = 2;
            // Edit mode copies the stored name, id, background (getIconSelected) and icon
            // (getRoomCode), so saving without changes resubmits the current values.
            roomName = roomBean.getRoomName();
            roomId = roomBean.getRoomId();
            picUrl = roomBean.getIconSelected();
            iconUrl = roomBean.getRoomCode();
            edit_room_name_tv.setText(roomName);
            ImageLoader.loadRound(context,picUrl,8,room_bg);
            ImageLoader.load(context,iconUrl,edit_room_icon_iv);
            edit_floor_name_tv.setText(floorName);
        }
        // This runs after the role check so that add mode hides the delete button even for an
        // owner. Example: accountRole "Owner" with isChecked() true first makes delete_btn
        // VISIBLE, then this branch sets it GONE.
        if (mode == 1){
            center_tv.setText(getString(R.string.g005_140));
            edit_room_name_tv.setVisibility(View.GONE);
            edit_name_iv.setVisibility(View.GONE);
            choose_bg.setVisibility(View.GONE);
            edit_ll.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
            add_ll.setVisibility(View.VISIBLE);
        }else {
            center_tv.setText(getString(R.string.g005_150));
            add_ll.setVisibility(View.GONE);
            edit_ll.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.close, R.id.edit_name_iv, R.id.edit_room_name_tv, R.id.add_room_name_ll, R.id.choose_bg, R.id.right_tv,
            R.id.edit_room_icon_ll, R.id.add_room_icon_ll, R.id.add_pic, R.id.delete_btn, R.id.transfer, R.id.sort, R.id.floor, R.id.room_bg})
    public void OnClick(View view){
        // A fresh bundle is made for each click; only the picker, transfer and sort cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.close:
                finish();
                break;
            case R.id.edit_name_iv:
            case R.id.edit_room_name_tv:
            case R.id.add_room_name_ll:
                showRoomNameDialog();//修改房间名字
                break;
            // Opens the background picker in either mode with request code 100, which
            // onActivityResult maps to picUrl.
            case R.id.choose_bg:
            case R.id.room_bg:
                bundle.putString("iconType","HousePic");
                ActivityNavigator.startForResult(this, SetSystemIconAc.class,bundle,100);
                break;
            case R.id.add_pic:
                // add_pic opens the background picker only while adding; in edit mode the click
                // does nothing.
                if (mode == 1){
                    bundle.putString("iconType","HousePic");
                    ActivityNavigator.startForResult(this, SetSystemIconAc.class,bundle,100);
                }
                break;
            case R.id.add_room_icon_ll:
            case R.id.edit_room_icon_ll:
                // The icon picker uses request code 101, which onActivityResult maps to iconUrl.
                bundle.putString("iconType", "HouseIcon");
                ActivityNavigator.startForResult(this, DeviceIconAc.class, bundle, 101);
                break;
            case R.id.floor:
                showFloorPickerDialog();//选择楼层
                break;
            case R.id.delete_btn:
                // Builds a confirm dialog that closes on back, on an outside touch and after a
                // button press. Only the confirm action calls deleteRoom, and the current roomName
                // is formatted into the message. AddRoomCallback receives the outcome of
                // deleteRoom.
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(true);
                builder.autoDismiss(true);
                builder.asConfirm(getString(R.string.g005_033), String.format(getString(R.string.g018_003), roomName),
                        getString(R.string.g001_005), getString(R.string.g001_003), () -> {
                            //删除房间
                            viewModel.deleteRoom(new AddRoomCallback(this),houseId,roomId);
                        }, null, false).show();
                break;
            case R.id.right_tv://保存
                // The checks run in the order background, icon, name. The first empty one shows
                // its toast and returns, so no request is sent. Example: a new room with a default
                // picture and icon but no name stops at the third check.
                if (StringUtils.isEmpty(picUrl)){
                    CustomToast.showText(context,getString(R.string.g023_001));
                    return;
                }
                if (StringUtils.isEmpty(iconUrl)){
                    CustomToast.showText(context,getString(R.string.g005_145));
                    return;
                }
                if (StringUtils.isEmpty(roomName)){
                    CustomToast.showText(context,getString(R.string.g005_010));
                    return;
                }
                // The same body serves both modes. floorId is whatever initView or the floor
                // dialog last set.
                AddRoomJson json = new AddRoomJson();
                json.setFloorId(floorId);
                json.setIcon(iconUrl);
                json.setName(roomName);
                json.setPic(picUrl);
                // Both calls finish with result code 100 on response code 200, which lets the
                // caller tell a saved room from a plain close. Any other code, or an error, leaves
                // the screen open with its fields intact.
                if (mode == 1){//创建房间
                    viewModel.addRoom(new Callback<BaseDataBean<AddRoomBean>>() {
                        @Override
                        public void onSuccess(BaseDataBean<AddRoomBean> responseData) {
                            if (responseData.getCode() == 200){
                                setResult(100);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {

                        }
                    },houseId,json);
                }else {//编辑房间

                    viewModel.updateRoom(new Callback<BaseDataBean<AddRoomBean>>() {
                        @Override
                        public void onSuccess(BaseDataBean<AddRoomBean> responseData) {
                            if (responseData.getCode() == 200){
                                setResult(100);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {

                        }
                    },houseId,roomId,json);
                }
                break;
            case R.id.transfer:
                // Transfer and sort both receive the current floor and room ids and names. A floor
                // picked in the dialog is therefore passed along even before the room is saved.
                bundle.putString("floorId",floorId);
                bundle.putString("floorName",floorName);
                bundle.putString("roomId",roomId);
                bundle.putString("roomName",roomName);
                ActivityNavigator.startWithBundle(this, DeviceTransferAc.class,bundle);
                break;
            case R.id.sort:
                bundle.putString("floorId",floorId);
                bundle.putString("floorName",floorName);
                bundle.putString("roomId",roomId);
                bundle.putString("roomName",roomName);
                ActivityNavigator.startWithBundle(this, DeviceSortAc.class,bundle);
                break;
        }
    }

    /**
     * 弹窗修改房间名字
     */
    public void showRoomNameDialog(){
        Dialog dialog = new Dialog(context, R.style.self_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_dialog_input, null);
        dialog.setContentView(contentView);
        TextView title_tv = contentView.findViewById(R.id.title_tv);
        EditText content_et = contentView.findViewById(R.id.content_et);
        TextView cancel_tv = contentView.findViewById(R.id.cancel_tv);
        TextView confirm_tv = contentView.findViewById(R.id.confirm_tv);

        title_tv.setText(R.string.g005_023);
        content_et.setHint(R.string.g005_010);
        // The input is pre-filled from edit_room_name_tv, the edit-mode label, in both modes.
        content_et.setText(edit_room_name_tv.getText().toString());
        confirm_tv.setText(R.string.g016_005);
        confirm_tv.setTextColor(getColor(R.color.color05));

        cancel_tv.setOnClickListener(view -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        confirm_tv.setOnClickListener(view -> {
            // Empty input keeps the previous roomName but still closes the dialog. Non-empty text
            // updates roomName and the name label for the current mode.
            if (StringUtils.isNotEmpty(content_et.getText().toString())){
                roomName = content_et.getText().toString();
                if (mode == 1){
                    add_room_name_tv.setText(content_et.getText().toString());
                }else {
                    edit_room_name_tv.setText(content_et.getText().toString());
                }
            }
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        Window window = dialog.getWindow();
        // Centered and sized to its content. An outside touch does not close it, and both buttons
        // call setBackgroundAlpha(1f) when they dismiss it.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 选择楼层
     */
    public void showFloorPickerDialog(){
        Dialog dialog = new Dialog(context, R.style.self_dialog_bottom);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_dialog_once_picker, null);
        dialog.setContentView(contentView);
        TextView cancel_tv = contentView.findViewById(R.id.cancel_tv);
        TextView confirm_tv = contentView.findViewById(R.id.confirm_tv);
        OptionsPickerView picker = contentView.findViewById(R.id.picker);
        picker.setVisibleItems(3);
        picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        picker.setNormalItemTextColor(Color.parseColor("#808080"));
        picker.setResetSelectedPosition(true);
        picker.setDrawSelectedRect(true);
        picker.setTextSize(16, true);
        picker.setLineSpacing(20, true);
        picker.setDividerCap(Paint.Cap.ROUND);

        // Floors are fetched each time the dialog opens. Each FloorListBean becomes a
        // FloorRoomBean with its name, its id and no child list. The first floor is pre-selected
        // into pickedFloorId and pickedFloorName, so confirming without scrolling picks it.
        viewModel.getFloorList(new Callback<BaseDataBean<List<FloorListBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<FloorListBean>> responseData) {
                if (responseData.getCode() == 200){
                    List<FloorRoomBean> list = new ArrayList<>();
                    for (int i=0;i<responseData.getData().size();i++){
                        FloorListBean bean = responseData.getData().get(i);
                        list.add(new FloorRoomBean(bean.getName(),bean.getId(),null));
                    }
                    pickedFloorId = list.get(0).getId();
                    pickedFloorName = list.get(0).getName();
                    picker.setData(list);
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        },houseId);
        picker.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<FloorRoomBean>() {
            @Override
            public void onOptionsSelected(int options1, FloorRoomBean item1, int options2, FloorRoomBean item2, int options3, FloorRoomBean item3) {
                // A null item is skipped, so the last picked floor stays.
                if (item1 == null) return;
                pickedFloorId = item1.getId();
                pickedFloorName = item1.getName();
            }
        });
        cancel_tv.setOnClickListener(view -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        confirm_tv.setOnClickListener(view -> {
            // Copies the picked floor at the moment of confirming. If the list has not arrived
            // yet, the values left from an earlier opening are used, or null on the first opening.
            floorId = pickedFloorId;
            floorName = pickedFloorName;
            edit_floor_name_tv.setText(floorName);
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        Window window = dialog.getWindow();
        // Anchored to the bottom at full width, and it does not close on an outside touch.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker screens must finish with result code 100 and an "iconUrl" extra; any other
        // result code leaves picUrl and iconUrl unchanged. The request code decides which field is
        // replaced: 100 the background, 101 the icon. The icon is drawn into the view of the
        // current mode.
        if(resultCode == 100){//选择图标
            if (requestCode == 100){//房间背景
                picUrl = data.getStringExtra("iconUrl");
                com.bumptech.glide.Glide.with(context).load(picUrl).into(room_bg);
            }else if (requestCode == 101){
                iconUrl = data.getStringExtra("iconUrl");
                //房间图标
                if (mode == 1){
                    com.bumptech.glide.Glide.with(context).load(iconUrl).into(add_room_icon_iv);
                }else {
                    com.bumptech.glide.Glide.with(context).load(iconUrl).into(edit_room_icon_iv);
                }

            }
        }
    }

}
