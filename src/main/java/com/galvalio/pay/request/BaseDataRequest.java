package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.ZhongyinTongBaseDataModel;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the basic data of the cloud pay card.
 */
public class BaseDataRequest extends ZhongyinTongBaseRequest<ZhongyinTongBaseDataModel> {

    public BaseDataRequest() {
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

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
