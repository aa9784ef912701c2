// Stand-in for the lib_zxing QR library (not served by any registry): screen metrics holder set
// by the app at start-up, plus a pixel-to-dip conversion.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class a_2 {

    // Screen width and height in pixels.
    public static int a;
    public static int b;
    // Screen density and density dpi.
    public static float c;
    public static int d;
    // Screen width and height in dip.
    public static int e;
    public static int f;

    /**
     * Converts pixels to dip with the context's display density.
     */
    public static int a(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
