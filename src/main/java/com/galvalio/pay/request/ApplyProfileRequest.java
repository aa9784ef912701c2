package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.KuaiyihuaInfoConfigResultModel;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyihuaBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the option lists of the credit application form.
 */
public class ApplyProfileRequest extends KuaiyihuaBaseRequest<KuaiyihuaInfoConfigResultModel> {

    public ApplyProfileRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/credit/quConfig";
    }

    @Override
    protected Class<KuaiyihuaInfoConfigResultModel> getResponseClass() {
        return KuaiyihuaInfoConfigResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
