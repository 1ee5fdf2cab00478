/*
 * Handles one page of the user's device list. When the reply has data, the page number goes up,
 * load-more ends as successful and the data goes to applyRecords with true. Null data or a request
 * error ends load-more as failed.
 */
package mine;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.fragment.mine.MineDeviceListFg;

import app.base.http.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 我的设备列表
 */
public class MineDeviceListCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
    public final MineDeviceListFg fragment;
    public final RefreshLayout refreshHandler;

    public MineDeviceListCallback(MineDeviceListFg fragment, RefreshLayout refreshHandler) {
        this.fragment = fragment;
        this.refreshHandler = refreshHandler;
    }

    @Override
    public void onSuccess(BaseDataBean<HomeDeviceBean> result) {
        // Only null data is checked, not the reply code, so any non-null payload is treated as a
        // page.
        if (result.getData() == null) {
            refreshHandler.finishLoadMore(false);
            return;
        }
        MineDeviceListFg.incrementPageNum(fragment);
        refreshHandler.finishLoadMore(true);
        MineDeviceListFg.applyRecords(fragment, result.getData(), true);
    }

    @Override
    public void onError(Throwable t) {

        refreshHandler.finishLoadMore(false);
    }
}
