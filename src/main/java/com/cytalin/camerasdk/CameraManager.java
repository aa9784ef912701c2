package com.cytalin.camerasdk;

import android.hardware.Camera;

/**
 * Camera access types: a proxy around the opened camera and the receiver of preview frames.
 */
public class CameraManager {

    public interface CameraPreviewDataCallback {
        void onPreviewFrame(byte[] data, CameraProxy cameraProxy, int token);
    }

    /**
     * An opened android.hardware.Camera.
     */
    public static class CameraProxy {
        private final Camera camera;

        public CameraProxy(Camera camera) {
            this.camera = camera;
        }

        public Camera getCamera() {
            return camera;
        }

        public Camera.Parameters getParameters() {
            return camera.getParameters();
        }

        public void setParameters(Camera.Parameters parameters) {
            camera.setParameters(parameters);
        }

        public void release() {
            camera.release();
        }
    }
}
