/*
 * Shows a day-by-day timeline of scheduled device and timer entries for the house: one row per
 * date, each holding a nested list of that day's entries with a switch to enable or disable them.
 * loadTimeLines fetches the first 7-day window. renderTimeLines splits the returned entries into
 * groups by the date part of executeAt and keeps a date header decoration in step with the group
 * list. Load-more asks for the next 7 days from endTime, which each render moves to just past the
 * window. Switch changes are sent at once and undone when the request fails or returns a code
 * other than 200.
 */
package com.priralia.onlink.view.fragment.timeaxis;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeTimerBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.bean.TimeLinesBean;
import com.priralia.onlink.bean.TimeLinesDetailBean;
import com.priralia.onlink.bean.json.ChangeTimerJson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.ui.timeaxis.callbacks.TimeLinesCallback;
import app.base.util.DateUtils;
import app.base.util.StringUtils;
import app.viewmodel.DeviceViewModel;
import app.base.vm.ViewModelHelper;
import decoration.StringHeaderDecoration;

import java.util.ArrayList;
import java.util.List;

public class TimeLinesFg extends BaseFragment {

    @BindView(R.id.date_rcy)
    public RecyclerView date_rcy;
    @BindView(R.id.center_title)
    public TextView center_tv;
    @BindView(R.id.back_rl)
    public RelativeLayout back_iv;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;


    /**
     * One group per date, filled by renderTimeLines.
     */
    public FooterLoadAdapter<TimeLinesBean> groupAdapter;
    /**
     * Reassigned on every group bind, so it refers only to the inner adapter of the most recently
     * bound day.
     */
    public FooterLoadAdapter<TimeLinesDetailBean> detailAdapter;
    /**
     * Draws the date headers. It is replaced on each full render and extended on appends, so it
     * must exist before any append.
     */
    public StringHeaderDecoration dateDecoration;
    public DeviceViewModel viewModel;

    /**
     * Day window for the next render: dates run from offset startDay up to dayCount minus one. A
     * refresh resets them to 0 and 7.
     */
    public int dayCount = 7;
    public int startDay;
    /**
     * Start of the next load-more request: the date and time dayCount days on, set by each render.
     */
    public String endTime;
    /**
     * Set when a scene change arrives; the reload then waits until onHiddenChanged shows the page.
     */
    public boolean needReload = false;

    @Override
    public int getLayoutId() {
        return R.layout.fg_time_line;
    }

    @Override
    public ViewModel createViewModel() {
        return viewModel = ViewModelHelper.getViewModel(this, DeviceViewModel.class);
    }

    @Override
    public void initView() {
        loadTimeLines(false);
        refresh.setOnRefreshListener(refreshLayout -> loadTimeLines(true));
        // Load-more requests 7 days starting at endTime and passes the fragment to
        // TimeLinesCallback; the window fields are not changed here.
        refresh.setOnLoadMoreListener(refreshLayout -> viewModel.getTimeLines(new TimeLinesCallback(this), houseId, 7, endTime));
        // A scene change here only stores the house id and flags a reload, even while the page is
        // showing.
        LiveEventBus.get("scene_refresh", String.class).observe(this, houseId -> {
            this.houseId = houseId;
            needReload = true;
        });
    }

