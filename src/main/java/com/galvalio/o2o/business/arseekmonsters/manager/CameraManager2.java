/*
 * Singleton that holds the android.hardware.Camera instance for the AR screens. The usual path is
 * openAndPreview: openCamera reopens the hardware, the camera ID is recorded, then startPreview
 * sets the display orientation, preview size and focus before attaching the surface. In mode 102,
 * a preview callback copies each frame into a shared buffer, and getPreviewBitmap later turns that
 * buffer into an upright Bitmap through JPEG. switchCamera finds a camera by facing and reuses the
 * same path, and face detection, pause and capture flags are kept alongside for callers.
 */
package com.galvalio.o2o.business.arseekmonsters.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.galvalio.o2o.business.arseekmonsters.face.FaceDetectionForwarder;
import com.galvalio.o2o.business.arseekmonsters.utils.CameraCompat;
import com.galvalio.o2o.business.arseekmonsters.utils.CameraSizeChooser;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.arseekmonsters.R;
import com.mirero.log.WdLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * @description [AR] Centralized regulate camera utility
 *
 */
@NBSInstrumented
public class CameraManager2 {
    
    private static CameraManager2 instance = null; // Singleton pattern
    /**
     * Cache refreshed by each getCameraParameters call.
     */
    private Camera.Parameters cameraParams; // current working parameters of camera
    private Camera camera;
    /**
     * Filled by the mode-102 preview callback and read by getPreviewBitmap; it stays null until
     * the first frame arrives, then is allocated once and reused.
     */
    private byte[] previewBuffer;
    /**
     * startPreview uses this to stop a running preview before restarting it, and releaseCamera
     * clears it.
     */
    private boolean previewing = false;
    /**
     * openAndPreview overwrites this with the index it opened, and getCameraInfo is queried with
     * it.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    
    private FaceDetectionForwarder faceListener = null;
    private boolean faceDetecting = false;
    /**
     * Plain flags for callers; inside this class only their accessors and resetFlags touch them.
     */
    private boolean paused = false;
    private boolean captureEnabled = false;
    
    private CameraErrorCallback cameraCallback;
    
    private CameraManager2() {}
    
    public static CameraManager2 getInstance() {
        if (instance == null) {
            synchronized (CameraManager2.class) {
                if (instance == null) {
                    instance = new CameraManager2();
                }
            }
        }
        return instance;
    }
    
    public void setCameraCallback(CameraErrorCallback callback) {
        this.cameraCallback = callback;
    }
    
