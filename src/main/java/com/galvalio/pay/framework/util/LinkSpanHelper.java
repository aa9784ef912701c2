package com.galvalio.pay.framework.util;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * Turns the links of a text view's html text into UrlClickSpans.
 */
public class LinkSpanHelper {

    private LinkSpanHelper() {
    }

    /**
     * Each link of the text goes to the listener when clicked. linkColor -1 keeps the text view's
     * link color.
     */
    public static void applyLinkStyle(UrlClickSpan.UrlClickListener listener, TextView textView, int linkColor) {
        CharSequence text = textView.getText();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        URLSpan[] spans = builder.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.removeSpan(span);
            builder.setSpan(new UrlClickSpan(span.getURL(), listener, linkColor), start, end, flags);
        }
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
