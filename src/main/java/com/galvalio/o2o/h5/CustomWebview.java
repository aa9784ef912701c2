package com.galvalio.o2o.h5;

import android.content.Context;
import android.util.AttributeSet;

import com.mirero.jsbridge.view.BridgeWebView;

/**
 * Bridge web view that reports its scrolling to a ScrollChangeListener.
 */
public class CustomWebview extends BridgeWebView {

    private ScrollChangeListener scrollChangeListener;

    public CustomWebview(Context context) {
        super(context);
    }

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public interface ScrollChangeListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
