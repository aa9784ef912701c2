/*
 * Requests the message count for one card, identified by bizId. The platform login token from the
 * base class is sent alongside it, and the reply is read as CardMessagesCountModel.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.CardMessagesCountModel;
import com.mirero.rpc.http.callback.DataCallback;

public class CardMessagesCountRequestBuilder extends ApiRequest<CardMessagesCountModel> {

    private String bizId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public CardMessagesCountRequestBuilder() {
        setMethod(0);
    }

    public CardMessagesCountRequestBuilder withDataCallback(DataCallback<CardMessagesCountModel> callback) {
        this.setDataCallback(callback);
        
        return this;
    }

    /**
     * Unlike most setters in these files, this one returns void. It must be called as its own
     * statement rather than chained after the constructor or withDataCallback.
     */
    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v1/card/message/number";
    }

    @Override
    protected Class<CardMessagesCountModel> getResponseClass() {
        return CardMessagesCountModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "ploginToken", getPlatformLoginToken());
        checkNullAndSet(params, "bizId", bizId);
    }
}
