/*
 * Handles the reply to a load-more request for the timeline in TimeLinesFg. On a 200 code, it ends
 * the load-more as successful and slides the day window forward by seven days. It then passes the
 * returned details to applyDetails. Any other code or an error ends the load-more as failed and
 * leaves the window unchanged.
 */
package app.ui.timeaxis.callbacks;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.TimeLinesDetailBean;
import com.priralia.onlink.view.fragment.timeaxis.TimeLinesFg;

import app.base.http.Callback;

import java.util.List;

public class TimeLinesCallback implements Callback<BaseDataBean<List<TimeLinesDetailBean>>> {
    public final TimeLinesFg timeLinesFragment;

    public TimeLinesCallback(TimeLinesFg fragment) {
        this.timeLinesFragment = fragment;
    }

    @Override
    public void onSuccess(BaseDataBean<List<TimeLinesDetailBean>> listBaseDataBean) {
        if (listBaseDataBean.getCode() == 200) {
            timeLinesFragment.refresh.finishLoadMore(true);
            // The old day count becomes the new start and the count grows by 7. For example, with
            // a count of 14, the start becomes 14 and the count becomes 21.
            int start = TimeLinesFg.getDayCount(timeLinesFragment);
            TimeLinesFg.setStartDay(timeLinesFragment, start);
            TimeLinesFg.setDayCount(timeLinesFragment, TimeLinesFg.getDayCount(timeLinesFragment) + 7);
            // The data list goes to applyDetails without a null check; the true flag is passed
            // through unchanged.
            TimeLinesFg.applyDetails(timeLinesFragment, listBaseDataBean.getData(), true);
        } else {
            timeLinesFragment.refresh.finishLoadMore(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        timeLinesFragment.refresh.finishLoadMore(false);
    }
}
