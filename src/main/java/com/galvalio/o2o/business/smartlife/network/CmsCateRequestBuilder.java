/*
 * Builds a request for the smart life category list, parsed into CmsCateResultModel. It targets
 * the same article path as the article and remind builders and differs in sending only the action
 * value cateList, added after the parent's parameters, with no city or paging.
 */
package com.galvalio.o2o.business.smartlife.network;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.smartlife.model.CmsCateResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CmsCateRequestBuilder extends ApiRequest<CmsCateResultModel> {


    //以下参数常量Key
    private  static String actionKey = "action";

    //以下参数常量Value
    private static String cateListValue  = "cateList";

    public CmsCateRequestBuilder() {
        super();
        setMethod(0);
    }

    @Override
    protected Class<CmsCateResultModel> getResponseClass() {
        return CmsCateResultModel.class;
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/ffan/v1/smartLife/article";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put(actionKey, cateListValue);
    }
}
