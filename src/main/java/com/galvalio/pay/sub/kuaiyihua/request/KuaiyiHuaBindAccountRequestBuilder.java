/*
 * Request to /kyh/v1/credit/bandAccountByLhq that passes 1 to setMethod and parses the reply into
 * KuaiyiHuaBindAccountModel, with the API version taken from ApiVersionProvider.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaBindAccountModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class KuaiyiHuaBindAccountRequestBuilder extends KuaiyihuaBaseRequest<KuaiyiHuaBindAccountModel> {

    public KuaiyiHuaBindAccountRequestBuilder() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/credit/bandAccountByLhq";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }

    @Override
    protected Class<KuaiyiHuaBindAccountModel> getResponseClass() {
        return KuaiyiHuaBindAccountModel.class;
    }
}
