/*
 * Looks up one user's profile at /user/profile by uid and builds a Profile from the uid, nick, sex
 * and photo fields at the top level of the reply.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Profile;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIProfile extends CalvotorServerAPI{

    private static final String RELATIVE_URL = "/user/profile";

    private final String mUid;

    public UserAPIProfile(String Uid) {
        super(RELATIVE_URL);

        mUid = Uid;
    }
    
    @Override
    public int isCookiedRequired() {
        // Returns 1, whereas the other user requests in this package return 2 or 0.
        return 1;
    }
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        // String.valueOf returns a non-null String unchanged, and a null uid is sent as the text
        // null.
        ret.put("uid", String.valueOf(mUid));
        return ret;
    }
    

    @Override
    public UserAPIProfileResponse parseResponse(JSONObject jsObj) {
        UserAPIProfileResponse ret = null;
        try {
            ret = new UserAPIProfileResponse(jsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;

    }
    
    public class UserAPIProfileResponse extends BasicResponse {

        public final Profile mProfile; 
        
        public UserAPIProfileResponse(JSONObject jsObj)
                throws JSONException {
            // The fields are read from the reply's top level rather than from a nested object.
            // getString and getInt throw when any of them is missing, which leaves parseResponse
            // to return null.
            super(jsObj);
            mProfile = new Profile();
            mProfile.setUserId(jsObj.getString("uid"));
            mProfile.setUserNicKName(jsObj.getString("nick"));
            mProfile.setUserSex(jsObj.getInt("sex"));
            mProfile.setUserPhoto(ImageModelUtil.getImageUrl(jsObj, "photo"));
        }
    }
}
