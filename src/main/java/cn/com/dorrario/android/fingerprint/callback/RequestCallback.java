/*
 * Lets the app send a request itself: status code, JSON body and target URL.
 */
package cn.com.dorrario.android.fingerprint.callback;

import org.json.JSONObject;

public interface RequestCallback {
    void onResponse(int statusCode, JSONObject respBody, String url);
}
