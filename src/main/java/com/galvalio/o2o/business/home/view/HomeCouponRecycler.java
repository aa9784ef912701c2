package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * Horizontal strip of the home header. Its ViewPager ancestors are told not to intercept touches,
 * so horizontal drags stay with this list instead of switching tabs.
 */
public class HomeCouponRecycler extends RecyclerView {

    public HomeCouponRecycler(Context context) {
        super(context);
    }

    public HomeCouponRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCouponRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ViewPager) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            parent = parent.getParent();
        }
        return super.dispatchTouchEvent(ev);
    }
}
