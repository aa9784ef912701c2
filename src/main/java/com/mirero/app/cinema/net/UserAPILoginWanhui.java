/*
 * Logs in with a mobile number and a token, both sent as given with no hashing, and parses the
 * reply in the same way as UserAPILogin. UserResponse handles the common user data with the stored
 * UserModel, then the binding array under data becomes a list of Binding objects. parseResponse
 * returns null when any of this throws JSONException.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Binding;
import com.mirero.app.cinema.model.UserModel;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPILoginWanhui extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/loginwanhui";
    private final String mMobile;
    private final String mToken;
    private final UserModel mUserModel;

    public UserAPILoginWanhui(String mobile, String token,  UserModel userModel) {
        super(RELATIVE_URL);

        mMobile = mobile;
        mToken = token;
        mUserModel = userModel;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret =  super.getRequestParams();
        ret.put("mobile", mMobile);
        ret.put("token", mToken);
        return ret;
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

    @Override
    public int isCookiedRequired() {
        // Returns 0, as the other login and register requests in this package do.
        return 0;
    }

    @Override
    public UserAPIWanhuiLoginResponse parseResponse(JSONObject json) {
        UserAPIWanhuiLoginResponse response = null;
        try {
            response = new UserAPIWanhuiLoginResponse(json, mUserModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class UserAPIWanhuiLoginResponse extends UserResponse {

        public final List<Binding> mBindList;
        public UserAPIWanhuiLoginResponse(JSONObject json, UserModel userModel) throws JSONException {
            super(json, userModel);
            JSONObject dataObj = json.getJSONObject("data");

            // A missing data object or binding array makes the response fail. An empty array gives
            // an empty list.
            JSONArray bindingArray =  dataObj.getJSONArray("binding");
            mBindList = new ArrayList<Binding>();
            for(int i = 0; i< bindingArray.length(); i++){
                JSONObject bindObj = bindingArray.getJSONObject(i);
                String uid = bindObj.getString("uid");
                int type = bindObj.getInt("type");
                String accessToken = bindObj.getString("accesstoken");
                // Each Binding gets 0L first and the local time of parsing last. For example,
                // three array entries give three Bindings sharing nearly the same timestamp.
                Binding binding = new Binding(0L, uid, type, accessToken, System.currentTimeMillis());
                mBindList.add(binding);
            }
        }
    }
}
