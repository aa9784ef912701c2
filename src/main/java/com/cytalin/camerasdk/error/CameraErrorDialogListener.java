package com.cytalin.camerasdk.error;

import android.content.DialogInterface;

/**
 * OK button of the camera error dialog: closes the dialog.
 */
final class CameraErrorDialogListener implements DialogInterface.OnClickListener {
    final CameraErrorHandler handler;

    CameraErrorDialogListener(CameraErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
