/*
 * Sends profile changes to /user/updateprofile. getRequestParams copies nick, sex, email and
 * birthday from the User given to the constructor, adds the photo as a JSON string and signs the
 * values with an MD5 digest.
 */
package com.mirero.app.cinema.net;

import android.text.TextUtils;

import com.mirero.app.cinema.model.User;
import com.mirero.sdk.net.http.RequestParams;
import com.galvalio.event.utils.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIUpdateProfile extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/updateprofile";
    private final User mUser;

    public UserAPIUpdateProfile(User user) {
        super(RELATIVE_URL);
        mUser = user;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("nick", mUser.getNick());
        ret.put("sex", String.valueOf(mUser.getSex()));
        ret.put("mail", mUser.getEmail());
        ret.put("birthday", mUser.getBirthday());
        JSONObject obj = new JSONObject();
        // Without an image URL, the photo is sent as an empty JSON object, "{}".
        if (!TextUtils.isEmpty(mUser.getImageUrl())) {
            try {
                obj.put("url", mUser.getImageUrl());
                obj.put("name", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ret.put("photo", obj.toString());
        // The signed string joins birthday, email, nick, photo JSON and sex with "&" in this fixed
        // order, followed by a salt. It reuses the same obj.toString() that was sent as photo, and
        // changing any value or the order changes the digest.
        String sign = Md5Utils.md5(mUser.getBirthday() + "&" + mUser.getEmail() + "&"
                + mUser.getNick() + "&" + obj.toString() + "&" + String.valueOf(mUser.getSex())
                + "&" + "SIGN_SALT_PLACEHOLDER");
        ret.put("sign", sign);
        return ret;
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

}
