/*
 * Receives a reply for the home device screen but ignores it, on success and on error alike. Only
 * the activity reference is kept.
 */
package app.home.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.home.HomeDeviceAc;

import app.base.http.Callback;

public class HomeDeviceCallback implements Callback<BaseDataBean<String>>{
    public final HomeDeviceAc activity;

    public HomeDeviceCallback(HomeDeviceAc activity) {
        this.activity=activity;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(BaseDataBean<String> stringBaseDataBean) {

    }
}
