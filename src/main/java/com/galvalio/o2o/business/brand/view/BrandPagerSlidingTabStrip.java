/*
 * Tab strip that tells the sliding framework when a slide gesture may start. It registers itself
 * as its own slide checker once attached to a window and answers the framework through canSlide.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mirero.sliding.SlidingLayout;
import com.mirero.sliding.SlidingHelper;
import com.mirero.widget.tab.PagerSlidingTabStrip;

public class BrandPagerSlidingTabStrip extends PagerSlidingTabStrip implements SlidingLayout.SlideChecker {

    public BrandPagerSlidingTabStrip(Context context) {
        super(context);
    }

    public BrandPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();
        // Registered when the view joins a window, with the strip passed both as the view and as
        // its checker.
        SlidingHelper.register(this, this);
    }

    // sliding is only allowed while the tab strip is scrolled to its start
    @Override
    public boolean canSlide(MotionEvent e) {
        return getScrollOffset() == 0;
    }

}
