package com.galvalio.pay.framework.precheck;

import android.app.Activity;

import com.galvalio.pay.activity.MyBankCardListActivity;

/**
 * Ends the check by opening the bank card list, then finishes the host activity.
 */
public class BankCardListJumper extends DefaultBindBankCardJumper {

    @Override
    public void doLastJump() {
        if (host != null && host.getActivity() != null) {
            MyBankCardListActivity.start(host.getActivity());
        }
        finishHost(Activity.RESULT_OK);
    }
}
