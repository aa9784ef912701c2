/*
 * Asks for the number of unread messages for the current user, sending the user id as uid and
 * parsing the count into MessageCenterUnreadModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.MessageCenterUnreadModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * @功能 获取消息的未读数量
 */
public class MessageUnreadNumberRequest extends ApiRequest<MessageCenterUnreadModel> {
    public MessageUnreadNumberRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // Shares its /ffan/v1/message prefix with DeleteMessageRequest; only the last segment and
        // the reply model differ.
        return getServerApiUrl() + "/ffan/v1/message/unreadNum?";
    }

    @Override
    protected Class<MessageCenterUnreadModel> getResponseClass() {
        return MessageCenterUnreadModel.class;
    }

    public MessageUnreadNumberRequest setResponseCallback(DataCallback<MessageCenterUnreadModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Read from the account manager when params are built, so a later login changes what is
        // sent.
        params.put("uid", WandaAccountManager.getInstance().getUserId());
    }
}
