/*
 * Loads one page of wallet transactions for the current user, filtered by transType, using method
 * code 0. The reply is parsed into PocketBillModel. Callers chain setTransType, setPage and
 * setPageSize before building.
 */
package com.galvalio.pay.sub.pocketmoney.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.pocketmoney.model.PocketBillModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PocketBillRequest extends SimpleApiRequest<PocketBillModel> {

    private String transType;
    /**
     * page and pageSize are ints that default to 0 when their setters are not called. They are
     * passed as given, with no range check.
     */
    private int page;
    private int pageSize;

    public PocketBillRequest(){
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/pocketMoney/transactions";
    }

    @Override
    protected Class<PocketBillModel> getResponseClass() {
        return PocketBillModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The member id comes from getUid(), not from a setter.
        checkNullAndSet(params,"memberId",getUid());
        checkNullAndSet(params,"transType",transType);
        checkNullAndSet(params,"page",page);
        checkNullAndSet(params,"pageSize",pageSize);
    }

    public PocketBillRequest setTransType(String transType) {
        this.transType = transType;
        return this;
    }

    public PocketBillRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public PocketBillRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
