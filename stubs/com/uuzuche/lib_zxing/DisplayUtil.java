// Stand-in for the lib_zxing QR library (not served by any registry): screen metrics holder set
// by the app at start-up, plus a pixel-to-dip conversion.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {

    // Screen width and height in pixels.
    public static int screenWidthPx;
    public static int screenhightPx;
    // Screen density and density dpi.
    public static float density;
    public static int densityDPI;
    // Screen width and height in dip.
    public static int screenWidthDip;
    public static int screenHightDip;

    /**
     * Converts pixels to dip with the context's display density.
     */
    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
