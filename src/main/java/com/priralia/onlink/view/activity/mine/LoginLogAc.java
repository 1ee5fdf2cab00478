/*
 * Pages the account's sign-in records into a RecyclerView through HouseViewModel, 20 records at a
 * time. Page 1 always comes from loadPage, both at start and on pull-to-refresh, and replaces the
 * list; load-more asks for the page in pageIndex and appends. pageIndex is the only paging state,
 * so the refresh and load-more callbacks must keep it in step with what the adapter holds. The
 * server's isLast flag switches load-more off, and a refresh switches it back on.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginLogBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;

import java.util.List;

/**
 * 登录日志: the account's sign-ins, newest first as the server sends them, 20 a page.
 */
public class LoginLogAc extends BaseAc {

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.log_rcy)
    public RecyclerView log_rcy;
    @BindView(R.id.log_refresh)
    public SmartRefreshLayout refresh;

    public HouseViewModel viewModel;
    /**
     * Created in initView and filled only from the request callbacks, with one row per record.
     */
    public FooterLoadAdapter<LoginLogBean.RecordsBean> adapter;
    /**
     * Page 1 comes from loadPage, so load-more starts at page 2; a refresh sets it back to 2.
     */
    public int pageIndex = 2;

    @OnClick({R.id.back_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_log;
    }

    @Override
    public void initView() {
        title_center_tv.setText(R.string.login_log);
        (adapter = new FooterLoadAdapter<LoginLogBean.RecordsBean>(this, R.layout.item_login_log) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<LoginLogBean.RecordsBean> items) {
                LoginLogBean.RecordsBean record = items.get(position);
                TextView login_time_tv = holder.getView(R.id.login_time_tv);
                TextView login_address_tv = holder.getView(R.id.login_address_tv);
                TextView login_ip_tv = holder.getView(R.id.login_ip_tv);
                TextView login_result_tv = holder.getView(R.id.login_result_tv);
                login_time_tv.setText(record.getLoginAt());
                login_address_tv.setText(record.getLoginAddress());
                login_ip_tv.setText(record.getLoginIp());
                // success is 1 for a sign-in that went through; a failed one shows its message.
                login_result_tv.setText(record.getSuccess() == 1 ? getString(R.string.login_success) : record.getResultMsg());
            }
        }).setEmptyLayoutRes(R.layout.no_content_layout);
        log_rcy.setLayoutManager(new LinearLayoutManager(this));
        log_rcy.setAdapter(adapter);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        // The first load is not a refresh, so it leaves the refresh header and paging untouched.
        loadPage(false);
        refresh.setOnRefreshListener(refreshLayout -> loadPage(true));
        // pageIndex is read each time the lambda runs, not when it is built: the first load-more
        // asks for page 2, and after a 200 reply the next one asks for page 3.
        refresh.setOnLoadMoreListener(refreshLayout -> viewModel.getLoginLogs(new Callback<BaseDataBean<LoginLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<LoginLogBean> data) {
                // The footer is released before the code check; a non-200 reply adds nothing and
                // keeps pageIndex, so the next pull asks for the same page.
                refresh.finishLoadMore(true);
                if (data.getCode() == 200) {
                    pageIndex++;
                    adapter.addAll(data.getData().getRecords());
                    // After the last page, further pulls show no-more instead of calling the
                    // server.
                    if (data.getData().isLast()) {
                        refresh.setNoMoreData(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                refresh.finishLoadMore(false);
            }
        }, pageIndex, 20));
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    /**
     * Always loads page 1 and replaces the list; isRefresh ends the pull-to-refresh and resets
     * paging.
     */
    public final void loadPage(boolean isRefresh) {
        viewModel.getLoginLogs(new Callback<BaseDataBean<LoginLogBean>>() {
            @Override
            public void onSuccess(BaseDataBean<LoginLogBean> data) {
                if (isRefresh) {
                    // Paging restarts whatever the reply code, as page 1 was just requested.
                    pageIndex = 2;
                    // Lets load-more run again after an earlier isLast.
                    refresh.resetNoMoreData();
                    refresh.finishRefresh(true);
                }
                if (data.getCode() == 200) {
                    // setItems replaces the list, so rows appended by earlier load-mores are
                    // dropped; a non-200 reply keeps the old list.
                    adapter.setItems(data.getData().getRecords());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The first load has no refresh running, so a failure then changes nothing on
                // screen.
                if (isRefresh) {
                    refresh.finishRefresh(false);
                }
            }
        }, 1, 20);
    }
}
