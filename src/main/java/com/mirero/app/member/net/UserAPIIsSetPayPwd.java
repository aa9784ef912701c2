/*
 * Asks /issetpaypwd on the member server whether a pay password is set. It adds no request fields
 * of its own, and the request uses type 2 with a cookie requirement of 2. The answer is read into
 * mIsSet.
 */
package com.mirero.app.member.net;

import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIIsSetPayPwd extends MemberServerAPI {

    private static final String RELATIVE_URL = "/issetpaypwd";
    
    public class UserAPIIsSetPayPwdResponse extends BasicResponse {
        
        public final boolean mIsSet;
        
        public UserAPIIsSetPayPwdResponse(JSONObject json) throws JSONException {
            
            super(json);
            // True only when "pwdstatus" equals 1; any other number gives false.
            mIsSet = json.getInt("pwdstatus") == 1;
        }
        
    }
    
    public UserAPIIsSetPayPwd() {
        
        super(RELATIVE_URL);
    }
    
    @Override
    protected int getHttpRequestType() {
        
        return 2;
    }
    
    @Override
    public int isCookiedRequired() {
        
        return 2;
    }
    
    @Override
    public UserAPIIsSetPayPwdResponse parseResponse(JSONObject json) {
        
        // A missing or non-numeric "pwdstatus" gives null instead of an exception.
        UserAPIIsSetPayPwdResponse response = null;
        try {
            
            response = new UserAPIIsSetPayPwdResponse(json);
        } catch (JSONException e) {
            
            e.printStackTrace();
        }
        return response;
    }
}
