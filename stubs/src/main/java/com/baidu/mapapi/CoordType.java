// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi;

/** Coordinate systems: Baidu's BD09 longitude/latitude, or China's GCJ02. */
public enum CoordType {
    BD09LL,
    GCJ02
}
