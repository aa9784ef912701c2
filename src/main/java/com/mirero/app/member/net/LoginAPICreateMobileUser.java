/*
 * Creates a mobile account through /createmobileuser on the member server. It sends the username,
 * password, auth code and push token, plus a fixed client type. The request uses type 2, and the
 * cookie requirement is 0.
 */
package com.mirero.app.member.net;

import com.mirero.sdk.net.http.RequestParams;

public class LoginAPICreateMobileUser extends MemberServerAPI {

    private static final String RELATIVE_URL = "/createmobileuser";
    private final String mUserName;
    private final String mPassword;
    private final String mAuthCode;
    private final String mPushToken;
    
    public LoginAPICreateMobileUser(String userName, String password, String authCode, String pushToken) {
        
        super(RELATIVE_URL);
        mUserName = userName;
        mPassword = password;
        mAuthCode = authCode;
        mPushToken = pushToken;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        
        RequestParams ret = super.getRequestParams();
        ret.put("username", mUserName);
        ret.put("passwd", mPassword);
        ret.put("authcode", mAuthCode);
        // The client type sent is always "2".
        ret.put("clienttype", Integer.toString(2));
        ret.put("pushtoken", mPushToken);
        return ret;
    }
    
    @Override
    public int getHttpRequestType() {
        
        return 2;
    }
    
    @Override
    public int isCookiedRequired() {
        
        return 0;
    }
}
