/*
 * Gives callers one shared AdvertiseUrlProcessor whose concrete type is named by a class string
 * and built through InstanceFactory.createInstance. The advertise URL handling declared by the
 * abstract methods therefore lives in that named class.
 */
package com.galvalio.basecore.h5;

import android.content.Context;

import com.galvalio.basecore.factory.InstanceFactory;

public abstract class AdvertiseUrlProcessor extends InstanceFactory {
    private static final String LOAD_CLASS_NAME = "com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor";

    private static AdvertiseUrlProcessor sInstance;

    protected AdvertiseUrlProcessor() {}

    public static synchronized AdvertiseUrlProcessor getInstance() {
        // Creation is lazy and runs under the class lock. If createInstance yields null, nothing
        // is cached and the next call tries again.
        if (null == sInstance) {
            sInstance = (AdvertiseUrlProcessor) createInstance(LOAD_CLASS_NAME);
        }
        return sInstance;
    }

    public abstract void launchWithSpecArgs(Context context, String url, boolean fromMapService, String simpleVersion);
    public abstract void processUrlSort(Context context, String url, String targetUrl);
    public abstract void processUrlSort(Context context, String url, String targetUrl, String simpleVersion);
    public abstract void processUrlSort(Context context, String url, String targetUrl, boolean fromMapService);
    public abstract void processUrlSort(Context context, String url, String targetUrl, boolean fromMapService, String simpleVersion);

}
