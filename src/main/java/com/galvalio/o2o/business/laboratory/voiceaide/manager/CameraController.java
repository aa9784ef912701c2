/*
 * Singleton around the legacy android.hardware.Camera that opens a camera, runs a preview on a
 * SurfaceHolder and captures one photo at a time. The expected order is setCallback, open,
 * startPreview, focusAndTakePicture, then release. An accelerometer listener keeps
 * deviceOrientation current, and the picture callback combines it with the camera's display
 * orientation to rotate, mirror and crop the JPEG. The processed image is written to a file and
 * reported through PhotoCallback. Shared fields (camera, parameters, cameraFacing, previewing,
 * readyToCapture, photoOrientation) carry state between these steps, so calls are expected to come
 * from one thread.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;

import com.galvalio.o2o.business.laboratory.camera.BitmapUtils;
import com.galvalio.o2o.business.laboratory.camera.CameraParamsReader;
import com.galvalio.o2o.business.laboratory.camera.CameraSizeSelector;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

/**
 * 相机控制器
 */

public class CameraController {

    /**
     * True between a successful startPreview and release; a later startPreview uses it to stop the
     * running preview before reconfiguring.
     */
    private boolean previewing = false;
    /** 是否准备好拍照 **/
    private boolean readyToCapture = false;
    /** 相机参数 **/
    private Camera.Parameters parameters;

    /**
     * The nested holder class is loaded on the first getInstance call, so the instance is created
     * lazily and once, with class initialization guarding it.
     */
    private static class CameraControllerHolder {
        static final CameraController INSTANCE = new CameraController();
    }

    public static CameraController getInstance() {
        return CameraControllerHolder.INSTANCE;
    }

    private Camera camera;
    /**
     * Holds the value last passed to open, which is also the id given to Camera.open; switchCamera
     * compares it against CameraInfo.facing.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private PhotoCallback callback;

    /** 旋转角度 **/
    private int photoOrientation;
    /** 设备旋转角度 **/
    private int deviceOrientation = 0;
    /**
     * Obtained lazily by either listener method from the application context, so stop works even
     * if start was never called.
     */
    private SensorManager sensorManager = null;

