/*
 * On a 200 reply, sets PersonalCenterAc's sex_tv to the label from
 * PersonalCenterAc.getGenderLabel. The text comes from the activity, not from the reply data, and
 * other codes or errors leave it unchanged.
 */
package app.ui.mine.callback;

import com.priralia.onlink.bean.AccountInfoBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.mine.PersonalCenterAc;

import app.base.http.Callback;

public class SexCallback implements Callback<BaseDataBean<AccountInfoBean>> {
    public final PersonalCenterAc activity;

    public SexCallback(PersonalCenterAc activity) { this.activity = activity; }

    @Override
    public void onSuccess(BaseDataBean<AccountInfoBean> h) {
        if (h.getCode() == 200) {
            activity.sex_tv.setText(PersonalCenterAc.getGenderLabel(activity));
        }
    }

    @Override
    public void onError(Throwable th) { }
}
