/*
 * Asks the server whether a user exists for a given type and value, and parses the reply into a
 * response with a single boolean flag. The constructor captures both inputs, and getRequestParams
 * sends type as a decimal string. parseResponse returns null when the response constructor throws
 * JSONException.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPICheckUserExist extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/checkuserexist";
    private final String mValue;
    private final int mType;


    public UserAPICheckUserExist(int type, String value) {
        super(RELATIVE_URL);
        mValue = value;
        mType = type;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("type", Integer.toString(mType));
        ret.put("value", mValue);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 0;
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

    @Override
    public UserAPICheckUserExistResponse parseResponse(JSONObject json) {
        UserAPICheckUserExistResponse response = null;
        try {
            response = new UserAPICheckUserExistResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class UserAPICheckUserExistResponse extends BasicResponse {
        public final boolean mIsExist;
        public UserAPICheckUserExistResponse(JSONObject json) throws JSONException {
            super(json);
            // The flag is true only when isexist equals 1. optInt yields 0 when isexist is absent
            // or not numeric, so a missing field reads as not existing.
            mIsExist = json.optInt("isexist") == 1;
        }
    }
}
