/*
 * Checks a username and auth code against /checkverify on the member server. The caller's type is
 * sent as a decimal string, and the request uses type 2.
 */
package com.mirero.app.member.net;

import com.mirero.sdk.net.http.RequestParams;

public class LoginAPIIsAuthCorrect extends MemberServerAPI {

    private static final String RELATIVE_URL = "/checkverify";
    private final String mUserName;
    private final String mAuthCode;
    private final int mType;
    
    public LoginAPIIsAuthCorrect(String userName, String authCode, int type) {
        
        super(RELATIVE_URL);
        mUserName = userName;
        mAuthCode = authCode;
        mType = type;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        
        RequestParams ret = super.getRequestParams();
        ret.put("username", mUserName);
        ret.put("authcode", mAuthCode);
        ret.put("type", Integer.toString(mType));
        return ret;
    }
    
    @Override
    public int getHttpRequestType() {
        
        return 2;
    }
}
