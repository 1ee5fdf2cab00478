/*
 * Shows the notification list in a pull-to-refresh RecyclerView, ten records per page. loadPage
 * fetches page 1 and replaces the list, both for the first load and for pull-to-refresh, while the
 * load-more listener appends page pageIndex and advances it. Tapping a row marks an unread record
 * read on the server and locally, then opens its viewUrl in WebViewAc. A "readNewsFlag" event
 * marks every loaded unread record read in one request. createViewModel must set viewModel before
 * loadPage or the listeners run, and the adapter must exist by the time a page reply arrives.
 */
package com.priralia.onlink.view.fragment.mine;

import android.os.Bundle;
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
import com.priralia.onlink.bean.NewsPageBean;
import com.priralia.onlink.view.activity.mine.WebViewAc;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.util.ActivityNavigator;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*消息中心-通知消息*/
public class NewsAnnounceFg extends BaseFragment {

    @BindView(R.id.announce_rcy)
    public RecyclerView announce_rcy;
    
    @BindView(R.id.announce_refresh)
    public SmartRefreshLayout refresh;

    public FooterLoadAdapter<NewsPageBean.RecordsBean> adapter;

    /**
     * Next page for load-more. Page 1 always comes from loadPage, so counting starts at 2. It
     * advances only after a load-more reply with code 200 and returns to 2 after a refresh reply;
     * for example, two good load-mores take it 2 → 3 → 4.
     */
    public int pageIndex = 2;
    
    public HouseViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fg_news;
    }

    @Override
    public void initView() {
        // This first load runs with no refresh animation going, so neither callback path calls
        // finishRefresh.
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
                // Asks for ten records of page pageIndex; the reply is appended to the list rather
                // than replacing it.
                viewModel.getNews(new Callback<BaseDataBean<NewsPageBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        refresh.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(BaseDataBean<NewsPageBean> t) {
                        // Any code other than 200 ends the footer as failed and leaves pageIndex
                        // unchanged, so the next pull asks for the same page again.
                        if (t.getCode() == 200) {
                            refresh.finishLoadMore(true);
                            pageIndex++;
                            adapter.addAll(t.getData().getRecords());
                            // After the last page the footer stops offering more until a refresh
                            // reply calls resetNoMoreData.
                            if (t.getData().isLast()){ //说明已经加载到最后一页
                                refresh.setNoMoreData(true);
                            }
                        }else {
                            refresh.finishLoadMore(false);
                        }
                    }
                },10,pageIndex);
            }
        });

        // The observer follows this fragment's lifecycle. The posted boolean is ignored, so any
        // value, true or false, marks all loaded records read.
        LiveEventBus.get("readNewsFlag", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean newName) {
                markVisibleRead();
            }
        });
    }

    @Override
    public ViewModel createViewModel() {
        // Kept in a field because loadPage, the load-more listener and both mark-read paths call
        // it.
        viewModel = ViewModelHelper.getViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        (adapter = new FooterLoadAdapter<NewsPageBean.RecordsBean>(getContext(), R.layout.item_news_list) {
            // A browse value of 0 counts as unread and shows the dot. Any other value hides the
            // dot with INVISIBLE, so the row keeps its layout space.
            @Override
            public void bindItems(ItemViewHolder holder, final int position, final List<NewsPageBean.RecordsBean> list_dt) {
                NewsPageBean.RecordsBean records = list_dt.get(position);
                TextView title = holder.getView(R.id.news_title);
                TextView time = holder.getView(R.id.news_time);
                TextView content = holder.getView(R.id.news_content);
                ImageView flag = holder.getView(R.id.isRead);

                title.setText(records.getTitle());
                time.setText(records.getCreatedAt());
                content.setText(records.getSubtitle());
                if (records.getBrowse() == 0) {
                        flag.setVisibility(View.VISIBLE);
                    }else{
                        flag.setVisibility(View.INVISIBLE);
                    }


                holder.itemView.setOnClickListener(v ->{

                        // The local state flips to read at once, without waiting for the server
                        // reply, and the full redraw rebinds this row with the dot hidden. A read
                        // record skips this block.
                        if (records.getBrowse() == 0){ //未查看状态上传已读标志然后跳转详情
                            List<String> list = new ArrayList<>();
                            list.add(records.getId());
                            markRead(list);
                            records.setBrowse(1);
                            notifyDataSetChanged();
                        }

                        // Navigation runs on every tap, read or unread, and passes the record's
                        // viewUrl under the key "webUrl".
                        Bundle bundle = new Bundle();
                        bundle.putString("webUrl",records.getViewUrl());
                        ActivityNavigator.startWithBundle(NewsAnnounceFg.this.context, WebViewAc.class,bundle); //跳转查看详情

                });

            }
        }).setEmptyLayoutRes(R.layout.no_content_layout);

        announce_rcy.setLayoutManager(new LinearLayoutManager(context));
        announce_rcy.setAdapter(adapter);

        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    /**
     * Sends the given ids as read and ignores the outcome. Both callbacks are empty, so after a
     * failure the record stays read locally and nothing is retried.
     */
    public final void markRead(List<String> list) {
        viewModel.markNewsRead(new Callback<BaseDataBean<String>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(BaseDataBean<String> t) {

            }
        },
                list);

    }

    /**
     * Always asks for page 1 with ten records and replaces the whole list through setItems. When
     * isRefresh is set, any reply resets pageIndex to 2, re-enables the footer and ends the
     * spinner as successful before the code is checked. So a non-200 reply still finishes the
     * refresh but leaves the old records in place, while an error ends it as failed.
     */
    public final void loadPage(boolean isRefresh){
        viewModel.getNews(new Callback<BaseDataBean<NewsPageBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            if (isRefresh) {
                                refresh.finishRefresh(false);
                            }

                        }

                        @Override
                        public void onSuccess(BaseDataBean<NewsPageBean> t) {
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
     * Marks every record the adapter holds as read, not only the rows on screen. For example,
     * three records with browse 0, 1, 0 give two ids, both records are set to 1, and one request
     * carries both ids.
     */
    public void markVisibleRead(){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).getBrowse() == 0){
                list.add(adapter.getItems().get(i).getId());
                adapter.getItems().get(i).setBrowse(1);
            }
        }
        // The redraw runs even when nothing changed; the return below only skips the network call.
        adapter.notifyDataSetChanged();

        if (list.size() == 0){
            return;
        }

        viewModel.markNewsRead(new Callback<BaseDataBean<String>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(BaseDataBean<String> t) {

            }
        }, list);
    }
}
