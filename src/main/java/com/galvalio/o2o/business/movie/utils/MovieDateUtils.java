package com.galvalio.o2o.business.movie.utils;

import android.content.Context;

import com.galvalio.basecore.util.Utils;

/**
 * Screen measures the date strip lays its items out with.
 */
public final class MovieDateUtils {

    private static int screenWidth;

    private MovieDateUtils() {
    }

    /** Reads the screen width from the context's display metrics. */
    public static void init(Context context) {
        screenWidth = Utils.getScreenWidth(context);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }
}
