/*
 * Handles one load-more page of home devices for the add-device list. The refresh layout's
 * load-more state is closed as success or failure on every path, and only a 200 reply adds the
 * page's records to deviceAdapter.
 */
package app.home.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.home.AddDeviceListAc;

import app.base.http.Callback;

public class DeviceListCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
    public final AddDeviceListAc activity;

    public DeviceListCallback(AddDeviceListAc activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable th) {
        activity.refresh.finishLoadMore(false);
    }

    @Override
    public void onSuccess(BaseDataBean<HomeDeviceBean> baseDataBean) {
        // The page index advances only when the code is 200.
        boolean ok = baseDataBean.getCode() == 200;
        activity.refresh.finishLoadMore(ok);
        if (ok) {
            AddDeviceListAc.nextPageIndex(activity);
            // On the last page, further load-more is switched off before that page's records are
            // added.
            if (baseDataBean.getData().isLast()) {
                activity.refresh.setNoMoreData(true);
            }
            activity.deviceAdapter.addAll(baseDataBean.getData().getRecords());
        }
    }
}
