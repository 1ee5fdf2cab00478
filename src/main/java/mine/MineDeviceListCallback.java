package mine;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.fragment.mine.MineDeviceListFg;

import app.base.http.Callback;
import e.j.a.a.a.i_2;

/**
 * 我的设备列表
 */
public class MineDeviceListCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
    public final MineDeviceListFg fragment;
    public final i_2 refreshHandler;

    public MineDeviceListCallback(MineDeviceListFg fragment, i_2 refreshHandler) {
        this.fragment = fragment;
        this.refreshHandler = refreshHandler;
    }

    @Override
    public void onSuccess(BaseDataBean<HomeDeviceBean> result) {
        MineDeviceListFg.incrementPageNum(fragment);
        refreshHandler.a(true);
        MineDeviceListFg.applyRecords(fragment, result.getData(), true);
    }

    @Override
    public void onError(Throwable t) {

        refreshHandler.a(false);
    }
}
