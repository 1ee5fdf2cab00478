// Stand-in for the QQ Open SDK (com.tencent.tauth, open_sdk jar), a sign-in service not served by Maven Central: only the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ sign-in and share. There is no QQ app here: isQQInstalled answers false, and login and share
 * answer onError, unless a test declares QQ installed with {@link #setQqInstalledForTest}. Then
 * login answers onComplete at once with a JSONObject holding the access token (and openid) given
 * to that setter, and share answers onComplete with an empty JSONObject.
 */
public class Tencent {
    /** Error code when QQ is missing or has no signed-in account. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static boolean qqInstalled;
    private static String testAccessToken;
    private static String testOpenId;
    private static Bundle lastSharedParams;

    private final String appId;
    private String accessToken;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        return qqInstalled;
    }

    public boolean isSessionValid() {
        return accessToken != null;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        String token;
        String openId;
        synchronized (Tencent.class) {
            token = qqInstalled ? testAccessToken : null;
            openId = testOpenId;
        }
        if (token == null) {
            if (listener != null) {
                listener.onError(new UiError(ERROR_NOT_AVAILABLE, qqInstalled ? "no QQ account signed in" : "QQ is not installed", null));
            }
            return;
        }
        accessToken = token;
        if (listener != null) {
            JSONObject response = new JSONObject();
            try {
                response.put("access_token", token);
                response.put("openid", openId == null ? "" : openId);
                response.put("ret", 0);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onComplete(response);
        }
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
     * Hands a QQ activity result to the listener. Sign-in and share answer at once here, so there
     * is never a pending result: returns false.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Same as {@link #onActivityResultData}. */
    public static boolean handleResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    // ---- test hooks ----

    /**
     * Test hook: declares QQ installed (or not) and the account it signs in with. With
     * installed == true and a null token, login answers onError (no account signed in).
     */
    public static synchronized void setQqInstalledForTest(boolean installed, String accessToken, String openId) {
        qqInstalled = installed;
        testAccessToken = accessToken;
        testOpenId = openId;
        lastSharedParams = null;
    }

    /** Test hook: the share parameters last passed to shareToQQ while QQ was installed. */
    public static synchronized Bundle getLastSharedParams() {
        return lastSharedParams;
    }
}
