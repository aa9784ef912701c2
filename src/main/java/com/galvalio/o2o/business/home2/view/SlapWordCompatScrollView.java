/*
 * A nested scroll view that declines to intercept mostly horizontal drags, so child views can
 * handle them. All other events go to the parent class's interception.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvalio.o2o.ffcommon.view.commonview.CommonNestedScrollView;

/**
 * 滑动角度低于45度时不拦截，交给子view去响应
 *
 */
public class SlapWordCompatScrollView extends CommonNestedScrollView {

    /**
     * Raw screen coordinates of the current reference point. They are reset on each down event and
     * on each move that is steep enough.
     */
    private float downY, downX;

    public SlapWordCompatScrollView(Context context) {
        super(context);
    }

    public SlapWordCompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlapWordCompatScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float newX = event.getRawX();
                float newY = event.getRawY();

                float offsetX = Math.abs(newX - downX);
                float offsetY = Math.abs(newY - downY);

                // tan(PI/4) is 1, so interception is refused whenever vertical movement is smaller
                // than horizontal. For example, dx 30 and dy 10 give 0.33, and the child keeps the
                // gesture. When dx is 0 the ratio is infinite or NaN, the test is false, and the
                // parent decides.
                if (Math.tan(Math.PI / 4) > (offsetY / offsetX)) {
                    return false;
                } else {
                    // A steep move becomes the new reference, so the next move is measured from
                    // here rather than from the original down point.
                    downY = newY;
                    downX = newX;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
