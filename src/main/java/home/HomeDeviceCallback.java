/*
 * Handles one page of the home device list during load-more. A reply with code 200 advances the
 * fragment's page, ends load-more as successful and passes the data to updateDeviceList with true;
 * any other code, or a failed request, ends it as failed.
 */
package home;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.fragment.home.HomePageHFg;

import app.base.http.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 首页设备回调
 */
public class HomeDeviceCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
    public final HomePageHFg fragment;
    public final RefreshLayout refreshHandler;

    public HomeDeviceCallback(HomePageHFg fragment, RefreshLayout refreshHandler) {
        this.fragment = fragment;
        this.refreshHandler = refreshHandler;
    }

    @Override
    public void onSuccess(BaseDataBean<HomeDeviceBean> bean) {
        // A non-200 reply leaves the page number and the list unchanged.
        if (bean.getCode() == 200) {
            HomePageHFg.nextPage(fragment);
            refreshHandler.finishLoadMore(true);
            HomePageHFg.updateDeviceList(fragment, bean.getData(), true);
        } else {
            refreshHandler.finishLoadMore(false);
        }
    }

    @Override
    public void onError(Throwable t) {
        refreshHandler.finishLoadMore(false);

    }
}
