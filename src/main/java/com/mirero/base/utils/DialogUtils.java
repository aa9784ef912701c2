package com.mirero.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Shows dialogs without crashing when their activity is already finishing.
 */
public class DialogUtils {

    /**
     * Shows the dialog unless it is null, already showing, or belongs to a finishing or
     * destroyed activity.
     */
    public static void show(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // The window went away between the check and show: nothing is shown.
        }
    }
}
