package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.view.View;

/**
 * The start button opens the liveness detection screen.
 */
final class StartLivenessClickListener implements View.OnClickListener {
    final FaceDetectionLivenessGuideActivity activity;

    StartLivenessClickListener(FaceDetectionLivenessGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FaceDetectionLivenessGuideActivity.startLivenessDetection(this.activity);
    }
}
