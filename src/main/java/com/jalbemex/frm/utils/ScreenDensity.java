package com.jalbemex.frm.utils;

import android.content.res.Resources;

/**
 * The screen's display density (pixels per dip).
 */
public class ScreenDensity {

    private static ScreenDensity sInstance;

    private static float sDensity = 1f;

    public static synchronized ScreenDensity getInstance() {
        if (sInstance == null) {
            sInstance = new ScreenDensity();
            sDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        return sInstance;
    }

    public static float getDensity() {
        return sDensity;
    }
}
