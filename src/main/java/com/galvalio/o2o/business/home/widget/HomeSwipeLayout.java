package com.galvalio.o2o.business.home.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.mirero.widget.draglayout.DragLayoutListener;

/**
 * Pull-to-refresh layout of the home pages. With a touch interceptor set, the interceptor decides
 * whether the content can still scroll up; otherwise the default check on the child applies.
 */
public class HomeSwipeLayout extends SwipeRefreshLayout {

    private DragLayoutListener touchInterceptor;

    public HomeSwipeLayout(Context context) {
        super(context);
    }

    public HomeSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchInterceptor(DragLayoutListener touchInterceptor) {
        this.touchInterceptor = touchInterceptor;
    }

    @Override
    public boolean canChildScrollUp() {
        if (touchInterceptor != null) {
            return touchInterceptor.canScrollUp();
        }
        return super.canChildScrollUp();
    }
}
