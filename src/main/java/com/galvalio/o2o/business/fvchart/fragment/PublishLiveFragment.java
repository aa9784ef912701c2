/*
 * Runs the broadcaster side of a live room: it shows a camera preview on a SurfaceView while a
 * server check decides whether the publish form may open. On load, startLive does one of two
 * things. If opening the camera has failed, it shows a one-button dialog. Otherwise it sends the
 * check with the device fingerprint, and the reply can open a card dialog, hand the returned
 * config to PublishPresenter, or close the page. PublishPresenterCallback forwards stream requests
 * to StreamManager, which was built with StreamChannelCallback and passes stream and share URLs to
 * startPublish. The surface callbacks open and release the camera, sharing camera, previewing and
 * cameraLock.
 */
package com.galvalio.o2o.business.fvchart.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.business.fvchart.stat.ChatStatTracker;
import com.galvalio.o2o.business.fvchart.helper.StreamManager;
import com.galvalio.o2o.business.fvchart.model.GalvaLioCardFengKongModel;
import com.galvalio.o2o.business.fvchart.mvc.controller.PublishPresenter;
import com.galvalio.o2o.business.fvchart.request.FengKongRequest;
import com.galvalio.o2o.business.fvchart.view.FVChatCommonDialog;
import com.galvalio.o2o.business.fvchart.view.LivingPublishContainer;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * im直播页, 主播端直播间
 */
