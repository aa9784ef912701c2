/*
 * Parameter-free card data query that sends only the inherited uid with method code 0 and parses
 * the reply into ZhongyinTongBaseDataModel.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongBaseDataModel;

public class CardDataRequest extends ZhongyinTongBaseRequest<ZhongyinTongBaseDataModel> {
    public CardDataRequest() {
        // Code 0 is the one the card-info request documents as get.
        setMethod(0);
    }
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/cardData";
    }

    @Override
    protected Class<ZhongyinTongBaseDataModel> getResponseClass() {
        return ZhongyinTongBaseDataModel.class;
    }
}
