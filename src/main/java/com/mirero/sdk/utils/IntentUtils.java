package com.mirero.sdk.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents for common actions and a start that fails quietly.
 */
public class IntentUtils {

    public static Intent getBrowseWebIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Opens the dialer with the number filled in (no call is placed). */
    public static Intent getDialItent(String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    }

    /**
     * Starts the intent if some activity handles it; a positive requestCode with an activity
     * context starts it for a result. Returns false when nothing could be started.
     */
    public static boolean startIntentSafe(Context context, Intent intent, int requestCode) {
        if (context == null || intent == null
                || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            if (requestCode > 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        } catch (SecurityException e) {
            return false;
        }
    }
}
