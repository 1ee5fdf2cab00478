package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginBean;
import com.priralia.onlink.bean.RegisterBean;
import com.priralia.onlink.bean.json.LoginJson;
import com.priralia.onlink.bean.json.RegisterJson;
import com.priralia.onlink.bean.json.ResetPwdJson;

import app.api.AccountApiImpl;
import app.base.http.Callback;
import app.base.vm.ResultViewModel;
import app.net.api2.AuthApi;

/**
 * ViewModel for sign-in and account recovery. Only loginByPassword and loginBySmsCode publish to
 * loginResult.
 * Every other method hands the caller's Callback straight to the AuthApi repository.
 */
public class AccountViewModel extends ResultViewModel {
    public MutableLiveData<BaseDataBean<LoginBean>> loginResult ;
    public AuthApi repository;

    public AccountViewModel() {
        // The returned instance is not kept, so this line only has whatever effect the getter
        // itself has.
        MainApp.getAppInstance();
        // instance is created but not kept
        new MutableLiveData<>();
        // Created before any request is made, so getLoginResult never returns null to an observer.
        loginResult = new MutableLiveData<>();
        // This ViewModel is passed to AccountApiImpl, so the API layer holds a reference back to
        // the ResultViewModel that owns it.
        repository = new AuthApi(new AccountApiImpl(this));
    }

    public void loginByPassword(LoginJson json) {
        repository.loginByPassword(new Callback<BaseDataBean<LoginBean>>() {
            @Override
            public void onSuccess(BaseDataBean<LoginBean> loginBeanBaseDataBean) {
                // A response whose data is null is dropped, so observers only ever receive a
                // result carrying a LoginBean.
                if (loginBeanBaseDataBean.getData() != null){
                   loginResult.setValue(loginBeanBaseDataBean);
                }
            }

            // Failures are swallowed here: loginResult keeps its previous value and observers get
            // no signal.
            @Override
            public void onError(Throwable t) {

            }
        },json);
    }

    public void register(Callback<BaseDataBean<RegisterBean>> callback, RegisterJson json) {
               repository.register(callback,json);
    }

    public void sendSignInCode(Callback<BaseDataBean<String>> callback, String phone) {
                repository.sendSignInCode(callback,phone);

    }

    /**
     * Signs in with the QQ access token; the result goes only to the given callback, not to
     * loginResult.
     */
    public void loginByQq(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        repository.loginByQq(callback,json);
    }

    /**
     * Signs in with the WeChat code; the result goes only to the given callback.
     */
    public void loginByWeChat(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        repository.loginByWeChat(callback,json);
    }

    /**
     * Same publishing rule as loginByPassword.
     */
    public void loginBySmsCode(LoginJson json) {
        repository.loginBySmsCode(new Callback<BaseDataBean<LoginBean>>() {
            @Override
            public void onSuccess(BaseDataBean<LoginBean> loginBeanBaseDataBean) {
                if (loginBeanBaseDataBean.getData() != null){
                    loginResult.setValue(loginBeanBaseDataBean);
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        },json);
    }

    public MutableLiveData<BaseDataBean<LoginBean>> getLoginResult() {
        return loginResult;
    }

    /**
     * The same request as sendSignInCode; the register page sends it.
     */
    public void sendSignInCodeForRegister(Callback<BaseDataBean<String>> callback, String phone) {
        repository.sendSignInCodeForRegister(callback,phone);
    }

    public void sendResetCode(Callback<BaseDataBean<String>> callback, String phone) {
        repository.sendResetCode(callback,phone);

    }

    public void resetPassword(Callback<BaseDataBean<String>> callback, ResetPwdJson json) {
        repository.resetPassword(callback,json);
    }
}
