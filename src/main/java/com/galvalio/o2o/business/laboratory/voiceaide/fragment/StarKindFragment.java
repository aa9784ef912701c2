/*
 * Runs a front-camera face capture screen: the user takes a photo or picks one from the gallery,
 * sees it, and on confirm the saved file is uploaded with StarKindRequest, after which
 * StarFaceActivity opens with the matched model and this activity finishes. The screen switches
 * between a camera state (showCameraState, reached through restartPreview), a result state
 * (showResultState) and a loading state with a scan animation (showLoadingState). Button clicks
 * enter onClick, pass through the dispatcher's around advice via StarKindClickClosure and land in
 * the static handleClick. Capture results arrive through the CameraManager2 singleton listener set
 * in onInflated and cleared in onDestroy, and the backPressed and finishReady flags hold off
 * closing while a capture is in flight.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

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

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.base.LaboratoryBaseFragment;
import com.galvalio.o2o.business.laboratory.camera.BitmapUtils;
import com.galvalio.o2o.business.laboratory.camera.CameraManager2;
import com.galvalio.o2o.business.laboratory.camera.ClickThrottle;
import com.galvalio.o2o.business.laboratory.camera.DelayUtils;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.distinguish.view.DistinguishCameraSurface;
import com.galvalio.o2o.business.laboratory.starface.activity.StarFaceActivity;
import com.galvalio.o2o.business.laboratory.voiceaide.model.SimilarstarModel;
import com.galvalio.o2o.business.laboratory.voiceaide.model.StarKindItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.model.StarKindResultModel;
import com.galvalio.o2o.business.laboratory.voiceaide.request.StarKindRequest;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.RequestCodes;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.laboratory.R;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 明星脸识别页
 *
 */
@NBSInstrumented
public class StarKindFragment extends LaboratoryBaseFragment implements View.OnClickListener {
    private ImageView backCloseView;
    private ImageView cameraButton;
    private ImageView mongoliaLayer;
    private ImageView scanImage;
    private View topContent;
    private View bottomContent;
    private ImageView successImage;
    private DistinguishCameraSurface cameraSurface;
    private TextView loadingText;
    private View statusHeight;
    private TextView distinguishTitle;
    private ImageView albumButton;
    private ImageView switchCameraButton;
    private TextView remakeButton;
    private TextView usePicButton;
    /**
     * Bitmap shown in successImage; recycleBitmap frees it on retake, camera switch, album pick, a
     * failed request or onDestroy, so it is only valid until one of those.
     */
    private Bitmap photoBitmap;
    /**
     * Path of the saved image that is uploaded; requestRecognition reads it through getPhotoPath,
     * so it must be set before handlePhotoPath runs.
     */
    private String photoPath;
    /**
     * Set when the image is produced; true selects FIT_XY and false FIT_CENTER for successImage.
     */
    private boolean fitXy;
    /**
     * Starts true so a back press closes at once; a capture clears it and onPictureTaken2 sets it
     * again, which lets finishIfReady hold a back press until the camera is done.
     */
    private boolean finishReady = true;
    /**
     * Package-private so CloseClickListener can set it.
     */
    boolean backPressed = false;
    private View headBounds;
    /**
     * Set when a capture starts and cleared only by restartPreview, so further camera taps are
     * ignored until the preview restarts.
     */
    private boolean capturing = false;//是否正在拍照

    public String getPhotoPath(){
        return photoPath;
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

        topContent = contentView.findViewById(R.id.top_content);
        bottomContent = contentView.findViewById(R.id.bottom_content);
        cameraButton = (ImageView) contentView.findViewById(R.id.btn_camera);
        mongoliaLayer = (ImageView) contentView.findViewById(R.id.mongolia_layer);
        scanImage = (ImageView) contentView.findViewById(R.id.star_scan);
        successImage = (ImageView) contentView.findViewById(R.id.success_image);
        cameraSurface = (DistinguishCameraSurface) contentView.findViewById(R.id.surface_view);
        loadingText = (TextView) contentView.findViewById(R.id.loading_text);
        backCloseView = (ImageView) contentView.findViewById(R.id.back_close);
        statusHeight = contentView.findViewById(R.id.status_height);
        distinguishTitle = (TextView) contentView.findViewById(R.id.distinguish_title);
        albumButton = (ImageView) contentView.findViewById(R.id.go_album);
        switchCameraButton = (ImageView) contentView.findViewById(R.id.switch_camera);
        remakeButton = (TextView) contentView.findViewById(R.id.remake_pic);
        usePicButton = (TextView) contentView.findViewById(R.id.use_pic);
        headBounds = contentView.findViewById(R.id.ivHeadBounds);

        // This fragment handles these five buttons; the close button gets its own listener in
        // setupTopBar.
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        remakeButton.setOnClickListener(this);
        usePicButton.setOnClickListener(this);
        cameraSurface.setCameraFace(Camera.CameraInfo.CAMERA_FACING_FRONT);

        bindCameraCallbacks();
        setupTopBar();
        // Cleared on every inflate so a back press from an earlier view cannot trigger
        // finishIfReady later.
        backPressed = false;

    }