    /**
     * Requires an open camera. Applies the size CameraSizeChooser picks from the supported list,
     * and enables continuous-picture focus only for non-front cameras that offer it, writing
     * everything back in one setParameters call.
     */
    public void configurePreview() {
        // 相机固有参数
        Camera.Parameters params = camera.getParameters();
        // set preview size
        Point size = CameraSizeChooser.getInstance().chooseBestPreviewSize(AppContextHolder.getContext(),
                CameraCompat.getSupportedPreviewSizes(params));
        params.setPreviewSize(size.x, size.y);
        if (Camera.CameraInfo.CAMERA_FACING_FRONT != this.cameraId
                && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            // set continuous auto focus
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(params);
    }

    /**
     * Releases any current camera first, because Camera.open throws if the camera is already in
     * use. If opening or callback setup throws, the error callback fires and the camera is
     * released again.
     */
    public void openCamera(int cameraIndex) {
        // Release and reopen the camera hardware
        try {
            releaseCamera();
            camera = Camera.open(cameraIndex);
            // 模式为102时安装预览帧缓存回调
            if (ArModeConfig.getInstance().getMode() == 102) {
                installPreviewCallback();
            }
        } catch (Exception e) {
            if (cameraCallback != null) {
                cameraCallback.onCameraError();
            }
            releaseCamera();
        }
    }

    /**
     * If a preview is running, this stops it, clears the flag and recurses once into the else
     * branch, so every start reapplies orientation and preview parameters. An IOException from
     * setPreviewDisplay is only printed, and previewing is still set to true.
     */
    public void startPreview( SurfaceHolder surfaceHolder) {
        if (previewing) {
            camera.stopPreview();
            previewing = false;
            startPreview(surfaceHolder);
        } else {
            // Update display orientation and adjust resolution
            getInstance().updateDisplayOrientation();
            getInstance().configurePreview();
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                if (Camera.CameraInfo.CAMERA_FACING_FRONT != this.cameraId) {
                    camera.cancelAutoFocus();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            previewing = true;
        }
    }

    /**
     * Teardown order is cancel autofocus, drop the preview callback, stop the preview, then
     * release. If any step throws, a bare release is still attempted; camera is set to null only
     * on the normal path or when that retry also throws.
     */
    public void releaseCamera() {
        if (camera != null) {
            try {
                if (Camera.CameraInfo.CAMERA_FACING_FRONT != this.cameraId) {
                    camera.cancelAutoFocus();
                }
                camera.setPreviewCallback(null);
                previewing = false;
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                try {
                    if (camera != null) {
                        camera.release();
                    }
                } catch (Exception e2) {
                    camera = null;
                }
            }
        }
    }
    
    /**
     * Maps the display's Surface rotation constant to degrees, e.g. ROTATION_90 to 90; an unknown
     * value gives 0.
     */
    public int getDisplayRotation() {
        int rotation = 0;
        WindowManager wm = (WindowManager) AppContextHolder.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int rot = display.getRotation();
        switch (rot) {
        case Surface.ROTATION_0:
            rotation = 0;
            break;
        case Surface.ROTATION_90:
            rotation = 90;
            break;
        case Surface.ROTATION_180:
            rotation = 180;
            break;
        case Surface.ROTATION_270:
            rotation = 270;
            break;
        default:
            break;
        }
        return rotation;
    }
    
    /**
     * Requires an open camera. Example with sensor orientation 90 and display rotation 0: a back
     * camera gives (90-0+360)%360=90; a front camera gives (90+0)%360=90, then (360-90)%360=270 to
     * undo the mirror.
     */
    public void updateDisplayOrientation( ) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(getCameraId(), info);
        int degrees = getDisplayRotation();
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Reads fresh parameters from the open camera on every call; returns null when no camera is
     * open.
     */
    public Camera.Parameters getCameraParameters() {
        if (camera != null) {
            cameraParams = camera.getParameters();
            return cameraParams;
        } else {
            return null;
        }
    }
        
    public int getCameraId() {
        return cameraId;
    }
    
    /**
     * Scans camera indexes for the first one whose facing matches and opens it there; if none
     * match, nothing changes. Exceptions from the camera queries are only logged.
     */
    public void switchCamera(SurfaceHolder surfaceHolder, int facing) {
        // 不切换到当前相机
        if (cameraId == facing) return ;
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (facing == cameraInfo.facing) {
                    openAndPreview(surfaceHolder, i);
                    break;
                }
            }
        } catch (Exception e) {
            WdLog.debug("ARCameraManager", e.getMessage());
        }
    }
    
    /**
     * The index is stored even when opening fails; the preview starts only if a camera was
     * actually obtained.
     */
    public void openAndPreview(SurfaceHolder surfaceHolder, int cameraId) {
        // Open and preview the given camera
        openCamera(cameraId);
        this.cameraId = cameraId;
        if (camera == null) {
            return;
        }
        startPreview(surfaceHolder);
    }
    
    /**
     * 设置当前Camera的人脸检测回调
     * 
     * @param listener 人脸检测监听器
     */
    public void setFaceListener(FaceDetectionForwarder listener) {
        this.faceListener = listener;
    }
    
