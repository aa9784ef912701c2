/*
 * Uploads a push token to /uploadpushtoken, adding it to the base parameters with a fixed type
 * value of "2" and overriding the request type to 2; the token is fixed at construction.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.RequestParams;

public class UtilAPIUploadPushToken extends WanhuiServerAPI {

    private final static String RELATIVE_URL = "/uploadpushtoken";

    private final String mPushToken;
    public UtilAPIUploadPushToken(String pushToken) {
        super(RELATIVE_URL);
        mPushToken = pushToken;
    }
    

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("pushtoken", mPushToken);
        ret.put("type", "2");
        return ret;
    }


    @Override
    public int getHttpRequestType() {
        return 2;
    }

}
