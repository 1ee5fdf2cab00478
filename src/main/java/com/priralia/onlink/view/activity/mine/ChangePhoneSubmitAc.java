/*
 * Sends a code request for the typed number and later binds that number with the code, both
 * through HouseViewModel. The requestId answered by the send links the two taps, and verifyId from
 * the intent rides along unchanged. Submit runs four checks in a fixed order: privacy consent,
 * phone length, a sent code and the code length. It stops at the first failure with a shake and a
 * toast. A 200 reply to the bind closes the screen.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.json.BindPhoneJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.CountdownView;

import app.base.http.Callback;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;

/**
 * 绑定新手机号: a code sent to the new number (sendBindPhoneCode) binds it (bindPhone). "verifyId"
 * comes from ChangePhoneAc; an account without a phone comes here directly and has none.
 */
public class ChangePhoneSubmitAc extends BaseAc {

    @BindView(R.id.phone_edit)
    public EditText phone_edit;
    @BindView(R.id.captcha_edit)
    public EditText captcha_edit;
    @BindView(R.id.code_view)
    public CountdownView code_view;
    @BindView(R.id.check_box)
    public CheckBox checkBox;
    @BindView(R.id.privacy_policy_ll)
    public LinearLayout privacy_policy_ll;

    public HouseViewModel viewModel;
    /**
     * Read from the intent in initView; it is null when the extra is absent and is passed on as
     * is.
     */
    public String verifyId;
    /**
     * Id of the last code sent to the new number; submit refuses to go on while it is empty.
     */
    public String requestId;

    @OnClick({R.id.back_iv, R.id.code_view, R.id.submit_tv})
    public void OnClick(View view) {
        // Read on every click, back included; only the code and submit branches use it.
        String phone = phone_edit.getText().toString();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.code_view://获取验证码
                // Only the length is checked: a 10-character entry is refused before any request
                // is made.
                if (phone.length() != 11) {
                    phone_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showTextResId(context, R.string.phone_err);
                    return;
                }
                viewModel.sendBindPhoneCode(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> data) {
                        if (data.getCode() == 200) {
                            // A later send overwrites this, so the bind uses the id of the latest
                            // code.
                            requestId = data.getData();
                            code_view.startCountdown();
                            CustomToast.showTextResId(context, R.string.send_thing);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, phone);
                break;
            case R.id.submit_tv:
                // Consent comes first, so an unticked box is reported even when every field is
                // wrong.
                if (!checkBox.isChecked()) {
                    // This check uses a different shake animation and shakes the row around the
                    // box rather than a field.
                    privacy_policy_ll.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bga_pp_shake));
                    CustomToast.showText(context, getString(R.string.account_privacy_policy_wrong));
                    return;
                }
                // The number sent to bindPhone is the field's text at submit time.
                if (phone.length() != 11) {
                    phone_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showTextResId(context, R.string.phone_err);
                    return;
                }
                // No successful send yet means no bind request.
                if (StringUtils.isEmpty(requestId)) {
                    CustomToast.showTextResId(context, R.string.please_verify_first);
                    return;
                }
                // e.g. "1234567" (7) fails here; exactly 6 characters goes on.
                if (captcha_edit.getText().toString().length() != 6) {
                    captcha_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showTextResId(context, R.string.error_verify_code);
                    return;
                }
                viewModel.bindPhone(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> data) {
                        // Any other code keeps the screen open with its fields as typed.
                        if (data.getCode() == 200) {
                            CustomToast.showText(context, getString(R.string.bind_phone_success));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, new BindPhoneJson(captcha_edit.getText().toString(), phone, requestId, verifyId));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_submit;
    }

    @Override
    public void initView() {
        verifyId = getIntent().getStringExtra("verifyId");
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        // viewModel is assigned only here; both request branches use it.
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }
}
