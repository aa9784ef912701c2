package com.galvalio.pay.sub.buscard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.buscard.model.CitizenCardListModel;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Lists the citizen cards bound by the user.
 */
public class CitizenCardListRequest extends SimpleApiRequest<CitizenCardListModel> {

    private String source;
    private String token;

    public CitizenCardListRequest(String source, String token) {
        setMethod(0);
        this.source = source;
        this.token = token;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/puc/v1/cardBinder";
    }

    @Override
    protected Class<CitizenCardListModel> getResponseClass() {
        return CitizenCardListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "source", source);
        checkNullAndSet(params, "token", token);
    }

    public CitizenCardListRequest setResponseCallback(ResponseCallback<CitizenCardListModel> callback) {
        setCallback(callback);
        return this;
    }

    public CitizenCardListRequest setDataCallback(ResponseCallback<CitizenCardListModel> callback) {
        setCallback(callback);
        return this;
    }
}
