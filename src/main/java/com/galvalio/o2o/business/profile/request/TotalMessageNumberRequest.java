/*
 * Asks for the user's message total into TotalMessageNumberModel, sending uid and a fixed getNum
 * value to a path that ends in a question mark.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.TotalMessageNumberModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * @功能 获取消息总数请求
 */
public class TotalMessageNumberRequest extends ApiRequest<TotalMessageNumberModel> {

    public TotalMessageNumberRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // Same /ffan messages family as MyMessageRequestBuilder, which uses the v2 path; this one
        // always adds getNum.
        return getServerApiUrl() + "/ffan/v1/messages?";
    }

    @Override
    protected Class<TotalMessageNumberModel> getResponseClass() {
        return TotalMessageNumberModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("uid", WandaAccountManager.getInstance().getUserId());
        // getNum is always 1; uid comes from the account manager when params are built.
        params.put("getNum", 1);
    }

    public TotalMessageNumberRequest setResponseCallback(DataCallback<TotalMessageNumberModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
