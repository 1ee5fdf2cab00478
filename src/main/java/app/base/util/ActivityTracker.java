/*
 * Keeps a registry of the app's activities from lifecycle callbacks once register has been called.
 * Each created activity is stored under a per-instance key and its simple class name is recorded.
 * The key of the latest created, started or resumed activity becomes currentKey, and destruction
 * removes the entries. finishActivitiesExcept and getCurrentActivity read this registry, so they
 * see only activities created after registration.
 */
package app.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.HashSet;
import java.util.Set;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final ArrayMap<String, Activity> activities = new ArrayMap<>();
    public final Set<String> activityNames = new HashSet<>();
    public String currentKey;

    public static volatile ActivityTracker instance;
    public Application application;

    /**
     * Double-checked locking on the volatile field makes concurrent first calls share one tracker.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Class name followed by the hex hash code, e.g. "app.MainAc" plus "1b2c3d" gives
     * "app.MainAc1b2c3d", so two instances of one class get separate entries while their hash
     * codes differ.
     */
    public static String keyOf(Object guest) {
        return guest.getClass().getName() + Integer.toHexString(guest.hashCode());
    }

    public void finishAll() {
        finishActivitiesExcept(null);
    }

    @SafeVarargs
    public final void finishActivitiesExcept(Class<? extends Activity>... excluded) {
        // Keys are copied to an array first so that removing entries inside the loop does not
        // disturb iteration over the map's key set.
        String[] keys = activities.keySet().toArray(new String[0]);
        for (String key : keys) {
            Activity activity = activities.get(key);
            // Activities already finishing are skipped and stay in the map until
            // onActivityDestroyed removes them.
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            boolean isExcluded = false;
            if (excluded != null) {
                for (Class<? extends Activity> excludedActivity : excluded) {
                    // Exact class comparison, so a subclass of an excluded class is still
                    // finished; a null array, as passed by finishAll, excludes nothing.
                    if (activity.getClass() == excludedActivity) {
                        isExcluded = true;
                    }
                }
            }
            if (!isExcluded) {
                activity.finish();
                activities.remove(key);
            }
        }
    }

    /**
     * 返回最近一次记录的Activity，可能为null
     */
    public Activity getCurrentActivity() {
        return activities.get(currentKey);
    }

    public void register(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean containsActivityName(String data) {
        if (activityNames.contains(data)) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String key = keyOf(activity);
        currentKey = key;
        activityNames.add(activity.getClass().getSimpleName());
        activities.put(key, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String key = keyOf(activity);
        currentKey = key;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String key = keyOf(activity);
        currentKey = key;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String key = keyOf(activity);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        String key = keyOf(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String key = keyOf(activity);
        activities.remove(key);
        // activityNames holds one entry per simple name, so with two instances of a class alive,
        // destroying either one removes that name.
        activityNames.remove(activity.getClass().getSimpleName());
        String key2 = keyOf(activity);
        // currentKey is cleared only when the destroyed activity was the latest one; otherwise it
        // keeps pointing at the other activity.
        if (key2.equals(currentKey)) {
            currentKey = null;
        }
    }
}
