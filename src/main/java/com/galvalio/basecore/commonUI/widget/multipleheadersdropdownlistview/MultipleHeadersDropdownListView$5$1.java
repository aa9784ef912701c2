/*
 * Row wrapper frame that intercepts every touch, so the row itself receives the events and the
 * wrapped item view never gets them directly. Clicks reach the item view only through performClick
 * from the row's listener.
 */
package com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

class MultipleHeadersDropdownListView$5$1 extends FrameLayout {
    final MultipleHeadersDropdownListView$5 outer;

    MultipleHeadersDropdownListView$5$1(MultipleHeadersDropdownListView$5 outer, Context context) {
        super(context);
        this.outer = outer;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拦截 View 穿透
        return true;
    }
}
