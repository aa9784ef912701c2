package com.galvalio.pay.sub.common;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.card.model.RechargeOrderDetailModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 充值订单详情: one recharge order, found by its number (indexNo) of the given kind (indexType).
 */
public class RechargeOrderDetailRequest extends SimpleApiRequest<RechargeOrderDetailModel> {

    private String indexNo;
    private String indexType;

    public RechargeOrderDetailRequest() {
        setMethod(0);
    }

    public RechargeOrderDetailRequest setIndexNo(String indexNo) {
        this.indexNo = indexNo;
        return this;
    }

    public RechargeOrderDetailRequest setIndexType(String indexType) {
        this.indexType = indexType;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/card/order";
    }

    @Override
    protected Class<RechargeOrderDetailModel> getResponseClass() {
        return RechargeOrderDetailModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "indexNo", indexNo);
        checkNullAndSet(params, "indexType", indexType);
    }
}
