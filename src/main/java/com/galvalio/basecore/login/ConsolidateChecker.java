package com.galvalio.basecore.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * Post-login routing for an account whose mobile is held as a sub account (sub mobile state "2"):
 * an account the server allows to consolidate goes to the consolidation verify screen, which
 * carries the login page's arguments (and so its pending_intent) on; otherwise the pending_intent
 * of the login page is opened, if there is one.
 */
public class ConsolidateChecker {

    /** The account module's consolidation verify screen; opened by name, basecore does not see it. */
    private static final String VERIFY_ACTIVITY = "com.galvalio.account.activity.VerifyKuaiQianActivity";

    public static ConsolidateChecker newInstance() {
        return new ConsolidateChecker();
    }

    /**
     * @param canConsolidate  1 when the server allows the account to be consolidated
     * @param skipConsolidate passed on to the verify screen, which may then be skipped
     * @param args            the login page's arguments, may be null
     */
    public void check(Activity activity, int canConsolidate, int skipConsolidate, Bundle args) {
        if (activity == null) {
            return;
        }
        Bundle extras = args != null ? new Bundle(args) : new Bundle();
        if (canConsolidate == 1) {
            Intent intent = new Intent();
            intent.setClassName(activity, VERIFY_ACTIVITY);
            extras.putInt("skipConsolidate", skipConsolidate);
            intent.putExtras(extras);
            activity.startActivity(intent);
            return;
        }
        Intent pendingIntent = extras.getParcelable("pending_intent");
        if (pendingIntent != null) {
            try {
                activity.startActivity(pendingIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
