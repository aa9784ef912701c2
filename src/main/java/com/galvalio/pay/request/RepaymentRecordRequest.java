package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.KuaiyihuaRepaymentRecordResultModel;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyihuaBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads a page of the credit repayment records, after the given row.
 */
public class RepaymentRecordRequest extends KuaiyihuaBaseRequest<KuaiyihuaRepaymentRecordResultModel> {

    private int lastRowNum;
    private int pageSize;

    public RepaymentRecordRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/repay/payHistory";
    }

    @Override
    protected Class<KuaiyihuaRepaymentRecordResultModel> getResponseClass() {
        return KuaiyihuaRepaymentRecordResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "lastRowNum", lastRowNum);
        checkNullAndSet(params, "pageSize", pageSize);
    }

    public RepaymentRecordRequest setLastRowNum(int lastRowNum) {
        this.lastRowNum = lastRowNum;
        return this;
    }

    public RepaymentRecordRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
