package com.galvalio.pay.framework.util;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * A link of a text that hands its url to a listener instead of opening it, drawn without underline.
 */
public class UrlClickSpan extends URLSpan {

    /**
     * Color value that keeps the link color of the text view.
     */
    public static final int NO_COLOR = -1;

    public interface UrlClickListener {
        void openProtocol(String protocolUrl);
    }

    private final UrlClickListener listener;
    private final int linkColor;

    public UrlClickSpan(String url, UrlClickListener listener, int linkColor) {
        super(url);
        this.listener = listener;
        this.linkColor = linkColor;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.openProtocol(getURL());
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (linkColor != NO_COLOR) {
            ds.setColor(linkColor);
        }
        ds.setUnderlineText(false);
    }
}
