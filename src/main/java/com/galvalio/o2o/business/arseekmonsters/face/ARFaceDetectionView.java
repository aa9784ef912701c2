/*
 * Shows the face-detection overlay. It inflates its layout, puts downloaded drawables on the save,
 * camera-switch and mask images, and hands detected faces to an inner FaceImageView that draws
 * them. The back button hides the overlay, calls the registered StopListener, then shows again the
 * layout given to setMainLayout. The camera-switch button reopens the camera on the SurfaceHolder
 * passed to setSurfaceHolder, so the holder has to be set before that button is used. The save
 * toggle flips a stored int preference and then reads the icon back from that preference, so the
 * preference is the only record of the switch state.
 */
package com.galvalio.o2o.business.arseekmonsters.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.CameraManager2;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.utils.ArGeneralUtils;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * The view's own visibility is changed by setDetectionVisible; its inner face, title and detect
 * areas are changed by setContentVisible.
 */
public class ARFaceDetectionView extends RelativeLayout {

    public interface StopListener {
        void onStop();
    }

    /**
     * Shown again after the back button is pressed; while it is null, showMainLayout does nothing.
     */
    private ViewGroup mainLayout;
    private View whiteLayer;
    private FaceImageView faceView;
    private ImageView backButton;
    private TextView titleView;

    private TextView messageView;
    private ImageView saveSwitch;
    private ImageView cameraSwitch;
    private TextView rulesView;
    private RelativeLayout titleLayout;
    private RelativeLayout detectLayout;
    /**
     * Public because FaceDetectionController reads its visibility to decide whether a saved photo
     * gets the mask drawn over it.
     */
    public ImageView maskView;

    private StopListener stopListener;
    private FaceCallback startCallback;

    private SurfaceHolder surfaceHolder;

    /**
     * Built once in initAnimation and reused on every flashWhiteLayer call.
     */
    private AlphaAnimation fadeAnimation = null;

    public ARFaceDetectionView(Context context) {
        this(context, null);
    }

