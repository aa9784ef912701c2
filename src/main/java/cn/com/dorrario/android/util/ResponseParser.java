package cn.com.dorrario.android.util;

import org.json.JSONObject;

import cn.com.dorrario.android.entity.FingerprintResponse;

/**
 * Reads the server answer: the fingerprint, its detail and the update interval in milliseconds.
 */
public class ResponseParser {

    public static FingerprintResponse parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        FingerprintResponse response = new FingerprintResponse();
        response.setFingerprint(json.has("fingerprint") && !json.isNull("fingerprint") ? json.optString("fingerprint") : null);
        response.setDetail(json.has("detail") && !json.isNull("detail") ? json.optString("detail") : null);
        response.setUpdateInterval(json.optLong("updateInterval", -1));
        return response;
    }
}
