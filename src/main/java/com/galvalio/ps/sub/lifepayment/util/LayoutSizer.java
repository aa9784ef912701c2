/*
 * Sizes a view as a fraction of screen width, with height derived from that width times radio.
 */
package com.galvalio.ps.sub.lifepayment.util;

import android.content.Context;
import android.view.View;

import com.mirero.base.utils.ScreenUtils;

public class LayoutSizer {

    public static void applyViewSize(Context context, View view, double relativeWidth, double radio) {
        if (view != null) {
            // Example: screen width 1080, relativeWidth 0.5, radio 0.6 gives 540 by 324; each cast
            // truncates.
            int[] sizes = computeScaledSize(context, relativeWidth, radio);
            view.getLayoutParams().width = sizes[0];
            view.getLayoutParams().height = sizes[1];
        }
    }
    
    public static int[] computeScaledSize(Context context, double relativeWidth, double radio) {
        int screenWidth = (int)(ScreenUtils.getScreenWidth(context) * relativeWidth);
        return new int[] {screenWidth, (int)(screenWidth * radio)};
    }
}