    @Override
    public void initData() {
        center_tv.setText(getString(R.string.time_line));
        back_iv.setVisibility(View.GONE);
        (groupAdapter = new FooterLoadAdapter<TimeLinesBean>(context, R.layout.item_date) {

            @Override
            public void bindItems(ItemViewHolder holder, int position, List<TimeLinesBean> timeLinesBeans) {
                TimeLinesBean bean = timeLinesBeans.get(position);
                //data 二级列表
                RecyclerView today_rcy = holder.getView(R.id.today_rcy);
                // Each date row builds its own inner adapter for that day's entries.
                detailAdapter = new FooterLoadAdapter<TimeLinesDetailBean>(TimeLinesFg.this.context, R.layout.item_today) {
                    @Override
                    public void bindItems(ItemViewHolder holder, int position, List<TimeLinesDetailBean> timeLinesDetails) {
                        TimeLinesDetailBean detailBean = timeLinesDetails.get(position);
                        TextView time_tv = holder.getView(R.id.time_tv);
                        TextView area_tv = holder.getView(R.id.area_tv);
                        TextView name_tv = holder.getView(R.id.name_tv);
                        ImageView img = holder.getView(R.id.img);
                        Switch timer_sc = holder.getView(R.id.timer_sc);

                        // disabled 1 shows the switch off; any other value shows it on.
                        timer_sc.setChecked(detailBean.getDisabled() == 1 ? false : true);
                        // executeAt is expected to hold a date and a time separated by a space.
                        // The time part is split at the colons to show hours and minutes, so a
                        // time part of 08:30:15 becomes 08:30.
                        if (StringUtils.isNotEmpty(detailBean.getExecuteAt()))
                            time_tv.setText(detailBean.getExecuteAt().split(" ")[1].split(":")[0] + ":" + detailBean.getExecuteAt().split(" ")[1].split(":")[1]);
                        com.bumptech.glide.Glide.with(TimeLinesFg.this.context).load(detailBean.getIcon()).into(img);
                        //tv显示设备=》拼接楼层房间
                        if (detailBean.getType().equals("Device")) {//设备
                            if (StringUtils.isNotEmpty(detailBean.getHouseRoomName()))
                                area_tv.setText(detailBean.getHouseFloorName() + "/" + detailBean.getHouseRoomName());
                            else area_tv.setText(detailBean.getHouseFloorName());
                        } else {//定时
                            area_tv.setText(getString(R.string.timed));
                        }
                        // An onOff of 1 appends the open label, any other non-empty value appends
                        // the close label, and an empty value leaves the bare name.
                        if (StringUtils.isNotEmpty(detailBean.getOnOff())) {
                            if (detailBean.getOnOff().equals("1"))
                                name_tv.setText(detailBean.getName() + "  " + getString(R.string.open));
                            else
                                name_tv.setText(detailBean.getName() + "  " + getString(R.string.close));
                        } else name_tv.setText(detailBean.getName());
                        // The Switch has already toggled itself when this listener runs, so
                        // isChecked is the requested state. A device is enabled when now checked
                        // and disabled otherwise; other entries go through updateTimerState.
                        timer_sc.setOnClickListener(v -> {
                            if (detailBean.getType().equals("Device")) {
                                //设备启用禁用
                                if (timer_sc.isChecked()) enableDevice(timer_sc, detailBean);
                                else disableDevice(timer_sc, detailBean);
                            } else updateTimerState(timer_sc, detailBean.getId());
                        });
                    }
                };
                detailAdapter.setEmptyLayoutRes(R.layout.item_empty_today);
                today_rcy.setLayoutManager(new LinearLayoutManager(TimeLinesFg.this.context));
                today_rcy.setAdapter(detailAdapter);

                // Receives only the entries that renderTimeLines matched to this row's date, or
                // null when the whole result was empty.
                detailAdapter.setItems(bean.getDetailList());
            }
        }).setEmptyLayoutRes(R.layout.item_empty_list);
        date_rcy.setLayoutManager(new LinearLayoutManager(context));
        date_rcy.setAdapter(groupAdapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(context));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(context));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    public void loadTimeLines(boolean isRefresh) {
        // Always requests the first 7 days for the current house, with no end time.
        viewModel.getTimeLines(new Callback<BaseDataBean<List<TimeLinesDetailBean>>>() {
            @Override
            public void onError(Throwable e) {
                if (isRefresh) refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseDataBean<List<TimeLinesDetailBean>> bean) {
                // A non-200 result leaves the list as it is and only closes a user-started
                // refresh, marked as failed.
                if (bean.getCode() == 200) {
                    // A refresh resets the window to offsets 0 to 6 and clears no-more-data before
                    // rendering, so the dates start again at offset 0.
                    if (isRefresh) {//刷新时调用
                        refresh.finishRefresh(true);
                        dayCount = 7;
                        startDay = 0;
                        refresh.resetNoMoreData();
                    }
                    renderTimeLines(bean.getData(), false);
                } else {
                    if (isRefresh) refresh.finishRefresh(false);
                }
            }
        }, houseId, 7, null);
    }