    private void bindCameraCallbacks(){
        // Registers on the CameraManager2 singleton; onDestroy clears it so callbacks stop
        // reaching this fragment.
        CameraManager2.getInstance().setCaptureListener(new CameraManager2.CameraCallback() {
            @Override
            public void onPictureSaved(String pictureName, Bitmap bitmap, boolean fitXy){
                // A null name or bitmap restarts the preview, which also clears capturing so
                // another capture can start.
                if (pictureName == null || bitmap == null) {
                    restartPreview();
                } else {
                    // Qualified to reach the field, since the parameter of the same name hides it.
                    StarKindFragment.this.fitXy = fitXy;
                    photoPath = pictureName;
                    photoBitmap = bitmap;
                    // Shows the photo with retake and use buttons; capturing stays true, but the
                    // camera button is hidden.
                    showResultState();
                }
            }

            @Override
            public void onCameraFailed() {
                // On camera failure a toast is scheduled and the activity closes if the fragment
                // is still attached.
                DelayUtils.showRepeatingToast(3000L);
                if (isAdded()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onPictureTaken2() {
                // The capture is over, so a back press made meanwhile now closes the activity.
                finishReady = true;
                finishIfReady();
            }
        });
    }


    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press; the activity closes here only if no capture is
        // pending, otherwise when onPictureTaken2 arrives.
        backPressed = true;
        finishIfReady();
        return true;
    }

    /**
     * Both flags are required: backPressed records the user's request and finishReady is false
     * from the start of a capture until onPictureTaken2.
     */
    final void finishIfReady() {
        if (backPressed && finishReady)
            getActivity().finish();
    }

    private void setupTopBar() {
        // The cast needs statusHeight's parent to be a LinearLayout; the spacer takes the status
        // bar height so the title sits below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusHeight.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        statusHeight.setLayoutParams(layoutParams);
        backCloseView.setOnClickListener(new CloseClickListener(this));
        distinguishTitle.setText(getTitle());
    }

    public String getTitle() {
        return ResourceUtils.getString(R.string.distinguish_star_kind);
    }

    /**
     * Moves scanImage vertically from topContent's bottom edge to bottomContent's top edge,
     * keeping x at topContent's left, over 4000 ms and repeating without end.
     */
    private void startScanAnimation() {
        int scanStartX = topContent.getLeft();
        int scanToX = topContent.getBottom();
        int scanStartY = bottomContent.getTop();
        Animation anim = new TranslateAnimation(scanStartX, scanStartX, scanToX, scanStartY);
        //设置动画的执行时间
        anim.setDuration(4000);
        anim.setRepeatCount(-1);
        scanImage.setAnimation(anim);
        anim.startNow();
    }

    private void requestStarKind(final String path) {
        new StarKindRequest().setFilePath(path).setDataCallback(new DataCallback<StarKindResultModel>() {
            @Override
            public void onDataCallback(StarKindResultModel model) {
                handleResult(model);
            }

            // Returns early when the fragment is detached, since getContext and getActivity are
            // used below.
            public void handleResult(StarKindResultModel model) {
                if (!isAdded()) {
                    return;
                }
                if (checkResponseError(model)) {
                    return;
                }
                // Every record is scanned and the last one with a non-null similarstar wins,
                // tagged with the local file path; with no match or no data StarFaceActivity gets
                // null.
                if (model != null && model.getData() != null) {
                    SimilarstarModel similarstarModel = null;
                    for (StarKindItemModel recordItem : model.getData().getRecord()) {
                        if (recordItem.getSimilarstar() != null) {
                            similarstarModel = recordItem.getSimilarstar();
                            similarstarModel.setLocalPath(path);
                        }
                    }
                    StarFaceActivity.start(getContext(), similarstarModel);
                } else {
                    StarFaceActivity.start(getContext(), (SimilarstarModel) null);
                }
                // Either way this activity closes after StarFaceActivity starts.
                getActivity().finish();
            }
        }).build().start();
    }

    /**
     * Only a null response counts as an error here; it resets to camera state, frees the bitmap
     * and shows a request error toast, and true tells the caller to stop.
     */
    protected boolean checkResponseError(BaseErrorModel model) {
        if (model == null) {
            resetAndRecycle();
            ToastUtils2.show(R.string.lab_request_error);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hides the loading overlay and scan line, shows the photo, and swaps the capture buttons for
     * retake and use.
     */
    private void showResultState() {
        mongoliaLayer.setVisibility(View.GONE);
        scanImage.setVisibility(View.GONE);
        scanImage.setAnimation(null);
        loadingText.setVisibility(View.GONE);
        successImage.setVisibility(View.VISIBLE);

        if (fitXy) {
            successImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            successImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        successImage.setImageBitmap(photoBitmap);
        cameraButton.setVisibility(View.GONE);
        albumButton.setVisibility(View.GONE);
        switchCameraButton.setVisibility(View.GONE);
        remakeButton.setVisibility(View.VISIBLE);
        usePicButton.setVisibility(View.VISIBLE);
    }

    /**
     * The isRecycled check makes repeat calls harmless, since the field keeps its reference after
     * recycling.
     */
    private void recycleBitmap() {
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            photoBitmap.recycle();
        }
    }

    /**
     * Reopens the current camera id, restarts the preview on the surface, shows the camera
     * controls and clears capturing; the retake button and the failure paths all lead here.
     */
    private void restartPreview() {
        LaboratoryStats.trackMovieAgain();
        CameraManager2.getInstance().openCamera(CameraManager2.getInstance().
                getCameraId());
        CameraManager2.getInstance().startPreview(cameraSurface.getHolder());
        showCameraState();
        capturing = false;
    }

    private void showCameraState() {
        mongoliaLayer.setVisibility(View.GONE);
        scanImage.setVisibility(View.GONE);
        scanImage.setAnimation(null);
        loadingText.setVisibility(View.GONE);
        successImage.setVisibility(View.GONE);
        cameraButton.setVisibility(View.VISIBLE);
        remakeButton.setVisibility(View.GONE);
        usePicButton.setVisibility(View.GONE);
        albumButton.setVisibility(View.VISIBLE);
        switchCameraButton.setVisibility(View.VISIBLE);
        headBounds.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.voiceaide_starkind_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CameraManager2.getInstance().releaseCamera();
        CameraManager2.getInstance().clearCaptureListener();
        if (shouldReleaseCamera()){
            BitmapUtils.deleteDir(BitmapUtils.laboratoryDir);
        }
        recycleBitmap();
    }

    /**
     * Returning true makes onDestroy delete BitmapUtils.laboratoryDir; being protected, a subclass
     * can return false to keep it.
     */
    protected boolean shouldReleaseCamera(){
        return true;
    }

    /**
     * Static join point for onClick, built once in the static initializer and attached to each
     * click's JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StarKindFragment.java", StarKindFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.fragment.StarKindFragment", "android.view.View", "v", "", "void"), 312);
    }

    /**
     * Static target of StarKindClickClosure; the branch is chosen by the clicked view's id.
     */
    final static void handleClick(StarKindFragment starKindFragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.btn_camera) {
            // Needs the throttle open and no capture in flight; finishReady goes false so back
            // presses wait for onPictureTaken2, and capturing blocks more taps until
            // restartPreview.
            if (ClickThrottle.isThrottleOpen() && !starKindFragment.capturing) {
                starKindFragment.headBounds.setVisibility(View.GONE);
                LaboratoryStats.trackFaceCamera();
                starKindFragment.finishReady = false;
                // The picture bounds come from topContent's bottom and bottomContent's top, the
                // same edges the scan animation spans.
                CameraManager2.getInstance().focusAndTakePicture(480, starKindFragment.topContent.getBottom(),
                        starKindFragment.bottomContent.getTop());
                starKindFragment.capturing = true;
            }
        } else if (id == R.id.go_album) {
            // The picker starts only when attached and some activity can handle ACTION_PICK for
            // images; its result comes back to onActivityResult under RequestCodes.DEFAULT_STATE.
            if (starKindFragment.getActivity() != null) {
                Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
                openAlbumIntent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (openAlbumIntent.resolveActivity(starKindFragment.getActivity().getPackageManager()) != null) {
                    starKindFragment.startActivityForResult(openAlbumIntent, RequestCodes.DEFAULT_STATE);
                }
            }
            // The current photo is recycled even if no picker opened.
            starKindFragment.recycleBitmap();
        } else if (id == R.id.switch_camera) {
            CameraManager2.getInstance().switchCamera(starKindFragment.cameraSurface.getHolder());
            // After switching, the view returns to camera state and the old photo is freed.
            starKindFragment.showCameraState();
            starKindFragment.recycleBitmap();
        } else if (id == R.id.remake_pic) {
            // restartPreview hides successImage before the bitmap it shows is recycled.
            starKindFragment.restartPreview();
            starKindFragment.recycleBitmap();
        } else if (id == R.id.use_pic) {
            // Uses the path stored by the last capture or gallery pick.
            starKindFragment.handlePhotoPath(starKindFragment.photoPath);
        }

    }

    // the click is routed through the event dispatcher's around advice, which ends in handleClick
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher.getInstance().aroundClick(new StarKindClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shown while the request runs: overlay, scan animation and loading text replace every button.
     */
    protected void showLoadingState() {
        mongoliaLayer.setVisibility(View.VISIBLE);
        scanImage.setVisibility(View.VISIBLE);
        startScanAnimation();
        loadingText.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.GONE);
        albumButton.setVisibility(View.GONE);
        switchCameraButton.setVisibility(View.GONE);
        remakeButton.setVisibility(View.GONE);
        usePicButton.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful gallery pick with data is handled; a cancel or another request code
        // leaves the screen as it is.
        if (requestCode == RequestCodes.DEFAULT_STATE && resultCode == Activity.RESULT_OK && intent != null) {
            processPickedImage(intent);
        }
    }

    private void processPickedImage(final Intent intent) {
        // Decoding and saving run on an io thread, and the result is delivered on the main thread
        // where the views change.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                try {
                    // photoBitmap is written here on the io thread and then read by
                    // saveScaledPhoto and by the main-thread consumer.
                    photoBitmap = BitmapUtils.loadBitmapFromIntent(intent, bottomContent.getBottom());
                    e.onNext(saveScaledPhoto());
                    e.onComplete();
                } catch (Exception error) {
                    e.onError(error);
                }
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String path) throws Exception {
                        // A missing path or bitmap returns to the camera.
                        if (path == null || photoBitmap == null) {
                            restartPreview();
                            return;
                        }
                        // The field is set before handlePhotoPath because requestRecognition reads
                        // the field, not the argument.
                        photoPath = path;
                        // Shows the picked photo directly instead of showResultState, since
                        // handlePhotoPath switches to the loading state at once.
                        headBounds.setVisibility(View.GONE);
                        successImage.setVisibility(View.VISIBLE);
                        if (fitXy) {
                            successImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            successImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                        successImage.setImageBitmap(photoBitmap);
                        handlePhotoPath(path);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Decoding or saving failed, so go back to preview.
                        restartPreview();
                    }
                });
    }

    private String saveScaledPhoto() {
        // This local shadows the photoPath field; the field is set later by the main-thread
        // consumer.
        String photoPath;
        Bitmap intentBitmap;
        int maxHeight = ScreenUtils.getScreenHeight(AppContextHolder.get());
        int maxWidth = ScreenUtils.getScreenWidth(AppContextHolder.get());

        // The ratios use float division. A 1080x1920 image on a 1080-wide screen with
        // bottomContent's bottom at 1920 gives 0.5625 <= 0.5625, so it is cropped. An 800x600
        // image gives 1.33 > 0.5625, so it is scaled.
        if (photoBitmap.getWidth() > maxWidth || photoBitmap.getHeight() > maxHeight
                || photoBitmap.getWidth() / (float) photoBitmap.getHeight() <= maxWidth / (float) bottomContent.getBottom()) {
            // fitXy records which branch ran, and the consumer uses it to pick the scale type for
            // photoBitmap.
            intentBitmap = BitmapUtils.cropBitmap(photoBitmap, 480, topContent.getBottom(), bottomContent.getTop());
            fitXy = true;
        } else {
            Matrix matrix = BitmapUtils.createScaleMatrix(480, photoBitmap);
            intentBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
            fitXy = false;
        }

        // The cropped or scaled copy is written to the laboratory directory with the distinguish_
        // prefix and then recycled, while photoBitmap stays for display.
        photoPath = BitmapUtils.saveBitmapToFile(intentBitmap, BitmapUtils.laboratoryDir,
                "distinguish_");

        if (intentBitmap != null && !intentBitmap.isRecycled()) {
            intentBitmap.recycle();
        }
        return photoPath;
    }

    /**
     * Switches to loading state first; without a network it goes straight back to camera state
     * with a toast instead of sending.
     */
    private void handlePhotoPath(String path) {
        showLoadingState();
        if (NetworkUtils.isNetworkAvailable()) {
            requestRecognition();
        } else {
            resetAndRecycle();
            ToastUtils2.show(R.string.network_check_error);
        }
    }

    /**
     * Order matters: restartPreview hides successImage before its bitmap is recycled.
     */
    protected void resetAndRecycle() {
        restartPreview();
        recycleBitmap();
    }

    protected void requestRecognition() {
        requestStarKind(getPhotoPath());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sensor listening is paired with onPause so it runs only while the fragment is resumed.
        CameraManager2.getInstance().startSensorListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraManager2.getInstance().stopSensorListening();
    }

    // rethrows a checked throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
