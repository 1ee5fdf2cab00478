/*
 * Creates a new house from the name entered by the user. Submit rejects an empty name, then calls
 * createHouse with that name and country "cn". On code 200 it shows a success toast. A first house
 * closes every tracked activity and moves on to NewFamilySuccessAc; otherwise the screen
 * broadcasts a house refresh, returns result 100 with "isRefresh" and finishes.
 */
package com.priralia.onlink.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeHouseInfoBean;
import com.priralia.onlink.bean.json.ChangeHouseInfoJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.NewFamilySuccessAc;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.ActivityTracker;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;

/**
 * 新建家庭. Opened with "isFirst" from NewFamilyAc (the account has no house yet: NewFamilySuccessAc
 * follows) or from HomeListAc (which reloads its list on result 100 with "isRefresh").
 */
public class AddHomeAc extends BaseAc {

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.home_name_edit)
    public EditText home_name_edit;

    public HouseViewModel viewModel;
    /**
     * Read from the "isFirst" extra in initView; it is false when the extra is missing.
     */
    public boolean isFirst;

    @OnClick({R.id.back_iv, R.id.submit_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_btn:
                // An empty name shakes the field and shows a toast, and no request is sent.
                if (StringUtils.isEmpty(home_name_edit.getText().toString())) {
                    home_name_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showText(context, getString(R.string.input_house_name));
                    return;
                }
                ChangeHouseInfoJson json = new ChangeHouseInfoJson();
                json.setName(home_name_edit.getText().toString());
                // Every house created here gets the country code "cn".
                json.setCountry("cn");
                viewModel.createHouse(new Callback<BaseDataBean<ChangeHouseInfoBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<ChangeHouseInfoBean> data) {
                        // Errors and non-200 replies keep the user on this screen with the name
                        // still entered.
                        if (data.getCode() == 200) {
                            CustomToast.showText(context, getString(R.string.add_house_success));
                            if (isFirst) {
                                // NewFamilyAc is closed too, so Back from the home tab does not lead to it.
                                ActivityTracker.getInstance().finishAll();
                                // Opens the success screen and finishes this one as well.
                                ActivityNavigator.startAndFinish(context, NewFamilySuccessAc.class);
                            } else {
                                // Tells any "RefreshHouse" observers, including those in other
                                // processes, to reload the house list.
                                LiveEventBus.get("RefreshHouse").postAcrossProcess(true);
                                Intent intent = new Intent();
                                intent.putExtra("isRefresh", true);
                                setResult(100, intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, json);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_home;
    }

    @Override
    public void initView() {
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        title_center_tv.setText(R.string.create_family);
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
