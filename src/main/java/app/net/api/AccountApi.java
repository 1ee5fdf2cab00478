package app.net.api;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginBean;
import com.priralia.onlink.bean.RegisterBean;
import com.priralia.onlink.bean.json.LoginJson;
import com.priralia.onlink.bean.json.RegisterJson;
import com.priralia.onlink.bean.json.ResetPwdJson;

import app.base.http.Callback;

/**
 * Account and login requests; every login variant takes the same LoginJson and returns a
 * LoginBean.
 */
public interface AccountApi {
    //登录
    void loginByQq(Callback<BaseDataBean<LoginBean>> callback, LoginJson loginJson);

    /**
     * Login with the WeChat code carried in loginJson.
     */
    void loginByWeChat(Callback<BaseDataBean<LoginBean>> callback, LoginJson loginJson);

    /**
     * Login using a password carried in loginJson.
     */
    void loginByPassword(Callback<BaseDataBean<LoginBean>> callback, LoginJson loginJson);

    /**
     * Login with the SMS code and the id its send request answered, carried in loginJson.
     */
    void loginBySmsCode(Callback<BaseDataBean<LoginBean>> callback, LoginJson loginJson);

    //登录发送验证码
    void sendSignInCode(Callback<BaseDataBean<String>> callback, String phoneNumber);

    //注册
    void register(Callback<BaseDataBean<RegisterBean>> callback, RegisterJson registerJson);

    //发送短信验证码
    void sendSignInCodeForRegister(Callback<BaseDataBean<String>> callback, String phoneNumber);

    //发送重置密码验证码
    void sendResetCode(Callback<BaseDataBean<String>> callback, String phoneNumber);

    //重置密码
    void resetPassword(Callback<BaseDataBean<String>> callback, ResetPwdJson resetPwdJson);

}
