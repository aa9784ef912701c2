/*
 * Calls /checksms on the Wanhui server. The response carries a "valid" flag and, only when the
 * result is not valid, a "code" string. parseResponse wraps the JSON in the inner response type
 * and returns null if a required field cannot be read.
 */
package com.mirero.app.member.net;

import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAPICheckSms extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/checksms";
    
    public LoginAPICheckSms() {
        
        super(RELATIVE_URL);
    }
    
    public class LoginAPICheckSmsResponse extends BasicResponse {
        
        /**
         * True only when "valid" equals 1.
         */
        public final boolean isValid;
        public final String authCode;
        
        public LoginAPICheckSmsResponse(JSONObject json) throws JSONException {
            
            super(json);
            isValid = json.getInt("valid") == 1;
            // A valid result sets authCode to an empty string without reading it. Only an invalid
            // result reads "code", and that field must then be present.
            if(isValid){
            	authCode = "";
            }
            else{
            	authCode = json.getString("code");
            }
        }
    }
    
    @Override
    public LoginAPICheckSmsResponse parseResponse(JSONObject json) {
        
        // A JSONException gives null, so callers must check the result.
        LoginAPICheckSmsResponse response = null;
        try {
            
            response = new LoginAPICheckSmsResponse(json);
        } catch (JSONException e) {
            
            e.printStackTrace();
        }
        return response;
    }
}
