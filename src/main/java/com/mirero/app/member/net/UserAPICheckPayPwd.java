/*
 * Sends one password to /checkpaypwd on the member server under "passwd". The request uses type 2
 * with a cookie requirement of 2.
 */
package com.mirero.app.member.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPICheckPayPwd extends MemberServerAPI {

    private static final String RELATIVE_URL = "/checkpaypwd";
    private final String mPasswd;
    
    public UserAPICheckPayPwd(String password) {
        
        super(RELATIVE_URL);
        mPasswd = password;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        
        RequestParams ret = super.getRequestParams();
        ret.put("passwd", mPasswd);
        return ret;
    }
    
    @Override
    protected int getHttpRequestType() {
        
        return 2;
    }
    
    @Override
    public int isCookiedRequired() {
        
        return 2;
    }

}
