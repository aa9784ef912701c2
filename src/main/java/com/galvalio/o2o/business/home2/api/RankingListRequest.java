/*
 * Fetches a discovery ranking list as BlogRankingListModel. The ranking type is set only at
 * construction, and setParams sends it as the type parameter.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.BlogRankingListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class RankingListRequest extends ApiRequest<BlogRankingListModel> {

    public RankingListRequest(String type){
        this.setMethod(0);
        // A null argument replaces the empty-string default, so type becomes null rather than
        // empty.
        this.type = type;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/discovery/rank";
    }

    @Override
    protected Class<BlogRankingListModel> getResponseClass() {
        return BlogRankingListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "type", type);
    }

    private String type = "";
}
