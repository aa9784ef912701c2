/*
 * Asks the server to clean the user's messages, sending only the user id as a parameter and
 * parsing the reply into BaseErrorModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * @功能 删除我的消息
 */
public class DeleteMessageRequest extends ApiRequest<BaseErrorModel> {

    /**
     * Uses method code 0, the same code as MessageUnreadNumberRequest and
     * TotalMessageNumberRequest.
     */
    public DeleteMessageRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/message/clean?";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public DeleteMessageRequest setResponseCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The user id is read from the account manager each time params are built, so it follows
        // the current login.
        params.put("uid", WandaAccountManager.getInstance().getUserId());
    }
}
