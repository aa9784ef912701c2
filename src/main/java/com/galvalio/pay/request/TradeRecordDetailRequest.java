package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.MyTradeRecordDetailResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * One trade record: the record list's path, asked with the record's payment id.
 */
public class TradeRecordDetailRequest extends SimpleApiRequest<MyTradeRecordDetailResultModel> {

    private String recordId;

    public TradeRecordDetailRequest() {
        setMethod(0);
    }

    public TradeRecordDetailRequest setRecordId(String recordId) {
        this.recordId = recordId;
        return this;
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
    protected Class<MyTradeRecordDetailResultModel> getResponseClass() {
        return MyTradeRecordDetailResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "paymentId", recordId);
    }
}
