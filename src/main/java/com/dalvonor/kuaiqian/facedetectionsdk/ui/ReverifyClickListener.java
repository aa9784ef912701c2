package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.view.View;

/**
 * Retry button of the failed screen: ends it with the restartDetection flag.
 */
final class ReverifyClickListener implements View.OnClickListener {
    final FaceDetectionResultFailedActivity activity;

    ReverifyClickListener(FaceDetectionResultFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FaceDetectionResultFailedActivity.requestFinish(this.activity, true);
    }
}
