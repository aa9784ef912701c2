// Stand-in for the Baidu map SDK (not served by any registry): a walking route search result; the
// stand-in finds no routes, so the route list is null.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class WalkingRouteResult extends SearchResult {

    private List<WalkingRouteLine> routeLines;

    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