    /**
     * Every call registers the accelerometer listener at normal delay. Until it runs,
     * deviceOrientation stays 0 and photos are rotated by the camera orientation alone.
     */
    public void startOrientationListener() {
        if(sensorManager == null) {
            sensorManager = (SensorManager) AppContextHolder.getContext()
                    .getSystemService(Context.SENSOR_SERVICE);
        }
        sensorManager.registerListener(
                orientationListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Unregisters the listener so the accelerometer stops reporting; pair it with
     * startOrientationListener to avoid keeping the sensor on.
     */
    public void stopOrientationListener() {
        if(sensorManager == null) {
            sensorManager =  (SensorManager) AppContextHolder.getContext()
                    .getSystemService(Context.SENSOR_SERVICE);
        }
        sensorManager.unregisterListener(orientationListener);
    }

    /** 设备旋转角度监听器 **/
    private SensorEventListener orientationListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            int sensorType = sensorEvent.sensor.getType();
            if (Sensor.TYPE_ACCELEROMETER == sensorType) {
                float[] values = sensorEvent.values;
                // Converts the x and y gravity components to a device rotation and stores it for
                // the picture callback to read later.
                deviceOrientation = BitmapUtils.computeRotationFromAccel(values[0], values[1]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Only one callback is kept; each place that invokes it checks for null, so clearing it simply
     * silences events.
     */
    public void setCallback(PhotoCallback callback) {
        this.callback = callback;
    }

    /**
     * The argument goes straight to Camera.open as a camera id. Any held camera is released first
     * so two are never open at once. The getParameters and setParameters round trip makes a camera
     * that cannot be configured fail here rather than later.
     */
    public void open(int cameraFacing) {
        boolean result = true;
        try {
            release();
            this.cameraFacing = cameraFacing;
            camera = Camera.open(cameraFacing);
            Camera.Parameters setted = camera.getParameters();
            camera.setParameters(setted);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        // On an open error or a reported permission denial, the callback is told and the camera is
        // released, leaving camera null so startPreview and focusAndTakePicture do nothing.
        if(!result || !hasCameraPermission()) {
            if(null != callback) {
                callback.onCameraError();
            }
            release();
        }
    }

    /** 获取相机权限 **/
    private boolean hasCameraPermission() {
        // Reads the Camera object's private mHasPermission flag through reflection. A null camera
        // counts as no permission, but if the field is missing or unreadable the method returns
        // true, so only an explicit false denies access.
        if(camera == null) {
            return false;
        } else {
            try {
                boolean hasPermission = true;
                final Class<?> cameraClazz = camera.getClass();
                Field permissionField = cameraClazz.getDeclaredField("mHasPermission");
                permissionField.setAccessible(true);
                hasPermission = (Boolean) permissionField.get(camera);
                return hasPermission;
            } catch (Exception e) {
            }
            return true;
        }
    }

    /**
     * 切换到非当前facing的相机
     */
    public void switchCamera(SurfaceHolder surfaceHolder) {
        // Scans camera ids in order and opens the first one whose facing differs from
        // cameraFacing, then restarts the preview on the given holder. If every camera matches,
        // nothing changes; exceptions are logged and swallowed.
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int cameraNums = Camera.getNumberOfCameras();
            for (int i = 0; i < cameraNums; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraFacing != cameraInfo.facing) {
                    openCamera(surfaceHolder, i);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openCamera(SurfaceHolder surfaceHolder, int facing) {
        open(facing);
        this.cameraFacing = facing;
        // If open failed, camera is null and startPreview returns without doing anything.
        startPreview(surfaceHolder);
    }


    public int getCameraFacing() {
        return cameraFacing;
    }

    /**
     * The first call configures and starts the preview. While previewing is set, a call stops the
     * preview and starts it again.
     */
    public void startPreview(SurfaceHolder surfaceHolder) {
        // Does nothing before a successful open or after release.
        if (camera == null) {
            return;
        }
        // Stops the running preview, clears the flag and calls itself once more, so the else
        // branch reconfigures and restarts it; the recursion depth is at most one.
        if (previewing) {
            camera.stopPreview();
            previewing = false;
            startPreview(surfaceHolder);
        } else {
            try {
                // Keeps the Parameters object in a field because focusAndTakePicture later edits
                // and reapplies it.
                parameters = camera.getParameters();
                //设置预览大小
                List<Camera.Size> previewSizes = CameraParamsReader.getPreviewSizes(parameters);
                Point previewSize = CameraSizeSelector.getInstance().getBestPreviewSize(AppContextHolder.getContext(), previewSizes);
                parameters.setPreviewSize(previewSize.x, previewSize.y);
                //设置图片大小
                List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
                // Asks the selector for a picture size based on a target of 1200 and the screen's
                // aspect ratio, so the captured image matches the preview shape.
                Camera.Size size = CameraSizeSelector.getInstance().getBestPictureSize(pictureSizes,
                        1200, CameraSizeSelector.getInstance().getScreenRatio());
                parameters.setPictureSize(size.width, size.height);

                //设置聚焦（如果非前置）
                if (Camera.CameraInfo.CAMERA_FACING_FRONT != cameraFacing
                        && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    // Continuous-picture focus is set only for a non-front camera that lists it;
                    // otherwise the camera's default focus mode stays.
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                //设置图片格式
                List<Integer> pictureFormats = parameters.getSupportedPictureFormats();
                // JPEG and quality 100 are set only when JPEG appears among the supported formats;
                // the picture callback decodes whatever bytes arrive.
                if(BitmapUtils.containsInt(pictureFormats, ImageFormat.JPEG)) {
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    //设置压缩率最低
                    parameters.setJpegQuality(100);
                }

                // All size, focus and format changes take effect together here, before the preview
                // display is attached and started.
                camera.setParameters(parameters);
                //设置预览方向
                camera.setDisplayOrientation(BitmapUtils.getCameraDisplayOrientation(cameraFacing));
                //开始预览
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                //取消自动聚焦
                camera.cancelAutoFocus();
            } catch (IOException e) {
                // Only IOException, for example from setPreviewDisplay, is caught. Other runtime
                // exceptions propagate and leave the flags below unset.
                e.printStackTrace();
            }
            // Both flags are set even after a caught IOException, so a capture can be attempted on
            // a preview that did not start.
            previewing = true;
            readyToCapture = true;
        }
    }

    /**
     * Each teardown step has its own try so one failure does not skip the rest. Setting camera to
     * null turns later preview and capture calls into no-ops until open runs again.
     */
    public void release() {
        if(camera != null) {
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

    public void clearCallback() {
        callback = null;
    }

    /**
     * Must follow startPreview, because parameters is filled there. For a non-front camera a
     * failed focus still captures the photo. The front camera captures whatever the
     * focus result.
     */
    public void focusAndTakePicture(final float cropTop, final float cropLeft, final float cropRight) {
        // Requires a prior startPreview, since the non-front path writes focus mode into the
        // parameters field filled there.
        if(camera != null) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if(Camera.CameraInfo.CAMERA_FACING_FRONT != cameraFacing) {
                        // After focusing, the mode is switched to FOCUS_MODE_AUTO and applied,
                        // replacing continuous focus for the rest of this session.
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        CameraController.this.camera.setParameters(parameters);
                        if (success) {
                            capturePhoto(cropTop, cropLeft, cropRight);
                        } else {
                            capturePhoto(cropTop, cropLeft, cropRight);
                        }
                    } else {
                        capturePhoto(cropTop, cropLeft, cropRight);
                    }
                }
            });
        }
    }

    /**
     * readyToCapture acts as a one-shot gate: it is cleared here and set again only at the end of
     * the picture callback, so taps while a capture is pending are dropped.
     */
    private void capturePhoto(float cropTop, float cropLeft, float cropRight) {
        if(readyToCapture) {
            takePicture(cropTop, cropLeft, cropRight);
            readyToCapture = false;
        }
    }

    /** 拍照保存 **/
    private void takePicture(final float cropTop, final float cropLeft, final float cropRight) {
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                if(null != callback) {
                    // Fired as soon as JPEG bytes arrive, before the slow decode, rotate and save
                    // work below.
                    callback.onPictureTaken3();
                }
                //获取图片原始方向
                int cameraOrientation = BitmapUtils.getCameraDisplayOrientation(cameraFacing);
                //修正方向
                switch (cameraOrientation) {
                    default:
                        break;
                    case 90:
                        photoOrientation = Math.abs(cameraOrientation + deviceOrientation) % 360;
                        break;
                    case 270:
                        photoOrientation = Math.abs(cameraOrientation - deviceOrientation);
                        break;
                 }

                 //将JPEG字节码输出为Bitmap
                 Bitmap saveTemp = NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
                 Matrix matrix = new Matrix();
                 // A back camera rotates by photoOrientation. A front camera rotates the other way
                 // (360 minus the angle) and is then flipped horizontally so the saved photo is
                 // not mirrored. Any other cameraFacing value leaves the matrix at identity.
                 if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                     matrix.setRotate(photoOrientation);
                 } else if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                     matrix.setRotate(360 - photoOrientation);
                     //使用对称前置摄像头的拍照角度
                     matrix.postScale(-1, 1);
                 }
                 Bitmap temp;
                // Portrait results (90 or 270) rotate the whole frame. Other results take only the
                // horizontal band between cropLeft and cropRight, scaled from screen pixels to
                // bitmap pixels.
                if (photoOrientation == 90 || photoOrientation == 270) {
                   //图片旋转
                   temp = Bitmap.createBitmap(saveTemp, 0, 0, saveTemp.getWidth(), saveTemp
                            .getHeight(), matrix, true);

                } else {
                    int width = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
                    float startLeft = cropLeft / width;
                    float startRight = cropRight / width;
                    // These locals shadow the screen-pixel parameters inside this block only.
                    // Example: a screen width of 1080 with crop 108 to 972 gives fractions 0.1 and
                    // 0.9; on a 4000-pixel-wide frame that is 400 to 3600, a width of 3200.
                    float cropLeft = saveTemp.getWidth() * startLeft;
                    float cropRight = saveTemp.getWidth() * startRight;
                    float cropWidth = cropRight - cropLeft;
                    temp = Bitmap.createBitmap(saveTemp, (int) cropLeft, 0, (int) cropWidth, saveTemp.getHeight(), matrix, true);
                }

                // Outside the else block, cropLeft and cropRight are again the original
                // screen-pixel parameters passed to focusAndTakePicture.
                Bitmap toSend = BitmapUtils.cropBitmap(temp, cropTop, cropLeft, cropRight);
                String tempPath = BitmapUtils.buildFilePath(BitmapUtils.aideDir, "aide_");
                File tempFile = BitmapUtils.prepareFile(tempPath);

                try {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                    toSend.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    if(null != callback) {
                        // The callback receives the rotated or cropped intermediate bitmap rather
                        // than toSend; the flag is true for portrait results (90 or 270).
                        if(photoOrientation == 90 || photoOrientation == 270) {
                            callback.onPhotoSaved(tempPath, temp, true);
                        } else {
                            callback.onPhotoSaved(tempPath, temp, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(null != callback) {
                        // Failure is reported as a null path and a null bitmap, so receivers must
                        // check for null before using the file.
                        callback.onPhotoSaved(null, null, true);
                    }
                }
                if(toSend != null && !toSend.isRecycled()) {
                    // Only toSend is recycled here; the temp bitmap passed to the callback stays
                    // alive.
                    toSend.recycle();
                }
                // Reopens the gate in capturePhoto so the next focusAndTakePicture can capture
                // again.
                readyToCapture = true;
            }
        });
    }

    /** 调用相机的回调 **/
    public interface PhotoCallback {

        /**
         * Called from open when the camera cannot be opened or configured, or when the permission
         * flag reads false.
         */
        void onCameraError();

        /**
         * picPath is null on failure; matchParent reports whether the image was rotated to
         * portrait rather than horizontally cropped.
         */
        void onPhotoSaved(String picPath, Bitmap temp, boolean matchParent);

        /**
         * Called on arrival of raw picture data, before any processing, and ahead of onPhotoSaved.
         */
        void onPictureTaken3();
    }
}
