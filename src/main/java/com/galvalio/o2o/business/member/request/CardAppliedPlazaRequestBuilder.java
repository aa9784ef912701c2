/*
 * Assembles a paged query for the plazas tied to a card. The setters collect page, limit and
 * bizId, and setParams copies them into the request parameters when the ApiRequest base calls it.
 * The reply is parsed into CardAppliedPlazaResultModel.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.CardAppliedPlazaResultModel;
import com.mirero.rpc.http.callback.DataCallback;

public class CardAppliedPlazaRequestBuilder extends ApiRequest<CardAppliedPlazaResultModel> {

    /**
     * page and limit are primitives, so an unset value reaches setParams as 0 rather than being
     * absent.
     */
    private int page;
    private int limit;
    private String bizId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public CardAppliedPlazaRequestBuilder() {
        setMethod(0);
    }

    public CardAppliedPlazaRequestBuilder withDataCallback(DataCallback<CardAppliedPlazaResultModel> callback) {
        this.setDataCallback(callback);
        return this;
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/plazas";
    }

    @Override
    protected Class<CardAppliedPlazaResultModel> getResponseClass() {
        return CardAppliedPlazaResultModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);

        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "bizId", bizId);
    }
    
    public CardAppliedPlazaRequestBuilder setPage(int page) {
        this.page = page;
        return this;
    }
    
    public CardAppliedPlazaRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * bizId is the only field here that can be null; it stays null until this setter is called.
     */
    public CardAppliedPlazaRequestBuilder setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

}
