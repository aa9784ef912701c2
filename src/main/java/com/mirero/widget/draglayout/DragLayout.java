/*
 * Abstract ViewGroup base that keeps a drag listener only through a weak reference, which
 * subclasses read from positionListenerRef.
 */
package com.mirero.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class DragLayout extends ViewGroup {
    protected WeakReference<DragLayoutListener> positionListenerRef;

    public DragLayout(Context context) {
        super(context);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Passing null clears the listener. The layout holds no strong reference, so the caller must
     * keep the listener alive, or it may be collected and then read as absent.
     */
    public void setPositionListener(DragLayoutListener listener) {
        if (listener != null) positionListenerRef = new WeakReference<>(listener);
        else positionListenerRef = null;
    }
}
