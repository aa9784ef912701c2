package com.galvalio.o2o.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.account.GalvalioAccountManager;

/**
 * Starts activities, opening the login screen first where the page needs an account.
 */
public class FFActivityUtil {

    public static Intent buildIntent(Context context, Class<? extends Activity> activityClass, Bundle extras) {
        Intent intent = new Intent(context, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Opens the activity when logged in, otherwise the login screen, which opens it after login.
     */
    public static void launchAfterLogin(Context context, Class<? extends Activity> activityClass, Bundle extras) {
        if (context == null) {
            return;
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, buildIntent(context, activityClass, extras));
    }
}
