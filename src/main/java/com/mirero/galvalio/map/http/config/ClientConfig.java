/*
 * Gathers the settings RetrofitManager reads when it builds its client. The constructor fills the
 * interceptor list, the disk cache and the converter factories once. The base URL, SSL socket
 * factory and hostname verifier are produced anew by other classes on every getter call.
 */
package com.mirero.galvalio.map.http.config;

import android.os.Environment;

import com.mirero.base.config.AppContextHolder;
import com.mirero.galvalio.map.MapEnvironment;
import com.mirero.galvalio.map.http.converter.GsonConverterFactory;
import com.mirero.galvalio.map.http.interceptor.CommonParamsInterceptor;
import com.mirero.galvalio.map.http.interceptor.LoggingInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;

import retrofit2.Converter;

/**
 * 网络请求配置
 *
 */
public class ClientConfig {
    private List<Interceptor> interceptors;
    private Cache cache;
    private List<Converter.Factory> converterFactories; //retrofit 转换工厂

    public ClientConfig() {
        initInterceptors();
        initCache();
        initConverterFactories();
    }

    private void initInterceptors() {
        interceptors = new ArrayList<>();
        // List order is chain order: common parameters are added first, so the logging interceptor
        // after it sees the extended URL.
        interceptors.add(new CommonParamsInterceptor()); //设置公共参数
        interceptors.add(new LoggingInterceptor());

    }

    private void initCache() {
        String cachePath = getCacheDirPath();
        if (cachePath != null) {
            File cacheDirFile = new File(cachePath.concat("/api/okhttp"));
            // If the directory neither exists nor can be created, cache stays null and
            // RetrofitManager builds the client without a cache.
            if (cacheDirFile.exists() || cacheDirFile.mkdirs()) {
                // 50 * 1024 * 1024 = 52,428,800 bytes, the size limit OkHttp keeps for this cache
                // directory.
                cache = new Cache(cacheDirFile, 50 * 1024 * 1024L);
            }
        }
    }

    private void initConverterFactories() {
        converterFactories = new ArrayList<>();
        converterFactories.add(GsonConverterFactory.create());
    }


    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public Cache getCache() {
        return cache;
    }

    public String getBaseUrl() {
        // This is read on each call, so it reflects MapEnvironment at the moment RetrofitManager
        // builds Retrofit or ServiceFactory restores the default.
        return MapEnvironment.getBaseUrl();
    }

    public List<Converter.Factory> getConverterFactories() {
        return converterFactories;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return SslSocketFactoryProvider.create();
    }

    public HostnameVerifier getHostnameVerifier() {
        return CertificateHostnameVerifier.create();
    }

    private String getCacheDirPath() {
        File cacheDirFile = null;
        try {
            cacheDirFile = AppContextHolder.getContext().getCacheDir();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Falls back to the external storage root when the context is missing, getCacheDir throws,
        // or the returned directory does not exist. Otherwise the cache goes under the internal
        // cache path plus "/api/okhttp".
        if( null == cacheDirFile || !cacheDirFile.exists()) {
            cacheDirFile = Environment.getExternalStorageDirectory();
        }

        if (cacheDirFile != null) {
            return cacheDirFile.getAbsolutePath();
        }

        return null;
    }
}
