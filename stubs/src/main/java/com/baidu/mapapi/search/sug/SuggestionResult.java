// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** Answer of a type-ahead search. */
public class SuggestionResult extends SearchResult {
    private List<SuggestionInfo> allSuggestions;

    /** One suggestion: its text and point. */
    public static class SuggestionInfo {
        public String key;
        public LatLng pt;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}
