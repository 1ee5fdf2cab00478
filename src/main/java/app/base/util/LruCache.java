package app.base.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most maxSize entries and drops the least recently used one first. keySet()
 * runs from the oldest to the newest use.
 */
public class LruCache<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    public LruCache(int maxSize) {
        // The true flag orders entries by access, so a get() counts as a use and protects that
        // entry from eviction.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Checked after each put, so with maxSize 3 a fourth key drops the eldest one.
        return size() > maxSize;
    }
}
