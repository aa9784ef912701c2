package com.mirero.base.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Appends query parameters to a URL. Values are added as given (callers encode them when
 * needed); entries with a null key or value are left out.
 */
public class UrlParamBuilder {

    /**
     * Appends the parameters after "?" or, when the URL already has a query, after "&". A null
     * URL is treated as "".
     */
    public static String appendParams(String url, Map<String, ?> params) {
        StringBuilder builder = new StringBuilder(url == null ? "" : url);
        if (params == null || params.isEmpty()) {
            return builder.toString();
        }
        boolean hasQuery = builder.indexOf("?") >= 0;
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            char last = builder.length() > 0 ? builder.charAt(builder.length() - 1) : 0;
            if (!hasQuery) {
                builder.append('?');
                hasQuery = true;
            } else if (last != '?' && last != '&') {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(String.valueOf(entry.getValue()));
        }
        return builder.toString();
    }

    public static String build(String url, Map<String, ?> params) {
        return appendParams(url, params);
    }

    public static String buildUrl(String url, Map<String, ?> params) {
        return appendParams(url, params);
    }
}
