package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyihuaBaseRequest;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the provinces and cities of the credit application form.
 */
public class CityListRequest extends KuaiyihuaBaseRequest<CityResultModel> {

    public CityListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/credit/quProvince";
    }

    @Override
    protected Class<CityResultModel> getResponseClass() {
        return CityResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
