// Stand-in for the Baidu LBS SDK (map, search and location), a native location service: only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Location source. There is no positioning service here: the phone's position is the fix the
 * console plays with {@link #setPhoneLocation(BDLocation)}, which is handed to the listeners of
 * every started client (and of clients started later), later, on the main thread, as the
 * service's callback would come; without one a started client gets no fix.
 */
public class LocationClient {
    private static final List<WeakReference<LocationClient>> started = new ArrayList<>();
    private static BDLocation phoneLocation;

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
            fix = phoneLocation;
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

    /**
     * Gives a fixed string, unlike Baidu's client, which gives its SDK version.
     */
    public String getVersion() {
        return "stand-in";
    }

    /** Posts the fix to the main thread, for the listeners registered when it arrives, if still started. */
    private void deliver(BDLocation fix) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isStarted) {
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
        });
    }

    /**
     * The phone's position: the fix that started clients report (null: no fix). It goes to every
     * client already started, and to each client that starts later.
     */
    public static void setPhoneLocation(BDLocation location) {
        List<LocationClient> targets = new ArrayList<>();
        synchronized (LocationClient.class) {
            phoneLocation = location;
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
