/*
 * Sends one channel id to /user/thirdchannel. The id is stored at construction and added to the
 * base parameters, and isCookiedRequired returns 2, as in the profile and wallet requests.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserApiThirdChannel extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/thirdchannel";
    private final String mChannelID;

    public UserApiThirdChannel(String channelID) {
        super(RELATIVE_URL);
        mChannelID = channelID;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("channelid", mChannelID);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

}
