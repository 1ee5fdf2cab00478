/*
 * Adds one page of time axis log records during load-more. With code 200 it ends load-more, sets
 * no more data on the last page, advances the page number, and gives the same records to both the
 * list adapter and the item decoration. Other codes and errors end load-more as failed.
 */
package timeaxis;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.TimeAxisLogBean;
import com.priralia.onlink.view.activity.timeaxis.TimeAxisLogAc;

import app.base.http.Callback;

public class TimeAxisLogCallback implements Callback<BaseDataBean<TimeAxisLogBean>> {
    public final TimeAxisLogAc activity;

    public TimeAxisLogCallback(TimeAxisLogAc activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseDataBean<TimeAxisLogBean> bean) {
        if (bean.getCode() == 200) {
            activity.refresh.finishLoadMore(true);
            if (bean.getData().isLast()) {
                activity.refresh.setNoMoreData(true);
            }
            TimeAxisLogAc.nextPageNum(activity);
            // Records go to the adapter first and then to the item decoration, and both get the
            // same list from this page.
            TimeAxisLogAc.getRecordAdapter(activity).addAll(bean.getData().getRecords());
            TimeAxisLogAc.getItemDecoration(activity).addRecords(bean.getData().getRecords());
        } else {
            activity.refresh.finishLoadMore(false);
        }
    }

    @Override
    public void onError(Throwable t) {
        activity.refresh.finishLoadMore(false);
    }
}
