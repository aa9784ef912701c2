/*
 * Resolves a color resource ID to its int value through the app-wide context; getColor only
 * delegates to getColor2.
 */
package com.galvalio.movie.utils;

import com.mirero.base.config.AppContextHolder;

public class ColorUtils {
    public static int getColor(int resId) {
        return getColor2(resId);
    }

    public static int getColor2(int resId) {
        return AppContextHolder.getContext().getResources().getColor(resId);
    }
}