public class PublishLiveFragment extends FVChatBaseFragment {
    private static final String CLASS_NAME = PublishLiveFragment.class.getName();
    /**
     * Static parts for the stat reports of both dialogs' buttons, filled once by initJoinPoints
     * from the static initializer.
     */
    private static JoinPoint.StaticPart cameraDialogLeftClickJoinPoint;
    private static JoinPoint.StaticPart cameraDialogRightClickJoinPoint;
    private static JoinPoint.StaticPart cameraDialogMiddleClickJoinPoint;
    private static JoinPoint.StaticPart bankCardDialogLeftClickJoinPoint;
    private static JoinPoint.StaticPart bankCardDialogRightClickJoinPoint;
    private static JoinPoint.StaticPart bankCardDialogMiddleClickJoinPoint;
    /**
     * Activity captured in onInflated; PublishPresenterCallback.onFinish finishes this one rather
     * than calling getActivity again.
     */
    private Activity activity;
    private LivingPublishContainer container;
    private PublishPresenter publishPresenter;
    private StreamManager streamManager;
    /**
     * Used by the surface callbacks both as the monitor and as a flag. It is true after
     * surfaceCreated has run, so surfaceDestroyed releases the camera only once for each creation.
     */
    private Boolean cameraLock = false;
    private Camera camera;
    /**
     * True while a preview is running, so surfaceChanged stops it before pointing the camera at a
     * new holder.
     */
    private boolean previewing;
    private SurfaceHolder surfaceHolder;
    /**
     * Starts at -1 and is chosen by openCamera. It is never reset, so a later openCamera keeps the
     * earlier choice unless a front camera is found again.
     */
    private int cameraId = -1; //前镜头
    private FVChatCommonDialog dialog;
    private SurfaceView surfaceView;
    /**
     * Starts true and turns false only when Camera.open throws in openCamera; startLive reads it
     * to choose between the risk check and the camera dialog.
     */
    private boolean cameraAvailable = true;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublishLiveFragment.java", PublishLiveFragment.class);
        // 相机不可用弹窗的按钮点击统计
        cameraDialogLeftClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLeftBtnClick", "com.galvalio.o2o.business.fvchart.fragment.PublishLiveFragment$1", "", "", "", "void"), 92);
        cameraDialogRightClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRightBtnClick", "com.galvalio.o2o.business.fvchart.fragment.PublishLiveFragment$1", "", "", "", "void"), 97);
        cameraDialogMiddleClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMiddleBtnClick", "com.galvalio.o2o.business.fvchart.fragment.PublishLiveFragment$1", "", "", "", "void"), 101);
        // 飞凡卡弹窗的按钮点击统计
        bankCardDialogLeftClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLeftBtnClick", "com.galvalio.o2o.business.fvchart.fragment.PublishLiveFragment$2$1", "", "", "", "void"), 137);
        bankCardDialogRightClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRightBtnClick", "com.galvalio.o2o.business.fvchart.fragment.PublishLiveFragment$2$1", "", "", "", "void"), 143);
        bankCardDialogMiddleClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMiddleBtnClick", "com.galvalio.o2o.business.fvchart.fragment.PublishLiveFragment$2$1", "", "", "", "void"), 150);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The activity is kept for PublishPresenterCallback before the views and helpers are
        // built.
        activity = getActivity();
        initViews();
    }

    private void initViews() {
        container = (LivingPublishContainer) mContentView.findViewById(R.id.layout_living_publish_container);
        // Both helpers are built here with this fragment's callbacks; onActivityResult rebuilds
        // either one if it is still null.
        streamManager = new StreamManager(getActivity(), new StreamChannelCallback());
        publishPresenter = new PublishPresenter(new PublishPresenterCallback());

        surfaceView = (SurfaceView) mContentView.findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        // SurfaceCallback opens the camera when the surface is created and releases it when the
        // surface is destroyed.
        surfaceHolder.addCallback(new SurfaceCallback());
        // Push buffers are the type the old Camera preview needs on early Android releases; later
        // releases ignore this setting.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_living_publish;
    }

    /**
     * The page's load is the live's start: the risk check, then the form.
     */
    @Override
    protected void loadData() {
        startLive();
    }

    @Override
    public void startLive() {
        // When the camera opened, loading is shown and the risk check starts. Otherwise the
        // one-button dialog stays until its middle button finishes the activity.
        if (cameraAvailable) {
            requestActivityShow();
            checkCardStatus();
        } else {
            dialog = new FVChatCommonDialog(getContext(), FVChatCommonDialog.DialogType.onebtn, new FVChatCommonDialog.DialogButtonListener() {
                @Override
                public void onLeftBtnClick() {
                    JoinPoint joinPoint = Factory.makeJP(cameraDialogLeftClickJoinPoint, this, this);
                    StatTracker.aspectOf().beforeClick(joinPoint);
                }

                @Override
                public void onRightBtnClick() {
                    JoinPoint joinPoint = Factory.makeJP(cameraDialogRightClickJoinPoint, this, this);
                    StatTracker.aspectOf().beforeClick(joinPoint);
                }

                @Override
                public void onMiddleBtnClick() {
                    JoinPoint joinPoint = Factory.makeJP(cameraDialogMiddleClickJoinPoint, this, this);
                    StatTracker.aspectOf().beforeClick(joinPoint);
                    // The single button closes the page without starting the risk check.
                    getActivity().finish();
                }
            });
            dialog.setMiddleText(ResourceUtils.getString(R.string.dialog_middle_btn));
            dialog.setContentText(ResourceUtils.getString(R.string.fvchat_camera_tips));
            dialog.show();
        }
    }

    /** 每次开启直播, 进行风控接口 */
    private void checkCardStatus() {

        FengKongRequest request = new FengKongRequest();
        // The request carries only the device fingerprint from DeviceFingerprintManager.
        request.setFingerprint(DeviceFingerprintManager.getInstance(getActivity()).getFingerPrint());
        request.setDataCallback(new ResponseCallback<GalvaLioCardFengKongModel>() {
            @Override
            public void onDataArrived(GalvaLioCardFengKongModel data) {
                // Loading is hidden first so that every reply branch, including the null one,
                // leaves the indicator off.
                requestActivityHide();
                if (data == null) {
                    ToastUtils2.show(R.string.fvchat_data_excption);
                    if (isAdded()) {
                        getActivity().finish();
                    }

                    return;
                }

                // 飞凡卡
                if (data.getStatus() == 4002) {
                    ChatStatTracker.trackBankCardDialogShown();
                    dialog = new FVChatCommonDialog(getContext(), FVChatCommonDialog.DialogType.twobtn, new FVChatCommonDialog.DialogButtonListener() {
                        @Override
                        public void onLeftBtnClick() {  //左按钮
                            JoinPoint joinPoint = Factory.makeJP(bankCardDialogLeftClickJoinPoint, this, this);
                            StatTracker.aspectOf().beforeClick(joinPoint);
                            getActivity().finish();
                        }

                        @Override
                        public void onRightBtnClick() { // 右按钮
                            JoinPoint joinPoint = Factory.makeJP(bankCardDialogRightClickJoinPoint, this, this);
                            StatTracker.aspectOf().beforeClick(joinPoint);
                            ClassicActivity.launch(getContext(), "MyGalvalioCard");
                            ChatStatTracker.trackBankCardBindClick();
                        }

                        @Override
                        public void onMiddleBtnClick() {
                            JoinPoint joinPoint = Factory.makeJP(bankCardDialogMiddleClickJoinPoint, this, this);
                            StatTracker.aspectOf().beforeClick(joinPoint);
                        }
                    });
                    dialog.setLeftText(ResourceUtils.getString(R.string.fvchat_bankcard_cancel));
                    dialog.setRightText(ResourceUtils.getString(R.string.fvchat_bankcard_confirm));
                    dialog.setContentText(ResourceUtils.getString(R.string.fvchat_bankcard_tips));
                    // The listener returns true for every key, so the dialog consumes all keys,
                    // and the back key finishes the activity rather than only closing the dialog.
                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                getActivity().finish();
                            }
                            return true;
                        }
                    });
                    
                    dialog.show();
                } else if (data.getStatus() == 200) {
                    if (data.getData() != null && data.getData().getConfig() != null) {
                        publishPresenter.setup(container, data.getData().getConfig());
                    } else {
                        ToastUtils2.show(R.string.fvchat_data_excption);
                        if (isAdded()) {
                            getActivity().finish();
                        }
                    }
                } else {
                    ToastUtils2.show(R.string.fvchat_data_excption);
                    if (isAdded()) {
                        getActivity().finish();
                    }
                }

            }
        }).build().start();
    }

    /**
     * Receives StreamManager's results: ready URLs go to the presenter, and loading requests reach
     * the host only while the fragment is added.
     */
    public class StreamChannelCallback implements StreamManager.StreamCallback {
        @Override
        public void onStreamReady(String streamUrl, String shareUrl) {
            if (null != publishPresenter) {
                publishPresenter.startPublish(streamUrl, shareUrl);
            }
        }

        @Override
        public void showLoading() {
            if (isAdded()) {
                requestActivityShow();
            }
        }

        @Override
        public void hideLoading() {
            if (isAdded()) {
                requestActivityHide();
            }
        }
    }

    /**
     * Picks the last front-facing camera in index order: with camera 0 facing back and camera 1
     * facing front, cameraId becomes 1. With no front camera it falls back to index 0 if any
     * camera exists. If Camera.open throws a RuntimeException, the camera is marked unavailable,
     * the preview is hidden, the container gets a plain color, and null is returned.
     */
    private Camera openCamera() {
        int cameraCount = 0;
        Camera cam = null;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = camIdx;
            }
        }

        // 没有前镜头时使用第一个相机
        if (cameraId == -1 && cameraCount > 0) {
            cameraId = 0;
        }
        try {
            cam = Camera.open(cameraId);
        } catch (RuntimeException e) {
            cameraAvailable = false;
            surfaceView.setVisibility(View.GONE);
            container.setBackgroundColor(getResources().getColor(R.color.fv_chat_dialog_devide_color));
        }
        return cam;
    }

    /**
     * Rotates the preview to match the display. A front camera adds its sensor orientation to the
     * screen rotation and then inverts the sum to undo mirroring; a back camera subtracts the
     * screen rotation instead. Example: a front sensor at 270 with the screen at 90 gives
     * (270+90)%360 = 0, then (360-0)%360 = 0. A back sensor at 90 with the screen at 0 gives
     * (90-0+360)%360 = 90.
     */
    private static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            // An unrecognised rotation leaves degrees at 0.
            default:
                break;
        }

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
     * All three callbacks read and write the shared camera, previewing and cameraLock fields.
     */
    private final class SurfaceCallback implements SurfaceHolder.Callback {
        // 预览发生变化时候的逻辑
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // A null camera means opening failed in surfaceCreated, so there is no preview to set
            // up.
            if (null == camera) {
                return;
            }
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            try {
                // The holder is attached before startPreview, and the orientation is set once the
                // preview runs. Any failure hides the surface and paints the container instead.
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                previewing = true;

                setCameraDisplayOrientation(getActivity(), cameraId, camera);
            } catch (Exception e) {
                surfaceView.setVisibility(View.GONE);
                container.setBackgroundColor(getResources().getColor(R.color.fv_chat_dialog_devide_color));
            }

        }

        // 打开硬件
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The flag becomes true once this runs, whether or not openCamera returned a camera.
            synchronized (cameraLock) {
                camera = openCamera();
                cameraLock = true;
            }
        }

        // 释放相机
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            synchronized (cameraLock) {
                // Release runs only after a matching surfaceCreated. The camera is stopped,
                // released and cleared, and both flags are reset so that a new surface can open it
                // again.
                if (cameraLock) {
                    if (null != camera) {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                    }
                    previewing = false;
                    cameraLock = false;
                }
            }
        }
    }

    /**
     * Maps presenter requests onto this fragment. A stream request goes to StreamManager,
     * finishing closes the activity kept in onInflated, and loading calls reach the host without
     * the isAdded check that StreamChannelCallback makes.
     */
    public class PublishPresenterCallback implements PublishPresenter.PublishPresenterListener {
        @Override
        public void onRequestStream() {
            streamManager.requestStream();
        }

        @Override
        public void onFinish() {
            activity.finish();
        }

        @Override
        public void showLoading() {
            requestActivityShow();
        }

        @Override
        public void hideLoading() {
            requestActivityHide();
        }
    }

    /**
     * 分享成功回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK reply is handed to StreamManager with its request code, whatever that
        // code is; other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Either helper is rebuilt if it is still null, so the result has a manager to reach
            // and the stream callback has a presenter to call.
            if (null == streamManager) {
                streamManager = new StreamManager(getActivity(), new StreamChannelCallback());
            }

            if (null == publishPresenter) {
                publishPresenter = new PublishPresenter(new PublishPresenterCallback());
            }
            streamManager.handleActivityResult(requestCode, data);
        }
    }

    /**
     * The camera dialog and the card dialog share one field, so this dismisses whichever was built
     * last.
     */
    public void dismissDialog() {
        if (isAdded() && null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Called as the page finishes; the form holds nothing to let go.
     */
    public void initSignatures() {
    }
}
