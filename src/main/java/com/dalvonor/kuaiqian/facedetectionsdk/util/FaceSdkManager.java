package com.dalvonor.kuaiqian.facedetectionsdk.util;

/**
 * The face SDK's single manager object, created by the SDK's init.
 */
public final class FaceSdkManager {

    public static FaceSdkManager instance;

    private FaceSdkManager() {
    }

    public static synchronized FaceSdkManager getInstance() {
        if (instance == null) {
            instance = new FaceSdkManager();
        }
        return instance;
    }
}
