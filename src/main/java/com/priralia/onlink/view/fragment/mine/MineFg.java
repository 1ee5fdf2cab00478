package com.priralia.onlink.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginInfoBean;
import com.priralia.onlink.view.activity.mine.FeedBackAc;
import com.priralia.onlink.view.activity.mine.HelpCenterAc;
import com.priralia.onlink.view.activity.mine.HomeDetailAc;
import com.priralia.onlink.view.activity.mine.HomeMonitorAc;
import com.priralia.onlink.view.activity.mine.NewsCenterAc;
import com.priralia.onlink.view.activity.mine.PersonalCenterAc;
import com.priralia.onlink.view.activity.mine.ShareAc;
import com.priralia.onlink.view.activity.mine.SystemSetAc;

import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.util.ActivityNavigator;
import app.base.util.DictManager;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;

/**
 * 我的: the Mine tab of MainAc. Shows the account's avatar and name and opens the Mine screens.
 */
public class MineFg extends BaseFragment {

    @BindView(R.id.head_iv)
    public ImageView head_iv;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.phone_tv)
    public TextView phone_tv;

    public HouseViewModel viewModel;

    /**
     * All eight rows route here. A view id with no case below does nothing.
     */
    @OnClick({R.id.personal_rl, R.id.home_rl, R.id.news_rl, R.id.monitor_rl, R.id.feedback_rl,
            R.id.help_rl, R.id.share_rl, R.id.setting_rl})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.personal_rl:
                ActivityNavigator.start(context, PersonalCenterAc.class);
                break;
            case R.id.home_rl:
                // HomeDetailAc reads the current house and occupant from the session.
                ActivityNavigator.start(context, HomeDetailAc.class);
                break;
            case R.id.news_rl:
                ActivityNavigator.start(context, NewsCenterAc.class);
                break;
            case R.id.monitor_rl:
                ActivityNavigator.start(context, HomeMonitorAc.class);
                break;
            case R.id.feedback_rl:
                ActivityNavigator.start(context, FeedBackAc.class);
                break;
            case R.id.help_rl:
                ActivityNavigator.start(context, HelpCenterAc.class);
                break;
            case R.id.share_rl:
                ActivityNavigator.start(context, ShareAc.class);
                break;
            case R.id.setting_rl:
                ActivityNavigator.start(context, SystemSetAc.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // The cached account is shown at once; loadLoginInfo replaces it when the server answers.
        LoginInfoBean localLoginInfo = DictManager.getInstance().getLoginInfo();
        if (localLoginInfo != null) {
            showLoginInfo(localLoginInfo);
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Also when the tab shows again after another screen, such as the personal centre where the
     * nickname or phone may have changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab skips the load here. onHiddenChanged loads it instead when MainAc shows the
        // tab again.
        if (!isHidden()) {
            loadLoginInfo();
        }
    }

    @Override
    public ViewModel createViewModel() {
        viewModel = ViewModelHelper.getViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    /**
     * MainAc hides and shows its tabs, so the account is read again each time this tab comes back
     * (the profile may have been edited meanwhile).
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadLoginInfo();
        }
    }

    public final void loadLoginInfo() {
        // Errors are ignored and non-200 answers change nothing, so the cached account stays on
        // screen.
        viewModel.getLoginInfo(new Callback<BaseDataBean<LoginInfoBean>>() {
            @Override
            public void onSuccess(BaseDataBean<LoginInfoBean> data) {
                if (data.getCode() == 200 && data.getData() != null) {
                    // The cache is updated even when the fragment is detached, so the next
                    // initView starts from the fresh account.
                    DictManager.getInstance().setLoginInfo(data.getData());
                    // The answer may come after Back has closed the main screen.
                    if (isAdded()) {
                        showLoginInfo(data.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, false);
    }

    /**
     * An account without a user name shows its phone number as its name.
     */
    public final void showLoginInfo(LoginInfoBean loginInfo) {
        // The avatar is always cropped to a circle. With no user name, the phone number appears in
        // both text views.
        com.bumptech.glide.Glide.with(context).load(loginInfo.getAvatar()).circleCrop().into(head_iv);
        if (StringUtils.isNotEmpty(loginInfo.getUsername())) {
            name_tv.setText(loginInfo.getUsername());
        } else {
            name_tv.setText(loginInfo.getPhone());
        }
        phone_tv.setText(loginInfo.getPhone());
    }
}
