package com.galvalio.o2o.business.feifanactivity.utils;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels for the activity area's views.
 */
public class DensityUtils {

    /** dp to px, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
