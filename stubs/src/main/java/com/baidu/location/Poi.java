// Stand-in for the Baidu LBS SDK (map, search and location), a native location service: only the members this app calls.
package com.baidu.location;

/** A place near a location fix. */
public class Poi {
    private final String id;
    private final String name;
    private final String tags;

    public Poi(String id, String name, String tags) {
        this.id = id;
        this.name = name;
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }
}
