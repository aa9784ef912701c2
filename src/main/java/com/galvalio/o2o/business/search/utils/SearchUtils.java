package com.galvalio.o2o.business.search.utils;

import android.text.TextUtils;

import com.galvalio.o2o.business.search.model.AppSearchParamsModel;

/**
 * Helpers for search result pages.
 */
public class SearchUtils {

    /**
     * Page title for a search: the query text, else the category name, else the floor name; null
     * when the params are null or carry none of them.
     */
    public static String getTitle(AppSearchParamsModel params) {
        if (params == null) {
            return null;
        }
        if (!TextUtils.isEmpty(params.getQuery())) {
            return params.getQuery();
        }
        if (!TextUtils.isEmpty(params.getCategoryName())) {
            return params.getCategoryName();
        }
        if (!TextUtils.isEmpty(params.getFloorName())) {
            return params.getFloorName();
        }
        return null;
    }
}
