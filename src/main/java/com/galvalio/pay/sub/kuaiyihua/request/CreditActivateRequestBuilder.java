/*
 * Request to /kyh/v1/credit/active that passes 1 to setMethod, adds no parameters of its own and
 * parses the reply into the shared StatusModel; the API version comes from ApiVersionProvider.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2ocommon.base.http.StatusModel;

public class CreditActivateRequestBuilder extends KuaiyihuaBaseRequest<StatusModel> {

    public CreditActivateRequestBuilder() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/credit/active";
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }
}
