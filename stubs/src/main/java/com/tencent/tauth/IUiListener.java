// Stand-in for the QQ Open SDK (com.tencent.tauth, open_sdk jar), a sign-in service not served by Maven Central: only the members this app calls.
package com.tencent.tauth;

/** Result of a QQ sign-in or share. */
public interface IUiListener {
    /** @param response for sign-in, an org.json.JSONObject holding "access_token" and "openid" */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
