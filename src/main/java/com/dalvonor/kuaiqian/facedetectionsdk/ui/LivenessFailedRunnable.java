/*
 * When run, shows a liveness-failure notice on the given activity. Its single button, through
 * LivenessFailedDismissListener, dismisses the notice and reloads the activity's data.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.app.AlertDialog;

import com.dalvonor.kuaiqian.facedetectionsdk.R;
import com.dalvonor.kuaiqian.facedetectionsdk.widget.FaceDialog;

final class LivenessFailedRunnable implements Runnable {
    final FaceDetectionLivenessActivity activity;

    LivenessFailedRunnable(FaceDetectionLivenessActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void run() {
      FaceDialog.Builder builder = new FaceDialog.Builder(this.activity);
      AlertDialog dialog = builder.create3();
      builder.setMessage(R.string.liveness_failed_name);
      builder.setPositiveButton(R.string.text_known, new LivenessFailedDismissListener(this, dialog));
      dialog.show();
    }
}
