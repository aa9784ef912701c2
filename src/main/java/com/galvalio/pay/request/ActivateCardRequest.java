package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Activates the SIM bus card of the given SIM.
 */
public class ActivateCardRequest extends SimpleApiRequest<BaseErrorModel> {

    private String loginToken;
    private String cardType;
    private String iccid;

    public ActivateCardRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/card/activate";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "loginToken", loginToken);
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "iccid", iccid);
    }

    public ActivateCardRequest setLoginToken(String loginToken) {
        this.loginToken = loginToken;
        return this;
    }

    public ActivateCardRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public ActivateCardRequest setIccid(String iccid) {
        this.iccid = iccid;
        return this;
    }
}
