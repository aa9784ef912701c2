/*
 * Fetches the card list through the shared card onlinePay endpoint with the cards action and
 * parses the reply into OnlineRechargeGetCardsModel.
 */
package com.galvalio.ps.sub.onlinerecharge.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.common.settings.BusCardSettings;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeGetCardsModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @Description: 获取卡列表
 */
public class GetCardsRequest extends ApiRequest<OnlineRechargeGetCardsModel>{

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    public GetCardsRequest() {
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return this.getServerApiUrl() + "/ffan/v1/card/onlinePay" ;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params param) {
        super.setParams(param);
        // There are no setters; the only inputs are the action and the entry city from the bus
        // card settings, read when the parameters are built.
        checkNullAndSet(param, "action", "cards");
        checkNullAndSet(param, "cityId", BusCardSettings.getInstance().getEntryCityId());

    }

    @Override
    protected Class<OnlineRechargeGetCardsModel> getResponseClass() {
        return OnlineRechargeGetCardsModel.class;
    }

}
