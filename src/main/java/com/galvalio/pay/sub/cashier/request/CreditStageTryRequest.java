/*
 * Builds a POST request for an installment trial calculation and parses the reply as
 * FfpayKyhCreditStageTryModel. The constructor stores only the total amount and a product flag;
 * setParams later adds the request time, user id and device id beside them. The time and the
 * account and device values are therefore read when parameters are built, not at construction.
 */
package com.galvalio.pay.sub.cashier.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.cashier.model.FfpayKyhCreditStageTryModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

/**
 * 应用程序名: CreditStageTryRequest.java
 * 程序功能： 分期试算请求
 */
public class CreditStageTryRequest extends SimpleApiRequest<FfpayKyhCreditStageTryModel> {
    private String totalAmount;
    /**
     * Selects which of two product codes is sent as productCode.
     */
    private boolean useXyzlProduct;

    public CreditStageTryRequest(String totalAmount, boolean useXyzlProduct) {
        this.totalAmount = totalAmount;
        this.useXyzlProduct = useXyzlProduct;
        // 1: POST
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }


    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/repay/creditStageTry";
    }

    @Override protected Class<FfpayKyhCreditStageTryModel> getResponseClass() {
        return FfpayKyhCreditStageTryModel.class;
    }

    @Override protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // Milliseconds since the epoch, taken anew each time parameters are built.
        params.put("reqTime", System.currentTimeMillis());
        params.put("uid", WandaAccountManager.getInstance().getUserId());
        params.put("deviceId", UDIDUtil.getUdid(AppContextHolder.getContext()));
        checkNullAndSet(params, "totalAmt", totalAmount);
        // The product code is never null here: true sends XYZL and false sends ffan.
        checkNullAndSet(params, "productCode", useXyzlProduct ? "XYZL" : "ffan");

    }
}
