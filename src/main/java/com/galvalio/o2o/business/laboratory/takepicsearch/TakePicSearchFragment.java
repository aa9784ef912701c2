/*
 * Runs the photo-search camera screen: it previews the back camera, takes a shot or takes an album
 * image, crops it, uploads it through ImageSearchRequest and, on success, opens search with the
 * returned ids and closes the activity. A capture listener registered on the shared CameraManager2
 * instance receives the saved photo. Every failure except onCameraFailed returns to preview
 * through resetToPreview, which also clears capturing. Clicks enter through onClick, which wraps
 * them in a TakePicClickClosure for EventDispatcher, while the branching lives in the static
 * handleClick. A back press during a capture is held until onPictureTaken2 releases readyToExit.
 */
package com.galvalio.o2o.business.laboratory.takepicsearch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera.CameraInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.base.LaboratoryBaseFragment;
import com.galvalio.o2o.business.laboratory.camera.BitmapUtils;
import com.galvalio.o2o.business.laboratory.camera.CameraManager2;
import com.galvalio.o2o.business.laboratory.camera.ClickThrottle;
import com.galvalio.o2o.business.laboratory.camera.DelayUtils;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.distinguish.view.DistinguishCameraSurface;
import com.galvalio.o2o.business.laboratory.starface.share.StarFaceImageUtils;
import com.galvalio.o2o.business.laboratory.takepicsearch.imagesearch.ImageSearchRequest;
import com.galvalio.o2o.business.laboratory.takepicsearch.model.ImageSearch;
import com.galvalio.o2o.business.laboratory.takepicsearch.model.ImageSearchModel;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.RequestCodes;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.galvalio.laboratory.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫一扫-拍照搜索
 */
@NBSInstrumented
public class TakePicSearchFragment extends LaboratoryBaseFragment implements View.OnClickListener {

    private View cancelButton;
    private ImageView cameraButton;
    private ImageView starScanImage;
    private ImageView successImage;
    private ImageView flashButton;
    private ImageView albumButton;

    private View bottomContent;
    private View focusLayout;
    private View previewLayout;
    private DistinguishCameraSurface cameraSurface;
    private TextView infoText;
    private View previewBox; // 预览盒子，一块空白的画布

    /**
     * Recycled by recycleBitmap on destroy, on an album click and when offline.
     */
    private Bitmap photoBitmap; // 拍照得到的大图
    /**
     * After a camera capture this is replaced by the path of the 240 by 240 crop, and that crop is
     * what gets uploaded.
     */
    private String imagePath; // 拍照保存到本地的图片（中图）
    private boolean flashOn; // 闪光灯状态
    private boolean fitXY; // 照片尺寸是否超出屏幕
    /**
     * Set by searchImage; the cancel button disposes it so that a late response no longer reaches
     * the consumer.
     */
    private Disposable searchSubscription; // 图像搜索的订阅
    /**
     * Starts true, is cleared when the shutter fires and is set again only in onPictureTaken2, so
     * finishIfDone waits for the camera.
     */
    private boolean readyToExit = true;
    /**
     * Records a back press that is still pending; reset in onInflated so that a newly inflated
     * view starts without one.
     */
    private boolean backPressed = false;
    private boolean capturing = false; // 当前状态为正在拍照，点击“拍照”按钮时无响应

    @Override
    protected void onStartLoading() {
    }

    /**
     * Binds the views, routes the four buttons to onClick, selects the back camera and registers
     * the capture listener, which onDestroy later clears.
     */
    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        bottomContent = view.findViewById(R.id.bottom_content);
        cameraButton = (ImageView) view.findViewById(R.id.btn_camera);
        starScanImage = (ImageView) view.findViewById(R.id.star_scan);
        successImage = (ImageView) view.findViewById(R.id.success_image);
        cameraSurface = (DistinguishCameraSurface) view.findViewById(R.id.surface_view);
        flashButton = (ImageView) view.findViewById(R.id.open_light);
        albumButton = (ImageView) view.findViewById(R.id.go_album);
        cancelButton = view.findViewById(R.id.btn_cancel);
        previewBox = view.findViewById(R.id.previceBox);
        previewLayout = view.findViewById(R.id.previewLayout);
        focusLayout = view.findViewById(R.id.fucusLayout);
        infoText = (TextView) view.findViewById(R.id.info_content);
        cameraButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        cameraSurface.setCameraFace(CameraInfo.CAMERA_FACING_BACK); // 打开后置摄像头

