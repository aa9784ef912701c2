/*
 * Turns raw response bytes into a string in the configured charset and passes it to the subclass's
 * string-based success and failure callbacks. The no-argument constructor uses UTF-8.
 */
package com.mirero.sdk.deprecated.http;

import android.util.Log;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;

public abstract class TextHttpResponseHandler extends AsyncHttpResponseHandler {
    private static final String LOG_TAG = "TextHttpResponseHandler";

    public TextHttpResponseHandler() {
        this("UTF-8");
    }

    public TextHttpResponseHandler(String encoding) {
        this.setCharset(encoding);
    }

    public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

    public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        // Both byte callbacks go through getResponseString, so subclasses see the same decoding
        // and byte-order-mark stripping on success and on failure.
        this.onSuccess(statusCode, headers, getResponseString(responseBytes, this.getCharset()));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
        this.onFailure(statusCode, headers, getResponseString(responseBytes, this.getCharset()), error);
    }

    public static String getResponseString(byte[] stringBytes, String charset) {
        try {
            String result = stringBytes == null ? null : new String(stringBytes, charset);
            // strip a leading byte order mark
            return result != null && result.startsWith("\ufeff") ? result.substring(1) : result;
        } catch (UnsupportedEncodingException ex) {
            Log.e("TextHttpResponseHandler", "Encoding response into string failed", ex);
            return null;
        }
    }
}
