/*
 * Takes a status reply for the page fragment and discards it: success and error both do nothing,
 * and the fragment argument is not kept.
 */
package home;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.fragment.home.HomePageVFg;

import app.base.http.Callback;

/**
 * 首页view回调
 */
public class HomeStatusNoopCallback implements Callback<BaseDataBean<String>> {
    
    public HomeStatusNoopCallback(HomePageVFg fragment) {}

    @Override
    public void onSuccess(BaseDataBean<String> bean) {
    }

    @Override
    public void onError(Throwable t) {
    }
}
