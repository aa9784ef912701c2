/*
 * Request to /kyh/v1/credit/sdkStreamParam that adds no parameters of its own and parses into
 * KuaiyiHuaFaceDetectModel; it differs from the sdkStream request only in its path, so both
 * replies share one model.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaFaceDetectModel;

public class FaceDetectStreamParamRequestBuilder extends KuaiyihuaBaseRequest<KuaiyiHuaFaceDetectModel> {
    public FaceDetectStreamParamRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl()+"/kyh/v1/credit/sdkStreamParam";
    }

    @Override
    protected Class<KuaiyiHuaFaceDetectModel> getResponseClass() {
        return KuaiyiHuaFaceDetectModel.class;
    }
}
