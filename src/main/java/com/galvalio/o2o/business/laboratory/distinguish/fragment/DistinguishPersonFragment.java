/*
 * Runs a person-recognition screen: the user takes a photo with the camera or picks one from the
 * gallery, reviews it, and after confirming uploads it for detection, with the returned face boxes
 * drawn over the picture. A picture arrives either through the CameraManager2 capture listener or
 * through onActivityResult; both paths fill imagePath, bitmap and fitXY, which startRecognition,
 * showRecognitionResult and drawFaceRects then read. The show* methods move the screen between
 * preview, review, recognizing and result states by toggling view visibility. readyToExit and
 * backPressed together decide when a back press finishes the activity, so a capture in progress
 * completes first.
 */
package com.galvalio.o2o.business.laboratory.distinguish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.laboratory.base.LaboratoryBaseFragment;
import com.galvalio.o2o.business.laboratory.camera.BitmapUtils;
import com.galvalio.o2o.business.laboratory.camera.CameraManager2;
import com.galvalio.o2o.business.laboratory.camera.ClickThrottle;
import com.galvalio.o2o.business.laboratory.camera.DelayUtils;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishPersonModel;
import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishShowModel;
import com.galvalio.o2o.business.laboratory.distinguish.request.PersonDetectRequest;
import com.galvalio.o2o.business.laboratory.distinguish.view.DistinguishCameraSurface;
import com.galvalio.o2o.business.laboratory.distinguish.view.DrawRectLayout;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.RequestCodes;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.config.AppContextHolder;
import com.mirero.galvalio.laboratory.R;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 识人
 *
 */
@NBSInstrumented
public class DistinguishPersonFragment extends LaboratoryBaseFragment implements View.OnClickListener {
    /** 负责摄像头预览与拍照 **/
    private DistinguishCameraSurface cameraSurface;
    private View headBounds;
    private ImageView backCloseView;
    private TextView distinguishTitle;
    private View statusHeightView;
    private ImageView mongoliaLayer;
    private TextView loadingText;
    private TextView recognitionFail;
    private TextView tvAgain;
    private View topContent;
    private View bottomContent;
    private ImageView btnCamera;
    private ImageView starScan;
    private ImageView successImage;
    private DrawRectLayout drawRectLayout;
    private ImageView goAlbumView;
    private ImageView switchCameraView;
    private TextView remakePicView;
    private TextView usePicView;
    /**
     * Path of the saved picture that is uploaded for detection; set by the capture callback or the
     * gallery path, and checked for null together with bitmap before recognition starts.
     */
    private String imagePath;
    /**
     * Picture currently shown in successImage; it is recycled when the user leaves the review
     * state, goes offline during startRecognition, or the fragment is destroyed.
     */
    private Bitmap bitmap;
    /**
     * True when the picture fills the area between topContent and bottomContent; it selects the
     * FIT_XY scale type and separate x and y scaling in drawFaceRects, otherwise FIT_CENTER with a
     * vertical offset.
     */
    private boolean fitXY;

