/*
 * Request that fetches a per-user key model, with the user id from setUserId as the last path
 * segment of the address. The method code 0 is set at construction. The id must be set before the
 * address is built, or string concatenation ends the path with "null".
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.SalesAESRemoteModel;

/**
 * 获取加密代码{link com.galvalio.o2o.business.sales.model.SalesAESRemoteModel}RequestBuilder
 * 
 */
public class AESKeyRequestBuilder extends ApiRequest<SalesAESRemoteModel> {

    public AESKeyRequestBuilder() {
        setMethod(0);
    }

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/gate/encrypt/user/" + userId;
    }

    @Override
    protected Class<SalesAESRemoteModel> getResponseClass() {
        return SalesAESRemoteModel.class;
    }
}
