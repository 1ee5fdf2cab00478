/*
 * Handles the login reply. On code 200 it shows a success toast, stores the access token in the
 * user session, finishes every tracked activity and starts the main screen. Errors and other codes
 * do nothing here, so the login screen stays as it is.
 */
package app.ui.callback;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginBean;
import com.priralia.onlink.view.activity.LoginOrRegisterAc;
import com.priralia.onlink.view.activity.MainAc;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.ActivityTracker;
import app.base.util.CustomToast;
import app.base.util.UserSession;

public class LoginCallback implements Callback<BaseDataBean<LoginBean>> {

    public final LoginOrRegisterAc loginActivity;

    public LoginCallback(LoginOrRegisterAc activity) {
        this.loginActivity=activity;
    }

    @Override
    public void onSuccess(BaseDataBean<LoginBean> loginBeanBaseDataBean) {
        if(loginBeanBaseDataBean.getCode()==200){
            CustomToast.showText(LoginOrRegisterAc.getRegisterContext(loginActivity),loginActivity.getString(R.string.success_login));
            // The token is stored before any activity is finished or started, so it is already in
            // the session when the main screen opens.
            UserSession.getInstance().setToken(loginBeanBaseDataBean.getData().getAccess_token());
            // Tracked activities are finished before the main screen is started, and
            // startAndFinish gets a context taken from the login activity.
            ActivityTracker.getInstance().finishAll();
            ActivityNavigator.startAndFinish(LoginOrRegisterAc.getAuthContext(loginActivity), MainAc.class);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        /*登录失败回调*/
    }
}
