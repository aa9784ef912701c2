/*
 * Fetches one payment's details as a MyTradeRecordDetailModel with method code 0. It uses the same
 * /pay/v1/paymentInfos URL as TradeRecordListRequest, but sends paymentId instead of memberId,
 * limit and offset.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.main.model.MyTradeRecordDetailModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 我的交易记录
 */
public class TradeRecordDetailRequest extends SimpleApiRequest<MyTradeRecordDetailModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    private String paymentId;

    public TradeRecordDetailRequest() {
        setMethod(0);
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v1/paymentInfos";
    }

    @Override
    protected Class<MyTradeRecordDetailModel> getResponseClass() {
        return MyTradeRecordDetailModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // No memberId is added, so the payment is selected by paymentId alone.
        checkNullAndSet(params, "paymentId", paymentId);
    }

    /**
     * Returns this so the id can be set while chaining the request's setup.
     */
    public TradeRecordDetailRequest setPaymentId(String paymentId) {
        this.paymentId = paymentId;
        return this;
    }

}
