package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cytalin.camerasdk.CameraManager;
import com.cytalin.face.livenessdetectionviewsdk.controller.LivenessController;
import com.cytalin.face.livenessdetectionviewsdk.listener.ViewListener;
import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionResult;
import com.cytalin.face.livenessdetectorsdk.prestart.model.ActionResult;
import com.cytalin.face.livenessdetectorsdk.session.SessionCallback;
import com.dalvonor.kuaiqian.facedetectionsdk.R;
import com.dalvonor.kuaiqian.facedetectionsdk.api.request.FaceVerifyRequest;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.BaseResponse2;
import com.dalvonor.kuaiqian.facedetectionsdk.network.request.MbpRequest;
import com.dalvonor.kuaiqian.facedetectionsdk.sdk.IKuaiqianApi;
import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.BaseToolBarActivity;
import com.dalvonor.kuaiqian.facedetectionsdk.util.SdkUtils;
import com.dalvonor.kuaiqian.framework.support.Logger;

/**
 * Liveness detection on the front camera's preview frames. The frames go to the liveness
 * controller; a passed detection uploads the captured face with the name and id number of the
 * identity card step (extras "realName" and "identityId") and shows the success or failed screen.
 * A failed detection shows a dialog and starts over.
 */
public class FaceDetectionLivenessActivity extends BaseToolBarActivity
        implements ViewListener, SessionCallback, SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_SUCCESS = 1002;
    private static final int REQUEST_FAILED = 1003;

    private Handler handler;
    private SurfaceView surfaceView;
    private boolean surfaceReady;
    private Camera camera;
    private CameraManager.CameraProxy cameraProxy;
    private LivenessController controller;
    private MbpRequest verifyTask;

    @Override
    public final void initViews() {
        FrameLayout root = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        setTitle(R.string.title_liveness);
        surfaceView.getHolder().addCallback(this);
        handler = new Handler();
    }

    /** Starts (or starts over) a detection session. */
    @Override
    public final void loadData() {
        releaseController();
        controller = new LivenessController(this, this, null, null, this, handler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (surfaceReady) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        closeCamera();
        releaseController();
        if (verifyTask != null) {
            verifyTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (controller != null && cameraProxy != null) {
            controller.onPreviewFrame(data, cameraProxy, 0);
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
            Camera.getCameraInfo(cameraId, info);
            camera.setDisplayOrientation(displayOrientation(info));
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setPreviewCallback(this);
            cameraProxy = new CameraManager.CameraProxy(camera);
            camera.startPreview();
        } catch (Exception e) {
            Logger.error("fail to open camera: " + e);
            closeCamera();
            finishWithCode(IKuaiqianApi.SDK_RESP_CODE_FACE_DETECTION_FAILED);
        }
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int degrees = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            cameraProxy = null;
        }
    }

    private void releaseController() {
        if (controller == null) {
            return;
        }
        try {
            if (controller.prestartValidator != null) {
                controller.prestartValidator.destroy();
            }
            if (controller.livenessDetector != null) {
                controller.livenessDetector.uninit();
            }
        } catch (Exception e) {
            Logger.error("fail to release liveness detector: " + e);
        }
        controller = null;
    }

    private void finishWithCode(String code) {
        Intent intent = new Intent();
        intent.putExtras(SdkUtils.createResponseBundle(code));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onInitializeSucc() {
        // IDLE to PRESTART: the frames now go to the pre-check.
        if (controller != null) {
            controller.advanceState();
        }
    }

    @Override
    public void onInitializeFail(Exception e) {
        Logger.error("liveness detector init failed: " + e);
        finishWithCode(IKuaiqianApi.SDK_RESP_CODE_FACE_DETECTION_FAILED);
    }

    @Override
    public void onPrestartSuccess(DetectionResult result) {
    }

    /** The detection passed: the captured face is sent for verification. */
    @Override
    public void onLivenessResult(DetectionResult result) {
        if (controller != null) {
            controller.advanceState();
        }
        closeCamera();
        Bundle extras = getIntent().getExtras();
        FaceVerifyRequest request = new FaceVerifyRequest();
        if (extras != null) {
            request.name = extras.getString("realName");
            request.idCardNo = extras.getString("identityId");
        }
        request.photo = result.getImageData();
        verifyTask = new MbpRequest(request, this);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(getString(R.string.wait_message));
        progressDialog.show();
        verifyTask.execute();
    }

    @Override
    public void onActionResult(ActionResult action, int result) {
    }

    /** A null result means the session failed: the dialog offers to start over. */
    @Override
    public void onActionResult(int action, DetectionResult result) {
        if (result == null) {
            handler.post(new LivenessFailedRunnable(this));
        }
    }

    @Override
    public void onActionRect(int top, int bottom, int left, int right) {
    }

    @Override
    public void onFaceRect(int top, int bottom, int left, int right) {
    }

    @Override
    public final void handleResult(BaseResponse2 response) {
        super.handleResult(response);
        startActivityForResult(new Intent(this, FaceDetectionResultSuccessActivity.class), REQUEST_SUCCESS);
    }

    @Override
    public final void handleError(String errorResponseCode, BaseResponse2 response) {
        super.handleError(errorResponseCode, response);
        startActivityForResult(new Intent(this, FaceDetectionResultFailedActivity.class), REQUEST_FAILED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == REQUEST_FAILED && data != null && data.getBooleanExtra("restartDetection", false)) {
            openCamera();
            loadData();
        } else if (requestCode == REQUEST_SUCCESS || requestCode == REQUEST_FAILED) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
