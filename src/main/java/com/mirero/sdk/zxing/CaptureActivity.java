package com.mirero.sdk.zxing;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Code scanner screen (a fragment): shows the back camera, decodes preview frames (QR codes and
 * barcodes) until one is read, and reports it once to the CaptureActivityOfResult with its
 * timestamp and format name.
 */
public class CaptureActivity extends Fragment {

    private static final String TAG = "CaptureActivity";
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000;

    private CaptureActivityOfResult mResultListener;
    private SurfaceView mSurfaceView;
    private Camera mCamera;
    private boolean mSurfaceReady;
    private boolean mFinished;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader mReader = new MultiFormatReader();
    private final SurfaceCallback mSurfaceCallback = new SurfaceCallback();
    private final FrameCallback mFrameCallback = new FrameCallback();
    private final AutoFocusTask mAutoFocusTask = new AutoFocusTask();

    public void setCaptureActivityOfResult(CaptureActivityOfResult listener) {
        mResultListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSurfaceView = new SurfaceView(getActivity());
        mSurfaceView.getHolder().addCallback(mSurfaceCallback);
        return mSurfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mFinished = false;
        mDecodeThread = new HandlerThread("code-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        if (mSurfaceReady) {
            startCamera(mSurfaceView.getHolder());
        }
    }

    @Override
    public void onPause() {
        stopCamera();
        if (mDecodeThread != null) {
            mDecodeThread.quit();
            mDecodeThread = null;
            mDecodeHandler = null;
        }
        super.onPause();
    }

    private void startCamera(SurfaceHolder holder) {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            mCamera.setOneShotPreviewCallback(mFrameCallback);
            mMainHandler.post(mAutoFocusTask);
        } catch (IOException e) {
            Log.w(TAG, "cannot start the camera preview", e);
            stopCamera();
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot open the camera", e);
            stopCamera();
        }
    }

    private void stopCamera() {
        mMainHandler.removeCallbacks(mAutoFocusTask);
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void requestNextFrame() {
        if (mCamera != null && !mFinished) {
            mCamera.setOneShotPreviewCallback(mFrameCallback);
        }
    }

    private void deliver(final Result result) {
        mMainHandler.post(new ResultDelivery(result));
    }

    private class ResultDelivery implements Runnable {
        private final Result result;

        ResultDelivery(Result result) {
            this.result = result;
        }

        @Override
        public void run() {
            if (mFinished) {
                return;
            }
            mFinished = true;
            stopCamera();
            if (mResultListener != null) {
                mResultListener.getScanCodeResult(result.getText(), result.getTimestamp(),
                        result.getBarcodeFormat().toString());
            }
        }
    }

    private class FrameCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(final byte[] data, Camera camera) {
            Handler decodeHandler = mDecodeHandler;
            if (decodeHandler == null || data == null) {
                return;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            decodeHandler.post(new DecodeTask(data, size.width, size.height));
        }
    }

    private class DecodeTask implements Runnable {
        private final byte[] data;
        private final int width;
        private final int height;

        DecodeTask(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        @Override
        public void run() {
            Result result = null;
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                        0, 0, width, height, false);
                result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (NotFoundException e) {
                // no code in this frame
            } catch (IllegalArgumentException e) {
                // frame size does not match
            } finally {
                mReader.reset();
            }
            if (result != null) {
                deliver(result);
            } else {
                mMainHandler.post(new NextFrame());
            }
        }
    }

    private class NextFrame implements Runnable {
        @Override
        public void run() {
            requestNextFrame();
        }
    }

    private class AutoFocusTask implements Runnable {
        @Override
        public void run() {
            if (mCamera == null || mFinished) {
                return;
            }
            try {
                mCamera.autoFocus(null);
            } catch (RuntimeException e) {
                // focus not supported or busy
            }
            mMainHandler.postDelayed(this, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceReady = true;
            if (isResumed()) {
                startCamera(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceReady = false;
            stopCamera();
        }
    }
}
