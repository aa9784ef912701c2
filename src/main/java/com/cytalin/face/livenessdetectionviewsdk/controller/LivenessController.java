/*
 * Drives a liveness check from camera preview frames through a four-step state machine. The
 * constructor starts a background thread running PrestartInitTask, which builds the prestart
 * validator and the liveness detector and reports the outcome through the handler. Each preview
 * frame is routed by the current state: ignored while idle, sent to the validator in prestart,
 * sent to the detector in liveness, and ignored once finished. Detector and validator callbacks go
 * unchanged to the view listener, and a successful prestart advances the state and frees the
 * validator.
 */
package com.cytalin.face.livenessdetectionviewsdk.controller;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;

import com.cytalin.camerasdk.CameraManager;
import com.cytalin.face.livenessdetectionviewsdk.listener.ViewListener;
import com.cytalin.face.livenessdetectorsdk.session.SessionCallback;
import com.cytalin.face.livenessdetectorsdk.prestart.model.ActionResult;
import com.cytalin.face.livenessdetectorsdk.prestart.PrestartEventListener;
import com.cytalin.face.livenessdetectorsdk.prestart.PrestartValidator;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionConfig;
import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionParams;
import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionResult;
import com.cytalin.face.livenessdetectorsdk.detector.model.Frame;
import com.cytalin.face.livenessdetectorsdk.utils.log.LivenessLogger;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionConfig;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

import junit.framework.Assert;

/**
 * 流程控制器：负责交接总体的活体检测流程，在预检测完成后交接给活体检测模块.
 */
