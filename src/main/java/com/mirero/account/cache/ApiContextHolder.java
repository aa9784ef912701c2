/*
 * Keeps one process-wide holder, created under a lock on first getInstance, which lazily builds a
 * single VolleyApiContext from the application context; AccountRequest.getApiContext reads it, so
 * all account requests share one config and request queue.
 */
package com.mirero.account.cache;

import com.mirero.base.config.AppContextHolder;

/**
 * 单例模式用来持有账号请求所用的 VolleyApiContext
 */
public class ApiContextHolder {
    private static ApiContextHolder instance;

    private VolleyApiContext apiContext;

    private ApiContextHolder() {
    }

    public static synchronized ApiContextHolder getInstance() {
        if (instance == null) {
            instance = new ApiContextHolder();
        }
        return instance;
    }

    public VolleyApiContext getApiContext() {
        if (apiContext == null) {
            apiContext = new VolleyApiContext(AppContextHolder.getContext());
        }
        return apiContext;
    }

}
