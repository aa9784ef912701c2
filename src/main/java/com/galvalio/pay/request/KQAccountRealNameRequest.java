package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Verifies the real name of the payment partner account; the server checks the passwords.
 */
public class KQAccountRealNameRequest extends SimpleApiRequest<BaseErrorModel> {

    private String mobile;
    private String loginPassword;
    private String idCard;
    private String payPassword;

    public KQAccountRealNameRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/bill99/realName";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "mobile", mobile);
        checkNullAndSet(params, "loginPwd", loginPassword);
        checkNullAndSet(params, "idCard", idCard);
        checkNullAndSet(params, "payPwd", payPassword);
    }

    public KQAccountRealNameRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public KQAccountRealNameRequest setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
        return this;
    }

    public KQAccountRealNameRequest setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public KQAccountRealNameRequest setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return this;
    }
}