        setupCameraCallback();
        backPressed = false;
    }

    /**
     * Registers this fragment's callbacks on the shared CameraManager2 instance; onDestroy clears
     * them so that a later capture does not call into a destroyed fragment.
     */
    private void setupCameraCallback() {
        CameraManager2.getInstance().setCaptureListener(new CameraManager2.CameraCallback() {
            @Override
            public void onPictureSaved(String path, Bitmap bitmap, boolean overSize) {
                if (path == null || bitmap == null) { // 拍照失败
                    resetToPreview();
                    return;
                }
                fitXY = overSize;
                photoBitmap = bitmap;
                imagePath = path;

                // The scale type decides where the photo's pixels fall inside successImage, and so
                // which part the view snapshot below cuts out.
                if (fitXY) {
                    successImage.setScaleType(ScaleType.FIT_XY);
                } else {
                    successImage.setScaleType(ScaleType.FIT_CENTER);
                }
                successImage.setVisibility(View.VISIBLE);
                successImage.setImageBitmap(photoBitmap);

                // Snapshots successImage as drawn and cuts a square the width of previewBox,
                // starting at previewLayout's left and focusLayout's top; with a 720 px box the
                // crop is 720 by 720 before it is scaled to 240 by 240.
                Bitmap tempBitmap = StarFaceImageUtils.getViewBitmap(successImage);
                int w = previewBox.getWidth();
                Bitmap temp = Bitmap.createBitmap(tempBitmap, previewLayout.getLeft(),
                        focusLayout.getTop(), w, w);

                // 缩小图片到240*240，降低带宽消耗 (图像压缩)
                Bitmap scaleBm = Bitmap.createScaledBitmap(temp, 240, 240, true);
                // The uploaded path becomes this small file, while photoBitmap keeps the full
                // image on screen.
                imagePath = BitmapUtils.saveBitmapToFile(scaleBm, BitmapUtils.laboratoryDir, "distinguish_");
                // Only the saved file is needed from here on, so both intermediate bitmaps are
                // recycled at once.
                StarFaceImageUtils.recycle(temp);
                StarFaceImageUtils.recycle(scaleBm);

                startSearch();
            }

            @Override
            public void onCameraFailed() {
                // A camera failure ends the screen instead of retrying; isAdded guards
                // getActivity, which has no activity to return once the fragment is detached.
                DelayUtils.showRepeatingToast(3000L);
                if (isAdded()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onPictureTaken2() {
                // Called when the camera has finished the shot; it lifts the exit lock set by the
                // shutter and completes any back press that came in meanwhile.
                readyToExit = true;
                finishIfDone();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        backPressed = true;
        finishIfDone();
        return true;
    }

    private void finishIfDone() {
        // Called from both onBackPressed and onPictureTaken2, so whichever event comes last closes
        // the screen.
        if (backPressed && readyToExit) {
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.take_pic_search_fragment;
    }

    @Override
    public void onDestroy() {
        // The listener is cleared first so that CameraManager2 stops calling into this fragment,
        // and then the photo is freed.
        super.onDestroy();
        CameraManager2.getInstance().clearCaptureListener();
        recycleBitmap();
    }

    // 点击事件的实际处理，由 onClick 经过切面调用
    static final void handleClick(TakePicSearchFragment from, View view, JoinPoint jpoint) {

        // Ids matching no branch are ignored.
        int id = view.getId();
        if (id == R.id.btn_camera) {
            // The shutter acts only when no capture is running and
            // ClickThrottle.isThrottleOpen() is true. capturing is cleared only by resetToPreview.
            if (ClickThrottle.isThrottleOpen() && !from.capturing) {
                from.readyToExit = false; // 拍照的时候禁止退出
                // Passes 240, the screen height minus the surface height, and the surface height;
                // a 1920 px screen with a 1500 px surface gives 240, 420 and 1500.
                CameraManager2.getInstance().focusAndTakePicture(
                        240.0F, ScreenUtils.getScreenHeight(from.getContext()) - from.cameraSurface.getHeight(),
                        from.cameraSurface.getHeight());
                from.capturing = true;
            }
        } else if (id == R.id.go_album) {
            if (from.getActivity() != null) {// 去相册
                // Picks from external images; resolveActivity skips the launch when no app can
                // handle it, and the result returns to onActivityResult under DEFAULT_STATE.
                Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
                getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (getAlbum.resolveActivity(from.getActivity().getPackageManager()) != null) {
                    from.startActivityForResult(getAlbum, RequestCodes.DEFAULT_STATE);
                }
            }
            // Frees the previous photo before an album image replaces it, even when no picker was
            // started.
            from.recycleBitmap();
        } else if (id == R.id.open_light) {
            // flashOn mirrors the state last sent to CameraManager2 and chooses the icon.
            if (!from.flashOn) {
                CameraManager2.getInstance().setFlashOn(true);
                from.flashOn = true;
                from.flashButton.setImageResource(R.drawable.icon_flash_light);
            } else {
                CameraManager2.getInstance().setFlashOn(false);
                from.flashOn = false;
                from.flashButton.setImageResource(R.drawable.icon_flash_dark);
            }
        } else if (id == R.id.btn_cancel) {
            // Stops delivery of the running search before going back to preview.
            from.searchSubscription.dispose();
            from.resetToPreview();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores other request codes, cancelled picks and empty results.
        if (requestCode != RequestCodes.DEFAULT_STATE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // The image is loaded against bottomContent's bottom edge, shown center-cropped, then
        // cropped with 240, 0 and the surface height for upload.
        photoBitmap = BitmapUtils.loadBitmapFromIntent(data, bottomContent.getBottom());
        successImage.setScaleType(ScaleType.CENTER_CROP);
        successImage.setVisibility(View.VISIBLE);
        successImage.setImageBitmap(photoBitmap);

        Bitmap scaledBitmap = BitmapUtils.cropBitmap(photoBitmap, 240.0F, 0.0F, cameraSurface.getHeight());
        // Only this cropped copy is saved and uploaded; photoBitmap stays on screen.
        imagePath = BitmapUtils.saveBitmapToFile(scaledBitmap, BitmapUtils.laboratoryDir, "distinguish_");

        if (imagePath == null || photoBitmap == null) { // 相册取图失败
            resetToPreview();
        } else {
            startSearch();
        }

        // 这里中图只是保存到本地，无需展示没必要显示在屏幕上，释放它。
        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
        }
    }

    /**
     * 重置为拍照预览状态
     */
    private void resetToPreview() {
        // Records a stat, reopens the camera by its current id, restarts preview on the surface
        // holder and restores the idle controls; clearing capturing last makes the shutter usable
        // again.
        LaboratoryStats.trackMovieAgain();
        CameraManager2.getInstance().openCamera(CameraManager2.getInstance().getCameraId());
        CameraManager2.getInstance().startPreview(cameraSurface.getHolder());
        showIdleUi();
        capturing = false;
    }

    private void showIdleUi() {
        // Opposite of showSearchingUi: hides the scan image, the result image and cancel, and
        // shows the three capture controls.
        starScanImage.setVisibility(View.GONE);
        infoText.setText(R.string.take_pic_info);
        successImage.setVisibility(View.INVISIBLE);
        cameraButton.setVisibility(View.VISIBLE);
        flashButton.setVisibility(View.VISIBLE);
        albumButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
    }

    /**
     * 回收Bitmap
     */
    private void recycleBitmap() {
        // The recycled check makes repeat calls harmless, for example an album click followed by
        // onDestroy.
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            photoBitmap.recycle();
        }
    }

    private void startSearch() {
        // When offline, no request is made: the screen returns to preview, the photo is freed and
        // a toast is shown.
        if (NetworkUtils.isNetworkAvailable()) {
            searchImage(imagePath, photoBitmap);
        } else {
            resetToPreview();
            recycleBitmap();
            ToastUtils2.show(R.string.network_check_error2);
        }
    }

    protected void searchImage(final String imagePath, final Bitmap photoBitmap) {
        // Results arrive on the main thread from ImageSearchRequest.search, and any error arrives
        // as null.
        showSearchingUi();
        searchSubscription = ImageSearchRequest.search(imagePath, new Consumer<ImageSearchModel>() {
            @Override
            public void accept(ImageSearchModel baseImageSearchModel) throws Exception {

                // The fragment may be gone when the response lands, and then no view or activity
                // is touched.
                if (!isAdded()) {
                    return;
                }

                // A null model means the request failed or returned nothing.
                if (baseImageSearchModel == null) {
                    resetToPreview();
                    ToastUtils2.show(R.string.voice_aide_service_error);
                    return;
                }

                // A status other than 200, like missing data below, returns to preview and shows
                // the server's message.
                if (baseImageSearchModel.getStatus() != 200) {
                    resetToPreview();
                    ToastUtils2.showMessage(baseImageSearchModel.getMessage());
                    return;
                }

                if (baseImageSearchModel.getData() == null) {
                    resetToPreview();
                    ToastUtils2.showMessage(baseImageSearchModel.getMessage());
                    return;
                }

                ImageSearch imageSearch = baseImageSearchModel.getData();

                // Six id lists plus the local image path go to the search page; a null id is
                // stored as null, which HashMap allows.
                HashMap<String, String> params = new HashMap<>(6);
                params.put("brandIds", imageSearch.getBrandIds());

                params.put("cmsIds", imageSearch.getCmsIds());

                params.put("commodityIds", imageSearch.getCommodityIds());

                params.put("filmIds", imageSearch.getFilmIds());

                params.put("storeIds", imageSearch.getStoreIds());

                params.put("ugcIds", imageSearch.getUgcIds());

                params.put("imagePath", imagePath);

                // Hands off to the search screen, then closes this one.
                SearchService.getInstance().getSearchOperations().openSearchWithParams(getContext(), params);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera resumes and pauses along with the fragment lifecycle.
        CameraManager2.getInstance().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraManager2.getInstance().pause();
    }

    protected void showSearchingUi() {
        // Hides the capture controls during the request, leaving cancel as the only button shown.
        cancelButton.setVisibility(View.VISIBLE);
        infoText.setText(R.string.is_identifying);
        flashButton.setVisibility(View.INVISIBLE);
        albumButton.setVisibility(View.INVISIBLE);
        cameraButton.setVisibility(View.INVISIBLE);
        starScanImage.setVisibility(View.VISIBLE);
    }


    // onClick AOP proxy methods
    static private JoinPoint.StaticPart onClickPointcut = null;
    /**
     * The unchecked generic cast lets onClick rethrow any Throwable, checked or not, without
     * declaring it.
     */
    private static final <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
    static {
        initPointcuts();
    }
    private static void initPointcuts() {
        // Builds the static description of onClick once, when the class loads; onClick reuses it
        // for every join point.
        Factory factory = new Factory("TakePicSearchFragment.java", TakePicSearchFragment.class);
        onClickPointcut = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "1",
                "onClick",
                "com.galvalio.o2o.business.laboratory.takepicsearch.TakePicSearchFragment",
                "android.view.View",
                "v",
                "",
                "void"), 236
            );
    }

    @Override
    public void onClick(View v) {
        // Each click is traced, gets a join point and is wrapped with this fragment and the view
        // into a closure passed to EventDispatcher.aroundClick; handleClick runs only when that
        // closure is run.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jpoint = Factory.makeJP(onClickPointcut, this, this, v);
            EventDispatcher.getInstance().aroundClick(new TakePicClickClosure(new Object[]{this, v, jpoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, in which case onClickEventExit is
            // skipped.
            throw sneakyThrow(th);
        }
    }
}
