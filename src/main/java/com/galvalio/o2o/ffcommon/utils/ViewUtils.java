package com.galvalio.o2o.ffcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * View helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The activity showing the view when there is one (so pages opened from it join its task),
     * else the view's own context; null for a null view.
     */
    public static Context getContext(View view) {
        if (view == null) {
            return null;
        }
        Activity activity = ActivityUtils.findActivity(view);
        return activity != null ? activity : view.getContext();
    }
}
