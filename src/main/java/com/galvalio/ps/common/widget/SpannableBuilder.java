package com.galvalio.ps.common.widget;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text from a text with markers: with the markers "{}", the parts between '{' and
 * '}' get the highlight color (an opening marker without a closing one highlights up to the end),
 * the rest gets the normal color. The markers themselves are removed. A mode of 1 also sets the
 * highlighted parts in bold.
 */
public class SpannableBuilder {

    public static final int MODE_BOLD = 1;

    private final CharSequence text;
    private String markers = "{}";
    private Integer normalColor;
    private Integer highlightColor;
    private int mode;

    private SpannableBuilder(CharSequence text) {
        this.text = text == null ? "" : text;
    }

    public static SpannableBuilder of(CharSequence text) {
        return new SpannableBuilder(text);
    }

    public static SpannableBuilder from(CharSequence text) {
        return new SpannableBuilder(text);
    }

    public static SpannableBuilder with(CharSequence text) {
        return new SpannableBuilder(text);
    }

    /**
     * Two characters: the opening and the closing marker.
     */
    public SpannableBuilder setMarker(String markers) {
        if (markers != null && markers.length() >= 2) {
            this.markers = markers;
        }
        return this;
    }

    public SpannableBuilder setMarkers(String markers) {
        return setMarker(markers);
    }

    public SpannableBuilder setNormalColor(int color) {
        this.normalColor = color;
        return this;
    }

    public SpannableBuilder setTextColor(int color) {
        return setNormalColor(color);
    }

    public SpannableBuilder setHighlightColor(int color) {
        this.highlightColor = color;
        return this;
    }

    public SpannableBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public SpannableBuilder setFlags(int flags) {
        return setMode(flags);
    }

    public CharSequence build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(text)) {
            return builder;
        }
        char open = markers.charAt(0);
        char close = markers.charAt(1);
        String source = text.toString();
        int index = 0;
        while (index < source.length()) {
            int start = source.indexOf(open, index);
            if (start < 0) {
                appendNormal(builder, source.substring(index));
                break;
            }
            appendNormal(builder, source.substring(index, start));
            int end = source.indexOf(close, start + 1);
            if (end < 0) {
                appendHighlight(builder, source.substring(start + 1));
                break;
            }
            appendHighlight(builder, source.substring(start + 1, end));
            index = end + 1;
        }
        return builder;
    }

    private void appendNormal(SpannableStringBuilder builder, String part) {
        if (part.isEmpty()) {
            return;
        }
        int start = builder.length();
        builder.append(part);
        if (normalColor != null) {
            builder.setSpan(new ForegroundColorSpan(normalColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void appendHighlight(SpannableStringBuilder builder, String part) {
        if (part.isEmpty()) {
            return;
        }
        int start = builder.length();
        builder.append(part);
        if (highlightColor != null) {
            builder.setSpan(new ForegroundColorSpan(highlightColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mode == MODE_BOLD) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
