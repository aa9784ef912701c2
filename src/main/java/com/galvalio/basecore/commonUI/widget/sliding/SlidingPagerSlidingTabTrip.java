package com.galvalio.basecore.commonUI.widget.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mirero.sliding.SlidingLayout;
import com.mirero.sliding.util.SlidingLayoutHelper;
import com.mirero.widget.tab.PagerSlidingTabStrip;

/**
 * Tab strip inside a swipe-back page: the page may take a rightward swipe only while the strip is
 * scrolled to its start, and never when the strip is made not slideable.
 */
public class SlidingPagerSlidingTabTrip extends PagerSlidingTabStrip implements SlidingLayout.Slideable {

    private boolean slideable = true;

    public SlidingPagerSlidingTabTrip(Context context) {
        super(context);
    }

    public SlidingPagerSlidingTabTrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingPagerSlidingTabTrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SlidingLayoutHelper.register(this, this);
    }

    @Override
    public boolean canSlide(MotionEvent event) {
        return slideable && getScrollX() <= 0;
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }
}
