package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.PaySuccessLotteryInfoRemoteModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the lottery chance earned by a finished payment.
 */
public class PaySuccessLotteryRequest extends SimpleApiRequest<PaySuccessLotteryInfoRemoteModel> {

    private String storeId;

    public PaySuccessLotteryRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/mop/v1/app/lottery/proof";
    }

    @Override
    protected Class<PaySuccessLotteryInfoRemoteModel> getResponseClass() {
        return PaySuccessLotteryInfoRemoteModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "storeId", storeId);
    }

    public PaySuccessLotteryRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }
}
