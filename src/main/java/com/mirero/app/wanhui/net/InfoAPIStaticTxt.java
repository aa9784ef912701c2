/*
 * Fetches one static text value chosen by an integer key. Unlike the map-based requests, the
 * constructor passes only the path. getRequestParams adds the key as a decimal string, so key 3 is
 * sent as "3". The response keeps only the value field.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIStaticTxt extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/statictxt";

    private final int mKey;

    public InfoAPIStaticTxt(int key) {
        super(RELATIVE_URL);
        this.mKey = key;
    }

    @Override
    protected RequestParams getRequestParams() {
        // Starts from the superclass parameters so that anything set there is kept, then adds key
        // on top.
        RequestParams ret = super.getRequestParams();
        ret.put("key", Integer.toString(mKey));
        return ret;
    }

    public class InfoAPIStaticTxtResponse extends BasicResponse {

        public final String mValue;

        public InfoAPIStaticTxtResponse(JSONObject json) throws JSONException {
            super(json);

            this.mValue = json.getString("value");
        }
    }

    @Override
    public InfoAPIStaticTxtResponse parseResponse(JSONObject json) {
        InfoAPIStaticTxtResponse response = null;
        try {
            response = new InfoAPIStaticTxtResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
