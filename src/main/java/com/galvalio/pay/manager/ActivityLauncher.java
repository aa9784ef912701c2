package com.galvalio.pay.manager;

import android.content.Context;
import android.content.Intent;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.activity.VerifyKuaiQianActivity;
import com.mirero.account.WandaAccountManager;

/**
 * Opens the pay pages. They need a logged-in account that is consolidated with the payment
 * account: otherwise login or the verification page comes first, and opens the page after.
 */
public class ActivityLauncher {

    private static final ActivityLauncher INSTANCE = new ActivityLauncher();

    private ActivityLauncher() {
    }

    public static ActivityLauncher getInstance() {
        return INSTANCE;
    }

    public void start(Context context, Intent intent) {
        GalvalioAccountManager.getInstance().launchAfterLoginForKQ(context, intent);
    }

    public void launch(Context context, Intent intent) {
        start(context, intent);
    }

    /**
     * Opens login; the intent is opened after a login.
     */
    public void startLogin(Context context, Intent intent) {
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    /**
     * Opens the payment account verification; the intent is opened after it.
     */
    public void startVerify(Context context, Intent intent) {
        VerifyKuaiQianActivity.startWithPendingIntent(context, intent);
    }

    /**
     * Whether the account is consolidated with the payment account, which holds the pay
     * password; the password itself is checked by the server on payment.
     */
    public boolean hasPayPassword() {
        return WandaAccountManager.getInstance().isConsolidated();
    }
}
