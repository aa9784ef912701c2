/*
 * Requests an auth code for a mobile number from /getauthcode on the Wanhui server. The caller's
 * type is sent as a decimal string, and the request uses type 2.
 */
package com.mirero.app.member.net;

import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.sdk.net.http.RequestParams;

public class LoginAPIGetAuthCode extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/getauthcode";
    private final String mMobile;
    private final int mType;
    
    public LoginAPIGetAuthCode(String mobile, int type) {
        
        super(RELATIVE_URL);
        mMobile = mobile;
        mType = type;
    }

    @Override
    protected RequestParams getRequestParams() {
        
        RequestParams ret = super.getRequestParams();
        ret.put("mobile", mMobile);
        ret.put("type", Integer.toString(mType));
        return ret;
    }
    
    @Override
    public int getHttpRequestType() {
        
        return 2;
    }
}
