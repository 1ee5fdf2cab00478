/*
 * Handles the reply to a brand and model request. A 200 code calls showDownloadProgressDialog on
 * the held activity, and any other code does nothing.
 */
package app.home.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.home.ChooseBrandModelAc;

import app.base.http.Callback;

public class BrandModelCallback implements Callback<BaseDataBean<String>> {
    public final ChooseBrandModelAc activity;

    public BrandModelCallback(ChooseBrandModelAc activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseDataBean<String> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            activity.showDownloadProgressDialog();
        }
    }

    /**
     * Failures are dropped silently, so no dialog appears on error.
     */
    @Override
    public void onError(Throwable th) {
    }
}
