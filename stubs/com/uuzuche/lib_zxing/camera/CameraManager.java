// Stand-in for the lib_zxing QR library (not served by any registry): the camera manager. It opens
// the camera on a surface and shows the preview; nothing decodes frames here.
package com.uuzuche.lib_zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

    // Id of the camera to open; -1 opens the default back camera.
    public static int c = -1;

    private static CameraManager instance;

    private Camera camera;
    private boolean previewing;
    private final FrameCallback previewCallback = new FrameCallback();
    private final FrameCallback autoFocusCallback = new FrameCallback();

    private CameraManager() {
    }

    /**
     * Creates the shared camera manager.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager();
        }
    }

    public static CameraManager get() {
        return instance;
    }

    /**
     * Opens the camera, shows its preview on the surface and starts previewing.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = c >= 0 ? Camera.open(c) : Camera.open();
            if (camera == null) {
                throw new IOException("No camera available");
            }
        }
        camera.setPreviewDisplay(holder);
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /**
     * Stops the preview and releases the camera.
     */
    public void closeDriver() {
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /**
     * Whether preview frames are requested one at a time (always, so no standing preview callback
     * is left on the camera).
     */
    public boolean isUseOneShotPreviewCallback() {
        return true;
    }

    public FrameCallback getPreviewCallback() {
        return previewCallback;
    }

    public FrameCallback getAutoFocusCallback() {
        return autoFocusCallback;
    }

    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    /**
     * Camera callback that forwards preview frames and focus results to a handler as the given
     * message; a null handler stops forwarding.
     */
    public static final class FrameCallback implements Camera.PreviewCallback, Camera.AutoFocusCallback {

        private Handler handler;
        private int message;

        public void setHandler(Handler handler, int message) {
            this.handler = handler;
            this.message = message;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (handler != null) {
                Message msg = handler.obtainMessage(message, data);
                handler.sendMessage(msg);
                handler = null;
            }
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (handler != null) {
                Message msg = handler.obtainMessage(message, success);
                handler.sendMessage(msg);
                handler = null;
            }
        }
    }
}
