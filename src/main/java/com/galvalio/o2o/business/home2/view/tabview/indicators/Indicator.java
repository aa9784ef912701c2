/*
 * Tab indicator contract: setValues gives start and end positions, setPlayTime moves along them,
 * and draw paints with the set height and color.
 */
package com.galvalio.o2o.business.home2.view.tabview.indicators;

import android.graphics.Canvas;
import android.support.annotation.ColorInt;

public interface Indicator {
    void setValues(int leftLocation, int topLocation, int leftWidth, int rightLocation, int bottomLocation, int rightWidth);

    void setPlayTime(long playTime);

    void draw(Canvas canvas);

    long getDuration();

    void setHeight(int height);

    void setColor(@ColorInt int color);
}
