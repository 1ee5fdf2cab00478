/*
 * Lists the house's devices page by page for the user to pick one, then hands the chosen id to
 * AddDeviceConnectAc. initView builds the adapter and sets up the refresh layout. initData fetches
 * page 1, wires pull-to-refresh to loadDevices, and wires load-more to a paged request whose reply
 * goes to DeviceListCallback. Tapping a selectable row or its check box records that row's id in
 * deviceId, which the Next button requires. The state shared across these paths is deviceId,
 * pageIndex and the adapter's items.
 */
package com.priralia.onlink.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.home.callback.DeviceListCallback;
import app.viewmodel.SmartHomeViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

public class AddDeviceListAc extends BaseAc {


    @BindView(R.id.device_rcy)
    public RecyclerView device_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.next_btn)
    public Button next_btn;

    @BindView(R.id.center_tv)
    public TextView center_tv;


    /**
     * Set by initViewModel and used by initData and loadDevices, so initViewModel needs to have
     * run before them.
     */
    public SmartHomeViewModel viewModel;

    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> deviceAdapter;

    /**
     * Id of the last tapped selectable row. It stays null until a row is tapped, and Onclick
     * refuses to go on while it is empty.
     */
    public String deviceId;


    /**
     * This is the page number that the next load-more will ask for. Page 1 comes from the first
     * load, so the counter starts at 2 and goes back to 2 after a refresh. DeviceListCallback
     * advances it after each load-more reply.
     */
    public int pageIndex = 2;


    @Override
    public int getLayoutId() {
        return R.layout.ac_add_device_list;
    }

    @Override
    public void initData() {

        loadDevices(false);

        refresh.setOnRefreshListener(refreshLayout -> loadDevices(true));

        // Load-more asks for pageIndex instead of page 1, and its reply is handled by
        // DeviceListCallback instead of loadDevices.
        refresh.setOnLoadMoreListener(refreshLayout -> viewModel.loadDevicesByNodeType(new DeviceListCallback(this), houseId, 1, 10, pageIndex)
        );
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.select_device));

        deviceAdapter = new FooterLoadAdapter<HomeDeviceBean.RecordsBean>(this, R.layout.cell_device_list) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<HomeDeviceBean.RecordsBean> list) {

                HomeDeviceBean.RecordsBean mBean = list.get(position);

                CheckBox cb_device = holder.getView(R.id.cb_device);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_code = holder.getView(R.id.tv_code);

                tv_name.setText(mBean.getName());
                // The code is wrapped in brackets, so a code of A1 shows as (A1).
                tv_code.setText("(" + mBean.getCode() + ")");

                // Only devices of this brand can be selected
                if (mBean.getBrand().equals("Feibit")) {
                    // A disabled view does not deliver touch clicks, so the two listeners below
                    // act only on rows of the matching brand. The other rows are dimmed to 30
                    // percent opacity.
                    holder.itemView.setEnabled(true);
                    cb_device.setEnabled(true);
                    holder.itemView.setAlpha(1f);
                } else {
                    holder.itemView.setEnabled(false);
                    cb_device.setEnabled(false);
                    holder.itemView.setAlpha(0.3f);
                }

                // Rows are recycled, so the box is set from the adapter's isChecked state on every
                // bind instead of keeping whatever the reused view showed.
                cb_device.setChecked(isChecked(position));

                // Row and check box run the same action, so either tap gives the same result. The
                // id is saved, the box is forced to checked even if the tap just cleared it, and
                // selectOnly gets the position.
                holder.itemView.setOnClickListener(v -> {
                    deviceId = mBean.getId();
                    cb_device.setChecked(true);
                    selectOnly(position);
                });

                cb_device.setOnClickListener(v -> {
                    deviceId = mBean.getId();
                    cb_device.setChecked(true);
                    selectOnly(position);
                });

            }
        };

        device_rcy.setLayoutManager(new LinearLayoutManager(this));
        device_rcy.setAdapter(deviceAdapter);

        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    /**
     * Fetches page 1 and replaces the adapter's items. The refresh flag tells whether the
     * pull-to-refresh animation must be ended.
     */
    public final void loadDevices(boolean refresh) {
        viewModel.loadDevicesByNodeType(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onError(Throwable e) {
                if (refresh) {
                    // When refresh is false, as on the first load, a failure leaves the list as it
                    // was and shows nothing.
                    AddDeviceListAc.this.refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> homeDeviceBean) {
                if (refresh) {
                    // After a refresh the next load-more must ask for page 2 again.
                    // resetNoMoreData lets load-more run again if an earlier page had reported the
                    // end of the data.
                    pageIndex = 2;
                    AddDeviceListAc.this.refresh.resetNoMoreData();
                    AddDeviceListAc.this.refresh.finishRefresh(true);
                }
                // A reply with a code other than 200 still ends the refresh as successful but
                // leaves the items unchanged.
                if (homeDeviceBean.getCode() == 200) {
                    deviceAdapter.setItems(homeDeviceBean.getData().getRecords());
                }
            }
        }, houseId, 1, 10, 1);
    }

    @OnClick({R.id.next_btn, R.id.ea_view})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:

                // With no selection a toast is shown and no screen is opened.
                if (StringUtils.isEmpty(deviceId)) {
                    CustomToast.showText(context, getString(R.string.please_select_device));
                    return;
                }

                Bundle bundle = new Bundle();
                // The id is passed to the next screen under the key deviceId.
                bundle.putString("deviceId", deviceId);

                ActivityNavigator.startWithBundle(this, AddDeviceConnectAc.class, bundle);

                break;

            case R.id.ea_view:

                finish();

                break;
        }
    }

    /**
     * Returns the current page and then advances it: with pageIndex 2 it returns 2 and leaves the
     * counter at 3.
     */
    public static int nextPageIndex(AddDeviceListAc ac) {
        return ac.pageIndex++;
    }
}
