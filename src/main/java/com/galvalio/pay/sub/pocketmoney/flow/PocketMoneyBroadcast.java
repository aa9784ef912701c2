/*
 * Tells in-process listeners that wallet data changed by sending a local broadcast with the
 * pocket_money_change action. Receivers must register on LocalBroadcastManager for that same
 * action string.
 */
package com.galvalio.pay.sub.pocketmoney.flow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 钱包信息本地广播类
 */
public class PocketMoneyBroadcast {

    public static void sendPocketMoneyChangeBroadcast(Context context) {
        LocalBroadcastManager localBroadcastManager =
                LocalBroadcastManager.getInstance(context.getApplicationContext());
        localBroadcastManager.sendBroadcast(new Intent(BroadcastAction.POCKET_MONEY_CHANGE_ACTION));
    }

    public static class BroadcastAction {
        public static final String POCKET_MONEY_CHANGE_ACTION = "pocket_money_change";
    }
}
