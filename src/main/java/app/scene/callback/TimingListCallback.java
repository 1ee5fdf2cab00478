/*
 * Handles the reply to a load-more request for the timer list in TimingFg. When the response
 * carries a page, it advances the paging, ends the load-more as successful and hands the response
 * to handlePageResult. No data or an error ends it as failed.
 */
package app.scene.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.TimersPageBean;
import com.priralia.onlink.view.fragment.scene.TimingFg;

import app.base.http.Callback;

public class TimingListCallback implements Callback<BaseDataBean<TimersPageBean>> {
    public final TimingFg timingFragment;

    public TimingListCallback(TimingFg timingFragment) {
        this.timingFragment = timingFragment;
    }

    @Override
    public void onSuccess(BaseDataBean<TimersPageBean> pageBean) {
        // Paging moves forward only when the response carries a page.
        if (pageBean.getData() == null) {
            timingFragment.timer_refresh.finishLoadMore(false);
            return;
        }
        TimingFg.nextPage(timingFragment);
        timingFragment.timer_refresh.finishLoadMore(true);
        // The response code is not checked, so a page that arrives under a non-200 code is still
        // applied.
        TimingFg.handlePageResult(timingFragment, pageBean, true);
    }

    @Override
    public void onError(Throwable e) {
        // Nothing is advanced on error, so the same page is requested again next time.
        timingFragment.timer_refresh.finishLoadMore(false);
    }
}
