package com.galvalio.basecore.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Makes a ViewPager's page changes scroll more slowly and smoothly.
 */
public class PagerScrollHelper {

    private static final int SCROLL_DURATION = 500;

    /**
     * Replaces the pager's scroller with one that takes SCROLL_DURATION ms per page change; the
     * pager keeps its own scroller if that cannot be done.
     */
    public static void applySmoothScroller(Context context, ViewPager pager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, new FixedDurationScroller(context));
        } catch (Exception e) {
            // keep the default scroller
        }
    }

    private static class FixedDurationScroller extends Scroller {

        FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
        }
    }
}
