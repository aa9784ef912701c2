package com.galvalio.pay.sub.scancode.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.scancode.model.CtoBOrderModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Creates the order of a customer-to-business payment; the amount is in fen.
 */
public class CtoBOrderRequest extends SimpleApiRequest<CtoBOrderModel> {

    private String amount;
    private String storeId;
    private String merchantId;
    private String tip;
    private String outMemCode;

    public CtoBOrderRequest(String amount, String storeId, String merchantId, String tip, String outMemCode) {
        setMethod(1);
        this.amount = amount;
        this.storeId = storeId;
        this.merchantId = merchantId;
        this.tip = tip;
        this.outMemCode = outMemCode;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay-c2b/v1/order";
    }

    @Override
    protected Class<CtoBOrderModel> getResponseClass() {
        return CtoBOrderModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "amount", amount);
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "merchantId", merchantId);
        checkNullAndSet(params, "tip", tip);
        checkNullAndSet(params, "outMemCode", outMemCode);
    }
}
