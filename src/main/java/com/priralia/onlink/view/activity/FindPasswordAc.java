/*
 * Drives a two-step password reset: first a request for an SMS code, then a submit that sets the
 * new password. The code button passes the typed phone number to AccountViewModel.sendResetCode.
 * On a 200 reply it stores the returned data in smsToken and starts the countdown. Submit stops
 * until smsToken is set, then checks the phone, code and both password fields in a fixed order. It
 * sends them with smsToken to resetPassword and closes the screen on a 200 reply. The EditText and
 * CountdownView fields are filled by the matching view binding before OnClick can run.
 */
package com.priralia.onlink.view.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.json.ResetPwdJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.CountdownView;

import app.base.http.Callback;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.viewmodel.AccountViewModel;
import app.base.vm.ViewModelHelper;

/**
 * <p>
 * 忘记密码界面
 */
public class FindPasswordAc extends BaseAc {
    /**
     * Activity-scoped view model, set in initViewModel; both network calls in OnClick go through
     * it.
     */
    public AccountViewModel findPasswordViewModel;
    @BindView(R.id.code_view)
    public CountdownView code_view;
    @BindView(R.id.phone_edit)
    public EditText phone_edit;
    @BindView(R.id.captcha_edit)
    public EditText captcha_edit;
    @BindView(R.id.password_edit)
    public EditText password_edit;
    @BindView(R.id.again_password_edit)
    public EditText again_password_edit;
    /**
     * Token from the last successful code request. It stays empty until then, so submit is refused
     * until a request has succeeded in this activity instance, and each later success overwrites
     * it.
     */
    public String smsToken;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        // Kept in the field as well as returned so the click handlers can reach it.
        findPasswordViewModel = ViewModelHelper.getActivityViewModel(this, AccountViewModel.class);
        return findPasswordViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_find_password;
    }

    /**
     * Shared handler for the three bound views, told apart by view id.
     */
    @OnClick({R.id.back_ll, R.id.code_view, R.id.submit_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.code_view://获取验证码
                // Only the length is checked, and only from below: a 10-character entry shakes the
                // field and shows a toast, while any entry of 11 or more characters goes on to the
                // request.
                if (phone_edit.getText().toString().length() < 11) {
                    phone_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bga_pp_shake));
                    CustomToast.showTextResId(context, R.string.setting_please_enter_correct_phone);
                    return;
                }
                // The result arrives later through the callback. The phone text is the last
                // argument, read when the request is made. onError does nothing, so a failed
                // request leaves no token and no countdown.
                findPasswordViewModel.sendResetCode(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(BaseDataBean<String> bean) {
                        // Only code 200 counts as sent. The data string of that reply is the token
                        // the later reset must carry.
                        if (bean.getCode() == 200) {
                            smsToken = bean.getData();
                            code_view.startCountdown();
                            CustomToast.showTextResId(context, R.string.login_sent_code_sms);
                        } else {
                            CustomToast.showTextResId(context, R.string.login_send_code_sms_error);
                        }
                    }
                }, phone_edit.getText().toString());

                break;
            case R.id.submit_btn:
                // The checks below run in order and stop at the first failure. All but the first
                // and last shake the offending field and show a toast.
                if (StringUtils.isEmpty(smsToken)) {
                    CustomToast.showText(context, getString(R.string.find_password_not_send_captcha));
                    return;
                }
                if (phone_edit.getText().toString().length() < 11) {
                    phone_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bga_pp_shake));
                    CustomToast.showText(context, getString(R.string.setting_please_enter_correct_phone));
                    return;
                }
                // The code must be at least 6 characters; longer entries pass.
                if (captcha_edit.getText().toString().length() < 6) {
                    captcha_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bga_pp_shake));
                    CustomToast.showText(context, getString(R.string.login_please_enter_correct_code));
                    return;
                }
                if (StringUtils.isEmpty(password_edit.getText().toString())) {
                    password_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bga_pp_shake));
                    CustomToast.showText(context, getString(R.string.setting_please_enter_password_check));
                    return;
                }
                if (StringUtils.isEmpty(again_password_edit.getText().toString())) {
                    again_password_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bga_pp_shake));
                    CustomToast.showText(context, getString(R.string.find_password_please_again_password));
                    return;
                }
                // Each password must be 8 to 20 characters inclusive: 7 fails, 8 and 20 pass, 21
                // fails. Empty fields were already caught above, each with its own message.
                if (password_edit.getText().toString().length() < 8 || password_edit.getText().toString().length() > 20) {
                    password_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bga_pp_shake));
                    CustomToast.showText(context, getString(R.string.setting_password_check));
                    return;
                }
                if (again_password_edit.getText().toString().length() < 8 || again_password_edit.getText().toString().length() > 20) {
                    again_password_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bga_pp_shake));
                    CustomToast.showText(context, getString(R.string.setting_password_check));
                    return;
                }
                // Equality is tested last, after both lengths pass. Since neither field is at
                // fault on its own, only a toast is shown.
                if (!password_edit.getText().toString().equals(again_password_edit.getText().toString())) {
                    CustomToast.showText(context, getString(R.string.setting_two_password_no_match));
                    return;
                }
                // Constructor order is code, new password, phone, token.
                ResetPwdJson json = new ResetPwdJson(captcha_edit.getText().toString(), password_edit.getText().toString(), phone_edit.getText().toString(), smsToken);
                findPasswordViewModel.resetPassword(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(BaseDataBean<String> bean) {
                        // Any other code, like any error, leaves the screen open with no message.
                        if (bean.getCode() == 200) {
                            CustomToast.showText(context, getString(R.string.find_password_success));
                            finish();
                        }
                    }
                }, json);
        }
    }
}
