package app.base.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A plain message dialog with one OK button.
 */
public class DialogUtils {

    public static void showMessage(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
