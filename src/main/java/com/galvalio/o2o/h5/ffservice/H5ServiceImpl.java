/*
 * Supplies the H5 service: a new launcher on each call, plus one router and two URL interceptors.
 * Each of those three is created on first use, kept in a field and returned on later calls. The
 * calls are not synchronized.
 */
package com.galvalio.o2o.h5.ffservice;

import android.content.Context;

import com.galvalio.o2o.h5.launch.H5Launcher;
import com.galvalio.o2ocommon.ffservice.q.H5Router;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.q.H5UrlInterceptor;
import com.galvalio.o2ocommon.ffservice.q.WebViewUrlInterceptor;

public class H5ServiceImpl extends H5Service {
    private H5Router navigation;
    private WebViewUrlInterceptor webViewHandler;
    private H5UrlInterceptor jumperService;

    @Override
    public H5Launcher createLauncher(Context from) {
        // Each call returns a new launcher bound to the given context; launchers are not cached.
        return new H5Launcher(from);
    }

    @Override
    public H5Router getRouter() {
        if(navigation == null)
            navigation = new H5NavigationImpl();
        return navigation;
    }

    @Override
    public WebViewUrlInterceptor getWebViewUrlInterceptor() {
        if(webViewHandler == null)
            webViewHandler = new WebViewHandlerImpl();
        return webViewHandler;
    }

    @Override
    public H5UrlInterceptor getUrlInterceptor() {
        if(jumperService == null)
            jumperService = new JumperServiceImpl();
        return jumperService;
    }
}
