/*
 * Runs a camera screen that takes or picks a photo of goods, uploads it for recognition and shows
 * the attributes that come back. The screen moves through four view states: the live camera
 * (resetToCameraView), a photo preview with use and retake choices (showResultView), a scanning
 * overlay while the request runs (showLoadingState), and a result or failure state with a retry
 * button (showRetryState). Captures arrive through a listener set on the CameraManager2 singleton,
 * which fills photoBitmap, imagePath and fitToScreen. Album picks fill the same fields in
 * onActivityResult. A back press closes the activity at once, or, if a capture is still running,
 * when onPictureTaken2 reports that it has ended.
 */
package com.galvalio.o2o.business.laboratory.distinguish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishGoodsModel;
import com.galvalio.o2o.business.laboratory.distinguish.request.GoodsDetectRequest;
import com.galvalio.o2o.business.laboratory.distinguish.view.DistinguishCameraSurface;
import com.galvalio.o2o.business.laboratory.distinguish.view.GoodsAttributeView;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.RequestCodes;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.laboratory.R;
import com.mirero.rpc.http.callback.DataCallback;

@NBSInstrumented
public class DistinguishGoodsFragment extends LaboratoryBaseFragment implements View.OnClickListener {

    private View topContent;
    private View bottomContent;
    private ImageView cameraButton;
    private ImageView scanStarImage;
    private ImageView layerImage;
    private DistinguishCameraSurface cameraSurface;
    private TextView loadingText;
    private ImageView successImage;
    /**
     * False from the shutter press until onPictureTaken2 arrives. finishIfExitRequested closes the
     * screen only while this is true.
     */
    private boolean isIdle = true;
    private ImageView backCloseButton;
    private View statusHeightView;
    private TextView titleView;
    private TextView againText;
    private ImageView albumButton;
    private ImageView switchCameraButton;
    private TextView recognitionFailText;
    private GoodsAttributeView goodsAttributeView;
    private TextView usePicText;
    private TextView remakePicText;
    /**
     * Shared by the capture callback, the album result and submitRecognition. It is recycled on
     * retake, camera switch, album open, going offline and destroy.
     */
    private Bitmap photoBitmap;
    private String imagePath;
    /**
     * Set from each capture callback. It picks FIT_XY over FIT_CENTER in showResultView.
     */
    private boolean fitToScreen;
    /**
     * Set by a back press and cleared on each inflate, so a back press can be carried out later,
     * once a capture ends.
     */
    boolean exitRequested = false;
    /**
     * Blocks a second shutter press. Only resetCapture clears it, so a successful capture keeps
     * the shutter locked until the user retakes or retries.
     */
    private boolean capturing = false;


    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // Binds every view the state methods toggle. The listener is registered before any capture
        // can start, and the back camera is the starting face.
        topContent = view.findViewById(R.id.top_content);
        bottomContent = view.findViewById(R.id.bottom_content);
        cameraButton = (ImageView) view.findViewById(R.id.btn_camera);
        scanStarImage = (ImageView) view.findViewById(R.id.star_scan);
        layerImage = (ImageView) view.findViewById(R.id.mongolia_layer);
        successImage = (ImageView) view.findViewById(R.id.success_image);
        cameraSurface = (DistinguishCameraSurface) view.findViewById(R.id.surface_view);
        loadingText = (TextView) view.findViewById(R.id.loading_text);
        againText = (TextView) view.findViewById(R.id.tv_again);
        recognitionFailText = (TextView) view.findViewById(R.id.recognition_fail);
        backCloseButton = (ImageView) view.findViewById(R.id.back_close);
        statusHeightView = view.findViewById(R.id.status_height);
        titleView = (TextView) view.findViewById(R.id.distinguish_title);
        albumButton = (ImageView) view.findViewById(R.id.go_album);
        switchCameraButton = (ImageView) view.findViewById(R.id.switch_camera);
        usePicText = (TextView) view.findViewById(R.id.use_pic);
        remakePicText = (TextView) view.findViewById(R.id.remake_pic);
        goodsAttributeView = (GoodsAttributeView) view.findViewById(R.id.goods_attribute_view);
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        againText.setOnClickListener(this);
        usePicText.setOnClickListener(this);
        remakePicText.setOnClickListener(this);
        cameraSurface.setCameraFace(Camera.CameraInfo.CAMERA_FACING_BACK);
        registerCallback();
        setupLayout();
        exitRequested = false;
    }


    private void registerCallback() {
        CameraManager2.getInstance().setCaptureListener(new CameraManager2.CameraCallback() {
            @Override
            public void onPictureSaved(String filePath, Bitmap bitmap, boolean bfitToScreen) {
                // A missing path or bitmap means the capture failed, so the live preview is
                // restored instead of showing an empty result.
                if (filePath == null || bitmap == null) {
                    resetCapture();
                } else {
                    // Stores all three values before showResultView, because that method reads
                    // fitToScreen and photoBitmap from the fields.
                    fitToScreen = bfitToScreen;
                    photoBitmap = bitmap;
                    imagePath = filePath;
                    showResultView();
                }
            }

            @Override
            public void onCameraFailed() {
                // Shows a toast for 3 × 1000 = 3000 ms, then closes the activity only if the
                // fragment is still attached, since getActivity() is used.
                DelayUtils.showRepeatingToast(3 * 1000);
                if (isAdded()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onPictureTaken2() {
                // Marks the capture finished and carries out a back press that arrived while it
                // was running.
                isIdle = true;
                finishIfExitRequested();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returns true so the host does not handle back itself. The exit is deferred until isIdle
        // holds.
        exitRequested = true;
        finishIfExitRequested();
        return true;
    }

    final void finishIfExitRequested() {
        if (exitRequested && isIdle) {
            getActivity().finish();
        }
    }

    private void setupLayout() {
        // Sizes the spacer to the status bar height. The cast requires the spacer's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusHeightView.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight();
        statusHeightView.setLayoutParams(params);
        backCloseButton.setOnClickListener(new DistinguishGoodsFragment$2(this));
        titleView.setText(getTitleText());
    }

    private void startScanAnimation() {
        // The star moves between the bottom of the top panel and the top of the bottom panel. For
        // example, offsets 200 and 1400 move it 1200 px every 4 s, with x kept fixed.
        int x = topContent.getLeft();
        int y1 = topContent.getBottom();
        int y2 = bottomContent.getTop();
        Animation animation = new TranslateAnimation(x, x, y1, y2);
        animation.setDuration(4 * 1000);
        // A repeat count of -1 repeats without end. The animation stops only when showResultView
        // or resetToCameraView sets it to null.
        animation.setRepeatCount(-1);
        scanStarImage.setAnimation(animation);
        animation.startNow();
    }

    @Override
    protected int getTitleResId() {
        return R.string.distinguish_goods_title;
    }

    private void requestRecognition(String imagePath, Bitmap bitmap) {
        // Sends only the saved file path. The returned model is handled in the callback.
        new GoodsDetectRequest().setImagePath(imagePath).setCallback(new DataCallback<DistinguishGoodsModel>() {
            @Override
            public void onDataCallback(DistinguishGoodsModel distinguishGoodsModel) {
                handleResult(distinguishGoodsModel);
            }

            public void handleResult(DistinguishGoodsModel distinguishGoodsModel) {
                // The response can arrive after the fragment is detached, so the views are touched
                // only while it is added.
                if (isAdded()) {
                    // showResultView hides the camera controls and shows use and retake.
                    // showRetryState then swaps those two for the retry button, leaving the photo
                    // under the result.
                    showResultView();
                    showRetryState();
                    // A null model or null data counts as a failed recognition.
                    if (distinguishGoodsModel == null || distinguishGoodsModel.getData() == null) {
                        showRecognitionFail();
                    } else {
                        goodsAttributeView.setVisibility(View.VISIBLE);
                        goodsAttributeView.showGoodsAttributes(distinguishGoodsModel.getData());
                    }
                }
            }
        }).build().start();
    }

    public GoodsAttributeView getGoodsAttributeView() {
        return goodsAttributeView;
    }

    protected void showResultView() {
        layerImage.setVisibility(View.GONE);
        scanStarImage.setVisibility(View.GONE);
        scanStarImage.setAnimation(null);
        loadingText.setVisibility(View.GONE);
        successImage.setVisibility(View.VISIBLE);
        // Captured photos may ask for FIT_XY. Album photos set FIT_CENTER themselves and then pass
        // through here with the last capture's flag.
        if (fitToScreen) {
            successImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            successImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        successImage.setImageBitmap(photoBitmap);
        cameraButton.setVisibility(View.GONE);
        albumButton.setVisibility(View.GONE);
        switchCameraButton.setVisibility(View.GONE);
        remakePicText.setVisibility(View.VISIBLE);
        usePicText.setVisibility(View.VISIBLE);
    }

    protected void showRetryState() {
        remakePicText.setVisibility(View.GONE);
        usePicText.setVisibility(View.GONE);
        againText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener from the shared CameraManager2, so no later capture calls back
        // into this destroyed fragment. It then removes the saved images.
        CameraManager2.getInstance().clearCaptureListener();
        BitmapUtils.deleteDir(BitmapUtils.laboratoryDir);
        recycleBitmap();
    }

    /* 判断 Bitmap 对象是否为空，或者已经被回收 */
    private void recycleBitmap() {
        // Recycling only a live bitmap lets this run many times on the same field without error.
        if (this.photoBitmap != null && !this.photoBitmap.isRecycled()) {
            this.photoBitmap.recycle();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.distinguish_goods_fragment;
    }

    /** The click body, as run by the click advice. */
    static void onClickBody(DistinguishGoodsFragment fragment, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Delegates straight to onClick, so click handling stays in one place.
        fragment.onClick(v);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_camera) {
            //拍照录像
            if (ClickThrottle.isThrottleOpen() && !capturing){
                isIdle = false;
                CameraManager2.getInstance().focusAndTakePicture(480.0F, topContent.getBottom(), bottomContent.getTop());
                capturing = true;
            }
        } else if (id == R.id.go_album) {
            //从系统相册获取
            if (getActivity() != null) {
                // Picks from external images with any image type.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Starts the picker only if some app handles it, because startActivityForResult
                // throws when none does.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(intent, RequestCodes.DEFAULT_STATE);
                }
            }
            // Recycles the old photo even if no picker was started.
            recycleBitmap();
        } else if (id == R.id.switch_camera) {
            //切换摄像头
            CameraManager2.getInstance().switchCamera(cameraSurface.getHolder());
            resetToCameraView();
            recycleBitmap();
        } else if (id == R.id.tv_again) {
            //还不准，试,识别失败
            resetCapture();
            recycleBitmap();
        } else if (id == R.id.remake_pic) {
            //重新拍摄
            resetCapture();
            recycleBitmap();
        } else if (id == R.id.use_pic) {
            //使用照片
            submitRecognition();
        }
    }

    private void resetCapture() {
        // Records the retake, reopens the current camera id, restarts the preview on this surface
        // and then resets the controls. Clearing capturing last re-enables the shutter.
        LaboratoryStats.trackMovieAgain();
        CameraManager2.getInstance().openCamera(CameraManager2.getInstance().getCameraId());
        CameraManager2.getInstance().startPreview(cameraSurface.getHolder());
        resetToCameraView();
        capturing = false;
    }

    private void resetToCameraView() {
        scanStarImage.setVisibility(View.GONE);
        scanStarImage.setAnimation(null);
        layerImage.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        successImage.setVisibility(View.GONE);
        cameraButton.setVisibility(View.VISIBLE);
        againText.setVisibility(View.GONE);
        remakePicText.setVisibility(View.GONE);
        usePicText.setVisibility(View.GONE);
        recognitionFailText.setVisibility(View.GONE);
        goodsAttributeView.setVisibility(View.GONE);
        albumButton.setVisibility(View.VISIBLE);
        switchCameraButton.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the dim layer over the kept photo beside the failure text.
     */
    private void showRecognitionFail() {
        recognitionFailText.setVisibility(View.VISIBLE);
        layerImage.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every control and starts the scan animation, so nothing can be pressed while the
     * request runs.
     */
    private void showLoadingState() {
        scanStarImage.setVisibility(View.VISIBLE);
        layerImage.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.GONE);
        againText.setVisibility(View.GONE);
        recognitionFailText.setVisibility(View.GONE);
        albumButton.setVisibility(View.GONE);
        switchCameraButton.setVisibility(View.GONE);
        goodsAttributeView.setVisibility(View.GONE);
        remakePicText.setVisibility(View.GONE);
        usePicText.setVisibility(View.GONE);
        startScanAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this fragment's picker request when it succeeds. A cancelled pick leaves
        // the view as it was.
        if (requestCode == RequestCodes.DEFAULT_STATE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Loads the picked image using the bottom of the bottom panel, then shows it
                // uncropped.
                photoBitmap = BitmapUtils.loadBitmapFromIntent(data, bottomContent.getBottom());
                successImage.setVisibility(View.VISIBLE);
                successImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                successImage.setImageBitmap(photoBitmap);
                // Only the cropped copy is saved and uploaded. The preview keeps the full image.
                Bitmap cropBitmap = BitmapUtils.cropBitmap(photoBitmap, 480.0F, topContent.getBottom(), bottomContent.getTop());
                imagePath = BitmapUtils.saveBitmapToFile(cropBitmap, BitmapUtils.laboratoryDir, "distinguish_");
                // The crop is recycled after submitting, since the upload reads the saved file and
                // not this bitmap.
                submitRecognition();
                if (cropBitmap != null && !cropBitmap.isRecycled()) {
                    cropBitmap.recycle();
                }
            }
        }
    }

    private void submitRecognition() {
        // Both the file and the bitmap must exist. Otherwise the live camera is restored.
        if (imagePath == null || photoBitmap == null) {
            resetCapture();
            return;
        }
        // Offline, the photo is dropped and the camera restored, with a network message.
        if (NetworkUtils.isNetworkAvailable()) {
            showLoadingState();
            recognize(imagePath, photoBitmap);
        } else {
            resetCapture();
            recycleBitmap();
            ToastUtils2.show(R.string.network_check_error);
        }
    }

    /**
     * A protected step between submitRecognition and requestRecognition that subclasses can
     * override.
     */
    protected void recognize(String imagePath, Bitmap bitmap)
    {
        requestRecognition(imagePath, bitmap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sensor listening runs only while the fragment is resumed, and onPause stops it.
        CameraManager2.getInstance().startSensorListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraManager2.getInstance().stopSensorListening();
    }
}
