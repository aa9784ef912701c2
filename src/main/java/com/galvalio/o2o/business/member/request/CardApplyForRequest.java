package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.CardApplyForResponseModel;

/**
 * 可申请会员卡列表请求
 */
public class CardApplyForRequest extends ApiRequest<CardApplyForResponseModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public CardApplyForRequest() {
        setMethod(0);
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/cardApplyFor";
    }

    @Override
    protected Class<CardApplyForResponseModel> getResponseClass() {
        return CardApplyForResponseModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "pLoginToken", getPlatformLoginToken());
        checkNullAndSet(params, "puid", getPlatformUserId());
    }
}
