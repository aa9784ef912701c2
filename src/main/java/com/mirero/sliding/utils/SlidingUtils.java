package com.mirero.sliding.utils;

import android.view.View;
import android.view.ViewGroup;

import com.mirero.sliding.util.SlidingLayoutHelper;

/**
 * View helpers for views shown inside a sliding layout.
 */
public class SlidingUtils {

    /** The sliding layout the view is in, else the content frame of its window. */
    public static ViewGroup getRootViewGroup(View view) {
        return SlidingLayoutHelper.getContainer(view);
    }

    /** Fills location with the view's position inside getRootViewGroup(view). */
    public static void getLocation(int[] location, View view) {
        SlidingLayoutHelper.getLocationInContainer(location, view);
    }
}
