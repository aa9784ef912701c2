/*
 * ScrollView that reports scroll start, each scroll step and scroll end to one ScrollListener. The
 * first change while lastScrollTime is -1 fires start and posts idleCheck. Every change updates
 * lastScrollTime. idleCheck re-posts itself every idleDelay ms until no change has arrived for
 * longer than that, then fires end and resets the marker for the next cycle. Nothing is tracked
 * while no listener is set.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    private ScrollListener scrollListener;

    /**
     * 滑动停止后的延迟判断
     */
    private long idleDelay = 100;
    /**
     * 最后一次滑动的时间
     */
    private long lastScrollTime = -1;

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
            // -1 means no scroll is in progress, so start fires once per scroll cycle and only one
            // idleCheck chain is ever pending.
            if (lastScrollTime == -1) {
                notifyScrollStart();
                postDelayed(idleCheck, idleDelay);
            }
            lastScrollTime = System.currentTimeMillis();
        }
    }
    
    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            // For example, with the last scroll at 1000 ms, a check at 1120 sees a gap of 120 and
            // ends the scroll. A check at 1050 sees a gap of 50 and posts itself again.
            if (System.currentTimeMillis() - lastScrollTime > idleDelay) {
                lastScrollTime = -1;
                notifyScrollEnd();
            } else {
                postDelayed(this, idleDelay);
            }
        }
    };


    private void notifyScrollStart() {
        if (scrollListener != null) {
            scrollListener.onScrollStart();
        }
    }

    private void notifyScrollEnd() {
        // The listener is checked again because it may have been replaced or cleared between the
        // start of a scroll and its end.
        if (scrollListener != null) {
            scrollListener.onScrollEnd();
        }
    }


    public interface ScrollListener {

        void onScrollStart();

        void onScrolled(int l, int t, int oldl, int oldt);

        void onScrollEnd();

    }
}
