/*
 * When the pick dialog is cancelled without a choice, dismissPickDialog clears the fragment's
 * pickDialog field so the next tap rebuilds it.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.content.DialogInterface;

class UploadTipFragment$1$4 implements DialogInterface.OnCancelListener {

    final UploadTipFragment$1 outer;

    UploadTipFragment$1$4(UploadTipFragment$1 outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.outer.fragment.dismissPickDialog();
    }
}
