package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.RepaymentModel;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyihuaBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads a page of the pending credit repayments, after the given row.
 */
public class RepaymentListRequest extends KuaiyihuaBaseRequest<RepaymentModel> {

    private String pageSize;
    private String limitType;
    private String lastRowNum;

    public RepaymentListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/repay/duePay";
    }

    @Override
    protected Class<RepaymentModel> getResponseClass() {
        return RepaymentModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "pageSize", pageSize);
        checkNullAndSet(params, "limitType", limitType);
        checkNullAndSet(params, "lastRowNum", lastRowNum);
    }

    public RepaymentListRequest setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public RepaymentListRequest setLimitType(String limitType) {
        this.limitType = limitType;
        return this;
    }

    public RepaymentListRequest setLastRowNum(String lastRowNum) {
        this.lastRowNum = lastRowNum;
        return this;
    }
}
