// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search over the places the map service knows ({@link Places}). Each answer reaches the
 * listener later, on the main thread, as a service's reply would; RESULT_NOT_FOUND when nothing
 * matches.
 */
public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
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

    /**
     * The known places of the option's city whose name or address holds its keyword, one page of
     * them. Returns false (no search) after destroy() or without a keyword.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.keyword == null) {
            return false;
        }
        // The places come from the app's local Places list rather than from a network query as in
        // the Baidu SDK, yet the answer still arrives later on the main thread.
        List<PoiInfo> found = Places.search(option.city, option.keyword);
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        PoiResult result = new PoiResult();
        result.setAllPoi(new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.pageCapacity))));
        result.setSuggestCityList(new ArrayList<CityInfo>());
        if (!result.getAllPoi().isEmpty()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        main.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    /**
     * The details of the places with these uids: the first one's name and address in a
     * PoiDetailResult, then all of them in a PoiDetailSearchResult, the two answers the listener
     * takes. Returns false (no search) after destroy() or without a uid.
     */
    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (destroyed || option == null || option.uids == null) {
            return false;
        }
        PoiDetailResult first = new PoiDetailResult();
        PoiDetailSearchResult all = new PoiDetailSearchResult();
        all.setPoiDetailInfoList(new ArrayList<PoiDetailInfo>());
        for (String uid : option.uids.split(",")) {
            PoiInfo p = Places.byUid(uid.trim());
            if (p == null) {
                continue;
            }
            PoiDetailInfo d = new PoiDetailInfo();
            d.setUid(p.uid);
            d.setName(p.name);
            d.setCity(p.city);
            d.setAddress(p.address);
            d.setLocation(p.location);
            all.getPoiDetailInfoList().add(d);
        }
        if (!all.getPoiDetailInfoList().isEmpty()) {
            first.name = all.getPoiDetailInfoList().get(0).getName();
            first.address = all.getPoiDetailInfoList().get(0).getAddress();
            first.error = SearchResult.ERRORNO.NO_ERROR;
            all.error = SearchResult.ERRORNO.NO_ERROR;
        }
        main.post(() -> {
            if (listener != null) {
                listener.onGetPoiDetailResult(first);
            }
            if (listener != null) {
                listener.onGetPoiDetailResult(all);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
