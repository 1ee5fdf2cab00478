// Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly:crashreport), a service that
// uploads crashes to its own servers and ends the process on an uncaught exception: here it only
// records that it was set up, with the members this app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;
    private static UserStrategy strategy;

    /**
     * No crash handler is installed here and nothing is uploaded; debug is ignored.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.strategy = strategy;
    }

    /** The app id it was set up with, or null before setup. */
    public static String getAppId() {
        return appId;
    }

    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public boolean isUploadProcess() {
            return uploadProcess;
        }
    }
}
