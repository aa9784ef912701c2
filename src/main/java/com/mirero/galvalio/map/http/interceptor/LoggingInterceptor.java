/*
 * Logs the full request URL at debug level and passes the request on unchanged. It sits after
 * CommonParamsInterceptor in ClientConfig, so the logged URL includes the added common parameters.
 */
package com.mirero.galvalio.map.http.interceptor;

import com.mirero.galvalio.map.engine.MapLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * http请求打印拦截器
 *
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        MapLog.debug(String.format("network : request url %s", request.url().toString()));

        return chain.proceed(request);
    }
}
