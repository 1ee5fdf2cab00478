/*
 * Manages a home's members across four tabs, backed in order by ExamineMemberFg, PassMemberFg,
 * RejectedMemberFg and ExpiredMemberFg. initView pairs each fragment with a title by index, gives
 * the fragments to a TabPagerAdapter, and links the TabLayout to the ViewPager. The fragments get
 * the "intentType" extra when it is present, otherwise "homeDetailBean"; the first case also opens
 * on the second tab. The right title button opens AddMemberAc with homeDetail.
 */
package com.priralia.onlink.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.fragment.mine.ExamineMemberFg;
import com.priralia.onlink.view.fragment.mine.ExpiredMemberFg;
import com.priralia.onlink.view.fragment.mine.PassMemberFg;
import com.priralia.onlink.view.fragment.mine.RejectedMemberFg;
import com.priralia.onlink.widget.tablayout.TabLayout;

import app.base.recycler.TabPagerAdapter;
import app.base.ui.BaseFragment;
import app.base.util.ActivityNavigator;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的界面家庭人员管理
 */
public class HomeMemberAc extends BaseAc {


    public HouseViewModel viewModel;

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.title_right_tv)
    public TextView title_right_tv;
    @BindView(R.id.member_tab)
    public TabLayout member_tab;
    @BindView(R.id.member_vp)
    public ViewPager member_vp;

    public TabPagerAdapter pagerAdapter;
    public List<String> tabTitles = new ArrayList<>();
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * homeDetail is always the one sent to AddMemberAc. intentDetail, when non-null, takes its
     * place for the fragments.
     */
    public HomeDetailBean homeDetail;
    public HomeDetailBean intentDetail;

    @OnClick({R.id.back_tv, R.id.title_right_tv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.title_right_tv:
                Bundle bundle = new Bundle();
                bundle.putParcelable("homeDetailBean", homeDetail);
                // Started without a result, so this screen does nothing when AddMemberAc returns.
                ActivityNavigator.startWithBundle(context, AddMemberAc.class, bundle);
                break;
        }
    }

    @Override
    public void initView() {
        intentDetail = getIntent().getParcelableExtra("intentType");
        title_center_tv.setText(R.string.ui_menu_member_manage);
        title_right_tv.setText(R.string.ui_add_member);
        title_right_tv.setTextColor(getColor(R.color.white));
        title_right_tv.setVisibility(View.VISIBLE);
        homeDetail = getIntent().getParcelableExtra("homeDetailBean");
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Titles are added in the same order as the fragments below. The loop pairs them by index,
        // so both lists must keep the same length and order.
        tabTitles.add(getString(R.string.ui_title_approve));
        tabTitles.add(getString(R.string.ui_title_pass));
        tabTitles.add(getString(R.string.ui_title_reject));
        tabTitles.add(getString(R.string.ui_title_reapprove));
        if (intentDetail != null) {
            fragments.add(new ExamineMemberFg(intentDetail, 1));
            fragments.add(new PassMemberFg(intentDetail, 2));
            fragments.add(new RejectedMemberFg(intentDetail, 3));
            fragments.add(new ExpiredMemberFg(intentDetail, 4));
        } else {
            fragments.add(new ExamineMemberFg(homeDetail, 1));
            fragments.add(new PassMemberFg(homeDetail, 2));
            fragments.add(new RejectedMemberFg(homeDetail, 3));
            fragments.add(new ExpiredMemberFg(homeDetail, 4));
        }
        // The loop runs over tabTitles and indexes fragments with the same i, so fragments needs
        // at least as many entries; here both hold four.
        for (int i = 0; i < tabTitles.size(); i++) {
            fragments.get(i).setPageTitle(tabTitles.get(i));
            TabLayout.Tab tab = member_tab.newTab();
            tab.setText(tabTitles.get(i));
            member_tab.addTab(tab);
        }
        pagerAdapter.replaceTabs(fragments);
        member_vp.setAdapter(pagerAdapter);
        //带有intentType时默认显示第二页
        if (intentDetail != null) {
            // Index 1 is the second tab, backed by PassMemberFg.
            member_vp.setCurrentItem(1);
        } else {
            member_vp.setCurrentItem(0);
        }
        member_tab.setupWithViewPager(member_vp);
        // A limit equal to the tab count, four, keeps every member fragment alive while switching
        // tabs.
        member_vp.setOffscreenPageLimit(tabTitles.size());
    }

    @Override
    public ViewModel initViewModel() {
        return viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_member;
    }

    @Override
    public void initData() {

    }

}
