/*
 * Logs in through /login on the member server. It sends the username, password, device id, push
 * token and code, plus a fixed type and the device MAC address. Building the response passes the
 * JSON to Global.initUserInfo, so the shared user info is updated as the response is parsed.
 * parseResponse returns null when the JSON cannot be read.
 */
package com.mirero.app.member.net;

import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;
import com.mirero.sdk.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAPILogin extends MemberServerAPI {

    private static final String RELATIVE_URL = "/login";
    private final String mUserName;
    private final String mPassword;
    private final String mDeviceId;
    private final String mPushToken;
    /**
     * This value is sent under "imgcode", not "authcode".
     */
    private final String mAuthcode;
    
    public LoginAPILogin(String userName, String password, String deviceId, String pushToken,String authcode) {
        
        super(RELATIVE_URL);
        mUserName = userName;
        mPassword = password;
        mDeviceId = deviceId;
        mPushToken = pushToken;
        mAuthcode = authcode;
    }

    public class LoginAPILoginResponse extends BasicResponse {
        
        public LoginAPILoginResponse(JSONObject json) throws JSONException {
            
            super(json);
            
            // This runs in the constructor, so every response built here updates Global.
            Global.initUserInfo(json);
        }
    }
    
    @Override
    protected RequestParams getRequestParams() {
        
        RequestParams ret = super.getRequestParams();
        ret.put("username", mUserName);
        ret.put("passwd", mPassword);
        ret.put("deviceid", mDeviceId);
        ret.put("pushtoken", mPushToken);
        ret.put("imgcode", mAuthcode);
        ret.put("type", Integer.toString(2));
        
        // The MAC is looked up on each call for the "wlan0" interface, and the remote model's
        // phone MAC address is also passed in.
        String localMac = NetworkUtils.getMACAddress(MainApp.getInst(), 
                "wlan0", 
                Global.getInst().mRemoteModel.getPhoneMacAddress());
        ret.put("mac", localMac);
        return ret;
    }
    
    @Override
    public int getHttpRequestType() {
        
        return 2;
    }
    
    @Override
    public int isCookiedRequired() {
        
        // The cookie requirement is 0 for login.
        return 0;
    }
    
    @Override
    public LoginAPILoginResponse parseResponse(JSONObject json) {
        
        // A JSONException gives null instead of being thrown.
        LoginAPILoginResponse response = null;
        try {
            
            response = new LoginAPILoginResponse(json);
        } catch (JSONException e) {
            
            e.printStackTrace();
        }
        return response;
    }
}
