/*
 * A ViewPager that registers itself through SlidingLayoutHelper when attached to a window and
 * reports through canSlide whether it may slide: only while page 0 is current and the flag from
 * setSlideable, true by default, is set.
 */
package com.mirero.sliding.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mirero.sliding.SlidingLayout;
import com.mirero.sliding.util.SlidingLayoutHelper;

public class SlidingViewPager extends ViewPager implements SlidingLayout.Slideable {

    private boolean slideable = true;

    public SlidingViewPager(Context context) {
        super(context);
    }

    public SlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SlidingLayoutHelper.register(this, this);
    }

    @Override
    public boolean canSlide(MotionEvent event) {
        return getCurrentItem() == 0 && slideable;
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

}
