// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Answer of an indoor search (the app never starts one). */
public class PoiIndoorResult extends SearchResult {
}
