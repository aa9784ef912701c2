/*
 * Sends a mobile number and auth code to /oauth/weixin/bind on the member server. The request uses
 * type 2 with a cookie requirement of 2. Building the response passes the JSON to
 * Global.initUserInfo, and parseResponse returns null when that fails.
 */
package com.mirero.app.member.net;

import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAPIWXBindPhone extends MemberServerAPI {
    private static final String RELATIVE_URL = "/oauth/weixin/bind";
    private final String mPhone;
    private final String mAuthCode;
    
    public LoginAPIWXBindPhone(String phone, String authCode) {
        
        super(RELATIVE_URL);
        mPhone = phone;
        mAuthCode = authCode;
    }

    public class LoginAPIWXBindPhoneResponse extends BasicResponse {
        
        public LoginAPIWXBindPhoneResponse(JSONObject json) throws JSONException {
            
            super(json);
            
            // The JSON is passed to Global.initUserInfo as soon as the response is built.
            Global.initUserInfo(json);
        }
    }
    
    @Override
    protected RequestParams getRequestParams() {
        
        RequestParams ret = super.getRequestParams();
        ret.put("mobile", mPhone);
        ret.put("authcode", mAuthCode);
        
        return ret;
    }
    
    @Override
    public int getHttpRequestType() {
        
        return 2;
    }
    
    @Override
    public int isCookiedRequired() {
        
        // The cookie requirement is 2 here, while /oauth/weixin/login uses 0.
        return 2;
    }
    
    @Override
    public LoginAPIWXBindPhoneResponse parseResponse(JSONObject json) {
        
        // A JSONException gives null.
        LoginAPIWXBindPhoneResponse response = null;
        try {
            
            response = new LoginAPIWXBindPhoneResponse(json);
        } catch (JSONException e) {
            
            e.printStackTrace();
        }
        return response;
    }
}
