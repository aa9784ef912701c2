/*
 * Assembles an EventRequest URL from a base and a relative template. Path parameters replace
 * {name} placeholders in the relative URL after canonicalize() percent-encodes their characters as
 * UTF-8 bytes. build() prefixes the base only when the relative URL starts with a dot.
 */
package com.galvalio.o2o.framework.rxjava.rxbus;

import okio.Buffer;

final class RequestBuilder {

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    private final String baseUrl;
    private final EventRequest.Builder requestBuilder;
    private String relativeUrl;

    RequestBuilder(String baseUrl, String relativeUrl) {
        this.baseUrl = baseUrl;
        this.relativeUrl = relativeUrl;

        this.requestBuilder = new EventRequest.Builder();
    }

    void setRelativeUrl(String value) {
        this.relativeUrl = value;
    }

    void addPathParam(String name, String value, boolean encoded) {
        if (relativeUrl == null) {
            throw new AssertionError();
        }
        // String.replace substitutes every occurrence, so a name used twice gets the same value; a
        // placeholder that no argument fills stays in the URL as literal text.
        relativeUrl = relativeUrl.replace("{" + name + "}", canonicalize(value, encoded));
    }

    private static String canonicalize(String input, boolean encoded) {
        for (int i = 0, limit = input.length(); i < limit; ) {
            int c = input.codePointAt(i);
            // Characters outside printable ASCII, the listed delimiters, and (unless already
            // encoded) '/' and '%' force encoding; for example "a b" becomes "a%20b".
            if (c < 0x20 || c >= 0x7f || " \"<>^`{}|\\?#".indexOf(c) != -1
                    || !encoded && (c == '/' || c == '%')) {
                // Slow path: the character at i requires encoding!
                Buffer out = new Buffer();
                // Copies the prefix already checked so only the rest goes through the slower loop.
                out.writeUtf8(input, 0, i);
                canonicalize(out, input, i, limit, encoded);
                return out.readUtf8();
            }
            i += Character.charCount(c);
        }

        // Fast path: no characters in the input require encoding.
        return input;
    }

    private static void canonicalize(Buffer out, String input, int pos, int limit, boolean encoded) {
        Buffer utf8Buffer = null; // Lazily allocated.
        for (int i = pos; i < limit; ) {
            int c = input.codePointAt(i);
            // In encoded mode, tabs, newlines, form feeds and carriage returns are dropped rather
            // than escaped.
            if (!encoded || (c != '\t' && c != '\n' && c != '\f' && c != '\r')) {
                if (c < 0x20 || c >= 0x7f || " \"<>^`{}|\\?#".indexOf(c) != -1
                        || !encoded && (c == '/' || c == '%')) {
                    if (utf8Buffer == null) {
                        utf8Buffer = new Buffer();
                    }
                    // The code point is written as its UTF-8 bytes, each emitted as '%' plus two
                    // uppercase hex digits; for example U+00E9 gives bytes C3 A9 and so "%C3%A9".
                    utf8Buffer.writeUtf8CodePoint(c);
                    while (!utf8Buffer.exhausted()) {
                        int b = utf8Buffer.readByte() & 0xff;
                        out.writeByte('%');
                        out.writeByte(HEX_DIGITS[(b >> 4) & 0xf]);
                        out.writeByte(HEX_DIGITS[b & 0xf]);
                    }
                } else {
                    out.writeUtf8CodePoint(c);
                }
            }
            i += Character.charCount(c);
        }
    }

    EventRequest build() {
        String url;
        // The base is concatenated as is, with no separator added or removed; a relative URL
        // without the leading dot is used on its own.
        if (relativeUrl.startsWith(".")) {
            url = baseUrl + relativeUrl;
        } else {
            url = relativeUrl;
        }

        return this.requestBuilder
                .setUrl(url)
                .build();
    }
}
