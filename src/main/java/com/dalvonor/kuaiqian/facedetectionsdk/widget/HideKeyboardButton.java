/*
 * A Button subclass that keeps its Context and passes every touch event unchanged to the default
 * Button dispatch; the action read in dispatchTouchEvent has no effect on the result.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class HideKeyboardButton extends Button {

    private Context mContext;

    public HideKeyboardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public HideKeyboardButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

}
