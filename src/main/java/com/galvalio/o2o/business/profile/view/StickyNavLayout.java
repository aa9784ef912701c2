/*
 * A vertical LinearLayout acting as a nested-scrolling parent that accepts every nested scroll
 * and, before the child scrolls, moves itself between 0 and topViewHeight to hide or reveal its
 * top part. Positive dy is taken by the layout until its scroll reaches topViewHeight; negative dy
 * is taken only when the child can no longer scroll up. Scroll position changes are passed on to
 * an optional listener.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {
    private int topViewHeight;
    private OnScrollChangedListener onScrollChangedListener;

    

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        Log.e("StickyNavLayout", "onStartNestedScroll");
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        Log.e("StickyNavLayout", "onNestedScrollAccepted");
    }
    
    @Override
    public void onStopNestedScroll(View target) {
        Log.e("StickyNavLayout", "onStopNestedScroll");
    }
    
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        Log.e("StickyNavLayout", "onNestedScroll");
    }

    
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        Log.e("StickyNavLayout", "onNestedPreScroll");
        // With topViewHeight 200, scrollY 150 and dy 80, hiddenTop holds and 230 >= 200, so the
        // layout snaps to 200, and consumed[1] is still set to the full 80.
        boolean hiddenTop = dy > 0 && getScrollY() < topViewHeight;
        boolean showTop = dy < 0 && getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1);
        if (hiddenTop) {
            if (getScrollY() + dy >= topViewHeight) {
                scrollTo(0, topViewHeight);
            } else {
                scrollBy(0, dy);
            }
        }
        if (showTop) {
            // Same test as scrollY + dy <= 0: with scrollY 30 and dy -50 the layout snaps to 0
            // instead of going negative.
            if (-getScrollY() + -dy >= 0) {
                scrollTo(0, 0);
            } else {
                scrollBy(0, dy);
            }
        }
        if (hiddenTop || showTop) {
            consumed[1] = dy;
        }
    }
    
    @Override
    public int getNestedScrollAxes() {
        Log.e("StickyNavLayout", "getNestedScrollAxes");
        return 0;
    }



    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean flag = true;
        try{
            // If the superclass call throws, the throwable is dropped and true is returned.
            flag = super.onNestedPreFling(target, velocityX, velocityY);
        }catch (Throwable e){}
        return flag;
    }

    /**
     * Sets the upper limit of the layout's own scroll; while it stays 0, hiddenTop cannot hold for
     * a non-negative scrollY.
     */
    public void setmTopViewHeight(int mTopViewHeight) {
        this.topViewHeight = mTopViewHeight;
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        public void onScrollChanged2(int l, int t, int oldl, int oldt);
    }

    public void setOnScrollChanged(OnScrollChangedListener onScrollChanged) {
        this.onScrollChangedListener = onScrollChanged;
    }
}
