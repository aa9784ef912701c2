package com.galvalio.o2o.business.home2.utils;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Size of a text drawn with a given paint, in pixels.
 */
public final class TextMeasureUtils {

    private TextMeasureUtils() {
    }

    public static int getTextWidth(Paint paint, String text) {
        if (paint == null || text == null) {
            return 0;
        }
        return (int) Math.ceil(paint.measureText(text));
    }

    /**
     * Height of the text's bounds (from its highest to its lowest drawn pixel).
     */
    public static int getTextHeight(Paint paint, String text) {
        if (paint == null || text == null) {
            return 0;
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
