// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: the places its search service knows.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The places the map service knows, in memory: only those the console enters (`place`). The
 * searches answer copies, so what the app changes on a result (its distance) stays with it.
 */
public final class Places {
    /** A reverse geocode lists the places within this many metres of its point. */
    public static final int NEAR_M = 1000;

    private static final List<PoiInfo> known = new ArrayList<>();

    private Places() {
    }

    /** The map service learns a place; returns its uid. */
    public static synchronized String add(String name, String address, String city, LatLng location) {
        PoiInfo p = new PoiInfo();
        p.uid = "poi" + (known.size() + 1);
        p.name = name;
        p.address = address;
        p.city = city;
        p.location = location;
        known.add(p);
        return p.uid;
    }

    /** The places of that city whose name or address holds the keyword, in the order they were entered. */
    public static synchronized List<PoiInfo> search(String city, String keyword) {
        List<PoiInfo> out = new ArrayList<>();
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (PoiInfo p : known) {
            if (!k.isEmpty() && p.city.equalsIgnoreCase(city == null ? "" : city.trim())
                    && (p.name.toLowerCase(Locale.ROOT).contains(k) || p.address.toLowerCase(Locale.ROOT).contains(k))) {
                out.add(copy(p, 0));
            }
        }
        return out;
    }

    /** The places within {@link #NEAR_M} of the point, nearest first, each with its distance from it. */
    public static synchronized List<PoiInfo> near(LatLng point) {
        List<PoiInfo> out = new ArrayList<>();
        for (PoiInfo p : known) {
            int d = (int) Math.round(DistanceUtil.getDistance(point, p.location));
            if (d <= NEAR_M) {
                out.add(copy(p, d));
            }
        }
        out.sort((a, b) -> Integer.compare(a.distance, b.distance));
        return out;
    }

    /** The place with that uid, or null. */
    public static synchronized PoiInfo byUid(String uid) {
        for (PoiInfo p : known) {
            if (p.uid.equals(uid)) {
                return copy(p, 0);
            }
        }
        return null;
    }

    private static PoiInfo copy(PoiInfo p, int distance) {
        PoiInfo c = new PoiInfo();
        c.uid = p.uid;
        c.name = p.name;
        c.address = p.address;
        c.city = p.city;
        c.location = p.location;
        c.distance = distance;
        return c;
    }
}
