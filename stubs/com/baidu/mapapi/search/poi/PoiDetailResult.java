// Stand-in for the Baidu map SDK (not served by any registry): a place detail result.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
