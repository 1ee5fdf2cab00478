// Stand-in for the Baidu LBS SDK (map, search and location), a native location service: only the members this app calls.
package com.baidu.location;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Location source. There is no positioning service here: a started client never gets a fix
 * unless a test supplies one with {@link #setTestLocation(BDLocation)}, which is then handed to
 * the listeners of every started client (and of clients started later).
 */
public class LocationClient {
    private static final List<WeakReference<LocationClient>> started = new ArrayList<>();
    private static BDLocation testLocation;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean isStarted;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        BDLocation fix;
        synchronized (LocationClient.class) {
            if (!isStarted) {
                isStarted = true;
                started.add(new WeakReference<>(this));
            }
            fix = testLocation;
        }
        if (fix != null) {
            deliver(fix);
        }
    }

    public void stop() {
        synchronized (LocationClient.class) {
            isStarted = false;
            for (Iterator<WeakReference<LocationClient>> it = started.iterator(); it.hasNext(); ) {
                LocationClient c = it.next().get();
                if (c == null || c == this) {
                    it.remove();
                }
            }
        }
    }

    public boolean isStarted() {
        return isStarted;
    }

    public String getVersion() {
        return "stand-in";
    }

    private void deliver(BDLocation fix) {
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(fix);
        }
    }

    /**
     * Test hook: the fix that started clients report (null: no fix). It is delivered at once to
     * every client already started, on the calling thread.
     */
    public static void setTestLocation(BDLocation location) {
        List<LocationClient> targets = new ArrayList<>();
        synchronized (LocationClient.class) {
            testLocation = location;
            for (Iterator<WeakReference<LocationClient>> it = started.iterator(); it.hasNext(); ) {
                LocationClient c = it.next().get();
                if (c == null) {
                    it.remove();
                } else {
                    targets.add(c);
                }
            }
        }
        if (location != null) {
            for (LocationClient c : targets) {
                c.deliver(location);
            }
        }
    }
}
