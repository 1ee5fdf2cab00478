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
 * Pass-through over AccountApi. Several methods call delegates with other names, so the delegate
 * decides which request is sent.
 */
public class AuthApi extends BaseApi<AccountApi> {

    public AuthApi(AccountApi api) {
        super(api);
    }

    public void login(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        api.loginByPassword(callback, json);
    }

    /**
     * Calls loginByToken even though this method is named for phone login.
     */
    public void loginByPhone(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        api.loginByToken(callback, json);
    }

    public void register(Callback<BaseDataBean<RegisterBean>> callback, RegisterJson json) {
        api.register(callback, json);
    }

    /**
     * Calls loginByCode, not an email-specific delegate.
     */
    public void loginByEmail(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        api.loginByCode(callback, json);
    }

    /**
     * Calls loginByAccount; loginByPhone above is the one that reaches loginByToken.
     */
    public void loginByToken(Callback<BaseDataBean<LoginBean>> callback, LoginJson json) {
        api.loginByAccount(callback, json);
    }

    /**
     * Calls checkPhoneRegistered with the phone number, not a send-code delegate.
     */
    public void sendVerifyCode(Callback<BaseDataBean<String>> callback, String phone) {
        api.checkPhoneRegistered(callback, phone);
    }

    /**
     * sendVerificationCode is the delegate that sends the code.
     */
    public void sendRegisterCode(Callback<BaseDataBean<String>> callback, String phone) {
        api.sendVerificationCode(callback, phone);
    }

    /**
     * Calls sendResetCode with the account; sendResetCode is the delegate that actually runs.
     */
    public void checkAccount(Callback<BaseDataBean<String>> callback, String account) {
        api.sendResetCode(callback, account);
    }

    public void resetPassword(Callback<BaseDataBean<String>> callback, ResetPwdJson json) {
        api.resetPassword(callback, json);
    }
}
