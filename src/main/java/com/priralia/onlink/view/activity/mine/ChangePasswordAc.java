/*
 * Validates the password form on submit and sends it through HouseViewModel, picking the request
 * by the initPwd flag read from the launching intent. initView must run before a submit, since it
 * sets initPwd and hides the old-password row; viewModel comes only from initViewModel. Each check
 * stops at the first failure, shaking the field at fault and showing a toast, so no request leaves
 * until all checks pass. A reply with code 200 shows a success toast and closes the screen.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.json.ChangePwdJson;
import com.priralia.onlink.view.activity.base.BaseAc;

import app.base.http.Callback;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;

/**
 * 修改密码. With "initPwd" true the account still has no password of its own, so only the new one
 * is asked for and set (setPassword); otherwise the old one is checked too (changePassword).
 */
public class ChangePasswordAc extends BaseAc {

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.old_pwd_ll)
    public LinearLayout old_pwd_ll;
    @BindView(R.id.old_password_edit)
    public EditText old_password_edit;
    @BindView(R.id.password_edit)
    public EditText password_edit;
    @BindView(R.id.again_password_edit)
    public EditText again_password_edit;

    public HouseViewModel viewModel;
    /**
     * False unless the intent carries "initPwd" true; it decides both the layout and which request
     * submit uses.
     */
    public boolean initPwd;

    @OnClick({R.id.back_iv, R.id.submit_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_btn:
                // Texts are taken as typed, untrimmed; with initPwd the hidden old-password field
                // is read but not used.
                String oldPassword = old_password_edit.getText().toString();
                String password = password_edit.getText().toString();
                // Only asked for when changing; e.g. initPwd false and an empty old field stop
                // here, before the new password is looked at.
                if (!initPwd && StringUtils.isEmpty(oldPassword)) {
                    old_password_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showText(context, getString(R.string.input_old_pwd));
                    return;
                }
                // Same rule as FindPasswordAc: 8 to 20 characters, typed twice alike.
                if (password.length() < 8 || password.length() > 20) {
                    password_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showText(context, getString(R.string.setting_password_check));
                    return;
                }
                // Exact string compare: "abcd1234" against "abcd1234 " fails, since the trailing
                // space counts.
                if (!password.equals(again_password_edit.getText().toString())) {
                    again_password_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showText(context, getString(R.string.setting_two_password_no_match));
                    return;
                }
                // One callback serves both requests; any code other than 200 leaves the form open
                // with what was typed.
                Callback<BaseDataBean<String>> callback = new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> data) {
                        if (data.getCode() == 200) {
                            CustomToast.showText(context, getString(R.string.change_pwd_success));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                };
                if (initPwd) {
                    // There is no old password yet, so its slot in ChangePwdJson is null.
                    viewModel.setPassword(callback, new ChangePwdJson(null, password));
                } else {
                    viewModel.changePassword(callback, new ChangePwdJson(oldPassword, password));
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        // getBooleanExtra falls back to false, so a plain launch shows the change form.
        initPwd = getIntent().getBooleanExtra("initPwd", false);
        title_center_tv.setText(initPwd ? R.string.set_password : R.string.change_password);
        old_pwd_ll.setVisibility(initPwd ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }
}
