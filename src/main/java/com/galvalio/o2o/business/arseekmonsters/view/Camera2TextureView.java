/*
 * Shows a live camera preview inside a TextureView using the camera2 API. The view listens to its
 * own SurfaceTexture: once the texture is available it opens camera cameraId, the device callback
 * stores the opened CameraDevice and builds a preview request aimed at a Surface over that
 * texture, and the session callback completes the request and starts it repeating. Destroying the
 * texture, a disconnect or an error closes the device and clears cameraDevice. The callbacks are
 * built once in init and reused for every open. Each camera call passes a null Handler, so
 * callbacks arrive on the calling thread's looper.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;

import java.util.Arrays;

public class Camera2TextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Maps Surface.ROTATION_* values to the degrees written into JPEG_ORIENTATION; for example, a
     * display at ROTATION_90 gives 0 and one at ROTATION_0 gives 90.
     */
    private static final SparseIntArray orientationMap;

    static {
            orientationMap = new SparseIntArray();
            orientationMap.append(Surface.ROTATION_0, 90);
            orientationMap.append(Surface.ROTATION_90, 0);
            orientationMap.append(Surface.ROTATION_180, 270);
            orientationMap.append(Surface.ROTATION_270, 180);
    }

    private Activity activity;
    private CameraManager cameraManager;
    private CameraDevice.StateCallback deviceCallback;
    private CameraCaptureSession.StateCallback sessionCallback;
    private CameraCaptureSession.CaptureCallback captureCallback;

    /**
     * Target width-to-height ratio used by onMeasure; while either part is 0, the view keeps the
     * full size from the measure specs.
     */
    private int aspectWidth = 0;
    private int aspectHeight = 0;

    /**
     * Camera id passed to CameraManager.openCamera when the texture becomes available.
     */
    private String cameraId = "0";

    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest previewRequest;
    private CaptureRequest.Builder requestBuilder;

    public Camera2TextureView(Context context) {
        super(context);
        init();
    }

    public Camera2TextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.setAlpha(1.0f);
        // The context must be an Activity, or this cast throws; the activity is also needed later
        // to read the display rotation.
        this.activity = (Activity) getContext();
        this.cameraManager = (CameraManager) this.activity.getSystemService(Context.CAMERA_SERVICE);
        createCallbacks();
        setSurfaceTextureListener(this);
    }

    private void createCallbacks() {
        deviceCallback = new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                // The device is stored before the session is built because createCaptureSession
                // reads it from this field.
                cameraDevice = camera;
                createCaptureSession();
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
                closeCamera();
            }

            @Override
            public void onError(CameraDevice camera, int error) {
                // Closes the camera it was handed and drops the stored reference, so a later
                // onConfigured sees null and does not start the preview.
                camera.close();
                cameraDevice = null;
            }
        };

        sessionCallback = new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                // The device may have been closed between requesting the session and this
                // callback; in that case the preview is not started.
                if (cameraDevice == null) return;
                captureSession = session;
                // requestBuilder already exists here because createCaptureSession creates it
                // before it requests the session.
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                requestBuilder.set(CaptureRequest.JPEG_ORIENTATION, orientationMap.get(rotation));
                previewRequest = requestBuilder.build();
                try {
                    // Repeats the preview request on this session until it is stopped or closed;
                    // no capture callback or handler is given.
                    captureSession.setRepeatingRequest(previewRequest, null, null);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {

            }
        };

        captureCallback = new CameraCaptureSession.CaptureCallback() {
        };
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        closeCamera();
        // Returning false leaves the SurfaceTexture for the caller to release instead of the view
        // releasing it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == aspectWidth || 0 == aspectHeight) {
            setMeasuredDimension(width, height);
        } else {
            // Example: at 4:3 with a 1080x1920 spec, 1080 < 1920*4/3 = 2560, so the view is 1080
            // wide and 1080*3/4 = 810 tall; a wider spec instead keeps the full height and narrows
            // the width.
            if (width < height * aspectWidth / aspectHeight) {
                setMeasuredDimension(width, width * aspectHeight / aspectWidth);
            } else {
                setMeasuredDimension(height * aspectWidth / aspectHeight, height);
            }
        }
    }

    private void openCamera(int width, int height) {
        try {
            cameraManager.openCamera(cameraId, deviceCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void createCaptureSession() {
        try {
            SurfaceTexture previewTexture = getSurfaceTexture();
            Surface previewSurface = new Surface(previewTexture);
            // The buffer takes the view's current pixel size, so preview frames match the view.
            previewTexture.setDefaultBufferSize(getWidth(), getHeight());
            // The builder is kept in a field because onConfigured adds AF, AE and orientation
            // settings before it builds the request.
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(previewSurface);
            // The session lists only the preview Surface, which is the same one the request
            // targets.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface), sessionCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        // The null check means that a second close, such as a disconnect followed by texture
        // destruction, does nothing.
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

}
