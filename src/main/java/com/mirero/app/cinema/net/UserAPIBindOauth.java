/*
 * Binds an OAuth account by sending the user name, token and type under the keys cardnumber,
 * password and cardtype. The cookie and request-type settings are overridden with 2, and the reply
 * is left to the inherited parseResponse.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIBindOauth extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/bindoauth";

    private final String mOauthUserName;
    private final String mOauthToken;
    private int mOauthType;

    public UserAPIBindOauth(String oauthUserName, String oauthToken,
            int oauthType) {
        super(RELATIVE_URL);
        mOauthUserName = oauthUserName;
        mOauthToken = oauthToken;
        mOauthType = oauthType;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        ret.put("cardnumber", mOauthUserName);
        ret.put("password", mOauthToken);
        ret.put("cardtype", String.valueOf(mOauthType));
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

}
