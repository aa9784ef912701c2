/*
 * Uploads the push token given to the constructor to /uploadpushtoken with a fixed type of 2.
 * Unlike the other requests here, its path has no /user or /util prefix, and its request type is
 * overridden to 2.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UtilAPIUploadPushToken extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/uploadpushtoken";

    private final String mPushToken;

    public UtilAPIUploadPushToken(String pushToken) {
        super(RELATIVE_URL);
        mPushToken = pushToken;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("pushtoken", mPushToken);
        ret.put("type", Integer.toString(2));
        return ret;
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

}
