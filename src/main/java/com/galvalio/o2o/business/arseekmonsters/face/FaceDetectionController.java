/*
 * Runs face detection for the overlay. Camera face callbacks go through FaceDetectionForwarder as
 * message 101 to a handler, which draws the faces and, when at least two are in place and capture
 * is not yet on, queues tryStartDetection 500 ms later. tryStartDetection may save a photo, pauses
 * the camera, sets the capture flag, stops detection, flashes the view and opens a dialog. That
 * dialog's completion callback shows the content again and restarts detection. Message 102, sent
 * with a delay by scheduleDetection or rescheduleDetection, starts detection. setSurfaceHolder has
 * to be called before any camera switch.
 */
package com.galvalio.o2o.business.arseekmonsters.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.o2o.business.arseekmonsters.dialog.GachaDialog;
import com.galvalio.o2o.business.arseekmonsters.manager.ArModeConfig;
import com.galvalio.o2o.business.arseekmonsters.manager.CameraManager2;
import com.galvalio.o2o.business.arseekmonsters.map.marker.MonsterMarker;
import com.mirero.base.utils.ToastUtils2;

import java.lang.ref.WeakReference;

public class FaceDetectionController {

    /**
     * Static, and holding only a weak reference, so delayed messages waiting in the queue do not
     * keep the controller in memory; messages that arrive after the controller is collected are
     * dropped.
     */
    private static class ControllerHandler extends Handler {
        private WeakReference<FaceDetectionController> owner;

        public ControllerHandler(FaceDetectionController owner) {
            this.owner = new WeakReference<FaceDetectionController>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            final FaceDetectionController controller = owner.get();
            if (controller == null) {
                return;
            }
            switch (msg.what) {
                case 101:
                    Camera.Face[] faces = (Camera.Face[]) msg.obj;
                    // Faces are ignored while the camera is paused, which tryStartDetection sets
                    // after a capture.
                    if (faces != null && !CameraManager2.getInstance().isPaused()) {
                        controller.faceView.setFaces(faces);

                        // Example: two faces with FaceMatrixHelper.mirrored false means
                        // hasFaceInPlace is true, so a run is queued. A single face never triggers
                        // a capture.
                        final boolean hasMoreFace = faces.length >= 2 && controller.hasFaceInPlace();
                        if (hasMoreFace && !CameraManager2.getInstance().isCaptureEnabled()) {
                            Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    controller.tryStartDetection();
                                }
                            };
                            // Each callback inside the 500 ms window can queue another run;
                            // tryStartDetection checks the pause and capture flags again, so only
                            // the first run acts.
                            ToastUtils2.postDelayed(r, 500L);
                        }
                    }
                    break;
                case 102:
                    controller.startDetection();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private Context context;
    private ARFaceDetectionView faceView;
    private SurfaceHolder surfaceHolder;

    private ControllerHandler handler = null;
    private FaceDetectionForwarder detector = null;

    /**
     * Given to the capture dialog. On completion it shows the content that tryStartDetection hid
     * and starts detection again.
     */
    private FaceCallback startCallback = new FaceCallback() {
        @Override
        public void onComplete() {
            faceView.setContentVisible(true);
            startDetection();
        }
    };

    public FaceDetectionController(Context context, ARFaceDetectionView faceView) {
        setup(context, faceView);
    }

    private void setup(Context context, ARFaceDetectionView faceView) {
        this.context = context;
        this.faceView = faceView;

        if (this.faceView != null) {
            // Leaving the overlay sets mode 101, which stops showTipDialog and tryStartDetection
            // from doing anything, then stops detection and goes back to the rear camera.
            this.faceView.setStopListener(new ARFaceDetectionView.StopListener() {
                @Override
                public void onStop() {
                    ArModeConfig.getInstance().setMode(101);
                    stopDetection();
                    CameraManager2.getInstance().switchCamera(surfaceHolder, Camera.CameraInfo.CAMERA_FACING_BACK);
                }
            });
            faceView.setOnStartFaceDetectionCallback(startCallback);
        }

        // The handler has to exist before the forwarder, which sends its messages to it.
        handler = new ControllerHandler(this);
        detector = new FaceDetectionForwarder(handler);
    }

