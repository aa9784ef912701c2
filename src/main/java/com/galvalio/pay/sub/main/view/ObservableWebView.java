/*
 * A WebView that, after normal scroll handling, reports each scroll change as a delta to an
 * optional callback.
 */
package com.galvalio.pay.sub.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    public interface OnScrollChangedCallback {

        void onWebScrolled(int deltaX, int deltaY);

    }

    /**
     * Package-private; null means scrolls go unreported.
     */
    OnScrollChangedCallback scrollCallback;

    public OnScrollChangedCallback getmOnScrollChanedCallback() {
        return scrollCallback;
    }

    public void setmOnScrollChanedCallback(OnScrollChangedCallback mOnScrollChanedCallback) {
        this.scrollCallback = mOnScrollChanedCallback;
    }

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            // Deltas are new minus old, so scrolling from y 200 to 260 reports deltaY 60 and
            // scrolling back reports -60.
            scrollCallback.onWebScrolled(l - oldl, t - oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch handling is left entirely to WebView.
        return super.onTouchEvent(event);
    }
}
