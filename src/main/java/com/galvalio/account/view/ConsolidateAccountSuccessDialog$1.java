/*
 * Click handler for the consolidate-account success dialog. It dismisses the dialog, tells the
 * account manager that verification succeeded, launches any Intent stored under pending_intent in
 * the extras, and then finishes the hosting activity. Trace enter and exit calls bracket all of
 * this work.
 */
package com.galvalio.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConsolidateAccountSuccessDialog$1 implements View.OnClickListener {
    /**
     * The dialog and extras are captured when the handler is constructed. The extras may be null;
     * in that case no follow-up Intent is launched.
     */
    final ConsolidateAccountSuccessDialog dialog;
    final Bundle extras;


    ConsolidateAccountSuccessDialog$1(ConsolidateAccountSuccessDialog dialog, Bundle extras) {
        this.dialog = dialog;
        this.extras = extras;
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        GalvalioAccountManager.getInstance().notifyVerifySuccess();
        if (extras != null) {
            Intent intent = (Intent) extras.getParcelable("pending_intent");
            if (intent != null) {
                dialog.startActivity(intent);
            }
        }
        if (dialog.getActivity() != null) {
            dialog.getActivity().finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
