/*
 * Lists the devices of one floor and room in a paged, three-column grid, lets the user tick
 * devices and pick a destination floor and room, and submits the ticked ids as a transfer request.
 * The source floor and room come from the launching intent in initView, which also creates the
 * adapter. initData then loads page 1 and hooks pull-to-refresh and load-more to the view model.
 * Selection lives in each record's select flag, which the item rows, the all-check box and submit
 * all share. The destination is filled only when the transfer dialog is confirmed.
 */
package com.priralia.onlink.view.activity.mine;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.json.TransferDeviceJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.FlowLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.ui.househicker.HouseListAdapter;
import app.ui.househicker.HouseRoomItem;
import app.base.http.Callback;
import app.base.util.CustomToast;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class DeviceTransferAc extends BaseAc {
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.position_name)
    public TextView position_name;
    @BindView(R.id.device_rcy)
    public RecyclerView device_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.all_check)
    public CheckBox all_check;
    @BindView(R.id.area_tv)
    public TextView area_tv;

    public HouseViewModel viewModel;

    /**
     * Next page to request on load-more. Page 1 comes from loadDevices, so this starts at 2, grows
     * by one after each successful load-more and returns to 2 on refresh. For example, a refresh
     * shows page 1, then two load-mores ask for pages 2 and 3, leaving 4.
     */
    public int pageIndex = 2;

    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> deviceAdapter;

    public String floorId, roomId, floorName, roomName;
    /**
     * Destination ids sent on submit; only the dialog's confirm button sets them.
     */
    public String targetFloorId, targetRoomId;

    @OnClick({R.id.back, R.id.all_check, R.id.select_all, R.id.submit, R.id.choose_target})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_all:
                // Flips the box by hand, then falls through without a break into the all_check
                // case, so tapping the label acts like tapping the box.
                all_check.setChecked(!all_check.isChecked());
            case R.id.all_check:
                // Copies the box's current state to every loaded record; records not yet paged in
                // are not touched.
                for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                    deviceAdapter.getItems().get(i).setSelect(all_check.isChecked());
                }
                deviceAdapter.notifyDataSetChanged();
                break;
            case R.id.submit:
                TransferDeviceJson json = new TransferDeviceJson();
                json.setHouseFloorId(targetFloorId);
                json.setHouseRoomId(targetRoomId);
                List<String> devices = new ArrayList<>();
                // Collects the ids of ticked records in list order.
                for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                    if (deviceAdapter.getItems().get(i).isSelect())
                        devices.add(deviceAdapter.getItems().get(i).getId());
                }
                // Stops with a toast before any request when nothing is ticked.
                if (devices.size() == 0) {
                    CustomToast.showText(context, getString(R.string.please_select_device));
                    return;
                }
                json.setDeviceIds(devices);
                viewModel.transferDevice(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> bean) {
                        if (bean.getCode() == 200) {
                            CustomToast.showText(DeviceTransferAc.this.context, getString(R.string.success));
                            // On code 200 a refresh is started, which reloads page 1 through the
                            // refresh listener; other codes and errors leave the list as it is.
                            refresh.autoRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, houseId, json);
                break;
            case R.id.choose_target:
                // Last case, so no break is needed.
                showTransferDialog();
        }
    }

    /**
     * Hold the room tapped in the dialog until confirm copies it to the target fields; cancel
     * leaves the target unchanged. Because these are fields, a pick survives into the next opening
     * of the dialog.
     */
    public String pickedFloorId;
    public String pickedFloorName;
    public String pickedRoomId;
    public String pickedRoomName;

    public void showTransferDialog() {
        final Dialog mDialog = new Dialog(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transfer, null);
        mDialog.setContentView(view);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        RecyclerView house_rcy = view.findViewById(R.id.house_rcy);
        HouseListAdapter houseAdapter = new HouseListAdapter(this);
        // Each tap overwrites the previous pick; every item is cast to HouseRoomItem.
        houseAdapter.setOnItemClickListener(item -> {
            HouseRoomItem houseRoomItem = (HouseRoomItem) item;
            pickedFloorId = houseRoomItem.getFloorId();
            pickedFloorName = houseRoomItem.getFloorName();
            pickedRoomId = houseRoomItem.getRoomId();
            pickedRoomName = houseRoomItem.getRoomName();
        });
        FlowLayoutManager manager = new FlowLayoutManager();
        manager.setAutoMeasureEnabled(true);
        house_rcy.setLayoutManager(manager);
        house_rcy.setAdapter(houseAdapter);
        // The house structure is fetched each time the dialog opens, and it fills the adapter only
        // on code 200.
        viewModel.getHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> bean) {
                if (bean.getCode() == 200) {
                    houseAdapter.setHouses(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseId);
        cancel.setOnClickListener(view1 -> {
            mDialog.dismiss();
            setBackgroundAlpha(1);
        });
        confirm.setOnClickListener(view1 -> {
            // Also overwrites floorName and roomName, so the position text shows the destination
            // as floor/room.
            floorName = pickedFloorName;
            roomName = pickedRoomName;
            targetFloorId = pickedFloorId;
            targetRoomId = pickedRoomId;
            position_name.setText(pickedFloorName + "/" + pickedRoomName);
            mDialog.dismiss();
            setBackgroundAlpha(1);
        });

        // Docks the dialog at the bottom with full width and wrapped height; a touch outside does
        // not close it.
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    @Override
    public void initData() {
        // The first load is not a refresh, so it neither resets pageIndex nor finishes the refresh
        // header.
        loadDevices(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            loadDevices(true);
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshHandler) {
                // Asks for 20 records of the current pageIndex, with the same floor and room
                // filter as loadDevices.
                viewModel.getHouseDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        refresh.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(BaseDataBean<HomeDeviceBean> bean) {
                        if (bean.getCode() == 200) {
                            // isLast turns off further load-more, but that page's records are
                            // still appended.
                            if (bean.getData().isLast()) {
                                refresh.setNoMoreData(true);
                            }
                            pageIndex++;
                            deviceAdapter.addAll(bean.getData().getRecords());
                        }
                        // Ends the footer animation and reports failure for any code other than
                        // 200.
                        refresh.finishLoadMore(bean.getCode() == 200);
                    }
                }, houseId, floorId, roomId, 20, pageIndex);
            }
        });
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    /**
     * Fetches page 1 (20 records) for the source floor and room. isRefresh says whether the
     * pull-to-refresh header must be finished.
     */
    public final void loadDevices(final boolean isRefresh) {
        viewModel.getHouseDevices(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onError(Throwable e) {
                if (isRefresh) refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> bean) {
                if (isRefresh) {
                    // On any reply to a refresh, even a non-200 code, the no-more-data flag and
                    // pageIndex are reset and the header reports success; only onError reports
                    // failure.
                    refresh.resetNoMoreData();
                    pageIndex = 2;
                    refresh.finishRefresh(true);
                }
                if (bean.getCode() == 200) {
                    // Items change only on code 200; otherwise the old list stays on screen.
                    deviceAdapter.setItems(bean.getData().getRecords());
                }
            }
        }, houseId, floorId, roomId, 20, 1);
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.device_transfer));
        // The source filter comes from intent extras; loadDevices and load-more both depend on
        // these ids and on deviceAdapter being set here first.
        floorId = getIntent().getStringExtra("floorId");
        roomId = getIntent().getStringExtra("roomId");
        floorName = getIntent().getStringExtra("floorName");
        roomName = getIntent().getStringExtra("roomName");
        area_tv.setText(getString(R.string.area) + ":" + floorName + "/" + roomName);
        position_name.setText(floorName + "/" + roomName);
        (deviceAdapter = new FooterLoadAdapter<HomeDeviceBean.RecordsBean>(this, R.layout.item_device) {
            @Override
            public void bindItems(ItemViewHolder holder, int i, List<HomeDeviceBean.RecordsBean> data) {
                HomeDeviceBean.RecordsBean bean = data.get(i);
                ImageView image = holder.getView(R.id.image);
                TextView device_name = holder.getView(R.id.device_name),
                        area_name = (TextView) holder.getView(R.id.area_name),
                        device_type = (TextView) holder.getView(R.id.device_type);
                CheckBox device_check = holder.getView(R.id.device_check);
                Glide.with(DeviceTransferAc.this.context).load(bean.getIcon()).into(image);
                device_name.setText(bean.getName());
                area_name.setText(bean.getHouseFloorName());
                device_check.setChecked(bean.isSelect());
                // After a tap the checkbox already shows its new state, so the record is flipped
                // without a redraw.
                device_check.setOnClickListener(view -> bean.setSelect(!bean.isSelect()));
                // A tap elsewhere on the cell flips the record and redraws all rows so the
                // checkbox catches up.
                holder.itemView.setOnClickListener(view -> {
                    bean.setSelect(!bean.isSelect());
                    notifyDataSetChanged();
                });
            }
        }).setEmptyLayoutRes(R.layout.view_empty);
        // Three cells per row.
        device_rcy.setLayoutManager(new GridLayoutManager(this, 3));
        device_rcy.setAdapter(deviceAdapter);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_transfer;
    }
}
