/*
 * Request for the credit bill limit at /kyh/v1/credit/billLimit that adds no parameters beyond the
 * base class and parses the reply into KuaiyiHuaBaseDataModel; the API version is read from
 * ApiVersionProvider on each call.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaBaseDataModel;

public class BillLimitRequestBuilder extends KuaiyihuaBaseRequest<KuaiyiHuaBaseDataModel> {

    public BillLimitRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/credit/billLimit";
    }

    @Override
    protected Class<KuaiyiHuaBaseDataModel> getResponseClass() {
        return KuaiyiHuaBaseDataModel.class;
    }
}