    /** 摄像头拍摄完成，表示可以退出了 **/
    private boolean readyToExit = true;
    /** 主界面点击关闭 **/
    boolean backPressed = false;
    /**
     * Set when the shutter is pressed and cleared only in resetCamera, so repeated taps cannot
     * start a second capture before the camera is reopened.
     */
    private boolean capturing = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.distinguish_person_fragment;
    }

    @Override
    protected void onInflated(View mainContent, Bundle savedInstanceState) {
        // Views are looked up first because the camera callback and the top bar both use the
        // fields filled here; backPressed is cleared so a newly inflated view starts without a
        // pending exit.
        initViews(mainContent);
        registerCameraCallback();
        setupTopBar();
        backPressed = false;
    }

    private void initViews(View mainContent) {
        topContent = mainContent.findViewById(R.id.top_content);
        bottomContent = mainContent.findViewById(R.id.bottom_content);
        btnCamera = (ImageView)mainContent.findViewById(R.id.btn_camera);
        starScan = (ImageView)mainContent.findViewById(R.id.star_scan);
        mongoliaLayer = (ImageView)mainContent.findViewById(R.id.mongolia_layer);
        successImage = (ImageView)mainContent.findViewById(R.id.success_image);
        drawRectLayout = (DrawRectLayout)mainContent.findViewById(R.id.draw_layout);
        cameraSurface = (DistinguishCameraSurface)mainContent.findViewById(R.id.surface_view);
        loadingText = (TextView)mainContent.findViewById(R.id.loading_text);
        tvAgain = (TextView)mainContent.findViewById(R.id.tv_again);
        recognitionFail = (TextView)mainContent.findViewById(R.id.recognition_fail);
        statusHeightView = mainContent.findViewById(R.id.status_height);
        backCloseView = (ImageView)mainContent.findViewById(R.id.back_close);
        distinguishTitle = (TextView)mainContent.findViewById(R.id.distinguish_title);
        goAlbumView = (ImageView)mainContent.findViewById(R.id.go_album);
        switchCameraView = (ImageView)mainContent.findViewById(R.id.switch_camera);
        usePicView = (TextView) mainContent.findViewById(R.id.use_pic);
        remakePicView = (TextView) mainContent.findViewById(R.id.remake_pic);
        headBounds = mainContent.findViewById(R.id.ivHeadBounds);

        btnCamera.setOnClickListener(this);
        goAlbumView.setOnClickListener(this);
        switchCameraView.setOnClickListener(this);
        tvAgain.setOnClickListener(this);
        usePicView.setOnClickListener(this);
        remakePicView.setOnClickListener(this);

        // The surface starts on the rear camera; switch_camera later changes it through
        // CameraManager2.
        cameraSurface.setCameraFace(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * 注册摄像头回调
     */
    private void registerCameraCallback() {
        // The listener lives in the CameraManager2 singleton and, as an inner class, holds this
        // fragment, which is why onDestroy clears it.
        CameraManager2.getInstance().setCaptureListener(new CameraManager2.CameraCallback() {
            @Override
            public void onPictureSaved(final String path, final Bitmap bitmap, final boolean fitXY) {
                // A save that produced no file or no image returns straight to live preview
                // instead of showing an empty review.
                if (path == null || bitmap == null) {
                    resetCamera();
                    return;
                }

                DistinguishPersonFragment.this.fitXY = fitXY;
                DistinguishPersonFragment.this.bitmap = bitmap;
                DistinguishPersonFragment.this.imagePath = path;
                // Only the review state is shown here; recognition waits until the user taps
                // use_pic.
                showRecognitionResult();
            }

            @Override
            public void onCameraFailed() {
                DelayUtils.showRepeatingToast(3000);
                // The activity is finished only while the fragment is still attached, since
                // getActivity gives null once it is detached.
                if (isAdded()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onPictureTaken2() {
                // The capture is complete, so a back press that arrived during it can now take
                // effect.
                readyToExit = true;
                finishIfReady();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed; the activity finishes only once no capture is pending,
        // otherwise onPictureTaken2 finishes it later.
        backPressed = true;
        finishIfReady();
        return true;
    }

    final void finishIfReady() {
        // For example, back during a capture sets backPressed while readyToExit is false, so
        // nothing happens until onPictureTaken2 sets readyToExit and calls this again.
        if (backPressed && readyToExit) {
            getActivity().finish();
        }
    }

    private void setupTopBar() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusHeightView.getLayoutParams();
        // The spacer takes the status bar height so the top bar sits below the status bar.
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        statusHeightView.setLayoutParams(layoutParams);
        backCloseView.setOnClickListener(new DistinguishPersonFragment$2(this));
        distinguishTitle.setText(R.string.distinguish_person_title);
    }

    private void startScanAnimation() {
        // The star moves from the bottom edge of topContent to the top edge of bottomContent over
        // 4000 ms, repeating until showRecognitionResult removes the animation; the values act as
        // offsets from the star's own layout position.
        int fromX = topContent.getLeft();
        int toX = fromX;
        int fromY = topContent.getBottom();
        int toY = bottomContent.getTop();
        Animation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnimation.setDuration(4000);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        starScan.setAnimation(translateAnimation);
        translateAnimation.startNow();
    }

    private void recognizePerson(String imagePath, final Bitmap bitmap) {
        new PersonDetectRequest().setImagePath(imagePath).setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object object) {
                handleModel((DistinguishPersonModel) object);
            }

            public void handleModel(DistinguishPersonModel model) {
                // A response that arrives after the fragment is detached is dropped, since the
                // views may no longer be usable.
                if (isAdded()) {
                    LaboratoryStats.trackFaceResult(model);
                    // The picture is shown again, then its remake and use buttons are swapped for
                    // tv_again, so the result screen offers only a retry.
                    showRecognitionResult();
                    showRetryButton();

                    // A null model or an empty face list counts as failure: the dim layer and
                    // failure text are shown without boxes.
                    if(model == null || CollectionUtils.isEmpty(model.getData())) {
                        showRecognitionFailure();
                        return;
                    }

                    drawFaceRects(model.getData());
                }
            }
        }).build().start();
    }

    /**
     * Hides the scanning overlay, shows the stored bitmap with the scale type chosen by fitXY and
     * replaces the camera controls with remake and use buttons; it serves both the review after
     * capture and the result after detection.
     */
    protected void showRecognitionResult() {
        mongoliaLayer.setVisibility(View.GONE);
        starScan.setVisibility(View.GONE);
        starScan.setAnimation(null);
        loadingText.setVisibility(View.GONE);
        successImage.setVisibility(View.VISIBLE);
        if (fitXY) {
            successImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            successImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        successImage.setImageBitmap(bitmap);

        btnCamera.setVisibility(View.GONE);
        goAlbumView.setVisibility(View.GONE);
        switchCameraView.setVisibility(View.GONE);

        remakePicView.setVisibility(View.VISIBLE);
        usePicView.setVisibility(View.VISIBLE);
    }

    private void showRetryButton() {
        remakePicView.setVisibility(View.GONE);
        usePicView.setVisibility(View.GONE);
        tvAgain.setVisibility(View.VISIBLE);
    }

    private void recycleBitmap() {
        // The check lets the click handlers and onDestroy call this repeatedly, even after the
        // bitmap was already recycled or never set.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private void resetCamera() {
        // Reopens the current camera id and restarts preview on the surface, then restores the
        // preview controls and re-enables the shutter.
        LaboratoryStats.trackFaceAgain();
        CameraManager2.getInstance().openCamera(CameraManager2.getInstance().getCameraId());
        CameraManager2.getInstance().startPreview(cameraSurface.getHolder());
        showCameraPreview();
        capturing = false;
    }

    private void showCameraPreview() {
        mongoliaLayer.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        successImage.setVisibility(View.GONE);
        btnCamera.setVisibility(View.VISIBLE);

        tvAgain.setVisibility(View.GONE);
        recognitionFail.setVisibility(View.GONE);

        goAlbumView.setVisibility(View.VISIBLE);
        remakePicView.setVisibility(View.GONE);
        usePicView.setVisibility(View.GONE);
        switchCameraView.setVisibility(View.VISIBLE);

        // Old face boxes are cleared so a new picture starts without earlier results, and the head
        // outline hidden at capture is shown again.
        drawRectLayout.clearRects();
        headBounds.setVisibility(View.VISIBLE);
    }

    private void showRecognitionFailure() {
        // Boxes are removed while the dim layer and failure text return over the picture.
        drawRectLayout.clearRects();
        recognitionFail.setVisibility(View.VISIBLE);
        mongoliaLayer.setVisibility(View.VISIBLE);
    }

    private void drawFaceRects(List<DistinguishPersonModel.FaceData> dataList) {
        try {
            int screenWidth = ScreenUtils.getScreenWidth(getContext());

            List<DistinguishShowModel> showModels = new ArrayList<>();
            for (DistinguishPersonModel.FaceData faceData : dataList) {
                DistinguishShowModel showModel = new DistinguishShowModel();
                showModel.name = faceData.getName();
                // Boxes arrive in image pixels and x always scales to screen width: a 1080 px
                // screen and imgWidth 540 give scale 2, so orgx 100 and width 50 map to left 200
                // and right 300.
                float scale = screenWidth / (float) faceData.getImgWidth();
                showModel.left = faceData.getOrgx() * scale;
                showModel.right = (faceData.getOrgx()+faceData.getWidth()) * scale;
                if (fitXY) {
                    // A picture stretched to the area scales y on its own: an area of 1600 px and
                    // imgHeight 800 give scaleY 2, so orgy 100 maps to top 200.
                    float scaleY = (bottomContent.getTop() - topContent.getBottom()) / (float) faceData.getImgHeight();
                    showModel.top = faceData.getOrgy() * scaleY;
                    showModel.bottom = (faceData.getOrgy()+faceData.getHeight()) * scaleY;
                } else {
                    // With FIT_CENTER the image keeps the x scale and is centred vertically:
                    // imgHeight 720 at scale 2 is 1440 px tall, so in a 1600 px area diff is 80
                    // and orgy 100 with height 60 maps to top 280 and bottom 400.
                    float imageHeight = faceData.getImgHeight() * scale;
                    float diff = (bottomContent.getTop() - topContent.getBottom() - imageHeight) / 2;
                    showModel.top = faceData.getOrgy() * scale + diff;
                    showModel.bottom = (faceData.getOrgy() + faceData.getHeight()) * scale + diff;
                }
                showModels.add(showModel);
            }
            drawRectLayout.setRects(showModels);
        } catch (Exception e) {
            // Any exception while mapping shows the failure state, and no boxes are drawn because
            // setRects is never reached.
            showRecognitionFailure();
        }
    }

    @Override
    protected void onStartLoading() {

    }

    /** The click body, as run by the click advice. */
    static void onClickBody(DistinguishPersonFragment fragment, View v, org.aspectj.lang.JoinPoint joinPoint) {
        fragment.onClick(v);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_camera) {
            // ClickThrottle filters rapid taps and capturing blocks a second capture; readyToExit
            // goes false so a back press waits for the picture, and the capture gets 480 plus the
            // top and bottom of the picture area.
            if (ClickThrottle.isThrottleOpen() && !capturing) {
                headBounds.setVisibility(View.GONE);
                LaboratoryStats.trackFaceCamera();
                readyToExit = false;
                CameraManager2.getInstance().focusAndTakePicture(480, topContent.getBottom(), bottomContent.getTop());
                capturing = true;
            }
        } else if (viewId == R.id.go_album) {
            if (getActivity() != null) {
                Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, null);
                pickPhotoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                // 仅在有应用能处理选图时跳转
                if (pickPhotoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(pickPhotoIntent, RequestCodes.DEFAULT_STATE);
                }
            }
            // The previous picture is recycled whether or not a gallery app was started; the
            // chosen picture arrives in onActivityResult.
            recycleBitmap();
        } else if (viewId == R.id.switch_camera) {
            CameraManager2.getInstance().switchCamera(cameraSurface.getHolder());
            // Switching drops any shown picture and returns to the preview controls.
            showCameraPreview();
            recycleBitmap();
        } else if (viewId == R.id.tv_again
                || viewId == R.id.remake_pic) {
            // Retry and remake both return to live preview and discard the current picture.
            resetCamera();
            recycleBitmap();
        } else if (viewId == R.id.use_pic) {
            // Uploads the picture already under review, using the fields set by the capture
            // callback.
            startRecognition();
        }
    }

    /**
     * Shows the dim layer, scanning star and loading text and hides the camera, album, switch,
     * retry, remake and use buttons, so none can be tapped until handleModel changes the state.
     */
    private void showRecognizingState() {
        starScan.setVisibility(View.VISIBLE);
        mongoliaLayer.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);

        btnCamera.setVisibility(View.GONE);
        tvAgain.setVisibility(View.GONE);
        recognitionFail.setVisibility(View.GONE);

        goAlbumView.setVisibility(View.GONE);
        remakePicView.setVisibility(View.GONE);
        usePicView.setVisibility(View.GONE);
        switchCameraView.setVisibility(View.GONE);

        startScanAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.DEFAULT_STATE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                headBounds.setVisibility(View.GONE);

                // The gallery picture is decoded with bottomContent's bottom edge passed along,
                // then shown at once with FIT_CENTER before any processing.
                bitmap = BitmapUtils.loadBitmapFromIntent(data, bottomContent.getBottom());
                successImage.setVisibility(View.VISIBLE);
                successImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                successImage.setImageBitmap(bitmap);

                int screenHeight = ScreenUtils.getScreenHeight(AppContextHolder.getContext());
                int screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
                Bitmap cropBitmap;
                // Pictures larger than the screen in either dimension, or narrower in ratio than
                // it, take the crop path and are later drawn with FIT_XY. The others are scaled by
                // matrix and keep FIT_CENTER.
                if (bitmap.getWidth() > screenWidth
                        || bitmap.getHeight() > screenHeight
                        || bitmap.getWidth() / (float) bitmap.getHeight() <= screenWidth / (float) bottomContent.getBottom()) {
                    // For example, with a 1080 px screen and bottomContent ending at 1920 the
                    // ratio limit is 0.5625: a 1000x1500 picture (0.667) takes the matrix path,
                    // while 800x1600 (0.5) is cropped.
                    cropBitmap = BitmapUtils.cropBitmap(bitmap, 480, topContent.getBottom(), bottomContent.getTop());
                    fitXY = true;
                } else {
                    Matrix matrix = BitmapUtils.createScaleMatrix(480, bitmap);
                    cropBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    fitXY = false;
                }
                // The processed copy is what gets saved and uploaded, while bitmap stays the
                // decoded picture shown on screen.
                imagePath = BitmapUtils.saveBitmapToFile(cropBitmap, BitmapUtils.laboratoryDir, "distinguish_");
                startRecognition();

                // The processed copy is needed only for the saved file, so it is recycled once
                // recognition has been started.
                if(cropBitmap != null && !cropBitmap.isRecycled()) {
                    cropBitmap.recycle();
                }
            }
        }
    }

    private void startRecognition() {
        // Without both a saved path and a picture there is nothing to upload, so the user is
        // returned to preview.
        if (imagePath == null || bitmap == null) {
            resetCamera();
            return;
        }

        // When offline the picture is dropped and the user returns to preview with a toast, so no
        // request is sent.
        if (NetworkUtils.isNetworkAvailable()) {
            showRecognizingState();
            recognizePerson(imagePath, bitmap);
        } else {
            resetCamera();
            recycleBitmap();
            ToastUtils2.showToast(R.string.network_check_error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sensor listening runs only while the fragment is resumed; onPause stops it again.
        CameraManager2.getInstance().startSensorListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraManager2.getInstance().stopSensorListening();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared so the singleton keeps no reference to this fragment, then the
        // saved pictures in laboratoryDir are deleted and the shown bitmap is recycled.
        CameraManager2.getInstance().clearCaptureListener();
        BitmapUtils.deleteDir(BitmapUtils.laboratoryDir);
        recycleBitmap();
    }
}
