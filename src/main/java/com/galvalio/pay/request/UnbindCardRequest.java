package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Unbinds a citizen card.
 */
public class UnbindCardRequest extends SimpleApiRequest<BaseErrorModel> {

    private String cardNo;
    private String cardType;

    public UnbindCardRequest() {
        setMethod(3);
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
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "cardType", cardType);
    }

    public UnbindCardRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public UnbindCardRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }
}
