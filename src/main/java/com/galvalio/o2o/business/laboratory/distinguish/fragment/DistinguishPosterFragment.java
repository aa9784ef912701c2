/*
 * Runs a camera screen that takes or picks a poster photo, uploads it for recognition, and opens
 * the matching movie page. Camera shots arrive through a callback on the CameraManager2 singleton,
 * which is registered on inflation and cleared in onDestroy. Album picks arrive in
 * onActivityResult, where they are cropped to the band between the top and bottom bars and saved
 * to a file. Both paths reach usePicture, which shows a scanning overlay and sends a
 * PosterDetectRequest; the reply either opens the movie detail or shows a failure overlay. Two
 * flags, exitRequested and exitAllowed, hold back closing the activity while a capture is in
 * progress.
 */
package com.galvalio.o2o.business.laboratory.distinguish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.base.LaboratoryBaseFragment;
import com.galvalio.o2o.business.laboratory.camera.BitmapUtils;
import com.galvalio.o2o.business.laboratory.camera.CameraManager2;
import com.galvalio.o2o.business.laboratory.camera.ClickThrottle;
import com.galvalio.o2o.business.laboratory.camera.DelayUtils;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishPosterModel;
import com.galvalio.o2o.business.laboratory.distinguish.request.PosterDetectRequest;
import com.galvalio.o2o.business.laboratory.distinguish.view.DistinguishCameraSurface;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.RequestCodes;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.laboratory.R;
import com.mirero.rpc.http.callback.DataCallback;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 照出海报和电影
 */
