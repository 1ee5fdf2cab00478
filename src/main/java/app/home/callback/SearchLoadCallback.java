package app.home.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.home.SearchAc;

import app.base.http.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * On success with data, advances the page index and then renders the data; without data, only the
 * refresh indicator is stopped. On error, only the refresh indicator is stopped.
 */
public class SearchLoadCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
    public final SearchAc activity;
    public final RefreshLayout refreshLayout;

    public SearchLoadCallback(SearchAc activity, RefreshLayout refresh) {
        this.activity=activity;
        this.refreshLayout=refresh;
    }

    @Override
    public void onError(Throwable throwable) {
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onSuccess(BaseDataBean<HomeDeviceBean> homeDeviceBeanBaseDataBean) {
        if (homeDeviceBeanBaseDataBean == null || homeDeviceBeanBaseDataBean.getData() == null) {
            refreshLayout.finishLoadMore(false);
            return;
        }
        SearchAc.nextPageIndex(activity);
        refreshLayout.finishLoadMore(true);
        SearchAc.renderDeviceBean(activity,homeDeviceBeanBaseDataBean.getData(), true);
    }
}
