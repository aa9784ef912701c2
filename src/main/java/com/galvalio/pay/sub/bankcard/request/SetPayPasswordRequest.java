/*
 * Sets the pay password at /ucenter/v2/users/{uid}/payPwds? with risk control on. The constructor
 * sets no method code, so callers choose one through setHttpMethod before the request goes out.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SetPayPasswordRequest extends AppBaseRequest {

    public SetPayPasswordRequest(){
        setRiskControlStatus(true);
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + String.format("/ucenter/v2/users/%s/payPwds?", getUid());
    }

    /**
     * Public wrapper around the protected setMethod.
     */
    public void setHttpMethod(int method) {
        setMethod(method);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "payPwd", payPwd);
    }

    /**
     * 支付密码
     */
    private String payPwd;

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
