/*
 * Forwards any click on its view to the guide activity's static handleGuideClick, passing the
 * activity it was built with.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.view.View;

final class LivenessGuideClickListener implements View.OnClickListener {
    final FaceDetectionLivenessGuideActivity activity;

    LivenessGuideClickListener(FaceDetectionLivenessGuideActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
      FaceDetectionLivenessGuideActivity.handleGuideClick(this.activity);
    }
}
