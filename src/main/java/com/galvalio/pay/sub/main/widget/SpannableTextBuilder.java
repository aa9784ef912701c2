package com.galvalio.pay.sub.main.widget;

import com.galvalio.ps.common.widget.SpannableBuilder;

/**
 * Colored text from a text with markers (SpannableBuilder under the names the bus card pages use):
 * with the markers "{}", the parts between '{' and '}' get the highlight color, the rest the normal
 * color; the markers are removed.
 */
public class SpannableTextBuilder {

    private final SpannableBuilder builder;

    private SpannableTextBuilder(CharSequence text) {
        this.builder = SpannableBuilder.from(text);
    }

    public static SpannableTextBuilder of(CharSequence text) {
        return new SpannableTextBuilder(text);
    }

    public static SpannableTextBuilder from(CharSequence text) {
        return new SpannableTextBuilder(text);
    }

    /**
     * Two characters: the opening and the closing marker.
     */
    public SpannableTextBuilder setMarker(String marker) {
        builder.setMarker(marker);
        return this;
    }

    public SpannableTextBuilder setDelimiter(String delimiter) {
        return setMarker(delimiter);
    }

    public SpannableTextBuilder setHighlightColor(int color) {
        builder.setHighlightColor(color);
        return this;
    }

    public SpannableTextBuilder setNormalColor(int color) {
        builder.setNormalColor(color);
        return this;
    }

    public SpannableTextBuilder setTextColor(int color) {
        return setNormalColor(color);
    }

    public CharSequence build() {
        return builder.build();
    }
}
