/*
 * A HorizontalScrollView that registers itself through SlidingLayoutHelper each time it is
 * attached to a window. As a SlidingLayout.Slideable, it answers canSlide from its horizontal
 * scroll offset and an enable flag.
 */
package com.mirero.sliding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.mirero.sliding.SlidingLayout;
import com.mirero.sliding.util.SlidingLayoutHelper;

public class SlidingHorizontalScrollView extends HorizontalScrollView implements SlidingLayout.Slideable {

    /**
     * Starts true, so a new view can slide until setSlideable(false) is called.
     */
    private boolean slideable = true;

    public SlidingHorizontalScrollView(Context context) {
        super(context);
    }

    public SlidingHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SlidingHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SlidingLayoutHelper.register(this, this);
    }

    @Override
    public boolean canSlide(MotionEvent event) {
        // True only at the left edge: after scrolling 120 pixels right, getScrollX() is 120 and
        // this returns false; the event itself is not examined.
        return getScrollX() <= 0 && slideable;
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

}
