/*
 * Requests /user/myprofile and parses the reply through UserResponse, handing it the UserModel
 * supplied at construction. A JSONException during parsing is printed and the result becomes null.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIMyProfile extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/myprofile";

    /**
     * Kept only so that parseResponse can pass it on to each UserAPIMyProfileResponse it builds.
     */
    private final UserModel mUserModel;

    public UserAPIMyProfile(UserModel userModel) {
        super(RELATIVE_URL);

        mUserModel = userModel;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    
    @Override
    public UserAPIMyProfileResponse parseResponse(JSONObject jsObj) {
        
        UserAPIMyProfileResponse ret = null;
        try {
            ret = new UserAPIMyProfileResponse(jsObj, mUserModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    
    }
    
    public class UserAPIMyProfileResponse extends UserResponse {
        
        
        public UserAPIMyProfileResponse(JSONObject jsObj, UserModel userModel)
                throws JSONException {
            super(jsObj, userModel);
        }
    }
    
}
