package app.base.util;

import android.util.Log;

/**
 * Writes the app's log lines under one tag.
 */
public class AppLogger {
    public static final String TAG = "OnLink";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
