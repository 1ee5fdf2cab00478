/*
 * Builds a three-page ViewPager with a matching tab strip and picks the starting page from the
 * push detail. The "one key read" button posts true on the LiveEventBus key of whichever page is
 * showing. The fragments list, the titles and readFlags all follow tab order, so index i in each
 * must describe the same page: announcements at 0, alarms at 1 and the inbox at 2.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.PushDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.fragment.mine.NewsAnnounceFg;
import com.priralia.onlink.view.fragment.mine.NewsGiveAlarmFg;
import com.priralia.onlink.view.fragment.mine.NewsNoticeFg;
import com.priralia.onlink.widget.tablayout.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.recycler.TabPagerAdapter;
import app.base.ui.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息中心: announcements, alarms and inbox messages in three tabs. A push detail under
 * "intentType" (from MainAc or JpushJumpAc) opens the tab of its type.
 */
public class NewsCenterAc extends BaseAc {

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.news_tab)
    public TabLayout news_tab;
    @BindView(R.id.news_vp)
    public ViewPager news_vp;

    public TabPagerAdapter pagerAdapter;
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Null when the activity is opened without the extra; every read below checks for that first.
     */
    public PushDetailBean pushDetail;

    /**
     * One read flag per tab, in tab order; each page marks all its loaded items read when its flag
     * is posted.
     */
    public List<String> readFlags = Arrays.asList("readNewsFlag", "readAlarmsFlag", "readMessageFlag");

    @OnClick({R.id.back_iv, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv://一键已读
                // The current page index selects the key, so on the alarm page (index 1) this
                // posts true under "readAlarmsFlag"; a page beyond index 2 would overflow the
                // three-entry list.
                LiveEventBus.get(readFlags.get(news_vp.getCurrentItem())).post(true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_center;
    }

    @Override
    public void initView() {
        title_center_tv.setText(R.string.message_center);
        right_tv.setText(R.string.one_key_read);
        right_tv.setVisibility(View.VISIBLE);
        pushDetail = getIntent().getParcelableExtra("intentType");

        NewsGiveAlarmFg alarmFg = new NewsGiveAlarmFg();
        // Alarms are listed for the house the push came from, else for the current house.
        if (pushDetail != null && pushDetail.getData() != null && pushDetail.getData().getHouseId() != null) {
            alarmFg.showHouseId = pushDetail.getData().getHouseId();
        } else {
            // houseId is not declared here and is read from the base activity.
            alarmFg.showHouseId = houseId;
        }
        fragments.add(new NewsAnnounceFg());
        fragments.add(alarmFg);
        fragments.add(new NewsNoticeFg());
        List<String> titles = Arrays.asList(getString(R.string.announce), getString(R.string.give_an_alarm), getString(R.string.notice));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Each fragment gets its page title and a tab with the same text is added; titles and
        // fragments both hold three entries, and fragments.get(i) depends on that.
        for (int i = 0; i < titles.size(); i++) {
            fragments.get(i).setPageTitle(titles.get(i));
            TabLayout.Tab tab = news_tab.newTab();
            tab.setText(titles.get(i));
            news_tab.addTab(tab);
        }
        news_tab.setupWithViewPager(news_vp);
        // A limit equal to the page count keeps all three pages alive off screen, so switching
        // tabs does not destroy and recreate them.
        news_vp.setOffscreenPageLimit(fragments.size());
        pagerAdapter.replaceTabs(fragments);
        // The adapter receives its fragments before it is set on the pager, so the setCurrentItem
        // calls below have pages to move to.
        news_vp.setAdapter(pagerAdapter);

        // 告警信息 opens the alarm tab, 场景通知 the inbox tab.
        if (pushDetail != null && "alarm".equals(pushDetail.getSmsType())) {
            // Index 1 is the alarm fragment added second above; any other or missing type leaves
            // the pager on page 0, the announcements.
            news_vp.setCurrentItem(1);
        } else if (pushDetail != null && "sceneMessage".equals(pushDetail.getSmsType())) {
            news_vp.setCurrentItem(2);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }
}
