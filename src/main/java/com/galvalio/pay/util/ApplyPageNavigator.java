package com.galvalio.pay.util;

import android.app.Activity;

import com.galvalio.pay.sub.kuaiyihua.helper.ActivityStack;

/**
 * Keeps the pages of the multi-step apply flow, so that a successful submit can close them all at
 * once. The pages are held on the flow's ActivityStack.
 */
public class ApplyPageNavigator {

    /** Registers the page that moves on to the next step. */
    public static void navigateNext(Activity current) {
        addActivity(current);
    }

    public static void addActivity(Activity activity) {
        if (activity != null) {
            ActivityStack.push(activity);
        }
    }

    /** Finishes every registered page. */
    public static void finishAll() {
        ActivityStack.finishAll();
    }
}
