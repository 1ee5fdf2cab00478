/*
 * Settings screen that shows the app version, the current language and a vibration toggle, and
 * checks the server for a newer release. initViewModel supplies the HouseViewModel that OnClick
 * uses for the version check. A reply with code 200 and a val above 413 opens showUpdateDialog
 * with the release notes, while an empty or smaller val shows a no-update toast. The vibration
 * switch writes its state to DictManager on every tap.
 */
package com.priralia.onlink.view.activity.mine;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.CheckVersion;
import com.priralia.onlink.view.activity.base.BaseAc;

import app.base.http.Callback;
import app.base.util.AccountManager;
import app.base.util.CustomToast;
import app.base.util.DictManager;
import app.base.util.LocaleUtils;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;

/**
 * Settings: app version, language, vibration switch and version update dialog.
 */
public class SystemSetAc extends BaseAc {


    @BindView(R.id.language_tv)
    public TextView language_tv;

    @BindView(R.id.shock_switch)
    public Switch shock_switch;

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.version_tv)
    public TextView version_tv;

    /**
     * Assigned in initViewModel; OnClick relies on it for the version check.
     */
    public HouseViewModel settingsViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.ac_system_set;
    }

    @Override
    public ViewModel initViewModel() {
        settingsViewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return settingsViewModel;
    }

    @Override
    public void initView() {
        title_center_tv.setText(getString(R.string.str_system_set));
        // Only the exact tag "zh-CN" shows the Chinese label; any other language shows English.
        if (LocaleUtils.getLanguage().equals("zh-CN")) {
            language_tv.setText(getString(R.string.str_chinese));
        } else {
            language_tv.setText("English");
        }
        // The displayed version is fixed text whose digits match the 413 threshold in OnClick.
        version_tv.setText("4.1.3");
        // The switch starts from the saved preference; the click listener reads isChecked after
        // the toggle, so the new state is the one stored.
        shock_switch.setChecked(DictManager.getInstance().isShockEnabled());
        shock_switch.setOnClickListener(v -> DictManager.getInstance().setShockEnabled(shock_switch.isChecked()));
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back, R.id.update_bt})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.update_bt:
                settingsViewModel.checkVersion(new Callback<BaseDataBean<CheckVersion>>() {
                    @Override
                    public void onSuccess(BaseDataBean<CheckVersion> response) {
                        // A reply code other than 200 shows nothing at all.
                        if(response.getCode()==200){
                            if(StringUtils.isNotEmpty(response.getData().getVal())){
                                // val is compared as a plain integer, so "414" opens the dialog
                                // and "413" shows the no-update toast; a non-numeric val makes
                                // parseInt throw NumberFormatException here.
                                if (Integer.parseInt(response.getData().getVal())>413){
                                    // The remark's literal backslash-n and backslash-r become line breaks, as in MainAc's check.
                                    showUpdateDialog(response.getData().getRemark().replace("\\n", "\n").replace("\\r", "\r"));
                                }else { //no update
                                    CustomToast.showText(context,getString(R.string.is_update_t));
                                }
                            }else {//no update
                                CustomToast.showText(context,getString(R.string.is_update_t));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any request failure shows the no-network toast.
                        CustomToast.showText(context,getString(R.string.str_not_net));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shows the update dialog with the given release notes.
     */
    public void showUpdateDialog(String msg) {
        // Built fresh on each call and not kept in a field, so only its own buttons can dismiss
        // it.
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.view_update_app, null);
        dialog.setContentView(contentView);
        TextView remarkTv = contentView.findViewById(R.id.remark_tv);
        TextView updateBt = contentView.findViewById(R.id.confirm_bt);
        ImageView closeIv = contentView.findViewById(R.id.close_iv);
        remarkTv.setText(msg);
        // Close and confirm both dismiss the dialog and call setBackgroundAlpha(1.0f).
        closeIv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // Confirming the update opens the download page before closing the dialog, as in MainAc.
        updateBt.setOnClickListener(v -> {
            AccountManager.getInstance().startUpdate(SystemSetAc.this);
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // width
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // height
        dialogWindow.setAttributes(lp);
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
