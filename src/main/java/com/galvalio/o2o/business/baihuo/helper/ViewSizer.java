/*
 * Sizes views from the screen width, with a horizontal padding that is currently 0.
 */
package com.galvalio.o2o.business.baihuo.helper;

import android.content.Context;
import android.view.View;

import com.mirero.base.utils.ScreenUtils;

public class ViewSizer {

    public static int getContentWidth(Context context) {
        // With zero padding, the content width equals the full screen width.
        return ScreenUtils.getScreenWidth(context) - getHorizontalPadding();
    }

    public static void setSizeByRatio(Context context, View v, double ratioWidth, double ratioHeight) {
        if (v == null) {
            return;
        }
        int[] size = computeSize(context, ratioWidth, ratioHeight);
        // The view must already have layout params, for example from inflation with a parent.
        // Example: on a 1080 px screen with ratios 1.0 and 0.5 the view becomes 1080 by 540.
        v.getLayoutParams().width = size[0];
        v.getLayoutParams().height = size[1];

    }

    private static int[] computeSize(Context context, double ratioWidth, double ratioHeight) {
        int width = (int) (ScreenUtils.getScreenWidth(context) * ratioWidth);
        // Height is scaled from the truncated width, not from the screen, so ratioHeight is a
        // height-to-width ratio.
        int height = (int) (width * ratioHeight);

        return new int[] {width, height};
    }

    public static int getHorizontalPadding() {
       return 0;
    }
}
