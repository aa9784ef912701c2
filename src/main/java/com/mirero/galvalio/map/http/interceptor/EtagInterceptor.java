/*
 * Copies the server's custom Map-Etag response header into the standard Etag header, so that
 * components reading Etag can work with it.
 */
package com.mirero.galvalio.map.http.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 解析response中的etag
 *
 */
public class EtagInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // A missing or empty Map-Etag leaves the response untouched. Otherwise header() replaces
        // any Etag already present.
        if (!TextUtils.isEmpty(response.header("Map-Etag"))) {
            String etag = response.header("Map-Etag");
            response = response.newBuilder()
                    .header("Etag", etag)
                    .build();
        }

        return response;
    }
}
