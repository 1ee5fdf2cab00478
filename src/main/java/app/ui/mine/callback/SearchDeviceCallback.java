package app.ui.mine.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.mine.SearchDeviceAc;

import app.base.http.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Appends search results; unlike the other callbacks, it does not check the response code.
 */
public class SearchDeviceCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
    public final SearchDeviceAc activity;
    public final RefreshLayout refreshHandler;

    public SearchDeviceCallback(SearchDeviceAc activity, RefreshLayout refreshHandler) {
        this.activity = activity;
        this.refreshHandler = refreshHandler;
    }

    @Override
    public void onError(Throwable th) {
        refreshHandler.finishLoadMore(false);
    }

    @Override
    public void onSuccess(BaseDataBean<HomeDeviceBean> homeDeviceBeanBaseDataBean) {
        // A response without data is reported as a failed load and the page does not advance.
        if (homeDeviceBeanBaseDataBean == null || homeDeviceBeanBaseDataBean.getData() == null) {
            refreshHandler.finishLoadMore(false);
            return;
        }
        SearchDeviceAc.nextPage(activity);
        refreshHandler.finishLoadMore(true);
        // The true flag is passed to updateDevices as given.
        SearchDeviceAc.updateDevices(activity, homeDeviceBeanBaseDataBean.getData(), true);
    }
}
