package com.mirero.sdk.hw.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the back camera's preview while the view's surface exists. The listener hears when the
 * camera is opened, when the preview runs, and each failure with the number of failures so far.
 */
public class CameraPreviewView extends SurfaceView {

    public interface OnCameraPreviewListener {
        void onCameraOpen();

        void onCameraPreview();

        void onCameraUnvailable(int failCount);
    }

    private static final String TAG = "CameraPreviewView";

    private Camera mCamera;
    private OnCameraPreviewListener mListener;
    private int mFailCount;

    public CameraPreviewView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceCallback());
    }

    public void setOnCameraPreviewListener(OnCameraPreviewListener listener) {
        mListener = listener;
    }

    /** Stops the preview; the camera stays open until the surface goes or it is freed. */
    public void stopPreview() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException e) {
                // not previewing
            }
        }
    }

    public void stopPreviewAndFreeCamera() {
        if (mCamera != null) {
            stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            if (mCamera == null) {
                mCamera = Camera.open();
                if (mCamera == null) {
                    fail(null);
                    return;
                }
                if (mListener != null) {
                    mListener.onCameraOpen();
                }
            }
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mCamera.setDisplayOrientation(90);
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            mFailCount = 0;
            if (mListener != null) {
                mListener.onCameraPreview();
            }
        } catch (IOException e) {
            fail(e);
        } catch (RuntimeException e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        Log.w(TAG, "camera preview failed", e);
        stopPreviewAndFreeCamera();
        mFailCount++;
        if (mListener != null) {
            mListener.onCameraUnvailable(mFailCount);
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            startPreview(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (mCamera != null && holder.getSurface() != null) {
                try {
                    mCamera.stopPreview();
                } catch (RuntimeException e) {
                    // not previewing
                }
                startPreview(holder);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            stopPreviewAndFreeCamera();
        }
    }
}
