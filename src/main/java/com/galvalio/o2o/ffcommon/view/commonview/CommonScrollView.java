/*
 * Scroll view that passes every scroll change, with the new and old offsets, to a single optional
 * listener after the parent has handled it.
 */
package com.galvalio.o2o.ffcommon.view.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CommonScrollView extends ScrollView {

    public CommonScrollView(Context context) {
        super(context);
    }

    public CommonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface ScrollListener {
        void onScrolled(int scrollX, int scrollY, int oldl, int oldt);
    }

    private ScrollListener scrollListener;

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldl, int oldt) {
        // The parent handles the change first, so the listener runs after the base scroll
        // handling.
        super.onScrollChanged(scrollX, scrollY, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(scrollX, scrollY, oldl, oldt);
        }
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * Only one listener is kept, so a new one replaces the old and null stops the callbacks.
     */
    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
}
