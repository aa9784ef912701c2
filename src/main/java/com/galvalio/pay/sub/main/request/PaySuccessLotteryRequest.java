package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.main.model.PaySuccessLotteryInfoModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * <支付成功后的抽奖入口>
 * Same endpoint as the pay module's PaySuccessLotteryRequest, read into this module's model.
 */
public class PaySuccessLotteryRequest extends SimpleApiRequest<PaySuccessLotteryInfoModel> {

    private String storeId;

    public PaySuccessLotteryRequest() {
        setMethod(0);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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
    protected Class<PaySuccessLotteryInfoModel> getResponseClass() {
        return PaySuccessLotteryInfoModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "storeId", storeId);
    }
}
