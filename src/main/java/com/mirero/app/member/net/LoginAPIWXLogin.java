/*
 * Logs in through /oauth/weixin/login on the member server. It sends the given code and push token
 * with a fixed type. The request uses type 2 with a cookie requirement of 0. Building the response
 * passes the JSON to Global.initUserInfo, and parseResponse returns null when that fails.
 */
package com.mirero.app.member.net;

import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAPIWXLogin extends MemberServerAPI {
    
    private static final String RELATIVE_URL = "/oauth/weixin/login";
    
    private final String mCode;
    private final String mPushToken;
    public LoginAPIWXLogin(String code, String pushToken) {
        
        super(RELATIVE_URL);
        mPushToken = pushToken;
        mCode = code;
    }

    public class LoginAPIWXLoginResponse extends BasicResponse {
        
        public LoginAPIWXLoginResponse(JSONObject json) throws JSONException {
            
            super(json);
            
            Global.initUserInfo(json);
        }
    }
    
    @Override
    protected RequestParams getRequestParams() {
        
        RequestParams ret = super.getRequestParams();
        ret.put("code", mCode);
        ret.put("pushtoken", mPushToken);
        // The type sent is always "2".
        ret.put("type", Integer.toString(2));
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
    
    @Override
    public LoginAPIWXLoginResponse parseResponse(JSONObject json) {
        
        // A JSONException gives null.
        LoginAPIWXLoginResponse response = null;
        try {
            
            response = new LoginAPIWXLoginResponse(json);
        } catch (JSONException e) {
            
            e.printStackTrace();
        }
        return response;
    }
}
