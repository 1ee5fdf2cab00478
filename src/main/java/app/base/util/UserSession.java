package app.base.util;

import com.tencent.mmkv.MMKV;

/**
 * The signed-in user's session in MMKV: the access token and small string values such as the
 * chosen "houseId", so they survive a restart.
 */
public class UserSession {
    public static final String KEY_TOKEN = "token";

    /**
     * This is volatile so that double-checked creation in getInstance hands a fully built object
     * to other threads.
     */
    public static volatile UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * The store is looked up on each call, so it follows MMKV.initialize of the running app.
     */
    private MMKV mmkv() {
        // Because the store is looked up on each call, no instance of it is held between calls.
        return MMKV.defaultMMKV();
    }

    /**
     * "" when nobody is signed in, so it can go straight into a request header.
     */
    public String getToken() {
        return mmkv().decodeString(KEY_TOKEN, "");
    }

    /**
     * Saving "" signs the user out.
     */
    public void setToken(String token) {
        // A null token is stored as "", so getToken never has to tell null apart from signed out.
        mmkv().encode(KEY_TOKEN, token == null ? "" : token);
    }

    /**
     * The websocket session is opened with the access token.
     */
    public String getSessionId() {
        // This always matches the current token, so signing out also empties the session id.
        return getToken();
    }

    public String getString(String key) {
        // This returns null when the key was never stored or was removed by putString with null.
        return mmkv().decodeString(key);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        if (value == null) {
            mmkv().removeValueForKey(key);
        } else {
            mmkv().encode(key, value);
        }
    }
}
