/*
 * Device management screen that shows one MineDeviceListFg per device category in a ViewPager
 * driven by a tab strip. initView builds four tabs and four fragments in matching order from a
 * list of titles, passing each fragment the house from the intent and a category number. The
 * fault-log button opens TimeAxisLogAc. Activity results are forwarded to every attached fragment.
 */
package com.priralia.onlink.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.timeaxis.TimeAxisLogAc;
import com.priralia.onlink.view.fragment.mine.MineDeviceListFg;
import com.priralia.onlink.widget.tablayout.TabLayout;

import app.base.recycler.TabPagerAdapter;
import app.base.ui.BaseFragment;
import app.base.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceManageAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView title_center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.device_tabLayout)
    public TabLayout device_tabLayout;
    @BindView(R.id.device_vp)
    public ViewPager device_vp;

    public HomeDetailBean homeDetail;


    /**
     * Holds the pages in tab order; it is filled in initView and handed to the adapter.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manage;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back_iv, R.id.right_tv})
    public void OnClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv://故障记录
                ActivityNavigator.start(context,TimeAxisLogAc.class);
                break;
        }
    }

    @Override
    public void initView() {
        title_center_tv.setText(getString(R.string.device_manage));
        right_tv.setText(getString(R.string.fault_log));
        right_tv.setVisibility(View.VISIBLE);
        // Tab order is lighting, curtain, scene, electrics; the loop below relies on this order.
        List<String> titles = Arrays.asList(getString(R.string.lighting), getString(R.string.curtain),getString(R.string.scene), getString(R.string.electris));
        homeDetail = getIntent().getParcelableExtra("homeDetailBean");
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = device_tabLayout.newTab();
            tab.setText(titles.get(i));
            device_tabLayout.addTab(tab);
            // The fragment's category number is the tab index plus one, so lighting gets 1 and
            // electrics gets 4.
            fragments.add(new MineDeviceListFg(homeDetail,i + 1));
            fragments.get(i).setPageTitle(titles.get(i));
        }
        device_tabLayout.setupWithViewPager(device_vp);
        // The offscreen limit equals the page count, so the ViewPager keeps all four fragments
        // alive instead of recreating them when the user swipes.
        device_vp.setOffscreenPageLimit(fragments.size());
        // The fragment list is passed to the adapter before it is set on the ViewPager.
        pagerAdapter.replaceTabs(fragments);
        device_vp.setAdapter(pagerAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getSupportFragmentManager().getFragments();
        // Every fragment the manager holds receives the activity result, whatever its request
        // code.
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
