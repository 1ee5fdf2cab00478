/*
 * Success screen with a single button. A tap on btn_in reaches OnClick through the generated
 * binding, which opens MainAc and finishes this activity through ActivityNavigator.startAndFinish.
 * The screen loads no data, sets up no views in code and returns no view model.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;

import androidx.lifecycle.ViewModel;

import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.base.BaseAc;

import app.base.util.ActivityNavigator;

public class NewFamilySuccessAc extends BaseAc {
    @OnClick({R.id.btn_in})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.btn_in:
                ActivityNavigator.startAndFinish(context, MainAc.class);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_family_success;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }
}
