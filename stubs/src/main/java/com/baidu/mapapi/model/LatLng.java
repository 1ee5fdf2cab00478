// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi.model;

/** A latitude/longitude pair in degrees. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
