// Stand-in for the Baidu map SDK (not served by any registry): a place search result; the stand-in finds no places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> allPoi = new ArrayList<>();

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
