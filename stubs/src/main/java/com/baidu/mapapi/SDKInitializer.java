// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

/** Records that the map SDK was initialised and which coordinate type the app asked for. */
public final class SDKInitializer {
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static synchronized void initialize(Context context) {
        // Ignores the Context and only sets the flag; the real SDK uses the Context to start its
        // map engine.
        initialized = true;
    }

    public static synchronized void setCoordType(CoordType type) {
        coordType = type;
    }

    public static synchronized CoordType getCoordType() {
        return coordType;
    }

    /** Test hook: whether initialize(Context) was called. */
    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
