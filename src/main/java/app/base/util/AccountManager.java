package app.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.priralia.onlink.view.activity.LoginOrRegisterAc;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Account-wide actions: fetching a newer app version and signing out.
 */
public class AccountManager {
    /**
     * The page the new version is downloaded from (the same address ShareAc shares).
     */
    public static final String DOWNLOAD_URL = "https://h5.iot.vendor.example/app-download";

    public static volatile AccountManager instance;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the download page of the new version in the browser.
     */
    public void startUpdate(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_URL));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.warn("no browser for " + DOWNLOAD_URL);
        }
    }

    /**
     * Signs out as the profile screen does: clears the stored data, the token and the house,
     * drops the push alias and tags, closes every screen and opens the login screen.
     */
    public void logout(Activity activity) {
        Set<String> tags = DictManager.getInstance().getTags();
        DictManager.getInstance().clear();
        UserSession.getInstance().setToken("");
        UserSession.getInstance().putString("houseId", "");
        JPushInterface.deleteAlias(activity, 1);
        if (tags != null && tags.size() > 0) {
            JPushInterface.deleteTags(activity, 1, tags);
        }
        ActivityTracker.getInstance().finishAll();
        ActivityNavigator.start(activity, LoginOrRegisterAc.class);
    }
}
