/*
 * Click listener that records the click with NBSEventTrace and then dismisses the
 * KqForgetPasswordDialog it was built with, whichever view was clicked.
 */
package com.galvalio.pay.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class KqForgetPasswordDialogClickListener implements View.OnClickListener {
    final KqForgetPasswordDialog dialog;

    KqForgetPasswordDialogClickListener(KqForgetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        dialog.dismiss();
    }
}
