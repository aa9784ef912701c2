/*
 * Sizes a view from the screen width: the width is a fraction of the screen, and the height is
 * that width times a height-to-width factor.
 */
package com.galvalio.o2o.business.home2.utils;

import android.content.Context;
import android.view.View;

import com.mirero.base.utils.ScreenUtils;

/**
 * 根据屏幕比例，匹配长宽
 */
public class ViewSizeUtils {

    public static void applyScreenRatioSize(Context context, View view, double widthRatio, double scaleHW) {
        if (context == null || view == null) {
            return;
        }
        int[] sizes = computeRatioSize(context, widthRatio, scaleHW);
        int w = sizes[0];
        int h = sizes[1];
        // getLayoutParams() is used directly, so the view must already have layout params; both
        // values are written in pixels.
        view.getLayoutParams().width = w;
        view.getLayoutParams().height = h;
    }

    private static int[] computeRatioSize(Context context, double widthRatio, double scaleHW) {
        int screenW = ScreenUtils.getScreenWidth(context);
        // Both casts truncate: on a 1080-pixel screen, ratio 0.5 gives width 540, and factor 0.75
        // then gives height 405.
        int w = (int) (widthRatio * ((double) screenW));
        int h = (int) (scaleHW * w);
        return new int[]{w, h};
    }
}
