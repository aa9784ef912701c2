/*
 * Process-wide owner of a single Camera. It opens and reopens the camera, configures preview and
 * picture sizes, focus and JPEG output, and tracks device tilt from the accelerometer. A capture
 * runs autofocus, then takePicture; the picture bytes are rotated or mirrored, cropped and written
 * as a JPEG, and the result goes to the registered CameraCallback. The expected order is
 * setCaptureListener, openCamera, startPreview with a ready surface, and resume for tilt tracking;
 * then focusAndTakePicture; then pause and releaseCamera. The readyToCapture flag admits one
 * capture at a time.
 */
package com.galvalio.o2o.business.laboratory.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

/**
 * 相机管理类 <br/>
 * 
 */
public class CameraManager2 {
    /**
     * Created lazily by getInstance.
     */
    private static CameraManager2 instance = null;
    private Camera camera;
    /**
     * Cached by startPreview and reused by the autofocus callback. Because of this, focusing
     * assumes startPreview has already run.
     */
    private Parameters parameters;
    /**
     * Set only when the display orientation is 90 or 270; otherwise it keeps its previous value,
     * starting at 0.
     */
    private int pictureRotation;
    /**
     * Holds the CameraCallback. It may be null, and every use checks for null first.
     */
    private CameraCallback sizeSelector;
    private boolean previewing = false;
    /**
     * Set after a preview starts and after each picture callback finishes, and cleared when a
     * capture is issued, so taps during a capture are dropped.
     */
    private boolean readyToCapture = false;
    /**
     * Starts as CAMERA_FACING_BACK, which is 0.
     */
    private int cameraId = CameraInfo.CAMERA_FACING_BACK;
    /**
     * Latest rotation from computeRotationFromAccel, written by the sensor listener and read when
     * a picture is processed.
     */
    private int deviceOrientation = 0;
    private SensorManager sensorManager = null;

    /**
     * Created lazily; the class lock guards creation against concurrent first calls.
     */
    public static CameraManager2 getInstance() {
        if (instance == null) {
            synchronized (CameraManager2.class) {
                if (null == instance) {
                    instance = new CameraManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the SensorManager lazily and registers the shared listener for the default
     * accelerometer at normal rate.
     */
    public void startSensorListening() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) AppContextHolder.getContext().getSystemService(
                    Context.SENSOR_SERVICE);
        }
        Sensor acc = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        SensorEventListener sl = sensorListener;
        sensorManager.registerListener(sl, acc, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopSensorListening() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) AppContextHolder.getContext().getSystemService(
                    Context.SENSOR_SERVICE);
        }
        sensorManager.unregisterListener(sensorListener);
    }

    /**
     * Only the x and y components are used, so only tilt within the screen plane affects
     * deviceOrientation.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent se) {
            if (Sensor.TYPE_ACCELEROMETER == se.sensor.getType()) {
                float[] values = se.values;
                float x = values[0];
                float y = values[1];
                deviceOrientation = BitmapUtils.computeRotationFromAccel(x, y);
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Follows the screen's lifecycle: orientation is tracked only while the screen is shown.
     */
    public void resume() {
        startSensorListening();
    }

    public void pause() {
        stopSensorListening();
    }

    /**
     * A callback set here stays in place until clearCaptureListener or the next call replaces it.
     */
    public void setCaptureListener(CameraCallback callback) {
        this.sizeSelector = callback;
    }

