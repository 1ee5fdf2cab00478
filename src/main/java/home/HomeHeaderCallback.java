/*
 * Takes a header request's reply and ignores it: success and error both do nothing, and the
 * constructor does not keep the fragment.
 */
package home;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.fragment.home.HomePageHFg;

import app.base.http.Callback;

/**
 * 首页view回调
 */
public class HomeHeaderCallback implements Callback<BaseDataBean<String>> {
    
    public HomeHeaderCallback(HomePageHFg fragment) {}

    @Override
    public void onSuccess(BaseDataBean<String> bean) {
    }

    @Override
    public void onError(Throwable t) {
    }
}
