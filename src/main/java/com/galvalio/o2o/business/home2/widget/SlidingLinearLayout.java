/*
 * A LinearLayout that registers itself with SlidingLayoutHelper when attached and answers the
 * sliding framework's canSlide query from a flag. A separate scroll flag gates its own touch
 * handling. When that flag is off, the layout neither intercepts nor consumes touches. When it is
 * on, the layout defers to LinearLayout and treats any IllegalArgumentException thrown there as an
 * unhandled event.
 */
package com.galvalio.o2o.business.home2.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.mvc.ViewProvider;
import com.mirero.sliding.SlidingLayout;
import com.mirero.sliding.util.SlidingLayoutHelper;

public class SlidingLinearLayout extends LinearLayout implements ViewProvider,SlidingLayout.Slideable {

    /**
     * canSlide returns this flag without looking at the event.
     */
    private boolean slideable = true;

    public SlidingLinearLayout(Context context) {
        super(context);
    }

    public SlidingLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlidingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Passes itself both as the layout and as its provider, and binds again on every attach.
        SlidingLayoutHelper.bind(this, this);
    }

    @Override
    public boolean canSlide(MotionEvent event) {
        return slideable;
    }

    /**
     * When false, both touch methods return false without calling the superclass.
     */
    private boolean scrollEnabled = true;
    public void setScrollEnabled(boolean enabled){
        this.scrollEnabled = enabled;
    }
    public void setSlideable(boolean enable){
        this.slideable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.d("SlidingLinearLayout", "onInterceptTouchEvent: " + ev.getAction());
        boolean result = false;
        if(scrollEnabled){
            try{
                result = super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                // result stays false, so an event that makes the superclass throw is reported as
                // not intercepted.
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("SlidingLinearLayout", "onTouchEvent: " + event.getAction());
        boolean result = false;
        if(scrollEnabled){
            try {
                result = super.onTouchEvent(event);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public View getView() {
        // Meets ViewProvider by returning this layout.
        return this;
    }
}
