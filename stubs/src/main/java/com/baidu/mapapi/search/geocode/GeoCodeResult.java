// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Answer of an address-to-point search (the app never starts one). */
public class GeoCodeResult extends SearchResult {
}
