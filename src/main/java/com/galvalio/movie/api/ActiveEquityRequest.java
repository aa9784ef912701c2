package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.EquityActiveModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Activates member (equity) cards with the code the user typed in; the answer lists the cards
 * that were activated.
 */
public class ActiveEquityRequest extends ApiRequest<EquityActiveModel> {

    private String code;

    public ActiveEquityRequest() {
        super();
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v1/member/cards/activate";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "code", code);
    }

    @Override
    protected Class<EquityActiveModel> getResponseClass() {
        return EquityActiveModel.class;
    }

    public ActiveEquityRequest setCode(String code) {
        this.code = code;
        return this;
    }
}
