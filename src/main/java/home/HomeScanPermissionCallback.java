package home;

import android.os.Bundle;

import com.priralia.onlink.R;
import com.priralia.onlink.view.fragment.home.HomeFg;
import com.google.zxing.activity.CaptureActivity;

import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import e.f.b.c;
import e.f.b.i_2;

import java.util.List;

/**
 * 首页页面💫💫💫权限回调
 */
public class HomeScanPermissionCallback implements c {
    public final HomeFg fragment;


    public HomeScanPermissionCallback(HomeFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        if (doNotAskAgain) {
            CustomToast.showText(HomeFg.getViewContext(fragment), fragment.getString(R.string.authorizationFailed));
            i_2.i(fragment.getActivity(), permissions);
        } else {
            CustomToast.showText(HomeFg.getPageContext(fragment), fragment.getString(R.string.authorizationFailed_1));
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragment.getString(R.string.Scan_the_QR_Code));
            ActivityNavigator.startForResultWithCode(fragment.getActivity(), CaptureActivity.class, bundle, 200);
        }
    }
}
