package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Binds a citizen card; the server checks the codes.
 */
public class BindCardRequest2 extends SimpleApiRequest<BaseErrorModel> {

    private String cardType;
    private String cardNo;
    private String picCode;
    private String mobile;
    private String token;
    private String verifyCode;

    public BindCardRequest2() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/puc/v1/cardBinder";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "picCode", picCode);
        checkNullAndSet(params, "mobile", mobile);
        checkNullAndSet(params, "token", token);
        checkNullAndSet(params, "verifyCode", verifyCode);
    }

    public BindCardRequest2 setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public BindCardRequest2 setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public BindCardRequest2 setPicCode(String picCode) {
        this.picCode = picCode;
        return this;
    }

    public BindCardRequest2 setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public BindCardRequest2 setToken(String token) {
        this.token = token;
        return this;
    }

    public BindCardRequest2 setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
