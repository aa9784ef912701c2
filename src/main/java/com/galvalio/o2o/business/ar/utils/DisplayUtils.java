package com.galvalio.o2o.business.ar.utils;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Display helpers of the AR camera.
 */
public class DisplayUtils {

    /**
     * The rotation of the default display: 0 to 3 for Surface.ROTATION_0 to ROTATION_270.
     */
    public static int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return Surface.ROTATION_0;
        }
        return windowManager.getDefaultDisplay().getRotation();
    }
}
