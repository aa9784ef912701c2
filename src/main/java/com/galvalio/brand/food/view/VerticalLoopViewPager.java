/*
 * LoopViewPager that pages vertically. Touch events have their x and y swapped, scaled to the
 * view's size, before the horizontal pager logic sees them. A page transformer turns the
 * horizontal slide into a vertical one.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;

public class VerticalLoopViewPager extends LoopViewPager {

    public VerticalLoopViewPager(Context context) {
        super(context);
        initPager();
    }

    public VerticalLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPager();
    }

    private void initPager() {
        setPageTransformer(true, new FadePageTransformer());
        //取消滑到底部的弹性反馈
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private class FadePageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            if (position < -1) { // 超出左边界
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);
                // Example: at position 0.5 on a page 300 wide and 600 tall, x shifts by -150 to
                // cancel the horizontal offset and y by 300, so the page appears to slide
                // vertically.
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(view.getHeight() * position);
            } else { // 超出右边界
                view.setAlpha(0);
            }
        }
    }

    /**
     * Changes the event in place. Example: in a 100 by 200 view, a touch at (20, 150) becomes (75,
     * 40).
     */
    private MotionEvent swapAxes(MotionEvent event) {
        final float width = getWidth();
        final float height = getHeight();
        event.setLocation(
                (event.getY() / height) * width,
                (event.getX() / width) * height);

        return event;
    }

    @Override // 使VerticalViewPager可上下滑动
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final boolean in = super.onInterceptTouchEvent(swapAxes(ev));
        // A second swap restores the original coordinates, so views that get the event after this
        // check see the real position.
        swapAxes(ev);
        return in;
    }

    @Override // 使VerticalViewPager可上下滑动
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapAxes(ev));
    }
}
