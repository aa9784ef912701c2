/*
 * Reads the user's children into KidsRemoteModel from the same per-user kids path that
 * AddKidRequest writes to, adding no parameters of its own.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.account.h.BaseMemberRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.profile.model.KidsRemoteModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * @功能 获取小孩的数据请求
 */
public class KidsDataRequest extends BaseMemberRequest<KidsRemoteModel> {
    public KidsDataRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // With uid 123 the path is /ucenter/v2/users/123/kids; only the method code separates this
        // from AddKidRequest.
        return getServerApiUrl() + String.format("/ucenter/v2/users/%s/kids", getUid());
    }

    @Override
    protected Class<KidsRemoteModel> getResponseClass() {
        return KidsRemoteModel.class;
    }

    /**
     * Returns this so creation and callback fit in one chain.
     */
    public KidsDataRequest setResponseCallback(DataCallback<KidsRemoteModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
