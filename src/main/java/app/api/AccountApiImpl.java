/*
 * Account operations (social-account logins, SMS and password login, registration, password reset
 * and sending verification codes) are each forwarded as one call on the shared getApi() client.
 * That call and the caller's callback are then handed to requestWithLoading. The ResultViewModel
 * given to the constructor is passed straight to BasePresenter, which runs the request. The
 * methods here keep no state of their own and only choose the endpoint and any fixed arguments.
 */
package app.api;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginBean;
import com.priralia.onlink.bean.RegisterBean;
import com.priralia.onlink.bean.json.LoginJson;
import com.priralia.onlink.bean.json.RegisterJson;
import com.priralia.onlink.bean.json.ResetPwdJson;

import app.base.http.Callback;
import app.base.vm.ResultViewModel;
import app.net.api.AccountApi;
import app.net.api.BasePresenter;

public class AccountApiImpl extends BasePresenter implements AccountApi {

    public AccountApiImpl(ResultViewModel viewModel) {
        super(viewModel);
    }

    /**
     * The leading 0 is a fixed argument supplied here, as in loginByWeChat, sendSignInCode and
     * sendSignInCodeForRegister, so callers never pass it.
     */
    @Override
    public void loginByQq(Callback<BaseDataBean<LoginBean>> callback, LoginJson model) {
        requestWithLoading(getApi().qqLogins(0,model), callback);
    }

    @Override
    public void sendSignInCodeForRegister(Callback<BaseDataBean<String>> callback, String mobilePhone) {
        requestWithLoading(getApi().sendSignInCodeForRegister(0,mobilePhone), callback);
    }

    @Override
    public void loginByWeChat(Callback<BaseDataBean<LoginBean>> callback, LoginJson model) {
        requestWithLoading(getApi().weixinLogins(0,model), callback);
    }

    /**
     * Unlike the other login calls, the fixed value comes last and is the string "0" rather than a
     * leading int.
     */
    @Override
    public void loginBySmsCode(Callback<BaseDataBean<LoginBean>> callback, LoginJson model) {
        requestWithLoading(getApi().loginBySmsCode(model,"0"), callback);
    }

    @Override
    public void resetPassword(Callback<BaseDataBean<String>> callback, ResetPwdJson model) {
        requestWithLoading(getApi().resetPassword(model), callback);
    }

    /**
     * Password login and sendResetCode take no fixed argument; the model or phone number is
     * forwarded alone.
     */
    @Override
    public void loginByPassword(Callback<BaseDataBean<LoginBean>> callback, LoginJson model) {
        requestWithLoading(getApi().loginByPassword(model), callback);
    }

    @Override
    public void register(Callback<BaseDataBean<RegisterBean>> callback, RegisterJson model) {
        requestWithLoading(getApi().register(model), callback);
    }

    @Override
    public void sendSignInCode(Callback<BaseDataBean<String>> callback, String mobilePhone) {
        requestWithLoading(getApi().sendSignInCode(0,mobilePhone), callback);
    }

    @Override
    public void sendResetCode(Callback<BaseDataBean<String>> callback, String mobilePhone) {
        requestWithLoading(getApi().sendResetCode(mobilePhone), callback);
    }
}
