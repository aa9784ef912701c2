/*
 * Logs in with a mobile number and password. The constructor stores the mobile, passes the
 * password through Md5Utils.md5 and keeps the UserModel, and getRequestParams sends the mobile and
 * the hash. parseResponse builds LoginAPIResponse, which lets UserResponse handle the common user
 * data with the UserModel and then reads the binding list. Any JSONException along the way makes
 * parseResponse return null.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Binding;
import com.mirero.app.cinema.model.UserModel;
import com.mirero.sdk.net.http.RequestParams;
import com.galvalio.event.utils.Md5Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPILogin extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/login";
    private final String mMobile;
    private final String mPassWord;
    private final UserModel mUserModel;

    public UserAPILogin(String mobile, String passWord,  UserModel userModel) {
        super(RELATIVE_URL);


        mMobile = mobile;
        // Only the hashed value is kept in a field. It is what getRequestParams sends as password.
        mPassWord = Md5Utils.md5(passWord);
        mUserModel = userModel;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret =  super.getRequestParams();
        ret.put("mobile", mMobile);
        ret.put("password", mPassWord);
        return ret;
    }

    @Override
    public LoginAPIResponse parseResponse(JSONObject json) {
        LoginAPIResponse response = null;
        try {
            response = new LoginAPIResponse(json, mUserModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


    @Override
    public int getHttpRequestType() {
        return 2;
    }

    @Override
    public int isCookiedRequired() {
        return 0;
    }

    public class LoginAPIResponse extends UserResponse {

        public final List<Binding> mBindList;
        public LoginAPIResponse(JSONObject json, UserModel userModel) throws JSONException {
            super(json, userModel);
            JSONObject dataObj = json.getJSONObject("data");

            // The data object and its binding array are both required, so if either is missing the
            // whole response fails. An empty array yields an empty list.
            JSONArray bindingArray =  dataObj.getJSONArray("binding");
            mBindList = new ArrayList<Binding>();
            for(int i = 0; i< bindingArray.length(); i++){
                JSONObject bindObj = bindingArray.getJSONObject(i);
                String uid = bindObj.getString("uid");
                int type = bindObj.getInt("type");
                String accessToken = bindObj.getString("accesstoken");
                // Each Binding gets 0L as its first argument and the local parse time as its last.
                Binding binding = new Binding(0L, uid, type, accessToken, System.currentTimeMillis());
                mBindList.add(binding);
            }
        }
    }
}
