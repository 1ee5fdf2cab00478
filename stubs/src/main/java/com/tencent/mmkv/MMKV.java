// Stand-in for the MMKV key-value store (com.tencent:mmkv), which needs a native library: only the members this app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Key-value store kept in memory and written through to a private SharedPreferences file of the
 * app ("mmkv_" + id), so values survive a restart. {@link #initialize(Context)} must run first.
 * A value is read back only with the type it was written with; other types give the default.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;
    private static String rootDir;
    private static MMKV defaultInstance;

    private final Map<String, Object> values = new HashMap<>();
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
        values.putAll(prefs.getAll());
    }

    /** Remembers the application context; returns the storage folder, as a path. */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) {
            // A new application (a new process, or a new test) reloads from its own files.
            defaultInstance = null;
        }
        appContext = app;
        // No files are created in this folder here: values go to SharedPreferences instead, while
        // MMKV keeps its data files in this folder.
        rootDir = appContext.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    /** The shared default store; throws IllegalStateException before {@link #initialize(Context)}. */
    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize(Context) must be called first");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv_" + DEFAULT_ID, Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /**
     * Every encode here returns true, while MMKV reports false when a write fails.
     */
    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        values.put(key, value);
        // apply() commits to disk in the background, while MMKV writes each value into a
        // memory-mapped file at once.
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public synchronized boolean encode(String key, int value) {
        values.put(key, value);
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public synchronized boolean encode(String key, boolean value) {
        values.put(key, value);
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public synchronized boolean encode(String key, long value) {
        values.put(key, value);
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public synchronized boolean encode(String key, float value) {
        values.put(key, value);
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    public synchronized boolean encode(String key, Set<String> value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Set<String> copy = new HashSet<>(value);
        values.put(key, copy);
        prefs.edit().putStringSet(key, copy).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        Object v = values.get(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        prefs.edit().remove(key).apply();
    }

    public synchronized void clearAll() {
        values.clear();
        prefs.edit().clear().apply();
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }
}
