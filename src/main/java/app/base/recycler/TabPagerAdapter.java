/*
 * Pages a list of BaseFragment tabs in a ViewPager through a state-saving fragment adapter:
 * getItem hands back the listed fragment itself, titles come from that fragment, and fragments
 * keeps the instance the pager created at each position until the pager destroys it. Because every
 * page reports POSITION_NONE, any notifyDataSetChanged rebuilds all pages, which is how clearTabs
 * and replaceTabs take effect on screen.
 */
package app.base.recycler;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.ui.BaseFragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    //缓存所有页卡
    public SparseArray<Fragment> fragments = new SparseArray<>();
    //存储所有Tab的数据
    public List<BaseFragment> tabs = new ArrayList<>();

    public TabPagerAdapter(FragmentManager mFragmentManager) {
        super(mFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list gets null.
        if (tabs != null && position < tabs.size()) {
            return tabs.get(position);
        }
        return null;
    }

    /**
     * 清除所有标签页
     */
    public void clearTabs() {
        tabs.clear();
        notifyDataSetChanged();
    }

    /**
     * 设定标签页
     */
    public void setTabs(List<BaseFragment> list) {
        // No notify here, so pages already shown stay until notifyDataSetChanged is called; unlike
        // replaceTabs, a null list throws from addAll.
        tabs.clear();
        tabs.addAll(list);
    }

    public void replaceTabs(List<BaseFragment> list) {
        if (list != null) {
            tabs.clear();
            tabs.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions get null from getItem and fall back to the base title.
        if (getItem(position) instanceof BaseFragment) {
            return ((BaseFragment) getItem(position)).getPageTitle();
        }
        return super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // 使 notifyDataSetChanged() 能刷新所有页面
        return POSITION_NONE;
    }
}
