/*
 * Queries the payment result of one wallet trade and parses the reply into PayResultModel, sending
 * only the payOrderNo given to the constructor on top of the superclass parameters.
 */
package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 根据钱包交易单查询支付结果
 */

public class TradeResultRequest extends
        SimpleApiRequest<PayResultModel> {

    private String payOrderNo;

    /**
     * @param payOrderNo 钱包交易单
     */
    public TradeResultRequest(String payOrderNo) {
        
        this.payOrderNo = payOrderNo;
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v1/order/trade";
    }

    @Override
    protected Class<PayResultModel> getResponseClass() {
        return PayResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // payOrderNo is fixed at construction and has no setter, so querying a different trade
        // needs a new request object.
        checkNullAndSet(params, "payOrderNo", payOrderNo);
    }
}
