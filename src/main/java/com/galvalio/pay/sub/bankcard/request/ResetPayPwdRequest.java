/*
 * Resets the pay password with method code 2. The user id goes in the URL path. The parameters
 * carry type "reset", the verification code and the new password on top of AppBaseRequest's
 * fields.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 重新设置支付密码
 */
public class ResetPayPwdRequest extends AppBaseRequest {

    private String verifyCode;
    private String payPwd;

    public ResetPayPwdRequest() {
        setMethod(2);
    }

    @Override
    protected String getUrl() {
        // For uid "123" this appends /ucenter/v2/users/123/payPwds to the base URL.
        return getHttpsServerApiUrl() + String.format("/ucenter/v2/users/%s/payPwds", getUid());
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "type", "reset");
        checkNullAndSet(params, "verifyCode", verifyCode);
        checkNullAndSet(params, "payPwd", payPwd);
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
