/*
 * Requests the pay user info endpoint and parses the reply into RealNameInfoResult. Unlike the
 * other requests here, it extends ApiRequest and adds no parameters, placing the uid in the path
 * instead.
 */
package com.galvalio.pay.sub.identity.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;

/**
 * @Description: Pay realname information
 */
public class RealNameInfoRequest extends ApiRequest<RealNameInfoResult> {

    public RealNameInfoRequest() {
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The uid becomes the last path segment; for example, uid 42 gives /pay/v2/userInfos/42
        // after the base URL.
        return getHttpsServerApiUrl() + String.format("/pay/v2/userInfos/%s", getUid());
    }

    @Override
    protected Class<RealNameInfoResult> getResponseClass() {
        return RealNameInfoResult.class;
    }
}
