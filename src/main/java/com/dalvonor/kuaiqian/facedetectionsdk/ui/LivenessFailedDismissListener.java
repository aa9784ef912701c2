/*
 * Handles the liveness-failure dialog's button: dismisses the dialog, then calls loadData on the
 * activity held by the runnable that showed it.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

final class LivenessFailedDismissListener implements OnClickListener {
    final LivenessFailedRunnable runnable;
    final AlertDialog dialog;

    LivenessFailedDismissListener(LivenessFailedRunnable runnable, AlertDialog dialog) {
      this.runnable = runnable;
      this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
      this.dialog.dismiss();
      this.runnable.activity.loadData();
    }
}
