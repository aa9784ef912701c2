/*
 * Hosts camera face detection. After inflation it finds the surface view and the detection
 * overlay, hands the surface holder to the overlay, builds a FaceDetectionController around the
 * overlay, and starts detection at once. The lifecycle overrides below only call through to the
 * superclass.
 */
package com.galvalio.o2o.business.arseekmonsters.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.SwipeBackFragment;
import com.galvalio.o2o.business.arseekmonsters.face.ARFaceDetectionView;
import com.galvalio.o2o.business.arseekmonsters.face.FaceDetectionController;
import com.galvalio.o2o.business.arseekmonsters.view.SmileFaceSurfaceView;
import com.mirero.galvalio.arseekmonsters.R;

public class ARSMFaceFragment extends SwipeBackFragment {

    private SmileFaceSurfaceView surfaceView;
    private ARFaceDetectionView detectionView;
    private FaceDetectionController faceController;

    @Override
    protected int getLayoutResId() {
        return R.layout.arsm_face_fragment;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        initArguments();
        // initViews must run first because the controller is constructed with detectionView, which
        // stays null until it is looked up.
        initViews(view);
        faceController = new FaceDetectionController(getActivity(),detectionView);
        startDetection();
    }

    private void initArguments(){
    }
    private void initViews(View view){
        surfaceView = (SmileFaceSurfaceView) view.findViewById(R.id.surface);
        detectionView = (ARFaceDetectionView) view.findViewById(R.id.face_detection_view);
        // The overlay here and the controller in startDetection both receive this same surface
        // holder.
        detectionView.setSurfaceHolder(surfaceView.getHolder());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 开始人脸检测
     */
    private void startDetection(){
        // The overlay is made visible and the controller gets the holder before detection is
        // scheduled.
        detectionView.setDetectionVisible(true);
        faceController.setSurfaceHolder(surfaceView.getHolder());
        faceController.scheduleDetection();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
