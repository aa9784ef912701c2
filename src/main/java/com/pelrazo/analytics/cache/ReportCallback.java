package com.pelrazo.analytics.cache;

/**
 * Result of a report request: the url or data name and the response or error text.
 */
public interface ReportCallback {
    int onSuccess(String url, String response);

    int onError(String url, String response);
}
