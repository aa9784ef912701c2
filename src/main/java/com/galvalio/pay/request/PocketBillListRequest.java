package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.PocketBillResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads a page of the pocket money transactions.
 */
public class PocketBillListRequest extends SimpleApiRequest<PocketBillResultModel> {

    private String accountNo;
    private int page;
    private int pageSize;

    public PocketBillListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/pocketMoney/transactions";
    }

    @Override
    protected Class<PocketBillResultModel> getResponseClass() {
        return PocketBillResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "accountNo", accountNo);
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "pageSize", pageSize);
    }

    public PocketBillListRequest setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        return this;
    }

    public PocketBillListRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public PocketBillListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
