/*
 * Login page with two modes, password login and SMS-code login, switched by tapping account_login
 * or verification_code_login. login_btn checks privacy consent and the phone number, then the
 * mode's own fields, and hands a LoginJson to the shared AccountViewModel. code_view requests a
 * sign-in code and stores the returned token in smsToken, which SMS login requires. The login
 * result arrives through the observer set in createViewModel; it stores the access token,
 * remembers the phone, closes all tracked activities and opens MainAc. The phone field is
 * prefilled from DictManager and updated by "phoneNo" events, which RegisterFg posts after a
 * successful registration.
 */
package com.priralia.onlink.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.json.LoginJson;
import com.priralia.onlink.view.activity.FindPasswordAc;
import com.priralia.onlink.view.activity.LoginOrRegisterAc;
import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.widget.CountdownView;
import com.priralia.onlink.widget.edittext.PasswordEditText;
import com.priralia.onlink.widget.edittext.RegexEditText;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.util.ActivityNavigator;
import app.base.util.ActivityTracker;
import app.base.util.CustomToast;
import app.base.util.DictManager;
import app.base.util.StringUtils;
import app.base.util.UserSession;
import app.viewmodel.AccountViewModel;
import app.base.vm.ViewModelHelper;

public class LoginFg extends BaseFragment {
  @BindView(R.id.phone_edit)
  public RegexEditText phone_edit;
  @BindView(R.id.password_edit)
  public PasswordEditText password_edit;
  @BindView(R.id.captcha_edit)
  public EditText captcha_edit;
  @BindView(R.id.password_ll)
  public LinearLayout password_ll;
  @BindView(R.id.verification_code_ll)
  public LinearLayout verification_code_ll;
  @BindView(R.id.account_login)
  public TextView account_login;
  @BindView(R.id.verification_code_login)
  public TextView verification_code_login;
  @BindView(R.id.code_view)
  public CountdownView code_view;
  @BindView(R.id.login_btn)
  public Button login_btn;
  /**
   * Fetched at activity scope through ViewModelHelper, as RegisterFg also does with the same
   * class.
   */
  public AccountViewModel loginViewModel;
  /**
   * Assigned in onAttach, so it is null until the fragment is attached.
   */
  public LoginOrRegisterAc hostActivity;
  /**
   * Set only when sendSignInCode succeeds. Quick login refuses to submit while it is empty.
   */
  public String smsToken;
  /** 是否密码登录模式，false验证码登录 */
  public boolean passwordMode = false;

  @Override
  public int getLayoutId() {
    return R.layout.fg_login;
  }

  @Override
  public void initView() {

  }

