/*
 * Pages through the member's payment records as a MyTradeRecordListModel. It uses method code 0
 * and sends memberId from getUid plus limit and offset.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.main.model.MyTradeRecordListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 交易记录
 */
public class TradeRecordListRequest extends SimpleApiRequest<MyTradeRecordListModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    /**
     * Both default to 0 if their setters are never called. As ints, they reach checkNullAndSet
     * boxed and never null.
     */
    private int limit;
    private int offset;

    public TradeRecordListRequest() {
        setMethod(0);
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v1/paymentInfos";
    }

    @Override
    protected Class<MyTradeRecordListModel> getResponseClass() {
        return MyTradeRecordListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "offset", offset);
    }


    /**
     * Both setters return this, so setLimit(...).setOffset(...) can be chained.
     */
    public TradeRecordListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public TradeRecordListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

}
