/*
 * Lists a house's occupants of the given memberType in pages of 10, marks each row as expired with
 * its expiry time, and opens ExamineMemberAc with type "Rejected" on tap. loadData fetches page 1
 * and replaces the list on first show and on pull-to-refresh, while the inline load-more handler
 * requests page pageIndex and appends the results. pageIndex is shared by the two paths: load-more
 * advances it and refresh resets it, and the no-more-data footer is set and cleared along the same
 * paths.
 */
package com.priralia.onlink.view.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.OccupantBean;
import com.priralia.onlink.view.activity.mine.ExamineMemberAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.base.ui.BaseFragment;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import java.util.List;

/**
 * 已过期成员
 */
public class ExpiredMemberFg extends BaseFragment {

    @BindView(R.id.expired_rcy)
    public RecyclerView expired_rcy;
    @BindView(R.id.refresh_2_2)
    public SmartRefreshLayout refresh;

    /**
     * Supplies the house id for every request.
     */
    public HomeDetailBean houseDetail;

    public FooterLoadAdapter<OccupantBean.RecordsBean> adapter;

    public HouseViewModel viewModel;

    public int memberType;

    /**
     * Next page for load-more; page 1 always comes from loadData.
     */
    public int pageIndex = 2;

    public ExpiredMemberFg() {
    }

    /**
     * Also stores both values in the arguments, under the keys onCreate reads.
     */
    public ExpiredMemberFg(HomeDetailBean houseDetail, int memberType) {
        this.houseDetail = houseDetail;
        this.memberType = memberType;
        Bundle args = new Bundle();
        args.putParcelable("houseDetail", houseDetail);
        args.putInt("memberType", memberType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        houseDetail = requireArguments().getParcelable("houseDetail");
        memberType = requireArguments().getInt("memberType");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expired_member;
    }

    @Override
    public void initView() {
        // The first load runs with isRefresh false, so it leaves the refresh header and pageIndex
        // alone.
        loadData(false);
        refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                viewModel.getOccupants(new Callback<BaseDataBean<OccupantBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<OccupantBean> data) {
                        // The footer is finished before the code is checked, so a non-200 reply
                        // still ends the spinner.
                        refresh.finishLoadMore(true);
                        if (data.getCode() == 200) {
                            // The counter moves only on a 200 reply, so a failed or rejected page
                            // is requested again next time; when page 2 succeeds, pageIndex
                            // becomes 3.
                            pageIndex++;
                            adapter.addAll(data.getData().getRecords());
                            // Once the server marks the last page, load-more stays off until a
                            // refresh calls resetNoMoreData.
                            if (data.getData().isLast()) {
                                refresh.setNoMoreData(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        refresh.finishLoadMore(false);
                    }
                }, houseDetail.getHouseId(), 10, pageIndex, memberType);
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
        adapter = new FooterLoadAdapter<OccupantBean.RecordsBean>(getContext(), R.layout.item_expired_member) {
            @Override
            public void bindItems(ItemViewHolder vh, int position, List<OccupantBean.RecordsBean> items) {
                OccupantBean.RecordsBean recordsBean = items.get(position);
                ImageView home_head_iv = vh.getView(R.id.home_head_iv);
                TextView phone_role_tv = vh.getView(R.id.phone_role_tv);
                TextView apply_cycle_tv = vh.getView(R.id.apply_cycle_tv);

                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(ExpiredMemberFg.this.context).load(recordsBean.getAccountAvatar()).circleCrop()).into(home_head_iv);

                String memberRole = "(" + StringUtils.formatRole(recordsBean.getAccountRole()) + ")";
                phone_role_tv.setText(recordsBean.getAccountPhone() + memberRole);

                // The expiry value is shown as returned, followed by the apply_expired string.
                apply_cycle_tv.setText(recordsBean.getExpiredAt() + ExpiredMemberFg.this.getString(R.string.apply_expired));

                TextView statusTv = vh.getView(R.id.statusTv);
                // Every row in this list shows the expired status text.
                statusTv.setText(ExpiredMemberFg.this.getString(R.string.expired));
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the pending list, this sends only the record and type "Rejected",
                        // without separate occupant or house ids.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("recordsBean", recordsBean);
                        bundle.putString("type", "Rejected");
                        ActivityNavigator.startWithBundle(ExpiredMemberFg.this.context, ExamineMemberAc.class, bundle);
                    }
                });
            }
        };
        adapter.setEmptyLayoutRes(R.layout.item_no_data);
        expired_rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        expired_rcy.setAdapter(adapter);

        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    public final void loadData(boolean isRefresh) {
        viewModel.getOccupants(new Callback<BaseDataBean<OccupantBean>>() {
            @Override
            public void onSuccess(BaseDataBean<OccupantBean> data) {
                // A successful refresh resets paging to 2, re-enables load-more, and ends the
                // header animation even when the code is not 200.
                if (isRefresh) {
                    pageIndex = 2;
                    refresh.resetNoMoreData();
                    refresh.finishRefresh(true);
                }
                // Only code 200 replaces the items; any other code keeps the current list.
                if (data.getCode() == 200) {
                    adapter.setItems(data.getData().getRecords());
                }
            }

            @Override
            public void onError(Throwable t) {
                // On failure the list stays; only a refresh needs its header finished.
                if (isRefresh) {
                    refresh.finishRefresh(false);
                }
            }
        }, houseDetail.getHouseId(), 10, 1, memberType);
    }
}
