/*
 * Hosts the login and register pages as two fragments in a pager that cannot be swiped, and
 * handles sign-in through WeChat and QQ. Both sign-in buttons need the privacy checkbox ticked
 * first. WeChat sign-in sends an auth request to the WeChat app. The resulting code arrives on the
 * LiveEventBus key "WechatCode", where initData turns it into a loginByWeChat call. QQ sign-in
 * runs through Tencent.login, and its result returns via onActivityResult to QqLoginListener.
 * onComplete extracts the access token and calls loginByQq; on success it stores the session token
 * and restarts into MainAc.
 */
package com.priralia.onlink.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginBean;
import com.priralia.onlink.bean.json.LoginJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.mine.WebViewAc;
import com.priralia.onlink.view.fragment.LoginFg;
import com.priralia.onlink.view.fragment.RegisterFg;
import com.priralia.onlink.widget.NoSlidingViewPager;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.recycler.TabPagerAdapter;
import app.base.http.Callback;
import app.ui.callback.LoginCallback;
import app.base.ui.BaseFragment;
import app.base.util.ActivityNavigator;
import app.base.util.ActivityTracker;
import app.base.util.CustomToast;
import app.base.util.UserSession;
import app.viewmodel.AccountViewModel;
import app.base.vm.ViewModelHelper;

import com.tencent.tauth.UiError;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 登录和注册页面
 */
