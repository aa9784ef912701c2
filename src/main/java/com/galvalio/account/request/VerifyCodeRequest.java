package com.galvalio.account.request;

/**
 * The auth code check (h.VerifyCodeRequest, /member/verification) with the setter names the
 * find-password screen uses; the token is the platform login token.
 */
public class VerifyCodeRequest extends com.galvalio.account.h.VerifyCodeRequest {

    public VerifyCodeRequest setPhone(String phone) {
        super.setMobile(phone);
        return this;
    }

    public VerifyCodeRequest setAuthCode(String authCode) {
        super.setVerifyCode(authCode);
        return this;
    }

    @Override
    public VerifyCodeRequest setType(int type) {
        super.setType(type);
        return this;
    }

    public VerifyCodeRequest setToken(String pLoginToken) {
        super.setPLoginToken(pLoginToken);
        return this;
    }
}
