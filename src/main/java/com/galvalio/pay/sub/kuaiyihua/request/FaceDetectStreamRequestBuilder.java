/*
 * Request to /kyh/v1/credit/sdkStream that adds no parameters of its own and parses into
 * KuaiyiHuaFaceDetectModel; it differs from the sdkStreamParam request only in its path, so both
 * replies share one model.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaFaceDetectModel;

public class FaceDetectStreamRequestBuilder extends KuaiyihuaBaseRequest<KuaiyiHuaFaceDetectModel>
{
    public FaceDetectStreamRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl()+"/kyh/v1/credit/sdkStream";
    }

    @Override
    protected Class<KuaiyiHuaFaceDetectModel> getResponseClass() {
        return KuaiyiHuaFaceDetectModel.class;
    }
}
