/*
 * Converts density-independent pixels to pixels and reads the screen height, both from the
 * context's display metrics.
 */
package com.mirero.galvalio.map.ui;

import android.content.Context;

public class DisplayUtils {

    /**
     * For example, 16 dp on a device with density 2.0 gives 32 px.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

}
