/*
 * Sign-in, registration, verification-code and password-reset requests all go through this thin
 * wrapper around AccountApi. The constructor gives the delegate to BaseApi, and each method reads
 * it back through the inherited api field. Every argument, callback included, is passed on in the
 * order received. Nothing is checked, defaulted or converted, and the methods return void, so
 * callers learn the outcome only through the callback.
 */
package app.net.api2;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginBean;
import com.priralia.onlink.bean.RegisterBean;
import com.priralia.onlink.bean.json.LoginJson;
import com.priralia.onlink.bean.json.RegisterJson;
import com.priralia.onlink.bean.json.ResetPwdJson;

import app.base.http.Callback;
import app.net.api.AccountApi;
import app.net.api2.base.BaseApi;

/**
 * Pass-through over AccountApi: each method calls the delegate of the same name.
 */
public class AuthApi extends BaseApi<AccountApi> {

    /**
     * Every request method below uses the AccountApi given here, so it must be the delegate meant
     * for all of them.
     */
    public AuthApi(AccountApi api) {
        super(api);
    }

    public void loginByPassword(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        api.loginByPassword(callback, json);
    }

    public void loginBySmsCode(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        api.loginBySmsCode(callback, json);
    }

    public void register(Callback<BaseDataBean<RegisterBean>> callback, RegisterJson json) {
        api.register(callback, json);
    }

    public void loginByQq(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        api.loginByQq(callback, json);
    }

    public void loginByWeChat(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        api.loginByWeChat(callback, json);
    }

    /**
     * The phone number is forwarded as a raw String, with no format check, here and in the other
     * code senders.
     */
    public void sendSignInCode(Callback<BaseDataBean<String>> callback, String phone) {
        api.sendSignInCode(callback, phone);
    }

    /**
     * The same request as sendSignInCode; the register page sends it.
     */
    public void sendSignInCodeForRegister(Callback<BaseDataBean<String>> callback, String phone) {
        api.sendSignInCodeForRegister(callback, phone);
    }

    public void sendResetCode(Callback<BaseDataBean<String>> callback, String phone) {
        api.sendResetCode(callback, phone);
    }

    public void resetPassword(Callback<BaseDataBean<String>> callback, ResetPwdJson json) {
        api.resetPassword(callback, json);
    }
}
