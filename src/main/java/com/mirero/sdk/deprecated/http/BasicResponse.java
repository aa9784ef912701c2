package com.mirero.sdk.deprecated.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every parsed server answer: the "status" code (0 is success) and the "msg" text.
 */
public class BasicResponse {

    public int status;
    public String msg;

    public BasicResponse(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    /**
     * Reads "status" (required) and "msg" (optional, empty when absent).
     */
    public BasicResponse(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("null response");
        }
        this.status = json.getInt("status");
        this.msg = json.optString("msg", "");
    }

    public interface APIFinishCallback {
        public void OnRemoteApiFinish(BasicResponse response);
    }
}
