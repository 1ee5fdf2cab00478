/*
 * Appends one page of device records to DeviceSortAc when a paged request returns code 200. It
 * advances the page index, adds the records to both the adapter and the activity's record list,
 * and ends the load-more state of the refresh control.
 */
package app.ui.mine.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.mine.DeviceSortAc;

import app.base.http.Callback;

public class DeviceSortCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
    public final DeviceSortAc activity;

    public DeviceSortCallback(DeviceSortAc activity) { this.activity = activity; }

    @Override
    public void onError(Throwable th) {
        activity.refresh.finishLoadMore(false);
    }

    @Override
    public void onSuccess(BaseDataBean<HomeDeviceBean> homeDeviceBeanBaseDataBean) {
        if (homeDeviceBeanBaseDataBean.getCode() == 200) {
            // On the last page the refresh control gets setNoMoreData(true), ending further paging.
            if (homeDeviceBeanBaseDataBean.getData().isLast()) {
                activity.refresh.setNoMoreData(true);
            }
            // Only a 200 reply moves the index, so an error or non-200 reply leaves it where it
            // was.
            DeviceSortAc.nextPageIndex(activity);
            DeviceSortAc.getAdapter(activity).addData(homeDeviceBeanBaseDataBean.getData().getRecords());
            // The same records are copied in order into the activity's own list, keeping it in
            // step with the adapter.
            for (int i = 0; i < homeDeviceBeanBaseDataBean.getData().getRecords().size(); i++) {
                DeviceSortAc.getRecords(activity).add(homeDeviceBeanBaseDataBean.getData().getRecords().get(i));
            }
        }
        // Runs for every non-exception reply: true for code 200 and false otherwise, so code 500
        // ends the load as failed.
        activity.refresh.finishLoadMore(homeDeviceBeanBaseDataBean.getCode() == 200);
    }
}
