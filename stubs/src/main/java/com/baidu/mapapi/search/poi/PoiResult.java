// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** Answer of a keyword search: the places, or the cities to choose from when ambiguous. */
public class PoiResult extends SearchResult {
    private List<PoiInfo> allPoi;
    private List<CityInfo> suggestCityList;

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    public void setAllPoi(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    public List<CityInfo> getSuggestCityList() {
        return suggestCityList;
    }

    public void setSuggestCityList(List<CityInfo> suggestCityList) {
        this.suggestCityList = suggestCityList;
    }
}
