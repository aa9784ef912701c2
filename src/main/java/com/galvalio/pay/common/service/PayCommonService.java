package com.galvalio.pay.common.service;

import android.app.Activity;
import android.content.Context;

import com.galvalio.pay.framwork.nfc.bean.BusCard;

/**
 * Pages shared by the pay pages (bus card recharge, records, help).
 */
public interface PayCommonService {

    void openBusCardRecharge(Activity activity, BusCard card);

    void openRechargeRecord(Activity activity);

    void openBindHistory(Activity activity);

    void openSimCardHelp(Context context);
}
