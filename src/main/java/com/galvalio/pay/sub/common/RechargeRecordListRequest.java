package com.galvalio.pay.sub.common;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.card.model.RechargeRecordModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 公交卡充值记录列表 (one page of the signed-in user's card recharge orders).
 * The path sits beside the card order requests; it is not confirmed by any caller in the tree.
 */
public class RechargeRecordListRequest extends SimpleApiRequest<RechargeRecordModel> {

    private int pageIndex;
    private int pageSize;

    public RechargeRecordListRequest() {
        setMethod(0);
    }

    public RechargeRecordListRequest setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public RechargeRecordListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/card/orders";
    }

    @Override
    protected Class<RechargeRecordModel> getResponseClass() {
        return RechargeRecordModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "pageIndex", pageIndex);
        checkNullAndSet(params, "pageSize", pageSize);
    }
}
