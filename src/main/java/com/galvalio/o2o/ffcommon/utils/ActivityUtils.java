/*
 * Finds the Activity that hosts a view by climbing the view's parent chain until a view's context
 * is itself an Activity; all three public methods run this same search and return null when it
 * fails.
 */
package com.galvalio.o2o.ffcommon.utils;

import android.app.Activity;
import android.view.View;

/**
 * Activity相关工具类
 */
public class ActivityUtils {
    /**
     * Same as findActivity: the Activity the view is shown in, or null.
     */
    public static Activity getActivity(View view) {
        return findActivity(view);
    }

    public static Activity getActivityFromView(View view) {
        return findActivity(view);
    }

    /**
     * 根据View获取所在Activity
     */
    public static Activity findActivity(View view) {
        View parentView = null;
        if (view != null) {
            while (true) {
                // Only a context that is an Activity matches; a context that merely wraps one is
                // not unwrapped, so the climb moves on to the parent view instead.
                if (view.getContext() instanceof Activity) {
                    System.out.println("===ActivityUtils=1==" + (Activity) view.getContext());
                    return (Activity) view.getContext();
                } else if (view.getParent() instanceof View) {
                    parentView = (View) view.getParent();
                    view = parentView;
                    System.out.println("===ActivityUtils=3==" + parentView);
                } else {
                    // The climb reached a root whose parent is not a View, or is null, without
                    // meeting an Activity context.
                    System.out.println("===ActivityUtils=2==" + view.getContext());
                    return null;
                }
            }
        }
        return null;
    }
}