    /**
     * Sets faceDetecting before checking support, so the flag stays true when the camera cannot
     * detect faces and only a toast is shown; it is cleared only if an exception is thrown.
     */
    public void startFaceDetection() {
        try {
            faceDetecting = true;
            Camera.Parameters params = getCameraParameters();
            if (null != params && params.getMaxNumDetectedFaces() > 0 && null != camera) {
                camera.setFaceDetectionListener(faceListener);
                camera.startFaceDetection();
            } else {
                ToastUtils2.show(AppContextHolder.getContext().getString(R.string.arsm_not_support_face_detection));
            }
        } catch (Exception e) {
            faceDetecting = false;
            WdLog.error("ARCameraManager", "startFaceDetection excetpion" + e.toString());
        }
    }
    
    /**
     * Clears the flag first, then detaches the listener and stops detection under the same support
     * check; errors are only logged.
     */
    public void stopFaceDetection() {
        try {
            faceDetecting = false;
            Camera.Parameters params = getCameraParameters();
            if (null != params && params.getMaxNumDetectedFaces() > 0 && null != camera) {
                camera.setFaceDetectionListener(null);
                camera.stopFaceDetection();
            }
        } catch (Exception e) {
            WdLog.error("ARCameraManager", "stopFaceDetection excetpion" + e.toString());
        }
    }
    
    public boolean isFaceDetecting() {
        return faceDetecting;
    }
    
    public boolean isPaused() {
        return paused;
    }
    
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
    
    public boolean isCaptureEnabled() {
        return captureEnabled;
    }
    
    public void setCaptureEnabled(boolean captureEnabled) {
        this.captureEnabled = captureEnabled;
    }
    
    /**
     * 重置paused和captureEnabled
     */
    public void resetFlags() {
        this.setPaused(false);
        this.setCaptureEnabled(false);
    }
    
    /**
     * On the first frame the buffer is allocated as screen width × height × 10 bytes, e.g.
     * 1080×1920 gives 20,736,000 bytes. Each frame is then copied into the start of the buffer.
     */
    private void installPreviewCallback() {
        if (this.camera != null) {
            this.camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (previewBuffer == null) {
                        int screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
                        int screenHeight = ScreenUtils.getScreenHeight(AppContextHolder.getContext());
                        // 按屏幕尺寸预估的缓冲区大小
                        previewBuffer = new byte[screenWidth * screenHeight * 10];
                    } 
                    System.arraycopy(data, 0 , previewBuffer, 0, data.length);
                }
              });
        }
    }
    
    /**
     * Returns null until a frame is buffered or when no camera is open. Otherwise it wraps the
     * buffer as an NV21 YuvImage at the current preview size, compresses the whole frame to JPEG
     * at quality 80, decodes it, rotates it with correctOrientation and recycles the intermediate
     * bitmap.
     */
    public Bitmap getPreviewBitmap() {
        Bitmap previewImage = null;
        if (previewBuffer != null && camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size imageSize = parameters.getPreviewSize();
            YuvImage image = new YuvImage(previewBuffer, ImageFormat.NV21, imageSize.width, imageSize.height, null);
            if(image != null){
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                image.compressToJpeg(new Rect(0, 0, imageSize.width, imageSize.height), 80, stream);
                Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeByteArray(stream.toByteArray(), 0, stream.size());
                previewImage = correctOrientation(bmp);
                bmp.recycle();
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return previewImage;
    }

    
    /**
     * Always rotates by 90 degrees regardless of display rotation; for a front camera it first
     * mirrors horizontally, scaling by -1 and shifting by the width so the content stays in frame.
     * A 640×480 input comes out as 480×640.
     */
    public Bitmap correctOrientation(Bitmap source) {
        // Rotate bitmap
        Matrix matrix = new Matrix();
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(getCameraId(), info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.setScale(-1f, 1f); // mirror
            matrix.postTranslate(source.getWidth(), 0);
            matrix.postRotate(90f);
        } else {
            matrix.postRotate(90f);
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,
                true);
    }
    
    /**
     * openCamera invokes this when opening the camera or setting up its callback throws.
     */
    public interface CameraErrorCallback {

        public void onCameraError();
    }
    
}
