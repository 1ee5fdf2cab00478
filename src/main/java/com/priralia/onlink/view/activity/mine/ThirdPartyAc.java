/*
 * Shows whether the signed-in account is linked to WeChat and QQ, and lets the user link or unlink
 * each one. initView sets up both SDK handles. initData subscribes to the "WechatCode" event and
 * asks the view model for login info, whose reply fills loginInfo and the two status labels. A
 * bind tap opens a confirm dialog that starts SDK authorization. The QQ result returns through
 * onActivityResult to QqLoginListener, and a WeChat code returns through the event, both ending in
 * a server bind call. After any server reply with code 200, loginInfo and the label are updated so
 * the next tap offers the opposite action.
 */
package com.priralia.onlink.view.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginInfoBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.http.Callback;
import app.base.util.CustomToast;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;
import com.tencent.tauth.UiError;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述 第三方授权绑定界面
 */
public class ThirdPartyAc extends BaseAc {

    /**
     * Header title view, bound from q_tv; initView sets the page title into it.
     */
    @BindView(R.id.q_tv)
    public TextView center_tv;
    /**
     * Each status label shows the action a tap would take: unbind when linked, add_bind when not.
     */
    @BindView(R.id.wx_bind_state)
    public TextView wx_bind_state;
    @BindView(R.id.qq_bind_state)
    public TextView qq_bind_state;

