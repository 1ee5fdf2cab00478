// Stand-in for the JPush push SDK (cn.jiguang.sdk:jpush), a push service with no server here: only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Push entry point. Nothing is sent anywhere: init, alias and tags are kept in memory, and the
 * static getters let tests read what the app set. The registration id stays "" (never registered)
 * unless a test sets one.
 */
public final class JPushInterface {
    private static boolean initialized;
    private static String registrationId = "";
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static String lastOpenedMessageId;

    private JPushInterface() {
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    /**
     * Stored at once, and no result comes back, unlike JPush, which reports the outcome through
     * the receiver's onAliasOperatorResult.
     */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** Replaces the whole tag set, as the real service does. */
    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> removed) {
        if (removed != null) {
            tags.removeAll(removed);
        }
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        reportNotificationOpened(context, msgId, (byte) 0);
    }

    public static synchronized void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
        lastOpenedMessageId = msgId;
    }

    // ---- test hooks ----

    /** Test hook: whether init(Context) was called. */
    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** Test hook: the alias last set (null after deleteAlias or before any setAlias). */
    public static synchronized String getStoredAlias() {
        return alias;
    }

    /** Test hook: a copy of the tags now set. */
    public static synchronized Set<String> getStoredTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    /** Test hook: the message id last passed to reportNotificationOpened. */
    public static synchronized String getLastOpenedMessageId() {
        return lastOpenedMessageId;
    }

    /** Test hook: the id getRegistrationID answers from now on. */
    public static synchronized void setRegistrationIdForTest(String id) {
        registrationId = id == null ? "" : id;
    }

    /** Test hook: forgets everything stored above. */
    public static synchronized void resetForTest() {
        initialized = false;
        registrationId = "";
        alias = null;
        tags.clear();
        lastOpenedMessageId = null;
    }
}
