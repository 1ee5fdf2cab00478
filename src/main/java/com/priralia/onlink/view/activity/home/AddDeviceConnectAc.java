/*
 * Shows the devices found during network pairing, lets the user give each a floor and room, and
 * adds the chosen ones to the house in one request. A timer fires once at start and then every 60
 * seconds, and each tick reaches the main thread through the handler and sends the AllowToNetwork
 * command to the device named by the "deviceId" extra. Found devices arrive as JSON on the
 * "addDevice" event bus channel and are appended to the list, skipping ids already seen. The edit
 * and batch dialogs both load the house structure into the shared floor and room lists and keep
 * the picked values in the houseFloor and houseRoom fields until confirm copies them into rows.
 * Pressing add sends every selected row and, on code 200, removes the added rows from the list.
 */
package com.priralia.onlink.view.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.AddDeviceConnectBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.FloorRoomBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.json.BatchDeviceInfoJson;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.CustomToast;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.SmartHomeViewModel;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceConnectAc extends BaseAc {
    @BindView(R.id.device_message_rcy)
    public RecyclerView device_message_rcy;

    @BindView(R.id.all_check)
    public CheckBox all_check;

    @BindView(R.id.add_device)
    public TextView add_device;

    @BindView(R.id.gif_iv)
    public ImageView gifIv;

    @BindView(R.id.center_tv)
    public TextView center_tv;

    @BindView(R.id.again_scan)
    public TextView again_scan;

    public SmartHomeViewModel viewModel;
    public FooterLoadAdapter<AddDeviceConnectBean> adapter;
    /**
     * Read from the launching intent in initView; sendAllowToNetwork passes it as the target
     * device of every AllowToNetwork command.
     */
    public String deviceId; //当前设备ID

    /**
     * Created with the activity and cancelled and nulled in onDestroy, so the scan schedule runs
     * once per activity instance and cannot be restarted.
     */
    public Timer timer = new Timer();
    public TimerTask timerTask;

    /**
     * Only drives the button label; each checkbox handler recomputes it, either as the full list
     * size, zero, or by counting selected rows.
     */
    public int selectedCount = 0; //选中设备数量

    /**
     * Ids already taken from the event bus, used to drop repeat announcements; never cleared, so
     * an id stays blocked even after its row is removed by a successful add.
     */
    public List<String> addedIds = new ArrayList<>();
    /**
     * Working values for whichever dialog is open: seeded when a dialog opens or its picker data
     * loads, updated by the wheel listener, and copied into rows only on confirm.
     */
    public String houseFloorId;
    public String houseFloorName;
    public String houseRoomId;
    public String houseRoomName;

    /**
     * Index-aligned with floorRooms: entry i is the room list of floor i, and both dialogs clear
     * and rebuild the two lists on each successful load.
     */
    public List<List<FloorRoomBean>> floorRoomLists = new ArrayList<>();//楼层二级联动list

    /**
     * Holds one entry per floor for the first wheel; each entry also carries that floor's room
     * list, the same list object stored in floorRoomLists.
     */
    public List<FloorRoomBean> floorRooms = new ArrayList<>();//二级联动公用数据

    /**
     * Single handler for the header and footer controls, dispatched by view id.
     */
    @OnClick({R.id.all_check_rl, R.id.add_device, R.id.back_iv, R.id.all_check, R.id.xzfz})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.add_device:
                // Builds the request payload from the selected rows only, copying room, icon, id
                // and name.
                List<BatchDeviceInfoJson> selected = new ArrayList<>();
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    AddDeviceConnectBean addDeviceConnectBean = adapter.getItems().get(i);
                    if (addDeviceConnectBean.isSelect()) {
                        BatchDeviceInfoJson batchDeviceInfoJson = new BatchDeviceInfoJson();
                        batchDeviceInfoJson.setHouseFloorId(addDeviceConnectBean.getHouseFloorId());
                        batchDeviceInfoJson.setHouseRoomId(addDeviceConnectBean.getHouseRoomId());
                        batchDeviceInfoJson.setIcon(addDeviceConnectBean.getIcon());
                        batchDeviceInfoJson.setIconSelected(addDeviceConnectBean.getIconSelected());
                        batchDeviceInfoJson.setId(addDeviceConnectBean.getId());
                        batchDeviceInfoJson.setName(addDeviceConnectBean.getName());
                        // The sort number is the row's 1-based position in the whole list, not
                        // among the selected rows: selecting rows 0 and 2 sends sort numbers 1 and
                        // 3.
                        batchDeviceInfoJson.setSortNo(i + 1);///排序
                        selected.add(batchDeviceInfoJson);
                    }
                }
                // With nothing selected a toast is shown and no request is sent.
                if (selected.size() == 0) {
                    CustomToast.showText(context, getString(R.string.select_zdls));
                    return;
                }


                // Every selected device must have a room; an empty room id or "0" stops the add,
                // naming the first such device in the toast, and nothing is sent.
                for (BatchDeviceInfoJson batchDeviceInfoJson :selected){
                    if(StringUtils.isEmpty(batchDeviceInfoJson.getHouseRoomId())|| batchDeviceInfoJson.getHouseRoomId().equals("0")){
                        CustomToast.showText(context, String.format(getString(R.string.add_device_sb_room), batchDeviceInfoJson.getName()));
                        return;
                    }
                }

                //批量添加设备网络
                viewModel.batchUpdateDevices(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> baseDataBean) {
                        // Only code 200 changes the list; other codes and errors leave all rows
                        // and selections as they were, with no message.
                        if (baseDataBean.getCode() == 200) {
                            for (int i = 0; i < selected.size(); i++){
                                BatchDeviceInfoJson batchDeviceInfoJson = selected.get(i);
                                String id = batchDeviceInfoJson.getId();
                                // For each added id, the matching row is removed from the adapter;
                                // ids are unique in the list because the event bus handler drops
                                // repeats.
                                for (int j = 0; j < adapter.getItems().size(); j++){
                                    if(adapter.getItems().get(j).getId().equals(id)){
                                        adapter.removeItem(j);
                                    }
                                }
                            }
                            CustomToast.showText(context, getString(R.string.add_sucessful));
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, houseId, selected);
                break;
            case R.id.all_check:
                // The click has already toggled the checkbox, so isChecked is its new state and
                // every row is set to match it.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    adapter.getItems().get(i).setSelect(all_check.isChecked());
                }
                adapter.notifyDataSetChanged();
                // Select-all means every row, so the count is the list size or zero, with no
                // per-row scan needed.
                selectedCount = all_check.isChecked() ? adapter.getItems().size() : 0;
                String selected_number = String.format(getString(R.string.select_number), selectedCount);
                add_device.setText(selected_number);
                break;
            case R.id.back_iv: //返回
                finish();
                break;
            case R.id.xzfz:
                showBatchRoomDialog();
                break;
            case R.id.all_check_rl:
                // A click on the surrounding row does not toggle the checkbox, so it is flipped
                // here by hand before the same select-all steps run.
                CheckBox checkBox = all_check;
                checkBox.setChecked(!checkBox.isChecked());
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().size() > 0) {
                        adapter.getItems().get(i).setSelect(all_check.isChecked());
                    }
                }
                adapter.notifyDataSetChanged();
                selectedCount = all_check.isChecked() ? adapter.getItems().size() : 0;
                String selected_number2 = String.format(getString(R.string.select_number), selectedCount);
                add_device.setText(selected_number2);
                break;
        }
    }

    /**
     * Built on the main thread with the activity, so messages posted from the timer thread run
     * sendAllowToNetwork on the UI thread; the message's what value is not read.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            sendAllowToNetwork();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_device_connect;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        // Sets up the title, the rescan label, the target device id, the initial "0 selected"
        // button text, the searching animation and the device list adapter.
        center_tv.setText(getString(R.string.connect_device));
        again_scan.setVisibility(View.VISIBLE);
        deviceId = getIntent().getStringExtra("deviceId");
        //初始化添加设备文字
        String selected_number = String.format(getString(R.string.select_number), selectedCount);
        add_device.setText(selected_number);

        //加载GIF动态图
        ImageLoader.loadGif(R.mipmap.search_device, gifIv);

        // Each row shows a checkbox, the device name and its floor and room; a tap on the row
        // opens the edit dialog for that position.
        adapter = new FooterLoadAdapter<AddDeviceConnectBean>(this, R.layout._devicemessageitem) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<AddDeviceConnectBean> list) {
                final AddDeviceConnectBean addDeviceConnectBean = list.get(position);

                CheckBox slelect_check = holder.getView(R.id.slelect_check);
                TextView device_name = holder.getView(R.id.device_name);
                TextView device_room = holder.getView(R.id.device_room);
                RelativeLayout relativeLayout = holder.getView(R.id.relativelayout);

                slelect_check.setChecked(addDeviceConnectBean.isSelect());
                device_name.setText(addDeviceConnectBean.getName());

                // Label rules: no floor gives the no_house text, a floor with a room gives
                // "floor/room" (floor "1F" and room "Kitchen" give "1F/Kitchen"), and a floor with
                // no room name gives just the floor.
                if (StringUtils.isEmpty(addDeviceConnectBean.getHouseFloorName())) {
                    device_room.setText(getString(R.string.no_house));
                } else {

                    if (StringUtils.isNotEmpty(addDeviceConnectBean.getHouseRoomName())) {
                        device_room.setText(addDeviceConnectBean.getHouseFloorName() + "/" + addDeviceConnectBean.getHouseRoomName());
                    } else {
                        device_room.setText(addDeviceConnectBean.getHouseFloorName());
                    }
                }

                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showEditDeviceDialog(position);
                    }
                });
                // Flips the row's selection in the bean; notifyDataSetChanged then rebinds every
                // row, so the checkbox shown comes from isSelect rather than from the setChecked
                // call here.
                slelect_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addDeviceConnectBean.setSelect(!addDeviceConnectBean.isSelect());
                        slelect_check.setChecked(!slelect_check.isChecked());
                        // The count is rebuilt by scanning all rows, so it stays right whatever
                        // mix of single and select-all clicks came before.
                        selectedCount = 0;
                        for (int i = 0; i < adapter.getItems().size(); i++) {
                            if (adapter.getItems().get(i).isSelect()) {
                                selectedCount++;
                            }
                        }
                        String selected_number = String.format(getString(R.string.select_number), selectedCount);
                        add_device.setText(selected_number);
                        notifyDataSetChanged();
                    }
                });
            }

        };
        device_message_rcy.setLayoutManager(new LinearLayoutManager(this));
        device_message_rcy.setAdapter(adapter);

    }

    @Override
    public void initData() {
        //定时发送网络扫码指令
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // A delay of 0 sends the first command at once; later ones follow every 60000 ms until
        // onDestroy cancels the timer.
        timer.schedule(timerTask, 0, 60000);
        // Observed with this activity as lifecycle owner, so events are delivered only while the
        // screen is active and the observer is dropped with it.
        LiveEventBus.get("addDevice", String.class).observe(this, aBoolean -> {
            try {
                // The payload is a JSON object whose "id" is the dedupe key and whose "device"
                // string holds the device bean as JSON; optString gives "" when a key is missing,
                // and malformed JSON is logged and skipped.
                JSONObject object = new JSONObject(aBoolean);
                String id = object.optString("id");
                if (!addedIds.contains(id)) {
                    addedIds.add(id);
                    String device = object.optString("device");
                    Gson gson = new Gson();
                    AddDeviceConnectBean list = gson.fromJson(device, AddDeviceConnectBean.class);
                    adapter.addItem(list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    //显示编辑弹框
    public void showEditDeviceDialog(int position) {
        // The dialog edits one row: its name, and its floor and room through a two-level wheel
        // filled from the house structure; cancel discards, confirm writes back to the row at the
        // position given when it opened.
        final Dialog dialog = new Dialog(context, R.style.MyDialog2);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout._devicemessagedialog, null);
        dialog.setContentView(inflate);
        //获取控件
        TextView cancel_tv = inflate.findViewById(R.id.cancel_tv);
        TextView confirm_tv = inflate.findViewById(R.id.confirm_tv);
        EditText name_et = inflate.findViewById(R.id.name_et);
        TextView room_tv = inflate.findViewById(R.id.room_tv);

        //二级联动赋值
        name_et.setText(adapter.getItems().get(position).getName());
        // Seeding the working fields from the row means confirm without touching the wheel keeps
        // the device's current floor and room.
        houseFloorId = adapter.getItems().get(position).getHouseFloorId();
        houseFloorName = adapter.getItems().get(position).getHouseFloorName();
        houseRoomId = adapter.getItems().get(position).getHouseRoomId();
        houseRoomName = adapter.getItems().get(position).getHouseRoomName();
        if (StringUtils.isEmpty(adapter.getItems().get(position).getHouseFloorName())) {
            room_tv.setText(getString(R.string.no_house));
        } else {

            if (StringUtils.isNotEmpty(adapter.getItems().get(position).getHouseRoomName())) {
                room_tv.setText(adapter.getItems().get(position).getHouseFloorName() + "/" + adapter.getItems().get(position).getHouseRoomName());
            } else {
                room_tv.setText(adapter.getItems().get(position).getHouseFloorName());
            }
        }

        OptionsPickerView wheelview = inflate.findViewById(R.id.wheelview);
        // Picker look: four visible rows, a grey highlight over the selected row, grey item text,
        // and position reset when the linked data changes.
        wheelview.setVisibleItems(4);
        wheelview.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        wheelview.setNormalItemTextColor(Color.parseColor("#808080"));
        wheelview.setResetSelectedPosition(true);
        wheelview.setDrawSelectedRect(true);
        wheelview.setTextSize(14, true);
        wheelview.setLineSpacing(20, true);
        wheelview.setDividerCap(Paint.Cap.ROUND);

        //楼层二级联动数据
        viewModel.loadHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> baseDataBean) {
                // The shared lists are rebuilt only on code 200 with at least one floor; otherwise
                // they keep whatever an earlier load put there.
                if (baseDataBean.getCode() == 200) {
                    if (baseDataBean.getData().getHouseFloors() != null) {
                        if (baseDataBean.getData().getHouseFloors().size() > 0) {
                            floorRooms.clear();
                            floorRoomLists.clear();
                            for (HomeHouseListBean.HouseFloorsBean houseFloorsBean : baseDataBean.getData().getHouseFloors()) {


                                // A floor with rooms maps each room to a name, id and null child
                                // list, and the floor entry carries that room list.
                                if (houseFloorsBean.getHouseRooms() != null && houseFloorsBean.getHouseRooms().size() > 0) {
                                    List<FloorRoomBean> list_room = new ArrayList<>();
                                    for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean houseRoomsBean : houseFloorsBean.getHouseRooms()) {
                                        list_room.add(new FloorRoomBean(houseRoomsBean.getName(), houseRoomsBean.getId(), null));
                                    }
                                    floorRooms.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), list_room));
                                    floorRoomLists.add(list_room);
                                } else {

                                    // A floor with no rooms gets one placeholder room with empty
                                    // name and null id, so the second wheel never shows an empty
                                    // column; picking it disables confirm through the wheel
                                    // listener.
                                    List<FloorRoomBean> list_room = new ArrayList<>();
                                    list_room.add(new FloorRoomBean("", null, null));
                                    floorRooms.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), list_room));
                                    floorRoomLists.add(list_room);
                                }

                            }
                        }
                    }
                }

                // Both wheels start at the first floor and its first room once the data is set.
                wheelview.setLinkageData(floorRooms, floorRoomLists);
                wheelview.setOpt1SelectedPosition(0);
                wheelview.setOpt2SelectedPosition(0);

                // For a device without a room the first floor and first room are stored as the
                // default choice so confirm works even if the user never moves the wheels; a device
                // with a room, or a failed or empty load, keeps the device's current room.
                if (wheelview.getOpt1SelectedData() != null && wheelview.getOpt2SelectedData() != null
                        && (StringUtils.isEmpty(adapter.getItems().get(position).getHouseRoomId())
                        || adapter.getItems().get(position).getHouseRoomId().equals("0"))) {
                    if (wheelview.getOpt1SelectedPosition() == 0) {
                        if (wheelview.getOpt2SelectedPosition() == 0) {
                            houseFloorId = ((FloorRoomBean) wheelview.getOpt1SelectedData()).getId();
                            houseFloorName = ((FloorRoomBean) wheelview.getOpt1SelectedData()).getName();
                            houseRoomId = ((FloorRoomBean) wheelview.getOpt2SelectedData()).getId();
                            houseRoomName = ((FloorRoomBean) wheelview.getOpt2SelectedData()).getName();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseId, false, true);

        // Each wheel change copies the picked floor and room into the working fields and refreshes
        // the label; an empty room id, as with the placeholder of a room-less floor, greys out and
        // disables confirm until a real room is chosen.
        wheelview.setOnOptionsSelectedListener((OnOptionsSelectedListener<FloorRoomBean>) (opt1Position, opt1Data, opt2Position, opt2Data, opt3Position, opt3Data) -> {
            if (opt1Data != null && opt2Data != null) {
                houseFloorId = opt1Data.getId();
                houseFloorName = opt1Data.getName();
                houseRoomId = opt2Data.getId();
                houseRoomName = opt2Data.getName();

                if (StringUtils.isEmpty(houseRoomId)) {
                    confirm_tv.setTextColor(getColor(R.color.color_999999));
                    confirm_tv.setEnabled(false);
                } else {
                    confirm_tv.setTextColor(getColor(R.color.color_3470FF));
                    confirm_tv.setEnabled(true);
                }

                room_tv.setText(opt1Data.getName() + "/" + opt2Data.getName());
            }

        });

        //取消
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the row unchanged; the working fields keep their values and are
                // seeded again by the next dialog.
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        //确定
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the working floor and room and the edited name, which may be empty, into
                // the row at the position captured when the dialog opened, then redraws the list.
                adapter.getItems().get(position).setHouseFloorId(houseFloorId);
                adapter.getItems().get(position).setHouseFloorName(houseFloorName);
                adapter.getItems().get(position).setHouseRoomId(houseRoomId);
                adapter.getItems().get(position).setHouseRoomName(houseRoomName);
                adapter.getItems().get(position).setName(name_et.getText().toString());
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });
        //窗口管理器管理对话框
        final Window dialogWindow = dialog.getWindow();
        // Shown as a full-width sheet at the bottom of the screen that a touch outside does not
        // close.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void showBatchRoomDialog() {
        // Same picker flow as the edit dialog, but confirm gives the chosen floor and room to
        // every row in the list, with no name field and no room label.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout._batchroomdialog, null);
        dialog.setContentView(inflate);
        //获取控件
        TextView titleTv = inflate.findViewById(R.id.title_tv);
        TextView cancel_tv = inflate.findViewById(R.id.cancel_tv);
        TextView confirm_tv = inflate.findViewById(R.id.confirm_tv);

        //二级联动赋值
        OptionsPickerView wheelview = inflate.findViewById(R.id.wheelview);

        // Five visible rows and larger text than the edit dialog's picker; the other settings
        // match.
        wheelview.setVisibleItems(5);
        wheelview.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        wheelview.setNormalItemTextColor(Color.parseColor("#808080"));
        wheelview.setResetSelectedPosition(true);
        wheelview.setDrawSelectedRect(true);
        wheelview.setTextSize(16, true);
        wheelview.setLineSpacing(20, true);
        wheelview.setDividerCap(Paint.Cap.ROUND);

        //楼层二级联动数据
        viewModel.loadHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> baseDataBean) {
                if (baseDataBean.getCode() == 200) {
                    // As in the edit dialog, a null floor list is treated as empty.
                    if (baseDataBean.getData().getHouseFloors() != null && baseDataBean.getData().getHouseFloors().size() > 0) {
                        floorRooms.clear();
                        floorRoomLists.clear();
                        for (HomeHouseListBean.HouseFloorsBean houseFloorsBean : baseDataBean.getData().getHouseFloors()) {


                            if (houseFloorsBean.getHouseRooms() != null && houseFloorsBean.getHouseRooms().size() > 0) {
                                List<FloorRoomBean> list_room = new ArrayList<>();
                                for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean houseRoomsBean : houseFloorsBean.getHouseRooms()) {
                                    list_room.add(new FloorRoomBean(houseRoomsBean.getName(), houseRoomsBean.getId(), null));
                                }
                                floorRooms.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), list_room));
                                floorRoomLists.add(list_room);
                            } else {

                                List<FloorRoomBean> list_room = new ArrayList<>();
                                list_room.add(new FloorRoomBean("", null, null));
                                floorRooms.add(new FloorRoomBean(houseFloorsBean.getName(), houseFloorsBean.getId(), list_room));
                                floorRoomLists.add(list_room);
                            }

                        }
                    }
                }

                // The picker positions are set only when there is data, so an empty house
                // structure leaves the wheels empty.
                wheelview.setLinkageData(floorRooms, floorRoomLists);
                if (floorRooms.size() > 0) {
                    wheelview.setOpt1SelectedPosition(0);
                }
                if (floorRoomLists.size() > 0) {
                    wheelview.setOpt2SelectedPosition(0);
                }
                // Unlike the edit dialog, the first floor and room always become the default,
                // since no single row's current room needs keeping; with empty lists the working
                // fields keep earlier values.
                if (wheelview.getOpt1SelectedData() != null && wheelview.getOpt2SelectedData() != null) {
                    if (wheelview.getOpt1SelectedPosition() == 0) {

                        if (wheelview.getOpt2SelectedPosition() == 0) {
                            houseFloorId = ((FloorRoomBean) wheelview.getOpt1SelectedData()).getId();
                            houseFloorName = ((FloorRoomBean) wheelview.getOpt1SelectedData()).getName();
                            houseRoomId = ((FloorRoomBean) wheelview.getOpt2SelectedData()).getId();
                            houseRoomName = ((FloorRoomBean) wheelview.getOpt2SelectedData()).getName();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseId, false, true);

        // Same listener as the edit dialog: it updates the working fields and greys out confirm
        // for a placeholder room, with no room label to refresh.
        wheelview.setOnOptionsSelectedListener((OnOptionsSelectedListener<FloorRoomBean>) (opt1Position, opt1Data, opt2Position, opt2Data, opt3Position, opt3Data) -> {
            if (opt1Data != null && opt2Data != null) {
                houseFloorId = opt1Data.getId();
                houseFloorName = opt1Data.getName();
                houseRoomId = opt2Data.getId();
                houseRoomName = opt2Data.getName();

                if (StringUtils.isEmpty(houseRoomId)) {
                    confirm_tv.setTextColor(getColor(R.color.color_999999));
                    confirm_tv.setEnabled(false);
                } else {
                    confirm_tv.setTextColor(getColor(R.color.color_3470FF));
                    confirm_tv.setEnabled(true);
                }
            }

        });
        //批量选择房间
        titleTv.setText(R.string.batch_device_room);

        //取消
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        //确定
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row gets the chosen floor and room, selected or not; names and selection
                // marks are left unchanged.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    adapter.getItems().get(i).setHouseFloorId(houseFloorId);
                    adapter.getItems().get(i).setHouseFloorName(houseFloorName);
                    adapter.getItems().get(i).setHouseRoomId(houseRoomId);
                    adapter.getItems().get(i).setHouseRoomName(houseRoomName);
                }
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                setBackgroundAlpha(1f);
            }
        });
        //窗口管理器管理对话框
        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void sendAllowToNetwork() {
        // Sends the AllowToNetwork service code to the device for the inherited houseId; success
        // and error are both ignored, and the next timer tick sends it again.
        ExecuteDeviceServiceJson allowToNetwork = new ExecuteDeviceServiceJson();
        allowToNetwork.setCode("AllowToNetwork");
        viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> baseDataBean) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseId, deviceId, allowToNetwork);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further scan ticks once the screen goes away, and setting the field to
        // null guards against a second cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
