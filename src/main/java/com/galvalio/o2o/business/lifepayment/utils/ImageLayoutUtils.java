package com.galvalio.o2o.business.lifepayment.utils;

import android.content.Context;
import android.view.View;

import com.mirero.base.utils.ScreenUtils;

/**
 * Sizes a view from the screen width: width = screen width * relativeWidth, height = width * ratio.
 */
public class ImageLayoutUtils {

    /**
     * A null view is ignored; the view must already have layout params.
     */
    public static void applyAspectRatio(Context context, View view, double relativeWidth, double ratio) {
        if (view != null && view.getLayoutParams() != null) {
            int width = (int) (ScreenUtils.getScreenWidth(context) * relativeWidth);
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = (int) (width * ratio);
        }
    }
}
