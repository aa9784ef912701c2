package com.mirero.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the activity a view belongs to, looking through context wrappers.
 */
public class ViewContextUtils {

    /**
     * The activity behind the view's context, or null when there is none.
     */
    public static Activity getActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }

    public static Activity findActivity(View view) {
        return getActivity(view);
    }

    /**
     * The view's activity when it has one, otherwise the view's own context (null for no view).
     */
    public static Context getContext(View view) {
        if (view == null) {
            return null;
        }
        Activity activity = getActivity(view);
        return activity != null ? activity : view.getContext();
    }

    public static Context getActivityContext(View view) {
        return getContext(view);
    }
}
