/*
 * Appends one page of alarm log records during load-more. A reply with code 200 ends load-more as
 * successful, advances the page, adds the records and marks no more data after the last page.
 * Other codes and request errors end it as failed.
 */
package mine;

import com.priralia.onlink.bean.AlarmsLogPageBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.fragment.mine.NewsGiveAlarmFg;

import app.base.http.Callback;

/**
 * 消息中心页面💬💬💬告警回调
 */
public class NewsGiveAlarmCallback implements Callback<BaseDataBean<AlarmsLogPageBean>> {
    public final NewsGiveAlarmFg fragment;

    public NewsGiveAlarmCallback(NewsGiveAlarmFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseDataBean<AlarmsLogPageBean> result) {
        if (result.getCode() == 200) {
            fragment.refresh.finishLoadMore(true);
            NewsGiveAlarmFg.getAndIncrementPage(fragment);
            NewsGiveAlarmFg.getAdapter(fragment).addAll(result.getData().getRecords());
            // Once the last page is reached, setNoMoreData stops further load-more requests from
            // the footer.
            if (result.getData().isLast()) {
                fragment.refresh.setNoMoreData(true);
            }
        }else{
            fragment.refresh.finishLoadMore(false);
        }
    }

    @Override
    public void onError(Throwable t) {
        fragment.refresh.finishLoadMore(false);
    }
}
