package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.view.View;

/**
 * Confirm button of the success screen: ends it through the screen's finishWithSuccess.
 */
final class SuccessConfirmClickListener implements View.OnClickListener {
    final FaceDetectionResultSuccessActivity activity;

    SuccessConfirmClickListener(FaceDetectionResultSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishWithSuccess();
    }
}
