/*
 * A SurfaceView that streams the camera preview onto itself through the Camera2 API. Surface
 * callbacks drive the chain: surfaceCreated opens camera "0", and onOpened stores the device and
 * builds a preview request aimed at this view's surface. onConfigured stores the session and
 * starts a repeating request, and surfaceDestroyed or a disconnect closes the device. The host
 * context must be an Activity, because openCamera casts it.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Arrays;

public class Camera2SurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    private Surface surface;

    private String cameraId = "0";
    private CameraDevice cameraDevice;
    private CameraDevice.StateCallback deviceStateCallback;
    private CameraCaptureSession captureSession;
    private CameraCaptureSession.StateCallback sessionStateCallback;
    private CaptureRequest.Builder requestBuilder;

    public Camera2SurfaceView(Context context) {
        super(context);
        initHolder();
    }

    public Camera2SurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    private void initHolder() {
        holder = this.getHolder();
        // Keeps the display awake while this surface is shown.
        holder.setKeepScreenOn(true);
        holder.addCallback(this);
        // The holder's Surface is fetched once here and reused as the only target of both the
        // request and the session.
        surface = holder.getSurface();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        initCallbacks();
    }

    private void initCallbacks() {
        deviceStateCallback = new CameraDevice.StateCallback() {

            @Override
            public void onOpened(CameraDevice camera) {

                cameraDevice = camera;

                createSession();
            }

            @Override
            public void onError(CameraDevice camera, int error) {
                // On error the device is closed and the reference dropped, so a later onConfigured
                // sees null and starts nothing.
                camera.close();
                cameraDevice = null;
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
                closeCamera();
            }
        };

        sessionStateCallback = new CameraCaptureSession.StateCallback() {

            @Override
            public void onConfigured(CameraCaptureSession session) {

                // The device may have been closed between creating the session and configuring it;
                // with no device, the session is not kept and no preview starts.
                if (null == cameraDevice)
                    return;

                captureSession = session;

                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE);
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);

                CaptureRequest mRequest = requestBuilder.build();
                try {
                    // A repeating request with no listener and a null handler keeps frames flowing
                    // to the surface until the session or device closes.
                    captureSession.setRepeatingRequest(mRequest, null, null);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {

            }
        };
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opening waits until the surface exists, so the session created afterwards targets a live
        // surface.
        openCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void openCamera() {
        CameraManager cameraManager = (CameraManager) ((Activity) getContext())
                .getSystemService(Context.CAMERA_SERVICE);
        try {
            // A null handler makes the camera callbacks run on the calling thread's looper.
            cameraManager.openCamera(cameraId, deviceStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void createSession() {

        try {
            // Needs cameraDevice to be set, so it is only called from onOpened.
            requestBuilder = cameraDevice
                    .createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(surface);

            cameraDevice.createCaptureSession(Arrays.asList(surface),
                    sessionStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (null != cameraDevice) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /**
     * Maps each display rotation constant to (90 - rotation in degrees) mod 360: ROTATION_0 gives
     * 90, ROTATION_90 gives 0, ROTATION_180 gives 270 and ROTATION_270 gives 180.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }
}
