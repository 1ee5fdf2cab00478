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
 * ViewModel for sign-in and account recovery. Only login and loginQuick publish to loginResult.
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

    public void login(LoginJson json) {
        repository.login(new Callback<BaseDataBean<LoginBean>>() {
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

    public void sendCode(Callback<BaseDataBean<String>> callback, String keyl) {
                repository.sendVerifyCode(callback,keyl);

    }

    /**
     * Runs repository.loginByEmail; the result goes only to the given callback, not to
     * loginResult.
     */
    public void refreshLogin(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        repository.loginByEmail(callback,json);
    }

    /**
     * Runs repository.loginByToken; the result goes only to the given callback.
     */
    public void checkLogin(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        repository.loginByToken(callback,json);
    }

    /**
     * Same publishing rule as login, but the request goes through repository.loginByPhone.
     */
    public void loginQuick(LoginJson json) {
        repository.loginByPhone(new Callback<BaseDataBean<LoginBean>>() {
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
     * Runs repository.sendRegisterCode, not sendVerifyCode; sendCode is the one that reaches
     * sendVerifyCode.
     */
    public void verifyCode(Callback<BaseDataBean<String>> callback, String key2) {
        repository.sendRegisterCode(callback,key2);
    }

    /**
     * Runs repository.checkAccount with the key; the callback receives that call's response.
     */
    public void confirmCode(Callback<BaseDataBean<String>> callback, String key) {
        repository.checkAccount(callback,key);

    }

    public void resetPassword(Callback<BaseDataBean<String>> callback, ResetPwdJson json) {
        repository.resetPassword(callback,json);
    }
}