public class LoginOrRegisterAc extends BaseAc {
    private List<String> tabs = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.login_pager)
    public NoSlidingViewPager login_pager;
    /**
     * Order matters: index 0 is LoginFg and index 1 is RegisterFg, the indexes showLoginPage and
     * showRegisterPage use.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    @BindView(R.id.confirm_checkbox)
    public CheckBox confirm_checkbox;
    @BindView(R.id.privacy_policy_ll)
    public LinearLayout privacy_policy_ll;

    public IWXAPI wxApi;
    public Tencent tencentApi;
    /**
     * Single listener reused for both the login call and onActivityResult, so both report to the
     * same handler.
     */
    public QqLoginListener qqListener;
    /**
     * When true and a QQ session is still valid, the next QQ tap logs out and signs in again; each
     * login call resets it to false.
     */
    public boolean qqLoginPending = false;
    //登录
    public AccountViewModel loginViewModel;

    /**
     * 0-登录界面,1-注册界面
     */
    @Override
    public void initView() {
        // Both SDK objects are created here, before the bound buttons can reach OnClick.
        initWechatApi();
        initQqAuth();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // With scrolling off, pages change only through setCurrentItem.
        login_pager.setScrollable(false);
        login_pager.setAdapter(pagerAdapter);
        login_pager.setCurrentItem(0);
        fragments.add(new LoginFg());
        fragments.add(new RegisterFg());
        pagerAdapter.replaceTabs(fragments);
    }

    @Override
    public void initData() {
        // Bound to this activity's lifecycle. The lambda argument, despite its name, is the String
        // code. It goes into LoginJson's fifth slot with "Android" as the third, and LoginCallback
        // handles the reply.
        LiveEventBus.get("WechatCode", String.class).observe(this, aBoolean -> {
            LoginJson json = new LoginJson(null, null, "Android", null, aBoolean);
            loginViewModel.loginByWeChat(new LoginCallback(this), json);
        });
    }

    @Override
    public ViewModel initViewModel() {
        loginViewModel = ViewModelHelper.getActivityViewModel(this, AccountViewModel.class);
        return loginViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_login_register;
    }

    @OnClick({R.id.wechat_login_btn, R.id.user_protocol_btn, R.id.privacy_policy_btn, R.id.qq_login_btn})
    public void OnClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.wechat_login_btn:
                // Both sign-in paths stop here unless the privacy box is ticked, shaking the
                // privacy row via showPrivacyWarning.
                if (!confirm_checkbox.isChecked()) {
                    showPrivacyWarning();
                    return;
                }
                if (!wxApi.isWXAppInstalled()) {
                    CustomToast.showText(context, getString(R.string.wechat_not_install));
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state carries the current time in milliseconds, so each request has its own
                // value.
                req.state = System.currentTimeMillis() + "";
                wxApi.sendReq(req);
                break;
            case R.id.user_protocol_btn:
                bundle = new Bundle();
                // Both document links open WebViewAc with the page address under "webUrl".
                bundle.putString("webUrl", "https://h5.iot-portal.example/protocol/userprotocol.html");
                ActivityNavigator.startWithBundle(context, WebViewAc.class, bundle);
                break;
            case R.id.privacy_policy_btn:
                bundle = new Bundle();
                bundle.putString("webUrl", "https://h5.iot-portal.example/protocol/privacypolicy.html");
                ActivityNavigator.startWithBundle(context, WebViewAc.class, bundle);
                break;
            case R.id.qq_login_btn:
                if (!confirm_checkbox.isChecked()) {
                    showPrivacyWarning();
                    return;
                }
                if (!tencentApi.isQQInstalled(context)) {
                    CustomToast.showText(context, getString(R.string.qq_not_install));
                    return;
                }
                // A QQ tap has three outcomes. With no valid session, it signs in. With a valid
                // session and qqLoginPending, it logs out then signs in again. With a valid
                // session and no pending flag, it only logs out, so that tap starts no sign-in.
                if (!tencentApi.isSessionValid()) {
                    tencentApi.login(this, "all", qqListener);
                    qqLoginPending = false;
                } else {
                    if (qqLoginPending) {
                        // force qq auth again
                        tencentApi.logout(this);
                        tencentApi.login(this, "all", qqListener);
                        qqLoginPending = false;
                    } else {
                        tencentApi.logout(this);
                    }
                }
                break;
        }
    }

    /**
     * Reports the same checkbox state the sign-in buttons test.
     */
    public boolean isPrivacyConfirmed() {
        return confirm_checkbox.isChecked();
    }

    public void showRegisterPage() {
        login_pager.setCurrentItem(1);
    }

    public void showLoginPage(){
        login_pager.setCurrentItem(0);
    }

    public final void initQqAuth() {
        qqListener = new QqLoginListener();
        // Builds the QQ API object used by OnClick for install checks, login and logout.
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.priralia.onlink");
    }

    public final void initWechatApi() {
        // Created and registered with the same app id before any auth request is sent.
        wxApi = WXAPIFactory.createWXAPI(LoginOrRegisterAc.this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 11101 go to Tencent.handleResultData, which reports them
        // to qqListener; super runs for every code.
        if (requestCode == 11101) {
            Tencent.handleResultData(requestCode, resultCode, data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * QQ登录
     */
    public class QqLoginListener implements IUiListener {
        @Override
        public void onError(UiError error) {
            CustomToast.showText(context, getString(R.string.qq_error));
        }

        @Override
        public void onComplete(Object o) {
            // The result is turned into JSON with Gson, and the token is read from the nested
            // object under "nameValuePairs". If that key is missing, the inner parse throws and
            // the catch only prints the trace, so no login is attempted.
            Gson gson = new Gson();
            String str = gson.toJson(o);
            try {
                JSONObject jsonObject = new JSONObject(str);
                String nameValuePairs = jsonObject.optString("nameValuePairs");

                JSONObject valueJsonObject = new JSONObject(nameValuePairs);
                String accessToken = valueJsonObject.optString("access_token");

                // Same LoginJson shape as the WeChat path, with the QQ access token in the fifth
                // slot.
                LoginJson loginJson = new LoginJson(null, null, "Android", null, accessToken);

                loginViewModel.loginByQq(new Callback<BaseDataBean<LoginBean>>() {
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(BaseDataBean<LoginBean> bean) {
                        if (bean.getCode() == 200) {
                            CustomToast.showText(context, getString(R.string.login_success));
                            // The token is stored before the other activities are finished and
                            // MainAc is started, so MainAc opens signed in; other codes and errors
                            // leave the screen unchanged.
                            UserSession.getInstance().setToken(bean.getData().getAccess_token());
                            ActivityTracker.getInstance().finishAll();
                            ActivityNavigator.startAndFinish(context, MainAc.class);
                        }
                    }
                }, loginJson);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onWarning(int i) {

        }

        @Override
        public void onCancel() {
            CustomToast.showText(context, getString(R.string.qq_cancel));
        }
    }

    /**
     * Both static helpers return the same context field of the given activity.
     */
    public static Context getAuthContext(LoginOrRegisterAc ac) {
        return ac.context;
    }

    public static Context getRegisterContext(LoginOrRegisterAc ac) {
        return ac.context;
    }

    /**
     * Shakes the privacy row and shows the toast used when sign-in is tried without consent.
     */
    public void showPrivacyWarning() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bga_pp_shake);
        privacy_policy_ll.startAnimation(animation);
        CustomToast.showText(context, getString(R.string.account_privacy_policy_wrong));
    }

}
