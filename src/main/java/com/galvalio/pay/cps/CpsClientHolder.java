package com.galvalio.pay.cps;

import android.content.Context;

import com.galvalio.pay.sub.zhongyintong.cps.CpsClientManager;
import com.melnerio.android.hceclient.CPSClient;

/**
 * Access to the process-wide CPS (cloud payment) client. The client itself is held by
 * CpsClientManager; the answers are the client's own (for example "engine not available").
 */
public class CpsClientHolder {

    /** The client once it is READY, otherwise null. */
    public static CPSClient getClient() {
        return CpsClientManager.getReadyClient();
    }

    public static boolean isInitialized() {
        return CpsClientManager.isClientInitialized();
    }

    /** Creates and initializes the client; the result arrives through the init callback. */
    public static void init(Context context) {
        CpsClientManager.initClient(context);
    }

    public static void initClient(Context context) {
        init(context);
    }

    /** True only when the client could be started and is READY for card operations. */
    public static boolean isPaymentReady() {
        return CpsClientManager.startClient();
    }

    /** Applies for a cloud payment card on the given card number. */
    public static void openCloudPay(String cardNumber) {
        CpsClientManager.applyCard(cardNumber);
    }

    /** Revokes the current default card, if there is one. */
    public static void unbind() {
        CpsClientManager.revokeDefaultCard();
    }

    public static void unbindCard() {
        unbind();
    }
}
