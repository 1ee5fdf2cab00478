/*
 * Feeds paged device log records into the activity's list after a load-more request, and closes
 * the refresh layout's load-more state on every path, success or not. The page index rises only on
 * a 200 reply, so a failed attempt leaves the index where it was.
 */
package app.home.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceLogBean;
import com.priralia.onlink.view.activity.home.DetailRecordAc;

import app.base.http.Callback;

public class DetailRecordCallback implements Callback<BaseDataBean<DeviceLogBean>> {
    public final DetailRecordAc activity;

    public DetailRecordCallback(DetailRecordAc activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(BaseDataBean<DeviceLogBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            activity.record_refresh.finishLoadMore(true);
            DetailRecordAc.getAndIncrementPageIndex(activity);
            DetailRecordAc.getAdapter(activity).addAll(baseDataBean.getData().getRecords());
            // isLast switches off further load-more once the final page has arrived; its records
            // are still added just above.
            if (baseDataBean.getData().isLast()) {
                activity.record_refresh.setNoMoreData(true);
            }
        } else {
            activity.record_refresh.finishLoadMore(false);
        }
    }

    @Override
    public void onError(Throwable th) {
        activity.record_refresh.finishLoadMore(false);
    }
}
