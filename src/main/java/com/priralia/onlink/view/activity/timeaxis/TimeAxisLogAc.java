/*
 * A day's operation records for the current house fill a paged RecyclerView, and a
 * TimeAxisDecoration draws the date headers from the same record list the adapter holds. loadLogs
 * fetches page 1 and replaces both, putting page back to 2; a load-more pull asks for page through
 * a TimeAxisLogCallback, which is given the activity and can use the static helpers at the end of
 * the file. Every request spans 00:00:00 to 23:59:59 of date, 20 rows per page, filtered by
 * operateType and operateTarget. In the drawer, selectedDeviceId is a draft that only the confirm
 * view copies into operateTarget.
 */
package com.priralia.onlink.view.activity.timeaxis;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.FilterDeviceBean;
import com.priralia.onlink.bean.TimeAxisLogBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.DrawerLayout;
import com.loper7.date_time_picker.DateTimePicker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.DateUtils;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.ui.devicefilter.FilterDeviceAdapter;
import app.viewmodel.DeviceViewModel;
import decoration.TimeAxisDecoration;
import timeaxis.TimeAxisLogCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Operation log of the house for one day, newest pages loaded on demand and grouped under date
 * headers. The filter drawer narrows it to one device; the date is picked from date_tv.
 */
public class TimeAxisLogAc extends BaseAc {

    @BindView(R.id.date_rcy)
    public RecyclerView date_rcy;
    /**
     * Its no-more-data state is reset by each first-page load and set when the server reports the
     * last page.
     */
    @BindView(R.id.refresh_2_2_2_2_2)
    public SmartRefreshLayout refresh;
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    /**
     * Opens from the end edge and holds filter_rcy plus the cancel, reset and confirm views.
     */
    @BindView(R.id.filter_drawer)
    public DrawerLayout filter_drawer;
    @BindView(R.id.date_tv)
    public TextView date_tv;
    @BindView(R.id.filter_rcy)
    public RecyclerView filter_rcy;

    /**
     * Supplies both the log pages and the device list.
     */
    public DeviceViewModel viewModel;
    /**
     * setItems replaces its rows on each first-page load.
     */
    public FooterLoadAdapter<TimeAxisLogBean.RecordsBean> recordAdapter;
    /**
     * Gets the same list as recordAdapter in loadLogs, so headers and rows come from one list.
     */
    public TimeAxisDecoration itemDecoration;
    /**
     * selectedId marks the highlighted device in the drawer list.
     */
    public FilterDeviceAdapter filterAdapter;

