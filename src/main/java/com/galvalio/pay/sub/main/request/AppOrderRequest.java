/*
 * Requests the app payment parameters for one wallet trade and parses the reply into
 * FfpayCsbPayResultModel. The trade number given to the constructor is the only parameter
 * setParams adds beyond the superclass's own.
 */
package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.main.model.FfpayCsbPayResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取APP支付参数
 * 
 */
public class AppOrderRequest extends SimpleApiRequest<FfpayCsbPayResultModel> {

    private String tradeNo;

    /**
     * @param tradeNo 钱包交易单
     */
    public AppOrderRequest(String tradeNo) {
        super() ;
        this.tradeNo = tradeNo;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The constructor never calls setMethod, so this request keeps whatever method the
        // superclass defaults to.
        return getHttpsServerApiUrl() + "/paybs/v1/order/app";
    }

    @Override
    protected Class<FfpayCsbPayResultModel> getResponseClass() {
        return FfpayCsbPayResultModel.class;
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "tradeNo", tradeNo);
    }
}
