/*
 * Shows a confirmation screen with no data, no view model and no setup, whose confirm button only
 * closes the screen.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;

import androidx.lifecycle.ViewModel;

import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.base.BaseAc;

public class AddFamilySuccessAc extends BaseAc {
    @Override
    public int getLayoutId() {
        return R.layout.ac_add_family_success;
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

    @OnClick(R.id.confirm_btn)
    public void Onclick(View view) {
        // confirm_btn is the only id handled, so any other view passed in does nothing.
        switch (view.getId()) {
            case R.id.confirm_btn:

                finish();

                break;
        }
    }
}
