/*
 * Sends a new password to /resetpasswd on the member server, and the request uses type 2. Building
 * the response passes its JSON to Global.initUserInfo. parseResponse declares JSONException but
 * catches it itself and returns null.
 */
package com.mirero.app.member.net;

import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAPIResetPasswd extends MemberServerAPI {

    private static final String RELATIVE_URL = "/resetpasswd";
    private final String mNewPassword;
    
    public LoginAPIResetPasswd(String newPassword) {
        
        super(RELATIVE_URL);
        mNewPassword = newPassword;
    }

    
    public class LoginAPIResetPasswdReponse extends BasicResponse {
        
        public LoginAPIResetPasswdReponse(JSONObject json) throws JSONException {
        
            super(json);
            // The JSON is passed to Global.initUserInfo as soon as the response object is built.
            Global.initUserInfo(json);
        }
    }
    
    @Override
    protected RequestParams getRequestParams() {
        
        RequestParams ret = super.getRequestParams();
        ret.put("newpasswd", mNewPassword);
        return ret;
    }
    
    @Override
    public int getHttpRequestType() {
        
        return 2;
    }
    
    @Override
    protected LoginAPIResetPasswdReponse parseResponse(JSONObject json) throws JSONException {
        
        // A JSONException gives null, so the declared exception does not reach the caller from
        // this step.
        LoginAPIResetPasswdReponse reponse = null;
        try {
            
            reponse = new LoginAPIResetPasswdReponse(json);
        } catch (JSONException e) {
            
            e.printStackTrace();
        }
        return reponse;
    }
}
