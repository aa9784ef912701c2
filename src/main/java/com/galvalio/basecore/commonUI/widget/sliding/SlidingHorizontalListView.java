package com.galvalio.basecore.commonUI.widget.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mirero.sliding.SlidingLayout;
import com.mirero.sliding.util.SlidingLayoutHelper;
import com.mirero.uicomp.widget.listview.horizontal.HorizontalListView;

/**
 * Horizontal list inside a swipe-back page: the page may take a rightward swipe only while the
 * list shows its first item from the start, and never when the list is made not slideable.
 */
public class SlidingHorizontalListView extends HorizontalListView implements SlidingLayout.Slideable {

    private boolean slideable = true;

    public SlidingHorizontalListView(Context context) {
        super(context);
    }

    public SlidingHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingHorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SlidingLayoutHelper.register(this, this);
    }

    @Override
    public boolean canSlide(MotionEvent event) {
        return slideable && isAtStart();
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    public boolean isSlideable() {
        return slideable;
    }
}
