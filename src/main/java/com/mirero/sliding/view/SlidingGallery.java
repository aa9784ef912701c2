/*
 * A Gallery that registers itself through SlidingLayoutHelper whenever it is attached to a window.
 * As a SlidingLayout.Slideable, it answers canSlide from its current selection and from a flag set
 * by setSlideable.
 */
package com.mirero.sliding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.mirero.sliding.SlidingLayout;
import com.mirero.sliding.util.SlidingLayoutHelper;

public class SlidingGallery extends Gallery implements SlidingLayout.Slideable {

    private boolean slideable = true;

    public SlidingGallery(Context context) {
        super(context);
    }

    public SlidingGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SlidingGallery(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SlidingLayoutHelper.register(this, this);
    }

    @Override
    public boolean canSlide(MotionEvent event) {
        // True only while position 0 is selected and sliding is enabled; with item 3 selected, or
        // after setSlideable(false), it returns false whatever the event.
        return getSelectedItemPosition() == 0 && slideable;
    }

    public void setSlideable(boolean slideabel) {
        this.slideable = slideabel;
    }

}
