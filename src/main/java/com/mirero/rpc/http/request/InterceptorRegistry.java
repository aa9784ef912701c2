/*
 * Single shared holder for one optional Interceptor that decides retries and rewrites URLs; with
 * none set, shouldRetry returns false and rewriteUrl returns its input unchanged.
 */
package com.mirero.rpc.http.request;

import com.android.volley.Request;

public class InterceptorRegistry {

    private static final InterceptorRegistry instance = new InterceptorRegistry();
    /**
     * Null unless assigned; both methods below check it before delegating.
     */
    private Interceptor interceptor;

    private InterceptorRegistry() {
    }

    public static InterceptorRegistry getInstance() {
        return instance;
    }

    public interface Interceptor {

        boolean shouldRetry(Request request);

        String rewriteUrl(String url);

    }

    public boolean shouldRetry(Request request) {
        return interceptor != null ? interceptor.shouldRetry(request) : false;
    }

    public String rewriteUrl(String url) {
        return interceptor != null ? interceptor.rewriteUrl(url) : url;
    }

}
