/*
 * Supplies the request settings that the account requests run with. These are the context it was
 * given, a lazily built request queue with an on-disk cache, custom caching switched on and a
 * cache lifetime from getCacheTtl. getQueue builds the queue on its first call and returns that
 * same queue afterwards.
 */
package com.mirero.account.cache;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mirero.account.config.AccountConfig;
import com.mirero.rpc.http.request.RequestConfig;
import com.mirero.rpc.http.request.support.HttpStackFactory;
import com.android.volley.RequestQueue;

import java.io.File;
import java.util.Map;

/**
 * 注释：初始化volley参数
 */
public class VolleyApiContext implements RequestConfig {
    private final Context context;

    private RequestQueue requestQueue;

    public VolleyApiContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public RequestQueue getQueue() {
        // createQueue runs only on the first call for this instance; later calls reuse the stored
        // queue.
        if (requestQueue == null) {
            requestQueue = createQueue();
        }
        return requestQueue;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @SuppressLint("NewApi")
    private RequestQueue createQueue() {
        final File cacheDir = new File(getCacheDir(), "volley-api");
        // 20 * 1024 * 1024 = 20,971,520 bytes, passed along with the count and the volley-api
        // folder under the app cache directory.
        final int diskCacheSize = 20 * 1024 * 1024;
        final int diskCacheCount = 4;
        // 初始化Volley
        return HttpStackFactory.createStack(cacheDir, "demoapp", diskCacheSize, diskCacheCount);
    }

    @Override
    public boolean isUseCustomCache() {
        return true;
    }

    @Override
    public long getCacheTtl() {
        // 30 * 60 * 1000 = 1,800,000 milliseconds, that is 30 minutes.
        return 30 * 60 * 1000;
    }

    private static final String cacheDir = AccountConfig.appDir + File.separator + "cache";

    private String getCacheDir() {
        return cacheDir;
    }
}