    public Tencent tencent;
    /**
     * One listener instance serves both tencent.login and the result forwarded in
     * onActivityResult, so both report to the same callbacks.
     */
    public QqLoginListener qqListener;
    public IWXAPI wxApi;
    public HouseViewModel viewModel;
    /**
     * Stays null until getLoginInfo returns code 200. OnClick reads its two flags to choose
     * between the bind and unbind dialogs, and the bind and unbind replies keep those flags
     * current.
     */
    public LoginInfoBean loginInfo;
    /** QQ已授权时是否先注销再重新授权 */
    public boolean qqReauthPending = false;
    /**
     * 控件点击事件
     */
    @OnClick({R.id.wx_bind_btn, R.id.qq_bind_btn, R.id.back_btn})
    public void OnClick(View view) {
        // One handler serves all three buttons. loginInfo is filled only by a successful
        // getLoginInfo call, so a bind button tapped before that reply arrives finds loginInfo
        // still null; such a tap is ignored.
        if (loginInfo == null && view.getId() != R.id.back_btn) {
            return;
        }
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.qq_bind_btn:
                // The stored flag, not the label text, decides which dialog opens.
                if (loginInfo.isQqBindState()){ //取消qq绑定
                    showUnbindDialog(true);
                }else { //绑定qq
                    showBindDialog(true);
                }
                break;
            case R.id.wx_bind_btn:
                if (loginInfo.isWeixinBindState()){ //取消微信绑定
                    showUnbindDialog(false);
                }else { //绑定微信
                    showBindDialog(false);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_party;
    }

    @Override
    public void initView() {
        // showBindDialog dereferences wxApi and tencent, so both must be created before any bind
        // dialog is confirmed.
        initWxApi();
        initTencent();
        center_tv.setText(getString(R.string.third_party_login));
    }

    /** 初始化微信API */
    public final void initWxApi() {
        // The same app id is passed to createWXAPI and to registerApp. The false argument turns
        // off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /** 初始化QQSDK */
    public final void initTencent() {
        qqListener = new QqLoginListener();
        // Creates the QQ SDK entry point with the app id, this activity's context and the
        // package-style string the SDK takes as its third argument.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                context, "com.priralia.onlink");
    }

    /**
     * 描述 获取当前数据
     */
    @Override
    public void initData() {
        /** 获取微信授权后返回code */
        LiveEventBus.get("WechatCode", String.class).observe(this, code -> bindWeixin(code));

        // Only a reply with code 200 stores loginInfo and sets the labels. Any other code, or an
        // error, leaves loginInfo null, so bind taps keep being ignored by OnClick.
        viewModel.getLoginInfo(new Callback<BaseDataBean<LoginInfoBean>>() {
            @Override
            public void onSuccess(BaseDataBean<LoginInfoBean> bean) {
                if (bean.getCode() == 200) {
                    loginInfo = bean.getData();
                    if (loginInfo.isWeixinBindState()){
                        wx_bind_state.setText(getString(R.string.unbind));
                    }else {
                        wx_bind_state.setText(getString(R.string.add_bind));
                    }
                    if (loginInfo.isQqBindState()){
                        qq_bind_state.setText(getString(R.string.unbind));
                    }else {
                        qq_bind_state.setText(getString(R.string.add_bind));
                    }
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        }, false);
    }

    /** 初始化ViewModel */
    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    /** QQ授权监听 */
    public class QqLoginListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            // The SDK hands back a plain Object, so it is first turned into JSON with Gson. The
            // code expects the real fields under "nameValuePairs", read out as text and parsed a
            // second time to reach access_token.
            String json = new Gson().toJson(o);
            try {
                JSONObject obj = new JSONObject(json);
                String nameValuePairs = obj.optString("nameValuePairs");
                JSONObject temp = new JSONObject(nameValuePairs);
                String access_token = temp.optString("access_token");
                bindQq(access_token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError authError) {
            // Failure and cancel each show their own toast. onWarning below is ignored.
            CustomToast.showText(context, getString(R.string.denial_of_authorization));
        }

        @Override
        public void onWarning(int i) {
        }

        @Override
        public void onCancel() {
            CustomToast.showText(context, getString(R.string.cancel_authorization));
        }
    }

    /** Activity的申请回调 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 11101 are handed to the Tencent SDK, which parses them
        // and calls qqListener. super runs for every code.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 描述 是否绑定弹窗
     */
    public void showBindDialog(boolean isQq) {
        // Uses the same dialog layout and style as showUnbindDialog; only the texts and the
        // confirm action differ.
        Dialog dialog = new Dialog(this, R.style.style_add_execute_ac_e4);
        View view = LayoutInflater.from(this).inflate(R.layout.item_delete_dialog, null);
        TextView tv_center = view.findViewById(R.id.center_tv);
        TextView tv_title = view.findViewById(R.id.title);
        TextView tv_cancel = view.findViewById(R.id.cancel);
        TextView tv_confirm = view.findViewById(R.id.confirm);
        tv_confirm.setTextColor(getColor(R.color.color_add_execute_ac_86));
        dialog.setContentView(view);

        tv_title.setText(getString(R.string.tips));
        if (isQq) {
            // The message is set as a hint, so it shows only while the view's text is empty.
            tv_center.setHint(getString(R.string.bind_qq_tips));
        } else {
            tv_center.setHint(getString(R.string.bind_wx_tips));
        }
        // Both buttons dismiss first and then call setBackgroundAlpha(1f), so the dialog is closed
        // whatever the confirm branch does next.
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
            if (isQq) {

                // A missing QQ app ends this click with a toast, and no SDK call is made.
                if (!tencent.isQQInstalled(context)) {
                    CustomToast.showText(context, getString(R.string.uninstall_qq));
                    return;
                }
                // Three cases. With no valid session, login starts. With a valid session and
                // qqReauthPending set, logout runs and login starts again. With a valid session
                // and the flag clear, logout alone runs, and this code calls no listener
                // afterward. The flag is cleared after each login started here.
                if (!tencent.isSessionValid()) { //该应用未授权
                    tencent.login(ThirdPartyAc.this, "all", qqListener);
                    qqReauthPending = false;
                }else {
                    if (qqReauthPending) {
                        tencent.logout(ThirdPartyAc.this);
                        tencent.login(ThirdPartyAc.this, "all", qqListener);
                        qqReauthPending = false;
                    } else {
                        tencent.logout(ThirdPartyAc.this);
                    }
                }
            } else {
                if (!wxApi.isWXAppInstalled()) {
                    // 提醒用户没有按照微信
                    CustomToast.showText(context, getString(R.string.uninstall_wx));
                } else {
                    // Asks WeChat for a user-info authorization. state is the current time in
                    // milliseconds as text. The returned code reaches bindWeixin only through the
                    // WechatCode observer set up in initData.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = System.currentTimeMillis() + "";
                    wxApi.sendReq(req);
                }
            }
        });

        // Centers the dialog at its content size. Touching outside does not close it, so the
        // dialog's buttons are the way to dismiss it.
        Window dialogWin = dialog.getWindow();
        dialogWin.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWin.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWin.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** 微信绑定 */
    public final void bindWeixin(String code) {
        // Sends the WeChat code to the server. Code 1017 shows its own long message; a network
        // error shows nothing.
        viewModel.bindWeixin(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> bean) {
                // Code 200 flips the stored flag and the label together, so the next tap opens the
                // unbind dialog.
                if (bean.getCode() == 200) {
                    loginInfo.setWeixinBindState(true);
                    CustomToast.showText(context, getString(R.string.binding_success));
                    wx_bind_state.setText(getString(R.string.unbind));
                } else if (bean.getCode() == 1017) {
                    CustomToast.showTextWithDuration(context, getString(R.string.bind_fail_wx_data_exist), Toast.LENGTH_LONG);
                } else {
                    CustomToast.showText(context, getString(R.string.bind_fail));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, code);
    }

    /**
     * 描述 QQ绑定
     */
    public final void bindQq(String code) {
        // Sends the QQ access token to the server. Unlike the WeChat path, a network error shows
        // the generic failure toast.
        viewModel.bindQq(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> bean) {
                // Same 200 and 1017 handling as bindWeixin, with QQ's own 1017 message. Every
                // other code gets the generic failure toast.
                if (bean.getCode() == 200) {
                    loginInfo.setQqBindState(true);
                    CustomToast.showText(context, getString(R.string.binding_success));
                    qq_bind_state.setText(getString(R.string.unbind));
                } else if (bean.getCode() == 1017) {
                    CustomToast.showTextWithDuration(context, getString(R.string.bind_fail_qq_data_exist), Toast.LENGTH_LONG);
                } else {
                    CustomToast.showText(context, getString(R.string.bind_fail));
                }
            }
            @Override
            public void onError(Throwable e) {
                CustomToast.showText(context, getString(R.string.bind_fail));
            }
        }, code);
    }

    /**
     * 描述 解绑弹窗
     */
    public void showUnbindDialog(boolean isQq) {
        // Confirm is relabelled to unbind, and the title and hint depend on isQq.
        Dialog dialog = new Dialog(this, R.style.style_add_execute_ac_e4);
        View view = LayoutInflater.from(this).inflate(R.layout.item_delete_dialog, null);
        TextView tv_center = view.findViewById(R.id.center_tv);
        TextView tv_title = view.findViewById(R.id.title);
        TextView tv_cancel = view.findViewById(R.id.cancel);
        TextView tv_confirm = view.findViewById(R.id.confirm);
        tv_confirm.setTextColor(getColor(R.color.color_add_execute_ac_86));
        tv_confirm.setText(getString(R.string.unbind));
        dialog.setContentView(view);

        if (isQq) {
            tv_title.setText(getString(R.string.whether_qq_bind));
            tv_center.setHint(getString(R.string.unbind_qq_tips));
        } else {
            tv_title.setText(getString(R.string.whether_wx_bind));
            tv_center.setHint(getString(R.string.unbind_wx_tips));
        }
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        // Confirm only calls the server unbind. No SDK logout is made here, so a valid QQ session
        // stays with the SDK.
        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
            //解除绑定
            if (isQq){
                unbindQq();
            }else {
                unbindWeixin();
            }
        });

        Window dialogWin = dialog.getWindow();
        dialogWin.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWin.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWin.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 描述 取消QQ绑定
     */
    public final void unbindQq() {
        // Only code 200 clears the local flag and the label.
        viewModel.unbindQq(new Callback<BaseDataBean<String>>() {
            // A network error and a non-200 code show the same unbind_fail toast.
            @Override
            public void onError(Throwable e) {
                CustomToast.showText(context, getString(R.string.unbind_fail));
            }
            @Override
            public void onSuccess(BaseDataBean<String> bean) {
                if (bean.getCode() == 200) {
                    loginInfo.setQqBindState(false);
                    CustomToast.showText(context, getString(R.string.unbind_success));
                    qq_bind_state.setText(getString(R.string.add_bind));
                } else {
                    CustomToast.showText(context, getString(R.string.unbind_fail));
                }
            }
        });
    }

    /**
     * 描述 取消微信绑定
     */
    public final void unbindWeixin() {
        // The same code 200 rule as the QQ unbind applies.
        viewModel.unbindWeixin(new Callback<BaseDataBean<String>>() {
            @Override
            public void onError(Throwable e) {
                CustomToast.showText(context, getString(R.string.unbind_fail));
            }
            @Override
            public void onSuccess(BaseDataBean<String> bean) {
                if (bean.getCode() == 200) {
                    loginInfo.setWeixinBindState(false);
                    CustomToast.showText(context, getString(R.string.unbind_success));
                    wx_bind_state.setText(getString(R.string.add_bind));
                } else {
                    CustomToast.showText(context, getString(R.string.unbind_fail));
                }
            }
        });
    }
}
