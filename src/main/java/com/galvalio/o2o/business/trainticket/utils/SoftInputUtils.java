package com.galvalio.o2o.business.trainticket.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.mirero.base.utils.KeyboardUtils;

/**
 * Shows whether the soft keyboard is up and hides it (through the base library's KeyboardUtils).
 * The login page calls isShown/hide, the passenger page isSoftInputActive/hideSoftInput.
 */
public class SoftInputUtils {

    public static boolean isShown(Activity activity) {
        return activity.getWindow().getAttributes().softInputMode
                == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
    }

    public static void hide(View view, Activity activity) {
        KeyboardUtils.hideSoftInput(activity, view);
    }

    public static boolean isSoftInputActive(Activity activity) {
        return isShown(activity);
    }

    public static void hideSoftInput(View view, Activity activity) {
        hide(view, activity);
    }
}
