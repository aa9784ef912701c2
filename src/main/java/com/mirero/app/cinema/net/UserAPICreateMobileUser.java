/*
 * Registers a user by mobile number. The constructor hashes the password with Md5Utils.md5,
 * derives a signature from check code, mobile and that hash, and keeps the UserModel.
 * getRequestParams sends sign, mobile, hashed password and check code. parseResponse hands the
 * reply and the UserModel to RegisterAPIResponse, which builds on UserResponse, and returns null
 * if that throws JSONException.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.model.UserModel;
import com.mirero.sdk.net.http.RequestParams;
import com.galvalio.event.utils.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPICreateMobileUser extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/register";
    private final String mPassWord;
    private final String mSign;
    private final String mMobile;
    private final String mCheckCode;
    private final UserModel mUserModel;

    public UserAPICreateMobileUser(String mobile, String passWord, String checkCode,  UserModel userModel) {
        super(RELATIVE_URL);

        mPassWord = Md5Utils.md5(passWord);
        // The signature uses the hashed password, so mPassWord must be assigned before this line.
        // The input order is check code, mobile, hash and then the fixed key suffix, joined by
        // '&'.
        mSign = Md5Utils.md5(checkCode + "&" + mobile + "&" + mPassWord + "&YOUR_SHARED_KEY");
        mMobile = mobile;
        mCheckCode = checkCode;
        mUserModel = userModel;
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
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("sign", mSign);
        ret.put("mobile", mMobile);
        ret.put("password", mPassWord);
        ret.put("checkcode", mCheckCode);
        return ret;
    }

    @Override
    public RegisterAPIResponse parseResponse(JSONObject json) {
        RegisterAPIResponse response = null;
        try {
            response = new RegisterAPIResponse(json, mUserModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class RegisterAPIResponse extends UserResponse {
        public RegisterAPIResponse(JSONObject json, UserModel userModel) throws JSONException {
            super(json, userModel);
        }
    }
}
