// Stand-in for the lib_zxing QR library (not served by any registry): scan callback type and the
// flash light switch.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.uuzuche.lib_zxing.camera.CameraManager;

public class CodeUtils {

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * Turns the flash light of the open camera on or off; does nothing when no camera is open.
     */
    public static void isLightEnable(boolean isEnable) {
        CameraManager manager = CameraManager.get();
        Camera camera = manager == null ? null : manager.getCamera();
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(isEnable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
