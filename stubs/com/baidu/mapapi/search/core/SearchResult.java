// Stand-in for the Baidu map SDK (not served by any registry): base of search results. The stand-in
// searches never find anything, so every result says RESULT_NOT_FOUND.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        NETWORK_ERROR,
        NETWORK_TIME_OUT,
        NOT_SUPPORT_BUS,
        NOT_SUPPORT_BUS_2CITY
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
