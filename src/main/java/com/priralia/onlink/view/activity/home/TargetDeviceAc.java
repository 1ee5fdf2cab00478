/*
 * Shows the devices bound to one device as a three-column grid and lets the user select some to
 * unbind them, or open a screen to bind more. initView reads the floor, room and device
 * identifiers from the launching intent and sets up the adapter and pull-to-refresh; initData then
 * calls loadDevices, which fills the adapter and the count label from the view model's response.
 * The selectMode flag, toggled by the right title button, decides whether cards and their
 * checkboxes respond. Each record's select flag holds the user's choice, and the select-all
 * controls and the delete action read and write those flags. When BindTargetDeviceAc returns
 * result code 100 with a true bindSuccess extra, the list is reloaded.
 */
package com.priralia.onlink.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.BindDeviceBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TargetDeviceAc extends BaseAc {
    @BindView(R.id.center_tv)
    public TextView center_tv;

    @BindView(R.id.right_tv)
    public TextView right_tv;

    @BindView(R.id.device_num)
    public TextView device_num;

    @BindView(R.id.check_all)
    public CheckBox check_all;

    @BindView(R.id.all_select_rl)
    public RelativeLayout all_select_rl;

    @BindView(R.id.target_rcy)
    public RecyclerView target_rcy;

    @BindView(R.id.target_refresh)
    public SmartRefreshLayout target_refresh;

    /**
     * Grid adapter whose item list is the one place the records and their select flags live;
     * delete, select-all and bind all walk this list by index.
     */
    public FooterLoadAdapter<BindDeviceBean.RecordsBean> deviceAdapter;


    /**
     * Identifier of the device whose bound targets are listed; it is sent with every load and
     * unbind call and forwarded to the bind screen.
     */
    public String deviceId;
    public String floorId;
    public String roomId;
    public String floorName;
    public String roomName;
    /**
     * Assigned in initViewModel; loadDevices and the delete handler call it, so it must be set
     * before initData runs.
     */
    public SmartHomeViewModel viewModel;

    /**
     * While false the grid is read-only, with cards disabled and checkboxes hidden. Only the right
     * title button flips it, and a full adapter refresh follows so every bound card picks up the
     * new state.
     */
    public boolean selectMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.ac_target_device;
    }


    @Override
    public void initView() {
        center_tv.setText(R.string.arrange_device);

        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(R.string.edit);

        deviceId = getIntent().getStringExtra("deviceId");
        floorId = getIntent().getStringExtra("floorId");
        floorName = getIntent().getStringExtra("floorName");
        roomId = getIntent().getStringExtra("roomId");
        roomName = getIntent().getStringExtra("roomName");

        // The count reads 0 until the first successful load replaces it with the real number.
        device_num.setText(String.format(getString(R.string.in_the_room_way), 0));
        (deviceAdapter = new FooterLoadAdapter<BindDeviceBean.RecordsBean>(this, R.layout.item_room_device_rcy_grid) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<BindDeviceBean.RecordsBean> items) {
                BindDeviceBean.RecordsBean record = items.get(position);

                ImageView device_icon = holder.getView(R.id.device_icon);
                TextView device_name = holder.getView(R.id.device_name);
                TextView device_location = holder.getView(R.id.device_location);
                TextView device_power = holder.getView(R.id.device_power);
                CheckBox select_check = holder.getView(R.id.select_check);


                Glide.with(context).load(record.getTargetDevice().getIcon()).into(device_icon);
                device_name.setText(record.getTargetDevice().getName());
                device_location.setText(record.getTargetDevice().getHouseFloorName());
                // 仅在选择模式下卡片可点击
                holder.itemView.setEnabled(selectMode);
                // Outside select mode the checkbox is removed from layout with GONE, not just
                // hidden, so it takes no space in the card.
                if (selectMode) {
                    select_check.setEnabled(true);
                    select_check.setVisibility(View.VISIBLE);
                } else {
                    select_check.setEnabled(false);
                    select_check.setVisibility(View.GONE);
                }

                // The checked state is restored from the record on every bind because holders are
                // reused; without this a recycled card would show the previous record's check.
                select_check.setChecked(record.isSelect());
                // The checkbox has already toggled itself when this runs, so flipping the record
                // flag keeps both in step without redrawing the grid.
                select_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        record.setSelect(!record.isSelect());
                    }
                });


                // This only fires while selectMode enabled the item view; unlike the checkbox
                // path, the card has no visible state of its own, so a redraw is needed to show
                // the new check.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        record.setSelect(!record.isSelect()); // 切换选择状态
                        notifyDataSetChanged(); // 刷新 UI
                    }
                });

            }
        }).setEmptyLayoutRes(R.layout.layout_empty);

        // Three cards per row.
        target_rcy.setLayoutManager(new GridLayoutManager(this, 3));
        target_rcy.setAdapter(deviceAdapter);

        target_refresh.setRefreshHeader(new ClassicsHeader(this));
        target_refresh.setRefreshFooter(new ClassicsFooter(this));
        target_refresh.setEnableRefresh(true);
        target_refresh.setEnableLoadMore(true);
        // A pull reloads with isRefresh true so the header gets closed with the right outcome.
        target_refresh.setOnRefreshListener(refreshLayout -> {
            loadDevices(true);
        });
    }

    @Override
    public void initData() {
        loadDevices(false);
    }

    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.back_iv, R.id.right_tv, R.id.check_all, R.id.check_all_rl, R.id.delete_tv, R.id.bind_tv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Toggles select mode, swapping the title text and showing or hiding the select-all
            // bar, then redraws every card.
            case R.id.right_tv:
                if (selectMode) {
                    selectMode = false;
                    right_tv.setText(R.string.edit);
                    all_select_rl.setVisibility(View.GONE);
                } else {
                    selectMode = true;
                    right_tv.setText(R.string.cancel);
                    all_select_rl.setVisibility(View.VISIBLE);
                }
                deviceAdapter.notifyDataSetChanged();
                break;
            // The checkbox's own click has already flipped it, so its new state is copied to every
            // record; e.g. with 5 records, checking it sets all 5 select flags to true.
            case R.id.check_all:
                for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                    deviceAdapter.getItems().get(i).setSelect(check_all.isChecked());
                }
                deviceAdapter.notifyDataSetChanged();
                break;
            // A tap on the surrounding row flips the checkbox by hand first, then spreads the new
            // state to every record the same way as the checkbox case.
            case R.id.check_all_rl:
                if (check_all.isChecked()) {
                    check_all.setChecked(false);
                } else {
                    check_all.setChecked(true);
                }
                for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                    deviceAdapter.getItems().get(i).setSelect(check_all.isChecked());
                }
                deviceAdapter.notifyDataSetChanged();
                break;
            // Collects the target ids of the selected records and sends them in one unbind
            // request; the local list is pruned only when the response code is 200.
            case R.id.delete_tv:
                List<String> selectedIds = new ArrayList<>();
                for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                    if (deviceAdapter.getItems().get(i).isSelect()) {
                        selectedIds.add(deviceAdapter.getItems().get(i).getTargetDeviceId()); // 收集选中的ID
                    }
                }
                viewModel.unbindDevices(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> response) {
                        if (response.getCode() == 200) {
                            // Removing through the iterator lets records be dropped while walking
                            // the list, which a plain for-each over a changing list would not
                            // allow.
                            Iterator<BindDeviceBean.RecordsBean> iterator = deviceAdapter.getItems().iterator();
                            while (iterator.hasNext()) {
                                // This local shadows the deviceId field, which is left unchanged.
                                String deviceId = iterator.next().getTargetDeviceId();
                                if (selectedIds.contains(deviceId)) {
                                    iterator.remove();
                                }
                            }
                            // The count is recomputed from what remains; e.g. 6 records with 2
                            // unbound leaves 4.
                            device_num.setText(String.format(getString(R.string.in_the_room_way), deviceAdapter.getItems().size()));
                            deviceAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                }, houseId, deviceId, selectedIds);
                break;
            case R.id.bind_tv:
                // Passes the ids of all listed target devices, selected or not, plus the floor and
                // room context, to BindTargetDeviceAc, opened for a result that onActivityResult
                // checks.
                Bundle bundle = new Bundle();

                List<String> deviceIdList = new ArrayList<>();
                for (int i = 0; i < deviceAdapter.getItems().size(); i++) {
                    deviceIdList.add(deviceAdapter.getItems().get(i).getTargetDevice().getId());
                }
                bundle.putString("floorId", floorId);
                bundle.putString("roomId", roomId);
                bundle.putString("deviceId", deviceId);
                bundle.putString("floorName", floorName);
                bundle.putString("roomName", roomName);
                // The cast holds because deviceIdList was created as an ArrayList above.
                bundle.putStringArrayList("deviceIdList", (ArrayList<String>) deviceIdList);

                ActivityNavigator.startForResult(TargetDeviceAc.this, BindTargetDeviceAc.class, bundle);
                break;
        }
    }


    @Override
    public ViewModel initViewModel() {
        // Fetches an activity-scoped view model and keeps it in the field that the load and unbind
        // calls use.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    /**
     * Asks the view model for the bound devices with the fixed arguments 24 and 1. On code 200 it
     * replaces the adapter list and the count; the refresh header is closed, with success or
     * failure, only when isRefresh is true.
     */
    public final void loadDevices(boolean isRefresh) {
        viewModel.loadBindDevices(new Callback<BaseDataBean<BindDeviceBean>>() {
            @Override
            public void onSuccess(BaseDataBean<BindDeviceBean> response) {
                if (response.getCode() == 200) {
                    if (isRefresh)
                        target_refresh.finishRefresh(true);
                    deviceAdapter.setItems(response.getData().getRecords());
                    device_num.setText(String.format(getString(R.string.in_the_room_way), response.getData().getRecords().size()));
                } else {
                    if (isRefresh) {
                        target_refresh.finishRefresh(false);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (isRefresh)
                    target_refresh.finishRefresh(false);
            }
        }, houseId, deviceId, 24, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            boolean bindSuccess = data.getBooleanExtra("bindSuccess", false);
            if (bindSuccess) {
                loadDevices(false);
            }
        }
    }
}
