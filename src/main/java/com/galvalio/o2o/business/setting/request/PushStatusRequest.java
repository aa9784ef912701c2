/*
 * Builds the request that reads the current user's push message settings, parsed into
 * GetPushStatusDataModel. Callers only register a typed callback. The one added parameter is the
 * user id, sent as memberId.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.setting.model.GetPushStatusDataModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取推送消息状态
 */
public class PushStatusRequest extends ApiRequest<GetPushStatusDataModel> {

    public PushStatusRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/message/settings";
    }

    @Override
    protected Class<GetPushStatusDataModel> getResponseClass() {
        return GetPushStatusDataModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    /**
     * Calls super so the raw override above does not loop back into this method.
     */
    public PushStatusRequest setCallback(DataCallback<GetPushStatusDataModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // PostPushStatusRequest sends this same getUid() value under the key uid; here it goes
        // under memberId.
        params.put("memberId", getUid());
    }
}
