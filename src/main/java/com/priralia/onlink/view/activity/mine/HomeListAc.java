/*
 * Shows the user's families in two lists and hands the tapped one back to the caller. Families
 * whose account role is Owner or Admin go in the managed list, and all others go in the joined
 * list. initView reads the current home from the "homeDetailBean" extra and builds both adapters.
 * initData then calls loadFamilyList, which fetches through SmartHomeViewModel and splits the rows
 * between the adapters. Tapping a row finishes with result code 100. The right title button opens
 * AddHomeAc for a result, and a code-100 reply with isRefresh set reloads the list.
 */
package com.priralia.onlink.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.HomeFamilyListBean;
import com.priralia.onlink.view.activity.base.BaseAc;

import com.bumptech.glide.Glide;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.List;

/**
 * 我的界面家庭列表界面
 */
public class HomeListAc extends BaseAc {


    @BindView(R.id.manage_rcy)
    public RecyclerView manage_rcy;
    @BindView(R.id.join_rcy)
    public RecyclerView join_rcy;
    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.title_right_tv)
    public TextView title_right_tv;
    @BindView(R.id.manage_ll)
    public LinearLayout manage_ll;
    @BindView(R.id.join_ll)
    public LinearLayout join_ll;

    public SmartHomeViewModel viewModel;
    public FooterLoadAdapter<HomeFamilyListBean> manageAdapter;
    public FooterLoadAdapter<HomeFamilyListBean> joinAdapter;
    /**
     * Copied from homeDetail in initView. Both adapters compare it with each row's getId(), the
     * same value sent back as occupantId, to choose the selected or deselected icon.
     */
    public String homeId;
    public HomeDetailBean homeDetail;

    /**
     * Handles the back and new-home buttons; the view binding sends clicks from both views here.
     */
    @OnClick({R.id.back_tv, R.id.title_right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.title_right_tv:
                Bundle bundle = new Bundle();
                bundle.putParcelable("homeDetailBean", homeDetail);
                // Started for a result so that onActivityResult can reload the list when AddHomeAc
                // replies with code 100 and isRefresh true.
                ActivityNavigator.startForResult(this, AddHomeAc.class, bundle);
                break;
        }
    }

    @Override
    public void initView() {
        title_center_tv.setText("家庭列表");
        title_right_tv.setText("新建家庭");
        title_right_tv.setVisibility(View.VISIBLE);
        // The caller must supply this extra, because its id is read straight away.
        homeDetail = getIntent().getParcelableExtra("homeDetailBean");
        homeId = homeDetail.getId();

        // Each managed row shows the house name, the occupant count and a selection icon. The
        // click listener captures this row's item, so tapping returns exactly that family.
        manageAdapter = new FooterLoadAdapter<HomeFamilyListBean>(this, R.layout.item_family_list) {
            @Override
            public void bindItems(ItemViewHolder itemHolder, int position, List<HomeFamilyListBean> items) {
                HomeFamilyListBean item = items.get(position);
                TextView title_tv = itemHolder.getView(R.id.title_tv);
                TextView num_tv = itemHolder.getView(R.id.num_tv);
                ImageView icon_iv = itemHolder.getView(R.id.icon_iv);
                // Only the row whose id equals homeId gets list_selected. With homeId "h1", a row
                // with id "h1" is marked and a row with id "h2" is not.
                if (item.getId().equals(homeId)) {
                    Glide.with(HomeListAc.this.context).load(R.mipmap.list_selected).into(icon_iv);
                } else {
                    Glide.with(HomeListAc.this.context).load(R.mipmap.list_deselected).into(icon_iv);
                }
                title_tv.setText(item.getHouse().getName());
                // Wraps the count in brackets with the people label, so an occupant total of 3
                // shows "(3" followed by the label and ")".
                num_tv.setText("(" + item.getHouse().getOccupantTotal() + getString(R.string.ui_title_people) + ")");
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("occupantId", item.getId());
                        intent.putExtra("houseId", item.getHouse().getId());
                        // Result code 100 with occupantId and houseId is this screen's reply; the
                        // caller decides what to do with the two ids.
                        setResult(100, intent);
                        finish();
                    }
                });
            }
        };
        manage_rcy.setLayoutManager(new LinearLayoutManager(this));
        manage_rcy.setAdapter(manageAdapter);
        // Uses the same row layout, icon rule and click reply as the managed adapter; only the
        // list it fills differs.
        joinAdapter = new FooterLoadAdapter<HomeFamilyListBean>(this, R.layout.item_family_list) {
            @Override
            public void bindItems(ItemViewHolder itemHolder, int position, List<HomeFamilyListBean> items) {
                HomeFamilyListBean item = items.get(position);

                TextView title_tv = itemHolder.getView(R.id.title_tv);
                TextView num_tv = itemHolder.getView(R.id.num_tv);
                ImageView icon_iv = itemHolder.getView(R.id.icon_iv);
                if (item.getId().equals(homeId)) {
                    Glide.with(HomeListAc.this.context).load(R.mipmap.list_selected).into(icon_iv);
                } else {
                    Glide.with(HomeListAc.this.context).load(R.mipmap.list_deselected).into(icon_iv);
                }
                title_tv.setText(item.getHouse().getName());
                num_tv.setText("(" + item.getHouse().getOccupantTotal() + getString(R.string.ui_title_people) + ")");
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("occupantId", item.getId());
                        intent.putExtra("houseId", item.getHouse().getId());
                        setResult(100, intent);
                        finish();
                    }
                });
            }
        };
        join_rcy.setLayoutManager(new LinearLayoutManager(this));
        join_rcy.setAdapter(joinAdapter);
    }

    @Override
    public void initData() {
        // Fills both lists once on start; later reloads come only from onActivityResult.
        loadFamilyList();
    }

    @Override
    public ViewModel initViewModel() {
        // Keeps the view model in a field because loadFamilyList calls it.
        return viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_list;
    }


    public final void loadFamilyList() {
        viewModel.loadFamilyList(new Callback<BaseDataBean<List<HomeFamilyListBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<HomeFamilyListBean>> families) {
                // Only a response code of 200 touches the lists; any other code leaves the rows
                // already shown.
                if (families.getCode() == 200) {
                    // Both adapters are emptied first so that a reload after onActivityResult does
                    // not add duplicate rows.
                    manageAdapter.clearItems();
                    joinAdapter.clearItems();
                    for (int i = 0; i < families.getData().size(); i++) {
                        // Owner and Admin go to the managed list, and every other role goes to the
                        // joined list. For example, roles Owner, Member and Admin give two managed
                        // rows and one joined row.
                        if (families.getData().get(i).getAccountRole().equals("Owner") ||
                                families.getData().get(i).getAccountRole().equals("Admin")) {
                            manageAdapter.addItem(families.getData().get(i));
                        } else {
                            joinAdapter.addItem(families.getData().get(i));
                        }
                    }
                    // A section is made visible only when its list received at least one row.
                    if (manageAdapter.getItems().size() > 0) {
                        manage_ll.setVisibility(View.VISIBLE);
                    }
                    if (joinAdapter.getItems().size() > 0) {
                        join_ll.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }, true);
    }

    /**
     * 返回结果要求刷新时重新加载家庭列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 100 is considered. isRefresh defaults to false, so a reply without that
        // extra leaves the list unchanged.
        if (resultCode == 100) {
            boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
            if (isRefresh) {
                //刷新家庭列表
                loadFamilyList();
            }
        }
    }
}
