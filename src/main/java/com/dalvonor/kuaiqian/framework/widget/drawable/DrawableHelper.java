package com.dalvonor.kuaiqian.framework.widget.drawable;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;

/**
 * The method is to switch the frequently-used Drawable into a generic method
 * 
 */
public class DrawableHelper {

	private static int defaultWidth = -1;
	private static int defaultHeight = -1;


	/**
     * Create the rounded rectangular background.
     *
     * @param strokeColor
     * @param fillColor
     * @param cornerRadius
     * @return
     */
    public static Drawable createRoundedDrawable(@ColorInt int strokeColor, @ColorInt int fillColor, int cornerRadius) {
        // strokeColor is stored in cornerSize and reaches RoundRectShape.setStrokeColor.
        // cornerRadius is widened to float and set on all four corners, with the default stroke
        // width of 2.
        return ShapeDrawableFetcher.create().setStrokeColor(strokeColor)
                .setColor(fillColor).setRadius(cornerRadius).build();
    }

}
