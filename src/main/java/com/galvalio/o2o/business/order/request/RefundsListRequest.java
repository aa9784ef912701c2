/*
 * Fetches one page of the member's refund records from the v4 refunds path. setOffset and setLimit
 * fill the paging fields, and setParams sends them with getUid() as memberId. It extends
 * TradeBaseRequest, so the base parameters come from that class, and the reply is parsed into
 * RefundsListResultModel.
 */
package com.galvalio.o2o.business.order.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.order.model.RefundsListResultModel;
import com.galvalio.o2o.business.trade.request.TradeBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 退款记录请求
 */
public class RefundsListRequest extends TradeBaseRequest<RefundsListResultModel> {

    /**
     * Both paging fields stay 0 until their setters are called.
     */
    private int offset;
    private int limit;

    public RefundsListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v4/refunds";
    }

    @Override
    protected Class<RefundsListResultModel> getResponseClass() {
        return RefundsListResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params filter) {
        super.setParams(filter);
        checkNullAndSet(filter, "memberId", getUid());
        checkNullAndSet(filter, "offset", offset);
        checkNullAndSet(filter, "limit", limit);
    }

    public RefundsListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public RefundsListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}
