/*
 * Calls /havenewmessage with the device id added to the base parameters and reads the msgcount
 * integer from the reply into the inner response, which parseResponse builds. A missing or
 * non-integer msgcount gives null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIHaveNewMessage extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/havenewmessage";


    private final String mDeviceId;


    public UserAPIHaveNewMessage(final String deviceId) {

        super(RELATIVE_URL);

        mDeviceId = deviceId;
    }


    @Override
    public int isCookiedRequired() {

        return 2;
    }


    @Override
    protected RequestParams getRequestParams() {

        RequestParams ret = super.getRequestParams();

        // Sent under the deviceid key, using the value given at construction.
        ret.put("deviceid", mDeviceId);

        return ret;
    }


    @Override
    public UserAPIHaveNewMessageResponse parseResponse(JSONObject json) {

        UserAPIHaveNewMessageResponse response = null;
        try {
            response = new UserAPIHaveNewMessageResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }



    public class UserAPIHaveNewMessageResponse extends BasicResponse {

        public final int mMessageCount;


        public UserAPIHaveNewMessageResponse(JSONObject json) throws JSONException {

            super(json);

            // A required top-level key, and org.json getInt also accepts a numeric string such as
            // "3".
            mMessageCount = json.getInt("msgcount");
        }

    }

}
