package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Root of a page with a ClassicTopBar. It watches the vertical drags that pass through it and
 * hands them to the top bar: dragging the content up collapses the bar's search row, dragging
 * down opens it again once the content is back at its top. The touches still go on to the
 * children unchanged.
 */
public class ClassicContentView extends LinearLayout {

    private ClassicTopBar topBar;
    private float lastY;

    public ClassicContentView(Context context) {
        super(context);
    }

    public ClassicContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTopBar(ClassicTopBar topBar) {
        this.topBar = topBar;
    }

    public ClassicTopBar getTopBar() {
        return topBar;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (topBar != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getRawY();
                    topBar.setOnFling(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int diff = (int) (lastY - ev.getRawY());
                    lastY = ev.getRawY();
                    // Upward drags always collapse; downward ones only open the bar at the top.
                    if (diff > 0 || (diff < 0 && topBar.isAtTop(-1))) {
                        topBar.applyScroll(diff, false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The content may keep moving after the finger lifts; the page reports the
                    // end of that fling through handleFling.
                    topBar.setOnFling(true);
                    topBar.handleFling(-1);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
