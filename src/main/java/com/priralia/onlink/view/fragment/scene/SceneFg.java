package com.priralia.onlink.view.fragment.scene;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.scene.AddAutoAc;
import com.priralia.onlink.view.activity.scene.AddExecuteAc;
import com.priralia.onlink.view.activity.scene.AddTimerAc;
import com.priralia.onlink.view.activity.scene.SceneSortAc;
import com.priralia.onlink.view.activity.scene.SmartSortAc;
import com.priralia.onlink.view.activity.scene.TimerSortAc;
import com.priralia.onlink.widget.tablayout.TabLayout;

import app.base.recycler.TabPagerAdapter;
import app.base.ui.BaseFragment;
import app.base.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Scene tab of MainAc: scenes, automations and timers as three pages. The add and sort buttons act
 * on the page that is shown.
 */
public class SceneFg extends BaseFragment {

    @BindView(R.id.scene_tab)
    public TabLayout scene_tab;
    @BindView(R.id.scene_vp)
    public ViewPager scene_vp;

    public TabPagerAdapter pagerAdapter;
    public List<BaseFragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene;
    }

    @Override
    public ViewModel createViewModel() {
        // This fragment has no view model of its own.
        return null;
    }

    @Override
    public void initData() {
        // The root view outlives a recreated view, so the pages are set up only once.
        if (pagerAdapter != null) {
            return;
        }
        // Page order: 0 scenes, 1 automations, 2 timers; OnClick relies on it.
        tabTitles.add(getString(R.string.scene));
        tabTitles.add(getString(R.string.smart));
        tabTitles.add(getString(R.string.timer));
        fragments.add(new SceneMainFg());
        fragments.add(new SceneAutoFg());
        fragments.add(new TimingFg());
        for (int i = 0; i < tabTitles.size(); i++) {
            // Titles go on the pages before the adapter receives them, so each page carries its
            // tab label.
            fragments.get(i).setPageTitle(tabTitles.get(i));
        }
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        scene_vp.setAdapter(pagerAdapter);
        // The tab strip is tied to the pager before the pages are added.
        scene_tab.setupWithViewPager(scene_vp);
        // Keeps all three pages alive so switching tabs does not rebuild them.
        scene_vp.setOffscreenPageLimit(tabTitles.size());
        pagerAdapter.replaceTabs(fragments);
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.add_iv, R.id.sort_iv})
    public void OnClick(View view) {
        // Any page index other than 0 or 1 is treated as the timer page.
        int page = scene_vp.getCurrentItem();
        switch (view.getId()) {
            case R.id.add_iv:
                if (page == 0) {
                    ActivityNavigator.start(context, AddExecuteAc.class);
                } else if (page == 1) {
                    ActivityNavigator.start(context, AddAutoAc.class);
                } else {
                    ActivityNavigator.start(context, AddTimerAc.class);
                }
                break;
            case R.id.sort_iv:
                if (page == 0) {
                    // The sort screen lists the scenes of the place the scene page is filtered to.
                    SceneMainFg sceneMainFg = (SceneMainFg) fragments.get(0);
                    Bundle bundle = new Bundle();
                    // floorId and roomId may be null; the sort screen then receives null for that
                    // key.
                    bundle.putString("floorId", sceneMainFg.floorId);
                    bundle.putString("roomId", sceneMainFg.roomId);
                    ActivityNavigator.startWithBundle(context, SceneSortAc.class, bundle);
                } else if (page == 1) {
                    ActivityNavigator.start(context, SmartSortAc.class);
                } else {
                    ActivityNavigator.start(context, TimerSortAc.class);
                }
                break;
        }
    }
}
