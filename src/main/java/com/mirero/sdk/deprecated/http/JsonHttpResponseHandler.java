package com.mirero.sdk.deprecated.http;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Parses the body as JSON. An empty successful body is reported as a null JSONObject; a successful
 * body that is no JSON goes to onSuccess(String), which by default reports it as a failure with a
 * JSONException.
 */
public class JsonHttpResponseHandler extends TextHttpResponseHandler {

    public JsonHttpResponseHandler() {
        super(DEFAULT_CHARSET);
    }

    public JsonHttpResponseHandler(String encoding) {
        super(encoding);
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        onFailure(statusCode, headers, responseString,
                new JSONException("Response cannot be parsed as JSON data"));
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        String text = getResponseString(responseBytes, getCharset());
        Object json;
        try {
            json = parse(text);
        } catch (JSONException e) {
            onFailure(statusCode, headers, text, e);
            return;
        }
        if (json == null) {
            onSuccess(statusCode, headers, (JSONObject) null);
        } else if (json instanceof JSONObject) {
            onSuccess(statusCode, headers, (JSONObject) json);
        } else if (json instanceof JSONArray) {
            onSuccess(statusCode, headers, (JSONArray) json);
        } else {
            onSuccess(statusCode, headers, text);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
        String text = getResponseString(responseBytes, getCharset());
        Object json = null;
        try {
            json = parse(text);
        } catch (JSONException e) {
            json = null;
        }
        if (json instanceof JSONObject) {
            onFailure(statusCode, headers, error, (JSONObject) json);
        } else if (json instanceof JSONArray) {
            onFailure(statusCode, headers, error, (JSONArray) json);
        } else {
            onFailure(statusCode, headers, text, error);
        }
    }

    /** null for an empty body; a JSONObject, JSONArray or other JSON value otherwise. */
    protected Object parse(String text) throws JSONException {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        if (trimmed.length() == 0) {
            return null;
        }
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            return new JSONTokener(trimmed).nextValue();
        }
        return trimmed;
    }
}
