package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.LotteryDrawModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Draws the prize of a store's lottery activity for a paid order (the scratch card of the pay
 * result pages).
 */
public class LotteryDrawRequest extends SimpleApiRequest<LotteryDrawModel> {

    private String storeId;
    private String bizSource;
    private String orderId;

    public LotteryDrawRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/mop/v1/app/lottery/draw";
    }

    @Override
    protected Class<LotteryDrawModel> getResponseClass() {
        return LotteryDrawModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "bizSource", bizSource);
        checkNullAndSet(params, "orderId", orderId);
    }

    public LotteryDrawRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public LotteryDrawRequest setBizSource(String bizSource) {
        this.bizSource = bizSource;
        return this;
    }

    public LotteryDrawRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
}
