package home;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.fragment.home.HomePageHFg;

import app.base.http.Callback;
import e.j.a.a.a.i_2;

/**
 * 首页设备回调
 */
public class HomeDeviceCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
    public final HomePageHFg fragment;
    public final i_2 refreshHandler;

    public HomeDeviceCallback(HomePageHFg fragment, i_2 refreshHandler) {
        this.fragment = fragment;
        this.refreshHandler = refreshHandler;
    }

    @Override
    public void onSuccess(BaseDataBean<HomeDeviceBean> bean) {
        if (bean.getCode() == 200) {
            HomePageHFg.nextPage(fragment);
            refreshHandler.a(true);
            // The true flag is passed through to updateDeviceList with the page data.
            HomePageHFg.updateDeviceList(fragment, bean.getData(), true);
        } else {
            refreshHandler.a(false);
        }
    }

    @Override
    public void onError(Throwable t) {
        refreshHandler.a(false);

    }
}
