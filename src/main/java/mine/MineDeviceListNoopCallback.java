/*
 * Takes a string reply for the device list fragment and ignores it: both callbacks are empty and
 * the constructor argument is dropped.
 */
package mine;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.fragment.mine.MineDeviceListFg;

import app.base.http.Callback;

/**
 * 我的设备列表
 */
public class MineDeviceListNoopCallback implements Callback<BaseDataBean<String>> {

    public MineDeviceListNoopCallback(MineDeviceListFg fragment) {}

    @Override
    public void onSuccess(BaseDataBean<String> result) {
    }

    @Override
    public void onError(Throwable t) {

    }
}
