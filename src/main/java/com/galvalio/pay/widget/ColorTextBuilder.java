package com.galvalio.pay.widget;

import com.galvalio.ps.common.widget.SpannableBuilder;

/**
 * Colored text from a text with markers (SpannableBuilder under the pay pages' names): with the
 * separator "{}", the parts between '{' and '}' get the highlight color, the rest the normal color;
 * the markers are removed.
 */
public class ColorTextBuilder {

    private final SpannableBuilder builder;

    private ColorTextBuilder(CharSequence text) {
        this.builder = SpannableBuilder.from(text);
    }

    public static ColorTextBuilder from(CharSequence text) {
        return new ColorTextBuilder(text);
    }

    /**
     * Two characters: the opening and the closing marker.
     */
    public ColorTextBuilder setSeparator(String separator) {
        builder.setMarker(separator);
        return this;
    }

    public ColorTextBuilder setDelimiters(String delimiters) {
        return setSeparator(delimiters);
    }

    public ColorTextBuilder setHighlightColor(int color) {
        builder.setHighlightColor(color);
        return this;
    }

    public ColorTextBuilder setNormalColor(int color) {
        builder.setNormalColor(color);
        return this;
    }

    public ColorTextBuilder setTextColor(int color) {
        return setNormalColor(color);
    }

    public CharSequence build() {
        return builder.build();
    }
}
