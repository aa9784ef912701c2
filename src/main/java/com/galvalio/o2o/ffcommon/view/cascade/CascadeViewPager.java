/*
 * View pager that draws pages at 94% height and overlaps them through a negative margin of 5% of
 * the pager width. The margin is worked out once, in a one-shot pre-draw listener that measures
 * and then applies it. getScrollOffset turns a page position plus fraction into pixels using the
 * width left after the overlap.
 */
package com.galvalio.o2o.ffcommon.view.cascade;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.nineoldandroids.view.ViewHelper;

public class CascadeViewPager extends CommonViewPager {
    private int pageWidth = 0;
    private int pageMargin = 0;
    private int effectiveWidth = 0;

    public CascadeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes this setup run on the first draw only.
                getViewTreeObserver().removeOnPreDrawListener(this);
                measure();
                setPageMargin(pageMargin);
                return true;
            }
        });
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        ViewHelper.setScaleY(child,0.94f);
        return super.drawChild(canvas, child, drawingTime);
    }

    public float getScrollOffset(int position, float positionOffset) {
        ensureMeasured();
        // E.g. a 1000px pager has margin -50 and effective width 950, so position 2 with offset
        // 0.5 gives 2375.
        return (effectiveWidth * position) + effectiveWidth * positionOffset;
    }

    private void measure() {
        pageWidth = getMeasuredWidth();
        // The cast truncates toward zero.
        pageMargin = (int) (-pageWidth * 0.05f);
        effectiveWidth = pageWidth - Math.abs(pageMargin);
    }

    private void ensureMeasured() {
        // Covers calls made before the first draw; if the measured width is still 0,
        // effectiveWidth stays 0 and measurement is tried again on the next call.
        if (effectiveWidth == 0) {
            measure();
        }
    }
}
