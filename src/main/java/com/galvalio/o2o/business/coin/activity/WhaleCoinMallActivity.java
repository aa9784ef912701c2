package com.galvalio.o2o.business.coin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvalio.account.GalvalioAccountManager;

/**
 * The coin mall: the coin spend page (coupons to exchange for coins and the exchange record).
 * launch opens a new page; launchSecondary brings back a mall page already on the stack.
 */
public class WhaleCoinMallActivity extends CoinSpendActivity {

    public static void launch(Context context) {
        open(context, 0);
    }

    public static void launchSecondary(Context context) {
        open(context, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    private static void open(Context context, int flags) {
        Intent intent = new Intent(context, WhaleCoinMallActivity.class);
        if (!(context instanceof Activity)) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.setFlags(flags);
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }
}
