/*
 * Closes the dialog it was built with when its button is clicked; onClick does not use the stored
 * activity.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DialogDismissListener implements OnClickListener {
    final Dialog dialog;
    final FaceDetectionIdentityCardActivity activity;

    DialogDismissListener(FaceDetectionIdentityCardActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
      this.dialog.dismiss();
    }
}