    /**
     * Any previously opened camera is released first. The parameter get/set round-trip makes an
     * unusable camera fail inside the try. On failure, or when the permission check says no,
     * onCameraFailed fires and the camera is released, leaving it null so later calls do nothing.
     */
    public void openCamera(int cameraId) {
        boolean result = true;
        try {
            releaseCamera();
            this.cameraId = cameraId;
            camera = Camera.open(cameraId);
            Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        if (!result || !checkCameraPermission()) {
            if (sizeSelector != null) {
                sizeSelector.onCameraFailed();
            }
            releaseCamera();
        }
    }

    private boolean checkCameraPermission() {
        if (camera == null) {
            return false;
        } else {
            // Reads the camera's hidden mHasPermission field; permission is assumed when it cannot be read
            boolean hasPermission = true;
            try {
                final Field field = camera.getClass().getDeclaredField("mHasPermission");
                field.setAccessible(true);
                hasPermission = (Boolean) field.get(camera);
            } catch (Exception e) {
            }

            return hasPermission;
        }
    }

    /**
     * Scans cameras in index order and switches to the first one whose facing constant differs
     * from the stored cameraId. For example, with cameraId 0 (back) and camera 1 front-facing, it
     * switches to 1. If no camera differs, nothing changes. Exceptions are only printed.
     */
    public void switchCamera(SurfaceHolder holder) {
        try {
            CameraInfo cameraInfo = new CameraInfo();
            int cameraCount = Camera.getNumberOfCameras();
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraId != cameraInfo.facing) {
                    switchToCamera(holder, i);
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * openCamera has already stored the id. If it failed, camera is null and startPreview returns
     * immediately.
     */
    private void switchToCamera(SurfaceHolder holder, int cameraId) {
        openCamera(cameraId);
        this.cameraId = cameraId;
        startPreview(holder);
    }

    public int getCameraId() {
        return cameraId;
    }

    /**
     * A call while already previewing stops the preview and starts it again on the holder.
     */
    public void startPreview(SurfaceHolder holder) {
        if (camera == null)
            return;
        if (previewing) {
            camera.stopPreview();
            previewing = false;
            startPreview(holder);
        } else {
            try {
                parameters = camera.getParameters();
                // Candidate preview sizes are read from the current parameters; getBestPreviewSize
                // sorts that list in place.
                Point p = CameraSizeSelector.getInstance().getBestPreviewSize(AppContextHolder.getContext(),
                        CameraParamsReader.getPreviewSizes(parameters));
                parameters.setPreviewSize(p.x, p.y);
                // Picks the narrowest picture size wider than 1200 whose width/height is within
                // 0.03 of the screen's height/width. On a 1080x2160 screen that ratio is 2.0,
                // which matches a 2560x1280 picture size.
                Size size = CameraSizeSelector
                        .getInstance()
                        .getBestPictureSize(parameters.getSupportedPictureSizes(), 1200,
                                CameraSizeSelector.getInstance().getScreenRatio());
                parameters.setPictureSize(size.width, size.height);
                // Continuous picture focus is used only off the front camera, and only where it is
                // supported.
                if (CameraInfo.CAMERA_FACING_FRONT != cameraId
                        && parameters.getSupportedFocusModes().contains(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                if (BitmapUtils.containsInt(parameters.getSupportedPictureFormats(), ImageFormat.JPEG)) {
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    parameters.setJpegQuality(100);
                }
                camera.setParameters(parameters);
                camera.setDisplayOrientation(BitmapUtils.getCameraDisplayOrientation(cameraId));
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                // Autofocus is cancelled right after starting the preview.
                camera.cancelAutoFocus();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Both flags are set even when setPreviewDisplay threw and was caught.
            previewing = true;
            readyToCapture = true;
        }
    }

    /**
     * Each step has its own try, so a failure in one still lets the later steps run. camera is
     * always null afterwards.
     */
    public void releaseCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                previewing = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            camera = null;
        }
    }

    public void clearCaptureListener() {
        sizeSelector = null;
    }

    /**
     * onPictureTaken2 fires before the picture is processed. onPictureSaved receives the saved
     * path, the rotated full bitmap (not the cropped one) and whether the frame was turned 90 or
     * 270 degrees, or null, null, false when writing fails.
     */
    public interface CameraCallback {

        public void onCameraFailed();

        public void onPictureTaken2();

        public void onPictureSaved(final String uri, final Bitmap bitmap, boolean turned);

    }

    /**
     * On a non-front camera, the first focus result switches to FOCUS_MODE_AUTO, and a failed
     * focus still captures. The front camera captures on any result. x, y and z reach
     * takePicture as left, top and right.
     */
    public void focusAndTakePicture(final float x, final float y, final float z) {
        if (camera != null) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                public void onAutoFocus(boolean success, Camera camera) {
                    if (CameraInfo.CAMERA_FACING_FRONT != cameraId) {
                        // Uses the parameters cached by startPreview; switching to FOCUS_MODE_AUTO
                        // ends continuous focus for later captures.
                        parameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
                        CameraManager2.this.camera.setParameters(parameters);
                        if (success) {
                            takePictureIfReady(x, y, z);
                        } else {
                            // focusing failed, capture anyway
                            takePictureIfReady(x, y, z);
                        }
                    } else {
                        takePictureIfReady(x, y, z);
                    }
                }
            });
        }
    }

    /**
     * Gate that turns repeated focus results into a single takePicture until the picture callback
     * sets readyToCapture again.
     */
    private void takePictureIfReady(final float x, final float y, final float z) {
        if (readyToCapture) {
            takePicture(x, y, z);
            readyToCapture = false;
        }
    }

    /**
     * Computes pictureRotation from the display orientation and device tilt, then decodes the JPEG
     * bytes. It rotates the bitmap (and mirrors it for the front camera) or cuts a band out of it,
     * crops it with cropBitmap, writes a "distinguish_" file under laboratoryDir and reports the
     * result.
     */
    private void takePicture(final float left, final float top, final float right) {
        camera.takePicture(null, null, new PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                if (sizeSelector != null) {
                    sizeSelector.onPictureTaken2();
                }
                int cameraDisplayOrientation = BitmapUtils.getCameraDisplayOrientation(cameraId);
                // With display orientation 90 and device tilt 270: (90 + 270) % 360 = 0; with tilt
                // 0: 90. With display orientation 270 and tilt 90: |270 - 90| = 180. Any other
                // display orientation leaves pictureRotation unchanged.
                switch (cameraDisplayOrientation) {
                    case 90:
                        pictureRotation = Math.abs(cameraDisplayOrientation + deviceOrientation) % 360;
                        break;
                    case 270:
                        pictureRotation = Math.abs(cameraDisplayOrientation - deviceOrientation);
                        break;
                }
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                // The back camera rotates by pictureRotation. The front camera rotates the
                // opposite way and then flips horizontally to undo mirroring.
                if (cameraId == CameraInfo.CAMERA_FACING_BACK) {
                    matrix.setRotate(pictureRotation);
                } else if (cameraId == CameraInfo.CAMERA_FACING_FRONT) {
                    matrix.setRotate(360 - pictureRotation);
                    matrix.postScale(-1, 1);
                }
                Bitmap realBitmap;
                // At 90 or 270 the whole frame is rotated. Otherwise, top and right are mapped
                // across the bitmap width in proportion to screen height. For example, screen
                // height 2000, width 4000, top 500 and right 1500 give leftPx 1000 and a band
                // width of 2000.
                if (pictureRotation == 90 || pictureRotation == 270) {
                    realBitmap = Bitmap
                            .createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                } else {
                    int screenHeight = ScreenUtils.getScreenHeight(AppContextHolder.getContext());
                    float leftPx = top
                            / screenHeight * (float) bitmap.getWidth();
                    float rightPx = right / screenHeight * (float) bitmap.getWidth() - leftPx;
                    realBitmap = Bitmap.createBitmap(bitmap, (int) leftPx, 0, (int) rightPx, bitmap.getHeight(), matrix,
                            true);

                }
                // Cuts the vertical band between top and right and scales it to width left; this
                // cropped image is what goes into the file.
                Bitmap disBitmap = BitmapUtils.cropBitmap(realBitmap, left, top, right);
                String uri = BitmapUtils.buildFilePath(BitmapUtils.laboratoryDir, "distinguish_");
                File file = BitmapUtils.prepareFile(uri);

                try {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    disBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();

                    // turned is true exactly when pictureRotation is 90 or 270.
                    if (sizeSelector != null) {
                        if (pictureRotation == 90 || pictureRotation == 270) {
                            sizeSelector.onPictureSaved(uri, realBitmap, true);
                        } else {
                            sizeSelector.onPictureSaved(uri, realBitmap, false);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (sizeSelector != null) {
                        sizeSelector.onPictureSaved(null, null, false);
                    }
                }
                // Only the cropped bitmap is recycled here; realBitmap is passed on to the
                // callback.
                if (disBitmap != null && !disBitmap.isRecycled()) {
                    disBitmap.recycle();
                }
                // Runs whether or not saving succeeded, so the next capture is allowed either way.
                readyToCapture = true;
            }
        });
    }

    /**
     * Switches between torch and off. It does nothing when no camera is open.
     */
    public void setFlashOn(boolean flashOn) {
        if (flashOn) {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }

        } else {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        }
    }
}
