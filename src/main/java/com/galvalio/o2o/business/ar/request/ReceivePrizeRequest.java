package com.galvalio.o2o.business.ar.request;

import com.galvalio.o2o.business.ar.model.ARPrizeResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Receives the prize of a store's AR activity in a plaza for the user.
 */
public class ReceivePrizeRequest extends ARBaseRequest<ARPrizeResultModel> {

    private String storeId;
    private String plazaId;
    private String userId;

    public ReceivePrizeRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public ReceivePrizeRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public ReceivePrizeRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    protected String getAction() {
        return "receivePrize";
    }

    @Override
    protected Class<ARPrizeResultModel> getResponseClass() {
        return ARPrizeResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "plazaId", plazaId);
        checkNullAndSet(params, "userId", userId);
    }
}
