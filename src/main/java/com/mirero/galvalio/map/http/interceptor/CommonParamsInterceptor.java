/*
 * Appends a fixed set of query parameters describing the app and device to every request URL
 * before the request proceeds along the chain. Most values come from the application context. When
 * AppContextHolder has no context, the request passes through unchanged.
 */
package com.mirero.galvalio.map.http.interceptor;

import android.os.Build;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.udid.UDIDUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数
 */
public class CommonParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        if (AppContextHolder.getContext() == null) {
            Request request = chain.request();
            response = chain.proceed(request);
        } else {
            Request request = chain.request();
            HttpUrl originalHttpUrl = request.url();
            HttpUrl.Builder httpUrlBuilder = originalHttpUrl.newBuilder();

            //添加统一的公共参数
            httpUrlBuilder.addQueryParameter("p1", "");
            // addQueryParameter appends rather than replaces, so a request that already has one of
            // these keys will carry it twice.
            httpUrlBuilder.addQueryParameter("p2", "");
            httpUrlBuilder.addQueryParameter("p3", "android");
            httpUrlBuilder.addQueryParameter("p4", "com.mirero.galvalio.map.ui");
            httpUrlBuilder.addQueryParameter("p5", "feifanmap");
            // The device id comes from UDIDUtil; the network type and screen size below come from
            // the utility classes, all using the same app context.
            httpUrlBuilder.addQueryParameter("p6", UDIDUtil.getUdid(AppContextHolder.getContext()));
            httpUrlBuilder.addQueryParameter("p7", Build.PRODUCT);
            httpUrlBuilder.addQueryParameter("p8", Build.MANUFACTURER);
            httpUrlBuilder.addQueryParameter("p9", Build.MODEL);
            // The SDK level and a suffix are concatenated; for example, API 28 becomes
            // "28android".
            httpUrlBuilder.addQueryParameter("p10", Build.VERSION.SDK_INT + "android");
            httpUrlBuilder.addQueryParameter("p11", String.valueOf(NetworkUtils.getNetworkType(AppContextHolder.getContext())));
            httpUrlBuilder.addQueryParameter("p12", String.valueOf(ScreenUtils.getScreenWidth(AppContextHolder.getContext())));
            httpUrlBuilder.addQueryParameter("p13", String.valueOf(ScreenUtils.getScreenHeight(AppContextHolder.getContext())));
            httpUrlBuilder.addQueryParameter("p14", String.valueOf(1000));
            httpUrlBuilder.addQueryParameter("p15", "0.0.1");

            HttpUrl newHttpUrl = httpUrlBuilder.build();

            // Only the URL is rebuilt; the method, headers and body are kept from the original
            // request.
            Request newRequest = request.newBuilder()
                    .url(newHttpUrl).build();
            response = chain.proceed(newRequest);
        }

        return response;
    }

}
