/*
 * After a 200 reply, stores the infrared code value given at construction in the activity and then
 * calls showCountdownDialog. Other codes and errors do nothing.
 */
package app.home.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.home.TvLearnAc;

import app.base.http.Callback;

public class TvLearnCallback implements Callback<BaseDataBean<String>> {
    public final TvLearnAc activity;
    public final String value;

    /**
     * val is kept as value and used only once the server answers with 200.
     */
    public TvLearnCallback(TvLearnAc activity, String val) {
        this.activity = activity;
        this.value = val;
    }


    @Override
    public void onSuccess(BaseDataBean<String> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            TvLearnAc.setInfraredCode(activity, value);
            activity.showCountdownDialog();
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
