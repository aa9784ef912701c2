package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.view.View;

/**
 * Back button of the failed screen: ends it without the restartDetection flag.
 */
final class BackClickListener implements View.OnClickListener {
    final FaceDetectionResultFailedActivity activity;

    BackClickListener(FaceDetectionResultFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FaceDetectionResultFailedActivity.requestFinish(this.activity, false);
    }
}
