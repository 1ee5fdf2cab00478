/*
 * Handles the reply to a device-list load-more request for DeviceListFg. When the response carries
 * data, it first passes the fragment to DeviceListFg.nextPage, then ends the load-more as
 * successful, then appends the page's records to the fragment's adapter. A missing page or an
 * error ends the load-more as failed.
 */
package app.scene.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.fragment.scene.DeviceListFg;

import app.base.http.Callback;

public class DeviceListCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
    public final DeviceListFg deviceListFragment;

    public DeviceListCallback(DeviceListFg deviceListFragment) {
        this.deviceListFragment = deviceListFragment;
    }

    @Override
    public void onSuccess(BaseDataBean<HomeDeviceBean> baseDataBeanBaseDataBean) {
        // A response without data is a failed load, and the page index stays.
        if (baseDataBeanBaseDataBean.getData() == null) {
            deviceListFragment.refresh.finishLoadMore(false);
            return;
        }
        // Page paging runs only on this branch, after the null check, so the index moves once per
        // page that actually arrived.
        DeviceListFg.nextPage(deviceListFragment);
        deviceListFragment.refresh.finishLoadMore(true);
        DeviceListFg.getAdapter(deviceListFragment).addData(baseDataBeanBaseDataBean.getData().getRecords());
    }

    /**
     * A network error leaves the adapter and the page index as they were.
     */
    @Override
    public void onError(Throwable e) {
        deviceListFragment.refresh.finishLoadMore(false);
    }

}
