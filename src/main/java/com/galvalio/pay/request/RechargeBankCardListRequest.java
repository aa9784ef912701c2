package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.ZhongyinTongRechargeBankCardModel;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Lists the bank cards that can recharge the cloud pay card.
 */
public class RechargeBankCardListRequest extends ZhongyinTongBaseRequest<ZhongyinTongRechargeBankCardModel> {

    public RechargeBankCardListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/rechargeBankCard";
    }

    @Override
    protected Class<ZhongyinTongRechargeBankCardModel> getResponseClass() {
        return ZhongyinTongRechargeBankCardModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
