package com.galvalio.o2o.business.home2.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content can be dragged past its top or bottom edge; on release the content
 * springs back to its place.
 */
public class DragForScrollView extends ScrollView {

    /** The content moves this fraction of the finger's travel when dragged past an edge. */
    private static final float DRAG_RATIO = 0.4f;
    private static final int SPRING_BACK_DURATION = 250;

    private float lastY;
    private boolean dragging;

    public DragForScrollView(Context context) {
        super(context);
        init();
    }

    public DragForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean isAtTop() {
        return getScrollY() <= 0;
    }

    private boolean isAtBottom() {
        View content = getContent();
        return content == null || getScrollY() + getHeight() >= content.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                float translation = content.getTranslationY();
                if (dragging || (dy > 0 && isAtTop()) || (dy < 0 && isAtBottom())) {
                    float next = translation + dy * DRAG_RATIO;
                    // Stop dragging once the content is back at its place.
                    if (translation != 0 && Math.signum(next) != Math.signum(translation)) {
                        next = 0;
                    }
                    dragging = next != 0;
                    if (dragging || translation != 0) {
                        content.setTranslationY(next);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content.getTranslationY() != 0) {
                    content.animate().translationY(0).setDuration(SPRING_BACK_DURATION).start();
                }
                dragging = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
