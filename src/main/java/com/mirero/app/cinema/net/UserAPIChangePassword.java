/*
 * Builds a password-change request. The constructor runs both passwords through Md5Utils.md5 once
 * and combines the two results into a signature. getRequestParams then adds the signature and both
 * hashed values to the parameters from the base class.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;
import com.galvalio.event.utils.Md5Utils;

public class UserAPIChangePassword extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/changepassword";
    private final String mOldPassWord;
    private final String mNewPassWord;
    private final String mSign;

    public UserAPIChangePassword(String oldPassWord, String newPassword) {
        super(RELATIVE_URL);

        mOldPassWord = Md5Utils.md5(oldPassWord);
        mNewPassWord = Md5Utils.md5(newPassword);
        // The signature input is the new hash, then the old hash, then the fixed key suffix,
        // joined by '&'. Swapping the two hashes gives a different sign.
        mSign = Md5Utils.md5(mNewPassWord + "&" + mOldPassWord + "&YOUR_SHARED_KEY");
    }
    
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret =  super.getRequestParams();
        ret.put("sign", mSign);
        ret.put("oldpassword", mOldPassWord);
        ret.put("newpassword", mNewPassWord);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }
}
