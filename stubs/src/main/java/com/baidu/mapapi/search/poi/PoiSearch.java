// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;

/**
 * Place search. There is no map service here, so every search answers at once, through the
 * listener, RESULT_NOT_FOUND with empty lists.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false (no search) after destroy() or without a keyword. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.keyword == null) {
            return false;
        }
        if (listener != null) {
            PoiResult result = new PoiResult();
            result.setAllPoi(new ArrayList<PoiInfo>());
            result.setSuggestCityList(new ArrayList<CityInfo>());
            listener.onGetPoiResult(result);
        }
        return true;
    }

    /** Returns false (no search) after destroy() or without a uid. */
    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (destroyed || option == null || option.uids == null) {
            return false;
        }
        if (listener != null) {
            PoiDetailSearchResult result = new PoiDetailSearchResult();
            result.setPoiDetailInfoList(new ArrayList<PoiDetailInfo>());
            listener.onGetPoiDetailResult(result);
        }
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
