/*
 * Lets the H5 page decide whether a horizontal swipe belongs to the page or closes it. The
 * intercept listener decides who owns the touch. When it agrees, horizontal drags longer than the
 * threshold are intercepted here, a rightward lift fires the fling listener, and `canSlide` turns
 * off the outer sliding-back layout. `downX` and `downY` are shared by both touch callbacks.
 */
package com.galvalio.o2o.h5.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.mirero.sliding.SlidingLayout;
import com.mirero.sliding.util.SlidingLayoutHelper;

/**
 *
 * 为右滑返回手势处理增加拦截逻辑判断,服务于H5滑动返回
 *
 */

public class CustomLinearLayout extends LinearLayout implements SlidingLayout.Slideable {

    private float downX;
    private float downY;
    /**
     * The threshold is in the same pixel units as `MotionEvent.getX`.
     */
    private float minFlingDistance = 200;           // 最小移动手势

    private InterceptListener interceptListener;
    private RightFlingListener rightFlingListener;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(MotionEventCompat.getActionMasked(ev)){
            case MotionEvent.ACTION_DOWN:
                // The down point is recorded here and again in `onTouchEvent`, so both callbacks
                // measure from the same start.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = Math.abs(endX - downX);               // 手势x轴的位移距离
                float distanceY = Math.abs(endY - downY);               // 手势y轴的位置距离
                // Either direction counts here because of `abs`. For example, down at (10,50) and
                // a move to (250,80) gives dx 240 > 200 and dx > dy 30, so the listener's answer
                // decides interception.
                if (distanceX > minFlingDistance && distanceX > distanceY) {
                    return shouldInterceptTouch();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                // Signed values are used here, so only a rightward lift can fire. For example,
                // from downX 300 to upX 50, distanceX is -250 and no fling fires.
                float distanceX = upX - downX;
                float distanceY = upY - downY;
                if (rightFlingListener != null && shouldInterceptTouch()
                        && distanceX > minFlingDistance && distanceX > distanceY ) {
                    rightFlingListener.onRightFling(distanceX);
                    return true;
                }
                break;
            default:
                break;
        }
        // The touch stream is consumed only when the listener asks for interception; otherwise it
        // goes back to parent views.
        return shouldInterceptTouch();
    }

    @Override
    public boolean canSlide(MotionEvent event) {
        // The sliding-back layout may slide only when this view does not want the touch, so the
        // two never act on one gesture.
        return !shouldInterceptTouch();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching on window attach links this view to the sliding-back layout as its slideable.
        SlidingLayoutHelper.attach(this, this);
    }

    private boolean shouldInterceptTouch() {
        return interceptListener != null ? interceptListener.shouldIntercept() : false;
    }

    public void setOnInterceptListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public void setOnRightFlingListener(RightFlingListener rightFlingListener) {
        this.rightFlingListener = rightFlingListener;
    }

    /**
     * 拦截事件的配置监听
     */
    public interface InterceptListener {
        boolean shouldIntercept();
    }

    public interface RightFlingListener {
        void onRightFling(float distanceX);
    }
}