    /**
     * initViews must run before bindClicks, because the listeners are attached to the views that
     * initViews looks up.
     */
    public ARFaceDetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        bindClicks();
        initAnimation();
    }

    private void initViews() {
        // With attachToRoot set to true, inflate returns this layout itself, so every lookup below
        // searches this view's own children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.arsm_layout_face_detection_view, this, true);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        titleView.setText(ArTextResources.getInstance().getSmileTitle());

        faceView = (FaceImageView) rootView.findViewById(R.id.face_image_view);
        backButton = (ImageView) rootView.findViewById(R.id.img_back);

        messageView = (TextView) rootView.findViewById(R.id.tv_message);
        messageView.setText(ArTextResources.getInstance().getSmileCameraNotice());
        saveSwitch = (ImageView) rootView.findViewById(R.id.img_switch_save_picture);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), saveSwitch, 88.0 / 750.0, 0.5);
        // A null drawable means the downloaded resource is not available, so the image from the
        // layout file is kept.
        Drawable saveSwitchDrawable = getSaveFaceSwitchDrawable();
        if (saveSwitchDrawable != null) {
            saveSwitch.setImageDrawable(saveSwitchDrawable);
        }

        cameraSwitch = (ImageView) rootView.findViewById(R.id.img_switch);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), cameraSwitch, 54.0 / 750.0, 1100.0 / 1350.0);
        Drawable cameraSwitchDrawable = NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_FACE_RED, "toggleCamera.png");
        if (cameraSwitchDrawable != null) {
            cameraSwitch.setImageDrawable(cameraSwitchDrawable);
        }

        rulesView = (TextView) rootView.findViewById(R.id.tv_rules);

        whiteLayer = rootView.findViewById(R.id.view_layer_white);

        titleLayout = (RelativeLayout) rootView.findViewById(R.id.face_title_view);

        detectLayout = (RelativeLayout) rootView.findViewById(R.id.face_detect_view);

        maskView = (ImageView) rootView.findViewById(R.id.img_mask);
        // The mask is shown only when its drawable exists, and that visibility later decides how
        // photos are saved.
        Drawable maskDrawable = NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_FACE_RED, "mask.png");
        if (maskDrawable != null) {
            maskView.setVisibility(VISIBLE);
            maskView.setImageDrawable(maskDrawable);
        } else {
            maskView.setVisibility(GONE);
        }
    }

    private void bindClicks() {
        // The overlay is hidden first, then the listener runs (the controller stops detection and
        // goes back to the rear camera), and last the main layout is shown again.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                setDetectionVisible(false);
                if (stopListener != null) {
                    stopListener.onStop();
                }

                showMainLayout();
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        saveSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // An unset preference counts as 1 (saving on). Any stored value other than 1
                // counts as off, and a tap turns it back to 1.
                if (1 == AppPrefs.getInt("key_arsm_face_detection_save_picture", 1)) {
                    AppPrefs.putInt("key_arsm_face_detection_save_picture", 0);
                } else {
                    AppPrefs.putInt("key_arsm_face_detection_save_picture", 1);
                }
                Drawable saveSwitchDrawable = getSaveFaceSwitchDrawable();
                if (saveSwitchDrawable != null) {
                    saveSwitch.setImageDrawable(saveSwitchDrawable);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        cameraSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ArStatsReporter.reportSmiledRedSwitchCam();
                // Frames already drawn are cleared so that boxes from the previous camera are not
                // drawn over the new preview.
                resetFaces();

                // The rear camera becomes the front camera. Any other id, front included, becomes
                // the rear camera.
                int cameraId = CameraManager2.getInstance().getCameraId() == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                CameraManager2 cameraManager2 = CameraManager2.getInstance();
                // Detection is stopped before the switch, the flags are reset, and detection
                // starts again on the new camera.
                cameraManager2.stopFaceDetection();
                cameraManager2.switchCamera(surfaceHolder , cameraId);
                cameraManager2.resetFlags();
                cameraManager2.startFaceDetection();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        rulesView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ArGeneralUtils.openPetRuleH5Second(v.getContext());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Fades from fully opaque to transparent over 500 ms. When the animation ends the view would
     * return to full alpha, so the end callback hides the layer instead.
     */
    private void initAnimation() {
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(500);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                whiteLayer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Makes the white layer visible and then fades it out, which flashes the screen once.
     */
    public void flashWhiteLayer() {
        whiteLayer.setVisibility(View.VISIBLE);
        whiteLayer.startAnimation(fadeAnimation);
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    public void setFaces(Camera.Face[] faces) {
        faceView.setFaces(faces);
    }

    /**
     * The answer comes from target areas that FaceImageView sets up only when
     * FaceMatrixHelper.mirrored is true.
     */
    public boolean hasFaceInFrame() {
        return faceView.hasFaceInFrame();
    }

    /**
     * Removes the stored faces so nothing is drawn until the next setFaces call.
     */
    public void resetFaces() {
        faceView.clearFaces();
    }

    public void setMainLayout(ViewGroup layout) {
        this.mainLayout = layout;
    }

    private void showMainLayout() {
        if (mainLayout != null) {
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Goes through the same steps as a real tap on the back button, including the StopListener
     * call.
     */
    public void clickBack() {
        backButton.performClick();
    }

    public void setStopListener(StopListener listener) {
        this.stopListener = listener;
    }

    /**
     * Hiding or showing the whole view also sets the face, title and detect areas to match.
     * setContentVisible changes only those areas and leaves the view itself as it is.
     */
    public void setDetectionVisible(boolean visible) {
        if (visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        setContentVisible(visible);
    }

    public void setContentVisible(boolean visible) {
        if (visible) {
            faceView.setVisibility(VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            detectLayout.setVisibility(View.VISIBLE);
        } else {
            faceView.setVisibility(GONE);
            titleLayout.setVisibility(View.GONE);
            detectLayout.setVisibility(View.GONE);
        }
    }

    public void setOnStartFaceDetectionCallback(FaceCallback callback) {
        this.startCallback = callback;
    }

    /**
     * Chooses the on or off icon from the save preference, with the same default of 1. May return
     * null if the drawable is not available.
     */
    private Drawable getSaveFaceSwitchDrawable() {
        if (1 == AppPrefs.getInt("key_arsm_face_detection_save_picture", 1)) {
            return NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_FACE_RED, "savePhotoOn.png");
        }
        return NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_FACE_RED, "savePhotoOff.png");
    }
}
