/*
 * Shows the splash layout for one second, then chooses the next screen. With no stored token it
 * opens a dialog whose buttons show the service terms and privacy pages, quit, or move on to
 * login. With a token it opens MainAc and hands on the push bean that launched the splash, under
 * the same "intentType" key, so MainAc can route it.
 */
package com.priralia.onlink.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.PushDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.mine.WebViewAc;

import app.base.util.ActivityNavigator;
import app.base.util.StringUtils;
import app.base.util.UserSession;

public class SplashAc extends BaseAc {

    /**
     * May be null when the app was not opened from a push; it is passed on unchanged either way.
     */
    public PushDetailBean pushDetail;






    @Override
    public int getLayoutId() {
        return R.layout.ac_splash;
    }

    @Override
    public void initData() {
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initView() {

        // The no-argument Handler posts to the main thread here, so the delayed check can touch
        // views and start activities.
        pushDetail = getIntent().getParcelableExtra("intentType");

        (new Handler()).postDelayed(() -> {
            // A splash the user has already left (back) opens nothing.
            if (isFinishing()) return;
            // 判断是否登录过
            if (StringUtils.isEmpty(UserSession.getInstance().getToken())) {
                showPrivacyDialog();
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("intentType", pushDetail);
                ActivityNavigator.startWithFlags(context, MainAc.class, bundle, true);
            }
        }, 1000);
    }

    public final void showPrivacyDialog() {

        Dialog mDialog = new Dialog(context, R.style.my_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_normal, null);
        mDialog.setContentView(view); //将布局设置给Dialog
        TextView refuse = view.findViewById(R.id.refuse);
        TextView agree = view.findViewById(R.id.agree);
        TextView prototcol = view.findViewById(R.id.protocol);
        TextView privacy = view.findViewById(R.id.privacy);
        Bundle bundle = new Bundle();
        // Both page links write to the same bundle, each click overwriting "webUrl" before the
        // page opens, so the page shown always matches the link tapped.
        prototcol.setOnClickListener(v -> { // 服务协议
            bundle.putString("webUrl", "https://h5.iot.example/protocol/userprotocol.html");
            ActivityNavigator.startWithBundle(context, WebViewAc.class, bundle);
        });
        privacy.setOnClickListener(v -> { // 隐私政策
            bundle.putString("webUrl", "https://h5.iot.example/protocol/privacypolicy.html");
            ActivityNavigator.startWithBundle(context, WebViewAc.class, bundle);
        });
        // Refusing finishes the splash and closes the dialog without opening anything else.
        refuse.setOnClickListener(v -> {
            finish();
            mDialog.dismiss();
            setBackgroundAlpha(1F);
        });
        agree.setOnClickListener(v -> {
            // Agreeing opens login and finishes the splash, so back from login does not return to
            // it.
            ActivityNavigator.startAndFinish(SplashAc.this, LoginOrRegisterAc.class);
            mDialog.dismiss();
            setBackgroundAlpha(1F);
        });
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);  //可设置dialog的位置

        WindowManager.LayoutParams dialogAttr = dialogWindow.getAttributes();
        dialogAttr.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        dialogAttr.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(dialogAttr);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }


}
