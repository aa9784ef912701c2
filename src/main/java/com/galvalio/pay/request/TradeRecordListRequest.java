package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.MyTradeRecordListResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads a page of the user's bank card trade records.
 */
public class TradeRecordListRequest extends SimpleApiRequest<MyTradeRecordListResultModel> {

    private int offset;
    private int limit;

    public TradeRecordListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v1/paymentInfos";
    }

    @Override
    protected Class<MyTradeRecordListResultModel> getResponseClass() {
        return MyTradeRecordListResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
    }

    public TradeRecordListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public TradeRecordListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}
