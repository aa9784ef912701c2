/*
 * Computes a list item's width as the full screen width minus getHorizontalMargin, which returns
 * 0, so items span the whole screen width.
 */
package com.galvalio.o2o.business.appliance.helper;

import android.content.Context;

import com.mirero.base.utils.ScreenUtils;

public class DimensionUtils {

    public static int getItemWidth(Context context) {
        return ScreenUtils.getScreenWidth(context) - getHorizontalMargin();
    }

    public static int getHorizontalMargin() {
        return 0;
    }
}
