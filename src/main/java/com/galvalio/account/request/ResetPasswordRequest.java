package com.galvalio.account.request;

import com.galvalio.account.h.ResetPwdRequest;

/**
 * The password reset (ResetPwdRequest, /member/resetpass) with the setter names the find-password
 * screen uses: the phone is the user name, the auth code the verify code, and the password the
 * new, already encoded password.
 */
public class ResetPasswordRequest extends ResetPwdRequest {

    public ResetPasswordRequest setPassword(String password) {
        super.setNewPwd(password);
        return this;
    }

    public ResetPasswordRequest setAuthCode(String authCode) {
        super.setVerifyCode(authCode);
        return this;
    }

    public ResetPasswordRequest setPhone(String phone) {
        super.setUserName(phone);
        return this;
    }
}
