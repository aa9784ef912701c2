package com.mirero.sdk.net.http;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;

/**
 * Decodes the body with the handler's charset (UTF-8 by default) and hands it to the String
 * callbacks; a null body or an unknown charset gives null.
 */
public abstract class TextHttpResponseHandler extends AsyncHttpResponseHandler {

    public TextHttpResponseHandler() {
        this(DEFAULT_CHARSET);
    }

    public TextHttpResponseHandler(String encoding) {
        setCharset(encoding);
    }

    public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

    public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        onSuccess(statusCode, headers, getResponseString(responseBytes, getCharset()));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
        onFailure(statusCode, headers, getResponseString(responseBytes, getCharset()), error);
    }

    public static String getResponseString(byte[] bytes, String charset) {
        if (bytes == null) {
            return null;
        }
        try {
            String result = new String(bytes, charset);
            // strip a leading byte order mark
            return result.startsWith("\ufeff") ? result.substring(1) : result;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
