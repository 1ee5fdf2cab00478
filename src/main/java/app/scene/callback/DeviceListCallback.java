package app.scene.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.fragment.scene.DeviceListFg;

import app.base.http.Callback;

/**
 * Receives one page of home devices for DeviceListFg and appends its records to the fragment's
 * adapter.
 */
public class DeviceListCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
    public final DeviceListFg deviceListFragment;

    public DeviceListCallback(DeviceListFg deviceListFragment) {
        this.deviceListFragment = deviceListFragment;
    }

    @Override
    public void onSuccess(BaseDataBean<HomeDeviceBean> baseDataBeanBaseDataBean) {
        // The page index moves forward before the response code is checked, so any successful
        // delivery counts as a loaded page.
        DeviceListFg.nextPage(deviceListFragment);
        deviceListFragment.refresh.finishLoadMore(true);
        // A null data payload adds nothing, but the page index has still moved forward.
        if (baseDataBeanBaseDataBean.getData() != null) {
            DeviceListFg.getAdapter(deviceListFragment).addData(baseDataBeanBaseDataBean.getData().getRecords());
        }
    }

    @Override
    public void onError(Throwable e) {
        deviceListFragment.refresh.finishLoadMore(false);
    }

}
