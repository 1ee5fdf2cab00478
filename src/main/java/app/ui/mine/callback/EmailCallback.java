/*
 * Once a reply for PersonalCenterAc comes back with code 200, copies the text of the given email
 * input into email_tv. The label changes only after the server accepts the update.
 */
package app.ui.mine.callback;

import android.widget.EditText;

import com.priralia.onlink.bean.AccountInfoBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.mine.PersonalCenterAc;

import app.base.http.Callback;

public class EmailCallback implements Callback<BaseDataBean<AccountInfoBean>> {
    public final PersonalCenterAc activity;
    public final EditText emailInput;

    public EmailCallback(PersonalCenterAc activity, EditText emailInput) {
        this.activity = activity;
        this.emailInput = emailInput;
    }

    @Override
    public void onSuccess(BaseDataBean<AccountInfoBean> h) {
        if (h.getCode() == 200) {
            // The input is read when the reply arrives, so edits made while the request is pending
            // are what gets shown.
            activity.email_tv.setText(emailInput.getText().toString());
        }
    }

    @Override
    public void onError(Throwable th) { }
}
