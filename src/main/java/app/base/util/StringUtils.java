package app.base.util;

import android.os.Build;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.R;

/**
 * Small string checks and labels used across the screens.
 */
public class StringUtils {

    /**
     * true for null and "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * The label of a member role code ("Admin", "User", "Observer"); any other code, such as
     * "Owner", is shown as sent.
     */
    public static String formatRole(String role) {
        // A null role shows as an empty label, never as the text "null".
        if (role == null) {
            return "";
        }
        // Matching is case-sensitive, so "admin" falls through to the default and is shown as
        // sent.
        switch (role) {
            case "Admin":
                return MainApp.getInstance().getString(R.string.admin);
            case "User":
                return MainApp.getInstance().getString(R.string.user);
            case "Observer":
                return MainApp.getInstance().getString(R.string.observer);
            default:
                return role;
        }
    }

    /**
     * The Android release, e.g. "15", for the request headers.
     */
    public static String getOsVersion() {
        // This is the release name as a string, not the numeric SDK level.
        return Build.VERSION.RELEASE;
    }
}
