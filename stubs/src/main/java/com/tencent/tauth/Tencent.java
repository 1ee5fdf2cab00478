// Stand-in for the QQ Open SDK (com.tencent.tauth, open_sdk jar), a sign-in service not served by Maven Central: only the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ sign-in and share. Whether the phone has QQ is set with {@link #setInstalled} (the start
 * console's `install qq`, or a test); without it isQQInstalled answers false and login and share
 * answer onError. With it, login opens QQ's consent and its listener waits until QQ's user grants
 * it ({@link #consent}, the console's `qq`): onComplete with a JSONObject holding the access token
 * and openid. Share answers onComplete with an empty JSONObject.
 */
public class Tencent {
    /** Error code when QQ is missing or has no signed-in account. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static boolean qqInstalled;
    /** The login that waits for QQ's user, and its listener. */
    private static Tencent asking;
    private static IUiListener askingListener;
    private static Bundle lastSharedParams;

    private final String appId;
    private String accessToken;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /**
     * The context and authorities are ignored here; the QQ SDK uses them.
     */
    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        return qqInstalled;
    }

    /**
     * A token never expires here; any non-null token counts as a valid session.
     */
    public boolean isSessionValid() {
        return accessToken != null;
    }

    /**
     * Nothing is launched here; the consent waits for consent() instead of opening QQ.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        synchronized (Tencent.class) {
            if (qqInstalled) {
                asking = this;
                askingListener = listener;
                return;
            }
        }
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ is not installed", null));
        }
    }

    /** QQ's user grants the login the app asked for: its listener gets the token and openid. False when none waits. */
    public static boolean consent(String accessToken, String openId) {
        Tencent t;
        IUiListener listener;
        synchronized (Tencent.class) {
            t = asking;
            listener = askingListener;
            asking = null;
            askingListener = null;
        }
        if (t == null) {
            return false;
        }
        t.accessToken = accessToken;
        if (listener != null) {
            JSONObject response = new JSONObject();
            try {
                response.put("access_token", accessToken);
                response.put("openid", openId);
                response.put("ret", 0);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onComplete(response);
        }
        return true;
    }

    public void logout(Context context) {
        accessToken = null;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        boolean installed;
        synchronized (Tencent.class) {
            installed = qqInstalled;
            if (installed) {
                lastSharedParams = params == null ? null : new Bundle(params);
            }
        }
        if (listener == null) {
            return;
        }
        if (installed) {
            listener.onComplete(new JSONObject());
        } else {
            listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ is not installed", null));
        }
    }

    /**
     * Hands a QQ activity result to the listener. QQ answers the listener itself here (share at
     * once, sign-in on its user's consent), never through an activity result: returns false.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Same as {@link #onActivityResultData}. */
    public static boolean handleResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** The phone has QQ installed (or not); a login still waiting for its user is dropped. */
    public static synchronized void setInstalled(boolean installed) {
        qqInstalled = installed;
        asking = null;
        askingListener = null;
        lastSharedParams = null;
    }

    /** Test hook: the share parameters last passed to shareToQQ while QQ was installed. */
    public static synchronized Bundle getLastSharedParams() {
        return lastSharedParams;
    }
}
