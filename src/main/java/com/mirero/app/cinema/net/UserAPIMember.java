/*
 * Requests the member record at /user/member and turns the JSON reply into a response holding a
 * Member built from its member object. A JSONException during parsing is printed and parseResponse
 * returns null, so callers must check for null.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.model.Member;
import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIMember extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/member";

    public UserAPIMember() {
        super(RELATIVE_URL);
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public UserAPIMemberResponse parseResponse(JSONObject jsObj) {
        UserAPIMemberResponse ret = null;
        try {
            ret = new UserAPIMemberResponse(jsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public class UserAPIMemberResponse extends BasicResponse {

        public final Member mMember;

        public UserAPIMemberResponse(JSONObject jsObj) throws JSONException {
            super(jsObj);
            // getJSONObject throws when the member key is missing, so parseResponse returns null
            // rather than a response with a null mMember.
            mMember = new Member(jsObj.getJSONObject("member"));
        }
    }
}
