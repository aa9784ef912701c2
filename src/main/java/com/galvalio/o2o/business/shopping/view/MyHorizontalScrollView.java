/*
 * Horizontal scroll view that plugs into a sliding layout: when attached to a window it binds
 * itself through SlidingLayoutHelper as its own Slideable, and canSlide tells that layout whether
 * a touch may start a slide. The overridden measure and scroll callbacks only pass through to
 * HorizontalScrollView.
 */
package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.mirero.sliding.SlidingLayout;
import com.mirero.sliding.util.SlidingLayoutHelper;

public class MyHorizontalScrollView extends HorizontalScrollView implements SlidingLayout.Slideable {

    private boolean scrollEnabled = true;

    public MyHorizontalScrollView(Context context) {
        super(context);   
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding happens on each attach, so a view that is detached and added again is bound
        // again.
        SlidingLayoutHelper.bindSlideable(this, this);
    }

    @Override
    public boolean canSlide(MotionEvent e) {
        // Sliding is allowed only while scrollX is 0, that is with the content at its left edge;
        // once scrollX is any positive value, such as 40, this returns false.
        return this.getScrollX() == 0;
    }
}
