/*
 * Changes the password through /changepasswd on the member server. It sends the current password
 * as "passwd" and the new one as "newpasswd". The request uses type 2 with a cookie requirement of
 * 2.
 */
package com.mirero.app.member.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIChangePasswd extends MemberServerAPI {

    private static final String RELATIVE_URL = "/changepasswd";
    private final String mPassword;
    private final String mNewPassword;
    
    public UserAPIChangePasswd(String password, String newPassword) {
        
        super(RELATIVE_URL);
        mPassword = password;
        mNewPassword = newPassword;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        
        RequestParams ret = super.getRequestParams();
        ret.put("passwd", mPassword);
        ret.put("newpasswd", mNewPassword);
        return ret;
    }
    
    @Override
    public int getHttpRequestType() {
        
        return 2;
    }
    
    @Override
    public int isCookiedRequired() {
        
        return 2;
    }

}
