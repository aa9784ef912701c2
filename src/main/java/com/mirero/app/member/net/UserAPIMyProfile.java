/*
 * Fetches /userinfo from the Wanhui server with a cookie requirement of 2. The response builds a
 * User from "user" and a UserExtend from "userextend", then passes both to Global.initUserInfo.
 * UserModel and UserExtendModel both read this response, each keeping one of the two objects.
 */
package com.mirero.app.member.net;

import com.mirero.app.member.User;
import com.mirero.app.member.UserExtend;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIMyProfile extends WanhuiServerAPI {
    private static final String RELATIVE_URL = "/userinfo";
    
    public UserAPIMyProfile() {
        
        super(RELATIVE_URL);
    }
    
    public class UserAPIMyProfileResponse extends BasicResponse {
        
        final public User mUser;
        final public UserExtend mUserExtend;
        
        public UserAPIMyProfileResponse(JSONObject json) throws JSONException {
            
            super(json);
            
            mUser = new User(json.getJSONObject("user"));
            mUserExtend = new UserExtend(json.getJSONObject("userextend"));
            // This runs only after both objects are built. If either object is missing, the
            // exception comes first and Global is not updated.
            Global.initUserInfo(mUser, mUserExtend);
        }
    }
    
    @Override
    public int isCookiedRequired() {
        
        return 2;
    }
    
    @Override
    public UserAPIMyProfileResponse parseResponse(JSONObject json) {
        
        // A JSONException gives null.
        UserAPIMyProfileResponse response = null;
        try {
            
            response = new UserAPIMyProfileResponse(json);
        } catch (JSONException e) {
            
            e.printStackTrace();
        }
        return response;
    }
}
