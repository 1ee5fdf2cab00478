// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi.search.core;

/** A city proposed when a keyword matches in several cities. */
public class CityInfo {
    public String city;
}
