package com.galvalio.o2o.business.recommend.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.recommend.model.RecommendedListResultModel;
import com.mirero.rpc.http.callback.DataCallback;

public class RecommendedListRequest extends ApiRequest<RecommendedListResultModel> {

    private String uid;
    private int offset;
    private int limit;
    private String activityId;

    public RecommendedListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/recommend/recommendedList";
    }

    @Override
    protected Class<RecommendedListResultModel> getResponseClass() {
        return RecommendedListResultModel.class;
    }

    public RecommendedListRequest withDataCallback(DataCallback<RecommendedListResultModel> callback) {
        this.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", uid);
        checkNullAndSet(params, "activityId", activityId);
        params.put("offset", offset);
        params.put("limit", limit);
    }

    public RecommendedListRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public RecommendedListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public RecommendedListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public RecommendedListRequest setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }
}
