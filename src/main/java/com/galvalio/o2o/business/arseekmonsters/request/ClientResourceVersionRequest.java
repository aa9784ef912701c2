/*
 * Builds the request that fetches the list of client resource versions for the "ar" group. The
 * parent ApiRequest sends it to the smartlife version endpoint under the server API URL and parses
 * the reply into ARZipResResultModel. It uses method code 0 and the shared API version.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.arseekmonsters.model.ARZipResResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取资源版本列表
 */

public class ClientResourceVersionRequest extends ApiRequest<ARZipResResultModel> {

    public ClientResourceVersionRequest() {
        setMethod(0);
    }
    /**
     * The base parameters go in first, then the three fixed values. deviceType is the literal 2
     * and groupType is "ar", so every instance asks for the same list.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "action", "getClientResourceVersionList");
        checkNullAndSet(params, "deviceType", 2);
        checkNullAndSet(params, "groupType", "ar");
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl()+"/xadmin/v1/smartlife/version";
    }

    @Override
    protected Class<ARZipResResultModel> getResponseClass() {
        return ARZipResResultModel.class;
    }

}
