/*
 * Card status query that sends only the inherited uid with method code 0 and parses the reply into
 * ZhongyinTongCardStatusModel.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongCardStatusModel;

public class CardStatusRequest extends ZhongyinTongBaseRequest<ZhongyinTongCardStatusModel> {
    public CardStatusRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // The path is appended to the shared server base, so any host change comes from
        // getServerApiUrl.
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/cardStatus";
    }

    @Override
    protected Class<ZhongyinTongCardStatusModel> getResponseClass() {
        return ZhongyinTongCardStatusModel.class;
    }
}
