/*
 * Menu screen for choosing the kind of action to add. Each of three rows opens a device, reminder
 * or scene picker for result, and a result with code 100 from any of them is passed straight back
 * to the caller before this screen closes.
 */
package com.priralia.onlink.view.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.util.ActivityNavigator;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.base.BaseAc;

public class ChooseActionAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView center_tv;

    /**
     * dataTag and acTag arrive as intent extras and are forwarded unchanged, but only to the
     * device picker; either is null when the caller did not supply it.
     */
    public String dataTag;
    public String acTag;


    @Override
    public int getLayoutId() {
        return R.layout.choose_action_layout;
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.choose_action));
        dataTag = getIntent().getStringExtra("dataTag");
        acTag = getIntent().getStringExtra("acTag");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass a chosen action straight back to the caller
        if (resultCode == 100) {
            // requestCode is not checked, so any child result coded 100 is forwarded with its
            // Intent as is. Any other code, such as a cancelled picker, leaves this screen open.
            setResult(100, data);
            finish();
        }
    }

    @OnClick({R.id.back_view, R.id.execute_scene_view, R.id.send_remind_view, R.id.choose_device_view})
    public void OnClick(View v) {
        // A new bundle is built for each click. The reminder and scene pickers receive it empty,
        // and all three pickers use request code 102.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.choose_device_view:
                bundle.putString("dataTag", dataTag);
                bundle.putString("acTag", acTag);
                ActivityNavigator.startForResult(this, ChooseDeviceAc.class, bundle,102);
                break;
            case R.id.send_remind_view:
                ActivityNavigator.startForResult(this, SendRemindAc.class, bundle,102);
                break;
            case R.id.execute_scene_view:
                ActivityNavigator.startForResult(this, ExecuteSceneAc.class, bundle,102);
                break;

        }
    }

    @Override
    public void initData() {

    }


    @Nullable
    @Override
    public ViewModel initViewModel() {
        return null;
    }
}
