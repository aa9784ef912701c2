/*
 * Asks whether the given stores have valid contracts. The store ids are fixed once in the
 * constructor, and setParams sends them with a fields value asking only for hasGiftContract.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.QueryPayPasswordResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class QueryPointStatusRequest extends ApiRequest<QueryPayPasswordResultModel> {
    /**
     * Final and set only in the constructor, so each request queries one set of store ids.
     */
    private final String storeIds;

    public QueryPointStatusRequest(String storeIds) {
        this.setMethod(0);
        this.storeIds = storeIds;
    }

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}
    
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/v1/cdaservice/hasValidContracts";
    }

    @Override
    protected Class<QueryPayPasswordResultModel> getResponseClass() {
        return QueryPayPasswordResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("fields", "hasGiftContract");
        params.put("storeIds", storeIds);
    }
}
