package com.galvalio.o2o.business.recommend.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.recommend.model.RecuritNewUserResultModel;
import com.mirero.rpc.http.callback.DataCallback;

public class ActivityIntroduceRequest extends ApiRequest<RecuritNewUserResultModel> {

    private String uid;

    public ActivityIntroduceRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/recommend/activityIntroduce";
    }

    @Override
    protected Class<RecuritNewUserResultModel> getResponseClass() {
        return RecuritNewUserResultModel.class;
    }

    public ActivityIntroduceRequest withDataCallback(DataCallback<RecuritNewUserResultModel> callback) {
        this.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", uid);
    }

    public ActivityIntroduceRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
