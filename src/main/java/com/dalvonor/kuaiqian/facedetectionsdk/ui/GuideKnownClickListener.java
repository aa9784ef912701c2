package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.view.View;

/**
 * The guide's "known" button closes the guide.
 */
final class GuideKnownClickListener implements View.OnClickListener {
    final FaceDetectionLivenessGuideActivity activity;

    GuideKnownClickListener(FaceDetectionLivenessGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideGuide();
    }
}