    /**
     * When the mirrored flag is false, position is not checked, so any callback with two or more
     * faces counts as in place.
     */
    private boolean hasFaceInPlace() {
        if (FaceMatrixHelper.mirrored) {
            return faceView.hasFaceInFrame();
        } else {
            return true;
        }
    }

    /**
     * The forwarder is registered again on every start so that callbacks reach this controller.
     * Faces are cleared and the view shown only when the camera reports it can detect at least one
     * face.
     */
    private void startDetection() {
        CameraManager2.getInstance().resetFlags();
        CameraManager2.getInstance().setFaceListener(detector);
        CameraManager2.getInstance().startFaceDetection();
        Camera.Parameters parameters = CameraManager2.getInstance().getCameraParameters();
        if (parameters != null && parameters.getMaxNumDetectedFaces() > 0) {
            if (faceView != null) {
                faceView.resetFaces();
                faceView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void stopDetection() {
        CameraManager2.getInstance().resetFlags();
        CameraManager2.getInstance().stopFaceDetection();
        Camera.Parameters parameters = CameraManager2.getInstance().getCameraParameters();
        if (parameters != null && parameters.getMaxNumDetectedFaces() > 0) {
            faceView.resetFaces();
        }
    }

    /**
     * Unlike stopDetection, this does not reset the camera flags, so the pause and capture flags
     * that tryStartDetection just set stay in place.
     */
    private void clearFaceState() {
        CameraManager2.getInstance().stopFaceDetection();
        Camera.Parameters parameters = CameraManager2.getInstance().getCameraParameters();
        if (parameters != null && parameters.getMaxNumDetectedFaces() > 0) {
            faceView.resetFaces();
        }
    }

    /**
     * Switches to the front camera and starts detection 1500 ms later.
     */
    public void scheduleDetection() {
        CameraManager2.getInstance().switchCamera(surfaceHolder, Camera.CameraInfo.CAMERA_FACING_FRONT);
        handler.sendEmptyMessageDelayed(102, 1500L);
    }

    /**
     * Acts only while detection is running: it reopens the preview on the current camera and
     * starts detection again 500 ms later.
     */
    public void rescheduleDetection() {
        if (CameraManager2.getInstance().isFaceDetecting()) {
            CameraManager2.getInstance().openAndPreview(surfaceHolder, CameraManager2.getInstance().getCameraId());
            handler.sendEmptyMessageDelayed(102, 500L);
        }
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    private void showTipDialog() {
        if (ArModeConfig.getInstance().getMode() != 101) {

            if (faceView != null) {
                faceView.flashWhiteLayer();
            }

            GachaDialog mDialog = new GachaDialog(context);
            mDialog.setAltTitleMode(false);
            mDialog.setFaceListener(startCallback);
            // The dialog is bound to a marker at coordinates 0,0 with a null third argument.
            mDialog.bindGachaView(null, new MonsterMarker(0d, 0d, null));
            mDialog.show();
        }
    }

    /**
     * Synchronized, and checks the mode and both flags, so repeated queued runs capture only once.
     * The photo is saved from the preview before the pause flag is set; the flags are set next so
     * that later message 101 callbacks are ignored.
     */
    private synchronized void tryStartDetection() {
        if (ArModeConfig.getInstance().getMode() != 101) {
            if (!CameraManager2.getInstance().isPaused()) {
                if (!CameraManager2.getInstance().isCaptureEnabled()) {
                    saveIfEnabled();

                    CameraManager2.getInstance().setPaused(true);
                    CameraManager2.getInstance().setCaptureEnabled(true);

                    clearFaceState();
                    showTipDialog();
                    faceView.setContentVisible(false);
                }
            }
        }
    }

    private void saveIfEnabled() {
        if (1 == AppPrefs.getInt("key_arsm_face_detection_save_picture", 1)) {
            savePhoto(CameraManager2.getInstance().getPreviewBitmap());
        }
    }

    /**
     * If the mask is visible, the preview is saved together with the mask view. Otherwise the
     * bitmap is saved alone.
     */
    public void savePhoto(Bitmap previewBmp) {
        if (faceView.maskView.getVisibility() == View.VISIBLE) {
            ScreenShotManager.getInstance().saveScreenShot(previewBmp, faceView.maskView);
        } else {
            ScreenShotManager.getInstance().saveBitmap(previewBmp);
        }
    }
}
