package com.galvalio.o2o.business.recommend.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.recommend.model.RecommendAwardOverviewResultModel;
import com.mirero.rpc.http.callback.DataCallback;

public class AwardOverviewRequest extends ApiRequest<RecommendAwardOverviewResultModel> {

    private String uid;

    public AwardOverviewRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/recommend/awardOverview";
    }

    @Override
    protected Class<RecommendAwardOverviewResultModel> getResponseClass() {
        return RecommendAwardOverviewResultModel.class;
    }

    public AwardOverviewRequest withDataCallback(DataCallback<RecommendAwardOverviewResultModel> callback) {
        this.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", uid);
    }

    public AwardOverviewRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
