// Stand-in for the Baidu LBS SDK (map, search and location), a native location service: only the members this app calls.
package com.baidu.location;

/** Receives location fixes from a {@link LocationClient}. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
