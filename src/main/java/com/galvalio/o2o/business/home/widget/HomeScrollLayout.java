package com.galvalio.o2o.business.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll layout of the home pages that reports its scrolling: reaching the top or the bottom, and
 * each scroll step up or down with its distance.
 */
public class HomeScrollLayout extends ScrollView {

    public interface OnScrollListener {
        void onReachTop();

        void onReachBottom();

        void onScrolledUp(int dy);

        void onScrolledDown(int dy);
    }

    private OnScrollListener onScrollListener;

    public HomeScrollLayout(Context context) {
        super(context);
    }

    public HomeScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        int dy = t - oldt;
        // Content moving up (finger up) means the scroll offset grows.
        if (dy > 0) {
            onScrollListener.onScrolledUp(dy);
        } else if (dy < 0) {
            onScrollListener.onScrolledDown(-dy);
        }
        if (t <= 0) {
            onScrollListener.onReachTop();
        } else {
            View child = getChildAt(getChildCount() - 1);
            if (child != null && child.getBottom() - (getHeight() + t) <= 0) {
                onScrollListener.onReachBottom();
            }
        }
    }
}
