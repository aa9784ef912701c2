package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.KuaiyihuaOrderDetailModel;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyihuaBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the detail of one credit order.
 */
public class OrderDetailApi extends KuaiyihuaBaseRequest<KuaiyihuaOrderDetailModel> {

    private String tradeId;
    private String accountNo;

    public OrderDetailApi() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/repay/creditOrderDtl";
    }

    @Override
    protected Class<KuaiyihuaOrderDetailModel> getResponseClass() {
        return KuaiyihuaOrderDetailModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "tradeId", tradeId);
        checkNullAndSet(params, "txnAcctNo", accountNo);
    }

    public OrderDetailApi setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }

    public OrderDetailApi setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        return this;
    }
}
