package com.galvalio.pay.framework.precheck;

import android.app.Activity;

import com.galvalio.basecore.base.activity.host.FullHost;

/**
 * Ends the check: the host activity finishes with RESULT_OK.
 */
public class DefaultBindBankCardJumper implements IBindBankCardJumper {

    protected FullHost host;

    @Override
    public void attach(FullHost host) {
        this.host = host;
    }

    @Override
    public void doLastJump() {
        finishHost(Activity.RESULT_OK);
    }

    protected void finishHost(int resultCode) {
        if (host == null) {
            return;
        }
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }
}
