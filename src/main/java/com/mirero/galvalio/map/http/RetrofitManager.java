/*
 * Builds one process-wide Retrofit client the first time getInstance is called. A ClientConfig
 * supplies the cache, interceptors, converter factories, TLS settings and base URL. An
 * OkHttpClient is built from that config, and a Retrofit with an RxJava2 call adapter is built
 * over the client. init must run in this order, because the client reads the config and Retrofit
 * needs the finished client. The builder is kept so that setBaseUrl can rebuild Retrofit for a new
 * base URL while reusing the same OkHttpClient.
 */
package com.mirero.galvalio.map.http;

import android.text.TextUtils;

import com.mirero.base.utils.CollectionUtils;
import com.mirero.galvalio.map.http.config.ClientConfig;
import com.mirero.galvalio.map.http.interceptor.EtagInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitManager {
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private Retrofit.Builder retrofitBuilder;
    private ClientConfig clientConfig;

    private RetrofitManager() {
        init();
    }

    private void init() {
        initConfig();
        initOkHttpClient();
        initRetrofit();
    }

    /**
     * The holder class is only loaded, and the manager only constructed, when getInstance first
     * touches it. JVM class initialization makes that construction happen exactly once.
     */
    private static class SingletonHolder {
        private static RetrofitManager instance = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return SingletonHolder.instance;
    }

    private void initConfig() {
        clientConfig = new ClientConfig();
    }

    private void initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (clientConfig.getCache() != null) {
            builder.cache(clientConfig.getCache());
        }
        if (!CollectionUtils.isEmpty(clientConfig.getInterceptors())) {
            for (Interceptor interceptor : clientConfig.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }
        // As a network interceptor this runs below OkHttp's cache, so the Etag header it adds is
        // the one the cache stores and later uses.
        builder.addNetworkInterceptor(new EtagInterceptor()); //在网络拦截器中设置ETAG缓存

        if (clientConfig.getHostnameVerifier() != null) {
            builder.hostnameVerifier(clientConfig.getHostnameVerifier());
        }
        if (clientConfig.getSslSocketFactory() != null) {
            builder.sslSocketFactory(clientConfig.getSslSocketFactory());
        }
        okHttpClient = builder.build();
    }


    public Retrofit getRetrofit() {
        return retrofit;
    }

    private void initRetrofit() {
        retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder
                .callFactory(okHttpClient)
                .baseUrl(clientConfig.getBaseUrl());

        if (!CollectionUtils.isEmpty(clientConfig.getConverterFactories())) {
            for (Converter.Factory factory : clientConfig.getConverterFactories()) {
                retrofitBuilder.addConverterFactory(factory);
            }
        }

        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
    }

    public void setBaseUrl(String baseUrl) {
        if(!TextUtils.isEmpty(baseUrl)) {
            // Retrofit.Builder.baseUrl throws IllegalArgumentException for a URL it cannot parse.
            // Null or empty input is ignored, and the current Retrofit stays in place.
            retrofitBuilder = retrofitBuilder.baseUrl(baseUrl);
            retrofit = retrofitBuilder.build();
        }
    }
}
