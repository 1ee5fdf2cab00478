/*
 * Lists a house's occupants of the given memberType in pages of 10. Each row shows the avatar, the
 * phone number with role and the application period, and opens ExamineMemberAc on tap. loadData
 * fetches page 1 and replaces the list, both on first show and on pull-to-refresh, while load-more
 * hands page pageIndex to an ExamineMemberCallback. pageIndex is state shared by these paths, and
 * the static getAdapter and nextPageIndex expose the adapter and the counter outside the instance.
 */
package com.priralia.onlink.view.fragment.mine;

import android.os.Bundle;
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
import app.base.util.DateUtils;
import app.base.util.StringUtils;
import app.base.ui.BaseFragment;
import mine.ExamineMemberCallback;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import java.util.List;

/**
 * 待审核成员
 */
public class ExamineMemberFg extends BaseFragment {

    @BindView(R.id.examine_rcy)
    public RecyclerView examine_rcy;
    @BindView(R.id.refresh_2)
    public SmartRefreshLayout refresh;

    public FooterLoadAdapter<OccupantBean.RecordsBean> adapter;

    public HouseViewModel viewModel;

    /**
     * Supplies the house id for every request.
     */
    public HomeDetailBean houseDetail;

    /**
     * Page 1 always comes from loadData, so the first load-more asks for page 2; a successful
     * refresh puts it back to 2.
     */
    public int pageIndex = 2;

    /**
     * Passed unchanged to every getOccupants call.
     */
    public int memberType;

    public ExamineMemberFg() {
    }

    /**
     * Also stores both values in the arguments, under the keys onCreate reads.
     */
    public ExamineMemberFg(HomeDetailBean houseDetail, int memberType) {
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
        return R.layout.fragment_examine_member;
    }

    @Override
    public void initView() {
        // The first load runs with isRefresh false, so it never touches the refresh header or
        // pageIndex.
        loadData(false);
        refresh.setOnRefreshListener(refreshLayout -> loadData(true));
        // The current pageIndex is passed as it is; this line does not advance it.
        refresh.setOnLoadMoreListener(refreshLayout -> viewModel.getOccupants(new ExamineMemberCallback(this), houseDetail.getHouseId(), 10, pageIndex, memberType));
    }

    @Override
    public ViewModel createViewModel() {
        viewModel = ViewModelHelper.getViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        adapter = new FooterLoadAdapter<OccupantBean.RecordsBean>(getContext(), R.layout.item_examine_member) {
            @Override
            public void bindItems(ItemViewHolder vh, int position, List<OccupantBean.RecordsBean> items) {
                OccupantBean.RecordsBean recordsBean = items.get(position);
                ImageView home_head_iv = vh.getView(R.id.home_head_iv);
                TextView phone_role_tv = vh.getView(R.id.phone_role_tv);
                TextView apply_cycle_tv = vh.getView(R.id.apply_cycle_tv);

                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(ExamineMemberFg.this.context).load(recordsBean.getAccountAvatar()).circleCrop()).into(home_head_iv);

                String memberRole = "(" + StringUtils.formatRole(recordsBean.getAccountRole()) + ")";
                phone_role_tv.setText(recordsBean.getAccountPhone() + memberRole);

                String applyTime = DateUtils.formatRange(recordsBean.getApplyValidtity(), recordsBean.getCreatedAt());
                // The range text is followed by the apply_expired string.
                apply_cycle_tv.setText(applyTime + ExamineMemberFg.this.getString(R.string.apply_expired));

                // The detail screen gets the whole record plus its id and house id under
                // "occupantsId" and "houseId".
                vh.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("recordsBean", recordsBean);
                    bundle.putString("occupantsId", recordsBean.getId());
                    bundle.putString("houseId", recordsBean.getHouseId());
                    ActivityNavigator.startWithBundle(ExamineMemberFg.this.context, ExamineMemberAc.class, bundle);
                });
            }
        };
        adapter.setEmptyLayoutRes(R.layout.item_no_data);
        examine_rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        examine_rcy.setAdapter(adapter);

        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        // Both gestures are enabled here; their handlers are set in initView.
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    public final void loadData(boolean isRefresh) {
        viewModel.getOccupants(new Callback<BaseDataBean<OccupantBean>>() {
            @Override
            public void onSuccess(BaseDataBean<OccupantBean> data) {
                // A successful refresh resets paging to 2, clears any no-more-data state, and ends
                // the header animation even when the code is not 200.
                if (isRefresh) {
                    pageIndex = 2;
                    refresh.resetNoMoreData();
                    refresh.finishRefresh(true);
                }
                // Only code 200 replaces the items; any other code leaves the current list shown.
                if (data.getCode() == 200) {
                    adapter.setItems(data.getData().getRecords());
                }
            }

            @Override
            public void onError(Throwable t) {
                // On failure the list is unchanged; only a refresh needs its header finished.
                if (isRefresh) {
                    refresh.finishRefresh(false);
                }
            }
        }, houseDetail.getHouseId(), 10, 1, memberType);
    }

    /**
     * Gives code that holds the fragment static access to its adapter.
     */
    public static FooterLoadAdapter<OccupantBean.RecordsBean> getAdapter(ExamineMemberFg fg) {
        return fg.adapter;
    }

    /**
     * Post-increment: returns the page to load and advances the counter, so with pageIndex 2 it
     * returns 2 and leaves 3.
     */
    public static int nextPageIndex(ExamineMemberFg fg) {
        return fg.pageIndex++;
    }
}
