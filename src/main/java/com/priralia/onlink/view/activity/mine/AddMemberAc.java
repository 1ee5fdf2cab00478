/*
 * Shows two invitation tabs, by phone and by QR code, for the house passed as "homeDetailBean".
 * initView builds both fragments from that house detail and gives each its page title. It adds a
 * matching tab for each and connects the tab layout to the pager, whose adapter gets the fragment
 * list. The only action on the screen is Back.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.fragment.mine.PhoneInvitationFg;
import com.priralia.onlink.view.fragment.mine.QrInvitationFg;
import com.priralia.onlink.widget.tablayout.TabLayout;

import app.base.recycler.TabPagerAdapter;
import app.base.ui.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加成员: invite by phone number or by QR code, one tab each, for the house in "homeDetailBean".
 */
public class AddMemberAc extends BaseAc {

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.member_tab)
    public TabLayout member_tab;
    @BindView(R.id.member_vp)
    public ViewPager member_vp;

    public HomeDetailBean homeDetail;
    public TabPagerAdapter pagerAdapter;
    /**
     * The fragments must stay in the same order as the titles in initView, because both lists are
     * walked by the same index.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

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
        return R.layout.activity_add_member;
    }

    @Override
    public void initView() {
        title_center_tv.setText(R.string.add_member);
        homeDetail = getIntent().getParcelableExtra("homeDetailBean");
        // Index 0 is the phone tab and index 1 the QR tab, matching the order in which the
        // fragments are added below.
        List<String> titles = Arrays.asList(getString(R.string.phone_invitation), getString(R.string.qr_invitation));
        fragments.add(new PhoneInvitationFg(homeDetail));
        fragments.add(new QrInvitationFg(homeDetail));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.size(); i++) {
            fragments.get(i).setPageTitle(titles.get(i));
            TabLayout.Tab tab = member_tab.newTab();
            tab.setText(titles.get(i));
            member_tab.addTab(tab);
        }
        member_tab.setupWithViewPager(member_vp);
        // Setting the limit to the page count keeps both pages in memory, so switching tabs does
        // not rebuild them.
        member_vp.setOffscreenPageLimit(fragments.size());
        pagerAdapter.replaceTabs(fragments);
        member_vp.setAdapter(pagerAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        // The screen makes no requests of its own, so no view model is created.
        return null;
    }
}