  /**
   * All six ids are wired to this method by LoginFg_ViewBinding; a new clickable id needs both an
   * entry in this list and a case below.
   */
  @OnClick({R.id.find_password, R.id.account_login, R.id.verification_code_login, R.id.login_btn,R.id.register_tv,R.id.code_view})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.login_btn:
        String phone = phone_edit.getText().toString();
        String password = password_edit.getText().toString();
        String code = captcha_edit.getText().toString();
        // Consent is checked first, so nothing else is validated or sent until the host reports it
        // confirmed.
        if (!hostActivity.isPrivacyConfirmed()) {
          hostActivity.showPrivacyWarning();
          return;
        }
        // The length must be exactly 11 characters; for example, a 10-digit entry shakes the field
        // and shows phone_err, and no other format check is made here.
        if (phone.length() != 11) {
          phone_edit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
          CustomToast.showTextResId(context, R.string.phone_err);
          return;
        }
        if (passwordMode) {
          // In password mode the password is sent as typed, without an emptiness check, with the
          // token and code slots null.
          LoginJson json = new LoginJson(phone,password,"Android",null,null);
          loginViewModel.loginByPassword(json);
        } else {
          if(StringUtils.isEmpty(smsToken)) {
            CustomToast.showTextResId(context, R.string.please_verify_first);
            return;
          }
          // The code must be exactly 6 characters; 5 or 7 are both rejected.
          if(code.length() != 6) {
            captcha_edit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
            CustomToast.showTextResId(context, R.string.error_verify_code);
            return;
          }
          // Quick login sends the token from sendSignInCode together with the typed code, and leaves
          // the password slot null.
          LoginJson json = new LoginJson(phone,null,"Android", smsToken,code);
          loginViewModel.loginBySmsCode(json);
        }
        // Success is not handled here; it arrives through the getLoginResult observer.
        break;
      // Switching mode only changes the flag and the look of the page; typed text and smsToken are
      // kept.
      case R.id.account_login:
        passwordMode = true;
        login_btn.setText(getString(R.string.login));
        password_ll.setVisibility(View.VISIBLE);
        verification_code_ll.setVisibility(View.GONE);
        account_login.setTextColor(getContext().getColor(R.color.color_121212));
        account_login.setTextSize(20);
        verification_code_login.setTextColor(getContext().getColor(R.color.color_7F7F7F));
        verification_code_login.setTextSize(17);
        break;
      case R.id.verification_code_login:
        passwordMode = false;
        login_btn.setText(getString(R.string.quick_login));
        password_ll.setVisibility(View.GONE);
        verification_code_ll.setVisibility(View.VISIBLE);
        verification_code_login.setTextColor(getContext().getColor(R.color.color_121212));
        verification_code_login.setTextSize(20);
        account_login.setTextColor(getContext().getColor(R.color.color_7F7F7F));
        account_login.setTextSize(17);
        break;
      // Same exact-11 rule as login, so a code is never requested for a number that login would
      // reject.
      case R.id.code_view:
        if (phone_edit.getText().toString().length() != 11) {
          phone_edit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
          CustomToast.showTextResId(context, R.string.phone_err);
          return;
        }
        CustomToast.showTextResId(context, R.string.send_thing);
        // The countdown starts before the request is sent, and onError is empty, so a failed send
        // leaves the countdown running and smsToken unchanged.
        code_view.startCountdown();
        loginViewModel.sendSignInCode(new Callback<BaseDataBean<String>>() {
          @Override
          public void onError(Throwable throwable) {

          }

          @Override
          public void onSuccess(BaseDataBean<String> baseTypeBean) {
            // getCode is not checked here, so any response delivered to onSuccess overwrites
            // smsToken with its data.
            smsToken = baseTypeBean.getData();
          }
        },phone_edit.getText().toString());
        break;
      case R.id.find_password:
        ActivityNavigator.start(getContext(), FindPasswordAc.class);
        break;
      case R.id.register_tv:
        hostActivity.showRegisterPage();
        break;
    }
  }
  @Override
  public ViewModel createViewModel() {
    loginViewModel = ViewModelHelper.getActivityViewModel(getActivity(), AccountViewModel.class);
    // The observer is tied to this fragment's lifecycle; it reads bean.getData() without a null
    // check.
    loginViewModel.getLoginResult().observe(this, bean->{
      // 登录成功，保存access_token
      UserSession.getInstance().setToken(bean.getData().getAccess_token());
      // Saved under "phone" so initData can prefill the same number next time.
      DictManager.getInstance().putString("phone",phone_edit.getText().toString());
      // Closing all tracked activities first leaves MainAc as the only screen afterwards.
      ActivityTracker.getInstance().finishAll();
      ActivityNavigator.startAndFinish(context,MainAc.class);

    });
    return loginViewModel;
  }

  @Override
  public void initData() {
    // Restores the number saved after the last successful login.
    phone_edit.setText(DictManager.getInstance().getString("phone"));
    // Replaces the phone text whenever "phoneNo" is posted, as RegisterFg does after registering.
    LiveEventBus.get("phoneNo",String.class).observe(this,item->{
      phone_edit.setText(item);
    });
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if the fragment is hosted by any other activity.
    hostActivity = (LoginOrRegisterAc) context;
  }
}
