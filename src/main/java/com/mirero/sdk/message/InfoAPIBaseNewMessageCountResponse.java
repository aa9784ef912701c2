package com.mirero.sdk.message;

import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of a new-message-count API; subclasses read the count from their JSON field.
 */
public abstract class InfoAPIBaseNewMessageCountResponse extends BasicResponse {

    private final int mNewMessageCount;

    public InfoAPIBaseNewMessageCountResponse(JSONObject jsObj) throws JSONException {
        super(jsObj);
        mNewMessageCount = getCount(jsObj);
    }

    public int getNewMessageCount() {
        return mNewMessageCount;
    }

    protected abstract int getCount(JSONObject jsObj);
}
