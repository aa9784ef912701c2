/*
 * Asks /userexist on the Wanhui server whether a value is already registered. The value is sent
 * with a fixed type. The response exposes isExist, and parseResponse returns null if "isexist"
 * cannot be read.
 */
package com.mirero.app.member.net;

import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAPIUserExist extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/userexist";
    private final String mValue;

    public LoginAPIUserExist(String value) {
        super(RELATIVE_URL);

        mValue = value;
    }

    public class LoginAPIUserExistResponse extends BasicResponse {
        final public boolean isExist;

        public LoginAPIUserExistResponse(JSONObject json) throws JSONException {
            super(json);
            // True only when "isexist" equals 1; any other number gives false.
            isExist = json.getInt("isexist") == 1;
        }
    }

    @Override
    protected RequestParams getRequestParams() {

        RequestParams ret = super.getRequestParams();
        ret.put("value", mValue);
        // The type sent is always "1".
        ret.put("type", Integer.toString(1));
        return ret;
    }

    @Override
    public int getHttpRequestType() {

        return 2;
    }

    @Override
    public LoginAPIUserExistResponse parseResponse(JSONObject json) {

        // A JSONException gives null.
        LoginAPIUserExistResponse response = null;
        try {

            response = new LoginAPIUserExistResponse(json);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return response;
    }
}
