package com.galvalio.pay.common.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.galvalio.pay.common.activity.FFPaySimpleFragmentUI;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.buscard.fragment.BusCardRechargeFragment;
import com.galvalio.pay.sub.buscard.fragment.SimCardHistoryListFragment;
import com.galvalio.pay.sub.card.fragment.RechargeRecordFragment;

/**
 * Default PayCommonService: opens the pages in FFPaySimpleFragmentUI.
 */
public class PayCommonServiceImpl implements PayCommonService {

    @Override
    public void openBusCardRecharge(Activity activity, BusCard card) {
        Bundle args = new Bundle();
        args.putParcelable("cardInfo", card);
        FFPaySimpleFragmentUI.startFragmentWithArgs(activity, BusCardRechargeFragment.class, args);
    }

    @Override
    public void openRechargeRecord(Activity activity) {
        FFPaySimpleFragmentUI.startFragmentWithArgs(activity, RechargeRecordFragment.class, null);
    }

    @Override
    public void openBindHistory(Activity activity) {
        FFPaySimpleFragmentUI.startFragmentWithArgs(activity, SimCardHistoryListFragment.class, null);
    }

    /**
     * The help page is not known here; a PayCommonService set on the provider opens it.
     */
    @Override
    public void openSimCardHelp(Context context) {
    }
}
