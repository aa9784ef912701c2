/*
 * A ScrollView that tells an optional ScrollListener whether each scroll change moved the view
 * vertically. It also logs every overscroll delta under the tag "devuser" and then applies the
 * default overscroll handling.
 */
package com.galvalio.pay.sub.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;

public class FfanServiceScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public FfanServiceScrollView(Context context) {
        super(context,null);
    }

    public FfanServiceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs,0);
    }
    public FfanServiceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // The listener gets true only when the top offset changed. For example, oldt=100 and
            // t=120 give onScrolled(true), while a purely horizontal change gives false. Nothing
            // is reported when no listener is set.
            if (oldt == t) {
                scrollListener.onScrolled(false);
            } else {
                scrollListener.onScrolled(true);
            }
        }
    }
    public interface ScrollListener {
        void onScrolled(boolean isScrolled);
    }

    /**
     * Holds a single listener, so each call replaces the previous one. Passing null stops the
     * callbacks.
     */
    public void  setScrollListener(ScrollListener listener) {
         this.scrollListener = listener;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        Log.d("devuser","x is " + deltaX + "and Y is " + deltaY);
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
