package com.mirero.account.api.request;

import com.mirero.account.request.api.MemberVerifyCodeV3Request;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Asks for an sms verification code (MemberVerifyCodeV3Request) with the setter names the normal
 * login page uses.
 */
public class SmsCodeRequest extends MemberVerifyCodeV3Request {

    @Override
    public SmsCodeRequest setMobile(String mobile) {
        super.setMobile(mobile);
        return this;
    }

    /** The verification code type, e.g. 353 for logging in. */
    public SmsCodeRequest setRequestType(int type) {
        super.setType(type);
        return this;
    }

    public GsonRequestBuilder setResponseCallback(ResponseCallback<BaseErrorModel> callback) {
        return setCallback(callback);
    }
}
