/*
 * Runs a two-request exchange through HouseViewModel: a tap on code_view asks for a code and keeps
 * the request id the server answers, and next_btn sends the typed code with that id. requestId is
 * the only state linking the two steps, so next_btn has nothing to verify until a send has
 * succeeded. The current number comes from DictManager's login info at initView and is only
 * displayed.
 */
package com.priralia.onlink.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginInfoBean;
import com.priralia.onlink.bean.json.VerifyPhoneJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.CountdownView;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.DictManager;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;

/**
 * 更换手机号, first step: a code sent to the current phone (sendChangePhoneCode) is checked
 * (verifyPhone); the verify id it answers goes to ChangePhoneSubmitAc, which binds the new number.
 */
public class ChangePhoneAc extends BaseAc {

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.phone_tv)
    public TextView phone_tv;
    @BindView(R.id.captcha_edit)
    public EditText captcha_edit;
    @BindView(R.id.code_view)
    public CountdownView code_view;

    public HouseViewModel viewModel;
    /**
     * Id of the last code sent; next_btn refuses to go on while it is empty.
     */
    public String requestId;

    @OnClick({R.id.back_iv, R.id.code_view, R.id.next_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.code_view://获取验证码
                // The update-phone code goes to the account's own phone.
                viewModel.sendChangePhoneCode(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> data) {
                        if (data.getCode() == 200) {
                            // Each successful send overwrites requestId, so only the latest code's
                            // id travels with verifyPhone; the countdown starts only after a 200
                            // reply.
                            requestId = data.getData();
                            code_view.startCountdown();
                            CustomToast.showTextResId(context, R.string.send_thing);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
            case R.id.next_btn:
                // Checked before the code length, so an empty requestId is reported even when six
                // characters are typed.
                if (StringUtils.isEmpty(requestId)) {
                    CustomToast.showTextResId(context, R.string.please_verify_first);
                    return;
                }
                // Only the length is checked: "12345" (5) stops here with a shake, while "123456"
                // goes on to the server.
                if (captcha_edit.getText().toString().length() != 6) {
                    captcha_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showTextResId(context, R.string.error_verify_code);
                    return;
                }
                viewModel.verifyPhone(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> data) {
                        // Any other code leaves this screen open so a new code can be sent.
                        if (data.getCode() == 200) {
                            Bundle bundle = new Bundle();
                            // The data of a 200 reply is the verify id; ChangePhoneSubmitAc reads
                            // it under the "verifyId" key.
                            bundle.putString("verifyId", data.getData());
                            ActivityNavigator.startWithBundleMaybeFinish(context, ChangePhoneSubmitAc.class, bundle, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, new VerifyPhoneJson(captcha_edit.getText().toString(), requestId));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        title_center_tv.setText(R.string.change_phone);
        LoginInfoBean loginInfo = DictManager.getInstance().getLoginInfo();
        // Without login info, phone_tv keeps whatever the layout gave it.
        if (loginInfo != null) {
            phone_tv.setText(loginInfo.getPhone());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        // viewModel is set here alone; both request branches use it, so clicks need initViewModel
        // to have run.
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }
}
