/*
 * Declares what an H5 service subclass must supply: a router, a launcher factory and two URL
 * interceptors. It also offers a static shortcut to the registered instance.
 */
package com.galvalio.o2ocommon.ffservice.q;

import android.content.Context;

import com.galvalio.o2o.h5.launch.H5Launcher;

/**
 * H5服务Provider
 */
public interface H5ServiceProvider {
    /**
     * 获取H5服务Router
     * @return
     */
    H5Router getRouter();

    /**
     * 创建H5Launcher
     * @param context
     * @return
     */
    H5Launcher createLauncher(Context context);

    default H5Launcher createWebClient(Context context) {
        return createLauncher(context);
    }

    /**
     * 获取H5UrlInterceptor
     * @return
     */
    H5UrlInterceptor getUrlInterceptor();

    WebViewUrlInterceptor getWebViewUrlInterceptor();

    /**
     * Same lookup as H5Service.getH5Service, so it may return null.
     */
    static H5Service getInstance() {
        return H5Service.getH5Service();
    }
}
