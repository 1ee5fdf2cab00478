// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi.search.geocode;

import java.util.ArrayList;

/**
 * Point-to-address search. There is no map service here, so every reverse geocode answers at
 * once, through the listener, RESULT_NOT_FOUND with an empty place list.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Returns false (no search) after destroy() or without a point. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        if (listener != null) {
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            result.setPoiList(new ArrayList<>());
            listener.onGetReverseGeoCodeResult(result);
        }
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
