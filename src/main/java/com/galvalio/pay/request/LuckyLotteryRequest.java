package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.LuckyLotteryInfoResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the lottery activity offered after a scan-code payment.
 */
public class LuckyLotteryRequest extends SimpleApiRequest<LuckyLotteryInfoResultModel> {

    private String storeId;

    public LuckyLotteryRequest() {
        setMethod(0);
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
    protected Class<LuckyLotteryInfoResultModel> getResponseClass() {
        return LuckyLotteryInfoResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "storeId", storeId);
    }

    public LuckyLotteryRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }
}
