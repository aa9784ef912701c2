package com.galvalio.o2o.business.trainticket.utils;

/**
 * Pads text to a fixed number of characters, e.g. station names to line up in a list.
 */
public class PaddingUtils {

    /**
     * Pads text with padChar up to length characters; text already that long is returned as is.
     *
     * @param padStart true puts the padding before the text (right-aligned), false after it
     */
    public static String pad(String text, int length, char padChar, boolean padStart) {
        if (text == null) {
            text = "";
        }
        if (text.length() >= length) {
            return text;
        }
        StringBuilder padding = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            padding.append(padChar);
        }
        return padStart ? padding + text : text + padding;
    }
}
