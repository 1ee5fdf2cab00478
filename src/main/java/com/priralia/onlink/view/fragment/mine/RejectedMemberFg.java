/*
 * Shows the rejected members of one house as a paged list, with pull-to-refresh and load-more.
 * onCreate restores the house and its index from the arguments, initData builds the adapter and
 * sets up the refresh layout, and initView loads page 1 and wires the two gestures. A refresh
 * calls loadData, which always asks for page 1 with ten rows and replaces the list. Load-more
 * instead passes a RejectedMemberCallback built on this fragment together with the current page,
 * and that callback reaches the adapter and the page counter through the two static helpers at the
 * end.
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

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.ui.BaseFragment;
import mine.RejectedMemberCallback;
import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 成员列表
 */
public class RejectedMemberFg extends BaseFragment {
    // next page to request when loading more; page 1 comes from a refresh
    public int page = 2;
    @BindView(R.id.rejected_rcy)
    public RecyclerView rejected_rcy;
    @BindView(R.id.refresh_2_2_2_2)
    public SmartRefreshLayout refresh;
    /**
     * Created in initData; loadData's success handler writes into it, so initData must have run
     * before any response comes back.
     */
    public FooterLoadAdapter<OccupantBean.RecordsBean> adapter;
    public int houseIndex;
    public HomeDetailBean homeDetail;
    /**
     * Set as a side effect of createViewModel; loadData and both listeners call it without
     * checking, so it has to be assigned before initView.
     */
    public HouseViewModel viewModel;

    public RejectedMemberFg() {
    }

    /**
     * The system recreates the fragment through the no-argument constructor; onCreate then reads
     * homeDetail and houseIndex back from the arguments set here.
     */
    public RejectedMemberFg(HomeDetailBean homeDetailBean, int houseIndex) {
        this.homeDetail = homeDetailBean;
        this.houseIndex = houseIndex;
        Bundle args = new Bundle();
        args.putParcelable("homeDetail", homeDetailBean);
        args.putInt("houseIndex", houseIndex);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        homeDetail = requireArguments().getParcelable("homeDetail");
        houseIndex = requireArguments().getInt("houseIndex");
    }

    @Override
    public void initView() {
        // The first load goes through the non-refresh path, so it does not reset page, which
        // already starts at 2.
        loadData(false);
        refresh.setOnRefreshListener(refreshLayout -> loadData(true));
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Unlike loadData, this passes the current page and hands the response to the callback
            // object, which can read the adapter and page through getAdapter and
            // getAndIncrementPage.
            viewModel.getOccupants(new RejectedMemberCallback(this), homeDetail.getHouseId(), 10, page, houseIndex);
        });
    }

    @Override
    public ViewModel createViewModel() {
        // Returns the model and also keeps it in viewModel, which the loading code uses directly.
        return viewModel = ViewModelHelper.getViewModel(this, HouseViewModel.class);
    }

    @Override
    public void initData() {
        (adapter = new FooterLoadAdapter<OccupantBean.RecordsBean>(getContext(), R.layout.item_expired_member) {


            @Override
            public void bindItems(ItemViewHolder holder, int position, List<OccupantBean.RecordsBean> items) {
                OccupantBean.RecordsBean bean = items.get(position);
                ImageView img = holder.getView(R.id.img);
                TextView phone = holder.getView(R.id.phone_role_tv);
                TextView date = holder.getView(R.id.apply_cycle_tv);
                TextView status_tv = holder.getView(R.id.statusTv);
                // Every row gets the same rejected label, because this list only holds rejected
                // members.
                status_tv.setText(getString(R.string.rejected_member));
                ((com.bumptech.glide.RequestBuilder) Glide.with(RejectedMemberFg.this.context).load(bean.getAccountAvatar()).circleCrop()).into(img);
                // The role is shown in parentheses after the phone, so a number 555 with a role
                // formatted as Owner is shown as 555(Owner).
                String roles = "(" + StringUtils.formatRole(bean.getAccountRole()) + ")";
                phone.setText(bean.getAccountPhone() + roles);
                // The apply label is added directly after the expiry value, with no space between
                // them.
                date.setText(bean.getExpiredAt() + getString(R.string.apply));
                // A tapped row opens the member-review screen with the record and type Rejected,
                // which tells that screen which kind of member it is showing.
                holder.itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("recordsBean", bean);
                    bundle.putString("type", "Rejected");
                    ActivityNavigator.startWithBundle(RejectedMemberFg.this.context, ExamineMemberAc.class, bundle);
                });
            }
        }).setEmptyLayoutRes(R.layout.item_no_data);
        rejected_rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        rejected_rcy.setAdapter(adapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
    }

    /**
     * refresh1 is true only for pull-to-refresh; in either case the request asks for page 1, size
     * 10, for the house stored in homeDetail and houseIndex.
     */
    public final void loadData(boolean refresh1) {
        viewModel.getOccupants(new Callback<BaseDataBean<OccupantBean>>() {
            @Override
            public void onError(Throwable err) {
                // A failed first load (refresh1 false) does nothing, so the list stays as it was
                // and no message is shown.
                if (refresh1){ refresh.finishRefresh(false);}

            }

            @Override
            public void onSuccess(BaseDataBean<OccupantBean> bean) {
                // A successful refresh sets page back to 2 for the next load-more, clears the
                // no-more-data state and ends the spinner, even when the code checked below is not
                // 200.
                if (refresh1) {
                    page = 2;
                    refresh.resetNoMoreData();
                    refresh.finishRefresh(true);
                }
                if (bean.getCode() == 200) {
                    // setItems replaces the whole list, so rows added by earlier load-more calls
                    // are dropped after a refresh.
                    adapter.setItems(bean.getData().getRecords());
                }
            }
        }, homeDetail.getHouseId(), 10, 1, houseIndex);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rejected_member;
    }

    public static FooterLoadAdapter<OccupantBean.RecordsBean> getAdapter(RejectedMemberFg fg) {
        return fg.adapter;
    }

    /**
     * Post-increment returns the page to request and moves the counter on; with page 2 it returns
     * 2 and leaves page at 3.
     */
    public static int getAndIncrementPage(RejectedMemberFg fg) {
        return fg.page++;
    }
}
