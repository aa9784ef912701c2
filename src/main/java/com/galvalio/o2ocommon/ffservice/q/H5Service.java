/*
 * Locates the "h5" service and gives access to its router, its two URL interceptors and H5Launcher
 * objects. The four static getters share one lookup. The many context methods all forward to the
 * subclass's createLauncher, so a change there affects every alias at once.
 */
package com.galvalio.o2ocommon.ffservice.q;

import android.content.Context;

import com.galvalio.o2o.h5.launch.H5Launcher;
import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * H5服务
 */
public abstract class H5Service extends ServiceLocator implements H5ServiceProvider {

    public static H5Service getH5Service() {
        try {
            return (H5Service) getService("h5");
        } catch (NoServiceExcepion noServiceExcepion) {
            // If no "h5" service is registered, the trace is printed and null is returned; every
            // static getter inherits this.
            noServiceExcepion.printStackTrace();
            return null;
        }
    }

    public static H5Service getInstance() {
        return getH5Service();
    }

    public static H5Service get() {
        return getH5Service();
    }

    /**
     * Static builder() and the instance builder(Context) below are overloads: the first finds the
     * service, the second makes a launcher.
     */
    public static H5Service builder() {
        return getH5Service();
    }

    // The forms callers use to start an H5 page from a context; each returns a new launcher.
    public H5Launcher with(Context context) {
        // The context is passed through unchanged; none of these aliases checks it for null.
        return createLauncher(context);
    }

    public H5Launcher withActivity(Context context) {
        return createLauncher(context);
    }

    public H5Launcher withContext(Context context) {
        return createLauncher(context);
    }

    public H5Launcher from(Context context) {
        return createLauncher(context);
    }

    public H5Launcher context(Context context) {
        return createLauncher(context);
    }

    public H5Launcher setContext(Context context) {
        return createLauncher(context);
    }

    public H5Launcher setActivity(Context context) {
        return createLauncher(context);
    }

    public H5Launcher forContext(Context context) {
        return createLauncher(context);
    }

    public H5Launcher attach(Context context) {
        return createLauncher(context);
    }

    public H5Launcher open(Context context) {
        return createLauncher(context);
    }

    public H5Launcher builder(Context context) {
        return createLauncher(context);
    }

    public H5Launcher newBuilder(Context context) {
        return createLauncher(context);
    }

    public H5Launcher createBuilder(Context context) {
        return createLauncher(context);
    }

    public H5Launcher newRequest(Context context) {
        return createLauncher(context);
    }

    public H5Launcher createRequest(Context context) {
        return createLauncher(context);
    }

    public H5Launcher newLauncher(Context context) {
        return createLauncher(context);
    }

    /**
     * Forwards to the subclass's getRouter.
     */
    public H5Router getH5Provider() {
        return getRouter();
    }

    /**
     * Two interceptors exist: this one decides for a WebView, and getContextUrlHandler's decides
     * for a plain Context.
     */
    public WebViewUrlInterceptor getWebViewUrlHandler() {
        return getWebViewUrlInterceptor();
    }

    /**
     * Forwards to getUrlInterceptor, which H5ServiceProvider leaves to subclasses.
     */
    public H5UrlInterceptor getContextUrlHandler() {
        return getUrlInterceptor();
    }
}
