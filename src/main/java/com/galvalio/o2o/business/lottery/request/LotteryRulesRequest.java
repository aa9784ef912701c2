/*
 * Fetches the lottery activity rules with method code 0, parsed into LotteryRulesModel; uid and
 * phone come from the base class.
 */
package com.galvalio.o2o.business.lottery.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.lottery.model.LotteryRulesModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class LotteryRulesRequest extends LotteryBaseRequest<LotteryRulesModel> {

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }
    
    public LotteryRulesRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mopng/v1/lottery/activity/rules";
    }

    @Override
    protected Class<LotteryRulesModel> getResponseClass() {
        return LotteryRulesModel.class;
    }
    
    public LotteryRulesRequest withDataCallback(DataCallback<LotteryRulesModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

}
