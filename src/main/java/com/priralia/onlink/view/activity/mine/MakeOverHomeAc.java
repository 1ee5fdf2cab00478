/*
 * Requests a verification code for a house and then a transfer of that house, both through
 * HouseViewModel, keyed by the inherited houseId. initView decides which house: the one in the
 * parcelable extra when it has an id, or else whatever houseId already held. The requestId
 * answered by the send ties the code to the transfer request. A 200 transfer reply also posts
 * "RefreshHouse" on LiveEventBus, so listeners of that key are told.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.json.TransferHouseJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.CountdownView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;

/**
 * 转让家庭: the owner hands the house in "homeDetailBean" to the account with the phone entered,
 * confirmed by a code the server sends to the owner (sendHouseVerificationCode). Result 100 tells
 * HomeDetailAc to close.
 */
public class MakeOverHomeAc extends BaseAc {

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.phone_edit)
    public EditText phone_edit;
    @BindView(R.id.captcha_edit)
    public EditText captcha_edit;
    @BindView(R.id.code_view)
    public CountdownView code_view;
    @BindView(R.id.clean_cb)
    public CheckBox clean_cb;

    public HouseViewModel viewModel;
    /**
     * Null when the extra is missing; used only to pick houseId.
     */
    public HomeDetailBean homeDetail;
    /**
     * Id of the last code sent; submit refuses to go on while it is empty.
     */
    public String requestId;

    @OnClick({R.id.back_iv, R.id.code_view, R.id.submit_btn})
    public void OnClick(View view) {
        String phone = phone_edit.getText().toString();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.code_view://获取验证码
                // No phone check before sending: the request carries only houseId, not the typed
                // number.
                viewModel.sendHouseVerificationCode(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> data) {
                        if (data.getCode() == 200) {
                            // A later send overwrites this, so the transfer uses the latest code's
                            // id.
                            requestId = data.getData();
                            code_view.startCountdown();
                            CustomToast.showTextResId(context, R.string.send_thing);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, houseId);
                break;
            case R.id.submit_btn:
                // Checks run as phone length, a sent code, then code length, and each stops at its
                // first failure; e.g. a 10-character phone shows please_phone_make_over and
                // nothing is sent.
                if (phone.length() != 11) {
                    phone_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showText(context, getString(R.string.please_phone_make_over));
                    return;
                }
                if (StringUtils.isEmpty(requestId)) {
                    CustomToast.showTextResId(context, R.string.please_verify_first);
                    return;
                }
                // Only the length is tested: "123456" passes and "12345" does not.
                if (captcha_edit.getText().toString().length() != 6) {
                    captcha_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showTextResId(context, R.string.error_verify_code);
                    return;
                }
                // The checkbox state goes first, then code, phone and requestId; phone is the
                // field's text at submit time.
                TransferHouseJson json = new TransferHouseJson(clean_cb.isChecked(), captcha_edit.getText().toString(), phone, requestId);
                viewModel.transferHouse(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> data) {
                        if (data.getCode() == 200) {
                            CustomToast.showText(context, getString(R.string.transfer_family_success));
                            // postAcrossProcess delivers the event to observers in other processes
                            // as well as this one.
                            LiveEventBus.get("RefreshHouse").postAcrossProcess(true);
                            // Set before finish() so the caller receives it when this screen
                            // closes.
                            setResult(100);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, houseId, json);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_over_home;
    }

    @Override
    public void initView() {
        // getParcelableExtra returns null when "homeDetailBean" is absent, hence the null check
        // below.
        homeDetail = getIntent().getParcelableExtra("homeDetailBean");
        // The house shown by HomeDetailAc may differ from the session's current house.
        if (homeDetail != null && StringUtils.isNotEmpty(homeDetail.getHouseId())) {
            // An empty id keeps the inherited houseId.
            houseId = homeDetail.getHouseId();
        }
        title_center_tv.setText(R.string.transfer_family);
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        // viewModel is assigned only here; both request branches use it.
        return viewModel;
    }
}
