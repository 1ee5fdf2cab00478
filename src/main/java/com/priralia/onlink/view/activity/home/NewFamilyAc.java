/*
 * Shows a screen with two actions. One opens AddHomeAc with an "isFirst" flag set to true in the
 * bundle. The other signs the user out: it clears the DictManager cache, overwrites the stored
 * token and "houseId" with empty strings, finishes every activity tracked by ActivityTracker and
 * opens LoginOrRegisterAc. initView calls setOnClickListener on new_family and change_account, so
 * both fields must already be bound. No data is loaded and no view model is created.
 */
package com.priralia.onlink.view.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.LoginOrRegisterAc;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.mine.AddHomeAc;

import app.base.util.ActivityNavigator;
import app.base.util.ActivityTracker;
import app.base.util.DictManager;
import app.base.util.UserSession;

public class NewFamilyAc extends BaseAc {
    @BindView(R.id.new_family)
    public TextView new_family;
    @BindView(R.id.change_account)
    public TextView change_account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_family;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        new_family.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            bundle.putBoolean("isFirst",true);
            ActivityNavigator.startWithBundle(context, AddHomeAc.class,bundle);

        });

        change_account.setOnClickListener(v -> {
            // The dictionary cache and the session values are cleared before the activities are
            // finished and the login screen opens.
            DictManager.getInstance().clear();
            UserSession.getInstance().setToken("");
            UserSession.getInstance().putString("houseId","");
            ActivityTracker activityTracker = ActivityTracker.getInstance();
            activityTracker.finishAll();
            ActivityNavigator.start(context, LoginOrRegisterAc.class);
        });
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }
}