public class LivenessController implements CameraManager.CameraPreviewDataCallback,
    LivenessResultListener, PrestartEventListener {

    public static final String tag = LivenessController.class.getSimpleName();

    /**
     * Assigned on the init thread only after the validator is set up, with this controller as its
     * listener.
     */
    public LivenessDetector livenessDetector;

    // 预检测对象
    public PrestartValidator prestartValidator;
    /**
     * Receives every forwarded detector event and the initialization outcome; the constructor
     * rejects null.
     */
    public ViewListener viewListener;
    public Activity activity;
    public Handler handler;
    private SessionCallback callback;
    /**
     * -1 means not yet computed. The first frame with an image config replaces it with a value
     * from 0 to 359, which is reused for every later frame.
     */
    private int cameraRotation = -1;

    // 检测模块状态
    public int state = DetectorState.IDLE;

    /**
     * Counts only frames that arrive after an image config exists; it is used solely to drop the
     * early frames.
     */
    private int frameCount = 0;

    /**
     * state
     */
    private static class DetectorState {
        /**
         * States move only in the order listed, one step per advanceState call.
         */
        public final static int IDLE = 0;
        public final static int PRESTART = 1;   //预检测
        public final static int LIVENESS = 2;   //活体检测
        public final static int FINISH = 3;
    }

    /**
     * 构造函数
     *
     * @param callback        结果回调
     * @param eventListener   界面事件回调
     * @param params          检测的参数
     * @param detectionConfig 检测配置
     * @param activity        当前页面
     * @param handler         事件处理者
     */
    public LivenessController(final SessionCallback callback, final ViewListener eventListener,
        DetectionParams params, DetectionConfig detectionConfig, final Activity activity,
        final Handler handler) {
        // Each assert fails fast with an AssertionFailedError. params and detectionConfig are not
        // checked here and go straight to the init task.
        Assert.assertNotNull(callback);
        Assert.assertNotNull(eventListener);
        Assert.assertNotNull(activity);
        Assert.assertNotNull(handler);
        this.activity = activity;
        this.handler = handler;
        this.viewListener = eventListener;
        this.callback = callback;
        // Initialization runs asynchronously, so the constructor returns before the validator and
        // detector exist. Completion is signalled by InitSuccessNotifier or InitFailNotifier
        // posted to the handler.
        Thread initThread = new Thread(new PrestartInitTask(this, params, detectionConfig));
        initThread.setName("InitControllerThread");
        //开线程启动预检测
        initThread.start();
    }


    @Override
    public final void onLivenessResult(DetectionResult result) {
        viewListener.onLivenessResult(result);
    }

    @Override
    public final void onActionResult(ActionResult action, int result) {
        viewListener.onActionResult(action, result);
    }

    @Override
    public final void onActionRect(int x, int y, int width, int height) {
        viewListener.onActionRect(x, y, width, height);
    }

    @Override
    public final void onActionResult(int action, DetectionResult result) {
        viewListener.onActionResult(action, result);
    }

    @Override
    public final void onFaceRect(int x, int y, int width, int height) {
        viewListener.onFaceRect(x, y, width, height);
    }

    @Override
    public final void onPrestartSuccess(DetectionResult result) {
        LivenessLogger.log(tag, "[BEGIN] onPrestartSuccess");
        //预检测成功通知前端，并设置状态
        viewListener.onPrestartSuccess(result);
        // From the prestart state, this moves to liveness and releases the validator, so later
        // frames go to the liveness detector.
        advanceState();
        LivenessLogger.log(tag, "[END] onPrestartSuccess");
    }

    @Override
    public final void onPrestartFail() {
        LivenessLogger.log(tag, "[BEGIN] onPrestartFail");
        //预检测失败
        LivenessLogger.log(tag, "[END] onPrestartFail");
    }

    /**
     * 一些状态的变更
     */
    public final void advanceState() {
        // The state goes from IDLE to PRESTART, then to LIVENESS, then to FINISH. A call in
        // FINISH, or with any other value, leaves the state unchanged.
        switch (state) {
            case DetectorState.IDLE:
                state = DetectorState.PRESTART;
                break;
            case DetectorState.PRESTART:
                state = DetectorState.LIVENESS;
                //流程走到活体检测时，释放预检测对象
                try {
                    // If destroy throws, the state is already LIVENESS but the field keeps its
                    // reference, because the null assignment is skipped.
                    prestartValidator.destroy();
                    prestartValidator = null;
                }catch (Exception e) {
                    LivenessLogger.log(tag, "无法销毁预检测对象...", e);
                }
                break;
            case DetectorState.LIVENESS:
                state = DetectorState.FINISH;
                break;
        }
    }

    /**
     * Frames that arrive before Frame.imageConfig is set are ignored and not counted. The rotation
     * is worked out once, and after that each frame is either dropped or dispatched by state.
     */
    @Override
    public void onPreviewFrame(byte[] data, CameraManager.CameraProxy cameraProxy, int modifyandwsToken) {
        //将帧数据交给预检测模块处理
        if (Frame.imageConfig != null) {
            if (cameraRotation == -1) {
                android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
                //查找前置摄像头
                int numberOfCameras = android.hardware.Camera.getNumberOfCameras();
                // The loop stops at the first front-facing camera. If there is none, cameraInfo
                // keeps the data of the last camera queried.
                for (int i = 0; i < numberOfCameras; i++) {
                    android.hardware.Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        break;
                    }
                }
                //得到当前屏幕方向与angle
                int angle = 0;
                Display display = activity.getWindowManager().getDefaultDisplay();
                switch (display.getRotation()) {
                    case Surface.ROTATION_0:
                        angle = 0;
                        break;
                    case Surface.ROTATION_90:
                        angle = 90;
                        break;
                    case Surface.ROTATION_180:
                        angle = 180;
                        break;
                    case Surface.ROTATION_270:
                        angle = 270;
                        break;
                }
                // This branch is taken for a front camera or a sole camera. Example: orientation
                // 270 with the display at 90 gives 360, which maps to (360 - 0) % 360 = 0. The
                // back-camera branch subtracts instead: orientation 90 with the display at 270
                // gives -180, and (-180 + 360) % 360 = 180.
                if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT ||
                    numberOfCameras == 1) {
                    angle = cameraInfo.orientation + angle;
                    angle = (360 - (angle % 360)) % 360;
                }else {
                    angle = cameraInfo.orientation - angle;
                    angle = (angle + 360) % 360;
                }

                try {
                    // The rotation is stored before the native call, so a failing native setter
                    // does not cause it to be recomputed on later frames.
                    cameraRotation = angle;
                    NativeSessionConfig imageConfig = Frame.imageConfig;
                    liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_preRotationDegree_set(
                        imageConfig.swigCPtr, imageConfig, cameraRotation);
                }catch (Exception e) {
                }
                LivenessLogger.log(tag,
                    "Camera Rotation: " + cameraRotation + " & info.facing: " + cameraInfo.facing);
            }
            // The counter is 1 on the first counted frame, so frames 1 through 9 return here and
            // frame 10 is the first one dispatched.
            frameCount++;
            if (frameCount < 10) {
                //跳过前10帧
                LivenessLogger.log(tag, "onPreviewFrame, drop frame id: " + frameCount);
                return;
            }
            LivenessLogger.log(tag, "[BEGIN] onPreviewFrame, frame id: " + frameCount);
            boolean isProcessed = false;
            Camera.Size size = cameraProxy.getParameters().getPreviewSize();

            // A detector exception is logged and the frame reported as unprocessed, and the
            // preview callback keeps running.
            switch (state) {
                case DetectorState.IDLE:
                    //不做工作
                    break;
                case DetectorState.PRESTART:
                    try {
                        // 交帧数据给预检测处理
                        LivenessLogger.log(tag, "mPrestartValidator.doDetection...");
                        isProcessed = prestartValidator.doDetection(data, size.width, size.height);
                    }catch (Exception e) {
                        LivenessLogger.log(tag, "[预检模块] 无法处理当前帧...", e);
                    }
                    break;
                case DetectorState.LIVENESS:
                    try {
                        LivenessLogger.log(tag, "mLivenessDetector.doDetection...");
                        isProcessed = livenessDetector.doDetection(data, size.width, size.height);
                    }catch (Exception e) {
                        LivenessLogger.log(tag, "[活体检测] 无法处理当前帧...", e);
                        //若出现异常，不抛到上一层
                    }
                    break;
                case DetectorState.FINISH:
                    //检测流程结束
                    break;
            }
            LivenessLogger.log(tag, "[END] onPreviewFrame, 当前帧处理是否处理成功: " + isProcessed);
        }
    }
}
