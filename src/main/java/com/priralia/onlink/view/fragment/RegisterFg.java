/*
 * Registration page hosted by LoginOrRegisterAc. code_view requests an SMS code for the typed
 * phone; only a response with code 200 stores the token, starts the countdown and confirms the
 * send. submit checks the phone and captcha lengths, builds a RegisterJson from the captcha,
 * token, password, phone and a fixed constant, and sends it through the shared AccountViewModel.
 * On code 200, the phone is broadcast and the host returns to the login page. Length checks here
 * use minimums, while LoginFg requires exact lengths.
 */
package com.priralia.onlink.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.RegisterBean;
import com.priralia.onlink.bean.json.RegisterJson;
import com.priralia.onlink.view.activity.LoginOrRegisterAc;
import com.priralia.onlink.widget.CountdownView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.util.CustomToast;
import app.viewmodel.AccountViewModel;
import app.base.vm.ViewModelHelper;

public class RegisterFg extends BaseFragment {
  @BindView(R.id.code_view)
  public CountdownView code_view;
  @BindView(R.id.phone_edit)
  public EditText phone_edit;
  @BindView(R.id.captcha_edit)
  public EditText captcha_edit;
  @BindView(R.id.password_edit)
  public EditText password_edit;
  /**
   * Fetched at activity scope through ViewModelHelper, as LoginFg also does with the same class.
   */
  public AccountViewModel registerViewModel;
  public LoginOrRegisterAc hostActivity;
  /**
   * Set only by a sendSignInCodeForRegister response with code 200. Submit does not check it and
   * sends whatever is there, including null.
   */
  public String smsToken;

  @Override
  public int getLayoutId() {
    return R.layout.fg_register;
  }

  @Override
  public void initView() {
  }

  @Override
  public void initData() {

  }

  @OnClick({R.id.submit, R.id.code_view, R.id.login_tv})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.login_tv:
        hostActivity.showLoginPage();
        break;
      case R.id.code_view:
        // Only shorter input is rejected; a 12-character entry passes here, though LoginFg's
        // exact-11 check would refuse it.
        if (phone_edit.getText().toString().length() < 11) {
          phone_edit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
          CustomToast.showTextResId(context, R.string.phone_err);
          return;
        }
        // Unlike LoginFg, the countdown starts only after a code-200 reply, so a failed request
        // leaves code_view available to tap again.
        registerViewModel.sendSignInCodeForRegister(new Callback<BaseDataBean<String>>() {
          @Override
          public void onError(Throwable throwable) {
            // A transport error and a non-200 reply show the same verification_timeout message.
            CustomToast.showTextResId(getContext(), R.string.verification_timeout);
          }

          @Override
          public void onSuccess(BaseDataBean<String> baseIntegerBeanBaseDataBean) {
            if (baseIntegerBeanBaseDataBean.getCode() == 200) {
              smsToken = baseIntegerBeanBaseDataBean.getData();
              code_view.startCountdown();
              CustomToast.showTextResId(getContext(), R.string.send_thing);
            } else {
              CustomToast.showTextResId(getContext(), R.string.verification_timeout);
            }
          }
        }, phone_edit.getText().toString());
        break;
      case R.id.submit:
        if (phone_edit.getText().toString().length() < 11) {
          phone_edit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
          CustomToast.showTextResId(context, R.string.phone_err);
          return;
        }
        // At least 6 characters; a 7-character code passes this check.
        if (captcha_edit.getText().toString().length() < 6) {
          captcha_edit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
          CustomToast.showTextResId(context, R.string.error_verify_code);
          return;
        }
        // The password is sent as typed without a check, and smsToken may still be null if no
        // code-200 reply arrived; the last argument is the same fixed constant for every
        // registration.
        RegisterJson json = new RegisterJson(captcha_edit.getText().toString(), smsToken,
            password_edit.getText().toString(), phone_edit.getText().toString(),1356158575055437826L);
        registerViewModel.register(new Callback<BaseDataBean<RegisterBean>>() {
          @Override
          public void onError(Throwable throwable) {

          }

          @Override
          public void onSuccess(BaseDataBean<RegisterBean> baseTypeBean) {
            // On code 200, the phone is broadcast on "phoneNo" so LoginFg can prefill it, then the
            // host switches back to the login page.
            if (baseTypeBean.getCode() == 200) {
              LiveEventBus.get("phoneNo").post(phone_edit.getText().toString());
              hostActivity.showLoginPage();
            }
          }
        }, json);
        break;
    }
  }

  @Override
  public ViewModel createViewModel() {
    registerViewModel = ViewModelHelper.getActivityViewModel(getActivity(), AccountViewModel.class);
    return registerViewModel;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if any other activity hosts this fragment.
    hostActivity = (LoginOrRegisterAc) context;
  }
}