    // next page to request when loading more; the first page comes from loadLogs
    public int page = 2;
    // the day shown, yyyy-MM-dd
    public String date;
    // device chosen in the drawer (null = every operation); applied on confirm
    public String selectedDeviceId;
    /**
     * "Device" when a device filter is applied, otherwise null; sent with every request.
     */
    public String operateType;
    /**
     * The applied device id, changed only by the confirm view; null means no device filter.
     */
    public String operateTarget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_axis_log;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, DeviceViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        title_place.setText(getString(R.string.log));
        // Today by the device clock, so the first load shows today's records.
        date = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
        date_tv.setText(date);
        recordAdapter = new FooterLoadAdapter<TimeAxisLogBean.RecordsBean>(this, R.layout.item_time_axis_log) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<TimeAxisLogBean.RecordsBean> items) {
                TimeAxisLogBean.RecordsBean bean = items.get(position);
                TextView time_tv = holder.getView(R.id.time_tv);
                TextView detail_tv = holder.getView(R.id.detail_tv);
                TextView place_tv = holder.getView(R.id.place_tv);
                // createdAt is "yyyy-MM-dd HH:mm:ss"; the date is the group header, the row shows
                // the time.
                String createdAt = bean.getCreatedAt();
                // Keeps what follows the first space, e.g. "X 08:15:30" shows "08:15:30"; a value
                // with no space is shown as it is.
                time_tv.setText(StringUtils.isNotEmpty(createdAt) && createdAt.contains(" ") ? createdAt.substring(createdAt.indexOf(' ') + 1) : createdAt);
                detail_tv.setText(bean.getDetail());
                if (StringUtils.isNotEmpty(bean.getHouseFloorName())) {
                    // Floor "F1" with room "Hall" gives "F1/Hall"; a floor alone gives "F1".
                    place_tv.setText(bean.getHouseFloorName() + (StringUtils.isNotEmpty(bean.getHouseRoomName()) ? "/" + bean.getHouseRoomName() : ""));
                } else {
                    // Cleared explicitly because holders are reused, and a row with no floor would
                    // otherwise keep the previous row's place.
                    place_tv.setText("");
                }
            }
        };
        // Shown instead of rows when the list is empty.
        recordAdapter.setEmptyLayoutRes(R.layout.item_empty_list);
        itemDecoration = new TimeAxisDecoration(this);
        date_rcy.setLayoutManager(new LinearLayoutManager(this));
        date_rcy.addItemDecoration(itemDecoration);
        date_rcy.setAdapter(recordAdapter);

        filterAdapter = new FilterDeviceAdapter(this);
        // A tap only changes the draft; nothing reloads until confirm.
        filterAdapter.setOnItemClickListener(obj -> selectedDeviceId = (String) obj);
        filter_rcy.setLayoutManager(new LinearLayoutManager(this));
        filter_rcy.setAdapter(filterAdapter);

        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        // Pull-down reloads page 1 for the current date and filter.
        refresh.setOnRefreshListener(refreshLayout -> loadLogs(true));
        // TimeAxisLogCallback advances page and appends the records to the list and its headers.
        refresh.setOnLoadMoreListener(refreshLayout -> viewModel.getTimeAxisLogs(new TimeAxisLogCallback(this), houseId,
                date + " 00:00:00", date + " 23:59:59", operateType, operateTarget, 20, page));
    }

    @Override
    public void initData() {
        // The two requests do not depend on each other.
        loadLogs(false);
        loadFilterDevices();
    }

    @OnClick({R.id.control_set, R.id.date_tv, R.id.back, R.id.dialog_cancel_tv, R.id.view, R.id.view_2_2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.control_set:
                // Opens the device filter; the list shows the device applied last.
                filterAdapter.selectedId = operateTarget;
                // Redraws the rows so the highlight follows selectedId.
                filterAdapter.notifyDataSetChanged();
                filter_drawer.openDrawer(GravityCompat.END);
                break;
            case R.id.date_tv:
                showDatePicker();
                break;
            case R.id.dialog_cancel_tv:
                // drawer: cancel, keeps the filter applied before
                selectedDeviceId = operateTarget;
                filter_drawer.closeDrawer(GravityCompat.END);
                break;
            case R.id.view:
                // drawer: reset, clears the chosen device
                selectedDeviceId = null;
                filterAdapter.selectedId = null;
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.view_2_2:
                // drawer: confirm, applies the chosen device and reloads
                operateTarget = selectedDeviceId;
                // With no device chosen the type is null as well, so the next request carries no
                // filter.
                operateType = StringUtils.isNotEmpty(operateTarget) ? "Device" : null;
                filter_drawer.closeDrawer(GravityCompat.END);
                // Starts again at page 1 so the list matches the new filter.
                loadLogs(false);
                break;
        }
    }

    /**
     * Always requests page 1 of the chosen day and filter, replacing the list and its date
     * headers; a pull-to-refresh also ends the refresh indicator.
     */
    public final void loadLogs(boolean isRefresh) {
        viewModel.getTimeAxisLogs(new Callback<BaseDataBean<TimeAxisLogBean>>() {
            @Override
            public void onError(Throwable e) {
                // Only the refresh indicator is closed on error; the list keeps its old rows.
                if (isRefresh) refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseDataBean<TimeAxisLogBean> bean) {
                // Finished before the code is checked, so a non-200 answer also stops the
                // indicator but leaves the list unchanged.
                if (isRefresh) refresh.finishRefresh(true);
                if (bean.getCode() == 200) {
                    // The next load-more asks for page 2, whatever page the previous day or filter
                    // had reached.
                    page = 2;
                    // Clears a no-more-data state left by an earlier day or filter, so load-more
                    // works again.
                    refresh.resetNoMoreData();
                    // Missing records become an empty list, so the empty layout shows.
                    List<TimeAxisLogBean.RecordsBean> records = bean.getData().getRecords() != null ? bean.getData().getRecords() : new ArrayList<>();
                    itemDecoration.setRecords(records);
                    recordAdapter.setItems(records);
                    // When the first page is also the last, load-more is disabled at once.
                    if (bean.getData().isLast()) {
                        refresh.setNoMoreData(true);
                    }
                }
            }
        }, houseId, date + " 00:00:00", date + " 23:59:59", operateType, operateTarget, 20, 1);
    }

    /**
     * Fills the drawer with the house's devices, grouped by floor and room in the order they come.
     */
    public final void loadFilterDevices() {
        viewModel.getDeviceDetails(new Callback<BaseDataBean<List<DeviceDetailBean>>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(BaseDataBean<List<DeviceDetailBean>> bean) {
                // An error or an unsuccessful answer leaves the drawer as it was.
                if (bean.getCode() != 200 || bean.getData() == null) {
                    return;
                }
                // Insertion-ordered, so groups appear in the order of their first device.
                Map<String, FilterDeviceBean> groups = new LinkedHashMap<>();
                for (DeviceDetailBean device : bean.getData()) {
                    // Floor 3 and room 7 give key "3/7"; devices of one room share a group even
                    // when they are not adjacent in the answer.
                    String key = device.getHouseFloorId() + "/" + device.getHouseRoomId();
                    FilterDeviceBean group = groups.get(key);
                    if (group == null) {
                        group = new FilterDeviceBean(device.getHouseFloorId(), device.getHouseFloorName(), device.getHouseRoomId(), device.getHouseRoomName(), new ArrayList<>());
                        groups.put(key, group);
                    }
                    group.getDetailBeanList().add(device);
                }
                // Replaces the whole drawer list in one call.
                filterAdapter.replaceDevices(new ArrayList<>(groups.values()));
            }
        }, houseId);
    }

    /**
     * Bottom date picker; confirming shows the logs of the picked day.
     */
    public final void showDatePicker() {
        Dialog dialog = new Dialog(context, R.style.Bottom_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_datetimepicker, null);
        dialog.setContentView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        DateTimePicker date_picker = view.findViewById(R.id.date_picker);
        date_picker.setDisplayType(new int[]{0, 1, 2});
        tv_title.setText(getString(R.string.set_filtering_date));
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        tv_confirm.setOnClickListener(v -> {
            // Only the day is kept; the pattern drops the time part of the picked milliseconds.
            date = DateUtils.format(date_picker.getMillisecond(), "yyyy-MM-dd");
            date_tv.setText(date);
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
            // Reloads page 1 for the new day, which also resets paging.
            loadLogs(false);
        });
        Window dialogWindow = dialog.getWindow();
        // Anchored at the bottom and stretched to full width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Outside taps do not close it; cancel or confirm must be used.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Moves the next page to request on by one; static, taking the activity as argument.
     */
    public static void nextPageNum(TimeAxisLogAc ac) {
        ac.page++;
    }

    /**
     * Lets code that holds only the activity reach the adapter, so appended records can be added
     * to it.
     */
    public static FooterLoadAdapter<TimeAxisLogBean.RecordsBean> getRecordAdapter(TimeAxisLogAc ac) {
        return ac.recordAdapter;
    }

    /**
     * Same for the decoration, so its headers can follow appended records.
     */
    public static TimeAxisDecoration getItemDecoration(TimeAxisLogAc ac) {
        return ac.itemDecoration;
    }
}
