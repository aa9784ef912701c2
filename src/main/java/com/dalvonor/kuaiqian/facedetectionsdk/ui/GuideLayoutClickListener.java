package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.view.View;

/**
 * A tap on the guide overlay closes it.
 */
final class GuideLayoutClickListener implements View.OnClickListener {
    final FaceDetectionLivenessGuideActivity activity;

    GuideLayoutClickListener(FaceDetectionLivenessGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideGuide();
    }
}
