/*
 * Reacts to the outcome of a permission request made from the home fragment. When every requested
 * permission is granted, it opens the QR capture activity with a title and request code 200; a
 * partial grant does nothing. On denial it shows a toast, and when the user chose not to be asked
 * again it also opens the permission settings page for the denied permissions.
 */
package home;

import android.os.Bundle;

import com.priralia.onlink.R;
import com.priralia.onlink.view.fragment.home.HomeFg;
import com.google.zxing.activity.CaptureActivity;

import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 首页页面💫💫💫权限回调
 */
public class HomeScanPermissionCallback implements OnPermissionCallback {
    public final HomeFg fragment;


    public HomeScanPermissionCallback(HomeFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // With doNotAskAgain set, the prompt cannot be shown again, so the settings page is opened
        // after the toast.
        if (doNotAskAgain) {
            CustomToast.showText(HomeFg.getViewContext(fragment), fragment.getString(R.string.authorizationFailed));
            XXPermissions.startPermissionActivity(fragment.getActivity(), permissions);
        } else {
            CustomToast.showText(HomeFg.getPageContext(fragment), fragment.getString(R.string.authorizationFailed_1));
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragment.getString(R.string.Scan_the_QR_Code));
            // Request code 200 identifies this scan when the activity receives its result.
            ActivityNavigator.startForResult(fragment.getActivity(), CaptureActivity.class, bundle, 200);
        }
    }
}
