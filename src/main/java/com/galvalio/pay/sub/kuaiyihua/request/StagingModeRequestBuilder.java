/*
 * Request for staging-mode data at /ffan/v1/activity/stagingMode, a path outside the /kyh/ prefix
 * the other builders here use; it adds no parameters and parses into KuaiyiHuaStageModel.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaStageModel;

public class StagingModeRequestBuilder extends KuaiyihuaBaseRequest<KuaiyiHuaStageModel> {

    public StagingModeRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/activity/stagingMode";
    }

    @Override
    protected Class<KuaiyiHuaStageModel> getResponseClass() {
        return KuaiyiHuaStageModel.class;
    }
}
