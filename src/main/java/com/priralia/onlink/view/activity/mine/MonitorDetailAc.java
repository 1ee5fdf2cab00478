/*
 * Shows a screen with a title and a back button and nothing else: initView sets the title text,
 * back_tv closes the activity, and the data and view-model hooks of BaseAc are left empty.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.base.BaseAc;

/**
 * 监控详情, opened from a place in HomeMonitorAc. It has no extras and makes no server call.
 */
public class MonitorDetailAc extends BaseAc {

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;

    @OnClick({R.id.back_tv})
    public void OnClick(View view) {
        // back_tv is the only id bound to this method, so any other id falls through without
        // action.
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor_detail;
    }

    @Override
    public void initView() {
        title_center_tv.setText(R.string.monitor_detail);
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        // No view model is used, so null is returned here.
        return null;
    }
}