    /**
     * Builds one group per day offset from startDay to dayCount minus one. For example, startDay 0
     * and dayCount 7 give offsets 0 to 6 and set endTime to offset 7 with a time of day, which the
     * next load-more sends.
     */
    public final void renderTimeLines(List<TimeLinesDetailBean> itemList, boolean isMore) {
        List<String> dates = new ArrayList<>();
        List<TimeLinesBean> lines = new ArrayList<>();
        //日期集合
        for (int i = startDay; i < dayCount; i++) {
            dates.add(DateUtils.getDateAfterDays(i, "yyyy-MM-dd"));
        }
        //结束日期
        endTime = DateUtils.getDateAfterDays(dayCount, "yyyy-MM-dd HH:mm:ss");
        //循环
        for (int i = 0; i < dates.size(); i++) {
            // When there are entries, each date keeps those whose executeAt date part equals it,
            // so an entry with an empty executeAt or a date outside the window appears in no
            // group. When there are no entries, every group gets null.
            if (itemList != null && itemList.size() > 0) {
                List<TimeLinesDetailBean> items = new ArrayList<>();
                for (TimeLinesDetailBean line : itemList) {
                    //能截取出时间
                    if (StringUtils.isNotEmpty(line.getExecuteAt()) && line.getExecuteAt().split(" ")[0].equals(dates.get(i))) {
                        //这个时间存在的话，无条件添加
                        items.add(line);
                    }
                }
                lines.add(new TimeLinesBean(dates.get(i), items));
            } else {
                lines.add(new TimeLinesBean(dates.get(i), null));
            }

        }
        //更多数据
        if (isMore) {
            // Appending relies on the decoration from an earlier full render; its dates are
            // extended in the same order as the groups.
            groupAdapter.addAll(lines);
            dateDecoration.addItems(dates);
        } else {
            // The old decoration is removed first so the headers are not drawn twice; a new one
            // then covers only this window's dates.
            if (dateDecoration != null)
                date_rcy.removeItemDecoration(dateDecoration);//移除
            dateDecoration = new StringHeaderDecoration(context, dates);
            date_rcy.addItemDecoration(dateDecoration);
            groupAdapter.setItems(lines);
        }
    }

    /**
     * 启用设备
     */
    public final void enableDevice(Switch sw, TimeLinesDetailBean bean) {
        // Sends the enable request with the entry's device id and entry id. The switch has already
        // toggled, so on an error or a non-200 code it is flipped back to its previous state.
        viewModel.enableDeviceDelay(new Callback<BaseDataBean<DeviceDelayBean>>() {
            @Override
            public void onError(Throwable e) {
                sw.setChecked(!sw.isChecked());
            }

            @Override
            public void onSuccess(BaseDataBean<DeviceDelayBean> bean) {
                if (bean.getCode() != 200) sw.setChecked(!sw.isChecked());
            }
        }, houseId, bean.getDeviceId(), bean.getId());
    }

    /**
     * 禁用设备
     */
    public final void disableDevice(Switch sw, TimeLinesDetailBean bean) {
        // Same undo rule as enableDevice, for the disable request.
        viewModel.disableDeviceDelay(new Callback<BaseDataBean<DeviceDelayBean>>() {
            @Override
            public void onError(Throwable e) {
                sw.setChecked(!sw.isChecked());
            }

            @Override
            public void onSuccess(BaseDataBean<DeviceDelayBean> bean) {
                if (bean.getCode() != 200) sw.setChecked(!sw.isChecked());
            }
        }, houseId, bean.getDeviceId(), bean.getId());
    }

    /**
     * 更新定时联动设备状态
     */
    public final void updateTimerState(Switch sw, String id) {
        // The switch has already toggled, so checked maps to disabled 0 and unchecked to disabled
        // 1.
        ChangeTimerJson json = new ChangeTimerJson();
        if (sw.isChecked()) json.setDisabled(0);
        else json.setDisabled(1);

        // A failed or non-200 result flips the switch back to its previous state.
        viewModel.modifyTimer(new Callback<BaseDataBean<ChangeTimerBean>>() {
            @Override
            public void onError(Throwable e) {
                sw.setChecked(!sw.isChecked());
            }

            @Override
            public void onSuccess(BaseDataBean<ChangeTimerBean> bean) {
                if (bean.getCode() != 200) sw.setChecked(!sw.isChecked());
            }
        }, houseId, id, json, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the first window once when the page is shown again after a scene change, then
        // clears the flag.
        if (!hidden && needReload) {
            loadTimeLines(false);
            needReload = false;
        }
    }

    /**
     * Static accessors to the day window and the render step, for code that holds the fragment.
     */
    public static int getDayCount(TimeLinesFg fg) {
        return fg.dayCount;
    }

    public static void setDayCount(TimeLinesFg fg, int dayCount) {
        fg.dayCount = dayCount;
    }

    public static void setStartDay(TimeLinesFg fg, int startDay) {
        fg.startDay = startDay;
    }

    public static void applyDetails(TimeLinesFg fg, List<TimeLinesDetailBean> itemList, boolean isMore) {
        fg.renderTimeLines(itemList, isMore);
    }
}
