// Stand-in for the repackaged Volley of the partner SDK: hands on to com.android.volley
package com.dalvonor.kuaiqian.framework.network.volley;

import com.android.volley.Cache;

/** A parsed answer or an error, as handed back to the request queue. */
public final class Response<T> {

    final com.android.volley.Response<T> response;

    private Response(com.android.volley.Response<T> response) {
        this.response = response;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<T>(com.android.volley.Response.success(result, cacheEntry));
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<T>(com.android.volley.Response.<T>error(error));
    }
}
