package com.galvalio.o2ocommon.ffservice.aj;

import android.content.Context;

/**
 * Pages of the public service module (bus card, recharge, life payment).
 */
public interface PublicServiceHandler {

    void openBusCard(Context context);

    void openRechargePage(Context context);

    void openBusCardByQrCode(Context context, String qrCode);

    void openBusCardQuery(Context context);

    void openLifePayment(Context context);

    default void openLifePay(Context context) {
        openLifePayment(context);
    }

    /** The traffic violation query (违章查询), which openRechargePage opens. */
    default void open(Context context) {
        openRechargePage(context);
    }

    void openBusCardWithDomain(Context context, String cardNo, String Domain);

    void openBusCardRecharge(Context context, String addRechargeCount, String chargeBalance, int price);
}
