package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.ZhongyinTongPayBankCardModel;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Lists the bank cards used to pay with the cloud pay card.
 */
public class PayBankCardRequest extends ZhongyinTongBaseRequest<ZhongyinTongPayBankCardModel> {

    public PayBankCardRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/payBankCard";
    }

    @Override
    protected Class<ZhongyinTongPayBankCardModel> getResponseClass() {
        return ZhongyinTongPayBankCardModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
