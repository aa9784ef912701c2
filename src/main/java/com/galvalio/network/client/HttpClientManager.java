package com.galvalio.network.client;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.RequestConfig;

import java.io.File;
import java.util.Map;

/**
 * Holds the request queues of the app's API clients: the default one, one used for verification
 * calls and a fallback one. Each has its own disk cache under the app's cache directory.
 */
public class HttpClientManager {

    private static final int DISK_CACHE_SIZE = 20 * 1024 * 1024;
    private static final int THREAD_POOL_SIZE = 4;
    private static final long CACHE_TTL = 30 * 60 * 1000;

    private static HttpClientManager sInstance;

    private final ClientConfig mDefaultConfig = new ClientConfig("volley-api", true);
    private final ClientConfig mVerifierConfig = new ClientConfig("volley-verifier", false);
    private final ClientConfig mFallbackConfig = new ClientConfig("volley-fallback", false);

    private HttpClientManager() {
    }

    public static synchronized HttpClientManager getInstance() {
        if (sInstance == null) {
            sInstance = new HttpClientManager();
        }
        return sInstance;
    }

    public ClientConfig getDefaultConfig() {
        return mDefaultConfig;
    }

    public ClientConfig getVerifierConfig() {
        return mVerifierConfig;
    }

    public ClientConfig getFallbackConfig() {
        return mFallbackConfig;
    }

    /**
     * Empties the disk caches of the queues created so far.
     */
    public void releaseCaches() {
        mDefaultConfig.clearCache();
        mVerifierConfig.clearCache();
        mFallbackConfig.clearCache();
    }

    /**
     * Request queue that can also cancel the requests with a given tag under the name
     * cancelRequest.
     */
    public static class ClientQueue extends RequestQueue {

        public ClientQueue(Cache cache, BasicNetwork network, int threadPoolSize) {
            super(cache, network, threadPoolSize);
        }

        public void cancelRequest(Object tag) {
            if (tag != null) {
                cancelAll(tag);
            }
        }
    }

    /**
     * A client's settings; its queue is created and started on first use.
     */
    public static class ClientConfig implements RequestConfig {

        private final String mCacheName;
        private final boolean mUseCustomCache;
        private ClientQueue mQueue;

        ClientConfig(String cacheName, boolean useCustomCache) {
            mCacheName = cacheName;
            mUseCustomCache = useCustomCache;
        }

        @Override
        public Context getContext() {
            return AppContextHolder.getContext();
        }

        @Override
        public synchronized RequestQueue getQueue() {
            return getRequestQueue();
        }

        public synchronized ClientQueue getRequestQueue() {
            if (mQueue == null) {
                File cacheDir = new File(getContext().getCacheDir(), mCacheName);
                mQueue = new ClientQueue(new DiskBasedCache(cacheDir, DISK_CACHE_SIZE),
                        new BasicNetwork(new HurlStack()), THREAD_POOL_SIZE);
                mQueue.start();
            }
            return mQueue;
        }

        @Override
        public Map<String, String> getHeaders() {
            return null;
        }

        @Override
        public boolean isUseCustomCache() {
            return mUseCustomCache;
        }

        @Override
        public long getCacheTtl() {
            return CACHE_TTL;
        }

        synchronized void clearCache() {
            if (mQueue != null && mQueue.getCache() != null) {
                mQueue.getCache().clear();
            }
        }
    }
}
