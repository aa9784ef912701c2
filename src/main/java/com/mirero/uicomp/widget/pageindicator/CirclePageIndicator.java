package com.mirero.uicomp.widget.pageindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circle page indicator under its older package name, which layouts and callers still use.
 */
public class CirclePageIndicator extends com.mirero.uicomp.pageindicator.CirclePageIndicator {

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
