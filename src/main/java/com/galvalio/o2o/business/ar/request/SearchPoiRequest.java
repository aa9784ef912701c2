package com.galvalio.o2o.business.ar.request;

import com.galvalio.o2o.business.ar.model.PoiListModel;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Searches the stores of a plaza by a keyword.
 */
public class SearchPoiRequest extends ARBaseRequest<PoiListModel> {

    private String keyword;
    private String plazaId;

    @Override
    public SearchPoiRequest setCallback(ResponseCallback<PoiListModel> callback) {
        super.setCallback(callback);
        return this;
    }

    public SearchPoiRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchPoiRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    @Override
    protected String getAction() {
        return "searchPoi";
    }

    @Override
    protected Class<PoiListModel> getResponseClass() {
        return PoiListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "keyword", keyword);
        checkNullAndSet(params, "plazaId", plazaId);
    }
}
