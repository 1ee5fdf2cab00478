package app.home.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.home.SearchAc;

import app.base.http.Callback;
import lib.refresh.api.RefreshHandler;

/**
 * On success, advances the page index and then renders the data without checking the code. On
 * error, only the refresh indicator is stopped.
 */
public class SearchLoadCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
    public final SearchAc activity;
    public final RefreshHandler refreshLayout;

    public SearchLoadCallback(SearchAc activity, RefreshHandler refresh) {
        this.activity=activity;
        this.refreshLayout=refresh;
    }

    @Override
    public void onError(Throwable throwable) {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(BaseDataBean<HomeDeviceBean> homeDeviceBeanBaseDataBean) {
        SearchAc.nextPageIndex(activity);
        refreshLayout.setRefreshing(true);
        SearchAc.renderDeviceBean(activity,homeDeviceBeanBaseDataBean.getData(), true);
    }
}
