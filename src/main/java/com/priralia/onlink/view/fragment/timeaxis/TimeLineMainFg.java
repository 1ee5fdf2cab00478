/*
 * Hosts a tab bar over a view pager whose pages are child fragments. initData builds the title and
 * fragment lists, gives each fragment its title, adds one tab per fragment, and then attaches the
 * pager adapter and links the tabs to the pager.
 */
package com.priralia.onlink.view.fragment.timeaxis;

import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.google.android.material.tabs.TabLayout;

import app.base.recycler.TabPagerAdapter;
import app.base.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TimeLineMainFg extends BaseFragment {
    @BindView(R.id.time_line_tab)
    public TabLayout time_line_tab;
    @BindView(R.id.time_line_vp)
    public ViewPager time_line_vp;


    public TabPagerAdapter pagerAdapter;
    public List<String> titles = new ArrayList<>();
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fg_time_line_main;
    }

    @Override
    public ViewModel createViewModel() {
        // This screen needs no view model.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        titles.add(getString(R.string.time_line));
        titles.add(getString(R.string.material));

        fragments.add(new TimeLinesFg());

        // The loop is bounded by the fragment count and pairs fragment i with title i, so only
        // titles that have a fragment are used.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setPageTitle(titles.get(i));
            time_line_tab.addTab(time_line_tab.newTab().setText(titles.get(i)));
        }

        pagerAdapter.setTabs(fragments);
        time_line_vp.setAdapter(pagerAdapter);
        time_line_vp.setCurrentItem(0);
        // Linking the tab bar to the pager keeps tab selection and page swipes in step.
        time_line_tab.setupWithViewPager(time_line_vp);
    }

}
