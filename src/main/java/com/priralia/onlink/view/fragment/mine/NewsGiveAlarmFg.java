/*
 * Lists the alarm records of the house named by showHouseId in a pull-to-refresh RecyclerView,
 * pageSize records per page. loadPage fetches page 1 and replaces the list, for the first load and
 * for pull-to-refresh. Load-more hands its reply to a NewsGiveAlarmCallback built on this
 * fragment, and the static getAdapter and getAndIncrementPage expose the adapter and the page
 * counter. Tapping an unread row marks it read, and a "readAlarmsFlag" event marks every loaded
 * unread record read. Every server call carries showHouseId, so it has to be set before initView
 * runs loadPage.
 */
package com.priralia.onlink.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.AlarmsLogPageBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;
import mine.NewsGiveAlarmCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsGiveAlarmFg extends BaseFragment {

    @BindView(R.id.give_alarm_rcy)
    public RecyclerView give_alarm_rcy;

    @BindView(R.id.alarm_refresh)
    public SmartRefreshLayout refresh;

    /**
     * Next page for load-more. It starts at 2 because loadPage covers page 1, goes back to 2 after
     * a refresh reply, and advances only through getAndIncrementPage.
     */
    public int pageIndex = 2;

    public FooterLoadAdapter<AlarmsLogPageBean.RecordsBean> adapter;

    public HouseViewModel viewModel;

    /**
     * House whose alarms are listed; set by NewsCenterAc before the page is shown.
     */
    public String showHouseId;

    /**
     * Used by both the first-page load and load-more, so both request the same page size.
     */
    private static final int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fg_give_alarm;
    }

    @Override
    public void initView() {
        loadPage(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPage(true);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This listener neither advances pageIndex nor finishes the footer; both are left
                // to the callback object, which receives the fragment itself.
                viewModel.getAlarmLogs(new NewsGiveAlarmCallback(NewsGiveAlarmFg.this),
                        showHouseId, pageSize, pageIndex);
            }
        });
        // Any posted value, true or false, triggers the bulk mark-read; the observer follows this
        // fragment's lifecycle.
        LiveEventBus.get("readAlarmsFlag", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean newName) {
                markVisibleRead();
            }
        });
    }

    @Override
    public ViewModel createViewModel() {
        viewModel = ViewModelHelper.getViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        (adapter = new FooterLoadAdapter<AlarmsLogPageBean.RecordsBean>(getContext(), R.layout.item_news_list) {
            @Override
            public void bindItems(ItemViewHolder holder, final int position, final List<AlarmsLogPageBean.RecordsBean> list_dt) {
                // The row shows the device name as its title and the alarm detail as its content.
                // A browse value of 0 shows the unread dot.
                AlarmsLogPageBean.RecordsBean recordsBean = list_dt.get(position);
                TextView title = holder.getView(R.id.news_title);
                TextView time = holder.getView(R.id.news_time);
                TextView content = holder.getView(R.id.news_content);
                ImageView flag = holder.getView(R.id.isRead);

                title.setText(recordsBean.getDeviceName());
                time.setText(recordsBean.getCreatedAt());
                content.setText(recordsBean.getDetail());

                if (recordsBean.getBrowse() == 0) {
                    flag.setVisibility(View.VISIBLE);
                }else{
                    flag.setVisibility(View.INVISIBLE);
                }

                // A tap only matters for an unread record: it is sent as read, flipped locally
                // without waiting for the reply, and redrawn. Tapping a read record does nothing.
                holder.itemView.setOnClickListener(v ->{
                    if (recordsBean.getBrowse() == 0) {
                        List<String> list = new ArrayList<>();
                        list.add(recordsBean.getId());
                        markRead(list);
                        recordsBean.setBrowse(1);
                        notifyDataSetChanged();
                    }
                });


            }
        }).setEmptyLayoutRes(R.layout.no_content_layout);

        give_alarm_rcy.setLayoutManager(new LinearLayoutManager(context));
        give_alarm_rcy.setAdapter(adapter);

        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }


    /**
     * Sends the ids together with showHouseId. Both callbacks are empty, so a failure is dropped
     * and the local read state stays.
     */
    public final void markRead(List<String> list) {
        viewModel.markAlarmsRead(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BaseDataBean<String> t) {

                    }
                },
                showHouseId,
                list);

    }

    /**
     * Always requests page 1 of pageSize records and replaces the list. On a refresh reply, the
     * counter, the footer and the spinner are reset before the code is checked, so a non-200 reply
     * ends the refresh as successful but keeps the old records.
     */
    public final void loadPage(boolean isRefresh){
        viewModel.getAlarmLogs(new Callback<BaseDataBean<AlarmsLogPageBean>>() {
            @Override
            public void onError(Throwable e) {

                if (isRefresh) {
                    refresh.finishRefresh(false);
                }

            }

            @Override
            public void onSuccess(BaseDataBean<AlarmsLogPageBean> t) {

                if (isRefresh) {
                    pageIndex = 2;
                    refresh.resetNoMoreData();
                    refresh.finishRefresh(true);
                }
                if (t.getCode() == 200) {
                    adapter.setItems(t.getData().getRecords());
                }

            }
        },showHouseId,pageSize,1);
    }

    /**
     * Covers every record the adapter holds, not just those on screen. For example, browse values
     * 1, 0, 0 yield two ids in one request.
     */
    public void markVisibleRead(){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).getBrowse() == 0){
                list.add(adapter.getItems().get(i).getId());
                adapter.getItems().get(i).setBrowse(1);
            }
        }
        adapter.notifyDataSetChanged();

        // The redraw above always runs; the request is skipped only when nothing was unread.
        if (list.size() == 0){
            return;
        }
        viewModel.markAlarmsRead(new Callback<BaseDataBean<String>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(BaseDataBean<String> t) {

            }
        }, showHouseId, list);
    }

    public static FooterLoadAdapter<AlarmsLogPageBean.RecordsBean> getAdapter(NewsGiveAlarmFg fg) {
        return fg.adapter;
    }

    /**
     * Returns the current page and then advances it: with pageIndex at 2 this returns 2 and leaves
     * 3.
     */
    public static int getAndIncrementPage(NewsGiveAlarmFg fg) {
        return fg.pageIndex++;
    }
}
