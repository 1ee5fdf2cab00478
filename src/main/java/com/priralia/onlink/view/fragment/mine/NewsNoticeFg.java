/*
 * Lists messages in a pull-to-refresh RecyclerView, ten per page, with each row's content
 * collapsed to one line or expanded to three. loadPage fetches page 1 and replaces the list, for
 * the first load and for pull-to-refresh. Load-more hands its reply to a NewsNoticeCallback built
 * on this fragment, and the static getAdapter and getAndIncrementPage expose the adapter and the
 * page counter. Tapping a row toggles its expand state and, if the record is unread, marks it
 * read. A "readMessageFlag" event marks every loaded unread record read.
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
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.MessagePageBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;
import mine.NewsNoticeCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsNoticeFg extends BaseFragment {

    @BindView(R.id.notice_rcy)
    public RecyclerView notice_rcy;

    @BindView(R.id.notice_refresh)
    public SmartRefreshLayout refresh;

    public FooterLoadAdapter<MessagePageBean.RecordsBean> adapter;

    public HouseViewModel viewModel;

    /**
     * Next page for load-more. Page 1 comes from loadPage, so it starts at 2 and returns to 2
     * after a refresh reply.
     */
    public int pageIndex = 2;

    @Override
    public int getLayoutId() {
        return R.layout.fg_notice;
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
                // Asks for ten messages of page pageIndex. Advancing the counter and finishing the
                // footer are left to the callback object, not done here.
                viewModel.getMessages(new NewsNoticeCallback(NewsNoticeFg.this),10,pageIndex);
            }
        });


        // The posted boolean is ignored; any value marks all loaded messages read.
        LiveEventBus.get("readMessageFlag", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean newName) {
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
        (adapter = new FooterLoadAdapter<MessagePageBean.RecordsBean>(getContext(), R.layout.item_news_list) {
            @Override
            public void bindItems(ItemViewHolder holder, final int position, final List<MessagePageBean.RecordsBean> list_dt) {
                MessagePageBean.RecordsBean rcd = list_dt.get(position);
                TextView title = holder.getView(R.id.news_title);
                TextView time = holder.getView(R.id.news_time);
                TextView content = holder.getView(R.id.news_content);
                ImageView flag = holder.getView(R.id.isRead);

                title.setText(rcd.getTitle());
                content.setText(rcd.getContent());
                // Each bind keeps the record's expand state.
                content.setMaxLines(rcd.isExpand() ? 3 : 1);
                // The row shows the last-modified time, and a browse value of 0 shows the unread
                // dot.
                time.setText(rcd.getLastModifiedAt());
                if (rcd.getBrowse() == 0) {
                    flag.setVisibility(View.VISIBLE);
                }else{
                    flag.setVisibility(View.INVISIBLE);
                }


                //展开或收缩
                holder.itemView.setOnClickListener(v ->{
                    // The flip happens on every tap, read or not, so a second tap collapses the
                    // row back to one line. The line count is set directly so the change shows
                    // even when no redraw follows.
                    rcd.setExpand(!rcd.isExpand());
                    if (rcd.isExpand())
                        content.setMaxLines(3);
                    else
                        content.setMaxLines(1);

                    // Only an unread record is sent to the server, and it is flipped to read
                    // locally without waiting for the reply.
                    if (rcd.getBrowse() == 0){
                        List<String> list = new ArrayList<>();
                        list.add(rcd.getId());
                        markRead(list);
                        if (flag.getVisibility() == View.INVISIBLE){
                            flag.setVisibility(View.INVISIBLE);
                        }
                        rcd.setBrowse(1);
                        // The full redraw rebinds this row, which keeps it expanded.
                        notifyDataSetChanged();
                    }

                });

            }
        }).setEmptyLayoutRes(R.layout.no_content_layout);
        notice_rcy.setLayoutManager(new LinearLayoutManager(context));
        notice_rcy.setAdapter(adapter);

        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    /**
     * Both callbacks are empty, so a failed request leaves the record read locally and nothing is
     * retried.
     */
    public final void markRead(List<String> list) {
           viewModel.markMessagesRead(new Callback<BaseDataBean<String>>() {
               @Override
               public void onError(Throwable e) {

               }

               @Override
               public void onSuccess(BaseDataBean<String> t) {

               }
           }, list);
    }


    /**
     * Always requests page 1 of ten messages and replaces the list. On a refresh reply, pageIndex,
     * the no-more-data flag and the spinner are reset before the code is checked, so a non-200
     * reply still ends the refresh as successful while the old messages stay.
     */
    public final void loadPage(boolean isRefresh){
        viewModel.getMessages(new Callback<BaseDataBean<MessagePageBean>>() {
            @Override
            public void onError(Throwable e) {

                if (isRefresh) {
                    refresh.finishRefresh(false);
                }

            }

            @Override
            public void onSuccess(BaseDataBean<MessagePageBean> t) {

                if (isRefresh) {
                    pageIndex = 2;
                    refresh.resetNoMoreData();
                    refresh.finishRefresh(true);
                }
                if (t.getCode() == 200) {
                    adapter.setItems(t.getData().getRecords());
                }

            }
        },10,1);
    }

    /**
     * Works over every record the adapter holds, not only the visible rows. For example, browse
     * values 0, 0, 1 give two ids and one request. With nothing unread, it still redraws but sends
     * nothing.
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

        if (list.size() == 0){
            return;
        }

        viewModel.markMessagesRead(new Callback<BaseDataBean<String>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(BaseDataBean<String> t) {

            }
        }, list);

    }

    public static FooterLoadAdapter<MessagePageBean.RecordsBean> getAdapter(NewsNoticeFg fg) {
        return fg.adapter;
    }

    /**
     * Post-increment: with pageIndex at 3 this returns 3 and leaves 4.
     */
    public static int getAndIncrementPage(NewsNoticeFg fg) {
        return fg.pageIndex++;
    }
}
