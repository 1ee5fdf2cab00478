/*
 * Shows a paged list of one house's occupants of a given type, loaded through
 * HouseViewModel.getOccupants at 10 records per page. The first page is fetched when the view is
 * set up and again on every pull-to-refresh, and it replaces the adapter's items. Pulling up
 * fetches the page held in page and appends it. The page field is shared by both paths: a refresh
 * resets it to 2, and each successful load-more advances it. A true "occupantRefresh" event starts
 * a refresh, and tapping a row opens MemberDetailAc for that occupant.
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
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.OccupantBean;
import com.priralia.onlink.view.activity.mine.MemberDetailAc;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import java.util.List;

public class PassMemberFg extends BaseFragment {

    /**
     * Next page for load-more; it starts at 2 because loadMembers always requests page 1 itself.
     */
    public int page = 2;
    public int type;
    public HomeDetailBean homeDetail;
    public HouseViewModel viewModel;
    public FooterLoadAdapter<OccupantBean.RecordsBean> adapter;
    @BindView(R.id.pass_rcy)
    public RecyclerView pass_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;


    public PassMemberFg() {
    }

    /**
     * Also stores both values in the arguments so that onCreate can read them back. A fragment
     * made only with the no-argument constructor has no arguments, so requireArguments in onCreate
     * throws for it.
     */
    public PassMemberFg(HomeDetailBean homeDetail, int type) {
        this.homeDetail = homeDetail;
        this.type = type;
        Bundle args = new Bundle();
        args.putParcelable("homeDetail", homeDetail);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        homeDetail = requireArguments().getParcelable("homeDetail");
        type = requireArguments().getInt("type");
    }

    @Override
    public void initView() {
        // 加载住户列表成员
        loadMembers(false);

        refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) // 下拉刷新
            {
                loadMembers(true);
            }
        });
        refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                viewModel.getOccupants(new Callback<BaseDataBean<OccupantBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<OccupantBean> bean) {
                        // Marks the footer as finished successfully even for a non-200 code; in
                        // that case page is not advanced, so the next pull asks for the same page
                        // again.
                        refresh.finishLoadMore(true);
                        if (bean.getCode() == 200) {
                            page++;
                            adapter.addAll(bean.getData().getRecords());
                            // Once the server flags the last page, load-more stays blocked until a
                            // refresh calls resetNoMoreData.
                            if (bean.getData().isLast()) {
                                refresh.setNoMoreData(true); // 列表没有更多的数据时关闭上拉加载
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        refresh.finishLoadMore(false);
                    }
                }, homeDetail.getHouseId(), 10, page, type);
            }
        });
        LiveEventBus
                .get("occupantRefresh", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            // autoRefresh triggers the refresh listener above, which then calls
                            // loadMembers(true).
                            refresh.autoRefresh(); // 收到刷新通知后自动刷新
                        }
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_mc_mine;
    }

    @Override
    public ViewModel createViewModel() {
        viewModel = ViewModelHelper.getViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {

        (adapter = new FooterLoadAdapter<OccupantBean.RecordsBean>(getContext(), R.layout.item_house_members) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, final List<OccupantBean.RecordsBean> items) {
                final OccupantBean.RecordsBean recordsBean = items.get(position);
                ImageView head = holder.getView(R.id.member_header);
                TextView phoneNumber = holder.getView(R.id.item_phone);
                TextView created = holder.getView(R.id.item_created);
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(PassMemberFg.this.context).load(recordsBean.getAccountAvatar()).circleCrop()).into(head);
                // For example, phone "5550100" with a formatted role "X" is shown as "5550100(X)".
                String role = "(" + StringUtils.formatRole(recordsBean.getAccountRole()) + ")";
                phoneNumber.setText(recordsBean.getAccountPhone() + role);
                // Owners show the date they were added; every other role shows the date its access
                // expires.
                if (recordsBean.getAccountRole().equals("Owner")) {
                    created.setText(recordsBean.getCreatedAt() + PassMemberFg.this.getString(R.string.add_the));
                } else {
                    created.setText(recordsBean.getExpiredAt() + PassMemberFg.this.getString(R.string.expire));
                }
                // 设置点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Sends the house details together with the occupant id and house id that
                        // the detail screen reads.
                        bundle.putParcelable("homeDetailBean", homeDetail);
                        bundle.putString("occupantsId", recordsBean.getId());
                        bundle.putString("houseId", recordsBean.getHouseId());
                        ActivityNavigator.startWithBundle(PassMemberFg.this.context, MemberDetailAc.class, bundle);
                    }
                });
            }
        }).setLoadMoreLayout(R.layout.item_load_more);

        pass_rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        pass_rcy.setAdapter(adapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        // Load-more is switched on here and is later switched off only by the no-more-data flag at
        // the last page.
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);

    }

    /**
     * Always requests page 1 with 10 records. When isFresh is true, it also resets paging and
     * closes the refresh header. When it is false, as on the first load, the refresh layout is not
     * touched. A non-200 code leaves the current items in place.
     */
    public final void loadMembers(final boolean isFresh) {
        viewModel.getOccupants(new Callback<BaseDataBean<OccupantBean>>() {
            @Override
            public void onSuccess(BaseDataBean<OccupantBean> bean) {

                if (isFresh) {
                    // 重置翻页
                    page = 2;

                    // Clears the no-more-data state left by an earlier last page so that pulling
                    // up loads again.
                    refresh.resetNoMoreData();

                    refresh.finishRefresh(true);
                }

                if (bean.getCode() == 200) {

                    // Replaces the items instead of appending them, so any pages loaded earlier
                    // are dropped.
                    adapter.setItems(bean.getData().getRecords());
                }
            }

            @Override
            public void onError(Throwable error) {
                // 刷新失败
                if (isFresh) {
                    refresh.finishRefresh(false);
                }
            }
        }, homeDetail.getHouseId(), 10, 1, type);
    }

}
