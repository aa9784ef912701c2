/*
 * SpannableStringBuilder whose constructor styles the whole initial text with one span, and whose
 * append returns SpanBuilder so calls can be chained.
 */
package com.galvalio.ps.sub.main.widget;

import android.text.SpannableStringBuilder;

public class SpanBuilder extends SpannableStringBuilder {

    /**
     * Exclusive on both ends, so text appended after the constructor's span is not covered by it.
     */
    private int spanFlags = SPAN_EXCLUSIVE_EXCLUSIVE;

    public SpanBuilder() {
        super("");
    }

    public SpanBuilder(CharSequence text, Object span) {
        super(text);
        // spanFlags is already set here, because field initializers run right after super(text)
        // and before this call.
        applySpan(span, 0, text.length());
    }

    @Override
    public SpanBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    private void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, spanFlags);
    }
}
