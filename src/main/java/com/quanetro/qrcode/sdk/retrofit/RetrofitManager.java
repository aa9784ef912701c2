package com.quanetro.qrcode.sdk.retrofit;

import com.quanetro.qrcode.sdk.ssl.ProductionServerConfig;
import com.quanetro.qrcode.sdk.ssl.ServerConfig;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit instance of the SDK. It is built from the current ServerConfig on first use
 * and built again after the config changes.
 */
public class RetrofitManager {

    private static final long TIMEOUT_SECONDS = 15;

    private static ServerConfig config = new ProductionServerConfig();
    private static Retrofit retrofit;

    public static synchronized void setConfig(ServerConfig serverConfig) {
        if (serverConfig != null && serverConfig != config) {
            config = serverConfig;
            retrofit = null;
        }
    }

    public static synchronized ServerConfig getConfig() {
        return config;
    }

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(withTrailingSlash(config.getBaseUrl()))
                    .client(createClient(config))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static OkHttpClient createClient(ServerConfig serverConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        SSLSocketFactory socketFactory = serverConfig.getSslSocketFactory();
        if (socketFactory != null) {
            builder.sslSocketFactory(socketFactory);
        }
        if (serverConfig.getHostnameVerifier() != null) {
            builder.hostnameVerifier(serverConfig.getHostnameVerifier());
        }
        // getInterceptors may return null.
        Interceptor[] interceptors = serverConfig.getInterceptors();
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return builder.build();
    }

    /** Retrofit needs a base URL ending with '/'. */
    private static String withTrailingSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
