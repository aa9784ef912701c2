package com.galvalio.o2o.business.arseekmonsters.camera;

import android.text.TextUtils;

import com.galvalio.o2o.business.arseekmonsters.manager.CameraManager2;
import com.mirero.log.WdLog;

/**
 * Static entry points to the shared AR camera for screens that do not hold it themselves.
 */
public class CameraHelper {

    private static final String TAG = "CameraHelper";

    private CameraHelper() {
    }

    /**
     * Clears the pause, capture and face flags left by an earlier AR screen before a new one opens
     * the camera.
     */
    public static void prepare() {
        CameraManager2.getInstance().resetFlags();
    }

    /**
     * Releases the shared camera so another screen can open it.
     */
    public static void release() {
        CameraManager2.getInstance().releaseCamera();
    }

    /**
     * Writes the non-empty parts to the log, separated by " | ".
     */
    public static void log(String... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (TextUtils.isEmpty(part)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                builder.append(part);
            }
        }
        WdLog.log(TAG, builder.toString());
    }
}
