/*
 * A ScrollView that reports scroll start and scroll end as well as each scroll step. The first
 * position change after idle fires onScrollStart and schedules idleChecker. Every change records
 * its time in lastScrollTime. The checker keeps re-posting itself until no change has arrived for
 * idleThresholdMs, then fires onScrollEnd. All state is tracked only while a listener is set.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能够获取到滚动状态，开始滚动/滚动结束
 * @see android.widget.ScrollView
 */
public class NestedScrollView extends ScrollView {

    /**
     * 默认为100ms，若两次滚动坐标回调时间间隔大于此值，则认为滚动结束，同时见 @see NestedScrollView#idleChecker
     */
    private long idleThresholdMs = 100L;
    /**
     * -1 is the idle marker. It is set back after each detected end, so the next scroll counts as
     * a new start.
     */
    private long lastScrollTime = -1L;
    private ScrollListener scrollListener;

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener, nothing is tracked, so a listener set mid-scroll sees that scroll as
        // starting at its next step.
        if (scrollListener != null){
            scrollListener.onScrolled(l, t, oldl, oldt);
            boolean firstScroll = lastScrollTime == -1L;
            if (firstScroll){
                notifyScrollStart();
                // Only one checker is posted per scroll; later steps only refresh lastScrollTime.
                postDelayed(idleChecker, idleThresholdMs);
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

    private void notifyScrollStart(){
        if (scrollListener != null){
            scrollListener.onScrollStart();
        }
    }

    private void notifyScrollEnd(){
        if (scrollListener != null){
            scrollListener.onScrollEnd();
        }
    }

    /**
     * 定时检查滚动是否已结束
     */
    private Runnable idleChecker = new Runnable() {
        @Override
        public void run() {
            // A scroll ends only after more than 100 ms without a change. For example, a check at
            // 250 ms with the last change at 180 ms (70 ms ago) waits another 100 ms.
            if (System.currentTimeMillis() - lastScrollTime > idleThresholdMs){
                lastScrollTime = -1L;
                notifyScrollEnd();
            }else {
                NestedScrollView.this.postDelayed(this, idleThresholdMs);
            }
        }
    };

    public static interface ScrollListener{
        void onScrolled(int l, int t, int oldl, int oldt);
        void onScrollStart();
        void onScrollEnd();
    }
}
