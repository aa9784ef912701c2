/*
 * Lets an outside listener see every touch sequence that starts in this layout, without changing
 * how the touch is handled. dispatchTouchEvent first dispatches as usual, then reports ACTION_DOWN
 * events to the listener, and returns the usual result.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 方便收到该事件
 */
public class DispatchLinearLayout extends LinearLayout {
    private OnDispatchTouchEventListener listener;

    public interface OnDispatchTouchEventListener{
        /**
         * 触摸事件
         * @param event
         */
        void onDispatchTouch(MotionEvent event);
    }

    public DispatchLinearLayout(Context context) {
        super(context);
    }

    public DispatchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dispatch runs first, so children have already handled the down event when the listener
        // is told, and the listener cannot consume it.
        boolean result= super.dispatchTouchEvent(ev);
        if(listener != null){
            // Move, up and cancel events are not reported.
            if(ev.getAction() == MotionEvent.ACTION_DOWN){
                listener.onDispatchTouch(ev);
            }
        }
        return result;
    }

    public void setDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        this.listener = listener;
    }
}
