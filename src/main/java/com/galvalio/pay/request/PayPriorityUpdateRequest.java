package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBaseRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Saves the order in which the bank cards are used for payment.
 */
public class PayPriorityUpdateRequest extends ZhongyinTongBaseRequest<BaseErrorModel> {

    private String payTypeJson;

    public PayPriorityUpdateRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/payBankCardSet";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "payTypeList", payTypeJson);
    }

    public PayPriorityUpdateRequest setPayTypeJson(String payTypeJson) {
        this.payTypeJson = payTypeJson;
        return this;
    }
}