@NBSInstrumented
public class DistinguishPosterFragment extends LaboratoryBaseFragment
        implements View.OnClickListener {

    private View topContent, bottomContent, statusHeightView;
    private ImageView backCloseButton;
    private TextView titleView;
    private ImageView cameraButton, albumButton, switchCameraButton, scanStar;
    private ImageView maskLayer, successImage;

    private TextView usePicButton, remakePicButton;

    /**
     * Path of the saved image that uploadPoster sends. While it is null, usePicture resets the
     * camera instead of uploading.
     */
    private String imagePath;
    private DistinguishCameraSurface cameraSurface;
    /**
     * fitXy comes from the capture callback and picks the scale type in showSuccess. capturing
     * blocks a second shutter tap and is cleared only by resetCamera.
     */
    private boolean fitXy, capturing = false;
    private TextView loadingText, retryText, failText;
    /**
     * Bitmap shown in successImage and owned by this fragment; recycleBitmap frees it.
     */
    private Bitmap posterBitmap;
    /**
     * Set to false by the shutter tap and back to true by onPictureTaken2; while it is false, back
     * and close taps only record exitRequested.
     */
    private boolean exitAllowed = true;
    /**
     * Package-visible so that DistinguishPosterFragment$2 can set it.
     */
    boolean exitRequested = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.distinguish_poster_fragment;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        topContent = view.findViewById(R.id.top_content);
        bottomContent = view.findViewById(R.id.bottom_content);
        cameraButton = (ImageView) view.findViewById(R.id.btn_camera);
        scanStar = (ImageView) view.findViewById(R.id.star_scan);
        maskLayer = (ImageView) view.findViewById(R.id.mongolia_layer);
        successImage = (ImageView) view.findViewById(R.id.success_image);
        cameraSurface = (DistinguishCameraSurface) view.findViewById(R.id.surface_view);
        loadingText = (TextView) view.findViewById(R.id.loading_text);
        retryText = (TextView) view.findViewById(R.id.tv_again);
        failText = (TextView) view.findViewById(R.id.recognition_fail);
        backCloseButton = (ImageView) view.findViewById(R.id.back_close);
        statusHeightView = view.findViewById(R.id.status_height);
        titleView = (TextView) view.findViewById(R.id.distinguish_title);
        albumButton = (ImageView) view.findViewById(R.id.go_album);
        usePicButton = (TextView) view.findViewById(R.id.use_pic);
        remakePicButton = (TextView) view.findViewById(R.id.remake_pic);
        switchCameraButton = (ImageView) view.findViewById(R.id.switch_camera);

        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        retryText.setOnClickListener(this);
        usePicButton.setOnClickListener(this);
        remakePicButton.setOnClickListener(this);

        cameraSurface.setCameraFace(CAMERA_BACK_FACING);
        // The listener is an inner class holding this fragment, which is why onDestroy clears it
        // from the singleton.
        registerCameraCallback();

        setupViews();

        // Cleared on each inflation so that an exit request from an earlier view is not acted on.
        exitRequested = false;
    }

    private void registerCameraCallback() {
        CameraManager2.getInstance().setCaptureListener(new CameraManager2.CameraCallback() {

            @Override
            public void onPictureSaved(String destPath, Bitmap bitmap, boolean fitXy) {
                // A null path or bitmap means the capture produced nothing usable, so the preview
                // restarts instead of showing an empty result.
                if (null == destPath || null == bitmap) {
                    resetCamera();
                } else {
                    DistinguishPosterFragment.this.fitXy = fitXy;
                    posterBitmap = bitmap;
                    imagePath = destPath;
                    // This only offers the use and remake buttons; the upload starts when the user
                    // taps use_pic.
                    showSuccess();
                }
            }

            @Override
            public void onCameraFailed() {
                // The toast shows first. finish runs only while the fragment is attached, because
                // getActivity() is null after it detaches.
                DelayUtils.showRepeatingToast(3000L);
                if (isAdded()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onPictureTaken2() {
                // Reopens exit after a capture; if back or close was tapped in the meantime,
                // finishIfReady closes the activity now.
                exitAllowed = true;
                finishIfReady();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        exitRequested = true;
        finishIfReady();
        return true;
    }

    /**
     * Closes only when both flags are true. For example, tap the shutter (exitAllowed false), then
     * press back (exitRequested true): nothing happens. When onPictureTaken2 sets exitAllowed to
     * true and calls this method, the activity finishes.
     */
    final void finishIfReady() {
        if (exitRequested && exitAllowed) {
            getActivity().finish();
        }
    }

    private void setupViews() {
        // The cast requires the status spacer's parent to be a LinearLayout; any other parent
        // throws ClassCastException here.
        android.widget.LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusHeightView
                .getLayoutParams();
        lp.height = ScreenUtils.getStatusBarHeight();
        statusHeightView.setLayoutParams(lp);
        // The close button gets its own listener class, so its tap goes through the same tracing
        // and dispatch but skips the button switch in onClickBody.
        backCloseButton.setOnClickListener(new DistinguishPosterFragment$2(this));
        titleView.setText(R.string.distinguish_poster_title);
    }

    private void startScanAnimation() {
        // TranslateAnimation takes offsets from the view's own position. X stays fixed, and Y runs
        // from the top bar's bottom edge to the bottom bar's top edge. For example, edges at 200
        // and 1400 make the star sweep from offset 200 to 1400.
        int startX = topContent.getLeft(), endX = startX, startY = topContent.getBottom(), endY = bottomContent.getTop();

        TranslateAnimation anim = new TranslateAnimation(startX, endX, startY, endY);
        long totalTime = 4000;
        anim.setDuration(totalTime);
        // The sweep repeats every 4000 ms until showSuccess clears the animation.
        anim.setRepeatCount(Animation.INFINITE);
        scanStar.setAnimation(anim);
        anim.startNow();
    }

    private void uploadPoster(String path, final Bitmap bitmap) {
        new PosterDetectRequest().setImagePath(path).setCallback(new DataCallback<DistinguishPosterModel>() {
            @Override
            public void onDataCallback(DistinguishPosterModel model) {
                // The reply can arrive after the fragment has detached; this guard skips all UI
                // work and navigation in that case.
                if (isAdded()) {
                    LaboratoryStats.trackMovieResult(model);

                    // showSuccess followed by showUploadedState leaves the photo on screen, hides
                    // use and remake, and shows retry, so the user can start over after a failure
                    // or after returning from the movie page.
                    showSuccess();
                    showUploadedState();

                    // Only a model with non-null data opens the movie detail; a null model and
                    // null data both show the failure overlay.
                    if (null != model) {
                        if (null != model.getData()) {
                            CinemaServiceHolder.getModule().getService().openMovieDetail(
                                    getActivity(), model.getData().getMovieId(), model.getData().getMovieName());
                        } else {
                            showRecognitionFail();
                        }
                    } else {
                        showRecognitionFail();
                    }
                }
            }
        }).build().start();
    }

    /**
     * Ends the loading look (mask, star and animation) and shows posterBitmap. It also swaps the
     * shooting controls for use and remake. Both the capture callback and the upload reply call
     * it.
     */
    protected void showSuccess() {
        maskLayer.setVisibility(View.GONE);
        scanStar.setVisibility(View.GONE);
        scanStar.setAnimation(null);
        loadingText.setVisibility(View.GONE);
        successImage.setVisibility(View.VISIBLE);
        // fitXy is set only by the camera callback, so after an album pick it keeps whatever value
        // it had before.
        if (fitXy) {
            successImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            successImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        successImage.setImageBitmap(posterBitmap);
        cameraButton.setVisibility(View.GONE);
        albumButton.setVisibility(View.GONE);
        switchCameraButton.setVisibility(View.GONE);

        remakePicButton.setVisibility(View.VISIBLE);
        usePicButton.setVisibility(View.VISIBLE);
    }

    private void showUploadedState() {
        remakePicButton.setVisibility(View.GONE);
        usePicButton.setVisibility(View.GONE);
        retryText.setVisibility(View.VISIBLE);
    }

    private void recycleBitmap() {
        // The guard makes repeated calls harmless, for example onDestroy after a remake tap has
        // already recycled the bitmap.
        if (null != posterBitmap && !posterBitmap.isRecycled()) {
            posterBitmap.recycle();
        }
    }

    private void resetCamera() {
        LaboratoryStats.trackMovieAgain();
        // Reopens the current camera id and restarts the preview on the surface. Clearing
        // capturing afterwards re-enables the shutter; the bitmap is left for callers to recycle.
        CameraManager2.getInstance().openCamera(CameraManager2.getInstance().getCameraId());
        CameraManager2.getInstance().startPreview(cameraSurface.getHolder());
        showCameraState();
        capturing = false;
    }

    /**
     * Shooting layout: the shutter, album and switch buttons are visible, and every result,
     * loading and failure view is hidden.
     */
    private void showCameraState() {
        maskLayer.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        successImage.setVisibility(View.GONE);
        cameraButton.setVisibility(View.VISIBLE);
        retryText.setVisibility(View.GONE);
        failText.setVisibility(View.GONE);
        remakePicButton.setVisibility(View.GONE);
        usePicButton.setVisibility(View.GONE);
        albumButton.setVisibility(View.VISIBLE);
        switchCameraButton.setVisibility(View.VISIBLE);
    }

    /**
     * Drawn over the uploaded state; the retry text shown by showUploadedState stays visible.
     */
    private void showRecognitionFail() {
        failText.setVisibility(View.VISIBLE);
        maskLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the singleton from calling back into a destroyed fragment.
        CameraManager2.getInstance().clearCaptureListener();
        // Removes the saved images, including the file at imagePath.
        BitmapUtils.deleteDir(BitmapUtils.laboratoryDir);
        recycleBitmap();
    }

    private static final int CAMERA_BACK_FACING = 0;

    /**
     * Join-point data for this fragment's own onClick, built once in the static block.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DistinguishPosterFragment.java",
                DistinguishPosterFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.distinguish.fragment.DistinguishPosterFragment",
                        "android.view.View", "v", "", "void"), 274);
    }

    /**
     * Handles the six buttons wired in onInflated, dispatching on view id; it runs through
     * PosterFragmentClickClosure.
     */
    static final void onClickBody(
            DistinguishPosterFragment distinguishPosterFragment,
            View view,
            JoinPoint joinPoint) {
        Intent intent;
        int resId = view.getId();
        if (resId == R.id.btn_camera) {
            // A tap is dropped when the throttle is closed or a capture is already running.
            if (!ClickThrottle.isThrottleOpen() || distinguishPosterFragment.capturing) {
                return;
            }
            LaboratoryStats.trackFaceCamera();
            // Exit stays blocked until onPictureTaken2 reopens it.
            distinguishPosterFragment.exitAllowed = false;
            // Passes the same three values that onActivityResult gives BitmapUtils.cropBitmap.
            CameraManager2.getInstance().focusAndTakePicture(240.0f,
                    distinguishPosterFragment.topContent.getBottom(), distinguishPosterFragment.bottomContent.getTop());
            distinguishPosterFragment.capturing = true;
        } else if (resId == R.id.go_album) {
            // The picker opens only if some activity resolves the PICK intent; otherwise the tap
            // opens nothing.
            if (distinguishPosterFragment.getActivity() != null) {
                intent = new Intent("android.intent.action.PICK", null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (intent.resolveActivity(distinguishPosterFragment.getActivity().getPackageManager()) != null) {
                    // onActivityResult handles only this request code.
                    distinguishPosterFragment.startActivityForResult(intent, RequestCodes.DEFAULT_STATE);
                }
            }
            // Runs whether or not the picker opened.
            distinguishPosterFragment.recycleBitmap();
        } else if (resId == R.id.switch_camera) {
            CameraManager2.getInstance().switchCamera(distinguishPosterFragment.cameraSurface.getHolder());
            distinguishPosterFragment.showCameraState();
            distinguishPosterFragment.recycleBitmap();
        } else if (resId == R.id.tv_again) {
            distinguishPosterFragment.resetCamera();
            distinguishPosterFragment.recycleBitmap();
        } else if (resId == R.id.remake_pic) {
            distinguishPosterFragment.resetCamera();
            distinguishPosterFragment.recycleBitmap();
        } else if (resId != R.id.use_pic) {
        } else {
            distinguishPosterFragment.usePicture();
        }
    }

    @Override
    protected void onStartLoading() {
    }

    /**
     * Every button is hidden while the upload runs, so no tap can start a second action until the
     * reply shows retry.
     */
    private void showLoading() {
        scanStar.setVisibility(View.VISIBLE);
        maskLayer.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.GONE);
        retryText.setVisibility(View.GONE);
        failText.setVisibility(View.GONE);
        albumButton.setVisibility(View.GONE);
        switchCameraButton.setVisibility(View.GONE);
        remakePicButton.setVisibility(View.GONE);
        usePicButton.setVisibility(View.GONE);
        startScanAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result that carries data is handled; a cancel leaves the screen
        // unchanged.
        if (requestCode == RequestCodes.DEFAULT_STATE && resultCode == Activity.RESULT_OK && data != null) {

            posterBitmap = BitmapUtils.loadBitmapFromIntent(data, bottomContent.getBottom());
            successImage.setVisibility(View.VISIBLE);
            successImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            successImage.setImageBitmap(posterBitmap);

            // 按取景框区域裁剪后保存
            Bitmap tempBit = BitmapUtils.cropBitmap(posterBitmap, 240.0F, topContent.getBottom(),
                    bottomContent.getTop());
            // Saved under the "distinguish_" prefix in laboratoryDir, which onDestroy deletes.
            imagePath = BitmapUtils.saveBitmapToFile(tempBit, BitmapUtils.laboratoryDir, "distinguish_");
            // The upload reads the file by path, so the crop can be recycled right after;
            // posterBitmap stays on screen.
            usePicture();

            if (tempBit != null && !tempBit.isRecycled()) {
                tempBit.recycle();
            }
        }
    }

    private void usePicture() {
        // Three outcomes: a missing path or bitmap resets the camera; no network resets the
        // camera, frees the bitmap and shows a toast; otherwise the loading view appears and the
        // upload starts.
        if (null == imagePath || null == posterBitmap) {
            resetCamera();
        } else {
            if (NetworkUtils.isNetworkAvailable()) {
                showLoading();
                uploadPoster(imagePath, posterBitmap);
            } else {
                resetCamera();
                recycleBitmap();
                ToastUtils2.showToast(R.string.network_check_error);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopSensorListening in onPause, so sensor listening happens only while the
        // fragment is resumed.
        CameraManager2.getInstance().startSensorListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraManager2.getInstance().stopSensorListening();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order {fragment, view, joinPoint} must match the casts in
            // PosterFragmentClickClosure.run.
            Object[] args = new Object[]{this, view, joinPoint};
            PosterFragmentClickClosure posterFragmentClickClosure = new PosterFragmentClickClosure(args);
            EventDispatcher.getInstance().aroundClick(posterFragmentClickClosure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            // Passes any Throwable on unchanged; see rethrow.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
