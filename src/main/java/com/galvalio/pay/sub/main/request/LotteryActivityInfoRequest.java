/*
 * Requests the lottery activity for an activity key and a store, and has the response parsed into
 * LotteryActivityInfoModel.
 */
package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.main.model.LotteryActivityInfoModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * <获取活动信息>
 */
public class LotteryActivityInfoRequest extends SimpleApiRequest<LotteryActivityInfoModel> {

    private String activityKey;
    private String storeId;

    public LotteryActivityInfoRequest() {
        // Passes 0 to setMethod, unlike the lottery draw and proof requests, which pass 1.
        setMethod(0);
    }

    public void setActivityKey(String activityKey) {
        this.activityKey = activityKey;
    }

    public void setStoreId(String storeId){
        this.storeId = storeId;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/mop/v1/app/lottery/activity";
    }

    @Override
    protected Class<LotteryActivityInfoModel> getResponseClass() {
        return LotteryActivityInfoModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // The keys differ in style: the activity key goes out as activity_key while the store id
        // keeps camel case, so renaming either one changes what the server receives.
        checkNullAndSet(params, "activity_key", activityKey);
        checkNullAndSet(params, "storeId", storeId);
    }
}
