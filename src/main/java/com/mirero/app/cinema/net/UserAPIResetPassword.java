/*
 * Resets the password for a mobile number via /user/resetpassword, posting the MD5 of the new
 * password together with the mobile, check code and a signature.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;
import com.galvalio.event.utils.Md5Utils;

public class UserAPIResetPassword extends CalvotorServerAPI{
    private static final String RELATIVE_URL = "/user/resetpassword";
    private final String mPassWord;
    private final String mSign;
    private final String mMobile;
    private final String mCheckCode;
    
    public UserAPIResetPassword(String mobile, String checkCode, String passWord) {
        super(RELATIVE_URL);

        // mPassWord must be set before mSign, because the signature hashes the check code, the
        // mobile, the already hashed password and a fixed app string, joined by &.
        mPassWord = Md5Utils.md5(passWord);
        mSign = Md5Utils.md5(checkCode + "&"
                + mobile + "&" + mPassWord
                + "&" + "com.calvotor.app");
        mMobile = mobile;
        mCheckCode = checkCode;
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
     public int getHttpRequestType() {
         return 2;
     }
     
     @Override
     public int isCookiedRequired() {
         // Returns 0, unlike the other user requests here.
         return 0;
     }
     

    
}
