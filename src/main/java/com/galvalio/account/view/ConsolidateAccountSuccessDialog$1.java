package com.galvalio.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConsolidateAccountSuccessDialog$1 implements View.OnClickListener {
    final ConsolidateAccountSuccessDialog this$0;
    final Bundle val$extras;


    ConsolidateAccountSuccessDialog$1(ConsolidateAccountSuccessDialog dialog, Bundle bundle) {
        this$0 = dialog;
        val$extras = bundle;
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this$0.dismiss();
        GalvalioAccountManager.getInstance().notifyVerifySuccess();
        // With no extras or no "pending_intent" entry nothing is launched, but the host screen
        // still finishes.
        if (val$extras != null) {
            Intent intent = (Intent) val$extras.getParcelable("pending_intent");
            if (intent != null) {
                // Launched before finishing, so the next screen starts from a live activity.
                this$0.startActivity(intent);
            }
        }
        // Null once the dialog is detached.
        if (this$0.getActivity() != null) {
            this$0.getActivity().finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
