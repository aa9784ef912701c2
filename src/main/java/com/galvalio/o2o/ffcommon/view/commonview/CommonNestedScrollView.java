/*
 * Nested scroll view that forwards every scroll change to a listener, reports each touch-down, and
 * detects when scrolling has stopped. The first scroll change after a rest posts a checker that
 * polls every 100ms; each later change refreshes lastScrollTime. Once more than 100ms pass without
 * a change the checker resets the time to -1 and calls the end listener, so the next scroll starts
 * a new cycle.
 */
package com.galvalio.o2o.ffcommon.view.commonview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CommonNestedScrollView extends NestedScrollView {

    public CommonNestedScrollView(Context context) {
        super(context);
    }

    public CommonNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface ScrollChangeListener {
        void onScrolled(int scrollX, int scrollY, int oldl, int oldt);
    }

    public interface ScrollEndListener {
        void onScrollEnd();
    }

    public interface TouchDownListener {
        void onTouchDown();
    }

    private ScrollChangeListener scrollListener;
    private ScrollEndListener scrollEndListener;
    private TouchDownListener touchDownListener;

    // 以100ms为间隔，检测是否停止滑动
    // 如果停止滑动，就通知监听者
    private long delay = 100L;
    /**
     * -1 marks the idle state in which no checker is pending.
     */
    private long lastScrollTime = -1L;

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldl, int oldt) {
        super.onScrollChanged(scrollX, scrollY, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(scrollX, scrollY, oldl, oldt);
        }
        // Only one checker is posted per scroll, because lastScrollTime stays set until the
        // checker sees a pause.
        if (lastScrollTime == -1L) {
            // 如果是第一次滑动，启用延迟任务
            onScrollStart();
            postDelayed(scrollEndChecker, delay);
        }
        // Updated on every change so the checker measures the gap since the latest movement.
        lastScrollTime = System.currentTimeMillis();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action){
            // Only ACTION_DOWN is reported, and the event still goes to the parent class
            // afterwards.
            case MotionEvent.ACTION_DOWN:
                if(touchDownListener != null){
                    touchDownListener.onTouchDown();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private Runnable scrollEndChecker = new Runnable() {
        @Override
        public void run(){
            // E.g. last scroll at 1000ms and check at 1150ms: 150 > 100, so scrolling counts as
            // ended; a check at 1080ms reposts itself for another 100ms.
            if(System.currentTimeMillis() - lastScrollTime > 100L){
                // 停止滑动
                lastScrollTime = -1L;
                notifyScrollEnd();
            }else{
                // 继续检测，可能下个时间段就停止滑动了
                postDelayed(this, delay);
            }
        }

    };

    // 开始滑动时调用，目前不做处理
    private void onScrollStart(){

    }
    // 通知外部，现在已经停止滑动了
    private void notifyScrollEnd(){
        if(scrollEndListener != null){
            scrollEndListener.onScrollEnd();
        }
    }


    public ScrollChangeListener getScrollListener() {
        return scrollListener;
    }

    public void setScrollListener(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public ScrollEndListener getmScrollEndListener() {
        return scrollEndListener;
    }

    public void setmScrollEndListener(ScrollEndListener mScrollEndListener) {
        this.scrollEndListener = mScrollEndListener;
    }

    public TouchDownListener getmTouchDownListener() {
        return touchDownListener;
    }

    public void setmTouchDownListener(TouchDownListener mTouchDownListener) {
        this.touchDownListener = mTouchDownListener;
    }
}
