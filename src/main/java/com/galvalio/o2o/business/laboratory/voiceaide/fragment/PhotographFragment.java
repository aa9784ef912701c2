/*
 * Capture screen that takes a photo with the shared CameraController, or picks one from the
 * gallery, and returns it to the launching activity with result code 109 and the ShortCutItemModel
 * under "photo_model". The controller callback stores the saved path, bitmap and orientation and
 * switches the screen to preview, where the user can use the photo or retake it. A gallery pick is
 * cropped or scaled, saved to a file and returned at once. Back presses and captures share two
 * flags: a shot clears finishAllowed, onPictureTaken3 sets it again, and finishIfReady closes the
 * activity only once back has been pressed and finishAllowed is true.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.laboratory.base.LaboratoryBaseFragment;
import com.galvalio.o2o.business.laboratory.camera.BitmapUtils;
import com.galvalio.o2o.business.laboratory.camera.ClickThrottle;
import com.galvalio.o2o.business.laboratory.camera.DelayUtils;
import com.galvalio.o2o.business.laboratory.voiceaide.manager.CameraController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ShortCutItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.RequestCodes;
import com.galvalio.o2o.business.laboratory.voiceaide.view.AideCameraSurface;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.laboratory.R;

@NBSInstrumented
public class PhotographFragment extends LaboratoryBaseFragment implements View.OnClickListener {

    private View topContent;
    private View bottomContent;
    private View headBounds;
    private ImageView cameraButton;
    private ImageView switchCamera;
    private ImageView successImage;
    private ImageView goAlbum;
    private ImageView backClose;
    private TextView distinguishTitle;
    private View usePic;
    private View remakePic;
    private View statusHeight;
    private AideCameraSurface surfaceView;
    /**
     * Set by updateTitle and shown by setupViews, so updateTitle must run first.
     */
    private String distinguishText;
    /**
     * Read from the launching intent and required non-null by updateTitle, the shutter click and
     * gallery processing.
     */
    private ShortCutItemModel shortCutItem;
    private Bitmap bitmap;
    /**
     * Path of the saved image; returnResult treats an empty or null value as a failure and reopens
     * the camera.
     */
    private String localPath;
    /**
     * Starts true so that an early back press can finish at once, and is false only while a shot
     * is pending.
     */
    private boolean finishAllowed = true;
    /**
     * True when the image was cropped to the visible frame; it selects the preview scale type and
     * is returned in the model.
     */
    private boolean vertical;
    /**
     * Never reset once set, so a back press during a shot makes the later onPictureTaken3 close
     * the activity.
     */
    boolean backPressed = false;
    /**
     * Set when the shutter fires and cleared only by resetCamera, which blocks repeated shutter
     * presses in between.
     */
    private boolean shooting = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.photograph_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        topContent = contentView.findViewById(R.id.top_content);
        bottomContent = contentView.findViewById(R.id.bottom_content);
        cameraButton = (ImageView) contentView.findViewById(R.id.btn_camera);
        surfaceView = (AideCameraSurface) contentView.findViewById(R.id.surface_view);
        backClose = (ImageView) contentView.findViewById(R.id.back_close);
        statusHeight = contentView.findViewById(R.id.status_height);
        distinguishTitle = (TextView) contentView.findViewById(R.id.distinguish_title);
        successImage = (ImageView) contentView.findViewById(R.id.success_image);
        goAlbum = (ImageView) contentView.findViewById(R.id.go_album);
        remakePic = contentView.findViewById(R.id.remake_pic);
        usePic = contentView.findViewById(R.id.use_pic);
        switchCamera = (ImageView) contentView.findViewById(R.id.switch_camera);
        headBounds = contentView.findViewById(R.id.ivHeadBounds);

        cameraButton.setOnClickListener(this);
        goAlbum.setOnClickListener(this);
        remakePic.setOnClickListener(this);
        usePic.setOnClickListener(this);
        switchCamera.setOnClickListener(this);
        // readIntentModel must run before updateTitle, which calls getType on the model, and
        // updateTitle before setupViews, which displays its text.
        setupCamera();
        readIntentModel();
        updateTitle();
        setupViews();
    }

    @Override
    protected void onStartLoading() {
    }

    private void updateTitle() {
        // The model and its type must be non-null here, and only "stardetect" shows the head
        // alignment frame.
        if (shortCutItem.getType().equals("stardetect")) {
            distinguishText = "拍海报,识影星";
            headBounds.setVisibility(View.VISIBLE);
        } else {
            distinguishText = "拍海报,识影片";
            headBounds.setVisibility(View.GONE);
        }
    }

    private void setupCamera() {
        CameraController.getInstance().setCallback(new CameraController.PhotoCallback() {
            @Override
            public void onPhotoSaved(String path, Bitmap photo, boolean vertical) {
                // A missing path or bitmap counts as a failed capture and reopens the live camera
                // instead of showing a preview.
                if (path != null && photo != null) {
                    PhotographFragment.this.localPath = path;
                    PhotographFragment.this.vertical = vertical;
                    PhotographFragment.this.bitmap = photo;
                    showPreview();
                } else {
                    resetCamera();
                }
            }

            @Override
            public void onCameraError() {
                // A camera error shows a repeating toast and closes the activity, but only if the
                // fragment is still attached.
                DelayUtils.showRepeatingToast(3000L);
                if (isAdded()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onPictureTaken3() {
                // The pending shot is finished, so a back press made during the shot now takes
                // effect.
                finishAllowed = true;
                finishIfReady();
            }
        });
    }

    private void readIntentModel() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                shortCutItem = (ShortCutItemModel) bundle.getSerializable("photo_model");
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // The back press is always consumed, and closing waits until any pending shot has
        // completed.
        backPressed = true;
        finishIfReady();
        return true;
    }

    final void finishIfReady() {
        if (backPressed && finishAllowed) {
            getActivity().finish();
        }
    }

    private void setupViews() {
        LinearLayout.LayoutParams statusHeightParams = (LinearLayout.LayoutParams) statusHeight.getLayoutParams();
        statusHeightParams.height = ScreenUtils.getStatusBarHeight();
        statusHeight.setLayoutParams(statusHeightParams);
        // The spacer takes the status bar height so that the top controls sit below the status
        // bar.
        backClose.setOnClickListener(new PhotographFragment$2(this));
        distinguishTitle.setText(distinguishText);
    }

    private void resetCamera() {
        // The camera is reopened with its current facing before the preview restarts on the
        // surface; the shutter is then enabled again, the capture controls are restored and
        // shooting is cleared.
        CameraController.getInstance().open(CameraController.getInstance().getCameraFacing());
        CameraController.getInstance().startPreview(surfaceView.getHolder());
        cameraButton.setEnabled(true);
        showCameraControls();
        shooting = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callback stops later controller events from reaching this destroyed
        // fragment.
        CameraController.getInstance().clearCallback();
        recycleBitmap();
    }

    /** The click body, as run by the click advice. */
    static void handleClick(PhotographFragment fragment, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // The join point is not used; the view is passed straight to onClick.
        fragment.onClick(v);
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket every branch, since the exit call runs after
        // whichever branch matched.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.btn_camera) {
            // A shot starts when none is running, or when the throttle is open even during one;
            // the visible frame between the top bar's bottom and the bottom bar's top is passed
            // for cropping.
            if (ClickThrottle.isThrottleOpen() || !shooting) {
                headBounds.setVisibility(View.GONE);
                finishAllowed = false;
                cameraButton.setEnabled(false);
                CameraController.getInstance().focusAndTakePicture(shortCutItem.getWidth(), topContent.getBottom(), bottomContent.getTop());
                shooting = true;
            }
        } else if (id == R.id.go_album) {
            if (getActivity() != null) {
                final Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The picker is launched only if some activity can handle the image pick;
                // otherwise the click does nothing.
                if (pickIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(pickIntent, RequestCodes.DEFAULT_STATE);
                }
            }
        } else if (id == R.id.switch_camera) {
            CameraController.getInstance().switchCamera(surfaceView.getHolder());
            cameraButton.setEnabled(true);
            showCameraControls();
            // Any earlier bitmap is recycled after the switch, because the controls go back to
            // capture mode.
            recycleBitmap();
        } else if (id == R.id.remake_pic) {
            resetCamera();
            recycleBitmap();
        } else if (id == R.id.use_pic) {
            returnResult();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void showPreview() {
        successImage.setVisibility(View.VISIBLE);
        // A vertical, cropped image is stretched to fill the view, while any other image is fitted
        // and centered.
        if (vertical) {
            successImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            successImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        successImage.setImageBitmap(bitmap);
        cameraButton.setVisibility(View.GONE);
        goAlbum.setVisibility(View.GONE);
        switchCamera.setVisibility(View.GONE);
        remakePic.setVisibility(View.VISIBLE);
        usePic.setVisibility(View.VISIBLE);
    }

    private void showCameraControls() {
        successImage.setVisibility(View.GONE);
        cameraButton.setVisibility(View.VISIBLE);
        remakePic.setVisibility(View.GONE);
        usePic.setVisibility(View.GONE);
        goAlbum.setVisibility(View.VISIBLE);
        switchCamera.setVisibility(View.VISIBLE);
    }

    private void recycleBitmap() {
        // The check avoids recycling twice, but the field keeps pointing at the recycled bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick with returned data is processed, and all other results
        // are ignored.
        if (requestCode == RequestCodes.DEFAULT_STATE && resultCode == Activity.RESULT_OK && data != null) {
            //隐藏人脸对齐框
            headBounds.setVisibility(View.GONE);
            bitmap = BitmapUtils.loadBitmapFromIntent(data, bottomContent.getBottom());
            int screenHeight = ScreenUtils.getScreenHeight(AppContextHolder.getContext());
            int screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());

            if (bitmap != null) {

                // This uses float division. For example, a 1080x1920 image gives 0.5625, and a
                // 1080-wide screen with the bottom bar ending at 1800 gives 0.6. Since 0.5625 <= 0.6,
                // the crop branch is taken.
                final boolean weightFirst = bitmap.getWidth() > screenWidth || bitmap.getHeight() > screenHeight || ((bitmap.getWidth() / (float) bitmap.getHeight()) <= (screenWidth / (float) bottomContent.getBottom()));
                // A 800x600 image on a 1080x1920 screen fits inside the screen, and 800/600 = 1.33
                // is greater than 0.6, so it is scaled by the matrix instead and marked
                // non-vertical.
                if (weightFirst) {
                    bitmap = BitmapUtils.cropBitmap(bitmap, shortCutItem.getWidth(), topContent.getBottom(), bottomContent.getTop());
                    vertical = true;
                } else {
                    Matrix matrix = BitmapUtils.createScaleMatrix(shortCutItem.getWidth(), bitmap);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    vertical = false;
                }
                // The processed image is saved under the aide directory with the "aide_" prefix
                // and returned at once, without a preview.
                localPath = BitmapUtils.saveBitmapToFile(bitmap, BitmapUtils.aideDir, "aide_");
                returnResult();
            } else {
                // A bitmap that could not be loaded sends the user back to the live camera.
                resetCamera();
            }
        }

    }

    private void returnResult() {
        // A detached fragment has no activity to set a result on, so the call does nothing.
        if (!isAdded()) {
            return;
        }
        if(TextUtils.isEmpty(localPath)) {
            resetCamera();
        }else{
            Intent intent = new Intent();
            // Without a model the result intent carries no "photo_model" extra but is still
            // returned with code 109.
            if (shortCutItem != null) {
                shortCutItem.setLocalPath(localPath);
                shortCutItem.setVertical(vertical);
                intent.putExtra("photo_model", shortCutItem);
            }
            getActivity().setResult(109, intent);
            getActivity().finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The orientation listener runs only while the fragment is resumed, and onPause stops it.
        CameraController.getInstance().startOrientationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraController.getInstance().stopOrientationListener();
    }
}
