/*
 * Fetches the details of one member card. The card ID goes into the URL path, and the current
 * user's ID is sent as memberId. setCardId should be called before sending, because getUrl reads
 * the field when the URL is built.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.EquityCardDetailModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class EquityCardDetailRequest extends ApiRequest<EquityCardDetailModel>  {

    private String cardId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // String.format inserts cardId as it stands; for example, "c7" gives
        // "/movie/v1/member/cards/c7".
        return getServerApiUrl() + String.format("/movie/v1/member/cards/%s", cardId);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
    }

    @Override
    protected Class<EquityCardDetailModel> getResponseClass() {
        return EquityCardDetailModel.class;
    }

    public EquityCardDetailRequest setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }
}
