package com.mirero.account.api.request;

import com.mirero.account.request.api.AuthCodeRequest;

/**
 * The sms verification code request (AuthCodeRequest) with the setter names the find-password
 * screen uses; the token is the platform login token.
 */
public class GetAuthCodeRequest extends AuthCodeRequest {

    public GetAuthCodeRequest setPhone(String phone) {
        super.setMobile(phone);
        return this;
    }

    @Override
    public GetAuthCodeRequest setType(int type) {
        super.setType(type);
        return this;
    }

    public GetAuthCodeRequest setToken(String pLoginToken) {
        super.setPLoginToken(pLoginToken);
        return this;
    }
}
