/*
 * Receives the JPush results for tag, tag-check, alias and mobile-number operations and turns each
 * into one log line: info level on error code 0, warn level otherwise. The four entry points
 * differ only in the text they build, and none of them uses its Context argument. One shared
 * instance is reached through getInstance.
 */
package app.shared.core.service;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import app.base.util.AppLogger;

/**
 * Notes the outcome of the app's JPush alias, tag and mobile-number operations in the log. A
 * failed operation is not retried.
 */
public class PushOperatorHelper {
    public static volatile PushOperatorHelper instance;

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists, and the second null check inside the lock stops two threads from each creating one.
     */
    public static PushOperatorHelper getInstance() {
        if (instance == null) {
            synchronized (PushOperatorHelper.class) {
                if (instance == null) {
                    instance = new PushOperatorHelper();
                }
            }
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        log("tags " + message.getTags(), message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        // The check result is logged as bound=true or bound=false next to the tag that was
        // checked.
        log("check tag " + message.getCheckTag() + " bound=" + message.getTagCheckStateResult(), message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias " + message.getAlias(), message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number " + message.getMobileNumber(), message);
    }

    /**
     * Error code 0 means the operation succeeded.
     */
    private void log(String what, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            AppLogger.info("push " + what + " ok, sequence " + message.getSequence());
        } else {
            // The sequence is logged in both branches, so a line can be matched to the request
            // that carried the same sequence.
            AppLogger.warn("push " + what + " failed with code " + message.getErrorCode()
                    + ", sequence " + message.getSequence());
        }
    }
}
